/*
 * Keeps the current product list in an atomically swapped snapshot, loads it on a background pool
 * by merging local and remote products, and orders it into pending, installed and other groups.
 * loadProducts serves the cached list unless it is empty or a reload is forced; a reload task
 * swaps in its snapshot only if no one changed it meanwhile, then calls back. A local broadcast
 * receiver registered in the constructor re-sorts the held snapshot on each product broadcast and
 * pushes it to added listeners until unregister removes it.
 */
package app.listing;

import android.os.AsyncTask;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.models.ModelProduct;
import com.daltador.alive.servers.receivers.ReceiverProduct;

import alive.dao.ProductDao;

import app.core.ExecutorPools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ProductManager extends BaseServiceHolder {
    private Comparator sizeComparator;
    private Comparator sortKeyComparator;
    private Set listeners;
    private AtomicReference snapshot;
    private ReceiverProduct productReceiver;
    // Products the user installed in this session, oldest first; installs run on pool threads.
    private final List history = Collections.synchronizedList(new ArrayList());

    public ProductManager(UserSessionContext account) {
        super(account);
        // Larger size first: compare returns right size minus left, so sizes 10 and 30 give 20 and
        // the size-30 product sorts ahead.
        this.sizeComparator = new Comparator() {
            public int compareBySize(ModelProduct left, ModelProduct right) {
                return (int) (right.getSize() - left.getSize());
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareBySize((ModelProduct) o1, (ModelProduct) o2);
            }
        };
        // Ascending sort key: keys 2 and 5 give -3, so key 2 comes first.
        this.sortKeyComparator = new Comparator() {
            public int compareBySortKey(ModelProduct left, ModelProduct right) {
                return left.getSortKey() - right.getSortKey();
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareBySortKey((ModelProduct) o1, (ModelProduct) o2);
            }
        };
        this.listeners = new HashSet();
        // Starts at the shared EMPTY snapshot, so the first loadProducts always starts a reload.
        this.snapshot = new AtomicReference(ProductSnapshot.EMPTY);
        this.productReceiver = new ReceiverProduct() {
            @Override
            public void onProductIdReceived(String productId) {
                // Re-sorts the products already held, without reloading or reading the received
                // id, stores the result and pushes it to every added listener.
                ProductManager.ProductSnapshot current = sortProducts(
                        ((ProductManager.ProductSnapshot) snapshot.get()).getProducts());

                snapshot.set(current);
                ProductManager.this.notifyListeners(current.getProducts());
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ProgramControllerHelper.getController())
                .registerReceiver(this.productReceiver, ReceiverProduct.getIntentFilter());
    }

    /**
     * Each entry is cast to NoOpListCallback; addListener only accepts that type.
     */
    private void notifyListeners(List products) {
        for (Object object : this.listeners) {
            NoOpListCallback listener = (NoOpListCallback) object;
            listener.onLoaded(products);
        }
    }

    /**
     * Builds a new snapshot from three groups in order. NONE goes to others; INSTALLED goes to
     * installed only with a local id above 0, else to others; any other action counts as pending.
     */
    private ProductSnapshot sortProducts(List products) {
        // Sorting
        List result = new ArrayList(products.size());
        List listPending = new ArrayList();
        List listInstalled = new ArrayList();
        List listOthers = new ArrayList();

        for (Object item : products) {
            ModelProduct product = (ModelProduct) item;
            EProductAction action = product.getAction();

            if (action == EProductAction.NONE || action == EProductAction.INSTALLED) {
                if (action == EProductAction.INSTALLED && product.getLocalId() > 0) {
                    listInstalled.add(product);
                } else {
                    listOthers.add(product);
                }
            } else {
                listPending.add(product);
            }
        }

        Collections.sort(listPending, this.sizeComparator);
        Collections.sort(listInstalled, this.sizeComparator);
        Collections.sort(listOthers, this.sortKeyComparator);
        // The stored pending count is the size of the leading group: 2 pending, 3 installed and 4
        // others give 9 items with pending count 2.
        result.addAll(listPending);
        result.addAll(listInstalled);
        result.addAll(listOthers);
        return new ProductSnapshot(result, listPending.size());
    }

    /**
     * With a non-empty cached list and no forced reload, the listener gets it at once on the
     * calling thread; otherwise it is called only if the reload's snapshot is accepted. Added
     * listeners are not told on either path.
     */
    public void loadProducts(NoOpListCallback listener, boolean forceReload) {
        ProductSnapshot current = (ProductSnapshot) this.snapshot.get();
        List products = current.getProducts();

        if (!products.isEmpty() && !forceReload) {
            sortProducts(products);
            listener.onLoaded(products);
        } else {
            ProductManager.ProductReloadTask task = new ProductManager.ProductReloadTask(this, current,
                    listener);
            // The single Integer becomes the status passed to loadRemoteProducts.
            task.executeOnExecutor(ExecutorPools.poolExecutor, new Integer[]{3});
        }
    }

    public List getHistory() {
        return this.history;
    }

    /**
     * A HashSet, so adding the same listener twice keeps one entry.
     */
    public void addListener(NoOpListCallback listener) {
        this.listeners.add(listener);
    }

    public void removeListener(NoOpListCallback listener) {
        this.listeners.remove(listener);
    }

    public void unregister() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ContextHelper.getContext()).unregisterReceiver(this.productReceiver);
    }

    /**
     * Installs a fresh reference holding EMPTY, so the next loadProducts reloads.
     */
    public void reset() {
        this.snapshot = new AtomicReference(ProductSnapshot.EMPTY);
    }

    /**
     * Pairs a product list with the size of its pending group, keeping the list it is given.
     */
    static class ProductSnapshot {
        public static final ProductSnapshot EMPTY = new ProductSnapshot(new ArrayList<ModelProduct>(), 0);
        private final List products;
        private final int pendingCount;

        public ProductSnapshot(List products, int pendingCount) {
            this.products = products;
            this.pendingCount = pendingCount;
        }

        public List getProducts() {
            return this.products;
        }
    }

    class ProductReloadTask extends ProductLoadTask {
        final ProductManager manager;
        final ProductManager.ProductSnapshot snapshot;
        final NoOpListCallback callback;

        ProductReloadTask(ProductManager productManager,
                          ProductManager.ProductSnapshot productSnapshot, NoOpListCallback noOpListCallback) {
            super();
            this.manager = productManager;
            this.snapshot = productSnapshot;
            this.callback = noOpListCallback;
        }

        protected void deliverSnapshot(ProductManager.ProductSnapshot result) {
            super.onPostExecute(result);

            // Swaps in the result only if the manager still holds the snapshot this task started
            // from. E.g. two reloads start from S: the first to finish sets R1 and calls back; the
            // second finds R1, drops its result and never calls back. A broadcast re-sort in
            // between also makes the swap fail.
            if (manager.snapshot.compareAndSet(snapshot, result)) {
                callback.onLoaded(result.getProducts());
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverSnapshot((ProductManager.ProductSnapshot) result);
        }
    }

    /**
     * Background load run by reload tasks: merges local and remote products and orders them with
     * the enclosing manager's sortProducts.
     */
    abstract class ProductLoadTask extends AsyncTask {
        protected ProductManager.ProductSnapshot loadInBackground(Integer... downloadStatus) {
            ProductManager.ProductSnapshot result;

            try {
                int status = downloadStatus[0];
                ProductDao dao = getEnvironment().getProfileServices().getPhotoStore();
                List localItems = getEnvironment().getProductInstaller().getProducts();
                // Stored products are appended after the installer's, so installer entries come
                // first and win on duplicate ids.
                localItems.addAll(dao.getAll());

                List map = new ArrayList();
                Set registered = new HashSet();

                for (Object item : localItems) {
                    IProduct product = (IProduct) item;

                    // Set.add is false for an id already seen, so only the first product per id is
                    // wrapped.
                    if (registered.add(product.getProductId())) {
                        map.add(new ModelProduct(getEnvironment(), product));
                    }
                }

                List remoteItems = getEnvironment().getProfileServices().getPhotoStore().loadRemoteProducts(status);

                for (Object item : remoteItems) {
                    IProduct product = (IProduct)item;

                    // A remote product is skipped only when a local product had its id; remote ids
                    // are not added to the set.
                    if (!registered.contains(product.getProductId())) {
                        map.add(new ModelProduct(getEnvironment(), product));
                    }
                }

                result = sortProducts(map);
            } catch (Exception ex) {
                result = ProductSnapshot.EMPTY;
                LogHelper.error(ex);
            }

            return result;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadInBackground((Integer[]) params);
        }
    }
}
