/*
 * Edits a live-room text sticker: the user types its content and drags or scales a preview inside
 * a DraggableZoomFrameLayout, then saves through CharmExchangeViewModel. The arguments carry the
 * previous text, top and left positions as fractions of the screen, and a scale. applyPosition
 * turns these into pixel margins for the preview frame. Saving sends the text with the drag
 * frame's current percentages. When the view model's stickersSaved value becomes true, the
 * StickerCallback is told and the dialog closes. The callback is also told when the close icon is
 * tapped.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvvm.CharmExchangeViewModel;
import com.daltador.alive.ui.view.DraggableZoomFrameLayout;

public class StickersEditDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeIcon;
    private EditText contentEdit;
    private TextView resetView;
    private TextView lengthText;
    private TextView saveView;
    private TextView previewText;
    private FrameLayout stickerFrame;
    private DraggableZoomFrameLayout dragFrame;

    /**
     * Fractions of the screen height and width as passed in, not pixels.
     */
    private float topPercent;
    private float leftPercent;
    private float savedScale;
    private StickerCallback parentDialog;

    /**
     * Set from the scale argument in applyPosition, and dragFrame receives the same value.
     */
    float scalePercent = 1f;

    float defaultDp = 53;
    /**
     * widthDp and heightDp give the preview frame's fixed size in dp, converted to pixels in
     * applyPosition.
     */
    float widthDp = 160;
    float heightDp = 40;

    /**
     * Falls back to 0 with no context or window service. applyPosition then gets a top margin of
     * minus the status bar height.
     */
    private int getScreenHeight() {
        Context context = getContext();
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } else {
            return 0;
        }
    }

    private CharmExchangeViewModel viewModel;
    private String eventName;

    /**
     * Same fallback to 0, in which case applyPosition skips its horizontal clamp.
     */
    private int getScreenWidth() {
        Context context = getContext();
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        } else {
            return 0;
        }
    }

    /**
     * Registered with this fragment as the lifecycle owner, so values are delivered only while it
     * is at least started. A false value does nothing and the dialog stays open.
     */
    private void observeSaveResult() {
        viewModel.stickersSaved.observe(this, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object result) {
                Boolean isSuccess = (Boolean) result;
                if (isSuccess) {
                    if (parentDialog != null)
                        parentDialog.onSaved();
                    dismiss();
                }
            }
        });
    }

    /**
     * Data1, Data2 and Data3 are the top fraction, the left fraction and the scale, in that order,
     * as initData reads them.
     */
    public static StickersEditDialog newInstance(String event, float data1, float data2, float data3) {
        Bundle data = new Bundle();
        StickersEditDialog fragment = new StickersEditDialog();
        data.putString("Event", event);
        data.putFloat("Data1", data1);
        data.putFloat("Data2", data2);
        data.putFloat("Data3", data3);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_stickers_edit;
    }

    /**
     * applyPosition runs only when arguments exist; without them the preview keeps its layout
     * position.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            eventName = getArguments().getString("Event");
            topPercent = getArguments().getFloat("Data1");
            leftPercent = getArguments().getFloat("Data2");
            savedScale = getArguments().getFloat("Data3");

            if (!TextUtils.isEmpty(eventName)) {
                contentEdit.setText(eventName);
            }

            applyPosition(topPercent, leftPercent, savedScale);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values, e.g. 160 dp at
     * density 1.33 gives 212.8 + 0.5 = 213.3, then 213.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Looks up the platform's status_bar_height dimen, and returns 0 when that identifier is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setParentDialog(StickerCallback parentDialog) {
        this.parentDialog = parentDialog;
    }

    /**
     * Worked with density 2, a 1080 x 2340 screen, a 66 px status bar, left 0.9 and top 0.5: the
     * frame is 320 x 80 px. The left margin of 972 is clamped to 1080 - 320 = 760, and the top
     * margin is 1170 - 66 = 1104. The clamp also floors a negative left at 0, but the top margin
     * is not clamped.
     */
    public void applyPosition(float topPercentage, float leftPercentage, float scaleFactor) {
        this.scalePercent = scaleFactor;

        int width = dpToPx(getContext(), widthDp);
        int height = dpToPx(getContext(), heightDp);

        // Falls back to wrap-content params when the frame has none yet. Width and height are
        // overwritten just below anyway.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerFrame.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        int leftMargin = Math.round(leftPercentage * getScreenWidth());
        int screenWidth = getScreenWidth();
        int maxLeft = screenWidth > 0 ? Math.max(0, Math.min(leftMargin, screenWidth - width)) : leftMargin;

        params.width = width;
        params.height = height;
        params.setMargins(
                maxLeft,
                Math.round(topPercentage * getScreenHeight()) - getStatusBarHeight(),
                0,
                0);

        stickerFrame.setLayoutParams(params);
        dragFrame.setScalePercentage(scaleFactor);
    }

    @Override
    protected void initControls(View view) {
        dragFrame = (DraggableZoomFrameLayout) getViewById(R.id.draggableFrame);
        closeIcon = (ImageView) getViewById(R.id.ivClose);
        contentEdit = (EditText) getViewById(R.id.etContent);
        previewText = (TextView) getViewById(R.id.tvStickersContent);
        stickerFrame = (FrameLayout) getViewById(R.id.flStickers);
        lengthText = (TextView) getViewById(R.id.tvLength);
        resetView = (TextView) getViewById(R.id.tvReset);
        saveView = (TextView) getViewById(R.id.tvSave);

        closeIcon.setOnClickListener(this);
        resetView.setOnClickListener(this);
        saveView.setOnClickListener(this);

        // The view model is scoped to this fragment, not the host activity.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(CharmExchangeViewModel.class);
        observeSaveResult();

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length over 40, but nothing here caps the length at 40.
                lengthText.setText(charSequence.length() + "/40");
                previewText.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Save hides the keyboard first and then saves only non-empty text. Empty text shows a toast
     * and nothing is saved. The dialog stays open until the save observer reports success.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSave) {
            Activity activity = getHostActivity();
            if (activity != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
            }

            if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
                viewModel.saveStickers(contentEdit.getText().toString(),
                        dragFrame.getTopPercentageFromScreen(),
                        dragFrame.getLeftPercentage(),
                        dragFrame.getScalePercentage());
            } else
                ContextHelper.showToast(getString(R.string.live_setting_sticker_content), Toast.LENGTH_SHORT);
        } else if (id == R.id.ivClose) {
            if (parentDialog != null)
                parentDialog.onClosed();
            dismiss();
        } else if (id == R.id.tvReset) {
            dragFrame.resetPosition();
        }
    }

    /**
     * Makes the window fill the screen with a transparent background. With a full-size window, the
     * bottom gravity set twice has no visible effect.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams param = window.getAttributes();
                param.gravity = Gravity.BOTTOM;
                window.setAttributes(param);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Set through setParentDialog. onSaved fires after a successful save and onClosed after the
     * close icon is tapped.
     */
    public interface StickerCallback {
        void onSaved();

        void onClosed();
    }
}
