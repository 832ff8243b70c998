package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The certification video: without a file the recorder opens, with one its preview. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoRecordTest {

    @Test
    public void opensRecorderOrPreview() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<ActivityVideoRecord> controller = Robolectric.buildActivity(ActivityVideoRecord.class,
                ActivityVideoRecord.createRecordIntent(RuntimeEnvironment.getApplication(), false)).setup();
        ActivityVideoRecord record = controller.get();
        assertEquals("RecordVideoFragment", shown(record));

        ActivityController<ActivityVideoRecord> previewController = Robolectric.buildActivity(ActivityVideoRecord.class,
                ActivityVideoRecord.createRecordIntentWithPath(RuntimeEnvironment.getApplication(), true, "/sdcard/v.mp4")).setup();
        ActivityVideoRecord preview = previewController.get();
        assertEquals("RecordVideoPreviewFragment", shown(preview));
        Fragment f = preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals("/sdcard/v.mp4", f.getArguments().getString("Path"));
        assertEquals(true, f.getArguments().getBoolean("Extra"));
        controller.pause().stop().destroy();
        previewController.pause().stop().destroy();
    }

    private static String shown(ActivityVideoRecord activity) {
        String name = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            name = f.getClass().getSimpleName();
        }
        return name;
    }
}
