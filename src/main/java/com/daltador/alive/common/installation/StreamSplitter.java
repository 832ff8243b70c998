/*
 * Splits one input stream into files described by a list of FileEntry items, taking each entry's
 * size in bytes in list order. Entries with a type above zero name a directory under outputRoot
 * that later entries are written into, while the entry at index 0 is written into defaultDir. A
 * shared Buffer carries bytes read past the end of one entry over to the next, and an optional
 * listener is told after each entry. splitStream can resume from a later index and then recovers
 * the directory from the nearest earlier typed entry.
 */
package com.daltador.alive.common.installation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public class StreamSplitter {

    private IProgressListener progressListener;
    private final File outputRoot;
    private final File defaultDir;
    /**
     * One 64 KiB staging buffer that every writeChunk call reuses; it is the same size as the read
     * Buffer, so any chunk fits.
     */
    private final ByteBuffer writeBuffer;


    public StreamSplitter(File outputRoot, File defaultDir) {
        this.outputRoot = outputRoot;
        this.defaultDir = defaultDir;
        writeBuffer = ByteBuffer.allocate(64 * 1024);
    }

    /**
     * Walks back from indexOfCurrent down to index 1, never checking index 0, and returns the
     * first entry whose type is above zero. Example: with types [0,1,0,0] and index 3 it checks 3
     * and 2, then returns the entry at 1.
     */
    private FileEntry findLastSizedEntry(List<FileEntry> entries, int indexOfCurrent) {
        if (indexOfCurrent < 1) {
            return null;
        }
        while (indexOfCurrent > 0) {
            FileEntry entry = entries.get(indexOfCurrent);
            if (entry.getType() > 0) {
                return entry;
            }
            --indexOfCurrent;
        }
        return null;
    }

    /**
     * Rejects base/name with an IOException unless its canonical path equals base or lies under
     * it. Example: base /data/out and name ../x resolve to /data/x, which does not start with
     * /data/out/, so it throws. The trailing separator stops /data/outdir from matching.
     */
    private static File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry outside of output directory: " + name);
        }
        return file;
    }

    /**
     * Null means no typed entry was found, so the default directory is used as is; otherwise the
     * named subdirectory is created, and the result of mkdirs is not checked.
     */
    private static File resolveDir(FileEntry entry, File defaultDir) {
        if (entry == null) {
            return defaultDir;
        }
        File dir = new File(defaultDir, entry.getName());
        dir.mkdirs();
        return dir;
    }

    private void notifyProgress(
            int currentIndex, int maxIndex, FileEntry currentEntry) throws InstallationException {
        // Read into a local so that a concurrent setProgressListener(null) cannot null it between
        // the check and the call.
        IProgressListener listener = progressListener;
        if (listener == null) {
            return;
        }
        listener.onProgress(currentIndex, maxIndex, currentEntry);
    }

    /**
     * Copies count bytes into writeBuffer, then loops because FileChannel.write may write fewer
     * bytes than remain.
     */
    private void writeChunk(FileChannel channel, Buffer buffer, int offset, int count) throws IOException {
        ((java.nio.Buffer) writeBuffer).clear();
        writeBuffer.put(buffer.data, offset, count);
        ((java.nio.Buffer) writeBuffer).flip();
        while (writeBuffer.hasRemaining()) {
            channel.write(writeBuffer);
        }
    }

    /**
     * Writes exactly entry.getSize() bytes to a truncated file, taking leftover bytes in the
     * Buffer first and reading from the stream only after that. On return, the Buffer's offset and
     * count describe any bytes read past this entry.
     */
    private void writeEntry(
            InputStream in, FileEntry entry, File parent, Buffer buffer) throws IOException {

        File outputFile = resolveInside(parent, entry.getName());
        FileChannel channel = new FileOutputStream(outputFile, false).getChannel();
        int totalEntryRead = 0;
        if (buffer.count > 0) {
            // The leftover bytes already cover the whole entry, so no stream read is needed and
            // the rest stays in the Buffer.
            if (buffer.count >= entry.getSize()) {
                writeChunk(channel, buffer, buffer.offset, entry.getSize());
                buffer.advance(entry.getSize());
                channel.close();
                return;
            }
            writeChunk(channel, buffer, buffer.offset, buffer.count);
            totalEntryRead = buffer.count;
            buffer.reset();
        }
        int read;
        // Every read fills the Buffer from index 0. A chunk that reaches or passes the entry's
        // size is not written inside the loop; only its leading part is written after the loop.
        while ((read = in.read(buffer.data, 0, buffer.data.length)) > 0) {
            totalEntryRead += read;
            if (totalEntryRead >= entry.getSize()) {
                break;
            }
            writeChunk(channel, buffer, 0, read);
        }
        if (read <= 0) {
            // the stream ended; this is only complete for an entry of size 0
            channel.close();
            if (totalEntryRead < entry.getSize()) {
                throw new IOException("Stream ended before entry was complete: " + entry.getName());
            }
            return;
        }
        // the rest of the last chunk stays in the buffer for the next entry
        int tail = entry.getSize() - (totalEntryRead - read);
        // Example: size 100 and 30 leftover bytes already written, then a read of 200 bytes makes
        // totalEntryRead 230, so tail is 100 - 30 = 70 and 130 bytes stay pending from offset 70.
        writeChunk(channel, buffer, 0, tail);
        buffer.offset = tail;
        buffer.count = read - buffer.offset;
        channel.close();
    }

    public void setProgressListener(IProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Expects the stream to start at the bytes of entries[indexCurrent]. Each call makes a new
     * Buffer, so no leftover bytes carry over from an earlier call.
     */
    public void splitStream(
            InputStream in, List<FileEntry> entries, int indexCurrent) throws IOException {

        final Buffer buffer = new Buffer(64 * 1024);
        int index = indexCurrent;
        File dir;
        // A fresh start writes entry 0 into defaultDir without a progress call, and later entries
        // start in outputRoot.
        if (index == 0) {
            FileEntry entry = entries.get(0);
            writeEntry(in, entry, defaultDir, buffer);
            dir = outputRoot;
            ++index;
        } else {
            FileEntry lastSized = findLastSizedEntry(entries, index);
            if (lastSized != null) {
                // Called only for its check: it throws before resolveDir creates a directory whose
                // name would escape outputRoot.
                resolveInside(outputRoot, lastSized.getName());
            }
            dir = resolveDir(lastSized, outputRoot);
        }
        for (; index < entries.size(); ++index) {
            FileEntry entry = entries.get(index);
            if (entry.getType() > 0) {
                // Same containment check for each typed entry before its directory is created and
                // made current.
                resolveInside(outputRoot, entry.getName());
                dir = resolveDir(entry, outputRoot);
            }
            writeEntry(in, entry, dir, buffer);
            // Called with the entry's index, so for 5 entries the last call is (4, 5, entry) and
            // progress never equals the total. A listener may throw InstallationException to stop
            // the split.
            notifyProgress(index, entries.size(), entry);
        }
    }

    /**
     * data holds the last chunk read; offset and count mark the bytes in it not yet given to an
     * entry, and count 0 means nothing is pending.
     */
    private static class Buffer {
        byte[] data;
        int offset;
        int count;

        private Buffer(int size) {
            this.data = new byte[size];
        }

        public void advance(int count) {
            offset += count;
            this.count -= count;
        }

        public void reset() {
            count = offset = 0;
        }
    }

    public interface IProgressListener {
        void onProgress(int progress, int progressTotal, FileEntry currentEntry) throws InstallationException;
    }
}
