package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Sharing into a chat: a forwarded message, and images shared from other apps (ten at most). */
@RunWith(RobolectricTestRunner.class)
public class ActivityShareTest {

    @Test
    public void forwardsAMessageAndKeepsTenImages() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        Intent forward = ActivityShare.messageIntent(RuntimeEnvironment.getApplication(), "{\"text\":\"hi\"}");
        ActivityController<ActivityShare> controller = Robolectric.buildActivity(ActivityShare.class, forward).setup();
        ActivityShare activity = controller.get();
        assertFalse(activity.isFinishing());
        assertEquals(ContextHelper.getString(R.string.forward), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        // as the share deep link hands several images over
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < 12; i++) images.add("/sdcard/img" + i + ".jpg");
        Intent many = new Intent(RuntimeEnvironment.getApplication(), ActivityShare.class)
                .putExtra("ShareType", 3).putStringArrayListExtra("ShareData", images);
        ActivityController<ActivityShare> shareController = Robolectric.buildActivity(ActivityShare.class, many).setup();
        ActivityShare share = shareController.get();
        assertFalse(share.isFinishing());
        assertEquals(10, share.getIntent().getStringArrayListExtra("ShareData").size());
        assertTrue("the ten-image notice is not shown", ShadowDialog.getLatestDialog().isShowing());

        Intent none = new Intent(RuntimeEnvironment.getApplication(), ActivityShare.class)
                .putExtra("ShareType", 3).putStringArrayListExtra("ShareData", new ArrayList<>());
        ActivityController<ActivityShare> noneController = Robolectric.buildActivity(ActivityShare.class, none).setup();
        assertTrue(noneController.get().isFinishing());
        controller.pause().stop().destroy();
        shareController.pause().stop().destroy();
        noneController.pause().stop().destroy();
    }
}
