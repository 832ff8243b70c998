package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogHelper;

/**
 * Connection for vocab.db; the schema comes from the raw vocab script when the file is first
 * created.
 */
public class VocabDbConnection extends DbConnection {
    public VocabDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A script failure is logged and rethrown, so the database is not stamped as created
            // and onCreate runs again on the next open.
            executeScriptFromRaw(db, R.raw.vocab);
        } catch (Exception ex) {
            LogHelper.error(ex);
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
