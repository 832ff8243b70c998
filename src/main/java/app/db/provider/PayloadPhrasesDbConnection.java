/*
 * Connection for payload_phrases.db that, on creation, runs the payload_phrases raw script and
 * then moves any recent phrases from the profile's RecentPhraseDao store into the new database.
 * getPatches returns only CreateRecentPhrasesTablePatch.
 */
package app.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.data.RecentPhraseDao;
import app.db.migration.CreateRecentPhrasesTablePatch;

import java.util.ArrayList;
import java.util.List;

public class PayloadPhrasesDbConnection extends DbConnection {
    private final UserSessionContext profile;

    public PayloadPhrasesDbConnection(Context context, UserSessionContext environmentProfile, IDbContext dbContext, int version) {
        super(context, dbContext, version);
        profile = environmentProfile;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Outside the try block, so a script failure leaves onCreate unlogged, while a failure in
        // the copy below is only logged.
        executeScriptFromRaw(db, R.raw.payload_phrases);
        try {
            // Copy existing recent phrases into the new database, then drop their source table.
            RecentPhraseDao dao = profile.getProfileServices().getRecentPhraseStore();
            if (dao.hasRecords()) {
                List phrases = dao.selectAll();
                // The new database handle is passed in, so the insert targets the database being
                // created.
                new alive.dao.RecentPhraseDao(profile).insertPhrases(phrases, db);
                // If insertPhrases throws, the catch skips this, so the source table stays.
                dao.dropTable();
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    protected List getPatches() {
        ArrayList patches = new ArrayList();
        patches.add(new CreateRecentPhrasesTablePatch());
        return patches;
    }
}
