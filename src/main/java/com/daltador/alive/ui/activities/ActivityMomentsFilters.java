/*
 * Shows one filter fragment and holds the TypedParams it edits. The activity finishes with
 * RESULT_OK or RESULT_CANCELED when the fragment reports apply or cancel. A fresh start builds the
 * params from the "Type" extra and that type's cached SearchFilter; a recreation reads the type
 * ordinal and the JSON params back from the saved state. On every resume the fragment is shown
 * again, with the current params and callback bound before the replace transaction. Key presses
 * reach that fragment before the default handling.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model3.TypedParams;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.SearchFilter;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.MomentsFiltersFragment;

@Deprecated
public class ActivityMomentsFilters extends HPActivityBase {
    /**
     * Used as the starting type and as the fallback when a saved ordinal is out of range.
     */
    private static final FilterType defaultType = FilterType.FILTERS;

    /**
     * The code field is set but never read here; onSaveInstanceState stores ordinal(), and
     * restoreState reads that ordinal back.
     */
    public enum FilterType {
        FILTERS(0);

        private final int code;

        FilterType(int code) {
            this.code = code;
        }
    }

    private void onFilterResult(boolean apply)
    {
        this.finishWithResult(apply ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    /**
     * Starts empty and is replaced by restoreState, or by applyFilters when it gets non-null
     * params. getFilterParams returns this same object, so changes made through it are what
     * onSaveInstanceState serializes.
     */
    private TypedParams filterParams = new TypedParams();

    private FilterType currentType = defaultType;

    /**
     * FILTERS, the only constant, maps to a new MomentsFiltersFragment; any type without a case
     * returns null.
     */
    private Fragment createFragment(FilterType type) {
        switch(type) {
            case FILTERS:
                return new MomentsFiltersFragment();
        }

        return null;
    }

    /**
     * Fragments are tagged with their type's toString, so this finds the one that
     * showFilterFragment added.
     */
    private Fragment getShownFragment() {
        if(this.currentType == null)
            return null;

        return this.getSupportFragmentManager().findFragmentByTag(this.currentType.toString());
    }

    /**
     * Null params leave the held params unchanged but are still passed on to the fragment.
     */
    private void applyFilters(Fragment fragment, TypedParams filterParams) {
        if(filterParams != null) {
            this.filterParams = filterParams;
        }

        if(fragment instanceof MomentsFiltersFragment) {
            this.bindFilterListener((MomentsFiltersFragment) fragment, filterParams);
        }
    }

    private void bindFilterListener(MomentsFiltersFragment fragment, TypedParams filterParams) {
        fragment.setFilterState(filterParams);
        fragment.setFilterCallback(this::onFilterResult);
    }

    /**
     * Example: a saved "fragment" of 0 restores FILTERS, while 5 or -1 fall back to defaultType. A
     * missing key keeps the current type, and a missing "data" key keeps the params from the field
     * initializer.
     */
    private void restoreState(Bundle state) {
        if (state.containsKey("fragment")) {
            Integer code = state.getInt("fragment");

            FilterType type;

            if (code >= 0 && code < FilterType.values().length) {
                type = FilterType.values()[code];
            } else {
                type = defaultType;
            }

            this.currentType = type;
        }

        if (state.containsKey("data")) {
            String data = state.getString("data");
            this.filterParams = TypedParams.fromJson(data);
        }
    }

    /**
     * A fragment already tagged with this type is reused, so each resume rebinds state and
     * callback on the same instance instead of building a new one.
     */
    private void showFilterFragment(FilterType type, TypedParams filterParams) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(type.toString());

        if (fragment == null) {
            fragment = this.createFragment(type);
        }

        // Fragments that are tied to an account get the current account before their filters are
        // bound and they are shown.
        if (fragment instanceof BaseAccountFragment) {
            ((BaseAccountFragment) fragment).setAccount(this.getAccount());
        }


        this.applyFilters(fragment, filterParams);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame, fragment, type.toString());
        transaction.attach(fragment);
        // commitAllowingStateLoss lets the commit run even after state was saved; the transaction
        // may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();

        this.currentType = type;
    }

    public TypedParams getFilterParams()
    {
        return this.filterParams;
    }

    @Override
    protected Transition createEnterTransition() { return this.createBottomSlideTransition(); }
    @Override
    protected Transition createReturnTransition() { return this.createBottomSlideTransition(); }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(this.getEnvironment(),
                new WallTimer(this.getEnvironment()),
                new CpuTimer(this.getEnvironment()));
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_moments_filter);

        if(savedInstanceState == null) {
            Intent intent = this.getIntent();
            // The "Type" extra picks the cached SearchFilter, and the params receive the result of
            // mapping it through SearchFilter::copy.
            this.filterParams.setType(intent.getStringExtra("Type"));

            SearchFilter filter = env.getConfigCache()
                    .getDetails(this.filterParams.getType());

            this.filterParams.setParams(Functions.map(filter, SearchFilter::copy));
        } else {
            this.restoreState(savedInstanceState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A shown fragment that implements IFragmentBase may consume the key; otherwise the
        // default handling runs.
        Fragment currentFragment = this.getShownFragment();

        if (currentFragment instanceof IFragmentBase) {
            if (((IFragmentBase) currentFragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the ordinal and the JSON params under the keys that restoreState reads back.
        if(this.currentType != null) {
            outState.putInt("fragment", this.currentType.ordinal());
        }

        if(this.filterParams != null) {
            outState.putString("data", TypedParams.toJson(this.filterParams));
        }
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext env) {
        super.onResumeWithEnvironment(env);
        // Shows the fragment on each resume, using whatever type and params are held at that
        // point.
        this.showFilterFragment(this.currentType, this.filterParams);
    }

}
