/*
 * Model item that can compare its contents with another item and report whether it is a proxy
 * profile.
 */
package app.chatlist;

import com.daltador.alive.models.IModelBase;

public interface ProfileItem extends IModelBase {
    boolean areContentsTheSame(ProfileItem chatListItem);

    boolean isProxyProfile();
}
