/*
 * Decodes a URL and pairs it with a directory, building the local file inside that directory from
 * the decoded URL through FileExtensions.toFileName; prepare does nothing by default.
 */
package com.daltador.alive.common.servers.central.remote_files;

import com.daltador.alive.common.log.LogWriter;

import files.FileExtensions;

import java.io.File;
import java.net.URLDecoder;

public abstract class RemoteFileGetter implements IRemoteFileGetter
{
    private String url;
    private File file;

    public RemoteFileGetter(final String url, final File dir)
    {
        try
        {
            // If decoding fails, the error is logged and the raw URL is kept unchanged.
            this.url = URLDecoder.decode(url, "utf-8");
        }
        catch (Exception e)
        {
            LogWriter.logError(e);
            this.url = url;
        }
        this.file = dir;
    }

    public
    File getDirectory()
    {
        return this.file;
    }

    @Override
    public File getFile()
    {
        // Builds a new File on each call rather than caching one.
        return new File(this.getDirectory(), FileExtensions.toFileName(this.getUrl()));
    }

    @Override
    public
    String getUrl()
    {
        return this.url;
    }

    @Override
    public void prepare()
    {
    }
}
