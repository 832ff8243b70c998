/*
 * Gives typed access to the views of the fragment_login_setting layout. Each inflate method builds
 * the view tree and passes its root to bind. bind looks up eight child views by ID and hands them,
 * with the root cast to LinearLayout, to the private constructor. If any lookup comes back null,
 * bind throws instead of returning a half-filled object, so every instance holds all eight views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginSettingBinding implements ViewBinding {
    /**
     * Kept private because getRoot already exposes it with the narrowed LinearLayout type, so
     * callers need no cast to add it to a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editNickname;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final ImageView ivPassword;

    @NonNull
    public final FrameLayout pnlHeader;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final ControlTextView tvTitle;

    @NonNull
    public final AppBarLayout viewAppBar;

    @NonNull
    public final ImageView viewBack;

    /**
     * Private, so bind is the only way to create an instance, and every argument has been
     * null-checked before it arrives here.
     */
    private FragmentLoginSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickname,
            @NonNull EditText editPassword, @NonNull ImageView ivPassword, @NonNull FrameLayout pnlHeader,
            @NonNull TextView tvAction, @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
            @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.editNickname = editNickname;
        this.editPassword = editPassword;
        this.ivPassword = ivPassword;
        this.pnlHeader = pnlHeader;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
        this.viewAppBar = viewAppBar;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied and the tree is
        // left detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so parent only supplies layout params,
        // and the addView below does the attaching. If attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_login_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginSettingBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the throw. Reaching the return means all eight views were found. id
        // is set before each lookup, so after a break it still names the view that was absent.
        missingId: {
            id = R.id.editNickname;
            EditText editNickname = ViewBindings.findChildViewById(rootView, id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.editPassword;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.ivPassword;
            ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewAppBar;
            AppBarLayout viewAppBar = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBar == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // fails here with ClassCastException.
            return new FragmentLoginSettingBinding((LinearLayout) rootView, editNickname, editPassword,
                    ivPassword, pnlHeader, tvAction, tvTitle, viewAppBar, viewBack);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry. For
        // example, if only editPassword is absent, editNickname passes, id is set to
        // R.id.editPassword, and the message ends in id/editPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
