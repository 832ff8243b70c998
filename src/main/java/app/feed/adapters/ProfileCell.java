/*
 * Cell adapter for profile rows that exposes the menu listener, session, list type and a view
 * factory.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.View;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelFindProfile;

import app.content.ChatCellLayouts;

public interface ProfileCell extends CellAdapter {
    ProfileMenuListener getMenuListener();

    UserSessionContext getProfile();

    ChatCellLayouts.FriendsListType getProfileState();

    View createView(Context context, ModelFindProfile profile);
}
