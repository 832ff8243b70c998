/*
 * Base fragment that can host its own stack of child fragments through a navigator that subclasses
 * create on demand. Back presses and restored state go down to whichever fragment the navigator
 * currently shows, and the navigator's saved bundle is stored with this fragment's own state.
 * Activity results and dispatchToChildren fan out over the child fragment manager. The attaching
 * activity becomes the HostCallbacks target when it implements that interface. Unless a subclass
 * overrides createNestedManager, navigation returns false and nested save and restore do nothing.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.factory.BaseFragmentNavigator;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.List;

public class BaseNestedFragment extends Fragment {
    private BaseFragmentNavigator nestedManager;
    private HostCallbacks host;

    /**
     * Creates the navigator lazily on first use. If createNestedManager returns null, it is asked
     * again on the next call.
     */
    private BaseFragmentNavigator getNestedManager() {
        if (nestedManager == null)
            nestedManager = createNestedManager();
        return nestedManager;
    }

    public boolean canNavigate() {
        return isNavigationEnabled();
    }

    public HostCallbacks getHostCallbacks() {
        return host;
    }

    /**
     * The activity this fragment is attached to; null before attach and after detach.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Reads the field without creating the navigator, so this returns null until navigation or a
     * restore has created it. Otherwise it returns the fragment the navigator currently shows.
     */
    protected BaseNestedFragment getNestedParent() {
        final BaseFragmentNavigator nestedManager = this.nestedManager;
        return nestedManager == null ? null : nestedManager.getCurrentFragment();
    }

    /**
     * A nested fragment reports to its parent fragment; a top-level one reports to the activity's
     * callbacks, which may be null.
     */
    public Object getCallbackTarget() {
        final Object parent = getParentFragment();
        return parent == null ? getHostCallbacks() : parent;
    }

    public boolean onLocalBack() {
        return false;
    }

    /**
     * Recurses depth-first through child fragments that extend this class. In this class nothing
     * happens at each node, so overrides do the actual work. It does nothing while the fragment is
     * not added.
     */
    public void dispatchToChildren(int requestCode, Bundle postInit) {
        if (!isAdded())
            return;
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseNestedFragment)
                ((BaseNestedFragment) fragment).dispatchToChildren(requestCode, postInit);
        }
    }

    protected void restoreNestedState(Bundle nestedState) {
        if (nestedState == null)
            return;
        final BaseFragmentNavigator mgr = getNestedManager();
        if (mgr == null)
            return;
        // Reads the bundle that onSaveInstanceState stored under the same key. It gives that
        // bundle the outer bundle's class loader so the navigator's saved classes can be
        // unmarshalled.
        Bundle b = nestedState.getBundle("nestedFragments");
        if (b == null)
            return;
        b.setClassLoader(nestedState.getClassLoader());
        mgr.restoreState(b);
    }

    /**
     * Hands the bundle down the chain of currently shown fragments. This class does nothing else
     * with it.
     */
    protected void restoreStateRecursive(Bundle state) {
        final BaseNestedFragment parent = getNestedParent();
        if (parent != null) parent.restoreStateRecursive(state);
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

    /**
     * The press is consumed only if a currently shown nested fragment consumes it; with none, this
     * returns false.
     */
    public boolean handleBackPressed() {
        final BaseNestedFragment parent = getNestedParent();
        return parent != null && parent.handleBackPressed();
    }

    protected void onNestedReady(BaseNestedFragment parent) {
    }

    protected void onNestedNavigated(@Nullable BaseNestedFragment parent) {
    }

    /**
     * Expects a "Fragment" bundle holding a non-empty "FragmentTag". Bit 0x0001 of "FragmentFlags"
     * selects forceAdd, so flags 3 navigate with forceAdd true and flags 2 with false. The whole
     * params bundle is passed on as the shown fragment's parameters.
     */
    protected boolean restoreFragmentFromState(Bundle saved) {
        if (saved == null)
            return false;
        final Bundle params = saved.getBundle("Fragment");
        if (params != null) {
            final String tag = params.getString("FragmentTag");
            final int flags = params.getInt("FragmentFlags", 0);
            if (!StringHelper.isEmpty(tag))
                return navigate(tag, params,
                              (flags & 0x0001) != 0);
        }
        return false;
    }

    public boolean navigateTo(String tag) {
        return navigateTo(tag, null);
    }

    public boolean navigateTo(String tag, Bundle params) {
        return navigate(tag, params, false);
    }

    public boolean navigate(String tag, Bundle params, boolean forceAdd) {
        final BaseFragmentNavigator mgr = getNestedManager();
        // onNestedNavigated fires only when showFragment reports success, and it receives the
        // fragment that is then current.
        boolean exists = mgr != null && mgr.showFragment(tag, params, forceAdd);
        if (exists)
            onNestedNavigated(getNestedParent());
        return exists;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring first lets onNestedReady see the fragment the navigator brought back.
        // onNestedReady runs only when the fragment is recreated from saved state.
        restoreNestedState(savedInstanceState);
        if (savedInstanceState != null) {
            final BaseNestedFragment parent = getNestedParent();
            if (parent != null) {
                onNestedReady(parent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every added child, whatever its class.
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // host stays null when the context does not implement HostCallbacks.
        try {
            if (context instanceof HostCallbacks)
                this.host = (HostCallbacks) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved for the navigator unless it has been created.
        if (nestedManager != null) {
            Bundle b = nestedManager.saveState(outState.getClassLoader());
            outState.putBundle("nestedFragments", b);
        }
    }

    protected BaseFragmentNavigator createNestedManager() {
        return null;
    }

    public void restoreState(Bundle savedInstanceState) {
        restoreStateRecursive(savedInstanceState);
    }

    /**
     * Implemented by the activity, which onAttach picks up as the host.
     */
    public interface HostCallbacks {
        void showView(View view, Bundle params);

        void showSnackbar(CharSequence txtMessage, int duration);

        void hideKeyboard();

        void progress(boolean isStarted);

        void showMenuDialog(View menuView);

        void hideMenu();
    }
}
