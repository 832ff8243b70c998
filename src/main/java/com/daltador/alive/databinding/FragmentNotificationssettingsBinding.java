/*
 * Binds the fragment_notificationssettings layout: a back button, a header, a scroll view and
 * fourteen included parts made up of eight settings rows, four section headers, one left-right
 * value row and one key-value row. The two inflate methods create the view tree and pass it to
 * bind, while bind can also take a tree inflated elsewhere. bind resolves each id in a fixed
 * order, turns every included part into its own nested binding, and only then calls the private
 * constructor. If any id is absent it stops at that id and throws a NullPointerException naming
 * it, so no partly built binding ever reaches a caller.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * The object holds only references; it keeps no state of its own beyond the view tree it was bound
 * to.
 */
public final class FragmentNotificationssettingsBinding implements ViewBinding {
    /**
     * Set from the argument of bind after a cast, so it is the exact view the caller inflated or
     * supplied, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout pnlHeader;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LayoutSettingsItemBinding viewDoNotDisturb;

    /**
     * The do-not-disturb time row is bound with its own left-right layout type, so it exposes a
     * different set of children from the plain settings rows.
     */
    @NonNull
    public final LayoutSettingsLeftRightValuesBinding viewDoNotDisturbTime;

    /**
     * The four header fields all use the same header binding type, each built from its own include
     * found under a distinct id.
     */
    @NonNull
    public final LayoutHeaderBinding viewHeaderDisturbMode;

    @NonNull
    public final LayoutHeaderBinding viewHeaderEmailSubscriptions;

    @NonNull
    public final LayoutHeaderBinding viewHeaderNotifications;

    @NonNull
    public final LayoutHeaderBinding viewHeaderSounds;

    @NonNull
    public final LayoutSettingsItemBinding viewMomentPush;

    @NonNull
    public final LayoutSettingsItemBinding viewNewsAndUpdates;

    @NonNull
    public final LayoutSettingsItemBinding viewNotificationSound;

    @NonNull
    public final LayoutSettingsItemBinding viewNotificationVibration;

    @NonNull
    public final LayoutSettingsItemBinding viewPeriodicEmail;

    @NonNull
    public final LayoutSettingsItemBinding viewPush;

    @NonNull
    public final LayoutSettingsKeyValueBinding viewPushSounds;

    @NonNull
    public final LayoutSettingsItemBinding viewUsefulTips;

    /**
     * Private, leaving bind as the single entry point, so each of the eighteen arguments is known
     * to be non-null before it is stored.
     */
    private FragmentNotificationssettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout pnlHeader, @NonNull ScrollView scroll,
            @NonNull LayoutSettingsItemBinding viewDoNotDisturb,
            @NonNull LayoutSettingsLeftRightValuesBinding viewDoNotDisturbTime,
            @NonNull LayoutHeaderBinding viewHeaderDisturbMode,
            @NonNull LayoutHeaderBinding viewHeaderEmailSubscriptions,
            @NonNull LayoutHeaderBinding viewHeaderNotifications,
            @NonNull LayoutHeaderBinding viewHeaderSounds,
            @NonNull LayoutSettingsItemBinding viewMomentPush,
            @NonNull LayoutSettingsItemBinding viewNewsAndUpdates,
            @NonNull LayoutSettingsItemBinding viewNotificationSound,
            @NonNull LayoutSettingsItemBinding viewNotificationVibration,
            @NonNull LayoutSettingsItemBinding viewPeriodicEmail,
            @NonNull LayoutSettingsItemBinding viewPush,
            @NonNull LayoutSettingsKeyValueBinding viewPushSounds,
            @NonNull LayoutSettingsItemBinding viewUsefulTips) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.pnlHeader = pnlHeader;
        this.scroll = scroll;
        this.viewDoNotDisturb = viewDoNotDisturb;
        this.viewDoNotDisturbTime = viewDoNotDisturbTime;
        this.viewHeaderDisturbMode = viewHeaderDisturbMode;
        this.viewHeaderEmailSubscriptions = viewHeaderEmailSubscriptions;
        this.viewHeaderNotifications = viewHeaderNotifications;
        this.viewHeaderSounds = viewHeaderSounds;
        this.viewMomentPush = viewMomentPush;
        this.viewNewsAndUpdates = viewNewsAndUpdates;
        this.viewNotificationSound = viewNotificationSound;
        this.viewNotificationVibration = viewNotificationVibration;
        this.viewPeriodicEmail = viewPeriodicEmail;
        this.viewPush = viewPush;
        this.viewPushSounds = viewPushSounds;
        this.viewUsefulTips = viewUsefulTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationssettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate: no parent is given, so the inflated root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationssettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value equal to the layout's own root; attaching here
        // would return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_notificationssettings, parent, false);
        // A true attachToParent needs a non-null parent because addView is called on it directly;
        // the view is added before bind runs, so a later bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so binding rules are identical whether the caller
        // inflates or binds an existing tree.
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationssettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step writes the id first and then looks it up, so the value left in id after a
            // break is always the view that failed; if btnBack and viewUsefulTips were both
            // absent, only btnBack would be reported because it comes first.
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // From here on every lookup is followed by a nested bind on the found view, so the id
            // must belong to the include element whose root is the row's layout.
            id = R.id.viewDoNotDisturb;
            View viewDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
            if (viewDoNotDisturb == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewDoNotDisturb = LayoutSettingsItemBinding.bind(viewDoNotDisturb);

            id = R.id.viewDoNotDisturbTime;
            View viewDoNotDisturbTime = ViewBindings.findChildViewById(rootView, id);
            if (viewDoNotDisturbTime == null) {
                break missingId;
            }
            // The nested bind is handed the view that was just checked for null, so it never
            // receives null from this method.
            LayoutSettingsLeftRightValuesBinding binding_viewDoNotDisturbTime = LayoutSettingsLeftRightValuesBinding.bind(viewDoNotDisturbTime);

            id = R.id.viewHeaderDisturbMode;
            View viewHeaderDisturbMode = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderDisturbMode == null) {
                break missingId;
            }
            // Headers are matched by id alone; swapping two header ids in the layout would bind
            // each field to the other header without any error here.
            LayoutHeaderBinding binding_viewHeaderDisturbMode = LayoutHeaderBinding.bind(viewHeaderDisturbMode);

            id = R.id.viewHeaderEmailSubscriptions;
            View viewHeaderEmailSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderEmailSubscriptions == null) {
                break missingId;
            }
            LayoutHeaderBinding binding_viewHeaderEmailSubscriptions = LayoutHeaderBinding.bind(viewHeaderEmailSubscriptions);

            id = R.id.viewHeaderNotifications;
            View viewHeaderNotifications = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderNotifications == null) {
                break missingId;
            }
            LayoutHeaderBinding binding_viewHeaderNotifications = LayoutHeaderBinding.bind(viewHeaderNotifications);

            id = R.id.viewHeaderSounds;
            View viewHeaderSounds = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderSounds == null) {
                break missingId;
            }
            LayoutHeaderBinding binding_viewHeaderSounds = LayoutHeaderBinding.bind(viewHeaderSounds);

            id = R.id.viewMomentPush;
            View viewMomentPush = ViewBindings.findChildViewById(rootView, id);
            if (viewMomentPush == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewMomentPush = LayoutSettingsItemBinding.bind(viewMomentPush);

            id = R.id.viewNewsAndUpdates;
            View viewNewsAndUpdates = ViewBindings.findChildViewById(rootView, id);
            if (viewNewsAndUpdates == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewNewsAndUpdates = LayoutSettingsItemBinding.bind(viewNewsAndUpdates);

            id = R.id.viewNotificationSound;
            View viewNotificationSound = ViewBindings.findChildViewById(rootView, id);
            if (viewNotificationSound == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewNotificationSound = LayoutSettingsItemBinding.bind(viewNotificationSound);

            id = R.id.viewNotificationVibration;
            View viewNotificationVibration = ViewBindings.findChildViewById(rootView, id);
            if (viewNotificationVibration == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewNotificationVibration = LayoutSettingsItemBinding.bind(viewNotificationVibration);

            id = R.id.viewPeriodicEmail;
            View viewPeriodicEmail = ViewBindings.findChildViewById(rootView, id);
            if (viewPeriodicEmail == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewPeriodicEmail = LayoutSettingsItemBinding.bind(viewPeriodicEmail);

            id = R.id.viewPush;
            View viewPush = ViewBindings.findChildViewById(rootView, id);
            if (viewPush == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewPush = LayoutSettingsItemBinding.bind(viewPush);

            id = R.id.viewPushSounds;
            View viewPushSounds = ViewBindings.findChildViewById(rootView, id);
            if (viewPushSounds == null) {
                break missingId;
            }
            LayoutSettingsKeyValueBinding binding_viewPushSounds = LayoutSettingsKeyValueBinding.bind(viewPushSounds);

            // Last check in the sequence; only after it succeeds are all seventeen lookups known
            // to have found a view.
            id = R.id.viewUsefulTips;
            View viewUsefulTips = ViewBindings.findChildViewById(rootView, id);
            if (viewUsefulTips == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewUsefulTips = LayoutSettingsItemBinding.bind(viewUsefulTips);

            // The argument order must match the constructor's parameter order, since several
            // parameters share the same type and a swap would still compile. The cast requires the
            // root to be a LinearLayout.
            return new FragmentNotificationssettingsBinding((LinearLayout) rootView, btnBack, pnlHeader, scroll,
                    binding_viewDoNotDisturb, binding_viewDoNotDisturbTime, binding_viewHeaderDisturbMode,
                    binding_viewHeaderEmailSubscriptions, binding_viewHeaderNotifications,
                    binding_viewHeaderSounds, binding_viewMomentPush, binding_viewNewsAndUpdates,
                    binding_viewNotificationSound, binding_viewNotificationVibration, binding_viewPeriodicEmail,
                    binding_viewPush, binding_viewPushSounds, binding_viewUsefulTips);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.daltador.alive:id/viewUsefulTips".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built only on the failure path, so a successful bind never touches the
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
