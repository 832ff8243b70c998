/*
 * Bundles a remote file's URL, optional width and height, and the getter that maps the URL to a
 * local file, and saves downloaded data to that file. The local File is asked of the getter on
 * first use and then cached, and saveStream writes through the shared FileWriter.
 */
package com.daltador.alive.common.servers.central.remote_files;

import java.io.File;
import java.io.InputStream;

public class RemoteFileArgs
{
    /**
     * Width and height stay -1 until a setter runs.
     */
    private int width = -1;
    private int height = -1;
    private String url;

    private IRemoteFileGetter getter;
    private File file;

    protected RemoteFileArgs()
    {
    }

    public RemoteFileArgs(final IRemoteFileGetter getter)
    {
        // The URL is copied once here, so a later setGetter does not change what getUrl returns.
        this.url = getter.getUrl();
        this.getter = getter;
    }

    protected
    IFileGetter getGetter()
    {
        return this.getter;
    }

    public File getFile()
    {
        // Caches the first non-null file, so a later setGetter does not change it, while a null
        // from the getter is asked again on each call.
        if (this.file == null && getter != null)
        {
            this.file = this.getter.getFile();
        }
        return this.file;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public String getUrl()
    {
        return this.url;
    }

    protected IFileWriter getWriter()
    {
        return FileWriter.INSTANCE;
    }

    public boolean hasFile()
    {
        File file = this.getFile();
        // An existing zero-length file counts as no file.
        return file != null && file.exists() && file.length() > 0;
    }

    public void prepare()
    {
        if (this.getter != null)
        {
            this.getter.prepare();
        }
    }

    public boolean saveStream(final InputStream data)
    {
        IFileWriter writer = this.getWriter();
        return writer.write(data, this.getFile());
    }

    public void setGetter(final IRemoteFileGetter getter)
    {
        this.getter = getter;
    }

    protected void setWidth(final int width)
    {
        this.width = width;
    }

    public
    void setHeight(final int height)
    {
        this.height = height;
    }

    protected void setUrl(final String url)
    {
        this.url = url;
    }
}
