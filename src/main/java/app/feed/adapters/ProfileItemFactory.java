/*
 * Supplies view holders and a per-profile pop-up menu for one friends-list tab. ProfileItems
 * report their own view type: 100 maps to an expandable profile holder and 1 to a progress row,
 * and each holder is linked back to this factory, which exposes the session, the menu listener and
 * the tab. createView builds a menu only on the Favorites tab, only when a current user exists and
 * the controller does not report a block; otherwise it returns null.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ModelFindProfile;

import app.anim.ItemViewBinder;
import app.chat2.LoadingViewHolder;
import app.chat2.MenuAction;
import app.chat2.ProfileViewHolder;
import app.chatlist.ProfileItem;
import app.content.ChatCellLayouts;

public class ProfileItemFactory implements ProfileCell {
    private final ProfileMenuListener listener;
    private final UserSessionContext profile;
    private final ChatCellLayouts.FriendsListType tab;

    public ProfileItemFactory(UserSessionContext profile, ProfileMenuListener listener, ChatCellLayouts.FriendsListType type) {
        this.listener = listener;
        this.profile = profile;
        this.tab = type;
    }

    @Override
    public ProfileMenuListener getMenuListener() {
        return listener;
    }

    @Override
    public int getViewType(IModelBase model) {
        // A model that is not a ProfileItem makes this cast throw ClassCastException.
        return viewTypeOf((ProfileItem) model);
    }

    @Override
    public UserSessionContext getProfile() {
        return profile;
    }

    @Override
    public ChatCellLayouts.FriendsListType getProfileState() {
        return tab;
    }

    @Override
    public View createView(Context context, ModelFindProfile findProfile) {
        View view = null;
        // Every other tab gets no menu, so callers must handle a null view.
        if (tab == ChatCellLayouts.FriendsListType.Favorites) {
            if (CurrentSession.getCurrentUser() == null)
                return view;
            if (ProgramControllerHelper.getController().isBlocked(true))
                return view;
            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is hidden before the action is forwarded together with the profile
                    // that this menu was built for.
                    listener.hideMenu();
                    MenuAction action = (MenuAction) v.getTag();
                    listener.onProfileMenuAction(action, findProfile);
                }
            };
            // Inflated with no parent and not attached, so the caller places the view itself.
            view = LayoutInflater.from(context).inflate(R.layout.layout_favorite_action_menu, null, false);
            ItemViewBinder.bindTextItem(view, R.id.itemRemoveFromFavorites, MenuAction.FAVORITE_ACTION_REMOVE, R.string.remove_from_favorites, itemClickListener);
        }
        return view;
    }

    /**
     * createViewHolder reads the layout for type-100 holders through this method.
     */
    public int getLayoutId() {
        return R.layout.control_profile_expandable;
    }

    @Override
    public ProfileCellBinder createViewHolder(ViewGroup parent, int viewType) {
        ProfileCellBinder holder = null;
        // Any type other than 100 or 1 returns null and skips setProfileCell.
        switch (viewType) {
            case 100:
                holder = new ProfileViewHolder(parent, getLayoutId());
                break;
            case 1:
                holder = new LoadingViewHolder.PlainViewHolder(parent, R.layout.layout_li_progress);
                break;
        }
        if (holder != null)
            holder.setProfileCell(this);
        return holder;
    }

    public int viewTypeOf(ProfileItem item) {
        return item.getViewType();
    }
}
