/*
 * Builds the room edit page, or a full-screen progress page for "full_screen_fragment", from
 * navigation tags for BaseFragmentNavigator.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.RoomEditFragment;

public class RoomEditFragmentFactory extends BaseFragmentNavigator {

    public RoomEditFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // The progress tag maps to FullScreenProgressFragment here, as in the team chat, user find
        // and VIP factories. Other tags yield null.
        switch (tag) {
            case "room_edit_fragment": {
                fragment = RoomEditFragment.newInstance();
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
