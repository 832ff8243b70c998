/*
 * Turns chat messages that carry audio, image or video into background downloads, then finishes
 * them by sending decorators through the sync engine. onMessageAdded builds a transfer item,
 * stores a StateEntry record in the upload asset store and submits a DownloadTask to the pool,
 * keyed by message UUID in the tasks map. onAccountChanged reloads stored records, restarting
 * valid ones and deleting stale ones. A finished task calls handleRecordChanged, and
 * onMessagesUpdated reacts to message changes; under one lock either sends the matching decorator
 * and calls completeDownload, which drops the task and its record. setBroadcaster must run before
 * any scheduling or UI update, since both use the broadcaster.
 */
package app.download3;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryImage;
import com.daltador.chat.entities.MessageDecorator;

import alive.dao.MessageDao;
import alive.dao.MessageDecoratorDao;
import alive.dao.UploadAssetDao;

import app.bundle.MediaInfo;
import app.chat.sync.ChatBroadcaster;
import app.chat.sync.ChatChanges;
import app.chat5.ChatMessageContainer;
import app.common.AppDateFormatter;
import app.content.StateEntry;

import chat.message.ChatMessage;
import chat.message.ChatEntry;
import chat.message.MessageBatch;
import chat.message.MessageFactory;
import chat.message.MessageFlags;

import media.MediaDownloadListener;

import remote.files.ChatMediaUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaDownloadManager implements MediaDownloadListener {
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms. Reloaded records whose message is older than this
     * are dropped.
     */
    private static final int MESSAGE_MAX_AGE_MS = 60 * 60 * 1000;
    /**
     * Maps a message UUID to its TaskHandle. A key's presence marks a download as still running,
     * and once it is removed, later completion callbacks for that UUID do nothing.
     */
    private final Map tasks = new ConcurrentHashMap();
    /**
     * Shared by onMessagesUpdated and handleRecordChanged, so the two paths cannot complete the
     * same download at once.
     */
    private final Object lock = new Object();
    /**
     * A single instance is rescheduled every 1000 for as long as tasks exist.
     */
    private final CleanupTask cleanupTask = new CleanupTask();
    /**
     * Four worker threads; further tasks wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(4);
    private ChatBroadcaster scheduler;
    private UserSessionContext session;
    private UploadAssetDao messageStore;
    private MessageDao chatStore;
    private MessageDecoratorDao decoratorStore;
    /**
     * Key from the last onAccountChanged call; stored records are reloaded only when it changes.
     */
    private String lastKey = null;

    public MediaDownloadManager(UserSessionContext session) {
        this.session = session;
        messageStore = getSession().getProfileServices().getUploadAssetStore();
        chatStore = getSession().getProfileServices().getMessageStore();
        decoratorStore = getSession().getProfileServices().getBlockStore();
    }

    private boolean sendMessageDecorator(EntryChatMessage message, StateEntry entry) {
        // Needs a message id above 0; otherwise nothing is sent and the false result keeps the
        // task registered.
        boolean sent = message.getMessageId() > 0;

        if (sent) {
            MessageDecorator decorator;

            // Enabled records get a read decorator, plus a reply decorator for video; other
            // records get a delete decorator.
            if (entry.isEnabled()) {
                // clear pending state
                clearPendingFlag(message);
                decorator = MessageFactory.createReadDecorator(message);
                if (message.isVideo()) {
                    sendVideoDecorator(message);
                }
            } else {
                decorator = MessageFactory.createDeleteDecorator(message);
            }

            decorator.setChatUID(message.getChatUID());
            decorator.setUserUID(message.getUserUID());
            // The decorator gets the message's chat and user UIDs before it is queued.
            dispatchChatEvent(new MessageBatch().addDecorator(decorator));
        }

        return sent;
    }

    private void sendVideoDecorator(EntryChatMessage message) {
        MessageDecorator decorator = MessageFactory.createReplyDecorator(message);
        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        dispatchChatEvent(new MessageBatch().addDecorator(decorator));
    }

    private static void clearPendingFlag(ChatMessage message) {
        // Clears only the PENDING bit; for example, a type of PENDING | IMAGE becomes IMAGE.
        message.setType(message.getType() & ~MessageFlags.PENDING);
    }

    /**
     * Logs and returns null when reading the default audio or resolving its path throws.
     */
    private static ChatMediaUploader buildAudioItem(UserSessionContext session, ChatMessage message, int uid) {
        ChatMediaUploader result;

        try {
            EntryAudio audio = message.getDataModel(false).getAudios().getDefault();
            String fileUrl = resolvePath(session, audio.getUrl());
            int duration = audio.getDuration();
            File file = new File(fileUrl);

            result = ChatMediaUploader.createChatMedia(
                    new MediaInfo()
                            .setFullUrl(fileUrl)
                            .setDuration(duration)
                            .setName(file.getName())
                            .setFileType(2));
        } catch (Exception e) {
            LogHelper.error(e);
            result = null;
        }

        return result;
    }

    /**
     * Tests audio, then image, then video, so the list holds at most one item. It is empty for
     * other messages, and its one entry is null when a builder caught an error.
     */
    private static List buildItems(UserSessionContext session, DownloadRequest request) {
        List result = new ArrayList();

        int uid = session.getAccount().getId();

        if (request.isAudio()) {
            result.add(buildAudioItem(session, request.getMessage(), uid));
        } else if (request.isImage()) {
            result.add(buildImageItem(session, request.getMessage(), uid));
        } else if (request.isVideo()) {
            result.add(buildVideoItem(session, request, uid));
        }

        return result;
    }

    /**
     * Rank holds the chat id, group the message id, key the item name and label the UUID.
     * resolveMessage and handleRecordChanged read rank and group back as ids, and
     * handleRecordChanged matches the label against the task map. The counter starts at 1 for
     * DownloadTask's attempt count. Auto-save messages get data type 2, so later lookups treat
     * them as decorators.
     */
    private static StateEntry buildPendingRecord(DownloadRequest request, ChatMediaUploader item) {
        StateEntry pendingRecord = new StateEntry();
        pendingRecord.setType(1);
        pendingRecord.setRank(request.getChatId());
        pendingRecord.setGroup(request.getId());
        pendingRecord.setKey(item.getName());
        pendingRecord.setCounter(1);
        pendingRecord.setState(1);
        pendingRecord.setLabel(request.getUuid());

        TaskData data = new TaskData();
        data.setType(request.isAutoSave() ? 2 : 1);

        pendingRecord.setData(data.toString());
        return pendingRecord;
    }

    /**
     * The handle is removed first, so later completion callbacks ignore this UUID. The interrupted
     * task then passes its record to requeueRecord.
     */
    public void cancelTask(ChatMessage message) {
        if (message == null) return;
        TaskHandle handle = removeTask(message.getUuid());
        if (handle != null)
            handle.cancel();
    }

    /**
     * Logs and returns null when the default image or either of its paths cannot be read.
     */
    private static ChatMediaUploader buildImageItem(UserSessionContext session, ChatMessage message, Integer uid) {
        ChatMediaUploader result;

        try {
            EntryImage image = message.getDataModel(false).getImagesData().getDefault();

            String imgUrl = resolvePath(session, image.getImage());
            String thumbUrl = resolvePath(session, image.getThumbnail());

            result = ChatMediaUploader.createChatMediaPreview(
                    new MediaInfo()
                            .setFullUrl(imgUrl)
                            .setThumbUrl(thumbUrl)
                            .setFileType(1));
        } catch (Exception e) {
            LogHelper.error(e);
            result = null;
        }

        return result;
    }

    /**
     * Unlike the audio and image builders it catches nothing, so a failure reaches the caller's
     * handler.
     */
    private static ChatMediaUploader buildVideoItem(UserSessionContext session, DownloadRequest request, int uid) {
        ChatMessage message = request.getMessage();
        String videoUrl = resolvePath(session, message.getDataModel(false).getVideos().getDefault().getVideo());
        String thumbUrl = resolvePath(session, message.getDataModel(false).getVideos().getDefault().getThumbnail());

        return ChatMediaUploader.createChatMediaThumb(
                new MediaInfo()
                        .setFullUrl(videoUrl)
                        .setThumbUrl(thumbUrl)
                        .setFileType(4));
    }

    private void persistRecord(StateEntry entry) {
        try {
            // Deletes the record; both completion and requeue end a record this way.
            messageStore.delete(entry);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Restarts a reloaded record by reusing the stored entry, so its attempt counter carries over
     * and fewer attempts remain than for a new record.
     */
    private void startDownloads(StateEntry entry, ChatMessage message) {
        try {
            DownloadRequest request = new DownloadRequest(message.getUserUID(), message);
            List items = buildItems(getSession(), request);

            // Sets a nonzero timestamp before the UI update; resetDownloadState sets it back to 0
            // when the download completes.
            message
                    .getDataModel(false)
                    .setTimestamp(System.nanoTime());

            sendMessageUpdate(message);

            for (Object obj : items) {
                ChatMediaUploader item = (ChatMediaUploader) obj;
                DownloadTask task = new DownloadTask(MediaDownloadManager.this, message, entry, item, getSession());
                Future f = executor.submit(task);
                // buildItems yields at most one item, so each UUID maps to one handle.
                tasks.put(message.getUuid(), new TaskHandle(task, f));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private TaskHandle removeTask(String id) {
        return (TaskHandle) tasks.remove(id);
    }

    private void dispatchChatEvent(MessageBatch batch) {
        // Batches go onto the sync engine's outgoing queue.
        getSession().getSyncEngine().getState().getOutQueue().submit(batch);
    }

    private void sendMessageUpdate(ChatMessage message) {
        // Puts the single message id into a ChatChanges for its chat and sends it through the
        // broadcaster. Nothing is sent if the chat is not found.
        ArrayList ids = new ArrayList();
        ids.add(message.getMessageId());
        UserSessionContext session = getSession();
        ChatEntry chatEntry = session.getDatabase().getChatRepository().findById(message.getChatId());

        if (chatEntry != null) {
            ChatChanges events = new ChatChanges(session.getUserId(), chatEntry);
            events.addOutMessages(ids);
            scheduler.sendSingle(message.getChatUID(), events);
        }
    }

    private void resetDownloadState(ChatMessage message) {
        try {
            // Decorators are skipped; regular messages get timestamp 0, are saved to the message
            // store and are announced again. Any error is dropped.
            if (!message.isDecorator()) {
                message
                        .getDataModel(false)
                        .setTimestamp(0);

                chatStore.addMessage((EntryChatMessage) message);
                sendMessageUpdate(message);
            }
        } catch (Exception ignore) {
        }
    }

    private void scheduleCleanup(int delay) {
        // Runs the shared cleanup instance after the given delay through the broadcaster.
        scheduler.runDelayed(cleanupTask, delay);
    }

    /**
     * Sends one last progress value after a delay of 10. This is needed because the handle has
     * already left the map, so CleanupTask no longer publishes it.
     */
    private void scheduleProgressPublish(final DownloadTask task) {
        scheduler.runDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     try {
                                         task.publish();
                                     } catch (Exception e) {
                                         LogHelper.error(e);
                                     }
                                 }
                             }
                , 10);
    }

    // Publishes progress of all running tasks and reschedules itself while any remain
    private class CleanupTask implements Runnable {
        @Override
        public void run() {
            try {
                boolean hasTasks = false;

                // ConcurrentHashMap iterators tolerate removal during iteration, so tasks that
                // finish during this pass do not break it.
                Iterator iter = tasks.values().iterator();

                while (iter.hasNext()) {
                    TaskHandle handle = (TaskHandle) iter.next();
                    handle.getTask().publish();
                    hasTasks = true;
                }

                // Once the map is empty the chain stops; onMessageAdded or onAccountChanged start
                // it again.
                if (hasTasks) {
                    scheduleCleanup(1000);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * Called by DownloadTask when interrupted; it removes the record.
     */
    protected void requeueRecord(StateEntry entry) {
        persistRecord(entry);
    }

    private static boolean isFileMissing(StateEntry entry) {
        // Treats the record key, set from the item name, as a file path.
        return !(new File(entry.getKey())).exists();
    }

    private static boolean isTooOld(ChatMessage message) {
        // True once AppDateFormatter reports no time left in the one-hour window taken from the
        // message date.
        return AppDateFormatter.remainingMillis(message.getDate(), MESSAGE_MAX_AGE_MS) <= 0;
    }

    private MessageDecorator getDecoratorIfValid(StateEntry entry, MessageDecoratorDao decoratorStore) {
        int chatId = entry.getRank();
        int messageId = entry.getGroup();

        // Group is the message id and rank the chat id, as buildPendingRecord set them.
        MessageDecorator decorator = decoratorStore.findByIdAndChat(messageId, chatId);

        if (decorator != null) {
            // An invalid decorator is dropped without sending anything, unlike in resolveMessage.
            if (isFileMissing(entry) || isTooOld(decorator)) {
                decorator = null;
            }
        }

        return decorator;
    }

    private ChatMessage resolveMessage(StateEntry entry, MessageDao chatStore) {
        int chatId = entry.getRank();
        int messageId = entry.getGroup();
        ChatMessage result;

        ChatMessageContainer container = chatStore.getMessageContainer(messageId, chatId);

        // Checks run in order. A missing, retrying or unacknowledged container is skipped
        // silently. Next, a missing file sends a numbered decorator, and then a too-old message
        // sends a delete decorator; each is sent only when the message id is above 0.
        if (container == null || container.needsRetry() || container.hasPendingAck()) {
            result = null;
        } else if (isFileMissing(entry)) {
            if (container.getMessageId() > 0) {
                try {
                    MessageDecorator decorator = MessageFactory.createDecoratorWithNumber(
                            container.getMessageId(),
                            container.getMessageNumber(),
                            container.getMessage().getChatUID());
                    decorator.setChatUID(container.getMessage().getChatUID());
                    dispatchChatEvent(new MessageBatch().addDecorator(decorator));
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }

            result = null;
        } else if (isTooOld(container.getMessage())) {
            if (container.getMessageId() > 0) {
                try {
                    MessageDecorator decorator = MessageFactory.createDeleteDecorator(container.getMessage());
                    decorator.setChatUID(container.getMessage().getChatUID());
                    dispatchChatEvent(new MessageBatch().addDecorator(decorator));
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }

            result = null;
        } else {
            result = container.getMessage();
        }

        return result;
    }

    private boolean sendDecoratorUpdate(MessageDecorator decorator, StateEntry entry) {
        // Only enabled records clear the pending bit and send; a false result keeps the task
        // registered.
        boolean sent = entry.isEnabled();

        if (sent) {
            clearPendingFlag(decorator);
            dispatchChatEvent(new MessageBatch().addPendingDecorator(decorator));
        }

        return sent;
    }

    private UserSessionContext getSession() {
        return session;
    }

    @Override
    public void setBroadcaster(ChatBroadcaster scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Steps run in order: unregister the task, reset and announce the message, publish final
     * progress, then delete the record. A handle must exist for the UUID; callers check
     * containsKey under the lock first.
     */
    private void completeDownload(StateEntry entry, ChatMessage message) {
        TaskHandle handle = removeTask(message.getUuid());
        resetDownloadState(message);
        scheduleProgressPublish(handle.getTask());
        persistRecord(entry);
    }

    @Override
    public void onMessagesUpdated(List messages) {
        synchronized (lock) {
            for (Object obj : messages) {
                ChatMessage message = (ChatMessage) obj;

                // Only messages with a running task are considered, and records still pending wait
                // for a later update.
                if (tasks.containsKey(message.getUuid())) {
                    StateEntry entry = messageStore.findByKey(
                            message.getChatId(),
                            message.getId(),
                            message.getUuid());

                    if (entry != null && !entry.isPending()) {
                        if (message.isDecorator()) {
                            if (sendDecoratorUpdate((MessageDecorator) message, entry)) {
                                completeDownload(entry, message);
                            }
                        } else {
                            if (sendMessageDecorator((EntryChatMessage) message, entry)) {
                                completeDownload(entry, message);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public synchronized void onAccountChanged(String newKey) {
        // Runs on the first call or when the key differs from the last one, so repeated calls with
        // the same key do nothing. It synchronizes on this instance, not on lock.
        if(StringHelper.isEmpty(lastKey) || !newKey.equals(lastKey)) {
            lastKey = newKey;

            try {
                List entries = messageStore.findByType(1);

                if (!entries.isEmpty()) {
                    List invalid = new ArrayList();

                    for (Object obj : entries) {
                        StateEntry entry = (StateEntry) obj;
                        // The data type picks the lookup: 1 resolves a regular message and 2 a
                        // decorator; any other value marks the record invalid.
                        TaskData data = TaskData.parse(entry.getData());

                        ChatMessage message;

                        if (data.isRegular()) {
                            message = resolveMessage(entry, chatStore);
                        } else if (data.isDecorator()) {
                            message = getDecoratorIfValid(entry, decoratorStore);
                        } else {
                            message = null;
                        }

                        if (message == null) {
                            invalid.add(entry);
                        } else {
                            startDownloads(entry, message);
                        }
                    }

                    // Cleanup is scheduled only if at least one record was restarted. For example,
                    // 3 records with 1 invalid schedule it, while 2 records with 2 invalid do not.
                    if (entries.size() != invalid.size()) {
                        scheduleCleanup(1000);
                    }

                    if (!invalid.isEmpty()) {
                        try {
                            // Invalid records are deleted in one batch after the loop, so the list
                            // being iterated is not changed mid-loop.
                            messageStore.deleteAll(invalid);
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }
                    }
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    @Override
    public void onMessageAdded(ChatMessage message) {
        DownloadRequest request = new DownloadRequest(message.getUserUID(), message);

        // A stored record with the same chat id, message id and UUID means the message is already
        // handled, so duplicate notifications start nothing.
        if (messageStore.findByKey(request.getChatId(), request.getId(), request.getUuid()) == null) {
            try {
                for (Object obj : buildItems(getSession(), request)) {
                    ChatMediaUploader item = (ChatMediaUploader) obj;

                    StateEntry entry = buildPendingRecord(request, item);
                    messageStore.insert(entry);

                    request
                            .getMessage()
                            .getDataModel(false)
                            .setTimestamp(System.nanoTime());

                    // Auto-save downloads skip the UI update.
                    if (!request.isAutoSave()) {
                        sendMessageUpdate(request.getMessage());
                    }

                    DownloadTask task = new DownloadTask(MediaDownloadManager.this, request.getMessage(), entry, item, getSession());
                    Future f = executor.submit(task);
                    tasks.put(request.getUuid(), new TaskHandle(task, f));
                }

                // Scheduled even when no item was built; CleanupTask then finds no tasks and
                // stops.
                scheduleCleanup(1000);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    public void handleRecordChanged(StateEntry entry) {
        synchronized (lock) {
            // The label holds the UUID used as the task map key. A missing key means the download
            // was already completed or cancelled.
            if (tasks.containsKey(entry.getLabel())) {
                TaskData data = TaskData.parse(entry.getData());

                if (data.isRegular()) {
                    ChatMessageContainer message = chatStore.getMessageContainer(entry.getGroup(), entry.getRank());

                    // The UUID comparison makes sure the stored message under these chat and
                    // message ids is the one this record was made for.
                    if (message != null && message.getUuid().equals(entry.getLabel())) {
                        if (sendMessageDecorator(message.getMessage(), entry)) {
                            completeDownload(entry, message.getMessage());
                        }
                    }
                } else if (data.isDecorator()) {
                    MessageDecorator decorator = decoratorStore.findByIdAndChat(entry.getGroup(), entry.getRank());

                    if (decorator != null) {
                        if (sendDecoratorUpdate(decorator, entry)) {
                            completeDownload(entry, decorator);
                        }
                    }
                }
            }
        }
    }

    // Maps a remote path to the local media directory, keeping only its second segment
    private static String resolvePath(UserSessionContext session, String path) {
        // Example: "media/a.jpg" splits into "media" and "a.jpg", giving "/a.jpg". A leading
        // slash, as in "/x/b.jpg", gives an empty first segment and yields "/x". A path without
        // "/" throws ArrayIndexOutOfBoundsException.
        String fileName = "/" + path.split("\\/")[1];

        return session.getStorage().getMediaDirectory() + fileName;
    }
}
