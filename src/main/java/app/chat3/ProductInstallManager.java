/*
 * Tracks one DownloadEntry per product id and runs install, uninstall and pause work for them. The
 * constructor loads pending entries from the queue table on a shared fixed executor, and every
 * public synchronized method waits on that load through awaitLoad before touching the map. Install
 * and uninstall either create a new entry or resume a paused one (state 3), store it, submit its
 * task through startEntryTask and broadcast a change. Each started entry also starts a periodic
 * flush on a private single-thread scheduler, which prunes finished entries, hands the rest to the
 * queue table and the task queue, and stops itself when nothing is kept.
 */
package app.chat3;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.core.ExecutorPools;
import app.download2.DownloadEntry;
import app.download2.FileRequest;
import app.download2.ItemCleanupTask;
import app.download2.ProductRemover;
import app.download2.TaskQueue;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.IFileRequestArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.installation.FileRequestRemote;
import com.daltador.alive.installation.ProductInstaller;
import data.store.QueueTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ProductInstallManager {
    /**
     * Single thread, so flush runs never overlap one another; it carries only the flush schedule.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Non-null while the periodic flush is scheduled; startFlushing and stopFlushing use it as the
     * on/off flag.
     */
    private ScheduledFuture flushFuture;
    /**
     * Pending result of loadPending; awaitLoad clears it once the load has reported true.
     */
    private Future loadFuture;
    private TaskQueue taskQueue;
    private UserSessionContext session;
    private QueueTable queueTable;
    /**
     * Product id to entry; loadPending fills it on the loader thread, and the public methods wait
     * for that through awaitLoad.
     */
    private final Map entries = new HashMap();
    /**
     * Bound to the main looper, so the task queue it posts runs on the main thread.
     */
    private android.os.Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProductInstallManager(UserSessionContext session) {
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.taskQueue = new TaskQueue();
        this.session = session;
        this.queueTable = session.getProfileServices().getTallyStoreForUser();
        // The load runs off the caller's thread; callers of the public methods block until it
        // finishes.
        this.loadFuture = ExecutorPools.getFixedExecutor().submit(new Callable() {
            @Override
            public Boolean call() {
                return ProductInstallManager.this.loadPending();
            }
        });
    }

    /**
     * Returns false when the product already has an entry that is not paused, so running work is
     * never restarted; a paused entry is resumed as an install even if it was paused during an
     * uninstall.
     */
    public synchronized boolean install(IProduct product, boolean addToHistory) {
        awaitLoad();
        DownloadEntry entry = (DownloadEntry) this.entries.get(product.getProductId());
        if (entry == null) {
            return installNew(product, addToHistory);
        }
        if (entry.getState() != 3) {
            return false;
        }
        return resumeInstall(product);
    }

    private boolean installNew(IProduct product, boolean addToHistory) {
        DownloadEntry entry;
        DBaseException e;
        try {
            // If the entry cannot be built, nothing is stored or broadcast and false is returned.
            entry = new DownloadEntry(this.session, product, 6, this.session.getStorage().getMediaLibraryDir());
        } catch (Exception unused) {
            return false;
        }
        boolean started = true;
        try {
            // The row is inserted before startEntryTask, so the entry enters the map only once it
            // is stored; only DBaseException is caught here, and other exceptions from these steps
            // reach the caller.
            this.queueTable.insert(entry);
            startEntryTask(entry);
            notifyProductChanged(product);
            if (addToHistory) {
                this.session.getProductManager().getHistory().add(product);
            }
            startFlushing();
        } catch (DBaseException e2) {
            started = false;
            e = e2;
            LogHelper.error("INSTALLATION PRODUCT", e);
            return started;
        }
        return started;
    }

    private boolean resumeInstall(IProduct product) {
        Exception e;
        boolean started = true;
        try {
            DownloadEntry downloadEntry = (DownloadEntry) this.entries.get(product.getProductId());
            // State 6 is set before startEntryTask so the installer is submitted for this same
            // entry object, which is already in the map.
            downloadEntry.setState(6);
            this.queueTable.deleteOne(downloadEntry);
            startEntryTask(downloadEntry);
            notifyProductChanged(product);
            startFlushing();
        } catch (Exception e2) {
            started = false;
            e = e2;
            LogHelper.error("INSTALLATION PRODUCT", e);
            return started;
        }
        return started;
    }

    public synchronized boolean uninstall(IProduct product) {
        awaitLoad();
        DownloadEntry entry = (DownloadEntry) this.entries.get(product.getProductId());
        if (entry == null) {
            return uninstallNew(product);
        }
        // Only a paused entry (state 3) can be switched to uninstall; any other existing entry
        // makes this return false.
        if (entry.getState() == 3) {
            return resumeUninstall(product);
        }
        return false;
    }

    private boolean uninstallNew(IProduct product) {
        DownloadEntry entry = null;
        // Product data is removed first; if removal reports failure, no entry is created and false
        // is returned.
        if (new ProductRemover(product).deleteProductData(this.session)) {
            try {
                entry = new DownloadEntry(this.session, product, 5, this.session.getStorage().getMediaLibraryDir());
            } catch (Exception e) {
                LogHelper.error(e);
                return false;
            }
            // The size is narrowed to int, and downloaded bytes is set to -1 for the uninstall
            // entry, the same value resumeUninstall sets.
            int size = (int) product.getSize();
            entry.setDownloadedBytes(-1);
            entry.setTotalSize(size);
            try {
                this.queueTable.insert(entry);
                startEntryTask(entry);
                notifyProductChanged(product);
                startFlushing();
                return true;
            } catch (DBaseException e2) {
                LogHelper.error("UNINSTALLING PRODUCT", e2);
            }
        }
        return false;
    }

    private boolean resumeUninstall(IProduct product) {
        try {
            DownloadEntry downloadEntry = (DownloadEntry) this.entries.get(product.getProductId());
            // State 5 routes the entry to ItemCleanupTask in startEntryTask; here any exception,
            // not only DBaseException, turns into false.
            downloadEntry.setState(5);
            downloadEntry.setDownloadedBytes(-1);
            this.queueTable.deleteOne(downloadEntry);
            startEntryTask(downloadEntry);
            notifyProductChanged(product);
            startFlushing();
            return true;
        } catch (Exception e) {
            LogHelper.error("UNINSTALLING PRODUCT", e);
            return false;
        }
    }

    /**
     * Returns a new list, so callers may change it without touching the map.
     */
    public synchronized List getProducts() {
        List arrayList;
        awaitLoad();
        arrayList = new ArrayList();
        for (DownloadEntry downloadEntry : (Collection<DownloadEntry>) this.entries.values()) {
            arrayList.add(downloadEntry.getProduct());
        }
        // Largest products first
        Collections.sort(arrayList, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                return compareBySize((IProduct) first, (IProduct) second);
            }

            public int compareBySize(IProduct first, IProduct second) {
                // Sorts in descending order: for sizes 10 and 30, compare(10, 30) gives 30 - 10 =
                // 20, so the 30 product comes first.
                return (int) (second.getSize() - first.getSize());
            }
        });
        return arrayList;
    }

    /**
     * Clears the map and restarts a task for each pending row, starting the flush only when there
     * was at least one. It returns true even after an exception, so awaitLoad then lets waiters
     * through with whatever was loaded.
     */
    private boolean loadPending() {
        this.entries.clear();
        try {
            List<DownloadEntry> queryPending = this.queueTable.queryPending();
            for (DownloadEntry downloadEntry : queryPending) {
                startEntryTask(downloadEntry);
            }
            if (queryPending.size() > 0) {
                startFlushing();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }

    /**
     * The entry is mapped whatever its state; in any other state, such as 3, no task is submitted
     * and setFuture is not called.
     */
    private void startEntryTask(DownloadEntry downloadEntry) {
        Runnable itemCleanupTask;
        this.entries.put(downloadEntry.getProductId(), downloadEntry);
        int state = downloadEntry.getState();
        // States 1 and 6 run the installer, states 4 and 5 run the cleanup task
        if (state == 1 || state == 6) {
            itemCleanupTask = new ProductInstaller(downloadEntry, this, this.session);
        } else if (state == 4 || state == 5) {
            itemCleanupTask = new ItemCleanupTask(downloadEntry, this.session);
        } else {
            itemCleanupTask = null;
        }
        if (itemCleanupTask != null) {
            // The future is kept on the entry so pauseEntry can cancel it later.
            downloadEntry.setFuture(ExecutorPools.getFixedExecutor().submit(itemCleanupTask));
        }
    }

    /**
     * Returns false for an unknown product.
     */
    public synchronized boolean pause(IProduct product) {
        awaitLoad();
        return pauseEntry((DownloadEntry) this.entries.get(product.getProductId()));
    }

    /**
     * Pauses every entry that has a future; the individual results are ignored.
     */
    public synchronized void pauseAll() {
        awaitLoad();
        for (DownloadEntry downloadEntry : (Collection<DownloadEntry>) this.entries.values()) {
            pauseEntry(downloadEntry);
        }
    }

    // Waits for the startup load so the map is not touched from two threads at once.
    private void awaitLoad() {
        // If get fails, loadFuture stays set and the next call waits on it again; after a normal
        // finish it is cleared, so later calls return at once.
        if (this.loadFuture != null) {
            try {
                if (((Boolean) this.loadFuture.get()).booleanValue()) {
                    this.loadFuture = null;
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * Queues the entry on the task queue and runs that queue on the main thread after 10 ms.
     */
    public void addTask(DownloadEntry downloadEntry) {
        this.taskQueue.addTask(downloadEntry);
        this.mainHandler.postDelayed(this.taskQueue, 10L);
    }

    // Drops finished entries, stores the rest and stops polling once nothing is left
    private synchronized void flush() {
        // Works on a copy so entries can be removed from the map inside the loop.
        ArrayList allEntries = new ArrayList(this.entries.values());
        ArrayList keptEntries = new ArrayList(allEntries.size());
        if (allEntries.size() > 0) {
            for (DownloadEntry downloadEntry : (List<DownloadEntry>) allEntries) {
                EProductAction action = downloadEntry.getAction2();
                // Example: with A at NONE, B at PAUSE and C at any other action, A leaves the map
                // and is broadcast, B stays in the map, and the kept list is A and C.
                if (action == EProductAction.NONE) {
                    this.entries.remove(downloadEntry.getProductId());
                    notifyProductChanged(downloadEntry.getProduct());
                }
                if (action != EProductAction.PAUSE) {
                    keptEntries.add(downloadEntry);
                }
            }
            try {
                this.queueTable.deleteAll(keptEntries);
            } catch (Exception e) {
                LogHelper.error(e);
            }
            // The kept list is handed to the task queue, which is then posted to run on the main
            // thread.
            this.taskQueue.setTasks(keptEntries);
            scheduleTaskQueue();
        }
        // The flush stops when no entry was kept, such as with an empty map or with every entry at
        // PAUSE; only startFlushing schedules it again.
        if (keptEntries.isEmpty()) {
            stopFlushing();
        }
    }

    public IFileRequest createRequest(IFileRequestArgs args) {
        FileRequest iFileRequest = new FileRequest(args);
        // A file already available locally is served by FileRequest; otherwise a FileRequestRemote
        // for this session is returned.
        if (iFileRequest.isFileAvailable()) {
            return iFileRequest;
        }
        return new FileRequestRemote(args, getSession());
    }

    private boolean pauseEntry(DownloadEntry downloadEntry) {
        if (downloadEntry == null) {
            return false;
        }
        Future future = downloadEntry.getFuture();
        // An entry with no submitted task cannot be paused and yields false.
        if (future == null) {
            return false;
        }
        try {
            // State 3 is set and the entry is passed to deleteOne before the cancel; cancel(true)
            // interrupts the task if it is running.
            downloadEntry.setState(3);
            this.queueTable.deleteOne(downloadEntry);
            future.cancel(true);
            return true;
        } catch (Exception e) {
            LogHelper.error("PAUSE PRODUCT", e);
            return false;
        }
    }

    private void startFlushing() {
        // The null check keeps a single schedule; the first flush runs 500 ms after this call and
        // each later one 1000 ms after the previous run ends.
        if (this.flushFuture == null) {
            this.flushFuture = this.scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    ProductInstallManager.this.flush();
                }
            }, 500L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    private void stopFlushing() {
        ScheduledFuture scheduledFuture = this.flushFuture;
        if (scheduledFuture != null) {
            // Since flush itself calls this, cancel(false) lets that run finish; clearing the
            // field allows startFlushing to schedule again.
            scheduledFuture.cancel(false);
            this.flushFuture = null;
        }
    }

    private UserSessionContext getSession() {
        return this.session;
    }

    private static Intent buildInstallationIntent(IProduct product) {
        Intent intent = new Intent();
        intent.setAction("ProductInstallation");
        // The product id is sent under both the Id and the What extras.
        intent.putExtra("Id", product.getProductId());
        intent.putExtra("What", product.getProductId());
        return intent;
    }

    private void notifyProductChanged(IProduct product) {
        // A local broadcast, so only receivers registered in this app process get it.
        LocalBroadcastManager.getInstance(ContextHelper.getContext()).sendBroadcast(buildInstallationIntent(product));
    }

    private void scheduleTaskQueue() {
        // The same 10 ms main-thread post that addTask makes.
        this.mainHandler.postDelayed(this.taskQueue, 10L);
    }
}
