package com.daltador.alive.common.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's folders are made on first use; media folders are kept out of the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PathWrapperTest {

    @Test
    public void mediaFolderIsCreatedAndHiddenFromTheGallery() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHelper.init(app);
        PathWrapper root = new PathWrapper(app.getFilesDir(), "user7", false);
        PathWrapper media = new PathWrapper(root.getDir(), "Media Library", true);

        File dir = media.getDir();
        assertTrue(dir.isDirectory());
        assertEquals(new File(new File(app.getFilesDir(), "user7"), "Media Library"), dir);
        assertTrue(new File(dir, ".nomedia").exists());
        assertFalse(new File(root.getDir(), ".nomedia").exists());
    }
}
