package com.daltador.alive.common.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule.LiveSingleList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A plain (unencrypted) server answer becomes the response module the screens read. */
@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    @Test
    public void homeSectionAnswerBecomesLiveItems() throws Exception {
        Gson gson = new Gson();
        GsonResponseBodyConverter<HomeSubModule> converter =
                new GsonResponseBodyConverter<>(gson, gson.getAdapter(HomeSubModule.class), true);

        HomeSubModule module = converter.convert(body("{\"ret\":0,\"msg\":\"ok\",\"info\":{\"line\":2,"
                + "\"w_ratio\":3,\"h_ratio\":4,\"live_list\":[{\"uid\":11},{\"uid\":12}]}}"));

        assertEquals(0, module.getRet());
        List<LiveSingleList> items = module.format();
        assertEquals(2, items.size());
        assertEquals(2, items.get(1).getLine());
        assertEquals(12, items.get(1).getData().getUid());
    }

    @Test
    public void errorAnswersKeepTheirCodeAndMalformedOnesAreRethrown() throws Exception {
        Gson gson = new Gson();
        GsonResponseBodyConverter<EmptyModule> converter =
                new GsonResponseBodyConverter<>(gson, gson.getAdapter(EmptyModule.class), true);

        EmptyModule module = converter.convert(body("{\"ret\":3,\"msg\":\"bind phone\",\"other\":{\"url\":\"/bind\"}}"));
        assertEquals(3, module.getRet());
        assertEquals("bind phone", module.getMsg());
        assertEquals("/bind", module.getOther().getUrl());

        assertThrows(JsonSyntaxException.class, () -> converter.convert(body("{\"ret\":\"x\"}")));
    }
}
