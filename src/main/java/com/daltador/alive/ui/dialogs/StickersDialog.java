/*
 * Shows a bottom sheet for a live sticker: its text, an on/off box and an edit area. initControls
 * gets a CharmExchangeViewModel, observes its on/off and info values, and asks it to load the
 * sticker info. The observers keep enabled, stickersText and stickersInfo in step with the views.
 * Tapping the sticker row toggles the state through the ViewModel, or opens a tip dialog while no
 * text is set. Tapping the edit area opens StickersEditDialog. Confirming the tip or saving the
 * edit closes this dialog as well.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.StickersInfoModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.CharmExchangeViewModel;

public class StickersDialog extends BaseDialogFragment implements View.OnClickListener {
    private FrameLayout editLayout;
    private TextView contentView;
    private CheckBox switchBox;
    private LinearLayout stickersLayout;

    /**
     * Last known on/off state; the next toggle asks for the opposite.
     */
    private boolean enabled;
    /**
     * Empty until info loads, so an early tap on the row shows the tip instead of toggling.
     */
    private String stickersText = "";

    private CharmExchangeViewModel viewModel;
    private StickersCallback callback;
    /**
     * Null until a successful info result arrives; until then the edit dialog falls back to the
     * default placement.
     */
    private StickersInfoModule stickersInfo;

    private void observeData() {
        viewModel.stickersOnOff.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOn) {
                // A new on/off value updates both the field and the box, so the two match the
                // ViewModel's value.
                enabled = isOn;
                switchBox.setChecked(enabled);
            }
        });
        viewModel.stickersInfo.observe(this, new Observer<StickersInfoModule>() {
            @Override
            public void onChanged(StickersInfoModule info) {
                // Only results with ret 0 are applied; other results leave the shown state as it
                // was.
                if (info.getRet() == 0) {
                    switchBox.setChecked(info.isIs_live_paster_open());
                    contentView.setText(info.getLive_paster());
                    enabled = info.isIs_live_paster_open();
                    stickersText = info.getLive_paster();
                    stickersInfo = info;
                }
            }
        });
    }

    public static StickersDialog newInstance() {
        return new StickersDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_stickers;
    }

    @Override
    protected void initControls(View view) {
        editLayout = view.findViewById(R.id.flEditStickers);
        contentView = view.findViewById(R.id.tvStickersContent);
        switchBox = view.findViewById(R.id.cbStickers);
        stickersLayout = view.findViewById(R.id.llStickers);
        viewModel = new ViewModelProvider(this).get(CharmExchangeViewModel.class);

        switchBox.setChecked(false);
        // The box only displays state: taps go to the row layout, and its checked value changes
        // only through the observers.
        switchBox.setClickable(false);
        switchBox.setFocusable(false);
        observeData();
        editLayout.setOnClickListener(this);
        stickersLayout.setOnClickListener(this);
        // The result reaches the views through the stickersInfo observer registered above.
        viewModel.loadStickers();
    }

    @Override
    protected void initData() {
    }

    public void setCallback(StickersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llStickers) {
            if (TextUtils.isEmpty(stickersText)) {
                // Looked up by tag first, so a tip dialog that is already shown is not added
                // again.
                StickersTipDialog tipDialog = (StickersTipDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                        "DialogStickersTip");
                if (tipDialog == null) {
                    tipDialog = StickersTipDialog.newInstance();
                    tipDialog.setListener(new StickersTipDialog.StickersTipListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming the tip closes this dialog too.
                            dismiss();
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tipDialog,
                            "DialogStickersTip");
                }
            } else {
                // Asks for the opposite state; the box and the field change only when
                // stickersOnOff emits.
                viewModel.setStickersOnOff(!enabled);
            }
        } else if (id == R.id.flEditStickers) {
            // Looked up by tag first, so an editor that is already open is not added again.
            StickersEditDialog dialog = (StickersEditDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                    "DialogStickersEdit");
            if (dialog == null) {
                StickersEditDialog editDialog;
                if (stickersInfo != null) {
                    // Top, left and zoom come from the loaded info.
                    editDialog = StickersEditDialog.newInstance(stickersText, stickersInfo.getLive_paster_top(), stickersInfo.getLive_paster_left(), stickersInfo.getLive_paster_zoom());
                } else {
                    // Without loaded info, the editor starts at top 0.5, left 0.5 and zoom 1.0.
                    editDialog = StickersEditDialog.newInstance(stickersText, 0.5F, 0.5F, 1.0F);
                }
                editDialog.setParentDialog(new StickersEditDialog.StickerCallback() {
                    @Override
                    public void onSaved() {
                        // Saving closes this dialog; closing the editor keeps it open.
                        dismiss();
                    }

                    @Override
                    public void onClosed() {
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), editDialog,
                        "DialogStickersEdit");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow() == null ? null : getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                // Height is a fixed 290 dp, e.g. 870 px at 3 pixels per dp.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(290));
            }
        }
    }

    public interface StickersCallback {
    }
}
