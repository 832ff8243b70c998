package app.contract;

import android.content.Context;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;

import app.presenter.PresenterHolder;
import events.RoomEvent;

/**
 * Room effects view: each show call plays one queued effect and answers whether it was shown. The
 * Handler is passed in by the caller rather than owned by this view.
 */
public interface RoomEffectView extends PresenterHolder {
    boolean showReward(ChatRoomData.GiftBean.RewardListBean rewardListBean, Handler handler);

    Context getContext();

    boolean showLuck(ChatRoomData.GiftBean.RewardListBean rewardListBean);

    boolean showBroadcast(ChatRoomData item);

    boolean showDanmu(ChatRoomData item);

    boolean showNobleBroadcast(ChatRoomData item);

    boolean showFrameAnim(ChatRoomData data, Handler handler);

    boolean showNobleInto(ChatRoomData data);

    boolean showGuide(ChatRoomData chatRoomData);

    boolean showLiang(ChatRoomData chatRoomData, Handler handler);

    boolean showInvestorInto(ChatRoomData chatRoomData);

    boolean showRoomMemberInto(ChatRoomData chatRoomData);

    void showAdditional(RoomEvent event);

    void updateRedView(boolean enabled);

    void clearEffects();
}
