package com.daltador.alive.common.servers.central.remote_files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remote.files.RemoteFileDownloader;

/** A downloaded file is written under the storage folder, named after its (decoded) address. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFileArgsTest {

    @Test
    public void downloadedImageIsSavedAndFound() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "files/avatars");
        RemoteImageArgs args = new RemoteImageArgs(new RemoteFileDownloader("https://cdn.example/a%20b.jpg", dir));

        assertEquals("https://cdn.example/a b.jpg", args.getImageUrl());
        assertFalse(args.hasFile());
        assertTrue(args.saveStream(new ByteArrayInputStream(new byte[] {1, 2, 3})));

        assertTrue(args.hasFile());
        assertEquals(dir, args.getFile().getParentFile());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(args.getFile().toPath()));
    }

    @Test
    public void missingOrEmptyDownloadsAreNotFiles() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "files/empty");
        RemoteFileArgs args = new RemoteFileArgs(new RemoteFileDownloader("https://cdn.example/x.mp3", dir));

        assertFalse(args.saveStream(null));
        assertTrue(args.saveStream(new ByteArrayInputStream(new byte[0])));
        assertFalse(args.hasFile());
    }

    @Test
    public void downloadCutOffMidwayIsNotKept() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "files/cut");
        RemoteFileArgs args = new RemoteFileArgs(new RemoteFileDownloader("https://cdn.example/y.mp3", dir));
        // The connection drops after 10000 bytes of the file.
        InputStream download = new InputStream() {
            private int left = 10000;

            @Override
            public int read() throws IOException {
                if (left-- > 0) {
                    return 1;
                }
                throw new IOException("connection reset");
            }
        };

        assertFalse(args.saveStream(download));
        assertFalse(args.hasFile());
    }
}
