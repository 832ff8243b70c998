package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FollowersFragment;
import com.daltador.alive.ui.fragments.ProfileFeedFragment;

/**
 * Builds the tabs of a user's social page: the feed, the followers and the followed users.
 */
public class SocialTabNavigator extends BaseFragmentNavigator {

    public SocialTabNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (tag) {
            case "tabFreed": {
                fragment = new ProfileFeedFragment();
                break;
            }
            case "tabFollowers": {
                fragment = new FollowersFragment();
                break;
            }
            case "tabFollowing": {
                fragment = new FollowersFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
