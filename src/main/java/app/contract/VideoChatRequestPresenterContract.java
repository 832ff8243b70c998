/*
 * Lifecycle-bound contract for chat requests: agree to, reject or cancel a request by uid and list
 * position, load the request list and own apply status, apply for voice or video, and subscribe or
 * unsubscribe.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface VideoChatRequestPresenterContract extends LifecycleView {

    void agree(int uid, int position, int slot);

    void reject(int uid, int position);

    void cancel(int uid, int position);

    void loadRequestList();

    void loadSelfApplyStatus();

    void applyVoiceChat();

    void applyVideoChat();

    void subscribe();

    void unsubscribe();
}
