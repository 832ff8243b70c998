/*
 * Collects a chat message in a bottom input sheet and sends it through a NobleCallback presenter
 * in one of four modes: plain text, danmu, noble danmu or overall broadcast. The presenter must be
 * bound before the views are built, otherwise initControls and initData close the dialog.
 * setInputMode keeps inputMode, the input's length limit, its hint and the selected tab in step,
 * and Send dispatches on inputMode; the two noble modes are entered only after
 * checkNobleQualification passes. Quick phrases from a horizontal list are sent straight away, and
 * insertEmoji places smileys into the input as image spans.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.ui.fragments.EmojiFragment;
import com.daltador.alive.ui.view.live.AtEditText;

import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;

import app.contract.NobleCallback;
import app.contract.ViewCallback;

import java.util.ArrayList;

public class RoomChatDialog extends BaseDialogFragment implements ViewCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private ImageView ivEmoji;
    private FrameLayout emojiContainer;
    private AtEditText etInput;
    private EmojiFragment emojiFragment;
    private RecyclerView rvSpeak;
    private AdapterQuickSpeak speakAdapter;
    /**
     * Bound from outside before the views exist; it supplies the draft, quick phrases, pack and
     * noble counts and does all sending, and it is also handed to the base class as the lifecycle
     * observer.
     */
    private NobleCallback presenter;
    // 1：普通 2：弹幕 3：贵族弹幕 4：全站广播
    private int inputMode;
    /**
     * setInputMode keeps exactly one of the four tab views selected; btnSend's background shows
     * whether there is text to send.
     */
    private View viewText, viewBullet, viewNoble, viewBroadcast, btnSend;

    /**
     * Reuses an EmojiFragment already in the container, so repeated taps or a restored dialog do
     * not stack a second one; only a newly made fragment gets a MessageEmojiPresenter before being
     * added.
     */
    private void initEmojiFragment() {
        emojiFragment = (EmojiFragment) getChildFragmentManager().findFragmentById(R.id.emojiContainer);
        if (emojiFragment == null) {
            emojiFragment = EmojiFragment.newInstanceWithType(2);
            new MessageEmojiPresenter(emojiFragment);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), emojiFragment, R.id.emojiContainer);

        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs once the dialog is shown: makes the input focusable, focuses it and, if the presenter
     * holds a draft, inserts it as an @ mention before the keyboard is requested.
     */
    private void focusInput() {
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        if (presenter.hasDraft()) {
            etInput.insertMention("@", presenter.getDraftText(), presenter.getDraftNumber());
        }
        // showSoftInput generally has no effect until the view's window has input focus, so the
        // request waits 200 ms after the dialog has just appeared.
        etInput.postDelayed(this::showKeyboard, 200);
    }

    private void onDialogShow(DialogInterface dialog) {
        // Posting to the input's message queue runs focusInput after the current show callback has
        // returned.
        etInput.post(this::focusInput);
    }

    public static RoomChatDialog newInstance() {
        Bundle args = new Bundle();
        RoomChatDialog fragment = new RoomChatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recomputes the broadcast quota hint: used is the number of the pack whose type is 2 (the
     * last match wins), total is the noble's danmu_overall, and the hint gets remaining and total,
     * e.g. total 10 and pack number 3 give 7 and 10. No pack list means 0 used, no noble data
     * means 0 total.
     */
    @Override
    public void refreshOverallDanmuLimit() {
        int usedCount = 0, totalCount = 0;
        if (presenter.getPackList() == null || presenter.getPackList().isEmpty()) {
            usedCount = 0;
        } else {
            for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getPackList()) {
                if (userPackListBean.getPack().getType() == 2) {
                    usedCount = userPackListBean.getNumber();
                }
            }
        }
        if (presenter.getNoble() == null || presenter.getNoble().getNoble() == null) {
            totalCount = 0;
        } else {
            totalCount = presenter.getNoble().getNoble().getDanmu_overall();
        }

        etInput.setHint((String.format(ContextHelper.getString(R.string.danmu_use_limit_format), totalCount - usedCount, totalCount)));
        // The dialog closes itself right after the hint is set; the state-loss variant avoids an
        // exception if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_chat;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // Null when no presenter has been bound yet.
        return presenter;
    }

    @Override
    protected void initData() {
        // Same presenter check as initControls, which returns before building any views without
        // one; with it, the presenter's quick phrases are bound to the horizontal list and taps go
        // to onItemClick.
        if (presenter != null) {
            speakAdapter = new AdapterQuickSpeak(presenter.getSpeakList());
            speakAdapter.bindToRecyclerView(rvSpeak);
            speakAdapter.setOnItemClickListener(this);
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void refreshDanmuLimit() {
        int usedCount = 0, totalCount = 0;
        if (presenter.getPackList() == null || presenter.getPackList().isEmpty()) {
            usedCount = 0;
        } else {
            for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getPackList()) {
                if (userPackListBean.getPack().getType() == 4) {
                    usedCount = userPackListBean.getNumber();
                }
            }
        }
        if (presenter.getNoble() == null || presenter.getNoble().getNoble() == null) {
            totalCount = 0;
        } else {
            totalCount = presenter.getNoble().getNoble().getDanmu();
        }

        etInput.setHint((String.format(ContextHelper.getString(R.string.danmu_use_limit_format), totalCount - usedCount, totalCount)));
        dismissAllowingStateLoss();

    }

    /**
     * Returns true when the noble record has quota left: danmu above 0 for type 3, danmu_overall
     * above 0 for type 4; any other type, or missing noble data, never qualifies.
     */
    public boolean checkNobleQualification(int danmu_type) {
        boolean qualified = false;
        if (presenter.getNoble() != null && presenter.getNoble().getNoble() != null) {
            if (danmu_type == 3) {
                qualified = presenter.getNoble().getNoble().getDanmu() > 0;
            } else if (danmu_type == 4) {
                qualified = presenter.getNoble().getNoble().getDanmu_overall() > 0;
            }
        }
        if (qualified) {
            return true;
        } else {
            // Looking up the fixed tag first keeps repeated taps from opening a second
            // NobleNeedTipDialog while one is already there.
            NobleNeedTipDialog dialog = (NobleNeedTipDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");
            if (dialog == null) {
                // Maps the request to the tip dialog's own type: 3 becomes 2, anything else (4
                // here) becomes 3.
                int type = 3;
                if (danmu_type == 3) {
                    type = 2;
                }
                dialog = NobleNeedTipDialog.newInstance(type, -presenter.getPartyId());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "noble_need_tip_dialog");
            }
            return false;
        }
    }

    /**
     * Must be called before the views are created, since initControls and initData close the
     * dialog while this is still null.
     */
    public void bindPresenter(NobleCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * 1：正常模式
     * 2：弹幕
     * 3：贵族弹幕
     * 4：全站广播
     *
     * @param inputMode
     */
    public void setInputMode(int inputMode) {
        // Stored before the switch, so a value outside 1 to 4 is kept while the limit, hint and
        // tabs stay as they were; Send then clears the text without sending anything.
        this.inputMode = inputMode;
        int usedCount = 0, totalCount = 0;
        switch (inputMode) {
            case 4:
                // Text over 50 characters is cut and the cursor moved to its end first, because a
                // LengthFilter only limits new edits and leaves existing text untouched.
                if (etInput.getText() != null && etInput.getText().toString().length() > 50) {
                    etInput.setText(etInput.getText().toString().substring(0, 50));
                    etInput.setSelection(etInput.getText().length());
                }
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // Broadcast quota pairs the type-2 pack count with the noble's danmu_overall, as
                // refreshOverallDanmuLimit does, but without closing the dialog.
                if (presenter.getPackList() == null || presenter.getPackList().isEmpty()) {
                    usedCount = 0;
                } else {
                    for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getPackList()) {
                        if (userPackListBean.getPack().getType() == 2) {
                            usedCount = userPackListBean.getNumber();
                        }
                    }
                }
                if (presenter.getNoble() == null || presenter.getNoble().getNoble() == null) {
                    totalCount = 0;
                } else {
                    totalCount = presenter.getNoble().getNoble().getDanmu_overall();
                }
                etInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format), totalCount - usedCount, totalCount));
                viewText.setSelected(false);
                viewBullet.setSelected(false);
                viewNoble.setSelected(false);
                viewBroadcast.setSelected(true);
                break;
            case 3:
                if (etInput.getText() != null && etInput.getText().toString().length() > 50) {
                    etInput.setText(etInput.getText().toString().substring(0, 50));
                    etInput.setSelection(etInput.getText().length());
                }
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                if (presenter.getPackList() == null || presenter.getPackList().isEmpty()) {
                    usedCount = 0;
                } else {
                    for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getPackList()) {
                        // Noble danmu quota pairs the type-4 pack with the noble's danmu, e.g.
                        // danmu 3 and pack number 3 give 0 of 3.
                        if (userPackListBean.getPack().getType() == 4) {
                            usedCount = userPackListBean.getNumber();
                        }
                    }
                }
                if (presenter.getNoble() == null || presenter.getNoble().getNoble() == null) {
                    totalCount = 0;
                } else {
                    totalCount = presenter.getNoble().getNoble().getDanmu();
                }

                etInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format), totalCount - usedCount, totalCount));
                viewText.setSelected(false);
                viewBullet.setSelected(false);
                viewNoble.setSelected(true);
                viewBroadcast.setSelected(false);
                break;
            case 2:
                if (etInput.getText() != null && etInput.getText().toString().length() > 50) {
                    etInput.setText(etInput.getText().toString().substring(0, 50));
                    etInput.setSelection(etInput.getText().length());
                }
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // The plain danmu hint is formatted with the presenter's getDanmuGold value and
                // shows no quota.
                etInput.setHint(String.format(ContextHelper.getString(R.string.live_chat_input_danmu_hint), presenter.getDanmuGold()));
                viewText.setSelected(false);
                viewBullet.setSelected(true);
                viewNoble.setSelected(false);
                viewBroadcast.setSelected(false);

                break;
            case 1:
                // Plain text goes back to the 150-character limit and the default hint, with no
                // trimming step.
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                etInput.setHint(ContextHelper.getString(R.string.live_chat_input_hint));
                viewText.setSelected(true);
                viewBullet.setSelected(false);
                viewNoble.setSelected(false);
                viewBroadcast.setSelected(false);
                break;
        }

    }

    public void hideKeyboard() {
        // Any exception, such as a null input when the views were never built, is logged instead
        // of thrown.
        try {
            if (getContext() != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // This hides the keyboard if it is open and does nothing when it is already
                    // closed.
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    protected void initControls(View rootView) {
        // Without a presenter the dialog closes before any view is looked up, so every view field
        // stays null.
        if (presenter == null) {
            dismissAllowingStateLoss();
            return;
        }
        rvSpeak = rootView.findViewById(R.id.recyclerViewSpeak);
        rvSpeak.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        viewBullet = rootView.findViewById(R.id.viewBullet);
        viewText = rootView.findViewById(R.id.viewText);
        viewBroadcast = rootView.findViewById(R.id.viewBroadcast);
        viewNoble = rootView.findViewById(R.id.viewNoble);
        etInput = rootView.findViewById(R.id.edInput);
        btnSend = rootView.findViewById(R.id.btnSend);
        ivEmoji = rootView.findViewById(R.id.ivEmoji);
        emojiContainer = rootView.findViewById(R.id.emojiContainer);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty here, matching the check Send makes in
                // onClick.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setBackgroundResource(R.drawable.ic_live_chat_send_not);
                } else {
                    btnSend.setBackgroundResource(R.drawable.ic_chat_message_send);
                }
            }
        });
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        ivEmoji.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        viewText.setOnClickListener(this);
        viewBullet.setOnClickListener(this);
        viewBroadcast.setOnClickListener(this);
        viewNoble.setOnClickListener(this);
        rootView.findViewById(R.id.viewMessageChat).setOnClickListener(this);
        etInput.setOnClickListener(this);
        // Starting in plain mode needs the views and the presenter, so it comes after all lookups.
        setInputMode(1);
        if (getDialog() != null) {
            // Focus and keyboard wait until the dialog is actually shown.
            getDialog().setOnShowListener(this::onDialogShow);
        }
    }

    /**
     * Inserts the smiley's name at the cursor, or over the selected range, and covers those
     * characters with its ImageSpan so the text keeps the name while the picture is drawn. A
     * selection bound past the text end is reset to 0. Example: text "hi" with the cursor at 2 and
     * a four-character name gives a span over 2 to 6 and a cursor at 6.
     */
    @Override
    public void insertEmoji(Smile smiley) {
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder(etInput.getText());
            int selectStart = etInput.getSelectionStart();
            int selectEnd = etInput.getSelectionEnd();
            if (ssb.length() < selectStart) {
                selectStart = 0;
            }
            if (ssb.length() < selectEnd) {
                selectEnd = 0;
            }
            if (selectStart == selectEnd) {
                ssb.insert(selectStart, smiley.name);
            } else {
                ssb.replace(selectStart, selectEnd, smiley.name);
            }
            ImageSpan imageSpan = SmileyRegistry.getSmileySpan(smiley.name, ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            if (imageSpan != null) {
                ssb.setSpan(imageSpan, selectStart, selectStart + smiley.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            selectStart = selectStart + smiley.name.length();
            // SPANNABLE keeps the image spans when the builder is put back into the input.
            etInput.setText(ssb, TextView.BufferType.SPANNABLE);
            etInput.setSelection(selectStart, selectStart);
            etInput.requestFocus();
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSend) {
            // Null, empty and whitespace-only text are ignored; the untrimmed text is what gets
            // sent, together with the mentions the input collected.
            if (TextUtils.isEmpty(etInput.getText())) {
                return;
            }
            String message = etInput.getText().toString();
            if (TextUtils.isEmpty(message.trim())) {
                return;
            }
            // inputMode picks the presenter call: 1 plain text, 2 danmu, 3 noble danmu, 4 overall
            // broadcast.
            if (inputMode == 2) {
                presenter.sendDanmu(message, etInput.getAtList());
            } else if (inputMode == 1) {
                presenter.sendText(message, etInput.getAtList());
            } else if (inputMode == 3) {
                presenter.sendNobleDanmu(message, etInput.getAtList());
            } else if (inputMode == 4) {
                presenter.sendOverallDanmu(message, etInput.getAtList());
            }
            // The field is cleared right after the text is handed over, and the dialog stays open
            // for the next message.
            etInput.setText("");
        } else if (id == R.id.ivEmoji) {
            // The keyboard is hidden and the emoji panel created on first use before it is shown;
            // tapping the message area or the input hides the panel again.
            hideKeyboard();
            initEmojiFragment();
            emojiContainer.setVisibility(View.VISIBLE);
        } else if (id == R.id.viewMessageChat || id == R.id.edInput) {
            emojiContainer.setVisibility(View.GONE);
        } else if (id == R.id.viewText) {
            setInputMode(1);
        } else if (id == R.id.viewBullet) {
            setInputMode(2);
        } else if (id == R.id.viewNoble) {
            // The noble and broadcast tabs change mode only when the quota check passes; otherwise
            // the mode stays and a tip dialog may appear.
            if (checkNobleQualification(3)) {
                setInputMode(3);
            }
        } else if (id == R.id.viewBroadcast) {

            if (checkNobleQualification(4)) {
                setInputMode(4);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set here, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogEditInput);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A quick phrase is always sent as plain text with no mentions, whatever inputMode is, and
        // the dialog then closes.
        String message = speakAdapter.getItem(position).getText();
        presenter.sendText(message, new ArrayList<>());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Docked to the bottom at full width and content height, with a transparent background and
        // dimAmount 0 so the screen behind is not darkened.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to NobleCallback, so any other object throws ClassCastException.
        bindPresenter((NobleCallback) presenter);
    }
}
