/*
 * Asks the user to confirm sending a lucky bag, showing the coin amount, the count and, by type,
 * whether it goes to room or world users. The values travel in the arguments Bundle from
 * newInstance to initViews. Both buttons only forward to the listener, which receives this dialog
 * and is left to close it.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.databinding.DialogLuckyBagTipsBinding;

public class LuckyBagTipsDialog extends BaseBindingDialog<DialogLuckyBagTipsBinding> implements View.OnClickListener {

    private long coin;
    private long count;
    private int type;

    private OnLuckyBagActionListener listener;

    public static LuckyBagTipsDialog newInstance(long coin, long count, int type) {
        Bundle args = new Bundle();
        args.putLong("COIN", coin);
        args.putLong("COUNT", count);
        args.putInt("TYPE", type);
        LuckyBagTipsDialog fragment = new LuckyBagTipsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Without arguments the text views keep their layout content, but the click listeners
        // below are still set.
        if (getArguments() != null) {
            coin = getArguments().getLong("COIN", 0);
            count = getArguments().getLong("COUNT", 0);
            type = getArguments().getInt("TYPE", 0);
            // The send_lucky_bag format takes coin first, then count, both as longs.
            binding.tvCoinCount.setText(String.format(ContextHelper.getString(R.string.send_lucky_bag), coin, count));
            // Types other than 1 and 2 leave tvType as it is in the layout.
            if (type == 1) {
                binding.tvType.setText(ContextHelper.getString(R.string.lucky_bag_sent_room_users));
            } else if (type == 2) {
                binding.tvType.setText(ContextHelper.getString(R.string.lucky_bag_sent_world_users));
            }
        }
        binding.tvYes.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    public void setListener(OnLuckyBagActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither branch dismisses the dialog, and with no listener set both buttons do nothing.
        if (id == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm(this);
            }

        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // Tapping outside or pressing back closes the dialog without going through onClick, so the
        // listener hears of neither.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);

        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dims the screen behind to 80% and fixes the window at 299 by 223 dp, converted to pixels
        // for the current display.
        windowParams.dimAmount = 0.80f;
        window.setAttributes(windowParams);
        window.setLayout(My.Device.dpToPixelsInt(299), My.Device.dpToPixelsInt(223));
    }

    public interface OnLuckyBagActionListener {
        void onConfirm(DialogFragment dialogFragment);
        void onCancel(DialogFragment dialogFragment);
    }
}
