package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;

import rewards.FragmentRewards;

/**
 * Fragments of ActivityRewards: the rewards page it opens first, and the full-screen progress.
 */
public class RewardNavigator extends BaseFragmentNavigator {
    public RewardNavigator(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (key) {
            case "tagFragmentReward":
                fragment = new FragmentRewards();
                break;
            case "full_screen_fragment":
                fragment = new FullScreenProgressFragment();
                break;
        }

        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
