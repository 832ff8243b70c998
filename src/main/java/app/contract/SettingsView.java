/*
 * LifecycleView contract that sends a gift with an auto flag and exposes the ChatRoomMember.
 */
package app.contract;

import app.content.ChatRoomMember;
import app.presenter.LifecycleView;

public interface SettingsView extends LifecycleView {

    void sendGift(boolean auto);

    ChatRoomMember getChatRoomMember();
}
