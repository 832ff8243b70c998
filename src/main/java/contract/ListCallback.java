package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.RoomModule;

import java.util.List;

/**
 * Gives the gift panel its tags.
 */
public interface ListCallback extends LifecycleView {
    List<RoomModule.GiftTagListBean> getGiftTags();
}
