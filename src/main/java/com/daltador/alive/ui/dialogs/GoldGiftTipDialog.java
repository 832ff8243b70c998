/*
 * Tip dialog that builds a colored message from the values in its arguments and reports which of
 * its two buttons was pressed. It inflates its own layout in onCreateView and formats the
 * gold_gift_tip_text string with a user name, a user id, two prices and a count. It then colors
 * the name and both prices. Each button notifies GoldGiftTipListener first and then dismisses.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class GoldGiftTipDialog extends DialogFragment implements View.OnClickListener {
    private TextView cancelButton;
    private TextView titleText;
    private TextView sureButton;
    private TextView messageText;
    private GoldGiftTipListener listener;

    /**
     * The caller's bundle is used as is; onCreateView reads UserName, UserId, Price1, Price2,
     * Count and IsCancel from it.
     */
    public static GoldGiftTipDialog newInstance(Bundle bundle) {
        GoldGiftTipDialog fragment = new GoldGiftTipDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, and a missing listener still lets either button
        // close the dialog.
        int id = v.getId();
        if (id == R.id.viewSure) {
            if (listener != null) {
                listener.onSureClick();
            }
            dismiss();
        } else if (id == R.id.viewCancel) {
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gold_gift_tip, container, false);
        cancelButton = view.findViewById(R.id.viewCancel);
        messageText = view.findViewById(R.id.tvMsg);
        titleText = view.findViewById(R.id.tvTitle);
        sureButton = view.findViewById(R.id.viewSure);

        if (getArguments() != null) {
            Bundle args = getArguments();
            String userName = args.getString("UserName");
            String userId = args.getString("UserId");
            int price1 = args.getInt("Price1");
            int price2 = args.getInt("Price2");
            int count = args.getInt("Count");
            boolean isCancel = args.getBoolean("IsCancel");
            // IsCancel decides whether a back press or an outside touch may close the dialog; an
            // absent key reads as false.
            setCancelable(isCancel);

            // The five values are passed in this order, so the string resource's placeholders must
            // follow it: two strings first, then three integers.
            String text = String.format(ContextHelper.getString(R.string.gold_gift_tip_text),
                    userName, userId, price1, price2, count);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

            // Highlight the user name and both prices
            if (!TextUtils.isEmpty(userName) && text.contains(userName)) {
                int index = text.indexOf(userName);
                if (index > 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange49)),
                            index, index + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Prices are found by their decimal text, e.g. price1 = 120 searches for "120" and
            // colors three characters from its first match.
            if (text.contains(String.valueOf(price1))) {
                int index = text.indexOf(String.valueOf(price1));
                if (index > 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange49)),
                            index, index + String.valueOf(price1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (text.contains(String.valueOf(price2))) {
                int index = text.indexOf(String.valueOf(price2));
                if (index > 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange49)),
                            index, index + String.valueOf(price2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            messageText.setText(spannableStringBuilder);
        }

        // The buttons are wired even without arguments, in which case the message keeps the
        // layout's text.
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The listener is not stored in the arguments, so it must be set on each instance; onClick
     * tolerates it being null.
     */
    public void setListener(GoldGiftTipListener listener) {
        this.listener = listener;
    }

    public interface GoldGiftTipListener {
        void onSureClick();
        void onCancelClick();
    }
}
