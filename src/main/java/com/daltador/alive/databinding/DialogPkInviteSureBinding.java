/*
 * Binds the seven child views of the dialog_pk_invite_sure layout under a LinearLayout root:
 * ivAvatar1 and ivAvatar2, tvNickname1 and tvNickname2, the tvCancel and tvSure TextViews and the
 * tvTip ControlTextView. bind resolves them one at a time and builds the instance only when every
 * view is found. The inflate overloads inflate the layout and then bind its root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkInviteSureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar1;

    @NonNull
    public final ImageView ivAvatar2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvNickname1;

    @NonNull
    public final TextView tvNickname2;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final ControlTextView tvTip;

    private DialogPkInviteSureBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView ivAvatar1,
                                      @NonNull ImageView ivAvatar2,
                                      @NonNull TextView tvCancel,
                                      @NonNull TextView tvNickname1,
                                      @NonNull TextView tvNickname2,
                                      @NonNull TextView tvSure,
                                      @NonNull ControlTextView tvTip) {
        this.rootView = rootView;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.tvCancel = tvCancel;
        this.tvNickname1 = tvNickname1;
        this.tvNickname2 = tvNickname2;
        this.tvSure = tvSure;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkInviteSureBinding bind(@NonNull View view) {
        int id;
        // Lookups follow the order ivAvatar1, ivAvatar2, tvCancel, tvNickname1, tvNickname2,
        // tvSure, tvTip; each sets id first, so a failure leaves the right id behind.
        id = R.id.ivAvatar1;
        ImageView ivAvatar1 = ViewBindings.findChildViewById(view, id);
        if (ivAvatar1 != null) {
            id = R.id.ivAvatar2;
            ImageView ivAvatar2 = ViewBindings.findChildViewById(view, id);
            if (ivAvatar2 != null) {
                id = R.id.tvCancel;
                TextView tvCancel = ViewBindings.findChildViewById(view, id);
                if (tvCancel != null) {
                    id = R.id.tvNickname1;
                    TextView tvNickname1 = ViewBindings.findChildViewById(view, id);
                    if (tvNickname1 != null) {
                        id = R.id.tvNickname2;
                        TextView tvNickname2 = ViewBindings.findChildViewById(view, id);
                        if (tvNickname2 != null) {
                            id = R.id.tvSure;
                            TextView tvSure = ViewBindings.findChildViewById(view, id);
                            if (tvSure != null) {
                                id = R.id.tvTip;
                                ControlTextView tvTip = ViewBindings.findChildViewById(view, id);
                                if (tvTip != null) {
                                    // This return is the only place an instance is built, so every
                                    // caller gets either all seven views or an exception; the root
                                    // must be a LinearLayout for the cast.
                                    return new DialogPkInviteSureBinding((LinearLayout) view,
                                            ivAvatar1, ivAvatar2, tvCancel, tvNickname1, tvNickname2,
                                            tvSure, tvTip);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with tvSure absent, the first five checks pass, id ends as R.id.tvSure, and the
        // NullPointerException names that resource rather than the later tvTip.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkInviteSureBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteSureBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToParent false and adding manually means the binding's root is
        // always the inflated view itself, whichever branch runs.
        View root = inflater.inflate(R.layout.dialog_pk_invite_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
