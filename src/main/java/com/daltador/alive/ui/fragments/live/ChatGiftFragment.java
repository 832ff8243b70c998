/*
 * Runs the gift panel of a chat room: it shows the user's level, experience still needed to
 * upgrade, gold balance and level progress, plus a paged gift grid with dot indicators, and lets
 * the user send a gift or open the recharge screen. A SettingsView presenter must be attached
 * through setPresenter or attachPresenter before onViewReady, because onViewReady and setupPager
 * read the chat-room member from it without a null check. The send button goes to
 * presenter.sendGift(true), and the overridden ChatGiftView methods (showModeGift,
 * playGiftAnimation, onSendGiftFailed, onGiftSent, showGold, showGiftNumber, setSendType) update
 * the panel as a send progresses. After a successful send, the panel refreshes the user's stats
 * and posts several EventBus events carrying the gift, the count, the new gold and the gift pack
 * list.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.GoldGiftTipDialog;

import app.medal.GiftPagerAdapter;
import app.content.ChatRoomMember;

import events.ChatRoomUserCollection;
import events.ChatRoomUserList;
import events.GiftCountHolder;
import events.TimestampFlagHolder;
import events.TitleHolder;

import app.contract.ChatGiftView;
import app.contract.SettingsView;

import org.greenrobot.eventbus.EventBus;

public class ChatGiftFragment extends ViewFragmentBase implements ChatGiftView, View.OnClickListener {
    /**
     * Assigned only in attachPresenter, which also registers it as an observer of this fragment's
     * lifecycle; it is dereferenced in onViewReady, setupPager, showGoldGiftTip and onClick.
     */
    private SettingsView presenter;

    private View sendView;
    private TextView gradeText;
    private TextView expText;
    private TextView goldText;
    private View unsendView;
    private RoundCornerProgressBar gradeProgress;
    private TextView numText;

    private TextView sendButton;
    private View rechargeView;

    private TextView actionTitle;
    private ViewPager2 giftPager;
    // 底部页面指示Dot
    private LinearLayout dotContainer;

    private MainViewModel viewModel;

    public ChatGiftFragment() {
    }

    /**
     * The arguments Bundle is empty; nothing in this class reads fragment arguments.
     */
    public static ChatGiftFragment newInstance() {
        Bundle args = new Bundle();
        ChatGiftFragment fragment = new ChatGiftFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat_gift;
    }

    @Override
    protected void onViewReady() {
        LiveSendType lt;

        viewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);

        // setupPager and the lines below use the views cached in initControls and the presenter's
        // chat-room member, so both must be in place by this point.
        setupPager();

        // The panel always opens in the unsend state until setSendType is called with SEND.
        lt = LiveSendType.UNSEND;
        setSendType(lt);

        // One chat-room member supplies both the user stats for the header and the channel name
        // for the "send to" title.
        ChatRoomMember _ins = this.presenter.getChatRoomMember();
 
        updateUserInfo(_ins.getChatUser());
        showSendTo(_ins.getChannel());

    }

    @Override
    public void initControls(View view) {
        this.sendView = view.findViewById(R.id.llSend);
        this.gradeText = (TextView) view.findViewById(R.id.tvGrade);
        this.expText = (TextView) view.findViewById(R.id.tvExp);
        this.goldText = (TextView) view.findViewById(R.id.tvGold);
        this.unsendView = view.findViewById(R.id.tvUnSend);
        this.gradeProgress = (RoundCornerProgressBar) view.findViewById(R.id.progressGrade);
        this.numText = (TextView) view.findViewById(R.id.tvNum);
        this.sendButton = (TextView) view.findViewById(R.id.tvSend);
        this.rechargeView = view.findViewById(R.id.viewRecharge);
        this.actionTitle = (TextView) view.findViewById(R.id.tvActionTitle);
        this.giftPager = (ViewPager2) view.findViewById(R.id.viewPager);
        this.dotContainer = (LinearLayout) view.findViewById(R.id.containerDot);

        // The fragment itself handles all three clicks, and onClick tells them apart by view id.
        this.rechargeView.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.numText.setOnClickListener(this);

    }

    private void setupPager() {
        // Each adapter item is one page of the gift grid, so the adapter's item count is also the
        // number of indicator dots.
        GiftPagerAdapter adpt = new GiftPagerAdapter(this, presenter.getChatRoomMember().getGiftList());

        giftPager.setAdapter(adpt);
        giftPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateDots(position);
            }
        });
        // Draws the indicator for the first page at once instead of waiting for a page selection
        // callback.
        updateDots(0);
    }

    /**
     * Hides the indicator when there are zero or one pages. When the dot count already matches the
     * page count, it only recolours the existing dots; otherwise it rebuilds them all. Example:
     * with 3 pages and position 1, dots 0 and 2 get the gray background and dot 1 gets the orange
     * one.
     */
    private void updateDots(int selectPosition) {
        // getAdapter() is not null here because updateDots is only reached from setupPager after
        // setAdapter.
        if (giftPager.getAdapter().getItemCount() <= 1) {
            dotContainer.setVisibility(View.GONE);
            return ;
        } else {
            dotContainer.setVisibility(View.VISIBLE);
        }

        if (dotContainer.getChildCount() == giftPager.getAdapter().getItemCount()) {
            for (int i = 0; i < dotContainer.getChildCount(); i++) {


                if (i == selectPosition) {
                    dotContainer.getChildAt(i)
                            .setBackgroundResource(R.drawable.bg_viewpager_dot_orange_select);
                } else {
                    dotContainer.getChildAt(i)
                            .setBackgroundResource(R.drawable.bg_viewpager_dot_gray_unselect);

                }

            }
        } else {
            // Removing every dot first keeps the child indices aligned with page positions when
            // the page count has changed.
            dotContainer.removeAllViews();
            for (int i = 0; i < giftPager.getAdapter().getItemCount(); i++) {
                View view = new View(getContext());
                // Each dot is a 7dp square with 4dp margins on both sides, so neighbouring dots
                // sit 8dp apart.
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams((int) My.Device.dpToPixels(7), (int) My.Device.dpToPixels(7));
                params.setMargins((int) My.Device.dpToPixels(4),
                        0, (int) My.Device.dpToPixels(4), 0);

                dotContainer.addView(view, params);
                if (i == selectPosition) {
                    dotContainer.getChildAt(i)
                            .setBackgroundResource(R.drawable.bg_viewpager_dot_orange_select);
                } else {
                    dotContainer.getChildAt(i)
                            .setBackgroundResource(R.drawable.bg_viewpager_dot_gray_unselect);

                }
            }
        }

    }

    /**
     * Opens the in-app browser titled with the recharge string and passes both recharge page URLs.
     */
    private Intent buildRechargeIntent(String pageUrl, String pageUrl1_1, Activity _ref) {
        return ActivitySimpleBrowser.createIntentWithRule(getContext(),
                pageUrl, ContextHelper.getString(R.string.recharge), pageUrl1_1);
    }

    /**
     * Special channels get the native recharge activity. All other channels get the browser page,
     * with URLs built by HPChatContextHelper from the two shared-setting page addresses.
     */
    private void showRecharge(){
        if(ChannelUtil.isSpecialChannel())
        {
            startActivityFromFunction(ActivityRecharge::createRechargeIntent);

        }else {
            // Both URLs are computed before the lambda, so the lambda captures finished strings.
            String pageUrl_1 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl1());
            String pageUrl1_1 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl1_1());
            startActivityFromFunction(_ref -> buildRechargeIntent(pageUrl_1, pageUrl1_1, _ref));

        }
    }

    private void showSendTo(String channelName) {

        actionTitle.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));

        // The channel name fills the send_to_format string resource.
        actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), channelName));
    }

    public void attachPresenter(SettingsView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    /**
     * Static accessor used by the dialog listener in showGoldGiftTip to reach this fragment's
     * presenter.
     */
    static SettingsView getPresenter(ChatGiftFragment me) {
        return me.presenter;
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a SettingsView.
        this.attachPresenter((SettingsView) presenter);
    }

    /**
     * The level is shown as "LV" followed by the number, e.g. level 5 gives "LV5", and the
     * experience line reads the to_upgrade string, a colon and the upgrade value.
     */
    public void updateUserInfo(IChatRoomUser chatUser) {
        this.gradeText.setText("LV" + chatUser.getGrade().getLv());
        this.expText.setText(getResources().getString(R.string.to_upgrade) + ": " + chatUser.getGrade().getUpgrade());
        this.goldText
                .setText(String.valueOf(chatUser.getGold()));
        this.gradeProgress.setProgress(chatUser.getGrade().getProgress());
    }

    @Override
    public void showGiftNumber(int num) {
        this.numText.setText(String.valueOf(num));
    }

    @Override
    public void showGold(long gold) {
        this.goldText.setText(String.valueOf(gold));
    }

    @Override
    public void setSendType(LiveSendType type) {
        switch (type) {
            case UNSEND:
                this.unsendView.setVisibility(View.VISIBLE);
                this.sendView.setVisibility(View.GONE);
                break;
            case SEND:
                this.unsendView.setVisibility(View.GONE);
                this.sendView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void playGiftAnimation(ILiveGift gift) {
        // Disabled while a send is in progress so a second tap cannot start another. onSendGiftFailed and
        // onGiftSent enable it again.
        sendButton.setClickable(false);
    }

    @Override
    public void onSendGiftFailed() {
        // Re-enables the send button that playGiftAnimation disabled.
        sendButton.setClickable(true);
    }

    /**
     * Opens the gold gift confirmation only if no dialog with this tag is already attached, so
     * repeated calls do not stack dialogs. Prices are per-gift gold times the count, e.g.
     * from_gold 10 and num 3 put 30 in Price1.
     */
    private void showGoldGiftTip(ILiveGift gift, int num) {
        final String tagName = "dialog_gold_gift_tip";
        GoldGiftTipDialog dlg = (GoldGiftTipDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), tagName);

        if (dlg == null) {
            Bundle bundle = new Bundle();
            bundle.putString("UserName", this.presenter.getChatRoomMember().getDisplayName());
            bundle.putString("UserId", this.presenter.getChatRoomMember().getUserId());
            bundle.putInt("Price1", gift.getFrom_gold() * num);
            bundle.putInt("Price2", gift.getTo_gold() * num);
            bundle.putInt("Count", num);

            dlg = GoldGiftTipDialog.newInstance(bundle);
            dlg.setListener(new GoldGiftTipDialog.GoldGiftTipListener() {
                @Override
                public void onSureClick() {
                    // Confirming calls sendGift with false, while the send button in onClick
                    // passes true.
                    getPresenter(ChatGiftFragment.this).sendGift(false);
                }

                // Cancelling sends nothing; the dialog only closes.
                @Override
                public void onCancelClick() {

                }
            });

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dlg, tagName);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvNum) {
            // The quantity picker is not opened here directly; another component receives this
            // TitleHolder event and shows it.
            EventBus.getDefault().post(new TitleHolder("num_input_panel"));//显示礼物数量
        } else if (id == R.id.tvSend) {
            presenter.sendGift(true);
        } else if (id == R.id.viewRecharge) {
            showRecharge();//充值
        }

    }

    @Override
    public void showModeGift(ILiveGift gift, int num) {
        // Gifts that need confirmation are routed through the tip dialog rather than sent at once.
        showGoldGiftTip(gift, num);
    }

    @Override
    public void onGiftSent(BaseModule module, ILiveGift gift, int num) {
        // The button is re-enabled before the status check, so it becomes clickable again whether
        // or not the send succeeded.
        sendButton.setClickable(true);

        // 检查响应
        if (HttpStatusHelp.isSuccess(module)) {
            // On success the module is expected to be a LiveSendGiftModule; any other subtype
            // would throw ClassCastException here.
            LiveSendGiftModule send = (LiveSendGiftModule) module;

            // Records one task progress update for every successful send, and a second one only
            // when the gift's to_credits is positive.
            LocalDataHelper.updateTaskProgress(9, 9, 1, 0, "");
            if (gift.getTo_credits() > 0) {
                LocalDataHelper.updateTaskProgress(14, 4, 1, 0, "");
            }
            //更新经验，余额
            this.updateUserInfo(send.getSelf());
            // These events pass on the gift with its count, the new gold value, and the sender
            // together with the gift pack list.
            EventBus.getDefault().post(new GiftCountHolder(gift, num));
            EventBus.getDefault().post(new TimestampFlagHolder(send.getSelf().getGold()));
            EventBus.getDefault().post(new ChatRoomUserList(send.getSelf(), send.getGift_pack_list()));
            EventBus.getDefault().post(new ChatRoomUserCollection(send.getSelf(), send.getGift_pack_list()));
        }

    }


}
