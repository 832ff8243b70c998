package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;

public interface AttentionCallback extends LifecycleView {

    /**
     * Takes only an id, and the full info is read back via getAttentionInfo().
     */
    void onAttention(String userId);

    LiveAttentionInfo getAttentionInfo();

    void submitApply(String string);
}
