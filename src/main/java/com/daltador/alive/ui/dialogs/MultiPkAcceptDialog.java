/*
 * Shows an incoming co-host request or invite in a bottom sheet that the user must answer. The
 * arguments carry the chat-room message as JSON. initData parses it into ChatRoomData, picks the
 * title and presenter mode from its type, fills in the sender's avatar, flag, gender, age,
 * nickname and charm total, and starts a countdown. The presenter drives the rest: it reports
 * ticks to showCountdown and ends the dialog through onAgreed, onRejected or showError, each of
 * which dismisses while allowing state loss. Taps on agree and refuse go straight to the
 * presenter.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.daltador.alive.help_classes.TimeFormatter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.MultiPkAcceptPresenter;
import com.daltador.alive.ui.view.live.GenderView;
import com.google.gson.Gson;

import app.contract.LiveControlCallback;
import app.contract.LiveLayoutCallback;

public class MultiPkAcceptDialog extends BaseDialogFragment implements LiveLayoutCallback, View.OnClickListener {
    private ImageView avatarView;
    private ImageView countryView;
    private TextView nicknameView;
    private GenderView genderView;
    private TextView creditsView;
    private TextView refuseView;
    private TextView titleView;
    /**
     * Set only through setPresenter and bindPresenter; it must be set before startCountdown runs
     * and before any agree or refuse tap.
     */
    private LiveControlCallback presenter;

    /**
     * The JSON string is stored under "Extra" and parsed in initData.
     */
    public static MultiPkAcceptDialog newInstance(String chatRoomData) {
        Bundle bundle = new Bundle();
        MultiPkAcceptDialog fragment = new MultiPkAcceptDialog();
        bundle.putString("Extra", chatRoomData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_multi_pk_accept;
    }

    @Override
    protected void initData() {
        // The string stays empty when there are no arguments, and the whole setup is then skipped.
        String data = "";
        if (getArguments() != null) {
            data = getArguments().getString("Extra");
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                ChatRoomData chatRoomData = new Gson().fromJson(data, ChatRoomData.class);
                // Type 604 shows the request title and creates the presenter with the live uid and
                // mode 1. Type 600 uses the receiver uid and mode 2. Any other type gets no title
                // and no presenter from here.
                if (chatRoomData.getType() == 604) {
                    titleView.setText(ContextHelper.getString(R.string.co_host_request));
                    new MultiPkAcceptPresenter(this,
                            String.valueOf(chatRoomData.getLive().getUid()), chatRoomData.getSend().getUid(), 1);
                } else if (chatRoomData.getType() == 600) {
                    titleView.setText(ContextHelper.getString(R.string.co_host_invite));
                    new MultiPkAcceptPresenter(this,
                            String.valueOf(chatRoomData.getReceive().getUid()), chatRoomData.getSend().getUid(), 2);
                }
                // Both image loads use the sender; the avatar falls back to the placeholder while
                // loading and on error.
                Glide.with(this)
                        .load(chatRoomData.getSend().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(avatarView);
                Glide.with(this)
                        .load(chatRoomData.getSend().getFlag_circle())
                        .into(countryView);
                genderView.setGenderAndAge(chatRoomData.getSend().getGender(), chatRoomData.getSend().getAge());
                nicknameView.setText(chatRoomData.getSend().getNickname());
                creditsView.setText(String.format(ContextHelper.getString(R.string.total_charm_format), StringUtils.formatNumber(chatRoomData.getSend().getSum_credits())));
                // Time left before the request expires, in seconds
                int seconds = (int) (TimeFormatter.parseTimestamp(chatRoomData.getExpire_dateline()) - TimeFormatter.parseTimestamp(chatRoomData.getDateline()));
                // The timestamp difference is divided by 1000 before the countdown starts; for
                // example, a difference of 30000 starts the countdown at 30.
                presenter.startCountdown(seconds / 1000);
            } catch (Exception exc) {
                // Any exception in this block, such as bad JSON or a missing nested object, is
                // logged, and the dialog stays open with whatever was set before it.
                LogHelper.error(exc);
            }
        }
    }

    @Override
    public void showCountdown(int count) {
        // Any count above zero fills the decline format, so 5 shows it with 5; zero or below
        // switches the refuse view to the declined text.
        if (count > 0) {
            refuseView.setText(String.format(ContextHelper.getString(R.string.decline_format), count));
        } else {
            refuseView.setText(ContextHelper.getString(R.string.declined));
        }
    }

    public void bindPresenter(LiveControlCallback presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow the dialog's lifecycle.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onAgreed() {
        this.dismissAllowingStateLoss();
    }

    @Override
    protected void initControls(View container) {
        avatarView = container.findViewById(R.id.ivAvatar);
        nicknameView = container.findViewById(R.id.tvNickname);
        genderView = container.findViewById(R.id.genderView);
        creditsView = container.findViewById(R.id.tvCredits);
        countryView = container.findViewById(R.id.ivCountry);
        refuseView = container.findViewById(R.id.tvRefuse);
        titleView = container.findViewById(R.id.tvTitle);
        // The agree view is not kept as a field, because only its click is needed.
        container.findViewById(R.id.tvAgree).setOnClickListener(this);
        refuseView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvRefuse) {
            presenter.reject();
        } else if (id == R.id.tvAgree) {
            presenter.agree();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // The dialog is not cancelable, so the back button and outside taps cannot close it;
            // the user must agree or refuse, or the presenter must end it.
            getDialog().setCancelable(false);
            // At the bottom, the window then gets a transparent background, no dimming,
            // full width and content height.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast assumes the presenter implements LiveControlCallback; any other object throws
        // ClassCastException.
        bindPresenter((LiveControlCallback) presenter);
    }

    @Override
    public void showError() {
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onRejected() {
        this.dismissAllowingStateLoss();
    }
}
