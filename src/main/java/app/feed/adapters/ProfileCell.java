package app.feed.adapters;

import android.content.Context;
import android.view.View;

import com.daltador.alive.entities.profile.ProfileSession2;
import com.daltador.alive.models.ModelFindProfile;

import app.content.ChatCellLayouts;

/**
 * Cell adapter for profile lists. Supplies the menu listener, session, list type and profile
 * views.
 */
public interface ProfileCell extends CellAdapter {
    ProfileMenuListener getMenuListener();

    ProfileSession2 getProfile();

    ChatCellLayouts.FriendsListType getProfileState();

    View createView(Context context, ModelFindProfile profile);
}
