/*
 * LifecycleView contract for applying cosmetic items: chat bubble and party backgrounds, cars,
 * avatar frames and the noble mysterious toggle, plus calls that fetch frame, noble and typed
 * lists.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;

public interface FrameListCallback extends LifecycleView {
    void useChatBg(long id, BubbleFrameListModule.ChatBgListBean chatBgListBean);

    void usePartyBg(UserRoomBgListModule.ListBean listBean);

    void getFrame();

    void getNoble();

    void useCar(long id, CarListModule.ListBean listBean);

    /**
     * Scoped by both a room id and a live uid, unlike useCar and useChatBg, which take only a
     * single id.
     */
    void useAvatarFrame(long roomId, int liveUid, AvatarFrameListModule.ListBean item);

    void toggleMysterious(long roomId, int liveUid, NobleAllocListModule.ListBean item);

    void requestTypeTwoList();

    void requestTypeFourList();
}
