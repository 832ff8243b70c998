/*
 * Adds nothing to RemoteFileGetter and passes the URL and target file straight to it.
 */
package remote.files;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;

import java.io.File;

public class RemoteFileDownloader extends RemoteFileGetter {
    public RemoteFileDownloader(String url, File file) {
        super(url, file);
    }
}
