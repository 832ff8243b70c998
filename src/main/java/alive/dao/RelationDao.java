/*
 * Reads and writes ProfileRelation rows in the TRelations table through DbGateway, on connection
 * id -7 opened by a PiecesDbFactory. Lookups filter on userA as the key plus userB, type, uuid or
 * an upper bound on protocol, and RelationEntryBuilder maps each result row back to a
 * ProfileRelation. Writes hand a collection and a Binder to the gateway's batch methods; each
 * binder supplies the SQL and binds one relation's fields. The single-item insert, update and
 * updateDate methods wrap their argument in a one-element list and reuse that batch path.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.PiecesDbFactory;
import app.db.schema.UserLinkTable;
import app.follow.ProfileRelation;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RelationDao extends DbGateway {
    
    /**
     * Has no fields, so one instance serves every query.
     */
    private static final RelationEntryBuilder ENTRY_BUILDER = new RelationEntryBuilder();
    
    private static final UserLinkTable TABLE = UserLinkTable.create("TRelations", "tr");
    
    /**
     * Counts rows for a key and type whose protocol is at most the given value.
     */
    private static final String COUNT_BY_SOURCE_TYPE_UP_TO = String.format("SELECT COUNT(*) FROM %s WHERE %s=? AND %s=? AND %s<=?", TABLE.getTableName(), TABLE.userA, TABLE.type, TABLE.protocol);
    
    private static final String QUERY_BY_SOURCE_LABEL_TYPE = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=?", TABLE, TABLE.getTableName(), TABLE.userA, TABLE.userB, TABLE.type);
    
    private static final String QUERY_BY_SOURCE_LABEL_UP_TO = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s<=?", TABLE, TABLE.getTableName(), TABLE.userA, TABLE.userB, TABLE.protocol);

    private static final String QUERY_BY_SOURCE_NAME = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?", TABLE, TABLE.getTableName(), TABLE.userA, TABLE.uuid);
    
    private static final String QUERY_BY_SOURCE_TYPE_UP_TO = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s<=?", TABLE, TABLE.getTableName(), TABLE.userA, TABLE.type, TABLE.protocol);
    
    /**
     * Matches rows for a key whose action differs from the bound value and whose protocol is at
     * most the bound.
     */
    private static final String QUERY_OTHER_BY_SOURCE_UP_TO = String.format("SELECT %s FROM %s WHERE %s=? AND %s<>? AND %s<=?", TABLE, TABLE.getTableName(), TABLE.userA, TABLE.action, TABLE.protocol);
   
    /**
     * Statement text that sets the action column of the row with the given id.
     */
    private static final String UPDATE_DATE_BY_ID = String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE.getTableName(), TABLE.action, TABLE.idColumn);

    public RelationDao(DatabaseHost databaseHost) {
        super(databaseHost);
    }

    @Override
    protected int getConnectionId() {
        return -7;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost databaseHost) {
        return new PiecesDbFactory(databaseHost);
    }

    public void insertAll(Collection collection) {
        // Batch insert hands every relation to a DeleteByEntityBinder built for this table's name.
        bindAll(collection, new DeleteByEntityBinder(TABLE.getTableName()));
    }

    /**
     * key, label and type fill the userA, userB and type placeholders in that order; at most one
     * relation comes back, cast from the generic builder result.
     */
    public ProfileRelation findByKeyLabelType(String key, String label, int type) {
        return (ProfileRelation) queryOne(QUERY_BY_SOURCE_LABEL_TYPE, new String[]{key, label, String.valueOf(type)}, ENTRY_BUILDER, null);
    }

    public List findByKeyTypeUpTo(String key, int type, int protocol) {
        return queryList(QUERY_BY_SOURCE_TYPE_UP_TO, new String[]{key, String.valueOf(type), String.valueOf(protocol)}, ENTRY_BUILDER);
    }

    public List findByKeyLabelUpTo(String key, String label, int protocol) {
        return queryList(QUERY_BY_SOURCE_LABEL_UP_TO, new String[]{key, label, String.valueOf(protocol)}, ENTRY_BUILDER);
    }

    public ProfileRelation findByKeyName(String key, String name) {
        return (ProfileRelation) queryOne(QUERY_BY_SOURCE_NAME, new String[]{key, name}, ENTRY_BUILDER, null);
    }

    /**
     * The fixed 0 fills the action placeholder, so only relations with a nonzero action and a
     * protocol at most the argument are returned.
     */
    public List findOthersUpTo(String key, int protocol) {
        return queryList(QUERY_OTHER_BY_SOURCE_UP_TO, new String[]{key, String.valueOf(0), String.valueOf(protocol)}, ENTRY_BUILDER);
    }

    public void updateAll(Collection entries) {
        bindAll(entries, new RelationUpdateBinder());
    }

    public void updateDates(Collection entries) throws DBaseException {
        // Passes the relations to the gateway's insertAll with a DateUpdateBinder, whose SQL is
        // the table's insert statement; a database failure surfaces as DBaseException.
        insertAll(entries, new DateUpdateBinder());
    }

    @Override
    protected BaseTable getTable() {
        return TABLE;
    }

    public void insert(ProfileRelation relation) {
        ArrayList entries = new ArrayList();
        entries.add(relation);
        insertAll(entries);
    }

    public void update(ProfileRelation relation) {
        ArrayList entries = new ArrayList();
        entries.add(relation);
        updateAll(entries);
    }

    public int countByKeyTypeUpTo(String key, int type, int protocol) {
        // The anonymous builder reads the single COUNT(*) value from column 0; queryOne receives 0
        // as its last argument, and the boxed result is unboxed to int.
        return ((Integer) queryOne(COUNT_BY_SOURCE_TYPE_UP_TO, new String[]{key, String.valueOf(type), String.valueOf(protocol)}, new IEntryBuilder() {
            @Override
            public Integer build(Cursor cursor, IDbContext dbContext) {
                return cursor.getInt(0);
            }
        }, 0)).intValue();
    }

    public void updateDate(ProfileRelation relation) throws DBaseException {
        // Capacity 1 because the list only carries this relation into the batch path.
        ArrayList entries = new ArrayList(1);
        entries.add(relation);
        updateDates(entries);
    }

    /**
     * Binds the nine relation fields for the table's insert statement and, through setRowId,
     * writes the row id the gateway reports back into the relation.
     */
    private static class DateUpdateBinder extends Binder {
        @Override
        public void bindStatement(Object relation, SQLiteStatement statement) {
            bindValues((ProfileRelation) relation, statement);
        }

        @Override
        public String getSql() {
            return RelationDao.getTable4().getInsertSql();
        }

        @Override
        public void setRowId(Object relation, int id) {
            assignId((ProfileRelation) relation, id);
        }

        /**
         * Every field except id is bound here; the id is assigned afterwards through setRowId.
         */
        public void bindValues(ProfileRelation relation, SQLiteStatement statement) {
            RelationDao.getTable4().userA.bindString(statement, relation.getUserA());
            RelationDao.getTable4().userB.bindString(statement, relation.getUserB());
            RelationDao.getTable4().type.bindInt(statement, relation.getType());
            RelationDao.getTable4().uuid.bindString(statement, relation.getUuid());
            RelationDao.getTable4().date.bindString(statement, relation.getDate());
            RelationDao.getTable4().state.bindInt(statement, relation.getState());
            RelationDao.getTable4().protocol.bindInt(statement, relation.getProt());
            RelationDao.getTable4().data.bindString(statement, relation.getData());
            RelationDao.getTable4().action.bindInt(statement, relation.getAction());
        }

        public void assignId(ProfileRelation relation, int id) {
            relation.setId(id);
        }
    }

    /**
     * Binds the same nine fields for the table's update statement, then the id for its WHERE
     * clause.
     */
    private static class RelationUpdateBinder extends Binder {
        @Override
        public void bindStatement(Object relation, SQLiteStatement statement) {
            bindValues((ProfileRelation) relation, statement);
        }

        @Override
        public String getSql() {
            return RelationDao.getTable4().getUpdateSql();
        }

        public void bindValues(ProfileRelation relation, SQLiteStatement statement) {
            RelationDao.getTable4().userA.bindString(statement, relation.getUserA());
            RelationDao.getTable4().userB.bindString(statement, relation.getUserB());
            RelationDao.getTable4().type.bindInt(statement, relation.getType());
            RelationDao.getTable4().uuid.bindString(statement, relation.getUuid());
            RelationDao.getTable4().date.bindString(statement, relation.getDate());
            RelationDao.getTable4().state.bindInt(statement, relation.getState());
            RelationDao.getTable4().protocol.bindInt(statement, relation.getProt());
            RelationDao.getTable4().data.bindString(statement, relation.getData());
            RelationDao.getTable4().action.bindInt(statement, relation.getAction());
            // SQLiteStatement parameters are 1-based, so binding at the column count targets the
            // last placeholder, which getUpdateSql must reserve for the id condition.
            statement.bindLong(RelationDao.getTable4().getColumnCount(), (long) relation.getId());
        }
    }

    /**
     * Builds a new ProfileRelation per row, reading the id and all nine fields by Column through
     * the AbstractEntryBuilder helpers.
     */
    private static class RelationEntryBuilder extends AbstractEntryBuilder {
        @Override
        public ProfileRelation build(Cursor cursor, IDbContext dbContext) {
            ProfileRelation relation = new ProfileRelation();
            relation.setId(AbstractEntryBuilder.readInt(cursor, RelationDao.getTable4().idColumn));
            relation.setUserA(AbstractEntryBuilder.readString(cursor, RelationDao.getTable4().userA));
            relation.setUserB(AbstractEntryBuilder.readString(cursor, RelationDao.getTable4().userB));
            relation.setType(AbstractEntryBuilder.readInt(cursor, RelationDao.getTable4().type));
            relation.setUuid(AbstractEntryBuilder.readString(cursor, RelationDao.getTable4().uuid));
            relation.setDate(AbstractEntryBuilder.readString(cursor, RelationDao.getTable4().date));
            relation.setState(AbstractEntryBuilder.readInt(cursor, RelationDao.getTable4().state));
            relation.setProt(AbstractEntryBuilder.readInt(cursor, RelationDao.getTable4().protocol));
            relation.setData(AbstractEntryBuilder.readString(cursor, RelationDao.getTable4().data));
            relation.setAction(AbstractEntryBuilder.readInt(cursor, RelationDao.getTable4().action));
            return relation;
        }
    }

    /**
     * Package-level accessor that the nested static classes use to reach the shared TABLE.
     */
    static UserLinkTable getTable4() {
        return TABLE;
    }
}
