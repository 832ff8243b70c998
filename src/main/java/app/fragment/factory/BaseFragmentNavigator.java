package app.fragment.factory;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import java.util.ArrayList;

/**
 * Shows one nested fragment at a time, by tag, in the host's content panel. Subclasses build the
 * fragment for each tag and may give the transitions between two fragments. Fragments once shown
 * stay in the fragment manager (detached) and are shown again by tag; the shown one is the
 * manager's primary navigation fragment.
 */
public abstract class BaseFragmentNavigator {

    private static final String KEY_PRIMARY = "primaryFragment";
    private static final String KEY_TAGS = "fragmentTags";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final ArrayList<String> shownTags = new ArrayList<>();
    /** The fragment shown last; its transaction may still wait for the main thread. */
    private BaseNestedFragment shown;

    public BaseFragmentNavigator(FragmentManager fragmentManager) {
        this(fragmentManager, R.id.pnlContent);
    }

    protected BaseFragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Builds the fragment for the tag; null when the tag is unknown. */
    protected abstract BaseNestedFragment createFragment(String tag, Bundle args);

    protected Transition getEnterTransition(Fragment current, Fragment next, String nextTag) {
        return null;
    }

    protected Transition getExitTransition(Fragment current, Fragment next, String nextTag) {
        return null;
    }

    protected void commitTransaction(FragmentTransaction transaction) {
        // Run on the main thread after the caller: hosts hand the new fragment its data right
        // after showing it, before its view is built.
        transaction.commitAllowingStateLoss();
    }

    protected FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public BaseNestedFragment getPrimaryFragment() {
        if (shown != null) {
            return shown;
        }
        Fragment fragment = fragmentManager.getPrimaryNavigationFragment();
        return fragment instanceof BaseNestedFragment ? (BaseNestedFragment) fragment : null;
    }

    public BaseNestedFragment getCurrentFragment() {
        return getPrimaryFragment();
    }

    public boolean navigate(String tag, Bundle args, boolean replace) {
        return showFragment(tag, args, replace);
    }

    /**
     * Shows the fragment with the tag. A fragment shown before under the tag is shown again with
     * its state unless forceNew is set, which builds a fresh one in its place. Returns false when
     * no fragment exists for the tag.
     */
    public boolean showFragment(String tag, Bundle args, boolean forceNew) {
        BaseNestedFragment current = getPrimaryFragment();
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing == null && current != null && tag.equals(current.getTag())) {
            // shown moments ago, its transaction not run yet
            existing = current;
        }
        if (existing != null && existing == current && !forceNew) {
            return true;
        }
        boolean reuse = existing instanceof BaseNestedFragment && !forceNew;
        BaseNestedFragment next = reuse ? (BaseNestedFragment) existing : createFragment(tag, args);
        if (next == null) {
            return false;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            current.setExitTransition(getExitTransition(current, next, tag));
        }
        next.setEnterTransition(getEnterTransition(current, next, tag));
        if (current != null && current != existing) {
            transaction.detach(current);
        }
        if (reuse) {
            transaction.attach(next);
        } else {
            if (existing != null) {
                transaction.remove(existing);
            }
            transaction.add(containerId, next, tag);
        }
        transaction.setPrimaryNavigationFragment(next);
        commitTransaction(transaction);
        shown = next;
        shownTags.remove(tag);
        shownTags.add(tag);
        return true;
    }

    /** Makes the fragment with the tag primary again after the manager restored it. */
    protected void restorePrimary(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseNestedFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setPrimaryNavigationFragment(fragment);
            commitTransaction(transaction);
            shown = (BaseNestedFragment) fragment;
            shownTags.remove(tag);
            shownTags.add(tag);
        } else {
            showFragment(tag, null, false);
        }
    }

    public void restoreState(Bundle fragmentsState) {
        if (fragmentsState == null) {
            return;
        }
        ArrayList<String> tags = fragmentsState.getStringArrayList(KEY_TAGS);
        shownTags.clear();
        if (tags != null) {
            shownTags.addAll(tags);
        }
        String primary = fragmentsState.getString(KEY_PRIMARY, null);
        if (primary != null) {
            restorePrimary(primary);
        }
    }

    protected void saveState(Bundle outState) {
        BaseNestedFragment primary = getPrimaryFragment();
        if (primary != null && primary.getTag() != null) {
            outState.putString(KEY_PRIMARY, primary.getTag());
        }
        outState.putStringArrayList(KEY_TAGS, new ArrayList<>(shownTags));
    }

    public Bundle saveState(ClassLoader loader) {
        Bundle bundle = new Bundle(loader);
        saveState(bundle);
        return bundle;
    }

    public Bundle saveStateBundle(ClassLoader loader) {
        return saveState(loader);
    }

    protected Transition createRightSlide() {
        return new Slide(Gravity.RIGHT);
    }

    protected Transition createLeftSlide() {
        return new Slide(Gravity.LEFT);
    }

    protected Transition createBottomSlide() {
        return new Slide(Gravity.BOTTOM);
    }

    protected Transition createFadeTransition() {
        return new Fade();
    }
}
