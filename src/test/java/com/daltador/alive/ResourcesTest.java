package com.daltador.alive;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource APK (aapt) is what the app reads its resources from. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appReadsItsOwnResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Alive", context.getString(R.string.app_name));
    }
}
