/*
 * Connection for master.db; onCreate runs the master raw script and turns any failure into an
 * unchecked exception after logging it.
 */
package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogHelper;

public class MasterDbConnection extends DbConnection {
    public MasterDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            executeScriptFromRaw(db, R.raw.master);
        } catch (Exception ex) {
            LogHelper.error(ex);
            // The logged exception is kept as the cause, so its stack trace survives the rethrow.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Forwards to DbConnection unchanged.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
