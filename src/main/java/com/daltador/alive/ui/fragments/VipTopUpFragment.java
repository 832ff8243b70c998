/*
 * Shows the VIP purchase screen: a grid of role privileges taken from the shared
 * HPChatContextHelper cache, a horizontal list of active events, a horizontal list of fee plans
 * with one selected, a reward line and an agreement tip with two links. onViewReady asks the
 * ActionCallback presenter for the active list and the fee list. The results arrive through the
 * RoleCallback methods, which forward to showActiveRoleList and showRoleFeeList. If a user-self
 * result reports role id 2, the screen sets the admin flag, opens ActivityTopUpVip and finishes
 * its host. Tapping Activate selects the chosen plan's product and opens the payment type dialog
 * with its fee and prize.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipBar;
import com.daltador.alive.adapters.AdapterVipPower;
import com.daltador.alive.adapters.AdapterVipTopUpList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityRechargeVipHistory;
import com.daltador.alive.ui.activities.ActivityTopUpVip;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.PayTypeDialog;
import com.daltador.alive.ui.dialogs.VipPowerDialog2;

import java.util.ArrayList;

import app.intents.Browser2Intent;
import app.vocab.spans.LinkSpan;

import errors.ActivityUtils;

import app.contract.ActionCallback;
import app.contract.RoleCallback;

public class VipTopUpFragment extends ViewFragmentBase implements View.OnClickListener, RoleCallback {

    private RecyclerView vipActiveRecyclerView;
    private RecyclerView powerRecyclerView;
    private RecyclerView topUpRecyclerView;
    private AdapterVipBar barAdapter;
    private AdapterVipPower powerAdapter;
    private AdapterVipTopUpList topUpAdapter;
    private View tipView;
    private TextView expandCollapseText;
    private ImageView expandCollapseIcon;
    /**
     * False means the privilege grid shows at most the first four privileges, and true means it
     * shows the whole cached list. It starts false.
     */
    private boolean expanded;
    private TextView rewardText;
    private ImageView avatarView;
    private TextView nameView;
    private TextView activateTipText;
    /**
     * Set only through setPresenter or bindPresenter, and used from onViewReady onward, so it must
     * be bound before the view is ready.
     */
    private ActionCallback presenter;

    public static VipTopUpFragment newInstance() {
        Bundle data = new Bundle();
        VipTopUpFragment fragment = new VipTopUpFragment();
        fragment.setArguments(data);
        return fragment;
    }

    private void openWebPage(String url, String title) {
        // Every link on this screen goes through here, opening the URL in the in-app browser with
        // the given title and the account's language.
        Browser2Intent.launch(url, null, title, getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_top_up_no_vip;
    }

    @Override
    protected void initControls(View root) {
        tipView = root.findViewById(R.id.viewBarTip);
        expandCollapseText = root.findViewById(R.id.tvExpandCollapse);
        expandCollapseIcon = root.findViewById(R.id.ivExpandCollapse);
        rewardText = root.findViewById(R.id.tvActivateReward);
        activateTipText = root.findViewById(R.id.tvActivateTip);
        avatarView = root.findViewById(R.id.ivAvatar);
        nameView = root.findViewById(R.id.tvName);

        vipActiveRecyclerView = root.findViewById(R.id.recyclerViewVipActive);
        vipActiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        powerRecyclerView = root.findViewById(R.id.recyclerViewPower);
        powerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        topUpRecyclerView = root.findViewById(R.id.recyclerViewTopUp);
        topUpRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        barAdapter = new AdapterVipBar(new ArrayList<>());
        topUpAdapter = new AdapterVipTopUpList(new ArrayList<>());
        // The grid starts with at most four entries: a cached list of 10 shows items 0 to 3, and a
        // list of 3 shows all three. subList gives a view of the cached list, not a copy.
        if (HPChatContextHelper.getInstance().getRolePrivilegeList() != null && !HPChatContextHelper.getInstance().getRolePrivilegeList().isEmpty()) {
            powerAdapter = new AdapterVipPower(HPChatContextHelper.getInstance().getRolePrivilegeList().subList(0, Math.min(4, HPChatContextHelper.getInstance().getRolePrivilegeList().size())));
            powerAdapter.bindToRecyclerView(powerRecyclerView);
        } else {
            // 此处做特殊处理，如果发现变量为空，则刷新一次预处理的变量，并销毁当前的视图
            HPChatContextHelper.getInstance().refreshPreload();
            // On this path powerAdapter is never created, so onViewReady skips its click listener.
            if (getHostActivity() != null)
                ActivityUtils.finish(getHostActivity());
        }

        topUpAdapter.bindToRecyclerView(topUpRecyclerView);
        barAdapter.bindToRecyclerView(vipActiveRecyclerView);
        root.findViewById(R.id.viewExpandCollapse).setOnClickListener(this);
        root.findViewById(R.id.tvHistory).setOnClickListener(this);
        root.findViewById(R.id.ivBack).setOnClickListener(this);
        root.findViewById(R.id.tvActivate).setOnClickListener(this);
    }

    @Override
    protected void onViewReady() {
        if (powerAdapter != null) {
            powerAdapter.setOnItemClickListener((adapter, view, position) -> showNoblePowerDialog(adapter, view, position));
        }
        // Event items and fee items get their click handlers here, before any data arrives from
        // the presenter.
        barAdapter.setOnItemClickListener((adapter, view, position) -> onBarItemClick(adapter, view, position));
        expandCollapseText.setText(ContextHelper.getString(R.string.show_all));
        expandCollapseIcon.setImageResource(R.drawable.ic_vip_power_expand);
        // The admin flag is reset before anything loads, so only a fresh onRoleModule result
        // with role id 2 can set it back to true.
        HPChatContextHelper.getInstance().setAdminRole(false);
        // Both load calls report back asynchronously through onRoleActive and onRoleFees, which
        // forward to showActiveRoleList and showRoleFeeList.
        presenter.loadActiveRoleList();
        nameView.setText(getAccount().getProfile().getNickname());
        Glide.with(this).load(getAccount().getProfile().getAvatar()).into(avatarView);

        topUpAdapter.setOnItemClickListener((adapter, view, position) -> onTopUpItemSelected(adapter, view, position));
        presenter.loadRoleFeeList();

        String tip = ContextHelper.getString(R.string.vip_top_up_tip);
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        String memberShipAgreement = ContextHelper.getString(R.string.membership_service_agreement);
        // Each link is found by searching the localized tip for the localized link text, and the
        // span covers that range. For example, text of length 10 found at index 5 gets a span over
        // [5, 15). If a translation does not contain the phrase, indexOf returns -1 and the tip
        // stays plain text.
        int pos1 = tip.indexOf(memberShipAgreement);
        if (pos1 != -1) {
            int pos2 = pos1 + memberShipAgreement.length();
            LinkSpan linkSpan1 = new LinkSpan(ContextHelper.getColor(R.color.lrp_red39));
            linkSpan1.setListener((span, widget) -> onMembershipAgreementClick(span, widget));
            builder.setSpan(linkSpan1, pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String autoRenewalTerms = ContextHelper.getString(R.string.automatic_renewal_terms);
        int pos3 = tip.indexOf(autoRenewalTerms);
        if (pos3 != -1) {
            int pos4 = pos3 + autoRenewalTerms.length();
            LinkSpan linkSpan2 = new LinkSpan(ContextHelper.getColor(R.color.lrp_red39));
            // Both links open the same role URL from ShareSettingHelper and differ only in the
            // page title.
            linkSpan2.setListener((span, widget) -> onAutoRenewalTermsClick(span, widget));
            builder.setSpan(linkSpan2, pos3, pos4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        activateTipText.setMovementMethod(SpanLinkMovementMethod.getInstance());
        activateTipText.setText(builder);
    }

    @Override
    public void onRoleModule(BaseModule module) {
        // Anything other than a successful result is ignored, and the cast requires the module to
        // be a UserSelfModule.
        if (HttpStatusHelp.isSuccess(module)) {
            UserSelfModule userSelfModule = (UserSelfModule) module;
            if (userSelfModule.getSelf().getUser_role() != null) {
                // Only role id 2 leads away from this screen. The admin flag is set even when
                // there is no host activity, but the switch to ActivityTopUpVip and the finish
                // happen only when there is one.
                if (userSelfModule.getSelf().getUser_role().getRole_id() == 2) {
                    HPChatContextHelper.getInstance().setAdminRole(true);

                    if (getHostActivity() != null) {
                        startActivityFromFunction(ActivityTopUpVip::createIntent);
                        ActivityUtils.finish(getHostActivity());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvHistory) {
            startActivityFromFunction(ActivityRechargeVipHistory::createVipHistoryIntent);
        } else if (vId == R.id.ivBack) {
            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }
        } else if (vId == R.id.viewExpandCollapse) {
            // Toggling swaps the adapter data between the first-four slice and the full cached
            // list, and updates the label and icon to match the new state.
            if (expanded) {
                expanded = false;
                powerAdapter.setNewData(HPChatContextHelper.getInstance().getRolePrivilegeList().subList(0, Math.min(4, HPChatContextHelper.getInstance().getRolePrivilegeList().size())));
                expandCollapseText.setText(ContextHelper.getString(R.string.show_all));
                expandCollapseIcon.setImageResource(R.drawable.ic_vip_power_expand);
            } else {
                expanded = true;
                powerAdapter.setNewData(HPChatContextHelper.getInstance().getRolePrivilegeList());
                expandCollapseText.setText(ContextHelper.getString(R.string.show_loss));
                expandCollapseIcon.setImageResource(R.drawable.ic_vip_power_collapse);
            }
        } else if (vId == R.id.tvActivate) {
            // getItem returns null when no plan is selected or the position is out of range, and
            // then the tap does nothing. The product is selected on the presenter before the
            // dialog opens.
            RoleFeeListModule.ListBean item = topUpAdapter.getItem(topUpAdapter.getSelectedPosition());
            if (item != null) {
                presenter.selectProduct(item.getProduct_id());
                showPayTypeDialog(item.getFee(), item.getPrize());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void notifyRoleBeanAdded(int count) {

    }

    @Override
    public void showActiveRoleList(RoleActiveListModule module) {
        barAdapter.setNewData(module.getList());
        // The tip is hidden whenever the active list is empty.
        tipView.setVisibility(module.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRoleFeeList(RoleFeeListModule module) {
        // Only the first plan flagged as default is selected. For [a, b(default), c] the selection
        // becomes 1. If no plan is flagged, the previous selection is kept.
        for (int i = 0; i < module.getList().size(); i++) {
            if (module.getList().get(i).isIs_default()) {
                topUpAdapter.setSelectedPosition(i);
                break;
            }
        }

        // The selection is set before the new data, so the rebind already shows it. Scrolling and
        // the reward text then use that same position.
        topUpAdapter.setNewData(module.getList());
        topUpRecyclerView.scrollToPosition(topUpAdapter.getSelectedPosition());
        updateRewardText();
    }

    @Override
    public void showVipBeanList(VipBeanListModule module) {

    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ActionCallback) presenter);
    }

    public void bindPresenter(ActionCallback p) {
        presenter = p;
        getLifecycle().addObserver(presenter);
    }

    private void showNoblePowerDialog(BaseQuickAdapter adapter, View view, int position) {
        final String tag = "dialog_noble_power";
        // A dialog already added under this tag stops a second one from opening on repeated taps.
        VipPowerDialog2 dialog = (VipPowerDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), tag);
        if (dialog != null) {
            return;
        }
        // The privilege dialog needs a selected plan. Without one the tap is ignored and no
        // product is selected.
        RoleFeeListModule.ListBean bean = topUpAdapter.getItem(topUpAdapter.getSelectedPosition());
        if (bean != null) {
            dialog = VipPowerDialog2.newInstance(HPChatContextHelper.getInstance().getRolePrivilegeList(), bean, position);
            presenter.selectProduct(bean.getProduct_id());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, tag);
        }
    }

    private void onBarItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This guard makes the handler act only for taps that come from the events adapter.
        if (adapter == barAdapter) {
            IBarBind bean = barAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            // An event item's parameters are used directly as the URL to open.
            openWebPage(bean.getParameters(), ContextHelper.getString(R.string.events));
        }
    }

    private void onTopUpItemSelected(BaseQuickAdapter adapter, View view, int position) {
        topUpAdapter.setSelectedPosition(position);
        // A full rebind redraws both the previously selected item and the newly selected one.
        topUpAdapter.notifyDataSetChanged();
        updateRewardText();
    }

    private void onMembershipAgreementClick(LinkSpan span, View view) {
        openWebPage(ShareSettingHelper.getInstance().getRole(), ContextHelper.getString(R.string.membership_service_agreement));
    }

    private void onAutoRenewalTermsClick(LinkSpan span, View view) {
        openWebPage(ShareSettingHelper.getInstance().getRole(), ContextHelper.getString(R.string.automatic_renewal_terms));
    }

    private void updateRewardText() {
        RoleFeeListModule.ListBean executeBean = topUpAdapter.getItem(topUpAdapter.getSelectedPosition());
        if (executeBean == null) {
            return;
        }
        // Plans with a positive bean amount show the reward template with both the days phrase and
        // the bean phrase. Other plans show only the days phrase.
        if (executeBean.getDou() > 0) {
            String text = String.format(ContextHelper.getString(R.string.vip_top_up_reward), String.format(ContextHelper.getString(R.string.days), executeBean.getIndate()), String.format(ContextHelper.getString(R.string.hello_bean_format), executeBean.getDou()));
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Each highlight is placed by formatting the phrase again and finding it in the full
            // text. With indate 30, the days phrase is built from 30, its start comes from
            // indexOf, and the color runs to that start plus the phrase length.
            builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red39)), text.indexOf(String.format(ContextHelper.getString(R.string.days), executeBean.getIndate())), text.indexOf(String.format(ContextHelper.getString(R.string.days), executeBean.getIndate())) + String.format(ContextHelper.getString(R.string.days), executeBean.getIndate()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red39)), text.indexOf(String.format(ContextHelper.getString(R.string.hello_bean_format), executeBean.getDou())), text.indexOf(String.format(ContextHelper.getString(R.string.hello_bean_format), executeBean.getDou())) + String.format(ContextHelper.getString(R.string.hello_bean_format), executeBean.getDou()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardText.setText(builder);
        } else {
            String content = String.format(ContextHelper.getString(R.string.vip_top_up), String.format(ContextHelper.getString(R.string.days), executeBean.getIndate()));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red39)), content.indexOf(String.format(ContextHelper.getString(R.string.days), executeBean.getIndate())), content.indexOf(String.format(ContextHelper.getString(R.string.days), executeBean.getIndate())) + String.format(ContextHelper.getString(R.string.days), executeBean.getIndate()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardText.setText(builder);
        }
    }

    private void showPayTypeDialog(float fee, String prize) {
        final String tag = "dialog_pay_type";

        PayTypeDialog fragment = (PayTypeDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), tag);
        // An already-added payment dialog is reused. Otherwise a new one is built from the fee and
        // prize.
        if (fragment == null) {
            fragment = PayTypeDialog.newInstance(fee, prize);
        }

        Bundle data = fragment.getArguments();
        if (data == null)
            data = new Bundle();
        // The arguments are also handed to a separate instance that is never shown
        Fragment newFragment = new PayTypeDialog();
        data.putFloat("Extra", fee);
        data.putString("Prize", prize);
        newFragment.setArguments(data);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, tag);
    }

    @Override
    public void showUserSelf(UserSelfModule userSelfModule) {
        // User-self results take the same path as onRoleModule, so they can trigger the admin
        // redirect.
        onRoleModule(userSelfModule);
    }

    @Override
    public void onRoleChanged(int type) {
        notifyRoleBeanAdded(type);
    }

    @Override
    public void onRoleFees(RoleFeeListModule roleFeeList) {
        // Fee and active-list results go straight to the show methods that fill the adapters.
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
