/*
 * Contract for a download item that joins the IEntry and IFileRequestArgs contracts and adds
 * accessors for where the item is saved, its data and how far it has progressed.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface IDownloadEntry extends IEntry, IFileRequestArgs {

    public String getSavePath();
    public String getTitle();
    public byte[] getPayload();
    public long getTotalBytes();
    @Override
    public String getUrl();
    public void setId(int id);
    public int getProgress();
    public int getTotalSize();
    public int getPosition();
    public int getState();
}
