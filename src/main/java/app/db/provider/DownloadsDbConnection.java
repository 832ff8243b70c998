/*
 * Connection for downloads.db whose onCreate runs only the downloads raw script.
 */
package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogHelper;

public class DownloadsDbConnection extends DbConnection {
    public DownloadsDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A script failure is logged and rethrown, so the database is not stamped with an
            // incomplete schema.
            executeScriptFromRaw(db, R.raw.downloads);
        } catch (Exception ex) {
            LogHelper.error(ex);
            // Wrapping in RuntimeException lets any failure leave onCreate, whose signature
            // declares no checked exceptions.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Calls only super, so upgrade behaviour is entirely that of DbConnection.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
