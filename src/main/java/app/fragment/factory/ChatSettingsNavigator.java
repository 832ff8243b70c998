package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.ArchivedGroupChatFragment;
import com.daltador.alive.ui.fragments.ChatIgnoredGroupFragment;
import com.daltador.alive.ui.fragments.TrashSettingsFragment;

/**
 * Builds the pages of the chat settings: the settings, the archived chats and the ignored chats.
 */
public class ChatSettingsNavigator extends BaseFragmentNavigator {

    public ChatSettingsNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (tag) {
            case "fragment_chat_settings": {
                fragment = new TrashSettingsFragment();
                break;
            }
            case "fragment_archived_chats": {
                fragment = new ArchivedGroupChatFragment();
                break;
            }
            case "fragment_archived_ignored": {
                fragment = new ChatIgnoredGroupFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
