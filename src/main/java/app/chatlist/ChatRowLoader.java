package app.chatlist;

import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.help_classes.LogHelper;

/**
 * Reads the display fields of one chat-list row off the main thread and hands them to the row's
 * callback on the main thread.
 */
class ChatRowLoader implements Runnable {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ChatMessageItem message;
    private final ChatManager.LoadCallback callback;

    ChatRowLoader(ChatMessageItem message, ChatManager.LoadCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ProfileInfo info = new ProfileInfo();
            info.id = message.getProfile().getId2();
            info.displayName = message.getProfile().getDisplayName();
            info.bio = message.getPreview();
            info.nativeLanguages = message.getNativeLanguages();
            info.learningLanguages = message.getLearningLanguages();
            info.nationality = message.getNationality();
            if (message.isAcceptedChild()) {
                info.status = ProfileInfo.ProfileStatus.ACTIVE;
            } else if (message.isPendingChild()) {
                info.status = ProfileInfo.ProfileStatus.WAITING;
            } else {
                info.status = ProfileInfo.ProfileStatus.NONE;
            }
            mainHandler.post(() -> callback.onResult(info));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }
}
