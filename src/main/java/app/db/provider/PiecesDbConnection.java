/*
 * Connection for pieces.db; onCreate runs the pieces raw script, and getPatches extends the base
 * class's patch list with five pieces patches.
 */
package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogHelper;

import app.db.migration.AddPieceNotificationColumnPatch;
import app.db.migration.PlaceholderPatch;
import app.db.migration.DropAndReloadPiecesTablePatch;
import app.db.migration.CreateRelationsTablePatch;
import app.db.migration.CreateRelationsTypeIndexPatch;

import java.util.List;

public class PiecesDbConnection extends DbConnection {
    public PiecesDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A script failure is logged and rethrown, so onCreate does not return normally with
            // an incomplete schema.
            executeScriptFromRaw(db, R.raw.pieces);
        } catch (Exception ex) {
            LogHelper.error(ex);
            // Logged, then rethrown unchecked with the original cause.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Forwards to DbConnection unchanged.
        super.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    protected List getPatches() {
        // Unlike LocalDbConnection, starts from super.getPatches() and appends, so base entries
        // come first and these five follow in the order written; the returned list must support
        // add.
        List patches = super.getPatches();
        patches.add(new AddPieceNotificationColumnPatch());
        patches.add(new PlaceholderPatch());
        patches.add(new DropAndReloadPiecesTablePatch());
        patches.add(new CreateRelationsTablePatch());
        patches.add(new CreateRelationsTypeIndexPatch());
        return patches;
    }
}
