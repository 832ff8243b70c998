/*
 * Fetches a URL into the StoragePaths.getVarInfoDbDir directory, optionally under a fixed file
 * name. After preparing, it records the file's checksum in AppConfig through setStLong.
 */
package remote.files;

import android.text.TextUtils;

import app.core2.AppConfig;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.StoragePaths;

import java.io.File;

public class CacheDirFileGetter extends RemoteFileGetter {
    private String name;

    public CacheDirFileGetter(String url, String name) {
        super(url, new File(StoragePaths.getVarInfoDbDir()));
        this.name = name;
    }

    @Override
    public void prepare() {
        super.prepare();
        try {
            File file = getFile();
            if (file != null && file.exists()) {
                // Only an existing file is checksummed. Any failure is logged and prepare still
                // returns normally.
                AppConfig.getInstance().setStLong(DetailsPanel.computeChecksum(file));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public File getFile() {
        // An empty or null name leaves the file naming to RemoteFileGetter.
        if (TextUtils.isEmpty(this.name)) {
            return super.getFile();
        }
        return new File(getDirectory(), this.name);
    }
}
