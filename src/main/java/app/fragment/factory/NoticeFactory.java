/*
 * Supplies the base navigator with a new MomentsNoticeFragment for the key "notice" and hands it
 * the given arguments; any other key produces null, which the caller receives as is.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.MomentsNoticeFragment;

public class NoticeFactory extends BaseFragmentNavigator {
    public NoticeFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (key) {
            case "notice":
                fragment = new MomentsNoticeFragment();
                break;
        }

        // The null check keeps setArguments from running for unknown keys.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
