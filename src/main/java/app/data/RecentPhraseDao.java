/*
 * Lists and drops the TRecentPhrases table, using the static DorbenoTable TABLE for the table
 * name, the column list and the cursor column indexes. selectAll builds its SELECT from TABLE and
 * hands each cursor row to RecentPhraseBuilder, which reads values by the indexes of that same
 * TABLE, so the query and the mapping stay aligned.
 */
package app.data;

import android.database.Cursor;

import alive.dao.AbstractDao;
import alive.dao.BaseTable;

import app.db.schema.DorbenoTable;
import app.model5.PhraseRef;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

/**
 * Uses the DorbenoTable column layout for the TRecentPhrases table.
 */
public class RecentPhraseDao extends AbstractDao {
    private final UserSessionContext dbContext;

    public void dropTable() throws DBaseException {
        final String sql = String.format("DROP TABLE %s", TABLE.getTableName());
        execSql(sql);
    }

    public List selectAll() {
        // The column list comes from TABLE in its own order, which is what lets the builder read
        // fixed indexes from each row.
        final String sql = String.format("SELECT %s FROM %s", TABLE.getColumnList(), TABLE.getTableName());
        RecentPhraseBuilder recentPhraseBundleBuilder = new RecentPhraseBuilder();
        return queryList(sql, recentPhraseBundleBuilder);
    }

    public boolean hasRecords() {
        // The result is whatever tableExists reports, and no rows are read here.
        return tableExists();
    }

    // static
    private final static DorbenoTable TABLE = DorbenoTable.create("TRecentPhrases", "rph");

    @Override
    protected BaseTable getTable() {
        return TABLE;
    }

    /**
     * Maps one cursor row to a PhraseRef, with every field read as an int.
     */
    private static class RecentPhraseBuilder implements IEntryBuilder {
        @Override
        public Object build(Cursor cursor, IDbContext dbContext) {
            DorbenoTable table = getDorbenoTable();
            PhraseRef p = new PhraseRef();
            p.setId(cursor.getInt(table.idColumn.index));
            // The dorbenoName column is read with getInt and stored as the dorbeno id.
            p.setDorbenoId(cursor.getInt(table.dorbenoName.index));
            p.setCategoryId(cursor.getInt(table.category.index));
            p.setPhraseId(cursor.getInt(table.phrase.index));
            return p;
        }
    }

    public RecentPhraseDao(UserSessionContext dbContext) {
        super(dbContext.getDatabaseHost());
        this.dbContext = dbContext;
    }

    /**
     * Returns the single static TABLE, so the builder and the DAO share one column layout.
     */
    static DorbenoTable getDorbenoTable() {
        return TABLE;
    }
}
