/*
 * Previews a live cover image loaded from a URL and shows six example covers in a three-column
 * grid, the first three built with true and the last three with false. newInstance stores the URL
 * and a Type code in the arguments. initControls finds the views and fills the grid, and initData
 * relies on coverImage and the tip views already being found when it loads the image and picks the
 * tip banner from the Type code. The start button reports to OnCoverConfirmListener and closes the
 * dialog, and onStart docks the window full width at the bottom.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptCoverDemonStration;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.CoverDemonStrationModule;

import glidetargets.BitmapCoverTarget;

import java.util.ArrayList;
import java.util.List;

public class LiveCoverDialog extends BaseDialogFragment implements View.OnClickListener {
    private RecyclerView coverList;
    private ImageView coverImage;
    private TextView errorTipText;
    private TextView startButton;
    private AdaptCoverDemonStration coverAdapter;
    /**
     * Holds the six example entries. initDemoList clears it first, so a repeated call does not
     * append a second set of six.
     */
    private List demoList = new ArrayList();
    private OnCoverConfirmListener listener;
    private LinearLayout errorTipLayout;
    private ImageView alarmIcon;

    public LiveCoverDialog() {
    }

    private void initDemoList() {
        // Three columns, so the six examples lay out as two rows of three.
        this.coverList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        // The adapter starts empty and is attached to the list before any data arrives; setNewData
        // below swaps in the six examples.
        this.coverAdapter = new AdaptCoverDemonStration(new ArrayList());
        this.coverAdapter.bindToRecyclerView(this.coverList);
        this.demoList.clear();
        this.demoList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_y_1, ContextHelper.getString(R.string.preview_cover_illustrated_1), true));
        this.demoList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_y_2, ContextHelper.getString(R.string.preview_cover_illustrated_2), true));
        this.demoList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_y_3, ContextHelper.getString(R.string.preview_cover_illustrated_3), true));
        this.demoList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_n_1, ContextHelper.getString(R.string.preview_cover_illustrated_4), false));
        this.demoList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_n_2, ContextHelper.getString(R.string.preview_cover_illustrated_5), false));
        this.demoList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_n_3, ContextHelper.getString(R.string.preview_cover_illustrated_6), false));
        this.coverAdapter.setNewData(this.demoList);
    }

    /**
     * The keys "url" and "Type" must match the ones read back in initData.
     */
    public static LiveCoverDialog newInstance(String url, int type) {
        Bundle args = new Bundle();
        LiveCoverDialog fragment = new LiveCoverDialog();
        args.putString("url", url);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_cover;
    }

    @Override
    protected void initData() {
        // Without arguments neither the image nor the tip state is touched, so the layout's
        // defaults stay.
        if (this.getArguments() != null) {
            String url = this.getArguments().getString("url");
            int type = this.getArguments().getInt("Type");
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.getContext()).asBitmap().load(url).placeholder(R.drawable.ic_live_placeholder)).error(R.drawable.ic_live_placeholder)).into(new BitmapCoverTarget(this.coverImage));
            // Type 2 and any unlisted code hide the tip, 1 shows the review alarm and text, and 3
            // shows the error alarm and text. A missing Type reads as 0 and so falls to the last
            // branch.
            if (type == 2) {
                this.errorTipLayout.setVisibility(View.GONE);
            } else if (type == 1) {
                this.errorTipLayout.setVisibility(View.VISIBLE);
                this.alarmIcon.setImageResource(R.drawable.icon_audit_alarm);
                this.errorTipText.setText(ContextHelper.getString(R.string.preview_cover_under_review));
            } else if (type == 3) {
                this.errorTipLayout.setVisibility(View.VISIBLE);
                this.alarmIcon.setImageResource(R.drawable.icon_alarm);
                this.errorTipText.setText(ContextHelper.getString(R.string.preview_cover_error_tip));
            } else {
                this.errorTipLayout.setVisibility(View.GONE);
            }
        }

    }

    public void setListener(OnCoverConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        this.coverList = view.findViewById(R.id.rvCover);
        this.coverImage = view.findViewById(R.id.ivAvatar);
        this.errorTipText = view.findViewById(R.id.tvErrorTip);
        this.startButton = view.findViewById(R.id.txtStart);
        this.alarmIcon = view.findViewById(R.id.ivAlarm);
        this.errorTipLayout = view.findViewById(R.id.llErrorTip);
        // Must run after coverList is found, because initDemoList sets the list's layout manager
        // and binds the adapter to it.
        this.initDemoList();
        this.startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set the tap does nothing and the dialog stays open, so setListener has
        // to be called before the user can confirm.
        if (view.getId() == R.id.txtStart && this.listener != null) {
            this.listener.onConfirm();
            this.dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Gravity.BOTTOM, which matches setGravity above.
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                // Full screen width with content height, which together with bottom gravity docks
                // the dialog along the bottom edge.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    public interface OnCoverConfirmListener {
        void onConfirm();
    }
}
