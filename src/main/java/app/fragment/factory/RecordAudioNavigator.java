package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.RecordAudioFragment;

/**
 * Builds the audio recording page inside the recording host.
 */
public class RecordAudioNavigator extends BaseFragmentNavigator {

    public RecordAudioNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (tag) {
            case "tabFragmentRecordAudio": {
                fragment = new RecordAudioFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
