/*
 * Runs one media transfer on the manager's thread pool and records its progress. run retries the
 * transfer, counting each attempt on the shared StateEntry, then saves the entry and hands it back
 * to MediaDownloadManager.handleRecordChanged; an interrupt instead sends the entry to
 * requeueRecord and returns. Progress arrives through onProgressChanged and is kept in atomics
 * because publish may read it from another thread.
 */
package app.download3;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import chat.message.ChatMessage;

import app.content.StateEntry;

import ixbetia.FileDescriptorImpl;

import remote.files.ChatMediaUploader;

import java.util.concurrent.atomic.AtomicInteger;

class DownloadTask implements Runnable, IProgressListener {
    private final MediaDownloadManager manager;
    private final StateEntry entry;
    private final ChatMediaUploader item;
    private final ChatMessage message;
    private final UserSessionContext account;
    /**
     * Both values hold -10 until the first progress callback, so a publish before then reports -10
     * for each.
     */
    private AtomicInteger total = new AtomicInteger(-10);
    private AtomicInteger progress = new AtomicInteger(-10);

    DownloadTask(MediaDownloadManager manager, ChatMessage message, StateEntry entry, ChatMediaUploader item, UserSessionContext account) {
        this.manager = manager;
        this.entry = entry;
        this.item = item;
        this.message = message;
        this.account = account;
    }

    private UserSessionContext getAccount() {
        return account;
    }

    private int getProgress() {
        return progress.get();
    }

    private int getTotal() {
        return total.get();
    }

    private static void saveRecord(StateEntry entry, UserSessionContext session) {
        try {
            session.getProfileServices().getUploadAssetStore().update(entry);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public void publish() {
        message.publishProgress(getProgress(), getTotal());
    }

    @Override
    public void onProgressChanged(int current, int total) {
        this.progress.set(current);
        this.total.set(total);
    }

    @Override
    public void run() {
        // Retry the transfer until the record's attempt counter reaches the limit
        do {
            // Checked before every attempt, so a cancel through the Future takes effect between
            // transfers and skips the save and completion steps below.
            if (Thread.interrupted()) {
                manager.requeueRecord(entry);
                return;
            }

            try {
                FileDescriptorImpl descriptor = item.transfer(getAccount(), 1);

                if (descriptor != null && descriptor.isComplete()) {
                    entry.setState(2);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            } finally {
                // Runs in finally so failed attempts count too. A new record starts at 1, so
                // attempts run at counts 1 to 4 before the check below ends the loop.
                entry.incrementCounter();
            }
        } while (!entry.hasCounterAtLeast(5));

        if (!entry.isEnabled()) {
            entry.setState(3);
        }

        saveRecord(entry, getAccount());
        manager.handleRecordChanged(entry);
    }
}
