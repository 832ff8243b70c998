package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;

public interface FrameListCallback extends LifecycleView {
    void onBubbleSelected(long id, BubbleFrameListModule.ChatBgListBean chatBgListBean);

    /**
     * Noble and avatar selections carry an int price; bubble and car selections do not.
     */
    void onNobleSelected(long id, int price, NobleAllocListModule.ListBean listBean);

    /**
     * Room background selection passes no long id, unlike the other selections here.
     */
    void onRoomBgSelected(UserRoomBgListModule.ListBean listBean);

    void getFrame();

    void getNoble();

    void onCarSelected(long id, CarListModule.ListBean listBean);

    void onFrameEmpty();

    void onNobleEmpty();

    void onAvatarSelected(long id, int price, AvatarFrameListModule.ListBean listBean);

    void requestTypeTwoList();

    void requestTypeFourList();
}
