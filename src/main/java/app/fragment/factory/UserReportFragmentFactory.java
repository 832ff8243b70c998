/*
 * Builds the user report page and the add-report page from navigation tags, passing args both to
 * newInstance and to setArguments.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.UserReportAddFragment;
import com.daltador.alive.ui.fragments.UserReportFragment;

public class UserReportFragmentFactory extends BaseFragmentNavigator {
    public UserReportFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        ViewFragmentBase fragment = null;
        // Tags other than the two below yield null, and a null tag throws NullPointerException
        // from the switch.
        switch (tag) {
            case "user_report_fragment": {
                fragment = UserReportFragment.newInstance(args);
                break;
            }
            case "user_report_add_fragment": {
                fragment = UserReportAddFragment.newInstance(args);
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
