/*
 * PresenterHolder view that receives inventory results: list modules for pack gifts, cars, avatar
 * frames, room backgrounds, chat bubbles and nobles, and single ListBean items of each kind.
 * Several kinds have two list callbacks (onAvatarList and onFrameList, onBubbleList and
 * onBubbleFrameList, onPackGifts and onPackGiftList) and two item callbacks (onCar and onCarUsed,
 * onBubble and onChatBgUsed, onRoomBg and onPartyBgUsed, onAvatar and onFrameUsed, onNoble and
 * onMysteriousChanged), so an implementer must provide both methods of each pair.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;

public interface GiftListCallback extends PresenterHolder {
    void onPackGifts(PackGiftListModule module);

    void onRoomBg(UserRoomBgListModule.ListBean listBean);

    void onNobleList(NobleAllocListModule module);

    /**
     * The only callback here that takes a LiveOneModule.InfoBean rather than a list module or a
     * ListBean.
     */
    void onLiveOne(LiveOneModule.InfoBean infoBean);

    void onAvatar(AvatarFrameListModule.ListBean listBean);

    void onCarList(CarListModule module);

    void onNoble(NobleAllocListModule.ListBean listBean);

    void onAvatarList(AvatarFrameListModule module);

    void onRoomBgList(UserRoomBgListModule module);

    void onBubble(BubbleFrameListModule.ChatBgListBean chatBgListBean);

    void onBubbleList(BubbleFrameListModule module);

    void onCar(CarListModule.ListBean listBean);

    void onFrameList(AvatarFrameListModule module);

    void onBubbleFrameList(BubbleFrameListModule module);

    void onPackGiftList(PackGiftListModule module);

    void onCarUsed(CarListModule.ListBean listBean);

    void onChatBgUsed(BubbleFrameListModule.ChatBgListBean chatBgListBean);

    void onPartyBgUsed(UserRoomBgListModule.ListBean listBean);

    void onFrameUsed(AvatarFrameListModule.ListBean listBean);

    void onMysteriousChanged(NobleAllocListModule.ListBean listBean);
}
