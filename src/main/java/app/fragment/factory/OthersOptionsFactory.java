/*
 * Resolves two navigation keys for the base navigator: "others_options" to a new advanced options
 * fragment and "phrasebooks_audio_packs" to a new phrasebook audio fragment. Each gets the
 * caller's arguments, and unknown keys yield null.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.AdvancedOptionsFragment;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.PhrasebooksAudioFragment;

public class OthersOptionsFactory extends BaseFragmentNavigator {
    public OthersOptionsFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        // Both results are account fragments, so one BaseAccountFragment variable can hold either
        // before it is returned as BaseNestedFragment.
        BaseAccountFragment fragment = null;
        switch (key) {
            case "others_options":
                fragment = new AdvancedOptionsFragment();
                break;
            case "phrasebooks_audio_packs":
                fragment = new PhrasebooksAudioFragment();
                break;
        }

        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
