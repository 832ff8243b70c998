/*
 * Holds the nine child views of the dialog_pk_invite_start_pk layout under a FrameLayout root: the
 * ivCurrentAva and ivOtherAva ImageViews, three RadioButtons with the RadioGroup rgTimes, and
 * three TextViews for the two nicknames and tv_start_pk. bind resolves them in a nested chain and
 * returns an instance only when all nine are found. Otherwise it throws, naming the first missing
 * id. The inflate overloads inflate the layout and then call bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkInviteStartPkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCurrentAva;

    @NonNull
    public final ImageView ivOtherAva;

    /**
     * Each RadioButton has its own field, so callers can set or read a single button directly
     * instead of going through rgTimes.
     */
    @NonNull
    public final RadioButton rbTime05;

    @NonNull
    public final RadioButton rbTime08;

    @NonNull
    public final RadioButton rbTime15;

    /**
     * getCheckedRadioButtonId on rgTimes returns -1 when nothing is checked; a caller reading the
     * selection has to handle that case.
     */
    @NonNull
    public final RadioGroup rgTimes;

    @NonNull
    public final TextView tvCurrentNickname;

    @NonNull
    public final TextView tvOtherNickname;

    @NonNull
    public final TextView tvStartPk;

    private DialogPkInviteStartPkBinding(@NonNull FrameLayout rootView,
                                         @NonNull ImageView ivCurrentAva,
                                         @NonNull ImageView ivOtherAva,
                                         @NonNull RadioButton rbTime05,
                                         @NonNull RadioButton rbTime08,
                                         @NonNull RadioButton rbTime15,
                                         @NonNull RadioGroup rgTimes,
                                         @NonNull TextView tvCurrentNickname,
                                         @NonNull TextView tvOtherNickname,
                                         @NonNull TextView tvStartPk) {
        this.rootView = rootView;
        this.ivCurrentAva = ivCurrentAva;
        this.ivOtherAva = ivOtherAva;
        this.rbTime05 = rbTime05;
        this.rbTime08 = rbTime08;
        this.rbTime15 = rbTime15;
        this.rgTimes = rgTimes;
        this.tvCurrentNickname = tvCurrentNickname;
        this.tvOtherNickname = tvOtherNickname;
        this.tvStartPk = tvStartPk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkInviteStartPkBinding bind(@NonNull View view) {
        int id;
        // The chain checks views in field order with the two image lookups first, so a layout
        // missing both iv_other_ava and tv_start_pk reports iv_other_ava.
        id = R.id.iv_current_ava;
        ImageView ivCurrentAva = ViewBindings.findChildViewById(view, id);
        if (ivCurrentAva != null) {
            id = R.id.iv_other_ava;
            ImageView ivOtherAva = ViewBindings.findChildViewById(view, id);
            if (ivOtherAva != null) {
                id = R.id.rb_time_05;
                RadioButton rbTime05 = ViewBindings.findChildViewById(view, id);
                if (rbTime05 != null) {
                    id = R.id.rb_time_08;
                    RadioButton rbTime08 = ViewBindings.findChildViewById(view, id);
                    if (rbTime08 != null) {
                        id = R.id.rb_time_15;
                        RadioButton rbTime15 = ViewBindings.findChildViewById(view, id);
                        if (rbTime15 != null) {
                            // rg_times is looked up after the buttons, and each lookup starts
                            // again from the root, so a button is found wherever it sits under the
                            // root.
                            id = R.id.rg_times;
                            RadioGroup rgTimes = ViewBindings.findChildViewById(view, id);
                            if (rgTimes != null) {
                                id = R.id.tv_current_nickname;
                                TextView tvCurrentNickname = ViewBindings.findChildViewById(view, id);
                                if (tvCurrentNickname != null) {
                                    id = R.id.tv_other_nickname;
                                    TextView tvOtherNickname = ViewBindings.findChildViewById(view, id);
                                    if (tvOtherNickname != null) {
                                        id = R.id.tv_start_pk;
                                        TextView tvStartPk = ViewBindings.findChildViewById(view, id);
                                        if (tvStartPk != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // view must be the FrameLayout root, or the cast
                                            // throws ClassCastException.
                                            return new DialogPkInviteStartPkBinding((FrameLayout) view,
                                                    ivCurrentAva, ivOtherAva, rbTime05, rbTime08,
                                                    rbTime15, rgTimes, tvCurrentNickname,
                                                    tvOtherNickname, tvStartPk);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Worked case: if the first five views exist but rg_times does not, the sixth check fails,
        // id holds R.id.rg_times, and the message carries its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkInviteStartPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteStartPkBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent only supplies layout params to the inflated root; attaching, if requested, is
        // done by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_pk_invite_start_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
