package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.ChatFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;

import app.contract.ChatScreenView;

/**
 * Builds the one-to-one chat page and a full screen progress page. Each new chat page is handed
 * to the callback, which gives it its presenter.
 */
public class ChatNavigator extends BaseFragmentNavigator {
    private final Functions.IAction1<ChatScreenView> callback;

    public ChatNavigator(FragmentManager fragmentManager, Functions.IAction1<ChatScreenView> callback) {
        super(fragmentManager);
        this.callback = callback;
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        switch (tag) {
            case "chat_message_fragment": {
                ChatFragment chat = ChatFragment.newInstance();
                callback.invoke(chat);
                fragment = chat;
                break;
            }
            case "full_screen_fragment": {
                fragment = new FullScreenProgressFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
