package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A chat's picture opens full screen in the pager; without a message the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMessagePictureTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @Test
    public void showsThePicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(picture.getPath());
        ActivityController<ActivityMessagePicture> controller = Robolectric.buildActivity(ActivityMessagePicture.class,
                ActivityMessagePicture.newIntent(RuntimeEnvironment.getApplication(), message)).setup();
        ActivityMessagePicture activity = controller.get();
        assertFalse("the picture screen closed", activity.isFinishing());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_simple).getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue("the picture is not shown", TestApi.await(() -> activity.findViewById(R.id.image) != null
                && ((android.widget.ImageView) activity.findViewById(R.id.image)).getDrawable() != null));

        activity.findViewById(R.id.viewBack).performClick();
        assertTrue(activity.isFinishing());

        ActivityController<ActivityMessagePicture> emptyController = Robolectric.buildActivity(ActivityMessagePicture.class,
                ActivityMessagePicture.newIntent(RuntimeEnvironment.getApplication(), null)).setup();
        ActivityMessagePicture empty = emptyController.get();
        assertTrue("a screen without a message stayed open", empty.isFinishing());
        controller.pause().stop().destroy();
        emptyController.pause().stop().destroy();
    }
}
