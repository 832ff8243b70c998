package app.download2;

import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.IFileRequestArgs;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.StoragePaths;

import files.FileExtensions;

import lombok.SneakyThrows;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Serves a request from a file in the cache directory, named from the decoded request path.
 */
public class FileRequest implements IFileRequest {
    private final IFileRequestArgs args;
    private File file;

    public FileRequest(IFileRequestArgs args) {
        String fileName;
        this.args = args;
        fileName = resolvePath(args);
        // If decoding fails, file stays null and isFileAvailable reports false.
        if (fileName != null)
            file = new File(StoragePaths.getCacheDir(), fileName);
    }

    private static String resolvePath(IFileRequestArgs fileArgs) {
        String fileName;
        try {
            // The request path arrives URL-encoded; for example, a%20b becomes "a b" before it is
            // mapped to a file name.
            fileName = URLDecoder.decode(fileArgs.getFile(), "utf-8");
            fileName = FileExtensions.toFileName(fileName);
            return fileName;
        } catch (UnsupportedEncodingException e) {
            LogHelper.error(e);
        }
        return null;
    }


    @Override
    @SneakyThrows
    public void handleStream(IStreamReader callback) {
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            int priority = args.getPriority();
            // A positive priority is used as a byte offset to skip before reading. skip may move
            // fewer bytes than asked.
            if (priority > 0)
                inputStream.skip(priority);
            // The length passed is the whole file size, not what remains after the skip.
            callback.readStream(inputStream, (int) file.length());
        } finally {
            if (inputStream != null)
                try {
                    // Close errors are swallowed so they cannot replace the outcome of readStream.
                    inputStream.close();
                } catch (Exception e) {
                }
        }
    }


    public boolean isFileAvailable() {
        return file != null && file.exists();

    }
}
