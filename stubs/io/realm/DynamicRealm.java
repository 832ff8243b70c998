// Stand-in for Realm (io.realm), whose native core does not load on the JVM: a small in-memory
// replacement. Each configuration (file name) has its own store that keeps, for the life of the
// process, the objects the code creates or copies in, and answers queries over their fields.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
