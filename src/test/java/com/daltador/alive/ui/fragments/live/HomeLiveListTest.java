package com.daltador.alive.ui.fragments.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeLiveListTest {

    @Test
    public void homeListLoads() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("home/tag", "{\"ret\":0,\"list\":[{\"id\":1,\"name\":\"Hot\",\"is_default\":true}]}");
        TestApi.answer("home/single", "{\"ret\":0,\"bar_list\":[],\"info\":{\"line\":2,\"live_list\":["
                + "{\"uid\":2001,\"user\":{\"nickname\":\"Anna\"},\"play_flv\":\"rtmp://local/2001\",\"cover\":\"c1\",\"is_play\":true},"
                + "{\"uid\":2002,\"user\":{\"nickname\":\"Blocked\"},\"play_flv\":\"rtmp://local/2002\"},"
                + "{\"uid\":2003,\"user\":{\"nickname\":\"Bea\"},\"play_flv\":\"rtmp://local/2003\"}]}}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[2002]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btnTabLives).findViewById(R.id.imgAva).performClick();
        assertEquals("{\"uid\":\"1001\"}", TestApi.request("home/tag").getBody().readUtf8());
        assertTrue(TestApi.request("home/single").getBody().readUtf8().contains("\"tag_id\":1"));
        assertTrue(TestApi.await(() -> {
            RecyclerView list = main.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        // The blocked anchor (2002) is left out; the others keep their order.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        List<?> items = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(2, items.size());
        assertEquals(2003, ((LiveListData) items.get(1)).getUid());

        // A tap on the first live opens the player for that anchor's stream.
        list.getChildAt(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLivePlay.class.getName(), play.getComponent().getClassName());
        assertEquals(2001, play.getIntExtra("LiveUid", 0));
        assertEquals("rtmp://local/2001", play.getStringExtra("LiveUrl"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // Page 2's answer breaks off.
        assertPage2IsAskedForAgainAfter("{\"ret\":0,");
    }

    @Test
    public void aPageAnsweredWithAnErrorIsAskedForAgain() throws Exception {
        assertPage2IsAskedForAgainAfter("{\"ret\":1}");
    }

    /** Page 1, then page 2 with the given answer, then page 2 in full, then no more. */
    private void assertPage2IsAskedForAgainAfter(String failedPage2) throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("home/tag", "{\"ret\":0,\"list\":[{\"id\":1,\"name\":\"Hot\",\"is_default\":true}]}");
        String page = "{\"ret\":0,\"bar_list\":[],\"info\":{\"line\":2,\"live_list\":[";
        TestApi.answer("home/single", page + "{\"uid\":2001,\"user\":{}},{\"uid\":2003,\"user\":{}}]}}", failedPage2,
                page + "{\"uid\":2005,\"user\":{}}]}}", page + "]}}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btnTabLives).findViewById(R.id.imgAva).performClick();
        RecyclerView list = TestApi.assertAsksForPage2Again(main, R.id.recycler_view, "home/single");
        assertTrue(TestApi.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3));
        controller.pause().stop().destroy();
    }
}
