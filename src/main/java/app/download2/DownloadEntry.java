/*
 * Holds the download and install state of one product: a numeric state, byte counters, a JSON file
 * scheme, header bytes and the task future. Changing the state or the product pushes a matching
 * EProductAction and progress onto the product's ProductAction, so listeners see the change. The
 * scheme string is parsed lazily into FileEntry items and cached until setScheme replaces it.
 * getBytesBefore sums those entries up to the current position, and getPriority adds header fields
 * to that sum. The product file and database file are built once from the root or the profile
 * storage plus the product id, then cached.
 */
package app.download2;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.installation.FileEntry;
import com.daltador.alive.common.installation.Header;
import com.daltador.alive.common.installation.IDownloadEntry;
import com.daltador.alive.common.installation.ProductAction;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import product.Product;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEntry implements IDownloadEntry {
    private File productFile;
    private byte[] headerBytes = new byte[0];
    private int state;
    private IProduct product;
    private Future future;
    private int id;
    private volatile int downloadedBytes;
    private volatile int position;
    private String scheme = "";
    private String folderPath = "";
    private List fileEntries;
    private UserSessionContext profile;
    private File root;
    private long lastModified;
    private File databaseFile;
    private volatile int totalSize;

    /**
     * this(file) runs first so root is set. The product must be non-null because setProduct
     * dereferences it. setProduct runs while state is still 0 and pushes NONE; setState then
     * pushes the action for the real state.
     */
    public DownloadEntry(UserSessionContext profile, IProduct product, int state, File file) {
        this(file);
        this.profile = profile;
        setProduct(product);
        setState(state);
    }

    /**
     * Maps a numeric state to the action shown, e.g. 1 gives INSTALLATION and 5 or 6 give WAIT; 2
     * and any unlisted value give NONE.
     */
    private static EProductAction actionForState(int state) {
        switch (state) {
            case 1:
                return EProductAction.INSTALLATION;
            case 3:
                return EProductAction.PAUSE;
            case 4:
                return EProductAction.UNINSTALLING;
            case 5:
            case 6:
                return EProductAction.WAIT;
            default:
                return EProductAction.NONE;
        }
    }

    /**
     * In state 2 the offset is -1; otherwise it is the downloaded byte count, e.g. 4096 bytes
     * downloaded in state 3 reports 4096.
     */
    private int getResumeOffset() {
        return getState() != 2 ? downloadedBytes : -1;
    }

    /**
     * setScheme also drops the cached file entries, so a later getFileEntries parses the empty
     * scheme.
     */
    private void reset() {
        setDownloadedBytes(0);
        setPosition(0);
        setTotalSize(0);
        setFolderPath("");
        setScheme("");
    }

    /**
     * Returns null when the text is not a JSON array, so getFileEntries can return null and
     * callers must check.
     */
    private static List parseScheme(String json) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(json);
            LogHelper.debug2("scheme is parsed");
        } catch (JSONException e) {
            return null;
        }
        return JsonHelper.toList(jsonArray, FileEntry.creator);
    }

    public IProduct getProduct() {
        return product;
    }

    @Override
    public String getSavePath() {
        return scheme;
    }

    public EProductAction getAction2() {
        return actionForState(getState());
    }

    public Future getFuture() {
        return future;
    }

    /**
     * Only a payload of exactly 60 bytes yields a Header; the initial empty array or any other
     * length gives null.
     */
    public Header getHeader() {
        byte[] bytes = getPayload();
        return bytes != null && bytes.length == 60 ? new Header(bytes) : null;
    }

    /**
     * getTotalSize returns downloadedBytes, so this fires when bytes were recorded but the product
     * file is gone from disk, and the download restarts from zero.
     */
    public void resetIfMissing() {
        if (getTotalSize() > 0 && !getProductFile().exists()) {
            reset();
        }
    }


    /**
     * takePendingAction yields null when nothing is queued, and then no notification is sent.
     */
    public void applyPendingAction() {
        ProductAction productAction = getProduct().getAction();
        EProductAction action = productAction.takePendingAction();
        if (action != null) {
            productAction.notifyActionChanged(action);
        }
    }

    public void updateAction() {
        getProduct().getAction().notifyProgressChanged(getResumeOffset(), totalSize);
    }


    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }


    @Override
    public String getTitle() {
        return product.toString();
    }


    public void setHeaderBytes(byte[] headerBytes) {
        this.headerBytes = headerBytes;
    }


    @Override
    public byte[] getPayload() {
        return headerBytes;
    }


    /**
     * With a header, priority is the bytes of entries before position plus header.indexSize plus
     * header.checksum; without a valid header it is 0.
     */
    @Override
    public int getPriority() {
        Header header = getHeader();
        if (header == null)
            return 0;
        return getBytesBefore() + header.indexSize + header.checksum;
    }


    /**
     * Returns the value stored by setLastModified.
     */
    @Override
    public long getTotalBytes() {
        return lastModified;
    }

    /**
     * Built on the first call from the profile storage's database directory and the product id;
     * later calls return the cached file even if the product changes.
     */
    public File getDatabaseFile() {
        if (databaseFile == null) {
            databaseFile = new File(ProgramControllerHelper.getController().getDatabasePath(profile.getStorage().getDatabaseDir().getPath()), getProductId());
        }
        return databaseFile;
    }


    @Override
    public String getUrl() {
        return folderPath;
    }


    /**
     * Returns totalSize, while getTotalSize returns downloadedBytes.
     */
    @Override
    public int getProgress() {
        return totalSize;
    }

    public void setTotalSize(int value) {
        totalSize = value;
    }


    @Override
    public int getTotalSize() {
        return downloadedBytes;
    }


    @Override
    public String getFile() {
        return getProduct().getFile();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getPosition() {
        return position;
    }


    public String getProductId() {
        return getProduct().getProductId();
    }


    @Override
    public int getState() {
        return state;
    }


    public void setDownloadedBytes(int bytes) {
        this.downloadedBytes = bytes;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Only a non-null parse result stays cached, so an unparsable scheme is parsed again on every
     * call.
     */
    public List getFileEntries() {
        if (fileEntries == null) {
            String scheme = getSavePath();
            fileEntries = parseScheme(scheme);
        }
        return fileEntries;
    }

    /**
     * Pushes the action for the current state and the downloaded byte count as progress, then
     * overwrites totalSize with the product size cast to int.
     */
    public void setProduct(IProduct product) {
        this.product = product;
        ProductAction action = product.getAction();
        action.setAction(getAction2());
        action.setProgress(getTotalSize());
        setTotalSize((int) product.getSize());
    }


    /**
     * On malformed JSON the error is logged and the current product stays unchanged.
     */
    public void setProductFromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            setProduct(new Product(object));
        } catch (JSONException ex) {
            LogHelper.error(ex);
        }
    }


    /**
     * Clearing fileEntries forces getFileEntries to parse the new scheme.
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
        fileEntries = null;
    }


    public void setFuture(Future future) {
        this.future = future;
    }


    @Override
    public void setId(int id) {
        this.id = id;
    }


    /**
     * Without a product only the field is stored.
     */
    public void setState(int state) {
        this.state = state;
        if (product != null) {
            EProductAction action = getAction2();
            getProduct().getAction().setAction(action);
        }
    }


    // Sums the sizes of the file entries that come before the current position.
    public int getBytesBefore() {
        int position = getPosition();
        if (position <= 0)
            return 0;

        List<FileEntry> entries = getFileEntries();
        // Returns 0 when the scheme failed to parse or lists fewer entries than position.
        if (entries == null || entries.size() < position)
            return 0;
        int bytes = 0;
        // Sums entries position-1 down to 0, e.g. position 2 with sizes 100, 250, 400 gives 100 +
        // 250 = 350.
        for (int i = position - 1; i >= 0; --i) {
            bytes += entries.get(i).getSize();
        }
        return bytes;

    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public File getProductFile() {
        if (productFile == null) {
            productFile = new File(root, getProductId());
        }
        return productFile;
    }

    /**
     * Sets only root; product and profile stay null, so setProduct must run before any method that
     * reads the product.
     */
    public DownloadEntry(File root) {
        this.root = root;
    }
}
