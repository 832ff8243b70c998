package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.FeedTaps;
import com.daltador.alive.common.retrofit.RetrofitNetwork;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A post's pictures: a tap on the second picture in the feed opens the gallery at that picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityImageGalleryTest {

    @Before
    public void setUp() throws Exception {
        FeedTaps.forget();
        TestApi.start();
        TestApi.signIn(1001, "Me");
    }

    @Test
    public void tappedPictureOpensTheGalleryThere() {
        // pictures are served by the local server only
        String base = RetrofitNetwork.retrofitAPI.baseUrl() + "img/";
        TestApi.answer("moment/tag/list", "{\"ret\":0,\"list\":[{\"id\":7,\"name\":\"Hot\"}]}");
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[{\"id\":31,\"uid\":2002,\"status\":100,"
                + "\"user\":{\"uid\":2002,\"nickname\":\"User2002\"},\"moment_image_list\":["
                + "{\"image\":\"" + base + "a.jpg\",\"thumbnail\":\"" + base + "a_s.jpg\"},"
                + "{\"image\":\"" + base + "b.jpg\",\"thumbnail\":\"" + base + "b_s.jpg\"}]}]}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = controller.get();
        assertTrue(TestApi.await(() -> pictures(main) != null && pictures(main).getChildCount() == 2));
        pictures(main).getChildAt(1).findViewById(R.id.ivImage).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityImageGallery.class.getName(), gallery.getComponent().getClassName());

        ActivityController<ActivityImageGallery> screenController = Robolectric.buildActivity(ActivityImageGallery.class, gallery).setup();
        Activity screen = screenController.get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.txtHeader)).getText().toString());
        screen.findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        screenController.pause().stop().destroy();
    }

    @Test
    public void picturesAreShownOnceWhenTheGalleryViewIsMadeAgain() {
        String base = RetrofitNetwork.retrofitAPI.baseUrl() + "img/";
        ArrayList<Bundle> data = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            Bundle picture = new Bundle();
            picture.putString("Original", base + name + ".jpg");
            picture.putInt("Type", 1);
            data.add(picture);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageGallery.class);
        intent.putParcelableArrayListExtra("Data", data);
        ActivityController<ActivityImageGallery> controller = Robolectric.buildActivity(ActivityImageGallery.class, intent).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        Fragment gallery = fragments.findFragmentByTag("tabFragmentGallery");
        // the view is made again, as when the gallery comes back from the back stack
        fragments.beginTransaction().detach(gallery).commitNow();
        fragments.beginTransaction().attach(gallery).commitNow();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", ((TextView) controller.get().findViewById(R.id.txtHeader)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** The picture grid of the first post in the feed. */
    private static RecyclerView pictures(Activity main) {
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        if (feed == null) {
            return null;
        }
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 4000);
        return feed.getChildCount() == 0 ? null : feed.getChildAt(0).findViewById(R.id.recyclerView);
    }
}
