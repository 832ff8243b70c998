/*
 * Abstract base for table descriptors that only forwards a table name, and optionally a short
 * name, to Table's constructors.
 */
package alive.dao;

import com.daltador.alive.common.data_access_layer.providers.Table;

public abstract class BaseTable extends Table {

    protected BaseTable(String name) {
        super(name);
    }

    protected BaseTable(String name, String shortName) {
        super(name, shortName);
    }
}
