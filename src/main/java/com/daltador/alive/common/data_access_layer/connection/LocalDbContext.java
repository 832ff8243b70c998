package com.daltador.alive.common.data_access_layer.connection;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;

/**
 * A database kept in the app's own database folder, in the given sub folder.
 */
public class LocalDbContext extends DbContext {

    public LocalDbContext(String name, String subDir) {
        super(name, localPath(name, subDir));
    }

    private static String localPath(String name, String subDir) {
        File root = ContextHelper.getContext().getDatabasePath(name).getParentFile();
        return subDir == null || subDir.isEmpty() ? root.getPath() : new File(root, subDir).getPath();
    }
}
