/*
 * Adds a scaled flag to remote file arguments; setScaled returns this so calls can be chained, and
 * getImageUrl returns the inherited URL.
 */
package com.daltador.alive.common.servers.central.remote_files;

public class RemoteImageArgs extends RemoteFileArgs
{
    private boolean scaled;

    public RemoteImageArgs(final IRemoteFileGetter getter)
    {
        super(getter);
    }

    public
    String getImageUrl() {
        return this.getUrl();
    }

    public boolean isScaled() {
        return scaled;
    }

    public RemoteImageArgs setScaled(final boolean scaled) {
        this.scaled = scaled;
        return this;
    }
}
