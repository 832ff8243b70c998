/*
 * Binds the three ControlTextView children of the dialog_personal_mobile_success layout, tvTitle,
 * tvText and tvAction, to final fields beside its FrameLayout root. inflate creates the layout and
 * passes its root to bind; bind looks up each child and either builds the instance or throws.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPersonalMobileSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ControlTextView tvAction;

    @NonNull
    public final ControlTextView tvText;

    @NonNull
    public final ControlTextView tvTitle;

    private DialogPersonalMobileSuccessBinding(@NonNull FrameLayout rootView,
                                               @NonNull ControlTextView tvAction,
                                               @NonNull ControlTextView tvText,
                                               @NonNull ControlTextView tvTitle) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPersonalMobileSuccessBinding bind(@NonNull View view) {
        int id;
        // Lookups run in the order tvAction, tvText, tvTitle and stop at the first null, so only
        // the first missing id is reported, even if several are absent.
        id = R.id.tvAction;
        ControlTextView tvAction = ViewBindings.findChildViewById(view, id);
        if (tvAction != null) {
            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(view, id);
            if (tvText != null) {
                id = R.id.tvTitle;
                ControlTextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new DialogPersonalMobileSuccessBinding((FrameLayout) view, tvAction,
                            tvText, tvTitle);
                }
            }
        }

        // Example: if tvAction and tvText exist but tvTitle does not, id was last set to
        // R.id.tvTitle, so the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPersonalMobileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonalMobileSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_personal_mobile_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
