package alive.dao;

import com.daltador.alive.common.data_access_layer.providers.Column;

/**
 * Column indexes fix the cursor positions that readers use. Here tag sits at 12 with no
 * parent_type column, so these positions differ from tables that add parent_type.
 */
public abstract class AbstractElementColumns extends BaseTable {
    public final Column globalType = new Column("global_type", 1);
    public final Column parentId = new Column("parent_id", 2);
    public final Column sortKey = new Column("sort_key", 3);
    public final Column type = new Column("type", 4);
    public final Column state = new Column("state", 5);
    public final Column name = new Column("name", 6);
    public final Column parameters = new Column("parameters", 7);
    public final Column statistics = new Column("statistics", 8);
    public final Column creationDate = new Column("creation_date", 9);
    public final Column lastModified = new Column("last_modified", 10);
    public final Column version = new Column("version", 11);
    public final Column tag = new Column("tag", 12);

    protected AbstractElementColumns(String name) {
        super(name);
    }

    protected AbstractElementColumns(String name, String sqlName) {
        super(name, sqlName);
    }
}
