/*
 * Bottom-sheet dialog that either sells guardian tiers for a live host or, when
 * HPChatContextHelper already holds a guardian with a guard, shows that guard's perks, expiry and
 * a renew button. onResume picks the mode on every resume. In buy mode it asks the presenter for
 * the top-up list, and showGuardianList fills the horizontal tier row and the perk list from it.
 * Tapping a tier rebuilds the perk list and its highlighted count. The purchase button runs the
 * gold and confirmation checks before calling the presenter, and onGuardianChanged spreads a
 * refreshed profile over EventBus, updates the shared guardian state and closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import com.daltador.alive.help_classes.TimeFormatter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianPower;
import com.daltador.alive.adapters.AdapterTopUpGuardian;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvp.presenter.TopUpGuardianSuccessPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import app.contract.TopUpGuardianSuccessPresenterContract;
import app.contract.UserProfileView;
import events.ChatRoomUserList;
import events.GuardianInfoHolder;
import events.PlaceholderBeta;
import events.SelfListHolder;
import events.TextCarrier;
import events.TimestampFlagHolder;

import java.util.ArrayList;

public class GuardianSuccessDialog extends BaseDialogFragment implements UserProfileView, View.OnClickListener {
    /**
     * Host uid taken from the arguments; it goes to the presenter constructor and to
     * TopUpGuardianDialog when renewing.
     */
    private int liveUid;
    /**
     * Host name, shortened to fit inside the buy-mode title.
     */
    private String userName;
    private RecyclerView payList, powerList;
    private ImageView guardianAvatar, selfAvatar;
    private TextView toText, datelineText, powerTitle, purchaseButton;
    private GuardianIcoView guardianIcon;
    private AdapterTopUpGuardian topUpAdapter;
    private AdapterGuardianPower powerAdapter;
    private View payTitleView;
    /**
     * Set only through setPresenter or bindPresenter. The buy branch of onResume and the confirm
     * dialog's onSure both call it, so it must be bound before the dialog resumes.
     */
    private TopUpGuardianSuccessPresenterContract presenter;


    /**
     * Stores the host uid, avatar URL and name under the keys "LiveUid", "LiveAvatar" and "Name",
     * which initControls reads back.
     */
    public static GuardianSuccessDialog newInstance(int liveUid, String liveAvatar, String userName) {
        Bundle args = new Bundle();
        GuardianSuccessDialog fragment = new GuardianSuccessDialog();
        args.putInt("LiveUid", liveUid);
        args.putString("LiveAvatar", liveAvatar);
        args.putString("Name", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guardian_success;
    }

    @Override
    protected void initData() {
        // Both adapters start empty: the tier list is filled by showGuardianList, and the perk
        // list by tier selection or by onResume.
        topUpAdapter = new AdapterTopUpGuardian(new ArrayList<>());
        topUpAdapter.setBackgroundMode(2);
        powerAdapter = new AdapterGuardianPower(new ArrayList<>());
        // Needs payList and powerList to have been found by initControls already.
        topUpAdapter.bindToRecyclerView(payList);
        powerAdapter.bindToRecyclerView(powerList);
        topUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tier that is already selected does nothing, so the perk list is
                // rebuilt only on a real change.
                if (topUpAdapter.getSelectedPosition() != position) {
                    topUpAdapter.setSelectedPosition(position);
                    // Highlight the perk count inside the title.
                    String string = String.format(ContextHelper.getString(R.string.unlock_perks_format), topUpAdapter.getSelectedItem().getPrivilege_list().size());
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                    // The colour span covers the first occurrence of the count's digits in the
                    // formatted text. With 12 perks, indexOf finds "12" at some position p, and
                    // the range runs from p to p+2.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_purple10)), string.indexOf(String.valueOf(topUpAdapter.getSelectedItem().getPrivilege_list().size())), string.indexOf(String.valueOf(topUpAdapter.getSelectedItem().getPrivilege_list().size())) + String.valueOf(topUpAdapter.getSelectedItem().getPrivilege_list().size()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    powerTitle.setText(spannableStringBuilder);
                    // Colours are set before setNewData, which refreshes the list, so the
                    // refreshed cells pick up the new tier's palette.
                    powerAdapter.setColors(topUpAdapter.getSelectedItem().getPrivilege_color());
                    powerAdapter.setNewData(topUpAdapter.getSelectedItem().getPrivilege_list());
                }
            }
        });
        // Preselects position 0 before any data exists, so showGuardianList can read a selected
        // item as soon as the list arrives.
        topUpAdapter.setSelectedPosition(0);
    }

    @Override
    public void onGuardianChanged(UserSelfModule userSelfModule) {
        // Sends the refreshed self profile out as four events: guard info, self with pack list,
        // one carrying the gold value, and the chat-room user.
        org.greenrobot.eventbus.EventBus.getDefault().post(new GuardianInfoHolder(userSelfModule.getSelf().getUser_guard()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new SelfListHolder(userSelfModule.getSelf(), userSelfModule.getSelf().getUser_pack_list()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new TimestampFlagHolder(userSelfModule.getSelf().getGold()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRoomUserList(userSelfModule.getSelf()));
        // Updates the shared guardian state that onResume and onClick read to decide between buy
        // and renew.
        HPChatContextHelper.getInstance().setGuardianInfo(userSelfModule.getSelf().getUser_guard());
        HPChatContextHelper.getInstance().setChatBgInfo(userSelfModule.getSelf().getUser_chat_bg());
        // The toast appears only when both the renewal info and its guard are present. Its text is
        // filled with the guard's name and the renewal level.
        if (userSelfModule.getSelf().getUser_guard().getUser_guard_renew() != null && userSelfModule.getSelf().getUser_guard().getUser_guard_renew().getGuard() != null)
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.guardian_update_tip), userSelfModule.getSelf().getUser_guard().getUser_guard_renew().getGuard().getName(), userSelfModule.getSelf().getUser_guard().getUser_guard_renew().getLevel()), Toast.LENGTH_LONG);
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // when this runs after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void showGuardianList(GuardianTopUpListModule guardianTopUpListModule) {
        // Replaces the tier data. The block below runs only if the adapter then reports a selected
        // item, which after initData means the first tier.
        topUpAdapter.setNewData(guardianTopUpListModule.getList());
        if (topUpAdapter.getSelectedItem() != null) {
            powerAdapter.setColors(topUpAdapter.getSelectedItem().getPrivilege_color());
            powerAdapter.setNewData(topUpAdapter.getSelectedItem().getPrivilege_list());
            String string = String.format(ContextHelper.getString(R.string.unlock_perks_format), topUpAdapter.getSelectedItem().getPrivilege_list().size());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_purple10)), string.indexOf(String.valueOf(topUpAdapter.getSelectedItem().getPrivilege_list().size())), string.indexOf(String.valueOf(topUpAdapter.getSelectedItem().getPrivilege_list().size())) + String.valueOf(topUpAdapter.getSelectedItem().getPrivilege_list().size()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            powerTitle.setText(spannableStringBuilder);
            // In buy mode the purchase button gets this class's click listener only here, so taps
            // do nothing until a list with a selected tier has loaded.
            purchaseButton.setText(ContextHelper.getString(R.string.activate_guardian));
            purchaseButton.setOnClickListener(this);
        }
    }

    /**
     * Keeps the presenter and registers it as an observer of this fragment's lifecycle.
     */
    public void bindPresenter(TopUpGuardianSuccessPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // Defaults for when no arguments were supplied.
        liveUid = 0;
        String userAvatar = "";
        userName = "";
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
            userAvatar = getArguments().getString("LiveAvatar");
            userName = getArguments().getString("Name");
        }
        // The new presenter is not kept in a local or field here; the presenter field is set only
        // when setPresenter or bindPresenter is called.
        new TopUpGuardianSuccessPresenter(this, liveUid);
        powerTitle = view.findViewById(R.id.tvGuardianPowerTitle);
        guardianAvatar = view.findViewById(R.id.ivGuardianAvatar);
        selfAvatar = view.findViewById(R.id.ivSelfAvatar);
        guardianIcon = view.findViewById(R.id.viewGuardian);
        datelineText = view.findViewById(R.id.tvDateline);
        payList = view.findViewById(R.id.recyclerViewPay);
        payTitleView = view.findViewById(R.id.viewGuardianPayTitle);
        toText = view.findViewById(R.id.tvGuardianTo);
        purchaseButton = view.findViewById(R.id.tvPurchase);
        // Tapping ivAction posts the guard setting from ShareSettingHelper, wrapped in a
        // TextCarrier.
        view.findViewById(R.id.ivAction).setOnClickListener(this);
        payList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        powerList = view.findViewById(R.id.recyclerViewPower);
        // Three-column grid to start with; onResume swaps the layout manager for each mode anyway.
        powerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The host avatar loads only when a URL was passed; otherwise guardianAvatar is left as
        // is.
        if (!TextUtils.isEmpty(userAvatar))
            com.bumptech.glide.Glide.with(this).load(userAvatar).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(guardianAvatar);
        // The user's own avatar always comes from the current session profile.
        com.bumptech.glide.Glide.with(this).load(CurrentSession.getCurrentSessionHolder().getProfile().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(selfAvatar);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAction) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextCarrier(ShareSettingHelper.getInstance().getGuard()));
        } else if (id == R.id.tvPurchase) {
            // While isAdsEnabled is true, the tap only shows a toast and neither buys nor renews.
            if (HPChatContextHelper.getInstance().isAdsEnabled()) {
                ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
            } else {
                // Already a guardian: open the renewal dialog instead of buying here.
                if (HPChatContextHelper.getInstance().getGuardianInfo() != null && HPChatContextHelper.getInstance().getGuardianInfo().getGuard() != null) {
                    // Without a host activity nothing happens. Otherwise this dialog closes, and a
                    // dialog already under the tag is reused rather than a second one being added.
                    if (getHostActivity() != null) {
                        dismiss();
                        TopUpGuardianDialog topUpGuardianDialog = (TopUpGuardianDialog) FragmentAddUtils.findFragmentByTag(getHostActivity().getSupportFragmentManager(), "top_up_guardian_dialog");
                        if (topUpGuardianDialog == null) {
                            topUpGuardianDialog = TopUpGuardianDialog.newInstance(liveUid);
                            FragmentAddUtils.addFragmentDialog(getHostActivity().getSupportFragmentManager(), topUpGuardianDialog, "top_up_guardian_dialog");
                        }
                    }
                } else {
                    // With no tier selected, for example before the list has loaded, the tap does
                    // nothing.
                    if (topUpAdapter.getSelectedItem() == null) {
                        return;
                    }
                    // The gold check runs only when the live channel is known; a null channel goes
                    // straight to confirmation. Example: with channel gold 100 and tier gold 300,
                    // this dialog closes and the not-enough toast shows.
                    if (HPChatContextHelper.getInstance().getLiveChannel() != null && HPChatContextHelper.getInstance().getLiveChannel().getGold() < topUpAdapter.getSelectedItem().getGold()) {
                        dismiss();
                        ContextHelper.showToastFromResource(R.string.guardian_gold_not_enough, Toast.LENGTH_SHORT);
                        // Special channels open the recharge screen directly; every other channel
                        // posts a PlaceholderBeta event instead.
                        if (ChannelUtil.isSpecialChannel())
                            startActivity(ActivityRecharge.createRechargeIntent(getContext()));
                        else
                            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderBeta());
                        return;
                    }
                    Bundle arguments = new Bundle();
                    // The message is filled with the tier's name and its getIndate value.
                    arguments.putString("Message", String.format(ContextHelper.getString(R.string.sure_activate_guardian_format), topUpAdapter.getSelectedItem().getName(), topUpAdapter.getSelectedItem().getIndate()));
                    arguments.putString("Sure", ContextHelper.getString(R.string.yes));
                    MessageDialog confirmDialog = MessageDialog.newInstance(arguments);
                    confirmDialog.setListener(new MessageDialog.ButtonClickListener() {
                        @Override
                        public void onSure() {
                            confirmDialog.dismiss();
                            // The tier id is read when the user confirms, from whatever is
                            // selected at that moment.
                            presenter.addGuardian(topUpAdapter.getSelectedItem().getId());
                        }

                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    // Added to the child fragment manager, so it is torn down together with this
                    // dialog.
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), confirmDialog, "dialog_container");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Renew mode whenever the shared guardian info has a guard; buy mode otherwise.
        if (HPChatContextHelper.getInstance().getGuardianInfo() != null && HPChatContextHelper.getInstance().getGuardianInfo().getGuard() != null) {
            toText.setText(ContextHelper.getString(R.string.guardian_success));
            payTitleView.setVisibility(View.GONE);
            payList.setVisibility(View.GONE);
            datelineText.setVisibility(View.VISIBLE);
            guardianIcon.setVisibility(View.VISIBLE);
            guardianIcon.setGuardian(HPChatContextHelper.getInstance().getGuardianInfo());
            // The expiry line is built from TimeFormatter.addMinuteFormat applied to the guard's
            // expire value.
            datelineText.setText(String.format(ContextHelper.getString(R.string.valid_till_format), TimeFormatter.addMinuteFormat(HPChatContextHelper.getInstance().getGuardianInfo().getExpire())));
            powerAdapter.setColors(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_color());
            powerAdapter.setNewData(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list());
            // The title is rebuilt only when the perk list is non-null; otherwise the earlier
            // title text stays.
            if (HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list() != null) {
                String string = String.format(ContextHelper.getString(R.string.guardian_unlocked_perks_format), HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_purple10)), string.indexOf(String.valueOf(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size())), string.indexOf(String.valueOf(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size())) + String.valueOf(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                powerTitle.setText(spannableStringBuilder);
            }
            purchaseButton.setText(ContextHelper.getString(R.string.renew));
            purchaseButton.setOnClickListener(this);
            // Two rows of three perk cells.
            powerList.getLayoutParams().height = (int) (((My.Device.getScreenWidth() - My.Device.dpToPixels(80)) / 3f + My.Device.dpToPixels(50)) * 2);
            powerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            // Requests the tier list again on every buy-mode resume; showGuardianList is what
            // fills the adapters from such a list.
            presenter.loadTopUpList();
            // TextEllipsizeHelper shortens the name inside the title to fit dpToPixels(120).
            toText.setText(TextEllipsizeHelper.ellipsizeText(toText, String.format(ContextHelper.getString(R.string.guardian_to_format), userName), userName, (int) My.Device.dpToPixels(120)));
            payList.setVisibility(View.VISIBLE);
            datelineText.setVisibility(View.GONE);
            payTitleView.setVisibility(View.VISIBLE);
            guardianIcon.setVisibility(View.GONE);
            // A single horizontally scrolling row of perk cells.
            powerList.getLayoutParams().height = (int) (((My.Device.getScreenWidth() - My.Device.dpToPixels(80)) / 3f + My.Device.dpToPixels(50)) * 1);
            powerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted only when the dialog and its window exist; otherwise the defaults
        // stay.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Docks the sheet at the bottom with the sheet animation, a transparent background,
            // full width and wrap-content height.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a
        // TopUpGuardianSuccessPresenterContract.
        bindPresenter((TopUpGuardianSuccessPresenterContract) presenter);
    }
}
