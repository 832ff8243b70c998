/*
 * Shows a centered tip inviting the user to send a fans-club gift, with a formatted message that
 * carries a fan count, a user name and an avatar drawn inline. newInstance packs the values into
 * the argument bundle and initData reads them back. initData then wires the two buttons, builds
 * the text and starts an asynchronous Glide bitmap load whose callback finally sets the text.
 * initControls must have found the views before initData runs, because initData uses joinButton,
 * closeButton and, in the callbacks, infoText. The join button asks FansClubViewModel to send the
 * gift for the stored live uid and gift id.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.FansClubViewModel;
import app.ui.span.CenteredImageSpan;

public class FansClubGiftTipsDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The giftType argument is stored under the "GiftId" key and read back into giftId.
     */
    public static FansClubGiftTipsDialog newInstance(long count, String url, String userName, int liveUid, int giftType) {
        Bundle args = new Bundle();
        FansClubGiftTipsDialog fragment = new FansClubGiftTipsDialog();
        args.putLong("Count", count);
        args.putString("url", url);
        args.putString("Name", userName);
        args.putInt("LiveUid", liveUid);
        args.putInt("GiftId", giftType);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView infoText;
    private TextView joinButton;
    private ImageView closeButton;
    private long fansCount;

    private String avatarUrl, userName;
    private int liveUid;
    private int giftId;

    private FansClubViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_fans_club_gift_tips;
    }

    @Override
    protected void initData() {
        // Without arguments the fields keep their Java defaults; with arguments, a missing key
        // falls back to 0 or an empty string.
        if (getArguments() != null) {
            fansCount = getArguments().getLong("Count", 0);
            avatarUrl = getArguments().getString("url", "");
            userName = getArguments().getString("Name", "");
            liveUid = getArguments().getInt("LiveUid", 0);
            giftId = getArguments().getInt("GiftId", 0);
        }

        joinButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // fansCount fills the first format slot and userName the second, so the string resource
        // must list them in that order.
        String text = String.format(ContextHelper.getString(R.string.fans_club_send_gift_guide), fansCount, userName);
        // the "icon" placeholder in the text is replaced by the loaded image
        int s = text.indexOf("icon");
        // The span covers exactly the four characters of "icon"; for example, if the word starts
        // at index 10, the span runs from 10 up to 14.
        int e = s + 4;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        Glide.with(this).asBitmap().load(avatarUrl).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                // The load can finish after the dialog has left its host, and then getContext is
                // null. Returning early keeps the callback from building a span or touching views
                // at that point.
                if (getContext() == null) {
                    return;
                }
                // The image is scaled to 50dp square so the inline icon has a fixed size whatever
                // the source. infoText is set in this callback, or with the plain text if the load
                // fails.
                Bitmap bm = Bitmap.createScaledBitmap(resource, My.Device.dpToPixelsInt(50), My.Device.dpToPixelsInt(50), true);
                CenteredImageSpan span = new CenteredImageSpan(getContext(), bm);
                spannableStringBuilder.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText.setText(spannableStringBuilder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Here no span has been set, so the literal word "icon" stays visible in the
                // message.
                infoText.setText(spannableStringBuilder);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // The view model is assigned last in initData, which is why onClick checks it for null
        // before sending.
        viewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
    }

    @Override
    protected void initControls(View view) {
        infoText = view.findViewById(R.id.tvInfo);
        joinButton = view.findViewById(R.id.tvJoin);
        closeButton = view.findViewById(R.id.ivClose);
    }

    @Override
    public void onClick(View v) {
        // Join sends the gift and then always dismisses; close only dismisses.
        if (v.getId() == R.id.tvJoin) {
            if (viewModel != null) {
                viewModel.sendGift(liveUid, giftId);
            }
            dismiss();
        } else if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
                // Width is 85% of the screen width, truncated to an int: for example, 1080 px
                // gives 918 px. Height follows the content.
                window.setLayout((int) (My.Device.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
