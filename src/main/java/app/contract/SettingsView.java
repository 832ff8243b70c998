package app.contract;

import app.content.ChatRoomMember;
import app.presenter.LifecycleView;

public interface SettingsView extends LifecycleView {

    /**
     * Same getMember() as DisposableProvider, so one implementation serves both contracts.
     */
    ChatRoomMember getMember();

    void setMute(boolean mute);

    void sendGift(boolean auto);

    ChatRoomMember getChatRoomMember();
}
