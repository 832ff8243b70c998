package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The certification video: without a file the recorder opens, with one its preview. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoRecordTest {

    @Test
    public void opensRecorderOrPreview() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityVideoRecord record = Robolectric.buildActivity(ActivityVideoRecord.class,
                ActivityVideoRecord.createRecordIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertEquals("RecordVideoFragment", shown(record));

        ActivityVideoRecord preview = Robolectric.buildActivity(ActivityVideoRecord.class,
                ActivityVideoRecord.createRecordIntentWithPath(RuntimeEnvironment.getApplication(), true, "/sdcard/v.mp4")).setup().get();
        assertEquals("RecordVideoPreviewFragment", shown(preview));
        Fragment f = preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals("/sdcard/v.mp4", f.getArguments().getString("Path"));
        assertEquals(true, f.getArguments().getBoolean("Extra"));
    }

    private static String shown(ActivityVideoRecord activity) {
        String name = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            name = f.getClass().getSimpleName();
        }
        return name;
    }
}
