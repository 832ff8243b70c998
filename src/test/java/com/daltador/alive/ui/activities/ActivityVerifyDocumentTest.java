package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Document check, as the trust screen opens it: the start step explains in the in-app browser,
 * asks which document and goes on to its upload step; back returns to the start, then asks
 * before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVerifyDocumentTest {

    @Test
    public void startStepLeadsToUploadAndAsksBeforeLeaving() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<ActivityVerifyDocument> controller = Robolectric.buildActivity(ActivityVerifyDocument.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityVerifyDocument.class)).setup();
        ActivityVerifyDocument activity = controller.get();
        assertEquals("VerifyDocumentStartFragment", shown(activity));

        activity.findViewById(R.id.txtWhyVerify).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityBrowser.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("url").contains("about-verification-and-trust"));

        // upload asks which document; the passport (second item) opens its upload step
        activity.findViewById(R.id.btnUploadDocument).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull("no document menu", menu);
        ViewGroup items = menu.getWindow().getDecorView().findViewById(R.id.pnlMenu);
        assertEquals(4, items.getChildCount());
        items.getChildAt(1).performClick();
        TestApi.await(() -> "VerifyDocumentFragment".equals(shown(activity)));
        assertEquals("VerifyDocumentFragment", shown(activity));
        assertEquals(ContextHelper.getString(R.string.upload_passport), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        // back steps to the start, and from there asks before leaving
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApi.await(() -> "VerifyDocumentStartFragment".equals(shown(activity)));
        assertEquals("VerifyDocumentStartFragment", shown(activity));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != menu);
        assertTrue(ask.isShowing());
        controller.pause().stop().destroy();
    }

    private static String shown(ActivityVerifyDocument activity) {
        String name = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) name = f.getClass().getSimpleName();
        }
        return name;
    }
}
