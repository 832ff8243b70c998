/*
 * LifecycleView contract whose only addition is a getter for the avatar as a String.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface AvatarView extends LifecycleView {

    String getAvatar();
}
