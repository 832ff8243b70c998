/*
 * Static helpers that store a fragment tag and an int of flags in a nested Bundle under
 * "Fragment", on either an intent or a bundle. Other helpers start activities with scene
 * transition options. HPActivityBase.handleFragmentIntent reads the nested bundle back and treats
 * flag bit 1 as replace.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.common.help_classes.functions.Functions;

import android.app.ActivityOptions;

import androidx.core.content.ContextCompat;

public abstract class FragmentIntents {
    public static Bundle putFragment(Intent destIntent, String fragmentTag) {
        // Flags 0 leaves bit 1 clear, so the fragment is shown without replace.
        return putFragmentWithFlags(destIntent, fragmentTag, 0);
    }

    /**
     * Returns the nested bundle it stored, holding "FragmentTag" and "FragmentFlags";
     * handleFragmentIntent later hands that whole bundle to the fragment as its options.
     */
    public static Bundle putFragmentWithFlags(Intent destIntent, String fragmentTag, int flags) {
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("FragmentTag", fragmentTag);
        fragmentBundle.putInt("FragmentFlags", flags);
        destIntent.putExtra("Fragment", fragmentBundle);
        return fragmentBundle;
    }
    public static Bundle putFragmentInBundle(Bundle destBundle, String fragmentTag) {

        return putFragmentInBundleWithFlags(destBundle,fragmentTag,0);
    }
    public static Bundle putFragmentInBundleWithFlags(Bundle destBundle,String fragmentTag, int flags){
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("FragmentTag", fragmentTag);
        fragmentBundle.putInt("FragmentFlags", flags);
        destBundle.putBundle("Fragment", fragmentBundle);
        return fragmentBundle;
    }
    public static void startActivityWithTransition(Activity source, Intent intent) {
        // The options come from makeSceneTransitionAnimation with no shared elements, so only the
        // activities' window enter and exit transitions play.
        ContextCompat.startActivity(source, intent, ActivityOptions.makeSceneTransitionAnimation(source).toBundle());
    }



    public static void startActivityFromFactory(Activity source, Functions.IF1<Intent, Activity> factory) {
        // The factory builds the intent from the source activity, and the intent is then started
        // with the same transition options.
        Intent intent = factory.call(source);
        startActivityWithTransition(source, intent);
    }

    /**
     * Leaves the screen the way it was entered: the activity finishes after its exit transition.
     */
    public static void back(Activity source) {
        source.finishAfterTransition();
    }
}
