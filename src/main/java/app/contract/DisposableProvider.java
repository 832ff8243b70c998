/*
 * LifecycleView contract that exposes one ChatRoomMember through getModel.
 */
package app.contract;

import app.content.ChatRoomMember;
import app.presenter.LifecycleView;

public interface DisposableProvider extends LifecycleView {

    ChatRoomMember getModel();
}
