package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogHelper;

/**
 * No onUpgrade override, so upgrades use whatever DbConnection does.
 */
public class LastSearchesDbConnection extends DbConnection {
    public LastSearchesDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A script failure is logged and rethrown, so the version is not stamped and onCreate
            // runs again on the next open.
            executeScriptFromRaw(db, R.raw.last_searches);
        } catch (Exception ex) {
            LogHelper.error(ex);
            throw new RuntimeException(ex);
        }
    }
}
