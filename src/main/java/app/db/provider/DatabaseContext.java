/*
 * Context wrapper that redirects where SQLite database files are opened and deleted.
 * getDatabasePath resolves a name inside a directory built from the path segments, and
 * deleteDatabase and both openOrCreateDatabase overloads go through it, so all three use the same
 * location.
 */
package app.db.provider;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;

public class DatabaseContext extends ContextWrapper {
    private final List pathSegments;
    /**
     * Built once per instance; volatile plus the synchronized double check let concurrent callers
     * see a finished directory and build it at most once.
     */
    private volatile File cachedDirectory;

    public DatabaseContext(Context base, List pathSegments) {
        super(base);
        this.pathSegments = pathSegments;
    }

    @Override
    public boolean deleteDatabase(String dbName) {
        // Resolving first makes deletion hit the same redirected file that openOrCreateDatabase
        // opens.
        return super.deleteDatabase(getDatabasePath(dbName).getAbsolutePath());
    }

    // Databases are placed in a directory built from the path segments, created on first use.
    @Override
    public File getDatabasePath(String dbName) {
        if (pathSegments != null && !pathSegments.isEmpty()) {
            if (cachedDirectory == null) {
                synchronized (this) {
                    if (cachedDirectory == null) {
                        // The first segment goes through the base context, so it sits under the
                        // app's default database directory; ["root", "item"] gives
                        // <databases>/root/item.
                        File dir = super.getDatabasePath((String) pathSegments.get(0));

                        for (int i = 1; i < pathSegments.size(); ++i) {
                            dir = new File(dir, (String) pathSegments.get(i));
                        }

                        if (!dir.exists()) dir.mkdirs();
                        cachedDirectory = dir;
                    }
                }
            }

            return new File(cachedDirectory, dbName);
        } else return super.getDatabasePath(dbName);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Delegates so both overloads use the redirected path; the mode argument is not passed on.
        return openOrCreateDatabase(name, mode, factory, new DefaultDatabaseErrorHandler());
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode,
                                               SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }
}
