/*
 * Shows one category of the user's owned items in a two-column grid with pull-to-refresh, and lets
 * the user switch an item into or out of use after a confirmation dialog. The "Type" argument from
 * newInstance decides which presenter request updateActionButton sends: 1 getFrame, 2
 * requestTypeTwoList, 3 getNoble, 4 requestTypeFourList; any other value sends nothing. The
 * presenter answers through the on...List callbacks. Each of these binds or refreshes its own
 * adapter and gives it a click handler that opens a confirm dialog, and confirming calls the
 * matching presenter action. The per-item callbacks (onCar, onBubble, onRoomBg, onAvatar, onNoble)
 * then update the in-use flags of the rows shown. userId and targetIndex are set from outside and
 * passed to those actions unchanged.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAvatarFrameList;
import com.daltador.alive.adapters.AdapterBubbleFrameList;
import com.daltador.alive.adapters.AdapterNobleAllocList;
import com.daltador.alive.adapters.AdapterUserCarList;
import com.daltador.alive.adapters.AdapterUserGiftList;
import com.daltador.alive.adapters.AdapterUserRoomBgList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.PacketItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;

import app.contract.FrameListCallback;
import app.contract.GiftListCallback;

public class PacketItemFragment extends ViewFragmentBase implements GiftListCallback, View.OnClickListener {

    /**
     * Read from the "Type" argument in onViewReady; it stays 0 when there are no arguments, and 0
     * loads nothing.
     */
    private int itemType;
    private TextView actionButton;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Assigned only through setPresenter and attachPresenter and registered as a lifecycle
     * observer; every list request and confirm action goes through it.
     */
    private FrameListCallback presenter;

    private AdapterUserRoomBgList roomBgAdapter;
    private AdapterUserGiftList giftAdapter;
    private AdapterNobleAllocList nobleAdapter;
    private AdapterUserCarList carAdapter;

    private AdapterAvatarFrameList avatarFrameAdapter;

    private AdapterBubbleFrameList bubbleFrameAdapter;

    /**
     * Boxed, so it stays null until setUserId is called; it is passed as is to the car, bubble,
     * avatar-frame and noble actions.
     */
    private Long userId;
    /**
     * Sent as the Integer argument of the avatar-frame and mysterious-noble actions.
     */
    private int targetIndex;

    /**
     * The three confirm helpers differ only in how many arguments they hand to the action. When
     * isUse is true the message is use_now, otherwise cancel_setting. Sure dismisses the dialog
     * first and then runs the action with the values captured when the dialog was built; Cancel
     * only dismisses.
     */
    private <T> void showConfirmDialog1(Functions.IAction1<T> action, T obj, boolean isUse){
        Bundle args = new Bundle();
        args.putString("Message", ContextHelper.getString(isUse ? R.string.use_now : R.string.cancel_setting));
        MessageDialog messageDialog = MessageDialog.newInstance(args);
        messageDialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                messageDialog.dismiss();
                action.invoke(obj);
            }

            @Override
            public void onCancel() {
                messageDialog.dismiss();
            }
        });
        // The dialog is added through this fragment's child fragment manager under the
        // "dialog_container" tag.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), messageDialog, "dialog_container");
    }

    /**
     * Two-argument form, used for cars and chat bubbles, with the userId field as id.
     */
    private <T> void showConfirmDialog2(Functions.IAction2<Long, T> action, Long id, T obj, boolean isUse){
        Bundle args = new Bundle();
        args.putString("Message", ContextHelper.getString(isUse ? R.string.use_now : R.string.cancel_setting));
        MessageDialog messageDialog = MessageDialog.newInstance(args);
        messageDialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                messageDialog.dismiss();
                action.invoke(id, obj);
            }

            @Override
            public void onCancel() {
                messageDialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), messageDialog, "dialog_container");
    }

    /**
     * Three-argument form, used for avatar frames and mysterious nobles; the int is boxed into the
     * Integer slot of IAction3.
     */
    private <T> void showConfirmDialog3(Functions.IAction3<Long, Integer, T> action, Long id, int isCover, T obj, boolean isUse){
        Bundle args = new Bundle();
        args.putString("Message", ContextHelper.getString(isUse ? R.string.use_now : R.string.cancel_setting));
        MessageDialog messageDialog = MessageDialog.newInstance(args);
        messageDialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                messageDialog.dismiss();
                action.invoke(id, isCover, obj);
            }

            @Override
            public void onCancel() {
                messageDialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), messageDialog, "dialog_container");
    }

    /**
     * Each known type sets the label, sends its list request and then hides the button, so for
     * types 1 to 4 the button ends up GONE. Type 0 and any other value leave the button as laid
     * out and request nothing. refreshData runs this again, so pulling down repeats the same
     * request.
     */
    private void updateActionButton() {
        switch (itemType) {
            case 0:
                break;
            case 1:
                actionButton.setText(ContextHelper.getString(R.string.to_purchase));
                presenter.getFrame();
                actionButton.setVisibility(View.GONE);
                break;
            case 2:
                actionButton.setText(ContextHelper.getString(R.string.to_purchase));
                presenter.requestTypeTwoList();
                actionButton.setVisibility(View.GONE);
                break;
            case 3:
                actionButton.setText(ContextHelper.getString(R.string.to_purchase));
                presenter.getNoble();
                actionButton.setVisibility(View.GONE);
                break;
            case 4:
                actionButton.setText(ContextHelper.getString(R.string.to_purchase));
                presenter.requestTypeFourList();
                actionButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void onNobleItemClick(BaseQuickAdapter adapter, View view, int position){
        NobleAllocListModule.ListBean noble = nobleAdapter.getItem(position);
        if (noble != null) {
            // Only mysterious nobles react to a tap; other rows do nothing. Passing !isIs_use()
            // makes a noble that is in use offer cancel_setting and one that is not offer use_now.
            if (noble.isIs_mysterious()) {
                showConfirmDialog3(presenter::toggleMysterious, userId, targetIndex, noble, !noble.isIs_use());
            }
        }
    }

    private void refreshData(){
        updateActionButton();
    }

    public static PacketItemFragment newInstance(int type){
        Bundle args = new Bundle();

        PacketItemFragment fragment = new PacketItemFragment();
        // The type travels in the arguments Bundle, which the fragment keeps, and onViewReady
        // reads it back under the same "Type" key.
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void attachPresenter(FrameListCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onPackGifts(PackGiftListModule packGiftListModule) {
        // The spinner stops on every response. The first response for the current view creates and
        // binds the adapter; later ones only replace its data. The gift list gets no click listener.
        refreshLayout.setRefreshing(false);
        if (giftAdapter == null || recyclerView.getAdapter() != giftAdapter) {
            giftAdapter = new AdapterUserGiftList(packGiftListModule.getList());
            giftAdapter.bindToRecyclerView(recyclerView);
            giftAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        } else {
            giftAdapter.setNewData(packGiftListModule.getList());
        }
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onRoomBg(UserRoomBgListModule.ListBean listBean) {
        // Keeps at most one background in use. For rows A (in use) and B, choosing B sets A to
        // false and redraws A's index, then sets B to true. Choosing A instead just sets A to
        // false. The final notify redraws the chosen row in either case.
        if (!listBean.isIs_use()) {
            for (UserRoomBgListModule.ListBean bean : roomBgAdapter.getData()) {
                if (bean.isIs_use()) {
                    bean.setIs_use(false);
                    roomBgAdapter.notifyItemChanged(roomBgAdapter.getData().indexOf(bean));
                    break;
                }
            }
            listBean.setIs_use(true);
        } else {
            listBean.setIs_use(false);
        }
        roomBgAdapter.notifyItemChanged(roomBgAdapter.getData().indexOf(listBean));
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    @Override
    public void onNobleList(NobleAllocListModule nobleAllocListModule) {
        refreshLayout.setRefreshing(false);
        // A new adapter is built when none exists yet or when the RecyclerView holds a different
        // one, as a fresh RecyclerView found in initControls does. Otherwise setNewData swaps the
        // rows and keeps the existing click listener.
        if (nobleAdapter == null || recyclerView.getAdapter() != nobleAdapter) {
            nobleAdapter = new AdapterNobleAllocList(nobleAllocListModule.getList());
            nobleAdapter.bindToRecyclerView(recyclerView);
            nobleAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
            nobleAdapter.setOnItemClickListener((adapter, view, position) -> onNobleItemClick(adapter, view, position));
        } else {
            nobleAdapter.setNewData(nobleAllocListModule.getList());
        }
    }

    @Override
    public void onLiveOne(LiveOneModule.InfoBean infoBean) {
        // Opens live playback for the returned room from its play_flv address, uid and cover; the
        // four boolean flags are passed exactly as written.
        Intent intent = ActivityLivePlay.createLivePlayIntent(getContext(), infoBean.getPlay_flv(), infoBean.getUid(), infoBean.getCover(), false, false, false, true);
        startActivity(intent);
    }

    @Override
    public void onAvatar(com.daltador.alive.common.retrofit.module.AvatarFrameListModule.ListBean listBean) {
        // Same single-selection rule as onRoomBg, applied to avatar frames.
        if (!listBean.isIs_use()){
            for (com.daltador.alive.common.retrofit.module.AvatarFrameListModule.ListBean bean : avatarFrameAdapter.getData()){
                if (bean.isIs_use()){
                    bean.setIs_use(false);
                    avatarFrameAdapter.notifyItemChanged(avatarFrameAdapter.getData().indexOf(bean));
                    break;
                }
            }
            listBean.setIs_use(true);
        } else {
            listBean.setIs_use(false);
        }
        avatarFrameAdapter.notifyItemChanged(avatarFrameAdapter.getData().indexOf(listBean));
    }

    @Override
    public void onCarList(CarListModule carListModule) {
        refreshLayout.setRefreshing(false);
        if (carAdapter == null || recyclerView.getAdapter() != carAdapter) {
            carAdapter = new AdapterUserCarList(carListModule.getList());
            carAdapter.bindToRecyclerView(recyclerView);
            carAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
            carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem gives null for a position outside the data, so the guard skips taps
                    // that no longer match a row.
                    CarListModule.ListBean car = carAdapter.getItem(position);
                    if (car != null) {
                        // The opposite of the current state is passed as isUse, so an idle car is
                        // offered for use and the active one for cancellation.
                        showConfirmDialog2(presenter::useCar,userId, car, !car.isIs_use());
                    }
                }
            });
        } else {
            carAdapter.setNewData(carListModule.getList());
        }
    }

    @Override
    public void onNoble(NobleAllocListModule.ListBean listBean) {
        // Unlike onCar and the others, this does not change is_use. It stores the bean's current
        // value as the mysterious setting for the signed-in user's id, sets that id's need-update
        // flag, then redraws the row.
        SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserId(), true);
        SaveGlobalHelper.getInstance().setMysterious(getAccount().getProfile().getUserId(), listBean.isIs_use());
        nobleAdapter.notifyItemChanged(nobleAdapter.getData().indexOf(listBean));
    }

    @Override
    public void onAvatarList(AvatarFrameListModule avatarFrameListModule) {
        refreshLayout.setRefreshing(false);
        if (avatarFrameAdapter == null || recyclerView.getAdapter() != avatarFrameAdapter){
            avatarFrameAdapter = new AdapterAvatarFrameList(avatarFrameListModule.getList());
            avatarFrameAdapter.bindToRecyclerView(recyclerView);
            avatarFrameAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
            avatarFrameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    com.daltador.alive.common.retrofit.module.AvatarFrameListModule.ListBean avatarFrame = avatarFrameAdapter.getItem(position);
                    if (avatarFrame != null) {
                        // Avatar frames pass targetIndex alongside userId, as mysterious nobles
                        // do.
                        showConfirmDialog3(presenter::useAvatarFrame, userId, targetIndex, avatarFrame, !avatarFrame.isIs_use());
                    }
                }
            });
        } else {
            avatarFrameAdapter.setNewData(avatarFrameListModule.getList());
        }
    }

    @Override
    public void onRoomBgList(UserRoomBgListModule userRoomBgListModule) {
        refreshLayout.setRefreshing(false);
        if (roomBgAdapter == null || recyclerView.getAdapter() != roomBgAdapter) {
            roomBgAdapter = new AdapterUserRoomBgList(userRoomBgListModule.getList());
            roomBgAdapter.bindToRecyclerView(recyclerView);
            roomBgAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
            roomBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserRoomBgListModule.ListBean roomListBg = roomBgAdapter.getItem(position);
                    if (roomListBg != null) {
                        // Backgrounds use the one-argument form, so neither userId nor targetIndex
                        // goes with them.
                        showConfirmDialog1(presenter::usePartyBg, roomListBg, !roomListBg.isIs_use());
                    }
                }
            });
        } else {
            roomBgAdapter.setNewData(userRoomBgListModule.getList());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_packet_item;
    }

    @Override
    protected void onViewReady() {
        // newInstance always sets arguments, but the null check leaves itemType at 0 if the
        // fragment is built some other way. The refresh listener and first request use views found
        // in initControls, so that must run first.
        if (getArguments() != null){
            itemType = getArguments().getInt("Type", 0);
        }
        refreshLayout.setOnRefreshListener(() -> refreshData());
        updateActionButton();
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onBubble(BubbleFrameListModule.ChatBgListBean chatBgListBean) {
        // Same single-selection rule as onRoomBg, applied to chat bubbles.
        if (!chatBgListBean.isIs_use()) {
            for (BubbleFrameListModule.ChatBgListBean bean : bubbleFrameAdapter.getData()) {
                if (bean.isIs_use()) {
                    bean.setIs_use(false);
                    bubbleFrameAdapter.notifyItemChanged(bubbleFrameAdapter.getData().indexOf(bean));
                    break;
                }
            }
            chatBgListBean.setIs_use(true);
        } else {
            chatBgListBean.setIs_use(false);
        }
        bubbleFrameAdapter.notifyItemChanged(bubbleFrameAdapter.getData().indexOf(chatBgListBean));
    }

    @Override
    protected void initControls(View view) {
        // The presenter is constructed before the views are looked up; every item type shares the
        // same two-column grid.
        new PacketItemPresenter(this, getAccount());
        actionButton = view.findViewById(R.id.tvAction);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        refreshLayout = view.findViewById(R.id.refreshView);
    }

    @Override
    public void onBubbleList(BubbleFrameListModule bubbleFrameListModule) {
        refreshLayout.setRefreshing(false);
        if (bubbleFrameAdapter == null || recyclerView.getAdapter() != bubbleFrameAdapter) {
            bubbleFrameAdapter = new AdapterBubbleFrameList(bubbleFrameListModule.getList());
            bubbleFrameAdapter.bindToRecyclerView(recyclerView);
            bubbleFrameAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
            bubbleFrameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BubbleFrameListModule.ChatBgListBean chatBgListBean = bubbleFrameAdapter.getItem(position);
                    if (chatBgListBean != null) {
                        showConfirmDialog2(presenter::useChatBg, userId, chatBgListBean, !chatBgListBean.isIs_use());
                    }
                }
            });
        } else {
            bubbleFrameAdapter.setNewData(bubbleFrameListModule.getList());
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((FrameListCallback) presenter);
    }

    @Override
    public void onCar(CarListModule.ListBean carListBean) {
        // Same single-selection rule as onRoomBg, applied to cars.
        if (!carListBean.isIs_use()) {
            for (CarListModule.ListBean bean : carAdapter.getData()) {
                if (bean.isIs_use()) {
                    bean.setIs_use(false);
                    carAdapter.notifyItemChanged(carAdapter.getData().indexOf(bean));
                    break;
                }
            }
            carListBean.setIs_use(true);
        } else {
            carListBean.setIs_use(false);
        }
        carAdapter.notifyItemChanged(carAdapter.getData().indexOf(carListBean));
    }

    @Override
    public void onFrameList(AvatarFrameListModule module) {
        // These callbacks forward to the handlers above, so both callback names share one code
        // path for each item kind.
        onAvatarList(module);
    }

    @Override
    public void onBubbleFrameList(BubbleFrameListModule module) {
        onBubbleList(module);
    }

    @Override
    public void onPackGiftList(PackGiftListModule module) {
        onPackGifts(module);
    }

    @Override
    public void onCarUsed(CarListModule.ListBean listBean) {
        onCar(listBean);
    }

    @Override
    public void onChatBgUsed(BubbleFrameListModule.ChatBgListBean chatBgListBean) {
        onBubble(chatBgListBean);
    }

    @Override
    public void onPartyBgUsed(UserRoomBgListModule.ListBean listBean) {
        onRoomBg(listBean);
    }

    @Override
    public void onFrameUsed(AvatarFrameListModule.ListBean listBean) {
        onAvatar(listBean);
    }

    @Override
    public void onMysteriousChanged(NobleAllocListModule.ListBean listBean) {
        onNoble(listBean);
    }
}
