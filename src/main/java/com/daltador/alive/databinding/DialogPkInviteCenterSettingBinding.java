/*
 * Gives typed access to the two CheckBox views of the dialog_pk_invite_center_setting layout,
 * cbFriendsSetting and cbSqueareSetting, under a FrameLayout root. Construction goes only through
 * bind, which the inflate overloads call after inflating the layout, so both fields are non-null
 * in every instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkInviteCenterSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbFriendsSetting;

    @NonNull
    public final CheckBox cbSqueareSetting;

    private DialogPkInviteCenterSettingBinding(@NonNull FrameLayout rootView,
                                               @NonNull CheckBox cbFriendsSetting,
                                               @NonNull CheckBox cbSqueareSetting) {
        this.rootView = rootView;
        this.cbFriendsSetting = cbFriendsSetting;
        this.cbSqueareSetting = cbSqueareSetting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkInviteCenterSettingBinding bind(@NonNull View view) {
        int id;
        // cb_friends_setting is looked up first; if it is missing, the second lookup never runs
        // and the error names cb_friends_setting.
        id = R.id.cb_friends_setting;
        CheckBox cbFriendsSetting = ViewBindings.findChildViewById(view, id);
        if (cbFriendsSetting != null) {
            id = R.id.cb_squeare_setting;
            CheckBox cbSqueareSetting = ViewBindings.findChildViewById(view, id);
            if (cbSqueareSetting != null) {
                return new DialogPkInviteCenterSettingBinding((FrameLayout) view, cbFriendsSetting,
                        cbSqueareSetting);
            }
        }

        // getResourceName turns the failing integer id back into its full name for the message;
        // the failure surfaces as a NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkInviteCenterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching; the returned root has no parent until
        // a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteCenterSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pk_invite_center_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
