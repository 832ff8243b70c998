/*
 * Static file helpers: one turns a list of path names into File objects, and the other reads a
 * whole text file into a string, returning what it has instead of throwing.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.StringHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class FileUtils {
    public static List toFiles(final Iterable names) {
        // A null input gives an empty list rather than null. Names that StringHelper.isEmpty
        // reports as empty are skipped, so the result can be shorter than the input.
        if (names == null) {
            return new ArrayList();
        }

        final List files = new ArrayList();

        for (final String name : (Iterable<String>) names) {
            if (StringHelper.isEmpty(name)) {
                continue;
            }

            files.add(new File(name));
        }

        return files;
    }

    public static String readFileText(final String path) {
        final File file = new File(path);

        // A directory returns "" without being opened.
        if (file.isDirectory()) {
            return "";
        }

        String text = "";

        FileInputStream fileIs = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;

        try {
            fileIs = new FileInputStream(file);
            isr = new InputStreamReader(fileIs);
            bufferedReader = new BufferedReader(isr);
            String linea;

            while ((linea = bufferedReader.readLine()) != null) {
                // Every line, the last one included, gets "\n" appended, so a non-empty result
                // always ends with a newline even when the file does not. Bytes are decoded with
                // the platform default charset.
                text = text + linea + "\n";
            }

        } catch (FileNotFoundException ignore) {
            //NoOp

        } catch (IOException ignore) {
            //NoOp

        } finally {
            if (fileIs != null) {
                try {
                    fileIs.close();

                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();

                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();

                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
            }
        }

        // Also reached after a missing file or a read error, returning "" or the lines read before
        // the failure.
        return text;
    }
}
