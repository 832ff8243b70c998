package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;

public class MomentFilterFactory extends BaseFragmentNavigator {
    public MomentFilterFactory(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns null for every key, including the recognised one. A null key throws
     * NullPointerException at the switch.
     */
    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        // the key is recognised, but no fragment is created for it
        switch (key) {
            case "tabMomentFilter":
        }
        return null;
    }
}
