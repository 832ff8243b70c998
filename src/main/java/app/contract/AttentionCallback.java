/*
 * A LifecycleView that exposes a LiveAttentionInfo and submits an apply given a title string.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;

public interface AttentionCallback extends LifecycleView {

    LiveAttentionInfo getAttentionInfo();

    void submitApply(String title);
}
