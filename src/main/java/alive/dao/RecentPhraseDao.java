package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.model5.PhraseRef;
import app.db.schema.DorbenoTable;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Recency is judged by id: reads and trims treat the highest ids as the newest rows of a
 * dorbeno.
 */
public class RecentPhraseDao extends UpgradingDbGateway {
    private static final DorbenoTable table = DorbenoTable.create("TRecentPhrases", "rph");

    public RecentPhraseDao(UserSessionContext environment) {
        super(environment);
    }

    static DorbenoTable sharedTable() {
        return table;
    }

    /**
     * Every dorbeno that is a key in the map is trimmed, even if its list is empty, and only
     * then are the phrases inserted, so the rows just added are never counted or deleted by the
     * trim. keepCount goes to the trim as its OFFSET.
     */
    public void replacePhrases(Map<Integer, List<JPhrase>> map, int keepCount) throws DBaseException {
        List<PhraseRef> list = new ArrayList();
        List<Integer> dorbenoIds = new ArrayList();
        for (Map.Entry<Integer, List<JPhrase>> entry : map.entrySet()) {
            dorbenoIds.add(entry.getKey());
            Iterator<JPhrase> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                list.add(new PhraseRef(iterator.next()));
            }
        }
        RecentPhraseTrimBinder trimBinder = new RecentPhraseTrimBinder(table, keepCount);
        bindAll(dorbenoIds, (Binder) trimBinder);
        insertAll(list, (Binder) new RecentPhraseInsertBinder());
    }

    /**
     * dorbenoId binds to the dorbeno clause and limit to LIMIT, so limit caps how many refs come back,
     * newest first.
     */
    public List<PhraseRef> getRecentPhrases(int dorbenoId, int limit) {
        DorbenoTable dorbenoTable = table;
        String sql = String.format("SELECT DISTINCT %s FROM %s WHERE %s ORDER BY %s DESC LIMIT ?", new Object[]{dorbenoTable, dorbenoTable.getTableName(), table.dorbenoName.getEqualsClause(), table.idColumn});
        return queryList(sql, DbGateway.toStringArray(dorbenoId, limit), new RecentPhraseBuilder());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * Same insert as replacePhrases, but on the supplied database handle and with no trimming.
     */
    public void insertPhrases(List<PhraseRef> list, SQLiteDatabase db) throws DBaseException {
        insertAllOn(list, (Binder) new RecentPhraseInsertBinder(), db);
    }

    private static class RecentPhraseBuilder implements IEntryBuilder<PhraseRef> {
        private RecentPhraseBuilder() {
        }

        @Override
        public PhraseRef build(Cursor cursor, IDbContext dbContext) {
            DorbenoTable dorbenoTable = RecentPhraseDao.sharedTable();
            PhraseRef phraseRef = new PhraseRef();
            phraseRef.setId(cursor.getInt(dorbenoTable.idColumn.index));
            phraseRef.setDorbenoId(cursor.getInt(dorbenoTable.dorbenoName.index));
            phraseRef.setCategoryId(cursor.getInt(dorbenoTable.category.index));
            phraseRef.setPhraseId(cursor.getInt(dorbenoTable.phrase.index));
            return phraseRef;
        }
    }

    /**
     * Deletes the rows of a dorbeno that are older than its newest {@code keepCount} entries.
     */
    protected static class RecentPhraseTrimBinder extends Binder<Integer> {
        private final int keepCount;
        private final DorbenoTable table;

        public RecentPhraseTrimBinder(DorbenoTable dorbenoTable, int keepCount) {
            this.table = dorbenoTable;
            this.keepCount = keepCount;
        }

        @Override
        public void bind(Integer dorbenoId, SQLiteStatement statement) {
            bindTrim(dorbenoId, statement);
        }

        @Override
        public String getSql() {
            String tableName = this.table.getTableName();
            Column column = this.table.idColumn;
            String innerTableName = this.table.getTableName();
            String dorbenoClause = this.table.dorbenoName.getEqualsClause();
            // Parameters are the dorbeno id, keepCount as the OFFSET, then the dorbeno id
            // again. With ids 1..10 and keepCount 3, the subquery picks 7, so ids 1..6 are deleted
            // and 7..10 stay. With at most keepCount rows, the subquery yields NULL, the
            // comparison is never true and nothing is deleted.
            return String.format("DELETE FROM %s WHERE %s < (SELECT DISTINCT %s FROM %s WHERE %s ORDER BY %s DESC LIMIT 1 OFFSET ?) AND %s", new Object[]{tableName, column, column, innerTableName, dorbenoClause, this.table.idColumn, this.table.dorbenoName.getEqualsClause()});
        }

        /**
         * The binding order must match the three placeholders in getSql.
         */
        public void bindTrim(Integer dorbenoId, SQLiteStatement statement) {
            statement.bindLong(1, (long) dorbenoId);
            statement.bindLong(2, (long) this.keepCount);
            statement.bindLong(3, (long) dorbenoId);
        }
    }

    private static class RecentPhraseInsertBinder extends Binder<PhraseRef> {
        private RecentPhraseInsertBinder() {
        }

        public void assignId(PhraseRef phraseRef, int id) {
            phraseRef.setId(id);
        }

        public void bindPhrase(PhraseRef phraseRef, SQLiteStatement statement) {
            // The ref's id is not bound; the database assigns it and setRowId copies it back.
            RecentPhraseDao.sharedTable().dorbenoName.bindInt(statement, phraseRef.getDorbenoId());
            RecentPhraseDao.sharedTable().category.bindInt(statement, phraseRef.getCategoryId());
            RecentPhraseDao.sharedTable().phrase.bindInt(statement, phraseRef.getPhraseId());
        }

        @Override
        public void bind(PhraseRef phraseRef, SQLiteStatement statement) {
            bindPhrase(phraseRef, statement);
        }

        @Override
        public String getSql() {
            DorbenoTable dorbenoTable = RecentPhraseDao.sharedTable();
            // OR REPLACE: a row that breaks a uniqueness constraint of the table replaces the
            // existing row instead of failing the batch.
            return String.format("INSERT OR REPLACE INTO %s (%s,%s,%s) VALUES (?,?,?)", new Object[]{dorbenoTable.getTableName(), dorbenoTable.dorbenoName, dorbenoTable.category, dorbenoTable.phrase});
        }

        @Override
        public void setRowId(Object phraseRef, int id) {
            assignId((PhraseRef) phraseRef, id);
        }
    }

}
