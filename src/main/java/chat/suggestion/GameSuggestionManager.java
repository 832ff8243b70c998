/*
 * Drives one game-suggestion system message in the chat from a four-value state. Each state change
 * rewrites the message text or marks it deleted, then asks the chat adapter to refresh. The
 * message is created on first use and starts hidden. Bits in pendingFlags decide what a reset
 * does. Two main-looper handlers hold runnables that clear their own queued posts before acting.
 */
package chat.suggestion;

import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ChatAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.ModelMessageGameSystem;

import app.chat5.ChatHost;

public class GameSuggestionManager {

    private ChatHost chatContext;
    /**
     * Bit masks tested against pendingFlags; they can be combined, e.g. 2|4|8 = 14.
     */
    private static final int STATE_RESET = 2;
    private static final int STATE_RESET_START = 4;
    private static final int STATE_RESET_ANSWER = 8;

    private ChatAdapter chatAdapter;
    /**
     * Bit set of requested reset steps; its starting value of 0 makes processPendingFlags change
     * nothing.
     */
    private int pendingFlags;
    private ModelMessageGameSystem suggestionMessage;
    private SuggestionState state;
    private Handler timeoutHandler;
    private Handler delayHandler;
    private Runnable timeoutRunnable;
    private Runnable resetRunnable;

    public GameSuggestionManager(ChatHost hostContext) {
        state = SuggestionState.NONE;
        pendingFlags = 0;
        // Both handlers use the main looper, so the runnables and the adapter refreshes they
        // trigger run on the main thread, whichever thread built this object.
        timeoutHandler = new Handler(Looper.getMainLooper());
        delayHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Removing itself first drops any duplicate post still queued, so one run covers
                // every request made before it.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                checkPendingReset();
            }
        };
        resetRunnable = new Runnable() {
            @Override
            public void run() {
                delayHandler.removeCallbacks(resetRunnable);
                processPendingFlags();
            }
        };
        this.chatContext = hostContext;
    }

    private void checkPendingReset() {
        if (pendingFlags == 1) {
            throw null;
        }
    }

    private void processPendingFlags() {
        // Cancels a queued resetRunnable so that a direct call and a delayed call do not both
        // process the same flags.
        delayHandler.removeCallbacks(resetRunnable);
        int flags = pendingFlags;
        // Worked case: flags 2 (reset only) skips the start branch and sets NONE; the
        // waiting-state check below then finds NONE and changes nothing.
        if ((flags & STATE_RESET) == STATE_RESET) {
            if ((flags & STATE_RESET_START) == STATE_RESET_START) {
                if ((flags & STATE_RESET_ANSWER) != STATE_RESET_ANSWER) {
                    throw null;
                }
                applyWaitState();
            } else {
                setState(SuggestionState.NONE);
            }
            // Only the waiting states survive a reset; anything else hides the suggestion
            if (state != SuggestionState.PAL_WAIT_ANSWER && state != SuggestionState.WAIT_ANSWER) {
                setState(SuggestionState.NONE);
            }
        }
    }

    private void applyWaitState() {
        throw null;
    }

    /**
     * Only a real change rewrites the message and refreshes the adapter; setting the current state
     * again does nothing.
     */
    private void setState(SuggestionState newState) {
        if (state != newState) {
            state = newState;
            updateSuggestion();
        }
    }

    /**
     * NONE only hides the message and keeps its last text; each other state sets its own string
     * first and then unhides the message.
     */
    private void updateSuggestion() {
        switch (state) {
            case NONE:
                getSuggestionMessage().setDeleted(true);
                break;
            case START:
                getSuggestionMessage().setText(ContextHelper.getString(R.string.game_suggestion_start));
                getSuggestionMessage().setDeleted(false);
                break;
            case WAIT_ANSWER:
                getSuggestionMessage().setText(ContextHelper.getString(R.string.game_suggestion_wait_answer));
                getSuggestionMessage().setDeleted(false);
                break;
            case PAL_WAIT_ANSWER:
                getSuggestionMessage().setText(ContextHelper.getString(R.string.game_suggestion_pal_wait_answer));
                getSuggestionMessage().setDeleted(false);
                break;
        }
        // With no adapter attached the message is still updated, but no list refresh is requested.
        if (chatAdapter != null) {
            chatAdapter.refresh(true);
        }
    }

    public void clear() {
        throw null;
    }

    // Lazily creates the system message, hidden until a state shows it
    private ModelMessageGameSystem getSuggestionMessage() {
        if (suggestionMessage == null) {
            // Bound to the host passed to the constructor and created once per manager.
            suggestionMessage = new ModelMessageGameSystem(chatContext, ModelMessageGameSystem.TypeStepGameSuggestion);
            suggestionMessage.setDeleted(true);
        }
        return suggestionMessage;
    }

    /**
     * NONE hides the message; each other value selects its own string resource.
     */
    private enum SuggestionState {
        NONE,
        START,
        WAIT_ANSWER,
        PAL_WAIT_ANSWER
    }
}
