package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.help_classes.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * The first live room of a run posts its LiveEvent; the main screen behind it then asks the server
 * for the user's live assets and downloads each listed archive into the folder the room's
 * animation views read (gifts/<id>).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAssetDownloadTest {

    @Test
    public void firstLiveRoomDownloadsTheListedAssets() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        String zip = RetrofitNetwork.retrofitAPI.baseUrl().resolve("/cdn/gift_5.zip").toString();
        TestApi.answer("asset/list", "{\"ret\":0,\"list\":[{\"id\":1,\"to_id\":5,\"path\":\"" + zip
                + "\",\"ver\":2,\"type\":1,\"subtype\":1,\"status\":1}]}");
        TestApi.answer("cdn/gift_5.zip", "frames");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityController<ActivityLivePlay> live = Robolectric.buildActivity(ActivityLivePlay.class,
                ActivityLivePlay.createLivePlayIntentBasic(RuntimeEnvironment.getApplication(), "rtmp://local/2001", 2001, "c1")).setup();

        String body = TestApi.request("asset/list").getBody().readUtf8();
        assertTrue(body, body.contains("\"uid\":\"1001\""));
        TestApi.request("cdn/gift_5.zip");
        File archive = new File(StoragePaths.getGiftsDir(), "5.zip");
        assertTrue(TestApi.await(() -> archive.length() == 6));
        assertEquals("frames", new String(Files.readAllBytes(archive.toPath()), "UTF-8"));
        live.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void anArchiveTheServerDoesNotAnswerLeavesTheNextOneDownloading() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        String missing = RetrofitNetwork.retrofitAPI.baseUrl().resolve("/cdn/gift_5.zip").toString();
        String zip = RetrofitNetwork.retrofitAPI.baseUrl().resolve("/cdn/gift_6.zip").toString();
        TestApi.answer("asset/list", "{\"ret\":0,\"list\":[{\"id\":1,\"to_id\":5,\"path\":\"" + missing
                + "\",\"ver\":2,\"type\":1,\"subtype\":1,\"status\":1},{\"id\":2,\"to_id\":6,\"path\":\"" + zip
                + "\",\"ver\":2,\"type\":1,\"subtype\":1,\"status\":1}]}");
        TestApi.answer("cdn/gift_6.zip", "frames");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityController<ActivityLivePlay> live = Robolectric.buildActivity(ActivityLivePlay.class,
                ActivityLivePlay.createLivePlayIntentBasic(RuntimeEnvironment.getApplication(), "rtmp://local/2001", 2001, "c1")).setup();

        // gift_5.zip gets a 404; gift_6.zip is still fetched and stored.
        TestApi.request("cdn/gift_5.zip");
        File archive = new File(StoragePaths.getGiftsDir(), "6.zip");
        assertTrue(TestApi.await(() -> archive.length() == 6));
        live.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
