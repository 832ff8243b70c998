/*
 * Fragment factory for the gift-transfer activity's navigator. It maps the name
 * "tab_fragment_gift_transfer" to a new GiftTransferFragment carrying the given arguments.
 */
package com.daltador.alive.wallet.transfer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;

import app.fragment.factory.BaseFragmentNavigator;

class GiftTransferFragmentFactory extends BaseFragmentNavigator {
    GiftTransferFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String fragmentName, Bundle arguments) {
        GiftTransferFragment fragment;

        switch (fragmentName) {
            case "tab_fragment_gift_transfer":
                fragment = new GiftTransferFragment();
                break;
            // Any other name yields null, and arguments are attached only when a fragment was
            // created.
            default:
                fragment = null;
        }

        if(fragment != null){
            fragment.setArguments(arguments);
        }

        return fragment;
    }
}
