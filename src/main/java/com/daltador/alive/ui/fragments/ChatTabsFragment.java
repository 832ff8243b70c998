/*
 * Hosts a set of nested tabs, built by a tab factory on the child fragment manager, and routes
 * chat data and navigation between them. Chat feeds are loaded through ChatManager with this
 * fragment as the result listener, and each result goes to whichever of the three chat tabs is
 * current. Callbacks from child tabs either switch to another tab or push an item group into the
 * tab they open. Profile and item actions start activities through startActivityFromFunction. A
 * back press on a side tab returns to the free chats tab.
 */
package com.daltador.alive.ui.fragments;

import app.chatlist.ChatManager;
import app.chatlist.ItemGroup;
import com.daltador.alive.ui.fragments.FavoriteFriendsFragment.FavoriteFriendsListener;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.TabFragmentFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.activities.ActivityProfileDetails;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.Objects;

public class ChatTabsFragment extends BaseFragment2 implements ChatManager.ResultListener, ChatsFragment.Listener, BaseChatListFragment.ChatListActions,
        FindPalFragment.FindPalCallbacks, FavoriteFriendsListener {

    /**
     * These are the tags of the three tabs that show chat lists; any other tag, such as the
     * find-pal or favorites tab, counts as a side tab.
     */
    private boolean isChatTab(String tag) {
        return Objects.equals(tag, "tabFreeChats") || Objects.equals(tag, "tabNewChats") || Objects.equals(tag, "tabTrash");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The initial tab is chosen only when there is no saved state, so a restored fragment
        // keeps the child tab it already had.
        if (savedInstanceState == null) {
            navigateTo("tabFreeChats");
        }

        return inflater.inflate(R.layout.fragment_parent, container, false);
    }

    @Override
    protected BaseFragmentNavigator createNestedManager() {
        return new TabFragmentFactory(getChildFragmentManager());
    }

    /**
     * Animation is off only when leaving the free chats tab, and nothing happens when there is no
     * current nested child.
     */
    private void switchTab(String name) {
        Fragment parent = getNestedParent();
        if (parent != null) {
            boolean animate = !Objects.equals("tabFreeChats", parent.getTag());
            navigate(name, null, animate);
        }
    }

    /**
     * This acts only if navigation to free chats succeeds. A null group starts a fresh feed load,
     * whose result arrives in onResult; otherwise the group is set directly on the tab, which must
     * be a ChatsFragment.
     */
    private void showFreeChats(ItemGroup group) {
        if (navigate("tabFreeChats", null, true)) {
            if (group == null) {
                requestChats();
            } else {
                BaseNestedFragment parent = getNestedParent();
                if (parent != null) {
                    ((ChatsFragment) parent).setState(group);
                }
            }
        }
    }

    @Override
    public boolean onLocalBack() {
        BaseNestedFragment parent = getNestedParent();
        if (parent == null) {
            return super.onLocalBack();
        }

        // From a side tab, back goes to free chats with a reload and is reported as handled; chat
        // tabs handle back themselves.
        if (!isChatTab(parent.getTag())) {
            showFreeChats(null);
            return true;
        }

        return parent.onLocalBack();
    }

    @Override
    public void dispatchToChildren(int actionType, Bundle actionParams) {
        super.dispatchToChildren(actionType, actionParams);

        // Action type 100 also reloads the chat feed, after the children have received the action.
        if (actionType == 100) {
            requestChats();
        }
    }

    @Override
    public void openFindPal() {
        switchTab("tabFindPal");
    }

    @Override
    public void openFavorites() {
        switchTab("tabFavorites");
    }

    @Override
    public void requestChats() {
        ChatManager.loadFeed(getAccountSession(), this);
    }

    /**
     * Switches to the tab and, if navigation succeeds, hands it the group; the tab must be a
     * BaseChatListFragment.
     */
    private void dispatchToTab(String tabTag, ItemGroup group) {
        if (navigateTo(tabTag)) {
            BaseNestedFragment parent = getNestedParent();
            if (parent != null) {
                ((BaseChatListFragment) parent).setState(group);
            }
        }
    }

    @Override
    public void onResult(ItemGroup group) {
        // Results that arrive while a side tab is current are ignored, so the cast below only ever
        // sees a chat tab.
        BaseNestedFragment parent = getNestedParent();
        if (parent != null && isChatTab(parent.getTag())) {
            ((BaseListFragment) parent).setState(group);
        }
    }

    @Override
    public void onRefreshRequested(ItemGroup group) {
        dispatchToTab("tabTrash", group);
    }

    @Override
    public void onStateRestored(ItemGroup group) {
        dispatchToTab("tabNewChats", group);
    }

    @Override
    public void onCardClicked(BaseNestedFragment f, ItemGroup group) {
        showFreeChats(group);
    }

    @Override
    public void onItemAction(ProfileDetails profile, int action) {
        // The intent is built from the hosting activity, and the profile's id and the action code
        // are passed on unchanged.
        startActivityFromFunction(activity -> buildDialoguesIntent(profile, action, activity));
    }

    private static Intent buildDialoguesIntent(ProfileDetails profile, int action, Activity activity) {
        return ActivityDialogues.createIntentWithCode(activity, profile.getId2(), action);
    }

    @Override
    public void onListAction(BaseNestedFragment f) {
        showFreeChats(null);
    }

    @Override
    public void onUserUpdated(ProfileDetails profile) {
        // The user's own account opens the own-profile screen. A profile with score flag 64 opens
        // the details screen with the whole profile, and any other profile opens by id. A null
        // profile is ignored, and without an account session the own-account check is skipped.
        if (profile != null) {
            if (getAccountSession() != null && profile.getId2().equals(getAccountSession().getAccount().getId2())) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else if (ProfileUtils.hasScoreFlag(profile, 64)) {
                startActivityFromFunction(activity -> buildProfileDetailsIntent(profile, activity));
            } else {
                startActivityFromFunction(activity -> buildProfileIntent(profile, activity));
            }
        }
    }

    private static Intent buildProfileIntent(ProfileDetails profile, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, profile.getId2());
    }

    private static Intent buildProfileDetailsIntent(ProfileDetails profile, Activity activity) {
        return ActivityProfileDetails.createIntent(activity, profile);
    }
}
