/*
 * Shows a bottom panel of live-room actions: fixed buttons plus a horizontal list of entries. Most
 * buttons and entries post an EventBus message (a ToggleHolder, a TextCarrier, or an
 * IntValueHolder carrying a code) for subscribers elsewhere, and many close the panel. The pack
 * button starts ActivityPacket, and the charm button opens a child dialog. The setters for items,
 * guardian flag, packet type, live id, listener and presenter must run before the views are built,
 * because initControls and initData read those values only once.
 */
package com.daltador.alive.ui.dialogs;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPlayAction;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LivePlayActionPresenter;
import com.daltador.alive.ui.activities.ActivityPacket;

import app.contract.LivePlayActionView;
import app.contract.LivePushActionPresenter;
import events.IntValueHolder;
import events.TextCarrier;
import events.ToggleHolder;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayActionDialog extends BaseDialogFragment implements View.OnClickListener,
        LivePlayActionView, BaseQuickAdapter.OnItemClickListener {

    private View eventView;
    private LinearLayout packView;
    private View shareView;
    private View contentView;
    private View simpleUiView;
    private View guardianView;
    private View nobleView;
    private View simpleEmptyView;
    private View chatMessageView;
    private View giftRateView;
    private View simpleUiFirstView;
    private RecyclerView recyclerView;
    private TextView chatNumText;
    private View charmExchangeView;

    private AdapterPlayAction adapter;
    /**
     * Holds only the type-3 entries kept by setFilteredItems. initData copies them into the
     * adapter's own list, so later calls do not change a panel already on screen.
     */
    private List items;
    private ItemClickListener itemClickListener;
    private LivePushActionPresenter presenter;

    /**
     * Taken from the "Type" argument. -1001 hides the content view and forces the event row to
     * show.
     */
    private int type;
    /**
     * liveId and packetType are only forwarded to ActivityPacket when the pack button is clicked.
     */
    private long liveId;

    private int packetType;

    /**
     * Chooses in initControls whether the guardian button and the plain simple-ui button appear,
     * or the alternate simple-ui button and its empty spacer.
     */
    private boolean guardian;

    public static PlayActionDialog newInstance(int type, boolean showNoble, boolean isDice) {
        Bundle args = new Bundle();
        PlayActionDialog fragment = new PlayActionDialog();
        args.putInt("Type", type);
        args.putBoolean("Extra", showNoble);
        args.putBoolean("IsDice", isDice);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_play_action;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return this.presenter;
    }

    @Override
    public void onStatusChanged(int code) {
    }

    @Override
    protected void initData() {
        // Reset first, so a missing arguments bundle behaves as an ordinary type-0 panel.
        this.type = 0;
        if (getArguments() != null) {
            getArguments().getBoolean("Extra", false); // unused
            this.type = getArguments().getInt("Type", 0);
        }
        if (this.type == -1001) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
        new LivePlayActionPresenter(this);
        List<ILiveAdBind> displayItems = new ArrayList<>();
        // Stays null when setFilteredItems was never called, which gives an empty list.
        if (this.items != null) {
            displayItems.addAll(this.items);
        }
        this.adapter = new AdapterPlayAction(displayItems);
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setOnItemClickListener(this);
        // For example, an empty list with type 0 hides the event row, but with type -1001 the row
        // stays visible even when empty.
        if (this.adapter.getItemCount() == 0 && this.type != -1001) {
            eventView.setVisibility(View.GONE);
        } else {
            eventView.setVisibility(View.VISIBLE);
        }
    }

    // Keeps only the entries of type 3.
    public void setFilteredItems(List items) {
        // Builds a new list and leaves the caller's list untouched. Every element is cast to
        // ILiveAdBind, so any other element type throws ClassCastException.
        List eligible = new ArrayList<>();
        Iterator itemIter = items.iterator();
        while (itemIter.hasNext()) {
            ILiveAdBind item = (ILiveAdBind) itemIter.next();
            if (item.getType() == 3) {
                eligible.add(item);
            }
        }
        this.items = eligible;
    }

    public void setGuardian(boolean bool) {
        this.guardian = bool;
    }

    public void setPacketType(int type) {
        this.packetType = type;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The presenter is registered as a lifecycle observer at once, and it is also what
     * createLifecycleObserver returns.
     */
    public void bindPresenter(LivePushActionPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    public void setLiveId(long id) {
        this.liveId = id;
    }

    @Override
    protected void initControls(View view) {
        packView = view.findViewById(R.id.ll_pack);
        chatMessageView = view.findViewById(R.id.viewChatMessage);

        guardianView = view.findViewById(R.id.viewGuardian);
        simpleUiFirstView = view.findViewById(R.id.viewSimpleUiFirst);
        nobleView = view.findViewById(R.id.viewNoble);
        simpleUiView = view.findViewById(R.id.viewSimpleUi);
        simpleEmptyView = view.findViewById(R.id.viewSimpleEmpty);
        giftRateView = view.findViewById(R.id.viewGiftRate);
        recyclerView = view.findViewById(R.id.recyclerViewActive);
        eventView = view.findViewById(R.id.viewEvent);
        contentView = view.findViewById(R.id.viewContent);

        chatNumText = view.findViewById(R.id.tvChatNum);

        shareView = view.findViewById(R.id.viewShareUi);
        charmExchangeView = view.findViewById(R.id.viewCharmExchange);

        // Entries scroll sideways in one row.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        simpleUiView.setOnClickListener(this);
        giftRateView.setOnClickListener(this);
        chatMessageView.setOnClickListener(this);
        guardianView.setOnClickListener(this);
        nobleView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        packView.setOnClickListener(this);
        this.charmExchangeView.setOnClickListener(this);

        simpleUiFirstView.setOnClickListener(this);

        // Exactly one simple-ui button is visible in each case. onClick treats both ids the same
        // way.
        guardianView.setVisibility(guardian ? View.VISIBLE : View.GONE);
        if (guardian) {
            simpleUiFirstView.setVisibility(View.GONE);
            simpleEmptyView.setVisibility(View.GONE);
            simpleUiView.setVisibility(View.VISIBLE);
        } else {
            simpleUiFirstView.setVisibility(View.VISIBLE);
            simpleEmptyView.setVisibility(View.VISIBLE);
            simpleUiView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCount(int num) {
        // Zero or a negative count hides the badge. For example, 7 shows the text "7".
        if (num > 0) {
            chatNumText.setVisibility(View.VISIBLE);
            chatNumText.setText(num + "");
        } else {
            chatNumText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Gift rate, noble and chat message post their event and leave the panel open. The other
        // buttons close it.
        if (id == R.id.viewSimpleUi || id == R.id.viewSimpleUiFirst) {
            EventBus.getDefault().post(new ToggleHolder(true));
            dismiss();
            return;
        } else if (id == R.id.viewGiftRate) {
            EventBus.getDefault().post(new TextCarrier(ShareSettingHelper.getInstance().getGiftRate()));
            return;
        } else if (id == R.id.viewGuardian) {
            // Subscribers elsewhere interpret the IntValueHolder codes. Code 12 is also what a
            // list entry of type -4 posts, and code 6 what an entry of type -1 posts.
            EventBus.getDefault().post(new IntValueHolder(12));
            dismiss();
            return;
        } else if (id == R.id.viewNoble) {
            EventBus.getDefault().post(new IntValueHolder(6));
            return;
        } else if (id == R.id.viewChatMessage) {
            EventBus.getDefault().post(new IntValueHolder(18));
            return;
        } else if (id == R.id.viewShareUi) {
            EventBus.getDefault().post(new IntValueHolder(17));
            dismiss();
            return;
        } else if (id == R.id.ll_pack) {
            // Without a host activity nothing is started, but the panel is still dismissed.
            if (getHostActivity() != null) {

                Intent intent = ActivityPacket.createIntentForRoom(getHostActivity(),liveId,packetType);
                getHostActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getHostActivity()).toBundle());
            }
            dismiss();
        } else if (id == R.id.viewCharmExchange) {
            // The charm dialog is added to this fragment's child manager under a fixed tag. Its
            // callback closes only that child, and this panel stays open.
            CharmExchangeDialog dialog = CharmExchangeDialog.newInstance();
            dialog.setCallback(() -> dismissDialog(dialog));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogCharmExchange");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only clicks from this panel's own adapter are handled. Any other adapter leaves content
        // null and is ignored.
        ILiveAdBind content = null;
        AdapterPlayAction adapterPlayAction = this.adapter;
        if (baseQuickAdapter == adapterPlayAction) {
            content = adapterPlayAction.getItem(position);
        }
        if (content != null) {
            // Mapping: -6 posts 15, -5 posts 13, -4 posts 12 and -3 posts 3, each then dismissing.
            // -1 posts 6 and stays open. Every other type, such as the type 3 that
            // setFilteredItems keeps, goes to itemClickListener and then dismisses.
            int type = content.getType();
            if (type == -6) {
                EventBus.getDefault().post(new IntValueHolder(15));
                dismiss();
            } else if (type == -5) {
                EventBus.getDefault().post(new IntValueHolder(13));
                dismiss();
            } else if (type != -4) {
                if (type != -3) {
                    if (type == -1) {
                        EventBus.getDefault().post(new IntValueHolder(6));
                    } else {
                        // With no listener set, the click still closes the panel.
                        if (this.itemClickListener != null) {
                            itemClickListener.onItemSelected(content);
                        }
                        dismiss();
                    }
                } else {
                    EventBus.getDefault().post(new IntValueHolder(3));
                    dismiss();
                }
            } else {
                EventBus.getDefault().post(new IntValueHolder(12));
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // At the bottom, with width matching the parent and height wrapping content, the
            // window spans the bottom edge. The transparent background and zero dim keep the room
            // visible behind it.
            window.setGravity(Gravity.BOTTOM);
            // The sheet animation plays as the window enters and leaves at the bottom edge.
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives the clicked entry for every type not mapped to an event, just before the panel is
     * dismissed.
     */
    public interface ItemClickListener {
        void onItemSelected(ILiveAdBind iLiveAdBind);
    }

    private static void dismissDialog(CharmExchangeDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a LivePushActionPresenter throws ClassCastException. Otherwise it
        // is stored and observed as in bindPresenter.
        bindPresenter((LivePushActionPresenter) presenter);
    }
}
