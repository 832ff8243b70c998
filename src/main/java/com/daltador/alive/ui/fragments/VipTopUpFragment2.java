/*
 * Shows the VIP membership screen: a privilege grid that opens with at most four items and can
 * expand, a horizontal list of active bars, and a list of beans to claim. The presenter arrives
 * through setPresenter, and in onViewReady it loads the user, the active roles and the role fees.
 * Results come back through the RoleCallback methods, which forward to the matching show methods.
 * onRoleModule then decides the page's fate: role id 2 loads beans and fills the header, while any
 * other role opens the no-VIP screen and closes this one. The presenter must be attached before
 * onViewReady, which calls it directly.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipBar;
import com.daltador.alive.adapters.AdapterVipBean;
import com.daltador.alive.adapters.AdapterVipPower;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.TopUpVipPresenter;
import com.daltador.alive.ui.activities.ActivityRechargeVipHistory;
import com.daltador.alive.ui.activities.ActivityTopUpNoVip;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.VipPowerDialog2;
import com.daltador.alive.ui.dialogs.VipTopUpDialog;

import java.util.ArrayList;

import app.contract.ActionCallback;
import app.contract.RoleCallback;
import errors.ActivityUtils;
import glidetargets.ImageViewTarget;
import app.intents.BrowserIntent;

public class VipTopUpFragment2 extends ViewFragmentBase implements View.OnClickListener, RoleCallback {
    /**
     * Set by setPresenter and also registered as a lifecycle observer, so it follows this
     * fragment's lifecycle.
     */
    private ActionCallback presenter;
    private AdapterVipPower powerAdapter;
    private AdapterVipBar barAdapter;
    private AdapterVipBean beanAdapter;
    private RecyclerView activeRecycler,powerRecycler,topUpRecycler;
    private TextView expireView, expandText,nameView;
    private ImageView expandIcon,avatarView;
    /**
     * True while the grid shows every privilege instead of the first four; toggled by the expand
     * view.
     */
    private boolean expanded = false;
    private View barTipView,beanRewardTipView;
    /**
     * The first fee flagged as default in the latest fee list; its product id is selected on the
     * presenter when a privilege is opened.
     */
    private RoleFeeListModule.ListBean defaultFee;
    /**
     * Created on the first recharge tap and reused after that.
     */
    private VipTopUpDialog topUpDialog;
    /**
     * The first call creates the dialog along with a TopUpVipPresenter given the dialog and the
     * user id; that presenter isn't kept here. Later calls add the same dialog instance again
     * under the same tag.
     */
    private void showTopUpDialog() {
        if (topUpDialog == null) {
            topUpDialog = VipTopUpDialog.newInstance();
            new TopUpVipPresenter(topUpDialog, getAccount().getProfile().getUserId());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), topUpDialog, "dialog_top_up_vip");
    }
    /**
     * Opens the privilege detail dialog at the tapped index. It does nothing until showRoleFeeList
     * has found a default fee. It also does nothing while a dialog with this tag is still
     * attached, so quick repeated taps don't stack dialogs.
     */
    private void onPowerItemClick(BaseQuickAdapter adapter, View view, int position) {
        VipPowerDialog2 dialog = (VipPowerDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_noble_power");
        if (dialog == null && defaultFee != null) {
            VipPowerDialog2 vipPowerDialog = VipPowerDialog2.newInstance(HPChatContextHelper.getInstance().getRolePrivilegeList(), defaultFee, position);
            presenter.selectProduct(defaultFee.getProduct_id());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), vipPowerDialog, "dialog_noble_power");

        }


    }
    /**
     * Reacts only to clicks from barAdapter and ignores empty slots; it opens the item's
     * parameters as a URL, titled with the events string.
     */
    private void onBarItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == barAdapter) {
            IBarBind module = barAdapter.getItem(position);
            if (module == null) {
                return;
            }
            trackEvent(module.getParameters(), ContextHelper.getString(R.string.events));
        }
    }
    /**
     * A position with no item is ignored.
     */
    private void onBeanItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        if (beanAdapter.getItem(pos) != null) {
            // The position travels with the request so that notifyRoleBeanAdded can update the same
            // row.
            presenter.receiveBean(beanAdapter.getItem(pos).getId(), pos);
        }
    }
    /**
     * The arguments bundle is empty; everything this screen shows comes through the presenter.
     */
    public static VipTopUpFragment2 newInstance() {

        Bundle args = new Bundle();

        VipTopUpFragment2 fragment = new VipTopUpFragment2();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Launches a browser intent for the URL with the given title, the host activity and the user's
     * language.
     */
    private void trackEvent(String url, String name) {
        BrowserIntent.launch(url, null, name, getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    /**
     * Marks the bean at that row as received and redraws only that row; a row with no item leaves
     * the list unchanged.
     */
    @Override
    public void notifyRoleBeanAdded(int pos) {
        if (beanAdapter.getItem(pos) != null) {
            beanAdapter.getItem(pos).setIs_receive(true);
            beanAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_top_up_vip;
    }

    /**
     * This runs after initControls. powerAdapter is null when the privilege list was empty (the
     * activity is closing then), which is why it is checked here. The bar and bean adapters always
     * exist. Name and avatar from the cached profile are shown first, and onRoleModule
     * replaces them. The live flag starts false and is set to true only after the role check
     * passes.
     */
    @Override
    protected void onViewReady() {
        presenter.loadUserSelf();
        if (powerAdapter != null) {
            powerAdapter.setOnItemClickListener(this::onPowerItemClick);
        }
        barAdapter.setOnItemClickListener(this::onBarItemClick);
        expandText.setText(ContextHelper.getString(R.string.show_all));
        expandIcon.setImageResource(R.drawable.ic_vip_power_expand);
        HPChatContextHelper.getInstance().setLiveOpen(false);
        nameView.setText(getAccount().getProfile().getName());
        Glide.with(this).load(getAccount().getProfile().getAvatar()).into(avatarView);
        beanAdapter.setOnItemChildClickListener(this::onBeanItemChildClick);
        presenter.loadActiveRoleList();
        presenter.loadRoleFeeList();
    }

    @Override
    public void showVipBeanList(VipBeanListModule module) {
        beanAdapter.setNewData(module.getList());
        // The bean reward tip is hidden when the list is empty.
        beanRewardTipView.setVisibility(module.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses a horizontal list for bars, a four-column grid for privileges and a vertical list for
     * beans. The bar and bean adapters start empty and fill as the presenter's results arrive.
     */
    @Override
    protected void initControls(View root) {
        barTipView = root.findViewById(R.id.viewBarTip);
        beanRewardTipView = root.findViewById(R.id.viewBeanRewardTip);
        expireView = root.findViewById(R.id.tvExpire);
        expandText = root.findViewById(R.id.tvExpandCollapse);
        expandIcon = root.findViewById(R.id.ivExpandCollapse);
        avatarView = root.findViewById(R.id.ivAvatar);
        nameView = root.findViewById(R.id.tvName);
        activeRecycler = root.findViewById(R.id.recyclerViewVipActive);
        activeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        powerRecycler = root.findViewById(R.id.recyclerViewPower);
        powerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        topUpRecycler = root.findViewById(R.id.recyclerViewTopUp);
        topUpRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        barAdapter = new AdapterVipBar(new ArrayList<>());
        beanAdapter = new AdapterVipBean(new ArrayList<>());
        // A missing or empty privilege list asks for a new preload and closes the screen, leaving
        // powerAdapter null.
        if (HPChatContextHelper.getInstance().getRolePrivilegeList() == null || HPChatContextHelper.getInstance().getRolePrivilegeList().isEmpty()) {
            HPChatContextHelper.getInstance().refreshPreload();
            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }
        } else {
            // Starts collapsed: with 7 privileges 4 are shown, with 3 all 3 are shown.
            powerAdapter = new AdapterVipPower(HPChatContextHelper.getInstance().getRolePrivilegeList().subList(0, Math.min(4, HPChatContextHelper.getInstance().getRolePrivilegeList().size())));
            powerAdapter.bindToRecyclerView(powerRecycler);
        }
        beanAdapter.bindToRecyclerView(topUpRecycler);
        barAdapter.bindToRecyclerView(activeRecycler);
        root.findViewById(R.id.viewExpandCollapse).setOnClickListener(this);
        root.findViewById(R.id.tvHistory).setOnClickListener(this);
        root.findViewById(R.id.ivBack).setOnClickListener(this);
        root.findViewById(R.id.tvRecharge).setOnClickListener(this);
    }

    @Override
    public void onRoleModule(BaseModule baseModule) {
        // A failed response or a null role changes nothing on screen.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            UserSelfModule module = (UserSelfModule) baseModule;
            if (module.getSelf().getUser_role() != null) {
                // Role id 2 is the only one that keeps the user here; any other id turns the live
                // flag off, starts the no-VIP activity and finishes the host.
                if (module.getSelf().getUser_role().getRole_id() == 2) {
                    presenter.loadVipBeanList();
                    HPChatContextHelper.getInstance().setLiveOpen(true);
                    expireView.setText(String.format(ContextHelper.getString(R.string.valid_till), module.getSelf().getUser_role().getExpire()));
                    nameView.setText(module.getSelf().getNickname());
                    // Glide needs a context, so once detached the avatar keeps whatever was loaded
                    // before.
                    if (getContext() != null)
                        Glide.with(getContext())
                                .asBitmap()
                                .load(module.getSelf().getAvatar())
                                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                .error(R.drawable.ic_head_portrait_placeholder_figure)
                                .into(new ImageViewTarget(avatarView));
                } else {
                    HPChatContextHelper.getInstance().setLiveOpen(false);
                    if (getHostActivity() != null) {
                        startActivityFromFunction(ActivityTopUpNoVip::createIntent);
                        ActivityUtils.finish(getHostActivity());
                    }
                }
            }
        }
    }

    public void attachPresenter(ActionCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each clickable view registered in initControls is matched here by id.
        if (v.getId() == R.id.tvRecharge) {
            showTopUpDialog();
        } else if (v.getId() == R.id.tvHistory) {
            startActivityFromFunction(ActivityRechargeVipHistory::createVipHistoryIntent);
        } else if (v.getId() == R.id.ivBack) {
            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }
        } else if (v.getId() == R.id.viewExpandCollapse) {
            // Collapsing shows the first min(4, size) privileges again and expanding shows the
            // full list, so 10 privileges go 4, then 10, then 4.
            if (expanded) {
                expanded = false;
                powerAdapter.setNewData(HPChatContextHelper.getInstance().getRolePrivilegeList().subList(0, Math.min(4, HPChatContextHelper.getInstance().getRolePrivilegeList().size())));
                expandText.setText(ContextHelper.getString(R.string.show_all));
                expandIcon.setImageResource(R.drawable.ic_vip_power_expand);
            } else {
                expanded = true;
                powerAdapter.setNewData(HPChatContextHelper.getInstance().getRolePrivilegeList());
                expandText.setText(ContextHelper.getString(R.string.show_loss));
                expandIcon.setImageResource(R.drawable.ic_vip_power_collapse);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ActionCallback) presenter);
    }

    @Override
    public void showActiveRoleList(RoleActiveListModule module) {
        barAdapter.setNewData(module.getList());
        barTipView.setVisibility(module.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRoleFeeList(RoleFeeListModule module) {
        // The first default fee wins. If none is flagged, defaultFee keeps its earlier value,
        // which may be null.
        for (int i = 0; i < module.getList().size(); i++) {
            if (module.getList().get(i).isIs_default()) {
                defaultFee = module.getList().get(i);
                break;
            }
        }
    }

    @Override
    public void showUserSelf(UserSelfModule userSelfModule) {
        // A user result is handled exactly like a role result in onRoleModule.
        onRoleModule(userSelfModule);
    }

    @Override
    public void onRoleChanged(int type) {
        // The role-change value is used as the position of the bean row to mark as received.
        notifyRoleBeanAdded(type);
    }

    @Override
    public void onRoleFees(RoleFeeListModule roleFeeList) {
        // These RoleCallback methods forward each result unchanged to the matching show method.
        showRoleFeeList(roleFeeList);
    }

    @Override
    public void onRoleActive(RoleActiveListModule roleActiveList) {
        showActiveRoleList(roleActiveList);
    }

    @Override
    public void onVipBeans(VipBeanListModule vipBeanList) {
        showVipBeanList(vipBeanList);
    }
}
