/*
 * Reads rows of the TElements table into SimpleEntity objects, with column positions fixed by
 * ElementColumns, where parent_type sits at 12 and tag at 13. The static SQL strings are built
 * once from those columns. Both ElementEntryBuilder and buildEntry route each cursor row through
 * buildElement. getChildren selects the rows under one parent whose type shares a bit with any of
 * the requested element types.
 */
package alive.dao;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.content.AbstractSection;
import app.content.ChatCellLayouts.ElementType;
import app.content.SimpleEntity;

import java.util.List;

public class ElementTable extends EntryDao {
    /**
     * Shared by all instances; every static SQL string and the row reader depend on these column
     * positions.
     */
    private static final ElementColumns COLUMNS = ElementColumns.of("TElements");
    private static final ElementEntryBuilder ENTRY_BUILDER = new ElementEntryBuilder();
    private static final String SELECT_BY_ID_SQL = String.format(
            "SELECT %s FROM %s WHERE _id=?",
            COLUMNS.getColumnList(),
            COLUMNS.getTableName()
    );
    private static final String SELECT_BY_PARENT_SQL = String.format(
            "SELECT %s FROM %s WHERE %s=?",
            COLUMNS,
            COLUMNS.getTableName(),
            COLUMNS.parentId
    );
    private static final String SELECT_CHILDREN_SQL = String.format(
            "SELECT %s FROM %s WHERE parent_id=? AND (type & ? != 0)",
            COLUMNS.getColumnList(),
            COLUMNS.getTableName()
    );
    /**
     * Leaves a (%s) slot after IN for a second format pass, filled for example with a joined id
     * list such as "3,7,9".
     */
    private static final String SELECT_CHILDREN_IN_SQL = String.format(
            "SELECT %s FROM %s WHERE parent_id IN ",
            COLUMNS.getColumnList(),
            COLUMNS.getTableName()
    ) + "(%s) ";

    public ElementTable(UserSessionContext session) {
        super(session);
    }

    static SimpleEntity readElement(Cursor cursor, IDbContext context) {
        return buildElement(cursor, context);
    }

    /**
     * Reads each column by its fixed index, so the query must select the columns in ElementColumns
     * order. The media location comes from the context's path, not from the row.
     */
    private static SimpleEntity buildElement(Cursor cursor, IDbContext context) {
        ElementColumns cols = COLUMNS;
        int globalType = cursor.getInt(cols.globalType.index);
        int id = cursor.getInt(cols.idColumn.index);
        int parentId = cursor.getInt(cols.parentId.index);
        int sortKey = cursor.getInt(cols.sortKey.index);
        int type = cursor.getInt(cols.type.index);
        int state = cursor.getInt(cols.state.index);
        String name = cursor.getString(cols.name.index);
        String parameters = cursor.getString(cols.parameters.index);
        String statistics = cursor.getString(cols.statistics.index);
        String creationDate = cursor.getString(cols.creationDate.index);
        String lastModified = cursor.getString(cols.lastModified.index);
        int version = cursor.getInt(cols.version.index);
        int parentType = cursor.getInt(cols.parentType.index);
        String tag = cursor.getString(cols.tag.index);
        SimpleEntity entity = new SimpleEntity(
                globalType, id, parentId, sortKey, type, state, name, parameters, statistics,
                creationDate, lastModified, version, parentType, tag
        );
        entity.setMediaLocation(context.getPath());
        return entity;
    }

    @Override
    protected AbstractSection buildEntry(Cursor cursor, IDbContext connection) {
        return buildElement(cursor, connection);
    }

    /**
     * ORs the values of the requested types into one mask and selects children whose type shares
     * any bit with it. If the types had values 1 and 4, the mask would be 5, matching a row of
     * type 4 but not a row of type 2. With no types the mask is 0, and no row matches.
     */
    public List getChildren(int sourceId, int parentId, ElementType... childTypes) {
        int typesMask = 0;
        for (ElementType elementType : childTypes) {
            typesMask |= elementType.value;
        }
        // Arguments bind in order: parentId to parent_id, then the mask.
        return queryListWith(
                SELECT_CHILDREN_SQL,
                toStringArray(parentId, typesMask),
                getConnection(sourceId),
                ENTRY_BUILDER
        );
    }

    @Override
    protected BaseTable getTable() {
        return COLUMNS;
    }

    /**
     * Column positions for this table; parent_type occupies index 12 here, which moves tag to 13.
     */
    private static class ElementColumns extends BaseTable {
        public Column globalType = new Column("global_type", 1);
        public Column parentId = new Column("parent_id", 2);
        public Column sortKey = new Column("sort_key", 3);
        public Column type = new Column("type", 4);
        public Column state = new Column("state", 5);
        public Column name = new Column("name", 6);
        public Column parameters = new Column("parameters", 7);
        public Column statistics = new Column("statistics", 8);
        public Column creationDate = new Column("creation_date", 9);
        public Column lastModified = new Column("last_modified", 10);
        public Column version = new Column("version", 11);
        public Column parentType = new Column("parent_type", 12);
        public Column tag = new Column("tag", 13);

        private ElementColumns(String name) {
            super(name);
        }

        static ElementColumns of(String tableName) {
            return create(tableName);
        }

        /**
         * Registers the columns with AbstractTable right after construction, before the instance
         * is returned.
         */
        private static ElementColumns create(String tableName) {
            ElementColumns cs = new ElementColumns(tableName);
            AbstractTable.registerColumns(cs);
            return cs;
        }
    }

    /**
     * Holds no state, so one static instance serves every query.
     */
    private static class ElementEntryBuilder implements IEntryBuilder {
        @Override
        public SimpleEntity build(Cursor cursor, IDbContext context) {
            return readElement(cursor, context);
        }
    }
}
