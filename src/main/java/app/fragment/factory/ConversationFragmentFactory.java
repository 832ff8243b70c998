/*
 * Builds either a full-screen progress page or the conversation list for BaseFragmentNavigator,
 * and commits its fragment transactions in a mode that tolerates saved state.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.DialoguesBaseFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;

public class ConversationFragmentFactory extends BaseFragmentNavigator {

    public ConversationFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        switch (tag) {
            // "tabProgress" builds the same FullScreenProgressFragment that other factories build
            // for "full_screen_fragment".
            case "tabProgress": {
                fragment = new FullScreenProgressFragment();
                break;
            }
            case "tabConversations": {
                fragment = new DialoguesBaseFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected void commitTransaction(androidx.fragment.app.FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
    }
}
