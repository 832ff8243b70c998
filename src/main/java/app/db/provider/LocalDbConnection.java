/*
 * Connection for local.db: onCreate builds the schema from the localdb raw script, and getPatches
 * returns its own list of ten patches. onUpgrade only forwards to the base class, so any upgrade
 * work happens there.
 */
package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogHelper;

import app.db.migration.CreateRecentPhrasesTablePatch;
import app.db.migration.AddDeletedToMsgNumberColumnPatch;
import app.db.migration.AddVersionMarkerColumnPatch;
import app.db.migration.CreateUploadAssetsTablePatch;
import app.db.migration.AddHiddenColumnPatch;
import app.db.migration.AddChatRoomParamsColumnsPatch;
import app.db.migration.CreateFtsMessageTablePatch;
import app.db.migration.DropUserUidChatUidIndexPatch;
import app.db.migration.CreateUserBlockTablePatch;
import app.db.migration.EmptyPatch;

import java.util.ArrayList;
import java.util.List;

public class LocalDbConnection extends DbConnection {
    /**
     * Package-private, so only classes in app.db.provider, such as LocalDbFactory, can create it.
     */
    LocalDbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A script failure is logged and rethrown, so creation is rolled back and retried
            // on the next open.
            executeScriptFromRaw(db, R.raw.localdb);
        } catch (Exception ex) {
            LogHelper.error(ex);
            // Rethrown unchecked with the original cause, since onCreate declares no checked
            // exceptions.
            throw new RuntimeException(ex);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Forwarding unchanged keeps upgrade logic in DbConnection.
        super.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    protected List getPatches() {
        ArrayList patches = new ArrayList();
        patches.add(new CreateRecentPhrasesTablePatch());
        patches.add(new AddDeletedToMsgNumberColumnPatch());
        patches.add(new AddVersionMarkerColumnPatch());
        patches.add(new CreateUploadAssetsTablePatch());
        patches.add(new AddHiddenColumnPatch());
        patches.add(new AddChatRoomParamsColumnsPatch());
        patches.add(new CreateFtsMessageTablePatch());
        patches.add(new DropUserUidChatUidIndexPatch());
        patches.add(new CreateUserBlockTablePatch());
        patches.add(new EmptyPatch());
        return patches;
    }
}
