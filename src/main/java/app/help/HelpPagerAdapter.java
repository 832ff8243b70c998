/*
 * Navigator that maps a schema string to one of the four help-flow fragments and attaches the
 * given arguments to it. An unknown schema gives null, and arguments are set only when a fragment
 * was created.
 */
package app.help;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.fragment.factory.BaseFragmentNavigator;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

public class HelpPagerAdapter extends BaseFragmentNavigator {

    public HelpPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String schema, Bundle arguments) {
        BaseAccountFragment fragment = null;

        // Matching uses exact, case-sensitive string equality; a null schema throws
        // NullPointerException in the switch.
        switch (schema) {

            case "tab_fragment_categories":
                fragment = new CategoriesFragment();
                break;

            case "tab_fragment_sub_categories":
                fragment = new SubCategoriesFragment();
                break;

            case "tab_fragment_details":
                fragment = new DetailsFragment();
                break;

            case "tab_fragment_preview":
                fragment = new PreviewFragment();
                break;

        }

        if (fragment != null) {
            fragment.setArguments(arguments);
        }

        return fragment;
    }

}
