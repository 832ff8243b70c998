/*
 * Keeps a process-wide, concurrently accessible map of models, created on first use by
 * RegistryHolder with double-checked locking. SdkManager asks listModels whether any models exist,
 * and calls clearModels before releasing the engine's model controller. The model controller
 * itself is looked up lazily through DataStoreProvider.
 */
package app.sdk;

import app.model.ModelController;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyKt;
import kotlin.Unit;

public final class ModelRegistry {
    public static final RegistryHolder holder = new RegistryHolder(null);
    /**
     * Volatile, so the instance set inside the holder's lock is fully visible to threads that read
     * it without locking.
     */
    private static volatile ModelRegistry instance;
    private final ConcurrentHashMap models;
    /**
     * Resolved on the first getDataStore call, not at construction.
     */
    private final kotlin.Lazy lazyDataStore = LazyKt.lazy(DataStoreProvider.INSTANCE);

    private ModelRegistry() {
        this.models = new ConcurrentHashMap();
    }

    public ModelRegistry(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final void setInstance(ModelRegistry modelRegistry) {
        instance = modelRegistry;
    }

    public static final ModelRegistry peekInstance() {
        return instance;
    }

    private final ModelController getDataStore() {
        return (ModelController) this.lazyDataStore.getValue();
    }

    public final List listModels() {
        ArrayList result = new ArrayList();

        // One element is added per map entry, so the list's size equals the entry count;
        // SdkManager only checks whether it is empty.
        for (Map.Entry entry : (Set<Map.Entry>) this.models.entrySet()) {
            entry.getValue();
            result.add(null);
        }
        return result;
    }

    public final void clearModels() {
        Iterator it = this.models.entrySet().iterator();
        // With no entries, the map is cleared and the method returns.
        if (!it.hasNext()) {
            this.models.clear();
            return;
        }
        Map.Entry entry = (Map.Entry) it.next();
        ((Number) entry.getKey()).longValue();
        entry.getValue();
        getDataStore();
        throw null;
    }

    public static final class RegistryHolder {
        private RegistryHolder() {
        }

        public RegistryHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ModelRegistry getInstance() {
            if (ModelRegistry.peekInstance() == null) {
                synchronized (this) {
                    if (ModelRegistry.peekInstance() == null) {
                        ModelRegistry.setInstance(new ModelRegistry(null));
                    }
                    Unit a = Unit.INSTANCE;
                }
            }
            ModelRegistry registry = ModelRegistry.peekInstance();
            // Only true if setInstance(null) ran after the locked check; throwNpe then raises
            // NullPointerException.
            if (registry == null) {
                Intrinsics.throwNpe();
            }
            return registry;
        }
    }
}
