/*
 * Bottom-anchored input sheet for a live room that sends one text in one of four modes: plain
 * chat, bullet comment, noble bullet comment or broadcast. The caller must supply a NobleView
 * presenter through setChatPresenter or setPresenter. The dialog reads quick phrases, prices,
 * quotas and pack lists from the presenter and hands each send to it. Tab clicks go through
 * switchInputMode, which sets the length limit, hint and tab selection, and records pack counts
 * that the send path reads later. Sending runs the text through CheckContentHelper; on success it
 * dispatches by inputMode, clears the field and reports a fans club event.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.view.live.AtEditText;

import java.util.ArrayList;

import app.contract.NobleView;
import app.contract.LiveChatSendView;

public class LiveChatInputDialog extends BaseDialogFragment implements LiveChatSendView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private RecyclerView speakList;
    private AtEditText inputEdit;
    private View sendButton;
    private View bulletTab;
    private View textTab;
    private View broadcastTab;
    private View nobleTab;
    private int liveUid;
    private int inputMode;//1-文字 2-弹幕 3-贵族弹幕 4-大喇叭
    /**
     * Set only when mode 3 is chosen. The send path passes noblePackCount > 0 to sendNobleDanmu,
     * so it reflects the pack list as read at that moment.
     */
    private int noblePackCount = 0;
    /**
     * Like noblePackCount, but taken from packs of type 2 when mode 4 is chosen, and passed on to
     * sendBroadcast.
     */
    private int broadcastPackCount = 0;
    private AdapterQuickSpeak quickSpeakAdapter;
    private NobleView presenter;
    /**
     * onShow is fired only from onCreate, so this must be set before the fragment is created to
     * receive it.
     */
    private ShowDismissListener showDismissListener;

    /**
     * Keeps the room user id in the fragment arguments so it is restored along with the fragment.
     * initControls reads it back under the same "LiveUid" key.
     */
    public static LiveChatInputDialog newInstance(int liveUid) {
        Bundle bundle = new Bundle();

        LiveChatInputDialog detail = new LiveChatInputDialog();

        bundle.putInt("LiveUid", liveUid);
        detail.setArguments(bundle);

        return detail;
    }


    /**
     * Runs after every successful send and every quick phrase send, reporting for this room's
     * liveUid. Nothing is reported if the helper returns no view model.
     */
    private void loadFansClub() {
        FansClubViewModel myViewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
        if (myViewModel != null) {
            myViewModel.reportData(liveUid, GlobalDef.codeG, 1);
        }
    }

    /**
     * Runs 200 ms after initControls. Focus is forced first because showSoftInput acts on the
     * focused view. If the presenter holds an at target, a mention with its name and id is
     * inserted before the keyboard opens, so the text starts with it.
     */
    private void showKeyboard() {

        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        if (presenter.hasAtUser()) {
            inputEdit.insertMention("@", presenter.getAtUserName(),presenter.getAtUserId());
        }
        InputMethodManager inputMethodManager = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_chat;
    }

    /**
     * Hands the presenter to the base class as its lifecycle observer. This is null if no
     * presenter was set before the call.
     */
    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    /**
     * Without a presenter there is nothing to send through, so the dialog closes itself.
     * dismissAllowingStateLoss does not throw when the fragment state was already saved.
     */
    @Override
    protected void initData() {
        if (presenter != null) {
            quickSpeakAdapter = new AdapterQuickSpeak(presenter.getQuickSpeakList());
            quickSpeakAdapter.bindToRecyclerView(speakList);
            quickSpeakAdapter.setOnItemClickListener(this);

        } else {
            dismissAllowingStateLoss();
        }

    }

    /**
     * Called after a noble bullet comment is sent. The used count is the number of the last pack
     * entry of type 4, and the hint shows danmu minus that number over danmu. For example, danmu
     * 10 and number 3 give 7 and 10. The dialog is then dismissed, so the new hint only shows if
     * this same instance is shown again.
     */
    @Override
    public void onNobleDanmuSent() {//更新弹幕的使用
        int usedCount = 0;
        if (presenter.getUserPackList() != null && !presenter.getUserPackList().isEmpty()) {
            for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getUserPackList()) {
                if (userPackListBean.getPack().getType() == 4) {
                    usedCount = userPackListBean.getNumber();
                }
            }
        }

        int danmuCount = 0;
        if (presenter.getNoble() != null && presenter.getNoble().getNoble() != null) {
            danmuCount = presenter.getNoble().getNoble().getDanmu();
        }


        inputEdit.setHint(
                String.format(
                        ContextHelper.getString(R.string.danmu_use_limit_format),
                        danmuCount - usedCount,
                        danmuCount
                        )
        );

        dismissAllowingStateLoss();
    }

    @Override
    public void onOverallDanmuSent() {//更新弹幕的使用
        // Same as onNobleDanmuSent, but uses pack type 2 and getDanmu_overall.
        int usedCount = 0;
        // If several entries have type 2, each match overwrites usedCount, so the last one wins.
        if (presenter.getUserPackList() != null && !presenter.getUserPackList().isEmpty()) {
            for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getUserPackList()) {
                if (userPackListBean.getPack().getType() == 2) {
                    usedCount = userPackListBean.getNumber();
                }
            }
        }

        int danmuCount = 0;
        if (presenter.getNoble() != null && presenter.getNoble().getNoble() != null) {
            danmuCount = presenter.getNoble().getNoble().getDanmu_overall();
        }


        inputEdit.setHint(
                String.format(
                        ContextHelper.getString(R.string.danmu_use_limit_format),
                        danmuCount - usedCount,
                        danmuCount
                )
        );

        dismissAllowingStateLoss();
    }

    public void setListener(ShowDismissListener showDismissListener) {
        this.showDismissListener = showDismissListener;
    }

    public void setChatPresenter(NobleView presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores inputMode and reconfigures the field for it, leaving exactly one of the four tabs
     * selected. Any other value stores inputMode but changes nothing else, and the send path then
     * makes no presenter call for it.
     */
    public void switchInputMode(int mode) {
        inputMode = mode;
        switch (mode) {
            case 1:
                // Plain chat allows up to 150 characters. Text carried over from another tab is at
                // most 50 characters.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                inputEdit.setHint(ContextHelper.getString(R.string.live_chat_input_hint));
                textTab.setSelected(true);
                bulletTab.setSelected(false);
                nobleTab.setSelected(false);
                broadcastTab.setSelected(false);
                break;
            case 2:
                if (inputEdit.getText() != null && inputEdit.getText().toString().length() > 50) {//弹幕和大喇叭超过长度50时要截取
                    // A LengthFilter limits only new edits and does not shorten text already
                    // present. So longer text is cut to its first 50 characters before the filter
                    // is set: 60 characters become 50, with the cursor moved to the end.
                    inputEdit.setText(inputEdit.getText().toString().substring(0, 50));
                    inputEdit.setSelection(inputEdit.getText().length());
                }
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // The hint embeds the bullet comment price taken from the presenter.
                inputEdit.setHint(String.format(ContextHelper.getString(R.string.live_chat_input_danmu_hint), presenter.getDanmuGold()));
                textTab.setSelected(false);
                bulletTab.setSelected(true);
                nobleTab.setSelected(false);
                broadcastTab.setSelected(false);
                break;
            case 3:
                if (inputEdit.getText() != null && inputEdit.getText().toString().length() > 50) {
                    inputEdit.setText(inputEdit.getText().toString().substring(0, 50));
                    inputEdit.setSelection(inputEdit.getText().length());
                }
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                int usedCount = 0;
                if (presenter.getUserPackList() != null && !presenter.getUserPackList().isEmpty()) {
                    for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getUserPackList()) {
                        if (userPackListBean.getPack().getType() == 4) {
                            usedCount = userPackListBean.getNumber();
                        }
                    }
                }
                // Saved so the send path can tell sendNobleDanmu whether such a pack was found
                // with a number above 0.
                noblePackCount = usedCount;
                int danmuCount = 0;
                // The presenter's price is only a fallback. Noble data, when present, overrides
                // both the price and the free total.
                int gold = presenter.getNobleDanmuGold();
                if (presenter.getNoble() != null && presenter.getNoble().getNoble() != null) {
                    danmuCount = presenter.getNoble().getNoble().getDanmu();
                    gold = presenter.getNoble().getNoble().getDanmu_gold();
                }


                // The hint is chosen three ways. With a free total of 0, it shows the paid tip
                // with the price. With a pack number above 0, it shows remaining over total: total
                // 5 and number 2 give 3 and 5. Otherwise it shows the empty tip with the price.
                if (danmuCount == 0) {
                    inputEdit.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_tip), gold));
                } else if (usedCount > 0) {
                    inputEdit.setHint(
                            String.format(
                                    ContextHelper.getString(R.string.danmu_use_limit_format),
                                    danmuCount - usedCount,
                                    danmuCount
                            )
                    );
                } else {
                    inputEdit.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_empty_tip), gold));
                }
                textTab.setSelected(false);
                bulletTab.setSelected(false);
                nobleTab.setSelected(true);
                broadcastTab.setSelected(false);
                break;
            case 4:
                if (inputEdit.getText() != null && inputEdit.getText().toString().length() > 50) {
                    inputEdit.setText(inputEdit.getText().toString().substring(0, 50));
                    inputEdit.setSelection(inputEdit.getText().length());
                }
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // Mirrors mode 3, but uses pack type 2 with getDanmu_overall and
                // getDanmu_overall_gold, falling back to getBroadcastGold.
                int usedCount2 = 0;
                if (presenter.getUserPackList() != null && !presenter.getUserPackList().isEmpty()) {
                    for (LiveModule.SelfBean.UserPackListBean userPackListBean : presenter.getUserPackList()) {
                        if (userPackListBean.getPack().getType() == 2) {
                            usedCount2 = userPackListBean.getNumber();
                        }
                    }
                }
                broadcastPackCount = usedCount2;
                int danmuCount2 = 0;
                int gold2 = presenter.getBroadcastGold();
                if (presenter.getNoble() != null && presenter.getNoble().getNoble() != null) {
                    danmuCount2 = presenter.getNoble().getNoble().getDanmu_overall();
                    gold2 = presenter.getNoble().getNoble().getDanmu_overall_gold();
                }


                if (danmuCount2 == 0) {
                    inputEdit.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_tip), gold2));
                } else if (usedCount2 > 0) {
                    inputEdit.setHint(
                            String.format(
                                    ContextHelper.getString(R.string.danmu_use_limit_format),
                                    danmuCount2 - usedCount2,
                                    danmuCount2
                            )
                    );
                } else {
                    inputEdit.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_empty_tip), gold2));
                }
                textTab.setSelected(false);
                bulletTab.setSelected(false);
                nobleTab.setSelected(false);
                broadcastTab.setSelected(true);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }

        speakList = view.findViewById(R.id.recyclerViewSpeak);
        // Quick phrases scroll horizontally in one row.
        speakList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        inputEdit = view.findViewById(R.id.edInput);
        sendButton = view.findViewById(R.id.btnSend);
        bulletTab = view.findViewById(R.id.viewBullet);
        textTab = view.findViewById(R.id.viewText);
        broadcastTab = view.findViewById(R.id.viewBroadcast);
        nobleTab = view.findViewById(R.id.viewNoble);


        switchInputMode(1);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the send button background changes here. Whitespace-only text counts as
                // empty, matching the check in onClick.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    sendButton.setBackgroundResource(R.drawable.ic_live_chat_send_not);
                } else {
                    sendButton.setBackgroundResource(R.drawable.ic_chat_message_send);
                }

            }
        });
        // Repeats the 150-character limit already set by switchInputMode(1).
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        sendButton.setOnClickListener(this);
        textTab.setOnClickListener(this);
        bulletTab.setOnClickListener(this);
        broadcastTab.setOnClickListener(this);
        nobleTab.setOnClickListener(this);

        // Posts showKeyboard to the edit view's message queue, so focus and the keyboard are
        // requested 200 ms after setup instead of during it.
        inputEdit.postDelayed(this::showKeyboard, 200);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSend) {
            // A second tap within 2000 ms, keyed on the send button id, is ignored.
            if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.btnSend, 2000)) {
                return;
            }
            if (inputEdit.getText() == null) return;
            String content = inputEdit.getText().toString();
            if (!TextUtils.isEmpty(content.trim())) {
                // The text is checked against the presenter's room id. onError only shows a toast
                // and leaves the text in place for editing. onSuccess receives the filtered text,
                // and that, not the raw field, is what gets sent.
                CheckContentHelper.checkChatTextAndReplace(content, new CheckContentHelper.ICheckTextReplaceListener() {
                    @Override
                    public void onError(String errorContent) {
                        ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(String filterContent) {
                        // inputMode is read when the callback runs, not when the button was
                        // tapped.
                        if (inputMode == 2) {
                            presenter.sendDanmu(filterContent, inputEdit.getAtList());
                        } else if (inputMode == 1) {
                            presenter.sendChatMessage(filterContent, inputEdit.getAtList());
                        } else if (inputMode == 3) {
                            presenter.sendNobleDanmu(filterContent, inputEdit.getAtList(),noblePackCount>0);
                        } else if (inputMode == 4) {
                            presenter.sendBroadcast(filterContent, inputEdit.getAtList(),broadcastPackCount>0);
                        }
                        // The field is cleared and the event tracked for any mode value, even one
                        // that matched no branch above.
                        inputEdit.setText("");
                        AdjustUtils.trackEvent(AdjustUtils.inRoomChat);
                        loadFansClub();
                    }
                }, presenter.getLiveRoomId());
            }
        } else if (id == R.id.viewText) {
            switchInputMode(1);
        } else if (id == R.id.viewBullet) {
            switchInputMode(2);
        } else if (id == R.id.viewNoble) {
            switchInputMode(3);
        } else if (id == R.id.viewBroadcast) {
            switchInputMode(4);
        } else if (id == R.id.viewCancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, hence its place in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditInput);
        if (showDismissListener != null) {
            showDismissListener.onShow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDismiss fires when the fragment is destroyed, which is not tied to a dismiss call.
        if (showDismissListener != null) {
            showDismissListener.onDismiss();
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Quick phrases always go out as plain chat with no mentions, whatever tab is selected.
        // The throttle is keyed on the layout id, not the send button id, and a blocked tap shows
        // a toast instead of being dropped silently.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.layout.dialog_live_chat, GlobalDef.timeoutMillis)) {
            ContextHelper.showToastFromResource(R.string.send_frequence_tip, Toast.LENGTH_SHORT);
            return;
        }
        String content = quickSpeakAdapter.getItem(position).getText();
        presenter.sendChatMessage(content, new ArrayList<>());
        loadFansClub();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists only after the dialog is created, so it is adjusted in onStart.
        // The early return covers a missing dialog or window.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With dimming off and a transparent background, the content behind stays fully visible.
        // The sheet sits at the bottom, full width and as tall as its content.
        params.dimAmount = 0;

        window.setAttributes(params);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public interface ShowDismissListener {
        void onShow();

        void onDismiss();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Untyped entry point that forwards to setChatPresenter. The cast throws
        // ClassCastException if the object is not a NobleView.
        setChatPresenter((NobleView) presenter);
    }
}
