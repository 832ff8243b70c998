package remote;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;

import java.io.File;

/**
 * Fetches a remote file into the directory given, under a name made from its URL.
 */
public class DirFileGetter extends RemoteFileGetter {

    public DirFileGetter(String url, File dir) {
        super(url, dir);
    }
}
