/*
 * Builds the chat tab pages (favourites, find pal, free chats, new chats and trash) and picks the
 * transition for each switch between them. getEnterTransition checks the tag being opened and
 * getExitTransition the tag of the fragment being left, so the same tag drives both sides of a
 * switch. Find pal uses createBottomSlide, favourites createLeftSlide, and the new chats and trash
 * pair createRightSlide unless the switch stays inside that pair. All other switches use
 * createFadeTransition.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.ChatNewGroupFragment;
import com.daltador.alive.ui.fragments.ChatTrashGroupFragment;
import com.daltador.alive.ui.fragments.ChatsFragment;
import com.daltador.alive.ui.fragments.FavoriteFriendsFragment;
import com.daltador.alive.ui.fragments.FindPalFragment;

public class TabFragmentFactory extends BaseFragmentNavigator {

    public TabFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected Transition getEnterTransition(Fragment current, Fragment next, String nextTag) {
        if ("tabFindPal".equals(nextTag)) {
            return createBottomSlide();
        }
        if ("tabFavorites".equals(nextTag)) {
            return createLeftSlide();
        }
        // Within the new chats and trash pair null is returned. For example, tabNewChats to
        // tabTrash gives null here and null on the exit side too, while tabFreeChats to tabTrash
        // gives trash createRightSlide and the free chats page createFadeTransition.
        if (isNewChatOrTrashTag(nextTag)) {
            if (!isNewChatOrTrashFragment(current)) {
                return createRightSlide();
            }
            return null;
        }
        return createFadeTransition();
    }

    @Override
    protected Transition getExitTransition(Fragment current, Fragment next, String nextTag) {
        // current is dereferenced without a null check, so this must only be called while a
        // fragment is shown.
        if ("tabFindPal".equals(current.getTag())) {
            return createBottomSlide();
        }
        if ("tabFavorites".equals(current.getTag())) {
            return createLeftSlide();
        }
        if (isNewChatOrTrashFragment(current)) {
            if (!isNewChatOrTrashTag(nextTag)) {
                return createRightSlide();
            }
            return null;
        }
        return createFadeTransition();
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        switch (tag) {
            case "tabFavorites": {
                fragment = new FavoriteFriendsFragment();
                break;
            }
            case "tabFindPal": {
                fragment = new FindPalFragment();
                break;
            }
            case "tabFreeChats": {
                fragment = new ChatsFragment();
                break;
            }
            case "tabNewChats": {
                fragment = new ChatNewGroupFragment();
                break;
            }
            case "tabTrash": {
                fragment = new ChatTrashGroupFragment();
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    /**
     * Takes the fragment whose tag is compared; a null fragment counts as outside the pair.
     */
    private static boolean isNewChatOrTrashFragment(Fragment next) {
        return next != null && isNewChatOrTrashTag(next.getTag());
    }

    private static boolean isNewChatOrTrashTag(String tag) {
        return StringHelper.isEqual("tabNewChats", tag) || StringHelper.isEqual("tabTrash", tag);
    }
}
