package alive.dao;

import com.daltador.alive.common.data_access_layer.providers.Column;

/**
 * Column indexes fix the cursor positions that readers use. Here tag sits at 12 with no
 * parent_type column, so these positions differ from tables that add parent_type. The fields carry
 * the names their readers use: parent_id holds the owner, "name" the element data and
 * "statistics" its use count.
 */
public abstract class AbstractElementColumns extends BaseTable {
    public final Column globalTypeColumn = new Column("global_type", 1);
    public final Column ownerColumn = new Column("parent_id", 2);
    public final Column sortKeyColumn = new Column("sort_key", 3);
    public final Column typeColumn = new Column("type", 4);
    public final Column stateColumn = new Column("state", 5);
    public final Column dataColumn = new Column("name", 6);
    public final Column parametersColumn = new Column("parameters", 7);
    public final Column useCountColumn = new Column("statistics", 8);
    public final Column creationDateColumn = new Column("creation_date", 9);
    public final Column lastModifiedColumn = new Column("last_modified", 10);
    public final Column versionColumn = new Column("version", 11);
    public final Column tagColumn = new Column("tag", 12);

    protected AbstractElementColumns(String name) {
        super(name);
    }

    protected AbstractElementColumns(String name, String sqlName) {
        super(name, sqlName);
    }
}
