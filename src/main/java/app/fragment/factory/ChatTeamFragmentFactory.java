/*
 * Maps navigation tags to the team chat page or a full-screen progress page for
 * BaseFragmentNavigator, and hands each new TeamChatFragment to a callback before its arguments
 * are set.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.TeamChatFragment;

public class ChatTeamFragmentFactory extends BaseFragmentNavigator {
    /**
     * Receives every TeamChatFragment this factory creates; if it is null, the chat tag throws
     * NullPointerException.
     */
    private Functions.IAction1 callback;

    public ChatTeamFragmentFactory(FragmentManager fragmentManager, Functions.IAction1 callback) {
        super(fragmentManager);
        this.callback = callback;
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // A null tag throws NullPointerException from the string switch; any other unknown tag
        // yields null.
        switch (tag) {
            case "chat_team_fragment": {
                fragment = TeamChatFragment.newInstance();
                callback.invoke(fragment);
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
