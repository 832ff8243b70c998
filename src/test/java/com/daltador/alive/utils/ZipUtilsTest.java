package com.daltador.alive.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A downloaded asset archive is unpacked into a folder named after it.
 */
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileInASubfolderWithoutItsOwnFolderEntryIsUnpacked() throws Exception {
        File zip = folder.newFile("gift_5.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("images/frame.txt"));
            out.write("frames".getBytes("UTF-8"));
        }
        String target = zip.getPath().replace(".zip", File.separator);

        ZipUtils.unzip(zip.getPath(), target);

        assertEquals("frames", new String(Files.readAllBytes(new File(target, "images/frame.txt").toPath()), "UTF-8"));
    }
}
