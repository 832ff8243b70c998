/*
 * Copies an input stream into a destination file, creating the file's parent directories first,
 * and reports success as a boolean. The shared INSTANCE serves the IFileWriter interface, while
 * the static writeStream does the work and can also be called directly. A copy that fails after
 * the output file was opened is closed and deleted.
 */
package com.daltador.alive.common.servers.central.remote_files;

import com.daltador.alive.common.log.LogWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileWriter implements IFileWriter
{
    public static final FileWriter INSTANCE = new FileWriter();

    @Override
    public boolean write(final InputStream inputStream, final File file)
    {
        return writeStream(inputStream, file);
    }

    public static boolean writeStream(final InputStream inputStream, final File destFile)
    {
        // destFile must have a parent directory, since getParentFile returns null for a bare name
        // and the next check dereferences the result.
        File destDirectory = destFile.getParentFile();
        boolean hasSuccess = false;

        if (!destDirectory.exists())
        {
            destDirectory.mkdirs();
        }

        // A null stream skips the copy and yields false without opening destFile, although the
        // parent directories may already have been created above.
        if (inputStream != null)
        {
            BufferedOutputStream output = null;
            try
            {
                output = new BufferedOutputStream(new FileOutputStream(destFile));

                byte[] buffer = new byte[8192];
                int size;

                // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                // stream.
                while ((size = inputStream.read(buffer, 0, buffer.length)) > 0)
                {
                    output.write(buffer, 0, size);
                }

                // Both streams are closed only on this success path; on failure the input stream
                // is left open for the caller.
                output.close();
                inputStream.close();

                hasSuccess = true;
            }
            catch (IOException ignored)
            {
                // I/O failures are reported only through the false result
            }
            catch (Exception e)
            {
                LogWriter.logError(e);
            }
            finally
            {
                // An incomplete copy is removed so that it is not taken for a whole file
                if (!hasSuccess && output != null)
                {
                    try
                    {
                        output.close();
                    }
                    catch (IOException ignoredClose)
                    {
                        // The partial file is removed below regardless
                    }
                    destFile.delete();
                }
            }
        }

        return hasSuccess;
    }
}
