/*
 * Extracts a ZIP archive into a folder, entry by entry in archive order. Each entry name goes to
 * resolveEntry, which builds the destination File. resolveEntry throws IOException for any path
 * whose canonical form lands outside the target folder, and that exception aborts the rest of the
 * extraction.
 */
package com.daltador.alive.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class ZipUtils {

    public static void unzip(String zipFile, String targetFolder) throws IOException {
        final ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry currentEntry;

        try {
            while ((currentEntry = zin.getNextEntry()) != null) {
                final String fileName = currentEntry.getName();
                boolean isDirectory = currentEntry.isDirectory();
                if (isDirectory) {
                    // Directory entry names end with a separator, so the last character is dropped
                    // before resolving, e.g. "img/" becomes "img".
                    String directoryName = fileName.substring(0, fileName.length() - 1);
                    File file = resolveEntry(targetFolder, directoryName);
                    file.mkdirs();
                } else {
                    File file = resolveEntry(targetFolder, fileName);
                    // Parents are created here because a file entry can appear without its
                    // directory entry.
                    file.getParentFile().mkdirs();
                    file.createNewFile();

                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so the outer loop goes on to the next entry.
                    while ((length = zin.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                        fos.flush();
                    }

                    fos.close();
                }
            }
        } finally {
            zin.close();
        }
    }

    private static File resolveEntry(String targetFolder, String entryName) throws IOException {
        final String basePath = new File(targetFolder + File.separator).getCanonicalPath();
        // The trailing separator stops a sibling such as /data/outside from passing the prefix
        // test for /data/out. Example: entry ../x under /data/out canonicalises to /data/x and is
        // rejected.
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        final File file = new File(targetFolder + File.separator + entryName);
        final String path = file.getCanonicalPath();
        if (!path.equals(basePath) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target folder: " + entryName);
        }
        return file;
    }
}
