/*
 * Callbacks reporting a selected remote file, a dismissal and a change of page index.
 */
package app.ui.views;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public interface RemoteFileListener {

    void onFileSelected(RemoteFileArgs args);

    void onDismissed();

    void onPageChanged(int pageIndex);

}
