package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.models.moment.ModelMomentDataPicture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.feed2.ImageItem;

/** Previewing a moment's pictures: the previewer opens on the picture tapped and counts them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityImagePreviewerTest {

    @Test
    public void opensOnThePictureTapped() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        // as MomentPicturesGrid hands over a post's pictures when one is tapped
        List<ModelMomentDataPicture> pictures = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            pictures.add(new ModelMomentDataPicture(CurrentSession.getEnvironment(), new ImageItem(
                    new JSONObject().put("fi_url", "http://img.test/" + name + ".jpg").put("ti_url", "http://img.test/" + name + "_t.jpg"))));
        }
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Activity moment = caller.get();
        assertTrue(ActivityImagePreviewer.start(moment, new ArrayList<>(pictures), pictures.get(1)));
        Intent intent = shadowOf(moment).getNextStartedActivity();

        ActivityController<ActivityImagePreviewer> controller = Robolectric.buildActivity(ActivityImagePreviewer.class, intent).setup();
        ActivityImagePreviewer activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 2", ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
