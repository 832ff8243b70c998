/*
 * Wraps the view tree of the fragment_notificationssetting layout and gives typed access to its
 * back button, header, scroll view, seven settings rows and one key-value row. Callers either
 * inflate the layout through one of the two inflate methods or hand an already inflated tree to
 * bind. Both paths end in bind, which looks up every required child in a fixed order and then
 * calls the private constructor. A missing child stops binding with a NullPointerException, so an
 * instance only exists when every field holds a view or nested binding.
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
 * Instances are immutable; all references are fixed at construction and point into the one view
 * tree passed to bind.
 */
public final class FragmentNotificationssettingBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to LinearLayout, and it is what getRoot
     * hands back for use as the fragment's content view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout pnlHeader;

    @NonNull
    public final ScrollView scroll;

    /**
     * Included rows are held as their own binding objects rather than raw views, so their inner
     * widgets are reached through this field's members.
     */
    @NonNull
    public final LayoutSettingsItemBinding viewGiftAnim;

    @NonNull
    public final LayoutSettingsItemBinding viewGiftSound;

    @NonNull
    public final LayoutSettingsItemBinding viewGiftVibration;

    @NonNull
    public final LayoutSettingsItemBinding viewMomentPush;

    @NonNull
    public final LayoutSettingsItemBinding viewNotificationSound;

    @NonNull
    public final LayoutSettingsItemBinding viewNotificationVibration;

    @NonNull
    public final LayoutSettingsItemBinding viewPush;

    /**
     * Unlike the other rows, this one is bound as a key-value row, so its children differ from
     * those of the settings items.
     */
    @NonNull
    public final LayoutSettingsKeyValueBinding viewPushSounds;

    /**
     * Private, so bind is the only way to build an instance and every argument has already passed
     * its null check.
     */
    private FragmentNotificationssettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout pnlHeader, @NonNull ScrollView scroll,
            @NonNull LayoutSettingsItemBinding viewGiftAnim, @NonNull LayoutSettingsItemBinding viewGiftSound,
            @NonNull LayoutSettingsItemBinding viewGiftVibration,
            @NonNull LayoutSettingsItemBinding viewMomentPush,
            @NonNull LayoutSettingsItemBinding viewNotificationSound,
            @NonNull LayoutSettingsItemBinding viewNotificationVibration,
            @NonNull LayoutSettingsItemBinding viewPush,
            @NonNull LayoutSettingsKeyValueBinding viewPushSounds) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.pnlHeader = pnlHeader;
        this.scroll = scroll;
        this.viewGiftAnim = viewGiftAnim;
        this.viewGiftSound = viewGiftSound;
        this.viewGiftVibration = viewGiftVibration;
        this.viewMomentPush = viewMomentPush;
        this.viewNotificationSound = viewNotificationSound;
        this.viewNotificationVibration = viewNotificationVibration;
        this.viewPush = viewPush;
        this.viewPushSounds = viewPushSounds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationssettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to generate layout params from, so the
        // root keeps none until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationssettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_notificationssetting, parent, false);
        // When attachToParent is true the parent must be non-null, since it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationssettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The id is stored before each lookup so that, after a break, it names the view that
            // failed; with several views missing, the earliest in this order is reported.
            id = R.id.btnBack;
            // The lookup searches the views below rootView, not rootView itself, and the result
            // type is inferred from the variable, so a view of another class under this id fails
            // with ClassCastException.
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

            id = R.id.viewGiftAnim;
            View viewGiftAnim = ViewBindings.findChildViewById(rootView, id);
            if (viewGiftAnim == null) {
                break missingId;
            }
            // The found view is passed on as the root of the included row, so the id must sit on
            // the include itself for the nested bind to see the row's children.
            LayoutSettingsItemBinding binding_viewGiftAnim = LayoutSettingsItemBinding.bind(viewGiftAnim);

            id = R.id.viewGiftSound;
            View viewGiftSound = ViewBindings.findChildViewById(rootView, id);
            if (viewGiftSound == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewGiftSound = LayoutSettingsItemBinding.bind(viewGiftSound);

            id = R.id.viewGiftVibration;
            View viewGiftVibration = ViewBindings.findChildViewById(rootView, id);
            if (viewGiftVibration == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewGiftVibration = LayoutSettingsItemBinding.bind(viewGiftVibration);

            id = R.id.viewMomentPush;
            View viewMomentPush = ViewBindings.findChildViewById(rootView, id);
            if (viewMomentPush == null) {
                break missingId;
            }
            LayoutSettingsItemBinding binding_viewMomentPush = LayoutSettingsItemBinding.bind(viewMomentPush);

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

            // This is reached only after all eleven lookups succeed, and the cast requires the
            // passed root to be a LinearLayout.
            return new FragmentNotificationssettingBinding((LinearLayout) rootView, btnBack, pnlHeader, scroll,
                    binding_viewGiftAnim, binding_viewGiftSound, binding_viewGiftVibration,
                    binding_viewMomentPush, binding_viewNotificationSound,
                    binding_viewNotificationVibration, binding_viewPush,
                    binding_viewPushSounds);
        }
        // getResourceName returns "package:type/entry". For example, a missing btnBack reports
        // "Missing required view with ID: com.daltador.alive:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never receives a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
