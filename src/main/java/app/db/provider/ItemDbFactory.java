/*
 * Opens item.db for one file name, nesting it in a directory named after fileName under the host
 * root and passing an absolute cache path for that name as the IDbContext subdirectory.
 * Connections are EmptyDbConnection, so no schema is created.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.exceptions.DBaseConfigException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemDbFactory extends BaseDbFactory {
    private final String fileName;

    public ItemDbFactory(DatabaseHost host, String fileName) {
        super(host);
        this.fileName = fileName;
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new EmptyDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "item.db";
    }

    @Override
    protected List getDefaultPaths() {
        // Root "r" and fileName "f" give <databases>/r/f/item.db through DatabaseContext.
        ArrayList paths = new ArrayList(2);
        paths.add(getHost().getRootDirectory());
        paths.add(fileName);
        return paths;
    }

    @Override
    protected String getSubDirectory() {
        try {
            // Any exception, such as a NullPointerException from a null fileName, is rethrown as
            // DBaseConfigException.
            return new File(getHost().getCacheDirectory(), fileName).getAbsolutePath();
        } catch (Exception e) {
            throw new DBaseConfigException(e);
        }
    }
}
