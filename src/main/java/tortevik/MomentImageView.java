/*
 * Moment content view told when its remote image changes or when it falls back to the default.
 */
package tortevik;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public interface MomentImageView extends MomentContentView {

    void onImageChanged(RemoteFileArgs remoteFileArgs);
    void onImageDefault();
}
