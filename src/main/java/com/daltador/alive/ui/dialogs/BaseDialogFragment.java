/*
 * A base for this app's dialogs that inflates the layout a subclass names and then, in
 * onViewCreated, stores the root view and calls initControls, initData and onViewReady in that
 * order. onCreate applies the DialogNormal style, reads the current session profile when
 * shouldLoadAccount says so, and registers any lifecycle observer the subclass supplies. If the
 * host context implements AccountProvider, onAttach keeps it as a listener, and dispatchReady and
 * dispatchViewCreated forward to it. Navigation goes through a navigator that createNavigator
 * builds on first use, and onNavigated runs after each navigation that succeeds.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.fragment.factory.BaseFragmentNavigator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment implements LifecycleOwner {
    /**
     * onCreate calls this twice, once to test for null and once to get the object it registers, so
     * both calls should give the same answer.
     */
    protected LifecycleObserver createLifecycleObserver() {
        return null;
    }

    /**
     * When true, onCreate fills account from the current session before any view is built;
     * otherwise getAccount returns null.
     */
    protected boolean shouldLoadAccount() {
        return false;
    }

    protected void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Receives the navigator's primary fragment as it stands right after a successful navigateTo;
     * it may be null.
     */
    protected void onNavigated(@Nullable BaseNestedFragment primary) {
    }

    private ProfileSource account;
    private BaseFragmentNavigator navigator;
    /**
     * Set in onAttach only when the host context implements AccountProvider; while null,
     * dispatchReady and dispatchViewCreated do nothing.
     */
    private BaseAccountFragment.AccountProvider listener;

    /**
     * Assigned in onViewCreated, so getViewById works only from initControls onward.
     */
    private View rootView;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initControls(View view);

    private void loadAccount() {
        account = CurrentSession.getCurrentSessionHolder();
    }

    protected @Nullable BaseFragmentNavigator createNavigator() {
        return null;
    }

    /**
     * Built lazily. If createNavigator returns null the field stays null and the next call asks
     * again, so navigateTo needs a subclass that supplies a navigator.
     */
    private BaseFragmentNavigator getNavigator() {
        if (navigator == null) navigator = createNavigator();
        return navigator;
    }

    public  View getViewById(int id) {
        return  rootView.findViewById(id);
    }

    public void dispatchReady() {
        if (listener != null) {
            listener.hideMenu();
        }
    }

    protected boolean navigateTo(@NonNull String path) {
        return navigateTo(path, null);
    }

    protected boolean navigateTo(@NonNull String path, @Nullable Bundle extras) {
        return navigateTo(path, extras, false);
    }

    protected boolean navigateTo(@NonNull String path, @Nullable Bundle extras, boolean backStack) {
        // The navigator's boolean is returned unchanged; onNavigated runs only when it is true.
        boolean isNavigated = getNavigator().navigate(path, extras, backStack);
        if (isNavigated) onNavigated(getCurrentRoute());
        return isNavigated;
    }

    protected @Nullable BaseNestedFragment getCurrentRoute() {
        // Reads the field rather than calling getNavigator, so before the first navigateTo it
        // returns null without creating a navigator.
        return navigator == null ? null : navigator.getPrimaryFragment();
    }

    /**
     * The activity this dialog is attached to; null before attach and after detach.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    protected void startSharedElementActivity(Functions.IF1<Intent, Activity> factory) {
        // Does nothing when getActivity() or the factory gives null.
        FragmentActivity parent = getActivity();
        if (parent == null)
            return;

        // The factory receives the host activity and its result is cast to Intent.
        Intent intent = (Intent) factory.call(parent);
        if (intent == null)
            return;

        // The scene transition options are built from the same activity that starts the intent, so
        // shared elements are matched against that activity's views.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(parent);
        parent.startActivity(intent, options.toBundle());
    }

    public void dispatchViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (listener != null) {
            listener.showView(view, savedInstanceState);
        }
    }

    protected ProfileSource getAccount() { return account; }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof BaseAccountFragment.AccountProvider) {
                listener = (BaseAccountFragment.AccountProvider) context;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the dialog is created, so that the style is in place when it is.
        setStyle(STYLE_NORMAL, R.style.DialogNormal);

        if (shouldLoadAccount()) {
            loadAccount();
        }

        if (createLifecycleObserver() != null) {
            getLifecycle().addObserver(createLifecycleObserver());
        }
    }

    @Override
    public View onCreateView(LayoutInflater infl, ViewGroup cont, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return infl.inflate(getLayoutId(), cont, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored before initControls so a subclass can use getViewById there; initControls finds
        // views, initData fills them, and onViewReady runs last.
        rootView = view;
        initControls(view);
        initData();
        onViewReady(savedInstanceState);
    }
}
