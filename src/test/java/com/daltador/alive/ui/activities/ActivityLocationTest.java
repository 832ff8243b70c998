package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The location picker a new moment opens: it shows its search and list, and back cancels. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLocationTest {

    @Test
    public void opensAndCancelsOnBack() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        // as MomentCreateFragment2.onOpenLocationPicker starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLocation.class);
        ActivityController<ActivityLocation> controller = Robolectric.buildActivity(ActivityLocation.class, intent).setup();
        ActivityLocation activity = controller.get();
        assertEquals(ContextHelper.getString2(R.string.location), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        controller.pause().stop().destroy();
    }
}
