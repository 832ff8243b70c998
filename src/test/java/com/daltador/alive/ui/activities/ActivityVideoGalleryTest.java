package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.help_classes.VideoPlayerHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A profile's video, as the profile opens it: the gallery plays it and shows how often it was viewed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoGalleryTest {

    @Test
    public void showsTheVideoAndItsViews() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        // as ProfileFragment opens a tapped video
        List<VideoListModule.ListBean> list = new ArrayList<>();
        list.add(new Gson().fromJson("{\"id\":7,\"uid\":2002,\"video_url\":\"http://video.test/7.mp4\",\"sum_view\":42,\"status\":100}",
                VideoListModule.ListBean.class));
        VideoPlayerHelper.getInstance().initPlayer();
        VideoPlayerHelper.getInstance().setPlaylist(list, 0);
        VideoPlayerHelper.getInstance().startPlayback();
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Activity profile = caller.get();
        ActivityController<ActivityVideoGallery> controller = Robolectric.buildActivity(ActivityVideoGallery.class,
                ActivityVideoGallery.createGalleryIntent(profile, false)).setup();
        ActivityVideoGallery activity = controller.get();

        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        assertTrue("the video is not shown", TestApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1));
        TextView views = activity.findViewById(R.id.tvViews);
        assertTrue(TestApi.await(() -> "42".contentEquals(views.getText())));
        // the profile's callers may not delete
        assertEquals(View.GONE, activity.findViewById(R.id.ivAction).getVisibility());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    @Test
    public void aClosedGalleryPageIsLetGoByThePlayer() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        List<VideoListModule.ListBean> list = new ArrayList<>();
        list.add(new Gson().fromJson("{\"id\":7,\"uid\":2002,\"video_url\":\"http://video.test/7.mp4\"}", VideoListModule.ListBean.class));
        VideoPlayerHelper.getInstance().initPlayer();
        VideoPlayerHelper.getInstance().setPlaylist(list, 0);
        VideoPlayerHelper.getInstance().startPlayback();
        WeakReference<Fragment> page = openAndCloseGallery();
        assertTrue("the player still holds the closed page", TestApi.await(() -> {
            System.gc();
            return page.get() == null;
        }));
    }

    private static WeakReference<Fragment> openAndCloseGallery() {
        ActivityController<ActivityVideoGallery> controller = Robolectric.buildActivity(ActivityVideoGallery.class,
                ActivityVideoGallery.createGalleryIntent(RuntimeEnvironment.getApplication(), false)).setup();
        Fragment gallery = controller.get().getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue("the page is not shown", TestApi.await(() -> gallery.getChildFragmentManager().findFragmentByTag("f0") != null));
        WeakReference<Fragment> page = new WeakReference<>(gallery.getChildFragmentManager().findFragmentByTag("f0"));
        controller.pause().stop().destroy();
        return page;
    }
}
