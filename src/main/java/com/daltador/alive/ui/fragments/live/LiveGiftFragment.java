/*
 * Runs the gift panel of a live room: a gift tab and a pocket tab hosted as child fragments, a
 * picker for how many to send, the send, combo and batch controls, a row of twelve seat heads for
 * choosing recipients, and the grade and fan-club strips. A LiveRoomControlView presenter has to
 * be bound through bindPresenter or setPresenter before onViewReady. The presenter does the
 * loading and sending and calls back through the LiveGiftView methods here. Head selection is
 * mirrored as a uid list in GlobalData under KEY_SELECTED_MIC_UIDS, and both send paths read that
 * list. Send results are passed on as EventBus posts, and fan-club card data arrives through an
 * observed FansClubViewModel.
 */
package com.daltador.alive.ui.fragments.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSelectNum;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.FansClubCardModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.GiftNotificationPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftFirstPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftSecondPresenter;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityPacket;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.GiftNotificationDialog;
import com.daltador.alive.ui.dialogs.GoldGiftTipDialog;
import com.daltador.alive.ui.dialogs.GuideJoinFansClubDialog;
import com.daltador.alive.ui.dialogs.LiveGiftDialog2;
import com.daltador.alive.ui.dialogs.LiveGiftToDialog;
import com.daltador.alive.ui.dialogs.LiveGiftToDialog2;
import com.daltador.alive.ui.dialogs.NobleNeedTipDialog;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SendBatchView;

import app.beauty2.LiveRoomState;
import app.beauty2.NumItem;
import app.common.LogFacade;
import app.contract.LiveGiftView;
import app.contract.LiveRoomControlView;

import events.ChatRoomUserList;
import events.GiftListUpdatedEvent;
import events.GiftModuleHolder;
import events.GiftRewardPayload;
import events.TimestampFlagHolder;
import events.TitleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, its own click handler, the action listener of the combo/batch
 * view and the item listener of the send-number list.
 */
public class LiveGiftFragment extends ViewFragmentBase implements LiveGiftView, View.OnClickListener, SendBatchView.ActionListener, BaseQuickAdapter.OnItemClickListener {
    private TextView giftTab, pocketTab, goldText, rechargeText, numText, sendText, tipText, comboNumText;
    private View tipView;
    private View sendLayout;
    private View selectNumView;
    private View unsendView;
    private View comboContainer;
    private GiftSendAnimLayout giftSendAnim;
    private LiveComboView liveComboView;
    private SendBatchView comboBatchView;
    /**
     * The child shown in flContainer, either giftFirstFragment or pocketFragment; switchTab
     * compares against it to skip redundant switches.
     */
    private Fragment currentFragment;
    private LiveGiftFirstFragment giftFirstFragment;
    private GiftContainerFragment pocketFragment;
    private RecyclerView numRecycler;
    private AdapterSelectNum giftAdapter;
    /**
     * Set from outside before onViewReady runs; when it is still null there, the enclosing gift
     * dialog is dismissed instead of filling the panel.
     */
    private LiveRoomControlView presenter;
    private TextView gradeText, expText;
    private ProgressBar gradeProgress, fanClubProgress;
    /**
     * The last grade received, drawn or not; updateUserGrade compares each new grade against it.
     */
    private IUserGrade userGrade;
    private LiveLevelLayout levelView;
    private LiveFansCardLayout fansCardView;
    private TextView fanClubExpText;
    private TextView joinFansClubText;
    private TextView joinFansClubTip;
    private long roomId;
    private View guideView, guideItemView;
    /**
     * Seat users for video chat mode; index i here pairs with head view i, which is how a selected
     * head becomes a uid.
     */
    private List<VideoChatInfo.UserBean> videoUsers;
    private List<LiveModule.LivePartyBean.UserListBean> micUsers;
    /**
     * The twelve seat head views in lHead0 to lHead11 order; a view's position in this list is the
     * seat index used by every selection method.
     */
    private List<View> headViews;
    /**
     * Used to load the fan-club card and passed to the pack activity.
     */
    private int giftTag;
    private View normalLayout, micLayout, levelLayout, fanClubLayout;
    /**
     * Comes from the Type argument; 1 allows the join-fans tip in updateGiftPage, and 2 reduces
     * the fan-club strip to the lamp card in updateFansClub.
     */
    private int pageType;
    private TextView actionTitle, actionTitleMe, allSelectView;
    /**
     * When true at onViewReady, the mic layout stays hidden even while recording or hands-free.
     */
    private boolean hideMicFlag;
    private ImageView swipeUserView;
    /**
     * Set true when the title slide starts and false when it ends.
     */
    private boolean titleAnimating;
    private GiftSendRewardAnimView rewardAnim;
    /**
     * Built on the first consumeLuck call and reused by every later one.
     */
    private AnimatorSet titleAnimatorSet;
    /**
     * Lets refreshMicHeads preselect head 0 only the first time heads are drawn, so later
     * refreshes keep the user's choice.
     */
    private boolean micHeadsInitialized;
    private TextView giftToast;

    private MainViewModel mainViewModel;
    private FansClubViewModel fansClubViewModel;

    /**
     * Kept so setBatchVisible can cancel the pending hide before scheduling a new one.
     */
    private Runnable hideToastRunnable;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift;
    }

    /**
     * Arguments start empty, so Tag and Type read as 0 in onViewReady unless a caller adds them.
     */
    public static LiveGiftFragment newInstance() {
        Bundle args = new Bundle();
        LiveGiftFragment fragment = new LiveGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after initControls has bound the views. With a presenter, it opens the tab (Tag 1 means
     * pocket), starts in unsend mode, draws grade, fan strip and title from room state, then asks
     * the presenter to load data.
     */
    @Override
    protected void onViewReady() {
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        // Scoped to the activity, so this view model instance is shared by the activity's
        // fragments, unlike the one from ViewModelHelper above.
        fansClubViewModel = new ViewModelProvider(requireActivity()).get(FansClubViewModel.class);
        // Stays 0 unless Tag is supplied; only the value 1 opens the pocket tab.
        int tab = 0;
        if (getArguments() != null) {
            tab = getArguments().getInt("Tag");
            pageType = getArguments().getInt("Type");
        }
        // The number picker starts closed; tvNum toggles it and setNumber and showGiftList close
        // it again.
        selectNumView.setVisibility(View.GONE);
        numRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        giftAdapter = new AdapterSelectNum(new ArrayList<>());
        giftAdapter.bindToRecyclerView(numRecycler);
        giftAdapter.setOnItemClickListener(this);
        swipeUserView.setVisibility(View.GONE);

        // The mic layout holds the seat heads. It shows only while recording or hands-free and
        // hideMicFlag is off. canSendGift, onSendClick and the send button all branch on its
        // visibility.
        if (!(HPMicStatusHelper.getInstance().isRecording() || HPMicStatusHelper.getInstance().isHandsFree()) || hideMicFlag) {
            micLayout.setVisibility(View.GONE);
        } else {
            micLayout.setVisibility(View.VISIBLE);
        }
        if (presenter != null) {
            selectTab(tab == 1);
            setSendType(LiveSendType.UNSEND);
            final LiveRoomState roomState = presenter.getRoomState();
            updateUserGrade(roomState.getHost());
            // A null argument draws the strip from the fan flag already in room state until the
            // view model delivers card data.
            updateFansClub(null);
            showSendTitleLive(roomState.getLiveBean());
            presenter.loadData();
            // In a muted room the guide flag is cleared here; restoreGiftState then shows the
            // guide, which sets the flag again.
            if (roomState.isMuted()) {
                presenter.setGuideShown(false);
            }
            // Posted with zero delay, so the guide decision runs on a later main-thread turn
            // rather than inside onViewReady.
            requireView().postDelayed(() -> restoreGiftState(roomState), 0);
        } else {
            // Without a presenter nothing can be sent, so the LiveGiftDialog2 tagged
            // live_gift_fragment is looked up in the grandparent's child manager and dismissed,
            // the same walk as dismissGiftDialog.
            Fragment fragment = getParentFragment();

            if (fragment != null) {

                fragment = fragment.getParentFragment();

                if (fragment != null) {
                    LiveGiftDialog2 dialog = (LiveGiftDialog2) FragmentAddUtils.findFragmentByTag(
                            fragment.getChildFragmentManager(),
                            "live_gift_fragment");

                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }
        }

        // Runs in both branches, so the card observer is registered even when the dialog is being
        // dismissed.
        observeFansClub();
    }

    /**
     * Binds every view and click target. The head views are collected into headViews and hidden
     * until refreshMicHeads finds seat users for them.
     */
    @Override
    public void initControls(View view) {
        giftTab = view.findViewById(R.id.tvGift);
        pocketTab = view.findViewById(R.id.tvPocket);
        sendLayout = view.findViewById(R.id.llSend);
        gradeText = view.findViewById(R.id.tvGrade);
        levelView = view.findViewById(R.id.viewLevel);
        expText = view.findViewById(R.id.tvExp);
        goldText = view.findViewById(R.id.tvGold);
        unsendView = view.findViewById(R.id.tvUnSend);
        giftToast = view.findViewById(R.id.tvGiftToast);
        comboBatchView = view.findViewById(R.id.viewCombo);
        liveComboView = view.findViewById(R.id.viewLiveCombo);
        comboContainer = view.findViewById(R.id.containerCombo);
        comboNumText = view.findViewById(R.id.tvComboNum);
        gradeProgress = view.findViewById(R.id.progressGrade);
        numText = view.findViewById(R.id.tvNum);
        sendText = view.findViewById(R.id.tvSend);
        rechargeText = view.findViewById(R.id.tvRecharge);
        tipView = view.findViewById(R.id.viewTip);
        tipText = view.findViewById(R.id.tvTip);
        guideView = view.findViewById(R.id.viewGuide);
        guideView.setVisibility(View.GONE);
        guideItemView = view.findViewById(R.id.viewGuideItem);
        giftSendAnim = view.findViewById(R.id.viewGiftSend);
        selectNumView = view.findViewById(R.id.viewSelectNum);
        numRecycler = view.findViewById(R.id.recyclerViewNumSelect);
        actionTitle = view.findViewById(R.id.tvActionTitle);
        actionTitleMe = view.findViewById(R.id.tvActionTitleMe);
        rewardAnim = view.findViewById(R.id.viewSendRewardAnim);
        swipeUserView = view.findViewById(R.id.ivSwipeUser);
        normalLayout = view.findViewById(R.id.flNormal);
        micLayout = view.findViewById(R.id.flMic);
        levelLayout = view.findViewById(R.id.flLevel);
        fanClubLayout = view.findViewById(R.id.flFanClub);
        fanClubProgress = view.findViewById(R.id.progressFanClub);
        fansCardView = view.findViewById(R.id.viewFansCard);
        joinFansClubText = view.findViewById(R.id.tvJoinFansClub);
        joinFansClubTip = view.findViewById(R.id.tvJoinFansClubTip);
        fanClubExpText = view.findViewById(R.id.tvFanClubExp);
        allSelectView = view.findViewById(R.id.tvAllSelect);
        // headViews can outlive a view rebuild, so it is cleared to drop views from the old
        // layout.
        if (headViews == null) {
            headViews = new ArrayList<>();
        }
        headViews.clear();
        headViews.add(view.findViewById(R.id.lHead0));
        headViews.add(view.findViewById(R.id.lHead1));
        headViews.add(view.findViewById(R.id.lHead2));
        headViews.add(view.findViewById(R.id.lHead3));
        headViews.add(view.findViewById(R.id.lHead4));
        headViews.add(view.findViewById(R.id.lHead5));
        headViews.add(view.findViewById(R.id.lHead6));
        headViews.add(view.findViewById(R.id.lHead7));
        headViews.add(view.findViewById(R.id.lHead8));
        headViews.add(view.findViewById(R.id.lHead9));
        headViews.add(view.findViewById(R.id.lHead10));
        headViews.add(view.findViewById(R.id.lHead11));
        for (View headView : headViews) {
            headView.setVisibility(View.GONE);
        }
        swipeUserView.setOnClickListener(this);
        view.findViewById(R.id.ivSetting).setOnClickListener(this);
        view.findViewById(R.id.ivPack).setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        numText.setOnClickListener(this);
        comboNumText.setOnClickListener(this);
        pocketTab.setOnClickListener(this);
        giftTab.setOnClickListener(this);
        comboBatchView.setActionListener(this);
        allSelectView.setOnClickListener(this);
        tipView.setOnClickListener(this);
        guideView.setOnClickListener(this);
        // Every head routes to onClick, where its id picks the index to toggle.
        for (int i = 0; i < headViews.size(); i++) {
            headViews.get(i).setOnClickListener(this);
        }
        // Draws heads only if setVideoUsers or setMicUsers ran before the view existed; with the
        // user list still null it returns at once.
        refreshMicHeads();
        liveComboView.disable();
    }

    /**
     * The observer is tied to this fragment's lifecycle; loadCardInfo then fetches the card for
     * giftTag, and the result reaches onFansClubUpdate.
     */
    private void observeFansClub() {
        fansClubViewModel.cardInfo.observe(this, this::onFansClubUpdate);
        fansClubViewModel.loadCardInfo(giftTag);
    }

    /**
     * Muted rooms get the guide gift overlay; any other room tells the presenter to skip the
     * guide.
     */
    private void restoreGiftState(LiveRoomState roomState) {
        if (roomState.isMuted()) {
            updateGuideView(true);
        } else {
            presenter.skipGuide();
        }
    }

    /**
     * A type 2 item opens the numeric input panel through an EventBus TitleHolder instead of
     * choosing a number; any other item applies its own number.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (giftAdapter.getItem(position) != null && giftAdapter.getItem(position).getType() == 2) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder("num_input_panel"));
        } else {
            setNumber(giftAdapter.getItem(position).getNumber());
        }
    }

    /**
     * Selects the first item whose number matches, but the scan stops at the first type 2 item,
     * which takes the number itself. Example: with items 1, 10, 99 and a custom one, setNumber(10)
     * selects index 1, and setNumber(520) reaches the custom item and writes 520 into it. Zero
     * skips selection but still updates both labels and closes the picker.
     */
    @Override
    public void setNumber(int number) {
        if (number != 0) {
            for (int i = 0; i < giftAdapter.getData().size(); i++) {
                if (giftAdapter.getItem(i).getNumber() == number) {
                    // The presenter's setSendNumber is passed as the callback of the selection.
                    giftAdapter.selectItem(i, presenter::setSendNumber);
                    break;
                }
                // Reached only when no earlier item matched, so a typed value lands in the custom
                // slot.
                if (giftAdapter.getData().get(i).getType() == 2) {
                    giftAdapter.getItem(i).setNumber(number);
                    giftAdapter.selectItem(i, presenter::setSendNumber);
                    break;
                }
            }
        }
        // The number label and the combo number label are kept equal.
        numText.setText(String.valueOf(number));
        comboNumText.setText(String.valueOf(number));
        selectNumView.setVisibility(View.GONE);

    }

    /**
     * Hides the current child, then reuses the fragment found under tag pocket or gift, or creates
     * it, builds its presenter and adds it to flContainer. Looking the fragment up by tag first
     * lets a fragment the FragmentManager already holds be reused rather than added twice.
     */
    public void switchTab(boolean hasPocket) {
        // Example: asking for the pocket while pocketFragment is current returns; while
        // currentFragment is null the check fails, so the first call always builds a tab.
        if (hasPocket == (currentFragment == pocketFragment) && currentFragment != null) {
            return;
        }
        presenter.setPocketMode(hasPocket);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        detachCurrentFragment(fragmentTransaction);
        if (hasPocket) {
            pocketFragment = (GiftContainerFragment) getChildFragmentManager().findFragmentByTag("pocket");
            if (pocketFragment == null) {
                pocketFragment = GiftContainerFragment.newInstance();
                // The presenter is only constructed, with the moderators list from room state and
                // the new child; the instance is not stored here.
                new LiveGiftSecondPresenter(presenter.getRoomState().getModerators(), pocketFragment);
                FragmentAddUtils.addFragmentWithTag(fragmentTransaction, pocketFragment, R.id.flContainer, "pocket");
            } else {
                FragmentAddUtils.showFragmentToActivity(fragmentTransaction, pocketFragment);
            }
            currentFragment = pocketFragment;
        } else {
            giftFirstFragment = (LiveGiftFirstFragment) getChildFragmentManager().findFragmentByTag("gift");
            if (giftFirstFragment == null) {
                giftFirstFragment = LiveGiftFirstFragment.newInstance();
                new LiveGiftFirstPresenter(presenter.getRoomState().getViewers(), giftFirstFragment);
                FragmentAddUtils.addFragmentWithTag(fragmentTransaction, giftFirstFragment, R.id.flContainer, "gift");
            } else {
                FragmentAddUtils.showFragmentToActivity(fragmentTransaction, giftFirstFragment);
            }
            currentFragment = giftFirstFragment;
        }
    }

    /**
     * Only hides, never removes, so both tabs keep their state and switchTab can show them again.
     */
    public void detachCurrentFragment(FragmentTransaction transaction) {
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
    }

    /**
     * switchTab runs first so that giftFirstFragment exists before its selected tab is read. The
     * pocket tab passes tag -1 and no customize flag to showGiftList. The tab colours then mark
     * the chosen tab.
     */
    public void selectTab(boolean hasPocket) {
        switchTab(hasPocket);
        showGiftList(hasPocket ? -1 : giftFirstFragment.getSelectedTab(), !hasPocket && giftFirstFragment != null && giftFirstFragment.isCustomizeSelected());
        giftTab.setBackgroundResource(hasPocket ? 0 : R.drawable.bg_live_gift_type_select);
        giftTab.setTextColor(getResources().getColor(hasPocket ? R.color.lrp_white_transparency4 : R.color.lrp_white));
        pocketTab.setBackgroundResource(hasPocket ? R.drawable.bg_live_gift_type_select : 0);
        pocketTab.setTextColor(getResources().getColor(hasPocket ? R.color.lrp_white : R.color.lrp_white_transparency4));

    }

    /**
     * Notifies the presenter first, then shows exactly one of the unsend label, the send layout or
     * the combo container.
     */
    @Override
    public void setSendType(LiveSendType type) {
        presenter.onSendModeChanged();
        switch (type) {
            case SEND:
                unsendView.setVisibility(View.GONE);
                sendLayout.setVisibility(View.VISIBLE);
                comboContainer.setVisibility(View.GONE);
                break;
            case UNSEND:
                unsendView.setVisibility(View.VISIBLE);
                sendLayout.setVisibility(View.GONE);
                comboContainer.setVisibility(View.GONE);
                break;
            case COMBO:
                unsendView.setVisibility(View.GONE);
                sendLayout.setVisibility(View.GONE);
                comboContainer.setVisibility(View.VISIBLE);
                // COMBO and BATCH share the container and differ only by this tag, which
                // onSendClick compares against COMBO.
                comboBatchView.setTag(LiveSendType.COMBO);
                break;
            case BATCH:
                unsendView.setVisibility(View.GONE);
                sendLayout.setVisibility(View.GONE);
                comboContainer.setVisibility(View.VISIBLE);
                comboBatchView.setTag(LiveSendType.BATCH);
                break;
        }
    }

    @Override
    public void refreshGold(long gold) {
        goldText.setText(StringUtils.formatNumberSplitDot(gold));
    }

    /**
     * Adds the noble tip dialog only when none with that tag is attached.
     */
    @Override
    public void showNobleGiftTip() {
        NobleNeedTipDialog dialog = (NobleNeedTipDialog) FragmentAddUtils.findFragmentByTag(
                getChildFragmentManager(),
                "noble_need_tip_dialog"
        );

        if (dialog == null) {
            // The live id string from room state is parsed as an int for the dialog.
            dialog = NobleNeedTipDialog.newInstance(1, Integer.parseInt(presenter.getRoomState().getLiveId()));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "noble_need_tip_dialog");
        }
    }

    @Override
    public void onGiftConsumed(ILiveGift iLiveGift, int number) {
        liveComboView.showGiftCombo(iLiveGift, number);
    }

    @Override
    public void setBatchCountdown(int maxSecond) {
        liveComboView.setMaxSecond(maxSecond);
    }


    /**
     * Tapping the gift that is already selected keeps it selected, so the send button stays.
     */
    @Override
    public void onSameGiftSelected() {
        setSendType(LiveSendType.SEND);
    }

    /**
     * Posts a recharge event with show true and from 1; the Recharge button posts show false and
     * from 2.
     */
    @Override
    public void showNotEnoughGold() {
        postRechargeEvent(true, 1);
    }

    /**
     * Only a visible head within range changes. A head counts as selected when its ivSelect is
     * shown; tvSelectIndex replaces tvNormalIndex at the same time. The rest of the code reads
     * selection back from ivSelect visibility.
     */
    public void selectHead(int position) {
        if (headViews.size() > position && headViews.get(position).getVisibility() == View.VISIBLE) {
            headViews.get(position).findViewById(R.id.ivSelect).setVisibility(View.VISIBLE);
            headViews.get(position).findViewById(R.id.tvSelectIndex).setVisibility(View.VISIBLE);
            headViews.get(position).findViewById(R.id.tvNormalIndex).setVisibility(View.GONE);
        }
    }

    /**
     * The reverse of selectHead, with the same range and visibility guard.
     */
    public void deselectHead(int position) {
        if (headViews.size() > position && headViews.get(position).getVisibility() == View.VISIBLE) {
            headViews.get(position).findViewById(R.id.ivSelect).setVisibility(View.GONE);
            headViews.get(position).findViewById(R.id.tvSelectIndex).setVisibility(View.GONE);
            headViews.get(position).findViewById(R.id.tvNormalIndex).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks for confirmation before switching mysterious mode; the texts describe closing when it
     * is on and opening when it is off.
     */
    @Override
    public void setBagMode(boolean mysterious) {
        Bundle bundle = new Bundle();
        bundle.putString("Message",
                ContextHelper.getString(mysterious ? R.string.mysterious_close_tip : R.string.mysterious_open_tip));
        bundle.putString("Title",
                ContextHelper.getString(mysterious ? R.string.mysterious_close_title : R.string.mysterious_open_title));
        MessageDialog dialog = MessageDialog.newInstance(bundle);

        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                dialog.dismiss();
                // On confirm the presenter gets the flipped value, and SaveGlobalHelper stores
                // both a needs-update flag and the new value under the current user id.
                presenter.setMysterious(!mysterious);
                SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserId(),
                        true
                );
                SaveGlobalHelper.getInstance().setMysterious(getAccount().getProfile().getUserId(),
                        !mysterious
                );
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    /**
     * observeFansClub in onViewReady loads the card with whatever value is set at that moment.
     */
    public void setGiftTag(int giftTag) {
        this.giftTag = giftTag;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Also registers the presenter as an observer of this fragment's lifecycle; onViewReady needs
     * it bound beforehand.
     */
    public void bindPresenter(LiveRoomControlView presenter) {
        this.presenter = presenter;

        getLifecycle().addObserver(presenter);
    }

    /**
     * Casts to LiveRoomControlView, so any other object fails with a ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveRoomControlView) presenter);
    }

    /**
     * Replaces the number list with the presenter's list for the tab and closes the picker.
     */
    @Override
    public void showGiftList(int tag, boolean isCustomizeSelected) {
        selectNumView.setVisibility(View.GONE);
        // When no item in the new list is flagged selected, index 0 is selected so the presenter
        // gets a send number; a list that keeps a selection is left as it is.
        giftAdapter.setNewData(presenter.getNumberList(tag, isCustomizeSelected));
        for (NumItem numItem : giftAdapter.getData()) {
            if (numItem.isSelected()) {
                return;
            }
        }
        giftAdapter.selectItem(0, presenter::setSendNumber);
    }

    /**
     * Unlike showGiftList, this does not select a default item.
     */
    @Override
    public void showNumberList(List list) {
        giftAdapter.setNewData(list);
    }

    /**
     * The module is cast to LiveSendGiftModule. The grade is redrawn only when needRefresh is
     * true, and the reward animation plays only when a reward total is present.
     */
    @Override
    public void onGiftSent(boolean needRefresh, BaseModule module, ILiveGift iLiveGift) {
        LiveSendGiftModule liveSendGiftModule = (LiveSendGiftModule) module;
        if (needRefresh) {
            updateUserGrade(liveSendGiftModule.getSelf());
        }

        if (liveSendGiftModule.getGift_reward() != null && liveSendGiftModule.getGift_reward().getTotal() != null) {
            LogUtils.verbose("IMHelp", "reward:" + liveSendGiftModule.getGift_reward().getTotal());
            rewardAnim.playReward(liveSendGiftModule.getGift_reward().getTotal().getReward());
        }
        // Four posts follow: the user reward, the whole module, the sender's gold, and the sender
        // together with the pack list.
        org.greenrobot.eventbus.EventBus.getDefault().post(new GiftRewardPayload(null, liveSendGiftModule.getUser_gift_reward()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new GiftModuleHolder(liveSendGiftModule));
        org.greenrobot.eventbus.EventBus.getDefault().post(new TimestampFlagHolder(liveSendGiftModule.getSelf().getGold()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf(), liveSendGiftModule.getGift_pack_list()));
        // After a gift carrying the fan-club tag id, the card is reloaded after 500 ms, posted on
        // sendLayout.
        if (iLiveGift != null && iLiveGift.getTag_id() == GlobalDef.fansClubTagId) {
            sendLayout.postDelayed(this::refreshFansClub, 500);
        }
    }

    @Override
    public void refreshNoble(UserSelfModule.SelfBean self) {
        updateUserGrade(self);
        refreshGold(self.getGold());
    }

    /**
     * Fan-card pages swap the level strip for the fan-club strip.
     */
    @Override
    public void updateGiftPage(int page, boolean fansCard) {
        levelLayout.setVisibility(fansCard ? View.GONE : View.VISIBLE);
        fanClubLayout.setVisibility(fansCard ? View.VISIBLE : View.GONE);
        // While recording or hands-free, and when this is not the user's own live, the mic layout
        // follows the page: hidden on fan-card pages and shown otherwise. In any other case it is
        // left as it is.
        if (HPMicStatusHelper.getInstance().isRecording() || HPMicStatusHelper.getInstance().isHandsFree()) {
            if (!presenter.isSelfLive()) {
                micLayout.setVisibility(fansCard ? View.GONE : View.VISIBLE);
            }
        }
        // The join tip shows on type 1 pages with a fan card when room state's recording flag,
        // which holds the fan flag, is false, and it hides itself after 5 s.
        if (pageType == 1 && fansCard && !presenter.getRoomState().isRecording()) {
            joinFansClubTip.setVisibility(View.VISIBLE);
            joinFansClubTip.postDelayed(this::hideJoinFansTip, 5000);
        } else {
            joinFansClubTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInConnect(boolean inConnect) {
        swipeUserView.setVisibility(inConnect ? View.VISIBLE : View.GONE);
    }

    /**
     * True exactly when the mic layout is visible.
     */
    @Override
    public boolean canSendGift() {
        if (micLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void onFanLevelUpdated(RoomUserFanLevelUpdateEvent event) {

    }

    /**
     * Reloads the card for giftTag; the new data comes back through onFansClubUpdate.
     */
    @Override
    public void onBecomeFan(RoomUserBecomeFanEvent event) {
        fansClubViewModel.loadCardInfo(giftTag);
    }

    private void refreshFansClub() {
        fansClubViewModel.loadCardInfo(giftTag);
    }

    /**
     * Any pending hide is cancelled first, so a repeated show restarts the 2 s timer instead of
     * being cut short by an older one.
     */
    @Override
    public void setBatchVisible(boolean show) {
        giftToast.removeCallbacks(hideToastRunnable);
        giftToast.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The literal 1000 is formatted into the toast string.
            giftToast.setText(String.format(
                    ContextHelper.getString(R.string.gift_luck_max_multiple_toast),
                    1000)
            );
            // The runnable is stored in the same statement so the next call can cancel it.
            giftToast.postDelayed(hideToastRunnable = this::hideGiftToast, 2000);
        }
    }

    private void hideGiftToast() {
        giftToast.setVisibility(View.GONE);
    }

    private void hideJoinFansTip() {
        joinFansClubTip.setVisibility(View.GONE);
    }

    /**
     * Moves the selection to the next number item.
     */
    @Override
    public void onComboTick() {
        List<NumItem> numItemList = giftAdapter.getData();
        int newIndex = giftAdapter.getSelectedIndex() + 1;
        // Wraps past the end. Example: with 4 items and index 3 selected, newIndex becomes 0.
        if (newIndex >= numItemList.size()) {
            newIndex = 0;
        }
        for (int i = 0; i < numItemList.size(); i++) {
            int number = numItemList.get(i).getNumber();
            // The loop acts only at newIndex, and only if that item's number is above 0; otherwise
            // the selection stays where it was.
            if (i == newIndex && number > 0) {
                giftAdapter.selectItem(newIndex, presenter::setSendNumber);
                numText.setText(String.valueOf(number));
                liveComboView.setComboCount(number);
                break;
            }
        }
    }

    /**
     * The combo flag comes from the tag that setSendType put on comboBatchView. Mic sends rely
     * on the uid list stored by earlier selection and stop with a toast when it is empty.
     */
    @Override
    public void onSendClick(boolean inCombo) {
        // The presenter's mic mode follows the mic layout's visibility at the moment of the send.
        presenter.setMicMode(micLayout.getVisibility() == View.VISIBLE);
        if (micLayout.getVisibility() == View.VISIBLE) {
            List<Integer> uidList = GlobalData.getInstance().getListValue(GlobalDef.KEY_SELECTED_MIC_UIDS);
            if (uidList == null || uidList.isEmpty()) {
                ContextHelper.showToastFromResource(R.string.send_to_empty_tip, Toast.LENGTH_SHORT);
                return;
            }
            // The first flag is true only when the combo tag is set; the second is false here,
            // while the send button passes true.
            presenter.sendGiftToMics((comboBatchView.getTag() != null && comboBatchView.getTag() == LiveSendType.COMBO), false, isAllSelected());
        } else {
            presenter.sendSingleGift((comboBatchView.getTag() != null && comboBatchView.getTag() == LiveSendType.COMBO), false);
        }
    }

    /**
     * A null module, or one without data, is ignored, so the strip keeps its last state.
     */
    private void onFansClubUpdate(FansClubCardModule cardModule) {
        if (cardModule != null && cardModule.getData() != null) {
            updateFansClub(cardModule.getData());
        }
    }

    /**
     * Shows the guide only when asked and the presenter has a guide gift; otherwise guide and tip
     * are hidden. When shown, it marks the guide as shown and fills the item with the gift's
     * image, name, a fixed x1 count and the not-buy price text.
     */
    private void updateGuideView(final boolean show) {
        ILiveGift iLiveGift = presenter.getGuideGift();
        if (show && iLiveGift != null) {
            guideView.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            if (micLayout.getVisibility() == View.VISIBLE) {
                // With the mic layout visible the overlay gets a 45 dp top padding; nothing in
                // this method clears it.
                guideView.setPadding(0, My.Device.dpToPixelsInt(45), 0, 0);
            }
            presenter.setGuideShown(true);
            ImageView imageView = guideItemView.findViewById(R.id.ivImage);
            Glide.with(requireContext()).load(iLiveGift.getImage())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(imageView);
            ((TextView) guideItemView.findViewById(R.id.txtName)).setText(iLiveGift.getName());
            TextView countText = guideItemView.findViewById(R.id.tvCount);

            countText.setVisibility(View.VISIBLE);
            countText.setText("x1");

            ((TextView) guideItemView.findViewById(R.id.txtPrice)).setText(ContextHelper.getString(R.string.gift_item_not_buy));

            TextView typeText = ((TextView) guideItemView.findViewById(R.id.tvType));
            typeText.setVisibility(View.VISIBLE);
            // The type label shows the gift's free number, for example x3 for a free number of 3.
            typeText.setText("x" + iLiveGift.getFree_number());
        } else {
            guideView.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        }
    }


    /**
     * The gift dialog lives in the child manager of this fragment's grandparent, hence the two
     * getParentFragment steps; a missing level leaves the dialog open.
     */
    private void dismissGiftDialog() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment != null) {
                LiveGiftDialog2 dialog = (LiveGiftDialog2) FragmentAddUtils.findFragmentByTag(
                        fragment.getChildFragmentManager(),
                        "live_gift_fragment"
                );
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Orange title with the won gold total from the chat data's reward; shown only during the luck
     * slide in consumeLuck.
     */
    private void showSendTitleForRoom(ChatRoomData data) {
        LogFacade.log("IMHelp", "sendTitle");

        actionTitle.setTextColor(ContextHelper.getColor(R.color.lrp_orange32));
        actionTitle.setText(String.format(ContextHelper.getString(R.string.won_coin_format),
                StringUtils.formatNumberSplitDotUnLimit(
                        data.getGift().getReward_total().getGold()
                ))
        );
    }

    /**
     * On the user's own live the name slot is filled with an empty string and a separate me label
     * is shown; otherwise the nickname of the live's user fills the slot.
     */
    private void showSendTitleLive(LiveModule.LiveBean liveBean) {
        actionTitle.setTextColor(ContextHelper.getColor(R.color.white));
        if (presenter.isSelfLive()) {
            actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format),
                    "")
            );
            actionTitleMe.setVisibility(View.VISIBLE);
        } else {
            actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format),
                    liveBean.getUser().getNickname())
            );
            actionTitleMe.setVisibility(View.GONE);
        }
    }

    /**
     * Mysterious users are named by the mysterious string instead of their nickname; a null
     * setting counts as not mysterious.
     */
    private void showSendTitleVideo(VideoChatInfo.UserBean userBean) {
        LogFacade.log("IMHelp", "sendTitle");

        actionTitle.setTextColor(ContextHelper.getColor(R.color.white));

        if (userBean.getSetting() != null && userBean.getSetting().isIs_mysterious()) {
            actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format),
                    ContextHelper.getString(R.string.mysterious)));
        } else {
            actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format),
                    userBean.getNickname()));
        }
    }

    private void showSendTitlePk(MultiPkInfo.UserInfo userInfo) {
        LogFacade.log("IMHelp", "sendTitle");

        actionTitle.setTextColor(ContextHelper.getColor(R.color.white));

        if (userInfo.getSetting() != null && userInfo.getSetting().isIs_mysterious()) {
            actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format),
                    ContextHelper.getString(R.string.mysterious)));
        } else {
            actionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format),
                    userInfo.getNickname()));
        }
    }

    /**
     * The first argument tells the animation whether the combo/batch view is visible.
     */
    @Override
    public void notifySending(ILiveGift iLiveGift, int combNum) {
        giftSendAnim.showGift(comboBatchView.getVisibility() == View.VISIBLE, iLiveGift, combNum);
    }

    /**
     * Adds at most one gold tip dialog, checked by tag.
     */
    @Override
    public void onSpecialGift(ILiveGift iLiveGift, int number) {
        if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_gold_gift_tip") == null) {
            Bundle bundle = new Bundle();

            // Room state's live flag holds the chosen recipient's mysterious flag (see
            // sendToVideoUser). When it is set, the name and id are masked; otherwise the nickname
            // and uidx stored in play URL and cover URL are shown.
            if (presenter.getRoomState().isLive()) {
                bundle.putString("UserName", ContextHelper.getString(R.string.mysterious));
                bundle.putString("UserId", "???");
            } else {
                bundle.putString("UserName", presenter.getRoomState().getPlayUrl());
                bundle.putString("UserId", presenter.getRoomState().getCoverUrl());
            }
            // Both prices scale with the count; for example from_gold 10 and to_gold 8 with 3
            // gifts give 30 and 24.
            bundle.putInt("Price1", iLiveGift.getFrom_gold() * number);
            bundle.putInt("Price2", iLiveGift.getTo_gold() * number);
            bundle.putInt("Count", number);

            GoldGiftTipDialog dialog = GoldGiftTipDialog.newInstance(bundle);
            dialog.setListener(new GoldGiftTipDialog.GoldGiftTipListener() {
                @Override
                public void onSureClick() {
                    presenter.sendSingleGift(false, false);
                }

                @Override
                public void onCancelClick() {
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_gold_gift_tip");
        }
    }

    /**
     * Adds the dialog only once per tag; its listener sends a single gift through
     * sendJoinFansClub.
     */
    @Override
    public void showGiftImageDialog(String title) {
        if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogGuideJoinFansClub") == null) {

            final GuideJoinFansClubDialog dialog = GuideJoinFansClubDialog.newInstance(title);
            dialog.setListener(this::sendJoinFansClub);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogGuideJoinFansClub");
        }
    }

    /**
     * Forces the send number to 1, replacing the picker's value, before a single non-combo send.
     */
    private void sendJoinFansClub() {
        presenter.setSendNumber(1);
        presenter.sendSingleGift(false, false);
    }


    /**
     * Page type 2 shows only the lamp card and returns before room state is touched.
     */
    private void updateFansClub(final FansClubCardModule.Data fansClub) {
        if (pageType == 2) {
            joinFansClubText.setVisibility(View.GONE);
            fanClubExpText.setVisibility(View.GONE);
            fanClubProgress.setVisibility(View.GONE);
            if (fansClub != null) {
                fansCardView.setVisibility(View.VISIBLE);
                fansCardView.setInfo(fansClub.getLampName());
            } else {
                fansCardView.setVisibility(View.GONE);
            }
            return;
        }
        // Fresh data stores the fan flag through setRecording and the level through setDuration,
        // tells the presenter, and posts GiftListUpdatedEvent. The strip below follows the stored
        // flag, so a null call redraws from earlier state.
        if (fansClub != null) {
            presenter.getRoomState().setRecording(fansClub.isFan());
            presenter.getRoomState().setDuration(fansClub.getLevel());
            presenter.onFansStatusChanged();
            org.greenrobot.eventbus.EventBus.getDefault().post(new GiftListUpdatedEvent());
        }
        if (!presenter.getRoomState().isRecording()) {
            fansCardView.setVisibility(View.GONE);
            joinFansClubText.setVisibility(View.VISIBLE);
            fanClubExpText.setTextSize(8);
            fanClubExpText.setText(R.string.fans_club_not_join_info);
        } else {
            joinFansClubText.setVisibility(View.GONE);
            fansCardView.setVisibility(View.VISIBLE);
            if (fansClub != null) {
                // Percent of the level total reached; for example progress 350 of total 1000 gives
                // 35. The 100L makes the product a long.
                long experience = (fansClub.getProgress() * 100L) / fansClub.getTotalNum();
                // Remaining experience, clamped at 0 so an overfilled level shows 0 rather than a
                // negative number.
                long needExp = fansClub.getTotalNum() - fansClub.getProgress();
                if (needExp < 0) {
                    needExp = 0;
                }
                final String expString = String.format(ContextHelper.getString(R.string.fans_club_gift_exp_tip),
                        StringUtils.formatNumberSplitDot(needExp));
                fansCardView.setCardData(fansClub.getLevel(), fansClub.getLevelType(),
                        fansClub.getLampName());
                fanClubProgress.setProgress((int) experience);
                fanClubExpText.setTextSize(10);
                fanClubExpText.setText(expString);
            } else {
                // Without fresh data, the card shows only the level stored earlier.
                fansCardView.setLevel(presenter.getRoomState().getDuration());
            }
        }
    }

    /**
     * Gold is refreshed on every call, before the grade check.
     */
    public void updateUserGrade(IChatRoomUser user) {
        IUserGrade grade = user.getGrade();
        goldText.setText(StringUtils.formatNumberSplitDot(user.getGold()));
        if (grade != null) {
            // A new grade at the same or a lower level with a larger to-upgrade value is stored
            // but not drawn. Example: with LV5 needing 200 shown, LV5 needing 300 is stored
            // silently, while LV6 needing 900 is drawn.
            if (userGrade != null && grade.getLv() <= userGrade.getLv()
                    && grade.getUpgrade() > userGrade.getUpgrade()) {
                userGrade = grade;
                return;
            }
            userGrade = grade;
            gradeText.setText("LV" + grade.getLv());
            levelView.setGrade(grade);
            expText.setText(getResources().getString(R.string.to_upgrade) + ": " + grade.getUpgrade());
            gradeProgress.setProgress((int) grade.getProgress());
        }
    }

    /**
     * Dispatches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvGift) {
            selectTab(false);
        } else if (id == R.id.tvPocket) {
            selectTab(true);
        } else if (id == R.id.tvNum) {
            // Toggles the number picker.
            selectNumView.setVisibility(selectNumView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tvComboNum) {
            // The combo number label opens the fixed number panel through EventBus rather than the
            // local picker.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder("num_fix_panel"));
        } else if (id == R.id.tvSend) {
            // A mic send rebuilds the uid list from the heads at this moment, stores it, and stops
            // with a toast if it is empty. The head index is used as the index into the user list.
            if (micLayout.getVisibility() == View.VISIBLE) {
                final List<Integer> newList = new ArrayList<>();
                for (int i = 0; i < headViews.size(); i++) {
                    if (headViews.get(i).getVisibility() == View.VISIBLE && headViews.get(i).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                        // Hands-free mode takes uids from micUsers, otherwise from videoUsers; a
                        // null list simply skips the head.
                        if (HPMicStatusHelper.getInstance().isHandsFree()) {
                            if (micUsers == null) continue;
                            newList.add(micUsers.get(i).getUid());
                        } else {
                            if (videoUsers == null) continue;
                            newList.add(videoUsers.get(i).getUid());
                        }
                    }
                }
                // Stored before the empty check, so an empty selection is also written to
                // GlobalData.
                GlobalData.getInstance().putList(GlobalDef.KEY_SELECTED_MIC_UIDS, newList);
                if (newList.isEmpty()) {
                    ContextHelper.showToastFromResource(R.string.send_to_empty_tip, Toast.LENGTH_SHORT);
                    return;
                } else {
                    final boolean allSelected = isAllSelected();

                    // The second flag is true for this button; onSendClick passes false.
                    presenter.sendGiftToMics(false, true, allSelected);

                }
            } else {
                presenter.sendSingleGift(false, true);
            }
        } else if (id == R.id.tvRecharge) {
            // The Recharge button posts a recharge event with show false and from 2.
            postRechargeEvent(false, 2);
        } else if (id == R.id.ivSetting) {
            // The notification dialog's presenter is only constructed, with the dialog and the
            // current account.
            GiftNotificationDialog dialog = GiftNotificationDialog.newInstance();
            new GiftNotificationPresenter(dialog, getAccount());

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "gift_notification_dialog");
        } else if (id == R.id.ivPack) {
            // Opens the pack activity for this room and tag with a scene transition; nothing
            // happens without a host activity.
            if (getHostActivity() != null) {
                Intent intent = ActivityPacket.createIntentForRoom(getHostActivity(), roomId, giftTag);
                getHostActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getHostActivity()).toBundle());
            }
        } else if (id == R.id.viewTip) {
            // Tapping the tip area closes the whole gift dialog.
            dismissGiftDialog();
        } else if (id == R.id.viewGuide) {
            updateGuideView(false);
        } else if (id == R.id.ivSwipeUser) {
            // Recording mode chooses among video users, raised mode among PK users; in any other
            // mode the tap does nothing.
            if (HPMicStatusHelper.getInstance().isRecording()) {
                LiveGiftToDialog dialog = (LiveGiftToDialog) FragmentAddUtils.findFragmentByTag(
                        getChildFragmentManager(),
                        "dialog_live_gift_to"
                );
                if (dialog == null) {
                    dialog = LiveGiftToDialog.newInstance(presenter.getRoomState().getTitle());
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_gift_to");
                }

                // The listener is set on both a new and a found dialog, and the chosen user is
                // stored by sendToVideoUser.
                dialog.setSelectListener(this::sendToVideoUser);
            } else if (HPMicStatusHelper.getInstance().isRaised()) {
                LiveGiftToDialog2 dialog = (LiveGiftToDialog2) FragmentAddUtils.findFragmentByTag(
                        getChildFragmentManager(),
                        "dialog_multi_pk_gift_to"
                );

                if (dialog == null) {
                    dialog = LiveGiftToDialog2.newInstance(presenter.getRoomState().getTitle());
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_multi_pk_gift_to");
                }

                dialog.setListener(this::sendToPkUser);
            }
        } else if (id == R.id.tvAllSelect) {
            // Decides between clearing and selecting by the current all-selected state.
            if (isAllSelected()) {
                // The first head stays selected unless it is the only one shown
                final boolean isSelf = headViews.get(1).getVisibility() == View.GONE;

                for (int i = 0; i < headViews.size(); i++) {
                    if (i > 0 || isSelf) {
                        deselectHead(i);
                    }
                }
            } else {
                // selectHead skips hidden heads, so this marks every visible one.
                for (int i = 0; i < headViews.size(); i++) {

                    selectHead(i);

                }
            }
            // Mirrors the new selection into GlobalData and the all-select button background.
            refreshSelection();
        } else if (id == R.id.lHead0) {
            if (headViews.get(0).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(0);
            } else {
                selectHead(0);
            }
            refreshSelection();
        } else if (id == R.id.lHead1) {
            if (headViews.get(1).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(1);
            } else {
                selectHead(1);
            }
            refreshSelection();
        } else if (id == R.id.lHead2) {
            if (headViews.get(2).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(2);
            } else {
                selectHead(2);
            }
            refreshSelection();
        } else if (id == R.id.lHead3) {
            if (headViews.get(3).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(3);
            } else {
                selectHead(3);
            }
            refreshSelection();
        } else if (id == R.id.lHead4) {
            if (headViews.get(4).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(4);
            } else {
                selectHead(4);
            }
            refreshSelection();
        } else if (id == R.id.lHead5) {
            if (headViews.get(5).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(5);
            } else {
                selectHead(5);
            }
            refreshSelection();
        } else if (id == R.id.lHead6) {
            if (headViews.get(6).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(6);
            } else {
                selectHead(6);
            }
            refreshSelection();
        } else if (id == R.id.lHead7) {
            if (headViews.get(7).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(7);
            } else {
                selectHead(7);
            }
            refreshSelection();
        } else if (id == R.id.lHead8) {
            if (headViews.get(8).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(8);
            } else {
                selectHead(8);
            }
            refreshSelection();
        } else if (id == R.id.lHead9) {
            if (headViews.get(9).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(9);
            } else {
                selectHead(9);
            }
            refreshSelection();
        } else if (id == R.id.lHead10) {
            if (headViews.get(10).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(10);
            } else {
                selectHead(10);
            }
            refreshSelection();
        } else if (id == R.id.lHead11) {
            if (headViews.get(11).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                deselectHead(11);
            } else {
                selectHead(11);
            }
            refreshSelection();
        }
    }

    /**
     * Shows the won-gold title and slides it in over 200 ms from -300 dp to 16 dp, holds it for
     * 800 ms, then slides it out over 200 ms. When the slide ends, the title is parked at 16 dp
     * and returns to the live title. Returns true on every call.
     */
    @Override
    public boolean consumeLuck(final ChatRoomData data) {
        if (titleAnimatorSet == null) {
            final ObjectAnimator inAnim = ObjectAnimator.ofFloat(
                    actionTitle,
                    "translationX",
                    -My.Device.dpToPixels(300),
                    My.Device.dpToPixels(16)
            );
            inAnim.setDuration(200);
            inAnim.setInterpolator(new DecelerateInterpolator());

            final ObjectAnimator outAnim = ObjectAnimator.ofFloat(
                    actionTitle,
                    "translationX",
                    My.Device.dpToPixels(16),
                    -My.Device.dpToPixels(300)
            );
            outAnim.setStartDelay(800);
            outAnim.setDuration(200);
            outAnim.setInterpolator(new DecelerateInterpolator());

            titleAnimatorSet = new AnimatorSet();
            titleAnimatorSet.playSequentially(inAnim, outAnim);
        }

        // Listeners are removed before end(), so ending a running slide does not fire the old end
        // listener; the new luck then restarts the slide from the beginning.
        titleAnimatorSet.removeAllListeners();
        titleAnimatorSet.end();

        // The title text is set before the new slide starts.
        showSendTitleForRoom(data);

        titleAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                titleAnimating = false;
                // Puts the title back at its resting offset after it has slid out.
                actionTitle.setTranslationX(My.Device.dpToPixels(16));
                showSendTitleLive(presenter.getRoomState().getLiveBean());
            }

            @Override
            public void onAnimationStart(Animator animation) {
                titleAnimating = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        titleAnimatorSet.start();

        return true;
    }

    /**
     * The chosen recipient is kept in room state fields under these names: uid in title, the
     * mysterious flag in live, uidx in cover URL, nickname in play URL. onSpecialGift and the
     * gift-to dialogs read them back from there.
     */
    private void sendToVideoUser(VideoChatInfo.UserBean userBean) {
        // A null selection is ignored and keeps the previous recipient.
        if (userBean != null) {
            showSendTitleVideo(userBean);
            presenter.getRoomState().setTitle(String.valueOf(userBean.getUid()));
            presenter.getRoomState().setLive(userBean.getSetting() != null && userBean.getSetting().isIs_mysterious());
            presenter.getRoomState().setCoverUrl(String.valueOf(userBean.getUidx()));
            presenter.getRoomState().setPlayUrl(userBean.getNickname());
        }
    }

    /**
     * Stores the recipient in the same room state fields as sendToVideoUser, plus the heat count
     * in max viewers and the stay time in viewer count.
     */
    private void sendToPkUser(MultiPkInfo.UserInfo userInfo) {
        if (userInfo != null) {
            showSendTitlePk(userInfo);
            presenter.getRoomState().setTitle(String.valueOf(userInfo.getUid()));
            presenter.getRoomState().setLive(userInfo.getSetting() != null && userInfo.getSetting().isIs_mysterious());
            presenter.getRoomState().setCoverUrl(String.valueOf(userInfo.getUidx()));
            presenter.getRoomState().setPlayUrl(userInfo.getNickname());
            // Values read from HPChatContextHelper when the recipient is chosen.
            presenter.getRoomState().setMaxViewers(HPChatContextHelper.getInstance().getHeatCount());
            presenter.getRoomState().setViewerCount(HPChatContextHelper.getInstance().getStayTime());
        }
    }

    /**
     * Returns false at the first visible head that is not selected; hidden heads are skipped, so
     * with no head visible it returns true.
     */
    public boolean isAllSelected() {
        boolean allSelected = false;
        for (int i = 0; i < headViews.size(); i++) {
            if (headViews.get(i).getVisibility() == View.VISIBLE && headViews.get(i).findViewById(R.id.ivSelect).getVisibility() != View.VISIBLE) {
                return allSelected;
            }
        }
        allSelected = true;
        return allSelected;
    }

    /**
     * Rebuilds the uid list from the visible selected heads, using micUsers in hands-free mode and
     * videoUsers otherwise, and writes it under KEY_SELECTED_MIC_UIDS. If the matching user list
     * is null, the stored list is left as it was.
     */
    public void refreshSelection() {
        if (HPMicStatusHelper.getInstance().isHandsFree()) {
            if (micUsers != null) {
                final List<Integer> newList = new ArrayList<>();
                for (int i = 0; i < headViews.size(); i++) {
                    if (headViews.get(i).getVisibility() == View.VISIBLE && headViews.get(i).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                        newList.add(micUsers.get(i).getUid());
                    }
                }
                GlobalData.getInstance().putList(GlobalDef.KEY_SELECTED_MIC_UIDS, newList);
            }
        } else if (videoUsers != null) {
            final List<Integer> newList = new ArrayList<>();
            for (int i = 0; i < headViews.size(); i++) {
                if (headViews.get(i).getVisibility() == View.VISIBLE && headViews.get(i).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                    newList.add(videoUsers.get(i).getUid());
                }
            }
            GlobalData.getInstance().putList(GlobalDef.KEY_SELECTED_MIC_UIDS, newList);
        }
        // The all-select background follows isAllSelected.
        if (isAllSelected()) {
            allSelectView.setBackgroundResource(R.drawable.ic_background_gift_mic_select);
        } else {
            allSelectView.setBackgroundResource(R.drawable.ic_background_gift_mic_unselect);
        }
    }

    /**
     * Hands-free mode draws from micUsers up to partySeatCount seats; any other mode draws from
     * videoUsers up to videoChatSeatCount. Mysterious users get a fixed avatar, and the others
     * load their own avatar with a placeholder.
     */
    private void refreshMicHeads() {
        if (HPMicStatusHelper.getInstance().isHandsFree()) {
            if (micUsers == null || headViews == null) return;
            for (int i = 0; i < GlobalDef.partySeatCount; i++) {
                if (micUsers.size() > i) {
                    LiveModule.LivePartyBean.UserListBean userBean = micUsers.get(i);
                    // A seat shows only if a user exists there and the uid exceeds the seat count;
                    // any other seat is hidden.
                    if (userBean != null && userBean.getUid() > GlobalDef.partySeatCount) {
                        headViews.get(i).setVisibility(View.VISIBLE);
                        ImageView imageView = headViews.get(i).findViewById(R.id.ivAvatar);
                        if (userBean.getSetting() != null && userBean.getSetting().isIs_mysterious()) {
                            Glide.with(imageView).load(R.drawable.ic_mysterious_avatar).into(imageView);
                        } else {
                            Glide.with(imageView).load(userBean.getAvatar())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(imageView);
                        }

                        // Party seats are labelled with the user's position, video seats with
                        // their index; seat 0 reads host in both modes.
                        String title = String.valueOf(userBean.getPosition());
                        if (i == 0) {
                            title = ContextHelper.getString(R.string.host);
                        }
                        ((TextView) headViews.get(i).findViewById(R.id.tvNormalIndex)).setText(title);
                        ((TextView) headViews.get(i).findViewById(R.id.tvSelectIndex)).setText(title);
                    } else {
                        headViews.get(i).setVisibility(View.GONE);
                    }
                } else {
                    headViews.get(i).setVisibility(View.GONE);
                }

            }
            // Head 0 is preselected once per fragment instance.
            if (!micHeadsInitialized) {
                selectHead(0);
                micHeadsInitialized = true;
            }

        } else {
            if (videoUsers == null || headViews == null) return;
            for (int i = 0; i < GlobalDef.videoChatSeatCount; i++) {
                if (videoUsers.size() > i) {
                    final VideoChatInfo.UserBean userBean = videoUsers.get(i);
                    if (userBean != null && userBean.getUid() > GlobalDef.videoChatSeatCount) {
                        headViews.get(i).setVisibility(View.VISIBLE);
                        ImageView imageView = headViews.get(i).findViewById(R.id.ivAvatar);
                        if (userBean.getSetting() != null && userBean.getSetting().isIs_mysterious()) {
                            Glide.with(imageView).load(R.drawable.ic_mysterious_avatar).into(imageView);
                        } else {
                            Glide.with(imageView).load(userBean.getAvatar())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(imageView);
                        }

                        String title = String.valueOf(i);
                        if (i == 0) {
                            title = ContextHelper.getString(R.string.host);
                        }
                        ((TextView) headViews.get(i).findViewById(R.id.tvNormalIndex)).setText(title);
                        ((TextView) headViews.get(i).findViewById(R.id.tvSelectIndex)).setText(title);
                    } else {
                        headViews.get(i).setVisibility(View.GONE);
                    }
                } else {
                    headViews.get(i).setVisibility(View.GONE);
                }
            }
            if (!micHeadsInitialized) {
                selectHead(0);
                micHeadsInitialized = true;
            }
        }
    }

    /**
     * A null list is ignored and keeps the previous users. Otherwise the heads are redrawn and the
     * stored selection is pruned.
     */
    public void setVideoUsers(List<VideoChatInfo.UserBean> videoUsers) {
        if (videoUsers == null) {
            return;
        }
        this.videoUsers = videoUsers;
        refreshMicHeads();
        // Drop selected uids that are no longer among the users
        final List<Integer> selectedUserUids = GlobalData.getInstance().getListValue(GlobalDef.KEY_SELECTED_MIC_UIDS);
        if (selectedUserUids != null && !selectedUserUids.isEmpty()) {
            // Walks backwards so removing an entry does not shift entries still to be checked.
            // Example: stored 5, 8, 9 with users 5 and 9 leaves 5 and 9.
            for (int j = selectedUserUids.size() - 1; j >= 0; j--) {
                boolean hasItem = false;

                for (int i = 0; i < this.videoUsers.size(); i++) {
                    if (selectedUserUids.get(j) == this.videoUsers.get(i).getUid()) {
                        hasItem = true;
                        break;
                    }
                }

                if (!hasItem) {
                    selectedUserUids.remove(j);
                }

            }
        }
    }

    /**
     * Does for party seat users what setVideoUsers does for video users.
     */
    public void setMicUsers(List<LiveModule.LivePartyBean.UserListBean> micUsers) {
        if (micUsers == null) {
            return;
        }
        this.micUsers = micUsers;
        refreshMicHeads();
        // Drop selected uids that are no longer among the users
        final List<Integer> selectedUserUids = GlobalData.getInstance().getListValue(GlobalDef.KEY_SELECTED_MIC_UIDS);
        if (selectedUserUids != null && !selectedUserUids.isEmpty()) {
            for (int j = selectedUserUids.size() - 1; j >= 0; j--) {
                boolean hasItem = false;

                for (int i = 0; i < this.micUsers.size(); i++) {
                    if (selectedUserUids.get(j) == this.micUsers.get(i).getUid()) {
                        hasItem = true;
                        break;
                    }
                }

                if (!hasItem) {
                    selectedUserUids.remove(j);
                }

            }
        }
    }

    /**
     * Takes effect at once, unlike setHideMic, which is read only in onViewReady.
     */
    public void hideMicLayout() {
        micLayout.setVisibility(View.GONE);
    }

    /**
     * Read only in onViewReady, so it has an effect only when set before the view is ready.
     */
    public void setHideMic(boolean hide) {
        hideMicFlag = hide;
    }

    /**
     * Posts the request on the default EventBus; no popup is opened here.
     */
    private void postRechargeEvent(boolean show, int from) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomPopupRechargeEvent(show, from));
    }
}
