/*
 * Base for factories that each open one SQLite connection: a subclass names the database and the
 * connection class, and may override the version, subdirectory, default paths, Android context or
 * IDbContext. Both public entry points turn a root directory into a path list and hand it to
 * openConnectionWith. That method wraps the app context in a DatabaseContext over those paths,
 * builds the IDbContext from name and subdirectory, and asks newConnection for the concrete
 * connection. The only state is the DatabaseHost given at construction.
 */
package app.db.provider;

import android.content.Context;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IConnectionFactory;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.LocalDbContext;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDbFactory implements IConnectionFactory {
    private final DatabaseHost host;

    public BaseDbFactory(DatabaseHost host) {
        this.host = host;
    }

    /**
     * Each call builds a new DatabaseContext and IDbContext, so no two connections opened here
     * share context objects.
     */
    private DbConnection openConnectionWith(List paths) {
        DatabaseContext context = new DatabaseContext(getContext(), paths);
        String dbName = getDatabaseName();
        IDbContext dbContext = createContext(dbName, getSubDirectory());
        int version = getVersion();
        return newConnection(context, dbContext, version);
    }

    public DbConnection openDefaultConnection() {
        return openConnectionWith(getDefaultPaths());
    }

    /**
     * The given root replaces the host root; it becomes a single path segment, or none if empty.
     */
    public DbConnection openConnectionAt(String rootDirectory) {
        return openConnectionWith(toPathList(rootDirectory));
    }

    protected abstract DbConnection newConnection(DatabaseContext context,
                                                  IDbContext dbContext,
                                                  int version);

    protected abstract String getDatabaseName();

    protected int getVersion() {
        return 1;
    }

    protected String getSubDirectory() {
        return "";
    }

    protected List getDefaultPaths() {
        return toPathList(getHost().getRootDirectory());
    }

    protected Context getContext() {
        return ContextHelper.getContext();
    }

    protected DatabaseHost getHost() {
        return host;
    }

    protected IDbContext createContext(String dbName, String subDir) {
        return new LocalDbContext(dbName, subDir);
    }

    /**
     * A null or empty root gives an empty list, which makes DatabaseContext use the platform's
     * default database directory; for example null gives [] and "data" gives ["data"].
     */
    protected List toPathList(String rootDirectory) {
        if (rootDirectory != null && !rootDirectory.isEmpty()) {
            List paths = new ArrayList();
            paths.add(rootDirectory);
            return paths;
        } else return new ArrayList();
    }
}
