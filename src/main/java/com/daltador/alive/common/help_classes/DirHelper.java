/*
 * Deletes the direct children of a directory and ignores every failure; non-empty subdirectories
 * stay because File.delete cannot remove them. DeleteFilesThread runs the same deletion on its
 * path field, which must be set before the thread starts.
 */
package com.daltador.alive.common.help_classes;

import java.io.File;

public class DirHelper {
    public static void deleteFiles(String path){
        try {
            String[] children = new File(path).list();
            if(children != null){
                for (String child : children)
                    new File(path, child).delete();
            }
        }catch (Exception err){
        }
    }

    static class DeleteFilesThread extends Thread {
        String path;

        DeleteFilesThread() {
        }

        public void run() {
            super.run();
            DirHelper.deleteFiles(this.path);
        }
    }
}
