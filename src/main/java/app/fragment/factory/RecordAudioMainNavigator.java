package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.ContentHostFragment;

/**
 * Builds the host page of the audio recording screen.
 */
public class RecordAudioMainNavigator extends BaseFragmentNavigator {

    public RecordAudioMainNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (tag) {
            case "tabFragmentRecordAudioMain": {
                fragment = new ContentHostFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
