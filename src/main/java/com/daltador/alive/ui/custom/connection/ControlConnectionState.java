/*
 * Displays the chat connection panel: hidden, a connecting or loading message, or an error with a
 * retry button, styled by whether the app is offline. Every instance forwards its inputs to one
 * static ConnectionController, created on first use, so retry state is shared across views. The
 * controller calls back into applyState, setReconnectingText, startConnecting and
 * notifyLoadingChanged. This view relays requests to the ConnectionListener set by its host.
 */
package com.daltador.alive.ui.custom.connection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;

public class ControlConnectionState extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by all instances; attach rebinds it to whichever view last called bindProfile.
     */
    private static ConnectionController sharedController;
    private ConnectionListener listener;
    /**
     * Mirrors whether the last applied state left the panel showing; every instance writes it.
     */
    public static boolean visible = false;

    public ControlConnectionState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing if no view has created the controller yet.
     */
    public static void resetController() {
        if (sharedController != null) {
            sharedController.resetState(false);
        }
    }

    private ConnectionController getExecutor() {
        if (sharedController == null) {
            sharedController = new ConnectionController();
        }
        return sharedController;
    }

    void notifyLoadingChanged(boolean loading) {
        if (listener != null) {
            listener.onLoadingChanged(loading);
        }
    }

    /**
     * Without a listener nothing happens, not even a state change. With one, CONNECTING is forced
     * past the controller's error guard before the listener is asked to connect.
     */
    void startConnecting() {
        if (listener != null) {
            getExecutor().setDisplayState(ConnectionState.CONNECTING, true);
            listener.onConnectRequested();
        }
    }

    public void onCleared() {
    }

    public enum ConnectionState {
        HIDDEN,
        CONNECTING,
        LOADING,
        ERROR
    }

    public void bindProfile(UserSessionContext profile) {
        getExecutor().attach(profile, this);
    }

    /**
     * Rebuilds the children from scratch on every call, so repeating the same state inflates the
     * layout again.
     */
    void applyState(ConnectionState state) {
        switch (state) {
            case ERROR: {
                visible = true;
                removeAllViews();
                setVisibility(View.VISIBLE);
                int routerLayout;

                // Offline and other errors use separate layouts and backgrounds; both must contain
                // btnRetry, whose click is handled in onClick.
                if (ProgramControllerHelper.getController().isOffline()) {
                    routerLayout = R.layout.layout_chatstateoffline;
                    setBackgroundResource(R.drawable.skin_chat_panel_state_offline);
                } else {
                    routerLayout = R.layout.layout_chatstateerror;
                    setBackgroundResource(R.drawable.skin_chat_panel_state_error);
                }

                View stateView = LayoutInflater.from(getContext()).inflate(routerLayout, null);
                stateView.findViewById(R.id.btnRetry).setOnClickListener(this);
                addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            }
            case HIDDEN: {
                visible = false;
                removeAllViews();
                setVisibility(View.GONE);
                break;
            }
            case LOADING: {
                visible = true;
                removeAllViews();
                setVisibility(View.VISIBLE);
                int loadingLayout;

                if (ProgramControllerHelper.getController().isOffline()) {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_offline);
                } else {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_loading);
                }

                loadingLayout = R.layout.layout_chatstateloading;
                View loadingView = LayoutInflater.from(getContext()).inflate(loadingLayout, null);
                ((TextView) loadingView.findViewById(R.id.txt)).setText(getContext().getString(R.string.loading));
                addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            }
            // CONNECTING uses the loading layout with different text, and any other value lands
            // here too.
            case CONNECTING:
            default:
                visible = true;
                removeAllViews();
                setVisibility(View.VISIBLE);
                if (ProgramControllerHelper.getController().isOffline()) {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_offline);
                } else {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_loading);
                }
                View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chatstateloading, null);
                ((TextView) loadingView.findViewById(R.id.txt)).setText(getContext().getString(R.string.connecting));
                addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the retry state makes the next countdown restart from the base delay, and it
        // happens even without a listener.
        if (v.getId() == R.id.btnRetry) {
            ConnectionController executor = getExecutor();
            executor.clearRetry();
            if (listener != null) {
                getExecutor().setDisplayState(ConnectionState.CONNECTING, true);
                listener.onRetryRequested();
            }
        }
    }

    public void setConnectState(int connectState) {
        getExecutor().onConnectStateChanged(connectState);
    }

    public void setHasMore(boolean hasMore) {
        getExecutor().updateForHasMore(hasMore);
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    void setReconnectingText(String text) {
        // The countdown text view may be absent from the current layout, in which case the update
        // is skipped.
        View view = findViewById(R.id.txtReconnecting);
        if (view != null) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Receives the panel's connect and retry requests and the controller's changes to its error
     * flag.
     */
    public interface ConnectionListener {
        void onConnectRequested();

        void onRetryRequested();

        void onLoadingChanged(boolean loading);
    }
}
