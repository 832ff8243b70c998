/*
 * Callback for passing a loaded bitmap back together with the RemoteImageArgs of its request.
 */
package com.daltador.alive.help_classes;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;

public interface MarkerInterface {

    /**
     * The image of the args has been loaded into result.
     */
    void onImageChanged(BitmapDrawable result, RemoteImageArgs args);
}
