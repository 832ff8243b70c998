/*
 * Shows a centered success card with the given avatar and a close button. The avatar URL travels
 * in the arguments Bundle, set by newInstance or setAvatar, and initData loads it with Glide into
 * the view that initControls found.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

import glidetargets.ImageTarget;

public class MomentGiftSuccessDialog extends BaseDialogFragment {

    private ImageView avatarView;

    private void onCloseClick(View view) {
        dismiss();
    }

    public static MomentGiftSuccessDialog newInstance(String avatar) {
        Bundle args = new Bundle();
        MomentGiftSuccessDialog fragment = new MomentGiftSuccessDialog();
        args.putString("avatar", avatar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_gift_success;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String avatar = getArguments().getString("avatar");
            // An empty or missing URL, or a fragment with no context, skips the load and leaves
            // the layout's image.
            if (!TextUtils.isEmpty(avatar) && getContext() != null) {
                // The placeholder shows while loading and again if the load fails; the bitmap
                // reaches avatarView through ImageTarget.
                Glide.with(getContext())
                        .asBitmap()
                        .load(avatar)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(avatarView));
            }
        }
    }

    /**
     * Replaces the whole arguments Bundle, so any other argument is dropped; only initData reads
     * the avatar key.
     */
    public void setAvatar(String avatar) {
        Bundle args = new Bundle();
        args.putString("avatar", avatar);
        setArguments(args);
    }

    @Override
    protected void initControls(View view) {
        avatarView = view.findViewById(R.id.ivAvatar);
        view.findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // Full width, wrapped height and centered, on a transparent background so only the
            // layout's own shapes show.
            window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
