/*
 * Advertisement message view that is notified when its remote image changes or when it should show
 * the default image.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public interface IViewMessageAdvertisement extends IViewMessage
{

    @Override
    ImageView getImageView();

    void onImageChanged(RemoteFileArgs args);

	void onImageDefault();
}
