/*
 * Loads override rows from the TOverriders table and turns them into app objects. EntryDao drives
 * the queries, and each cursor row goes through buildOverride, which copies thirteen columns by
 * position into an IndexedEntity. A PresetTypeBuilder then converts that entity into a profile or
 * preset object. OverrideTable fixes the column names and positions that both the SQL text and
 * buildOverride depend on, so the SELECT strings are built from it once, at class load.
 */
package alive.dao;

import android.database.Cursor;

import app.builder.PresetTypeBuilder;
import app.content.ChatCellLayouts;
import app.content.IndexedEntity;
import app.content.PresetProfile;
import app.content.ProfileSettings;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

public class OverrideDao extends EntryDao {
    
    private static final OverrideTable TABLE = OverrideTable.create("TOverriders");
    
    /**
     * Enum ordinals rendered as strings for binding as SQL arguments; they follow the enum
     * declaration order, so reordering either enum changes the stored values they match.
     */
    private static final String OVERRIDE_PRESET_TYPE = String.valueOf(ChatCellLayouts.OverrideType.OVERRIDE_PRESET.ordinal());
    private static final String PRESET_PROFILE_TYPE = String.valueOf(ChatCellLayouts.PresetKind.PRESET_PROFILE.ordinal());

    private static final String SELECT_BY_ID_QUERY = String.format("SELECT %s FROM %s WHERE _id=?", TABLE.getColumnList(), TABLE.getTableName());
    
    private static final String SELECT_BY_PARENT_QUERY = String.format("SELECT %s FROM %s WHERE parent_id=?", TABLE.getColumnList(), TABLE.getTableName());
    
    /**
     * The inner query takes one object_id from TPresetsLinks matching key, type and object type,
     * and the outer query returns at most that single override row.
     */
    private static final String SELECT_BY_PRESET_LINK_QUERY = String.format("SELECT %s FROM %s WHERE _id=(SELECT object_id FROM TPresetsLinks WHERE key_id=? AND type=? AND object_type=? LIMIT 1) LIMIT 1", TABLE.getColumnList(), TABLE.getTableName());
    /**
     * The type filter is written into the SQL text as the PRESET_PROFILE ordinal, not as a
     * placeholder.
     */
    private static final String SELECT_BY_TYPE_QUERY = String.format("SELECT %s FROM %s WHERE %s=%s", TABLE.getColumnList(), TABLE.getTableName(), TABLE.type, String.valueOf(ChatCellLayouts.PresetKind.PRESET_PROFILE.ordinal()));

    /**
     * Created once and shared by every OverrideDao instance.
     */
    private static final OverrideEntryBuilder ENTRY_BUILDER = new OverrideEntryBuilder();

    public OverrideDao(UserSessionContext session) {
        super(session);
    }

    @Override
    protected BaseTable getTable() {
        return TABLE;
    }

    @Override
    protected IndexedEntity buildEntry(Cursor cursor, IDbContext dbContext) {
        return buildOverride(cursor, dbContext);
    }

    /**
     * Static entry point so the static nested builders can produce the IndexedEntity without an
     * OverrideDao instance.
     */
    static IndexedEntity buildEntry2(Cursor cursor, IDbContext dbContext) {
        return buildOverride(cursor, dbContext);
    }

    /**
     * Each value is read at its Column index, so the SELECT column list must yield columns in the
     * positions OverrideTable assigns; the id comes from the inherited idColumn.
     */
    private static IndexedEntity buildOverride(Cursor cursor, IDbContext dbContext) {
        return new IndexedEntity(cursor.getInt(TABLE.globalType.index), cursor.getInt(TABLE.idColumn.index), cursor.getInt(TABLE.parentId.index), cursor.getInt(TABLE.sortKey.index), cursor.getInt(TABLE.type.index), cursor.getInt(TABLE.state.index), cursor.getString(TABLE.name.index), cursor.getString(TABLE.parameters.index), cursor.getString(TABLE.statistics.index), cursor.getString(TABLE.creationDate.index), cursor.getString(TABLE.lastModified.index), cursor.getInt(TABLE.version.index), cursor.getString(TABLE.tag.index));
    }

    /**
     * Each call builds a fresh PresetEntryBuilder, so rows are mapped to PresetProfile objects.
     */
    public List findByType(int type) {
        return queryEntries(SELECT_BY_TYPE_QUERY, type, new PresetEntryBuilder());
    }

    private static class PresetEntryBuilder implements IEntryBuilder {
        
        private final PresetTypeBuilder converter = new PresetTypeBuilder();

        @Override
        public PresetProfile build(Cursor cursor, IDbContext dbContext) {
            // The cast throws ClassCastException if the converter's result is not a PresetProfile.
            return (PresetProfile) this.converter.build(OverrideDao.buildEntry2(cursor, dbContext));
        }
    }

    private static class OverrideEntryBuilder implements IEntryBuilder {
        private final PresetTypeBuilder converter = new PresetTypeBuilder();

        @Override
        public ProfileSettings build(Cursor cursor, IDbContext dbContext) {
            return this.converter.build(OverrideDao.buildEntry2(cursor, dbContext));
        }
    }

    private static class OverrideTable extends BaseTable {
        
        /**
         * Positions 1 to 12 are the cursor indexes buildOverride reads, so renumbering a column
         * here changes which value lands in each IndexedEntity field.
         */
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
        public Column tag = new Column("tag", 12);

        static OverrideTable create(String name) {
            return createAndRegister(name);
        }

        /**
         * Columns are registered only after the constructor returns, when the field initializers
         * have created every Column object.
         */
        private static OverrideTable createAndRegister(String name) {
            OverrideTable table = new OverrideTable(name);
            AbstractTable.registerColumns(table);
            return table;
        }

        private OverrideTable(String name) {
            super(name);
        }
    }
}
