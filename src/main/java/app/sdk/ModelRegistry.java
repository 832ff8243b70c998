package app.sdk;

import app.model.ModelController;

import fk.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import wj.g_2;
import wj.n_2;

/**
 * Model entries keyed by a numeric id, shared across threads.
 */
public final class ModelRegistry {
    public static final RegistryHolder holder = new RegistryHolder(null);
    /**
     * volatile for the double-checked creation in RegistryHolder.
     */
    private static volatile ModelRegistry instance;
    private final ConcurrentHashMap models;
    private final wj.f_2 dataStore$delegate = g_2.a(DataStoreProvider.INSTANCE);

    private ModelRegistry() {
        this.models = new ConcurrentHashMap();
    }

    public ModelRegistry(fk.g_2 marker) {
        this();
    }

    public static final void setInstance(ModelRegistry modelRegistry) {
        instance = modelRegistry;
    }

    public static final ModelRegistry peekInstance() {
        return instance;
    }

    private final ModelController getDataStore() {
        return (ModelController) this.dataStore$delegate.getValue();
    }

    public final List listModels() {
        // Returns one element per stored model. SdkManager's reset only checks whether the list is
        // empty.
        ArrayList arrayList = new ArrayList();

        for (Map.Entry entry : (Set<Map.Entry>) this.models.entrySet()) {
            android.support.v4.media.a_2.a(entry.getValue());
            arrayList.add(null);
        }
        return arrayList;
    }

    public final void clearModels() {
        Iterator it = this.models.entrySet().iterator();
        // With no entries, it clears the map and returns.
        if (!it.hasNext()) {
            this.models.clear();
            return;
        }
        Map.Entry entry = (Map.Entry) it.next();
        ((Number) entry.getKey()).longValue();
        android.support.v4.media.a_2.a(entry.getValue());
        getDataStore();
        throw null;
    }

    public static final class RegistryHolder {
        private RegistryHolder() {
        }

        public RegistryHolder(fk.g_2 marker) {
            this();
        }

        public final ModelRegistry getInstance() {
            // Same double-checked creation as the other holders.
            if (ModelRegistry.peekInstance() == null) {
                synchronized (this) {
                    if (ModelRegistry.peekInstance() == null) {
                        ModelRegistry.setInstance(new ModelRegistry(null));
                    }
                    n_2 a = n_2.a;
                }
            }
            ModelRegistry peekInstance = ModelRegistry.peekInstance();
            if (peekInstance == null) {
                j_2.q();
            }
            return peekInstance;
        }
    }
}
