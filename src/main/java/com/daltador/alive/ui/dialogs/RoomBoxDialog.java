/*
 * Shows a reward box result: an icon, a count and an optional converted-gift line, with one action
 * button and a close button. Kind 7 loads its icon from iconUrl and, until PowerConfig's knapsack
 * flag is set, labels the button as a give action. A tap on that button sets the flag, records an
 * event and calls the listener. Every other case shows a coin icon and a plain confirm.
 * newInstance writes the values straight into fields rather than arguments.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.PowerConfig;

public class RoomBoxDialog extends BaseDialogFragment implements View.OnClickListener {

    private int kind = 0;
    private int num = 0;
    private String iconUrl;
    private String giftName;

    private OnRoomBoxSureListener listener;

    private ImageView iconView;
    private TextView numView;
    private TextView descView;
    private TextView sureView;
    private ImageView closeView;

    /**
     * The values live only on this instance; a fragment rebuilt by the system starts with kind 0,
     * num 0 and null strings.
     */
    public static RoomBoxDialog newInstance(int kind, int num, String giftName, String iconUrl) {
        RoomBoxDialog dialog = new RoomBoxDialog();
        dialog.kind = kind;
        dialog.num = num;
        dialog.giftName = giftName;
        dialog.iconUrl = iconUrl;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_box;
    }

    @Override
    protected void initData() {

        if (!TextUtils.isEmpty(giftName)) {
            descView.setVisibility(View.VISIBLE);
            // Example: giftName "Rose" gives the convert_gift text followed by ":Rose".
            descView.setText(ContextHelper.getString(R.string.convert_gift) + ":" + giftName);
        } else {
            descView.setVisibility(View.GONE);
        }

        // A num of 3 reads "x3".
        numView.setText("x" + num);
        // The button label and the icon source depend on kind and the flag; onClick uses the same
        // test, so label and action stay in step.
        if (kind == 7) {
            if (!PowerConfig.getInstance().isKnapsack()) {
                sureView.setText(ContextHelper.getString(R.string.room_box_give));
            } else {
                sureView.setText(ContextHelper.getString(R.string.confirm_2));
            }
            Glide.with(iconView).load(iconUrl).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(iconView);
        } else {
            sureView.setText(ContextHelper.getString(R.string.confirm_2));
            iconView.setImageResource(R.drawable.ic_hellopal_coin_big);
        }
        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public void setListener(OnRoomBoxSureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        iconView = view.findViewById(R.id.ivIcon);
        numView = view.findViewById(R.id.tvNum);
        sureView = view.findViewById(R.id.viewSure);
        descView = view.findViewById(R.id.tvDes);
        closeView = view.findViewById(R.id.ivClose);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            // With kind 7 and the flag unset but no listener, neither the flag nor any event is
            // recorded, yet the dialog still closes.
            if (kind == 7 && !PowerConfig.getInstance().isKnapsack()) {
                if (listener != null) {
                    // Once the flag is set, later kind-7 dialogs take the confirm label and the
                    // clickOk branch, since both read isKnapsack.
                    PowerConfig.getInstance().putIsKnapsack(true);
                    AdjustUtils.trackEvent(AdjustUtils.clickSend);
                    listener.onConfirm();
                }
            } else {
                AdjustUtils.trackEvent(AdjustUtils.clickOk);
            }
            dismiss();
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnRoomBoxSureListener {
        void onConfirm();
    }
}
