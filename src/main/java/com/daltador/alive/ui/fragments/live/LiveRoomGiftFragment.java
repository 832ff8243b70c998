/*
 * Runs the gift panel inside a live room, covering the choice of receiver, gift count, send button
 * states, gold and grade display, and the switch between the gift and pocket tabs. A LiveMicView
 * presenter must be bound through bindPresenter or setPresenter before onViewReady, because almost
 * every method reads its data or calls into it. Clicks and adapter callbacks are forwarded to the
 * presenter, which calls back through the LiveGiftBoardView methods to update the views. Number
 * choices, panel requests and send results go out to other components as EventBus events. Two
 * child fragments, tagged "gift" and "pocket", share one container and are shown or hidden in
 * turn.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomGiftNum;
import com.daltador.alive.adapters.AdapterRoomGiftSendUser;
import com.daltador.alive.adapters.AdapterSelectNum;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveAnimUtils;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.presenter.RoomGiftPanelPresenter;
import com.daltador.alive.mvp.presenter.RoomGiftPocketPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.GoldGiftTipDialog;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.NobleNeedTipDialog;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.SendBatchView;

import java.util.ArrayList;
import java.util.List;

import events.ChatRoomUserCollection;
import events.GiftRewardPayload;
import events.TabIndexHolder;
import events.TitleHolder;
import events.TimestampFlagHolder;

import app.beauty2.NumItem;

import app.contract.LiveGiftBoardView;
import app.contract.LiveMicView;

public class LiveRoomGiftFragment extends ViewFragmentBase implements LiveGiftBoardView, View.OnClickListener, SendBatchView.ActionListener, BaseQuickAdapter.OnItemClickListener
{

    /**
     * Horizontal offset, in dp, of the number popup from the end edge of the screen.
     */
    private static final int Gap = 72;

    /**
     * Supplies panel data and does the sending; it is also added as a lifecycle observer in
     * bindPresenter.
     */
    private LiveMicView presenter;

    private RecyclerView numSelectList;

    private TextView numText;

    private TextView comboNumText;

    private TextView sendText;

    private View sendView;

    private GiftSendAnimLayout giftAnimLayout;

    private GiftSendRewardAnimView rewardAnimView;

    private TextView giftTypeText;

    private TextView pocketText;

    private TextView goldText;

    private TextView expText;

    private TextView gradeText;

    private RoundCornerProgressBar gradeProgress;

    private View unsendView;

    private SendBatchView comboView;

    private View comboContainer;

    private TextView comboText;

    private View allView;

    private TextView nicknameText;

    private RecyclerView sendUserList;

    private View rechargeView;

    /**
     * The number popup and its adapter are built on first use and then reused; only their data is
     * refreshed on each show.
     */
    private PopupWindow numPopup;

    private AdapterRoomGiftNum numAdapter;

    /**
     * The child panel now shown, either giftPanelFragment or pocketFragment, or null before the
     * first switch.
     */
    private Fragment currentFragment;

    private GiftPanelFragment giftPanelFragment;

    private LiveGiftSecondFragment pocketFragment;

    /**
     * True when a gift goes to every listed receiver instead of the one selected in
     * sendUserAdapter.
     */
    private boolean allMode;

    private AdapterRoomGiftSendUser sendUserAdapter;

    private AdapterSelectNum numSelectAdapter;

    /**
     * Sends the picked preset count out as a TabIndexHolder event and closes the popup; the count
     * is not applied here directly.
     */
    private void onNumSelected(BaseQuickAdapter adapter, View view, int position)
    {
        org.greenrobot.eventbus.EventBus.getDefault().post(new TabIndexHolder(numAdapter.getItem(position).getNum()));
        numPopup.dismiss();
    }

    public static LiveRoomGiftFragment newInstance()
    {
        Bundle args = new Bundle();
        LiveRoomGiftFragment fragment = new LiveRoomGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the receiver's name into the title. A RoomJoinUserInfo whose setting has
     * is_mysterious shows the mysterious label instead of the name, and null clears the title.
     */
    private void showSendUser(IChatRoomUser user)
    {
        if (user != null)
        {
            if (user instanceof RoomJoinUserInfo)
            {
                if (((RoomJoinUserInfo) user).getUser().getSetting() != null && ((RoomJoinUserInfo) user).getUser().getSetting().isIs_mysterious())
                {
                    nicknameText.setText(ContextHelper.getString(R.string.mysterious));
                    return;
                }
            }
            nicknameText.setText(user.getNickname());
        }
        else
        {
            nicknameText.setText("");
        }
    }

    /**
     * Null and empty strings both clear the title, so it never shows the word "null".
     */
    private void setNicknameText(String s)
    {
        if (!TextUtils.isEmpty(s))
        {
            nicknameText.setText(s);
        }
        else
        {
            nicknameText.setText("");
        }
    }

    /**
     * Opens the popup of preset gift counts. Each call refreshes the list from the presenter and
     * rebinds the item listener. The popup is anchored at END|BOTTOM, 50dp up, and its x offset of
     * Gap dp is negated in RTL layouts, e.g. -72dp instead of 72dp.
     */
    private void showNumPopup()
    {
        if (numAdapter == null)
        {
            numAdapter = new AdapterRoomGiftNum(presenter.getGiftNumbers());
        }
        if (numPopup == null)
        {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_gift_num, null);
            ViewGroup viewRoot = view.findViewById(R.id.viewRoot);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            numAdapter.bindToRecyclerView(recyclerView);
            numPopup = new PopupWindow(view, (int) My.Device.dpToPixels(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            numPopup.setOutsideTouchable(true);
            // With focus, outside touch and a background set, a tap outside the popup dismisses
            // it.
            numPopup.setFocusable(true);
            numPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        numAdapter.setNewData(presenter.getGiftNumbers());
        numAdapter.setOnItemClickListener((adapter, itemView, i) -> onNumSelected(adapter, itemView, i));
        numPopup.showAtLocation(numText, Gravity.END | Gravity.BOTTOM, My.Device.isRtl() ? -(int) My.Device.dpToPixels(Gap) : (int) My.Device.dpToPixels(Gap),
                (int) My.Device.dpToPixels(50));
    }

    /**
     * Replaces the receiver list and keeps the previous selection when the same uid is still
     * present. Example: if uid 7 was selected at index 0 and the new list has it at index 2, pos
     * becomes 2. If uid 7 is gone, selection falls back to index 0.
     */
    @Override
    public void showReceivers(List list)
    {
        int pos = 0;
        IChatRoomUser old = sendUserAdapter.getItem(sendUserAdapter.getSelectedPosition());
        if (old != null)
        {
            // Keep the previously selected user selected in the new list
            for (int i = 0; i < list.size(); i++)
            {
                if (old.getUid() == ((IChatRoomUser) list.get(i)).getUid())
                {
                    presenter.onSendUserChanged();
                    pos = i;
                    break;
                }
            }
        }

        // The speakers are stored in the presenter first, and the adapter is then fed from there
        // so both hold the same list.
        presenter.getData().setSpeakers(list);
        sendUserAdapter.setSelectedPosition(pos);
        sendUserAdapter.setNewData(presenter.getData().getSpeakers());
        // In all mode the title keeps the "all" label rather than showing one user.
        if (!allMode)
        {
            showSendUser(sendUserAdapter.getItem(pos));
        }
    }

    @Override
    public void onNobleUpdated(UserSelfModule.SelfBean bean)
    {
        updateUserInfo(bean);
        showGold(bean.getGold());
    }

    @Override
    public void onSpecialGiftSelected(ILiveGift gift, int num)
    {
        // Looking the dialog up by tag stops a second confirmation dialog from opening while one
        // is already showing.
        GoldGiftTipDialog dialog = (GoldGiftTipDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_gold_gift_tip");
        if (dialog == null)
        {
            Bundle bundle = new Bundle();
            IChatRoomUser user = sendUserAdapter.getItem(sendUserAdapter.getSelectedPosition());
            // A mysterious receiver is shown with a masked name and id. With no receiver selected,
            // the bundle has no user entries at all.
            if (user != null && user.getSetting().isIs_mysterious())
            {
                bundle.putString("UserName", ContextHelper.getString(R.string.mysterious));
                bundle.putString("UserId", "???");
            }
            else if (user != null)
            {
                bundle.putString("UserName", user.getNickname());
                bundle.putString("UserId", String.valueOf(user.getUidx()));
            }
            // Prices are per-gift values times the count, e.g. from_gold 100 and num 3 give Price1
            // = 300.
            bundle.putInt("Price1", gift.getFrom_gold() * num);
            bundle.putInt("Price2", gift.getTo_gold() * num);
            bundle.putInt("Count", num);
            dialog = GoldGiftTipDialog.newInstance(bundle);
            dialog.setListener(new GoldGiftTipDialog.GoldGiftTipListener()
            {

                @Override
                public void onSureClick()
                {
                    // Confirming sends one normal (non-combo) gift to the current receiver, or to
                    // everyone in all mode.
                    presenter.sendGift(sendUserAdapter.getSelectedUid(), false, allMode);
                }

                @Override
                public void onCancelClick()
                {

                }

            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_gold_gift_tip");
        }
    }


    /**
     * Called by SendBatchView. The send is a combo send only when setSendType last tagged
     * comboView with COMBO; a BATCH tag or no tag sends normally. The overshoot animation plays
     * only when resetNum is false.
     */
    @Override
    public void onSendClick(boolean resetNum)
    {
        if (!resetNum)
        {
            LiveAnimUtils.overshootAnim(comboView);
        }
        presenter.onBatchAction();
        // Comparing with == is valid because enum constants are single instances.
        if (comboView.getTag() != null && comboView.getTag() == LiveSendType.COMBO)
        {
            presenter.sendGift(sendUserAdapter.getSelectedUid(), true, allMode);
        }
        else
        {
            presenter.sendGift(sendUserAdapter.getSelectedUid(), false, allMode);
        }
    }

    /**
     * Shows exactly one of the three send controls for the given state. Only COMBO and BATCH retag
     * comboView, so SEND and UNSEND leave the last tag in place.
     */
    @Override
    public void setSendType(LiveSendType type)
    {
        presenter.onSendTypeChanged();
        switch (type)
        {
            case SEND:
                unsendView.setVisibility(View.GONE);
                sendView.setVisibility(View.VISIBLE);
                comboContainer.setVisibility(View.GONE);
                break;
            case UNSEND:
                unsendView.setVisibility(View.VISIBLE);
                sendView.setVisibility(View.GONE);
                comboContainer.setVisibility(View.GONE);
                break;
            case COMBO:
                unsendView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                comboContainer.setVisibility(View.VISIBLE);
                comboView.setTag(LiveSendType.COMBO);
                break;
            case BATCH:
                unsendView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                comboContainer.setVisibility(View.VISIBLE);
                comboView.setTag(LiveSendType.BATCH);
                break;
        }
    }

    @Override
    public void showCountdown(int count)
    {
        comboText.setText(String.valueOf(count));
    }


    /**
     * Reloads the count choices for the current gift. If none of the new items is marked selected,
     * the first one is selected and its count is pushed to the presenter through setSendNumber.
     */
    @Override
    public void onTagChanged(int giftId, boolean customize)
    {
        numSelectAdapter.setNewData(presenter.getNumberListFor(giftId, customize));
        for (NumItem item : numSelectAdapter.getData())
        {
            if (item.isSelected())
            {
                return;
            }
        }
        numSelectAdapter.selectItem(0, presenter::setSendNumber);
    }

    @Override
    public void showNumberList(List list)
    {
        numSelectAdapter.setNewData(list);
    }


    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_room_gift;
    }

    /**
     * Sets up both horizontal lists and shows the unsend state first. switchTab(false) opens the
     * gift tab, which creates the gift panel fragment on first use. The starting receiver index
     * comes from the presenter's select type.
     */
    @Override
    protected void onViewReady()
    {
        numSelectList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        numSelectAdapter = new AdapterSelectNum(new ArrayList<>());
        numSelectAdapter.bindToRecyclerView(numSelectList);
        numSelectAdapter.setOnItemClickListener(this);

        sendUserAdapter = new AdapterRoomGiftSendUser(presenter.getData().getSpeakers());
        sendUserAdapter.bindToRecyclerView(sendUserList);
        sendUserAdapter.setSelectedPosition(presenter.getData().getSelectType());
        sendUserAdapter.setOnItemClickListener(this);

        setSendType(LiveSendType.UNSEND);

        updateUserInfo(presenter.getData().getUser());
        switchTab(false);
        setAllMode(false);
        updateAllButton(presenter.isAllGift());
    }

    /**
     * Rechecks whether "all" is allowed and always leaves all mode.
     */
    @Override
    public void refreshPanel()
    {
        updateAllButton(presenter.isAllGift());
        setAllMode(false);
    }

    @Override
    public void showNobleRequired()
    {
        NobleNeedTipDialog dialog = (NobleNeedTipDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");
        if (dialog == null)
        {
            // The party id is passed negated, e.g. 3 becomes -3; the live gift panel passes the live
            // uid instead.
            dialog = NobleNeedTipDialog.newInstance(1, presenter.getData().getRoomInfo().getId() * -1);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "noble_need_tip_dialog");
        }
    }

    /**
     * The result must be a LiveSendGiftModule, since it is cast without a check. The reward
     * animation runs only when a reward total is present. Three events then pass the sent-gift
     * message, the new gold amount and the updated self info with the pack list to other
     * listeners.
     */
    @Override
    public void onGiftSent(BaseModule data)
    {
        LiveSendGiftModule module = (LiveSendGiftModule) data;
        updateUserInfo(module.getSelf());
        if (module.getGift_reward() != null && module.getGift_reward().getTotal() != null)
        {
            LogUtils.verbose("IMHelp", "reward:" + module.getGift_reward().getTotal());
            rewardAnimView.playReward(module.getGift_reward().getTotal().getReward());
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new GiftRewardPayload(module.getMsg_user_gift(), module.getUser_gift_reward()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new TimestampFlagHolder(module.getSelf().getGold()));

        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf(), module.getGift_pack_list()));
    }

    @Override
    public void initControls(View view)
    {
        giftTypeText = (TextView) view.findViewById(R.id.tvGift);
        pocketText = (TextView) view.findViewById(R.id.tvPocket);

        gradeText = (TextView) view.findViewById(R.id.tvGrade);
        expText = (TextView) view.findViewById(R.id.tvExp);

        numSelectList = (RecyclerView) view.findViewById(R.id.recyclerViewNumSelect);

        gradeProgress = (RoundCornerProgressBar) view.findViewById(R.id.progressGrade);

        sendView = view.findViewById(R.id.llSend);
        goldText = (TextView) view.findViewById(R.id.tvGold);
        unsendView = view.findViewById(R.id.tvUnSend);
        comboView = (SendBatchView) view.findViewById(R.id.viewCombo);
        comboContainer = view.findViewById(R.id.containerCombo);
        comboNumText = (TextView) view.findViewById(R.id.tvComboNum);
        numText = (TextView) view.findViewById(R.id.tvNum);
        sendText = (TextView) view.findViewById(R.id.tvSend);
        comboText = (TextView) view.findViewById(R.id.tvCombo);
        rechargeView = view.findViewById(R.id.viewRecharge);
        giftAnimLayout = (GiftSendAnimLayout) view.findViewById(R.id.viewGiftSend);
        nicknameText = (TextView) view.findViewById(R.id.tvActionTitle);
        rewardAnimView = (GiftSendRewardAnimView) view.findViewById(R.id.viewSendRewardAnim);
        sendUserList = (RecyclerView) view.findViewById(R.id.recyclerViewSendUser);
        allView = view.findViewById(R.id.tvAll);

        // The receiver list scrolls horizontally; its adapter is attached later in onViewReady.
        sendUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        rechargeView.setOnClickListener(this);
        sendText.setOnClickListener(this);
        numText.setOnClickListener(this);
        comboNumText.setOnClickListener(this);
        comboView.setActionListener(this);
        allView.setOnClickListener(this);
        pocketText.setOnClickListener(this);
        giftTypeText.setOnClickListener(this);
    }


    public void hideCurrentFragment(FragmentTransaction ft)
    {
        if (currentFragment != null)
        {
            ft.hide(currentFragment);
        }
    }

    /**
     * The "all" button can appear only when the presenter's position is 0. At any other position
     * it is hidden and not clickable, whatever show says.
     */
    public void updateAllButton(boolean show)
    {
        if (presenter.getData().getPosition() == 0)
        {
            allView.setClickable(show);
            allView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        else
        {
            allView.setClickable(false);
            allView.setVisibility(View.GONE);
        }
    }

    /**
     * Also registers the presenter as a lifecycle observer of this fragment, so it gets this
     * fragment's lifecycle events.
     */
    public void bindPresenter(LiveMicView p)
    {
        this.presenter = p;
        getLifecycle().addObserver(p);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tvGift)
        {
            switchTab(false);
            updateAllButton(presenter.isAllGift());
            setAllMode(false);
        } else if (id == R.id.tvPocket)
        {
            switchTab(true);
            setAllMode(false);
            updateAllButton(false);
        } else if (id == R.id.tvNum || id == R.id.tvComboNum)
        {
            if (!presenter.useNumPanel())
            {
                showNumPopup();
            }
            else
            {
                org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder("num_fix_panel"));
            }
        } else if (id == R.id.tvSend)
        {
            presenter.sendGift(sendUserAdapter.getSelectedUid(), false, allMode);
        } else if (id == R.id.viewRecharge)
        {
            startActivityFromFunction(ActivityRecharge::createRechargeIntent);
        } else if (id == R.id.tvAll)
        {
            setAllMode(!allMode);
        }

    }

    /**
     * Handles item clicks for both lists, told apart by adapter identity. In the count list, a
     * type 2 item asks for the input panel instead of being selected. In the receiver list, clicks
     * are ignored in all mode or when the same row is tapped again.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (numSelectAdapter == adapter)
        {
            if (numSelectAdapter.getItem(position) != null && numSelectAdapter.getItem(position).getType() == 2)
            {
                org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder("num_input_panel"));
            }
            else
            {
                numSelectAdapter.selectItem(position, presenter::setSendNumber);
            }

        }
        else if (sendUserAdapter == adapter)
        {
            if (position != sendUserAdapter.getSelectedPosition() && !allMode)
            {
                presenter.onSendUserChanged();
                showSendUser(sendUserAdapter.getItem(position));
                sendUserAdapter.setSelectedPosition(position);
                sendUserAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Switches between sending to the selected receiver and sending to all. The adapter's
     * selectable flag follows allMode and the list is redrawn. The title and the button background
     * both reflect the new mode.
     */
    public void setAllMode(boolean enabled)
    {
        allMode = enabled;
        sendUserAdapter.setSelectable(allMode);
        sendUserAdapter.notifyDataSetChanged();
        if (allMode)
        {
            setNicknameText(ContextHelper.getString(R.string.all));
        }
        else
        {
            showSendUser(sendUserAdapter.getItem(sendUserAdapter.getSelectedPosition()));
        }
        allView.setBackgroundResource(allMode ? R.drawable.skin_room_gradient_bg : R.drawable.skin_room_unselect_bg);
    }

    /**
     * Matches the count to the list. The loop stops at the first item that either has this count
     * or is the custom (type 2) item, and the custom item takes the count. Example: with [1, 10,
     * custom], 10 selects index 1 and 7 puts 7 into the custom item. A count of 0 skips selection,
     * but both labels still show "0".
     */
    @Override
    public void showSendNumber(int giftNum)
    {
        if (giftNum != 0)
        {
            // Select the matching preset, or put the number into the custom item
            for (int j = 0; j < numSelectAdapter.getData().size(); j++)
            {
                if (numSelectAdapter.getItem(j).getNum() == giftNum)
                {
                    numSelectAdapter.selectItem(j, presenter::setSendNumber);
                    break;
                }
                else if (numSelectAdapter.getData().get(j).getType() == 2)
                {
                    numSelectAdapter.getItem(j).setNum(giftNum);
                    numSelectAdapter.selectItem(j, presenter::setSendNumber);
                    break;
                }
            }
        }

        numText.setText(String.valueOf(giftNum));
        comboNumText.setText(String.valueOf(giftNum));
    }

    /**
     * The object must be a LiveMicView or the cast throws.
     */
    @Override
    public void setPresenter(Object p)
    {
        this.bindPresenter((LiveMicView) p);
    }


    /**
     * Shows the pocket panel or the gift panel in the shared container, and returns at once if
     * that panel is already current. Each fragment is first looked up by tag so an existing child
     * is reused. Only if none is found is a new one created with its own presenter and added under
     * its tag. The presenter is told of the mode change before the transaction is built.
     */
    public void switchPanel(boolean pocket)
    {
        // The requested panel is already the current one
        final boolean reselect = pocket == (currentFragment == pocketFragment);
        if (reselect)
        {
            return;
        }
        presenter.setPocketMode(pocket);
        presenter.onPanelSwitched();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideCurrentFragment(ft);
        if (pocket)
        {
            pocketFragment = (LiveGiftSecondFragment) getChildFragmentManager().findFragmentByTag("pocket");
            if (pocketFragment == null)
            {
                pocketFragment = LiveGiftSecondFragment.newInstance();
                new RoomGiftPocketPresenter(presenter.getData().getModerators(), pocketFragment);
                FragmentAddUtils.addFragmentWithTag(ft, pocketFragment, R.id.flContainer, "pocket");
            }
            else
            {
                FragmentAddUtils.showFragmentToActivity(ft, pocketFragment);
            }
            currentFragment = pocketFragment;
        }
        else
        {
            giftPanelFragment = (GiftPanelFragment) getChildFragmentManager().findFragmentByTag("gift");
            if (giftPanelFragment == null)
            {
                giftPanelFragment = GiftPanelFragment.newInstance();
                new RoomGiftPanelPresenter(presenter.getData().getUsers(), giftPanelFragment);
                FragmentAddUtils.addFragmentWithTag(ft, giftPanelFragment, R.id.flContainer, "gift");
            }
            else
            {
                FragmentAddUtils.showFragmentToActivity(ft, giftPanelFragment);
            }
            currentFragment = giftPanelFragment;
        }
    }

    /**
     * Switches the panel, reloads the count choices for the gift panel's current index, then
     * styles the two tab labels. The custom flag applies only on the gift tab.
     */
    public void switchTab(boolean pocket)
    {
        switchPanel(pocket);

        int index = giftPanelFragment.getCurrentIndex();
        boolean customize = !pocket && giftPanelFragment != null && giftPanelFragment.isCurrentCustomize();
        onTagChanged(index, customize);
        giftTypeText.setBackgroundResource(pocket ? 0 : R.drawable.bg_live_gift_type_select);
        giftTypeText.setTextColor(getResources().getColor(pocket ? R.color.lrp_white_transparency4 : R.color.lrp_white));

        pocketText.setBackgroundResource(pocket ? R.drawable.bg_live_gift_type_select : 0);
        pocketText.setTextColor(getResources().getColor(pocket ? R.color.lrp_white : R.color.lrp_white_transparency4));
    }

    @Override
    public void showGold(long gold)
    {
        goldText.setText(String.valueOf(gold));
    }

    /**
     * Fills in grade, upgrade text, progress and gold from the user, e.g. level 5 shows "LV5".
     */
    public void updateUserInfo(IChatRoomUser user)
    {
        gradeText.setText("LV" + user.getGrade().getLv());
        expText.setText(getResources().getString(R.string.to_upgrade) + ": " + user.getGrade().getUpgrade());
        gradeProgress.setProgress(user.getGrade().getProgress());
        goldText.setText(String.valueOf(user.getGold()));
    }

    /**
     * Asks the user to confirm a change to the mysterious setting; isOpen picks the close or open
     * wording. Confirming flips the setting through the presenter. It also stores the new value
     * and a needs-update flag, both keyed by the account's user id.
     */
    @Override
    public void onPocketGiftClick(boolean isOpen)
    {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(isOpen ? R.string.mysterious_close_tip : R.string.mysterious_open_tip));
        bundle.putString("Title", ContextHelper.getString(isOpen ? R.string.mysterious_close_title : R.string.mysterious_open_title));

        MessageDialog dialog = MessageDialog.newInstance(bundle);
        dialog.setListener(new MessageDialog.ButtonClickListener()
        {
            @Override
            public void onSure()
            {
                dialog.dismiss();
                presenter.switchMysterious(!isOpen);
                SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserId(), true);
                SaveGlobalHelper.getInstance().setMysterious(getAccount().getProfile().getUserId(), !isOpen);
            }

            @Override
            public void onCancel()
            {
                dialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    /**
     * The animation is told whether the combo control is visible, which is true only in the COMBO
     * and BATCH send states.
     */
    @Override
    public void onGiftSending(ILiveGift gift, int number)
    {
        giftAnimLayout.showGift(comboView.getVisibility() == View.VISIBLE, gift, number);
    }


}
