/*
 * Connection whose onCreate creates nothing, so a database opened through it holds only the tables
 * already in the file.
 */
package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class EmptyDbConnection extends DbConnection {
    private final Context appContext;


    public EmptyDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades are left to DbConnection unchanged.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
