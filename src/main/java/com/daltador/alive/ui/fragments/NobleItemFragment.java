/*
 * Shows one noble tier's page: its icon, how many of its privileges are available, a grid of those
 * privileges, and either an activation offer or the user's validity with a renew offer.
 * newInstance packs the data into arguments, and onViewReady unpacks them into the views found in
 * initControls. The top-up button opens a dialog whose purchase result switches the page to the
 * renew state through refreshUserNoble, and tapping a privilege opens a privilege dialog.
 * onUpgradeAvailable can put an upgrade notice in place of the expiry line.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNoblePower;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.NobleItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.NoblePowerDialog;
import com.daltador.alive.ui.dialogs.NobleTopUpDialog;

import java.util.ArrayList;
import java.util.List;

import app.contract.EmptyLiveView;
import app.contract.NobleListView;

public class NobleItemFragment extends ViewFragmentBase implements NobleListView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private EmptyLiveView presenter;
    /**
     * Tier shown by this page; it stays null until onViewReady reads it from the arguments.
     */
    private NobleListModule.ListBean noble;
    /**
     * The user's record for this tier. Null means the tier is not activated, and the record is
     * replaced after a purchase.
     */
    private UserNobleListModule.ListBean userNoble;
    /**
     * Number of privileges flagged available; it is counted in onViewReady and passed to the
     * top-up dialog.
     */
    private int availablePowerCount;

    private ImageView icon;

    private TextView expireText;
    private TextView powerText;
    private RecyclerView powerList;

    private TextView renewText;

    private TextView topUpButton;
    private TextView readyText;
    private TextView sendText;
    /**
     * Text that takes the place of the expiry line while the tier is not activated.
     */
    private String description;
    private int nobleId;

    /**
     * Bundles the page data under the keys Extra, User, Description and Id, which onViewReady and
     * onUpgradeAvailable read back.
     */
    public static NobleItemFragment newInstance(NobleListModule.ListBean data, UserNobleListModule.ListBean userNobleListModule, String description, int nobleId) {
        Bundle args = new Bundle();
        args.putParcelable("Extra",data);
        args.putParcelable("User",userNobleListModule);
        args.putString("Description",description);
        args.putInt("Id",nobleId);
        NobleItemFragment fragment = new NobleItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_noble_item;
    }

    @Override
    protected void onViewReady() {
        if(getArguments() != null) {
            noble = getArguments().getParcelable("Extra");
            userNoble = getArguments().getParcelable("User");
            description = getArguments().getString("Description");
            nobleId = getArguments().getInt("Id");
        }
        // With no tier the method returns before any view is filled, so the layout stays as
        // inflated.
        if(noble == null) {
            return;
        }
        // Counts the available privileges. For five privileges of which three are available,
        // powerText later shows the format filled with 3 and 5.
        availablePowerCount = 0;
        for(NobleListModule.ListBean.PrivilegeListBean temp : noble.getPrivilege_list()) {
            if(temp.isIs_available()) {
                availablePowerCount++;
            }
        }
        // The adapter binds to the three-column grid set up in initControls, and item taps come
        // back to onItemClick.
        BaseQuickAdapter<NobleListModule.ListBean.PrivilegeListBean, BaseViewHolder> adapter = new AdapterNoblePower(noble.getPrivilege_list());
        adapter.bindToRecyclerView(powerList);
        adapter.setOnItemClickListener(this);

        // Not-activated state: gray expiry styling with the not-activated label, an activate
        // button and a top-up tip.
        if(userNoble == null) {
            expireText.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
            expireText.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_black_bg);
            expireText.setText(ContextHelper.getString(R.string.not_activated));
            // The first rate is the fallback, and the loop replaces it with the first rate flagged
            // default. If the second and third rates are both flagged, the second is used.
            NobleListModule.ListBean.RateListBean defaultRate = noble.getRate_list().get(0);
            for(NobleListModule.ListBean.RateListBean temp : noble.getRate_list()) {
                if(temp.isIs_default()) {
                    defaultRate = temp;
                    break;
                }
            }
            // The tip is filled with the tier name, the default rate's gold and its validity
            // period.
            renewText.setText(String.format(ContextHelper.getString(R.string.noble_top_up_tip),noble.getName(),defaultRate.getGold(),defaultRate.getIndate()));
            if(!TextUtils.isEmpty(defaultRate.getSend())) {
                sendText.setVisibility(View.GONE);
                sendText.setText(defaultRate.getSend());
            } else {
                sendText.setVisibility(View.GONE);
            }
            topUpButton.setText(ContextHelper.getString(R.string.activate));
            // A non-empty description, passed in or written by onUpgradeAvailable, replaces the
            // expiry line.
            if(!TextUtils.isEmpty(description)) {
                readyText.setVisibility(View.VISIBLE);
                readyText.setText(description);
                expireText.setVisibility(View.GONE);
            } else {
                readyText.setVisibility(View.GONE);
                expireText.setVisibility(View.VISIBLE);
            }
        } else {
            // Activated state: yellow expiry text without a background, the expiry date, and renew
            // wording on the tip and the button.
            expireText.setTextColor(ContextHelper.getColor(R.color.lrp_yellow30));
            expireText.setBackgroundResource(0);
            expireText.setText(String.format(ContextHelper.getString(R.string.valid_period),userNoble.getExpire()));
            renewText.setText(String.format(ContextHelper.getString(R.string.renew_noble_format),noble.getName()));
            topUpButton.setText(ContextHelper.getString(R.string.renew));

            readyText.setVisibility(View.GONE);
            NobleListModule.ListBean.RateListBean defaultRate = noble.getRate_list().get(0);
            for(NobleListModule.ListBean.RateListBean temp : noble.getRate_list()) {
                if(temp.isIs_default()) {
                    defaultRate = temp;
                    break;
                }
            }
            if(!TextUtils.isEmpty(defaultRate.getSend())) {
                sendText.setVisibility(View.GONE);
                sendText.setText(defaultRate.getSend());
            } else {
                sendText.setVisibility(View.GONE);
            }
        }
        Glide.with(this)
                .load(noble.getIco())
                .into(icon);
        powerText.setText(String.format(ContextHelper.getString(R.string.noble_power_format),availablePowerCount,noble.getPrivilege_list().size()));
    }

    @Override
    protected void initControls(View root) {
        // The presenter is not stored here; the field is filled when the presenter comes back
        // through setPresenter.
        new NobleItemPresenter(this);
        icon = root.findViewById(R.id.ivNoble);
        expireText = root.findViewById(R.id.tvExpire);
        powerText = root.findViewById(R.id.tvPower);
        powerList = root.findViewById(R.id.recyclerView);
        renewText = root.findViewById(R.id.tvNoble);
        topUpButton = root.findViewById(R.id.tvNobleTopUp);
        readyText = root.findViewById(R.id.tvNobleReady);
        sendText = root.findViewById(R.id.tvNobleTip);

        powerList.setLayoutManager(new GridLayoutManager(this.getContext(),3));
        topUpButton.setOnClickListener(this);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((EmptyLiveView) presenter);
    }

    @Override
    public void onUpgradeAvailable(UserNobleListModule.ListBean needUpOneClick) {
        // Falls back to the arguments when this runs before onViewReady has read the tier.
        NobleListModule.ListBean pageNoble = noble;
        if(pageNoble == null && getArguments() != null) {
            pageNoble = getArguments().getParcelable("Extra");
        }
        // Offers the upgrade only when the user does not hold this tier and the target's id is
        // higher than this tier's id. With this tier at id 2, a target of id 4 shows the notice,
        // while a target of id 1 or 2 leaves the page unchanged.
        if(needUpOneClick != null && userNoble == null && pageNoble != null && needUpOneClick.getNoble().getId() > pageNoble.getId()) {
            String ready = String.format(ContextHelper.getString(R.string.noble_ready_top_up_format),needUpOneClick.getNoble().getName());
            // Storing the text under Description lets a later onViewReady show it too.
            if(getArguments() != null) {
                getArguments().putString("Description",ready);
            }
            // The views are updated only after initControls has found them.
            if(readyText != null) {
                readyText.setVisibility(View.VISIBLE);
                readyText.setText(ready);
                expireText.setVisibility(View.GONE);
            }
        }
    }

    public void bindPresenter(EmptyLiveView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tvNobleTopUp) {
            // The tag lookup stops a second top-up dialog from being added while one is already
            // attached.
            NobleTopUpDialog dialog = (NobleTopUpDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                    "dialog_noble_top_up");
            if(dialog == null) {
                NobleTopUpDialog dialogNeed = NobleTopUpDialog.newInstance(noble.getRate_list(),availablePowerCount,noble.getName(),nobleId);
                // A purchase hands back the user's new record, which moves this page to the renew
                // state.
                dialogNeed.setPurchaseListener(bean -> refreshUserNoble(bean));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogNeed, "dialog_noble_top_up");
            }
        }
    }

    /**
     * Switches the page to the renew state. When the record or its expiry is null, the expiry line
     * is hidden instead of filled.
     */
    private void refreshUserNoble(UserNobleListModule.ListBean listBean) {
        userNoble = listBean;
        expireText.setTextColor(ContextHelper.getColor(R.color.lrp_yellow30));
        expireText.setBackgroundResource(0);
        if(userNoble != null && userNoble.getExpire() != null) {
            expireText.setText(String.format(ContextHelper.getString(R.string.valid_period),userNoble.getExpire()));
            expireText.setVisibility(View.VISIBLE);
        } else {
            expireText.setVisibility(View.GONE);
        }
        renewText.setText(String.format(ContextHelper.getString(R.string.renew_noble_format),noble.getName()));
        topUpButton.setText(ContextHelper.getString(R.string.renew));
        readyText.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped privilege directly from the tier's list by adapter position.
        NobleListModule.ListBean.PrivilegeListBean clickItem = noble.getPrivilege_list().get(position);
        if(clickItem == null) {
            return;
        }
        // As with top-up, no second privilege dialog is added while one with the same tag is
        // attached.
        NoblePowerDialog dialog = (NoblePowerDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "dialog_noble_power");
        if(dialog == null) {
            // Copies the privileges for the dialog and finds the start index by id. position2 is
            // set before each add, so it ends as the index of the last entry with a matching id;
            // if the tapped item is third and its id is unique, the index is 2.
            ArrayList<NobleListModule.ListBean.PrivilegeListBean> list = new ArrayList<>();
            int position2 = 0;
            for(NobleListModule.ListBean.PrivilegeListBean temp : noble.getPrivilege_list()) {
                if(temp.getId() == clickItem.getId()) {
                    position2 = list.size();
                }
                list.add(temp);
            }
            NoblePowerDialog dialogNeed = NoblePowerDialog.newInstance(list,position2);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogNeed, "dialog_noble_power");
        }
    }
}
