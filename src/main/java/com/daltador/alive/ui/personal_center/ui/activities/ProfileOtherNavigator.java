package com.daltador.alive.ui.personal_center.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.fragment.factory.BaseFragmentNavigator;

import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalProfileOther;

/**
 * The pages of another user's profile: a progress page while the profile loads, then the profile.
 */
public class ProfileOtherNavigator extends BaseFragmentNavigator {
    public ProfileOtherNavigator(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        BaseAccountFragment fragment = null;
        switch (key) {
            case "personal_profile_progress":
                fragment = new FullScreenProgressFragment();
                break;
            case "personal_profile_other":
                fragment = new FragmentPersonalProfileOther();
                break;
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
