/*
 * Shows an earnings breakdown for a chosen day or period, a review status, and a path into
 * starting a live broadcast. onViewReady creates the ViewModel, requests today's figures and
 * attaches observers, and the observers write results into the views bound by initControls.
 * Tapping the date header opens a chooser, and each choice loads income for one day, for a custom
 * range, or for a settlement period whose dates come back from the server. Tapping the task row
 * checks the profile, then runs a chain of permission requests ending in checkFamily, whose result
 * leads to checkLive and then to the push or rating screen. The selection fields keep the header
 * state between dialog openings.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.EditableDate;
import com.daltador.alive.help_classes.ProfileCompletionHelper;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.LiveRankPresenter;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityRating;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.ContributionDialogFragment;
import com.daltador.alive.ui.dialogs.LiveDataChooseDialog;
import com.daltador.alive.ui.dialogs.LiveDateChooseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IncomeFragment extends ViewFragmentBase implements View.OnClickListener {
    private LinearLayout datelineLayout;
    private ControlTextView datelineText;
    private List entries = new ArrayList();
    private LinearLayout underReviewLayout;
    private LinearLayout approvedLayout;
    private LinearLayout newLastWeekTaskLayout;
    private LinearLayout phLayout;
    private LinearLayout giftCharmLayout;
    private ControlTextView luckyCreditsText;
    private ControlTextView megaLuckyCreditsText;
    private ControlTextView deluxeCreditsText;
    private ControlTextView luxuryCreditsText;
    private LinearLayout otherCharmLayout;
    private ControlTextView guardCreditsText;
    private LinearLayout clubCharmLayout;
    private ControlTextView agentGiftCreditsText;
    private ControlTextView agentGuardCreditsText;
    private ControlTextView taskCreditsText;
    private ControlTextView agentRankCreditsText;
    private LinearLayout anchorCharmLayout;
    private ControlTextView extraTaskCreditsText;
    private ControlTextView supportTaskCreditsText;
    private LinearLayout jieSuanWaterLayout;
    private ControlTextView jieSuanWaterCreditsText;
    private LinearLayout activityRewardLayout;
    private ControlTextView inviteCreditsText;
    private ControlTextView activeCreditsText;
    private LinearLayout bdCharmLayout;
    private ControlTextView bdCommissionCreditsText;
    private ControlTextView bdStorardCreditsText;
    private LinearLayout systemCharmLayout;
    private ControlTextView systemCreditsText;
    private List history = new ArrayList();
    /**
     * Index into live_data_array chosen in the header dialog. Case 0 reloads today, 1 and 2
     * request settlement periods, 3 opens a day picker, 4 opens the range dialog, and a value with
     * no match falls back to 0.
     */
    private int selectedTypeIndex = 0;
    /**
     * Passed to LiveDateChooseDialog.newInstance so the range dialog reopens on the previous
     * choice. It is updated only in onDateSelected.
     */
    private int selectedRangeIndex = 0;
    /**
     * Day preset in the picker. Its month is zero-based, as Calendar.MONTH gives it and
     * DatePickerDialog reports it.
     */
    private EditableDate selectedDate;
    /**
     * Last range sent to loadUserIncomeByRange, after subTimeString. It is written both by a
     * settlement result and by the custom range dialog.
     */
    private String dateFrom;
    private String dateTo;
    private AnchorEarningsViewModel earningsViewModel;

    /**
     * Created on the first tap of phLayout and reused afterwards, together with the presenter
     * built for it.
     */
    private ContributionDialogFragment contributionDialog;
    private LiveRankPresenter liveRankPresenter;

    public IncomeFragment() {
    }

    /**
     * Arguments are an empty Bundle, so a recreated instance needs no saved arguments.
     */
    public static IncomeFragment newInstance() {
        IncomeFragment fragment = new IncomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_income;
    }

    @Override
    protected void onViewReady() {
        // Scoped to this fragment rather than to its view, so LiveData values outlive a view
        // rebuild and can be delivered again to new observers.
        earningsViewModel = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        // If anything here throws, the initial loads are skipped silently but the observers below
        // are still attached.
        try {
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(new Date());
            // The month is stored zero-based, e.g. March is 2, matching what the picker in onClick
            // expects.
            selectedDate = new EditableDate(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DAY_OF_MONTH));
            String[] dataTypeArray = ContextHelper.getStringArray(R.array.live_data_array);
            selectedTypeIndex = 0;
            // The header starts on the first entry of live_data_array, the same entry that case 0
            // of the chooser reloads.
            datelineText.setText(dataTypeArray[0]);
            // The same instant is sent in two formats, an ISO UTC timestamp and a day string, as
            // each call takes.
            earningsViewModel.loadEarningStatis(TimeFormatter.formatIsoUtc(nowCal.getTime()));
            earningsViewModel.loadUserIncome(TimeFormatter.formatDay(nowCal.getTime()));
        } catch (Exception ignored) {
        }

        // Attaching after the loads are started still catches their results, because LiveData
        // hands a new observer its latest value once the view is started.
        observeViewModel();
    }

    private void observeViewModel() {
        // The view is the lifecycle owner, so callbacks run only while it is started and are
        // removed with it. Results already delivered before this view existed are not acted on again.
        final LiveSettleDateModule shownSettle = earningsViewModel.settleDate.getValue();
        // Comparison is by reference, so a freshly posted object counts as new even if it equals
        // the snapshot. A posted null passes the filter and is ignored by the handlers.
        final UserSelfModule shownSelf = earningsViewModel.familyStatus.getValue();
        final LiveCheckModule shownCheck = earningsViewModel.liveCheck.getValue();
        // These two have no snapshot filter. showLiveVerify clears earnings itself, and showIncome
        // only redraws views, so repeating it does no harm.
        earningsViewModel.userIncome.observe(getViewLifecycleOwner(), this::showIncome);
        earningsViewModel.earnings.observe(getViewLifecycleOwner(), this::showLiveVerify);
        earningsViewModel.settleDate.observe(getViewLifecycleOwner(), m -> { if (m != shownSettle) applySettleDate(m); });
        earningsViewModel.familyStatus.observe(getViewLifecycleOwner(), m -> { if (m != shownSelf) handleUserSelf(m); });
        earningsViewModel.liveCheck.observe(getViewLifecycleOwner(), m -> { if (m != shownCheck) handleLiveCheck(m); });
    }

    /**
     * Each section is shown only when the response carries it and is hidden otherwise, so a
     * section from a previously loaded period disappears. Every amount goes through formatNumber
     * with the same second argument, 2.
     */
    private void showIncome(UserIncomeModule module) {
        if (module != null) {
            if (module.getRet() == 0) {
                // On ret 0 the info bean is expected to be present; each section getter is then
                // checked for null on its own.
                if (module.getInfoBean().getGiftCharm() != null) {
                    giftCharmLayout.setVisibility(View.VISIBLE);
                    luckyCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getLuckyCredits(), 2));
                    megaLuckyCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getMegaLuckyCredits(), 2));
                    deluxeCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getDeluxeCredits(), 2));
                    luxuryCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getLuxuryCredits(), 2));
                } else
                    giftCharmLayout.setVisibility(View.GONE);
                if (module.getInfoBean().getOtherCharm() != null) {
                    otherCharmLayout.setVisibility(View.VISIBLE);
                    guardCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getOtherCharm().getGuardCredits(), 2));
                } else
                    otherCharmLayout.setVisibility(View.GONE);
                if (module.getInfoBean().getClubAnchorCharm() != null) {
                    anchorCharmLayout.setVisibility(View.VISIBLE);
                    // The support task figure shown here is the per-day value.
                    supportTaskCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubAnchorCharm().getSupportTaskCreditsDay(), 2));
                    extraTaskCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubAnchorCharm().getExtraTaskCredits(), 2));
                } else
                    anchorCharmLayout.setVisibility(View.GONE);
                if (module.getInfoBean().getClubCharm() != null) {
                    clubCharmLayout.setVisibility(View.VISIBLE);
                    agentGiftCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentGiftCredits(), 2));
                    agentGuardCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentGuardCredits(), 2));
                    taskCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getTaskCredits(), 2));
                    agentRankCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentRankCredits(), 2));
                } else
                    clubCharmLayout.setVisibility(View.GONE);


                if(module.getInfoBean().getGameCharm() != null){
                    jieSuanWaterLayout.setVisibility(View.VISIBLE);
                    jieSuanWaterCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGameCharm().getJieSuanWaterCredits(), 2));
                }else {
                    jieSuanWaterLayout.setVisibility(View.GONE);
                }

                if(module.getInfoBean().getActiveCharm() != null){
                    activityRewardLayout.setVisibility(View.VISIBLE);
                    inviteCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getActiveCharm().getInviteCredits(), 2));
                    activeCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getActiveCharm().getActiveCredits(), 2));
                }else {
                    activityRewardLayout.setVisibility(View.GONE);
                }

                if(module.getInfoBean().getBdCharm()  != null){
                    bdCharmLayout.setVisibility(View.VISIBLE);
                    bdStorardCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getBdCharm().getBdCreditsStorard(), 2));
                    bdCommissionCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getBdCharm().getBdCreditsCommission(), 2));
                }else {
                    bdCharmLayout.setVisibility(View.GONE);
                }

                if(module.getInfoBean().getSystemCharm() != null){
                    systemCharmLayout.setVisibility(View.VISIBLE);
                    systemCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getSystemCharm().getSystemCredits(), 2));
                }else {
                    systemCharmLayout.setVisibility(View.GONE);
                }

            } else
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
        }
    }

    /**
     * A true liveVerify shows the under-review block; false shows the approved block. Exactly one
     * of the two is visible after a non-null result.
     */
    private void showLiveVerify(AnchorEarningsModule module) {
        if (module != null) {
            if (module.getRet() == 0) {
                if (module.getLiveVerify()) {
                    underReviewLayout.setVisibility(View.VISIBLE);
                    approvedLayout.setVisibility(View.GONE);
                } else {
                    underReviewLayout.setVisibility(View.GONE);
                    approvedLayout.setVisibility(View.VISIBLE);
                }
            } else
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            // Clearing the value stops a rebuilt view from showing the same toast or status again.
            // The null that is later delivered is dropped by the check above, and postValue
            // delivers asynchronously.
            earningsViewModel.earnings.postValue(null);
        }
    }

    /**
     * The response's own type field chooses the entry. Type 1 takes list[0] and needs one entry,
     * type 2 takes list[1] and needs two, e.g. a two-entry list with type 2 loads the range of the
     * second period. Any other type, a short list or a failure loads nothing, while the header
     * text has already been changed by the chooser.
     */
    private void applySettleDate(LiveSettleDateModule module) {
        if (module != null && module.getRet() == 0) {
            if (module.getType() == 1) {
                if (module.getList() != null && module.getList().size() >= 1) {
                    dateFrom = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
                    dateTo = StringUtils.subTimeString(module.getList().get(0).getDateline_to());

                    earningsViewModel.loadUserIncomeByRange(dateFrom, dateTo);
                }
            } else if (module.getType() == 2) {
                if (module.getList() != null && module.getList().size() >= 2) {
                    dateFrom = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
                    dateTo = StringUtils.subTimeString(module.getList().get(1).getDateline_to());

                    earningsViewModel.loadUserIncomeByRange(dateFrom, dateTo);
                }
            }
        }
    }

    /**
     * An apply value of 3 continues to checkLive. Any other value opens ActivityAddClub with that
     * apply value and the family name and ids so the user can deal with the club state.
     */
    private void handleUserSelf(UserSelfModule module) {
        if (module != null) {
            if (module.getApply() == 3) {
                earningsViewModel.checkLive();
            } else {
                final UserSelfModule moduleRef = module;
                startActivityFromFunction(activity -> ActivityAddClub.createIntent(activity, moduleRef.getApply(), moduleRef.getFamily_name(),
                        moduleRef.getFamily_id(), moduleRef.getFamily_apply_id()));
            }
        }
    }

    /**
     * The request is ignored unless it succeeded and carries a check block. A first-time
     * broadcaster with anchorVerifyFlag 1, and anyone who is not first-time, goes to the push
     * screen. A first-time broadcaster with any other flag goes to the rating screen.
     */
    private void handleLiveCheck(LiveCheckModule module) {
        if (module != null && HttpStatusHelp.isSuccess(module)) {
            if (module.getCheck() == null)
                return;

            if (module.getCheck().isIs_first()) {
                if (module.getCheck().getAnchorVerifyFlag() == 1) {
                    // Settings are stored in the shared helper before the push screen is opened.
                    ShareSettingHelper.getInstance().setSetting(module.getSetting());
                    startActivity(ActivityLivePush.createIntent(getContext(), module.getCheck().isIs_first(),
                            module.getCheck().isIs_china(),
                            module.getCheck().isIs_certification(),
                            module.getCheck().isIs_face(),
                            module.getSelf().getCertification() == null ? 0 : module.getSelf().getCertification().getStatus(),
                            module.getSelf().getSetting().getLive_quality(),
                            module.getCheck().getLang_count(),
                            module.getCheck().getLiveTitle(),
                            module.getCheck().getLiveCover(),
                            module.getCheck().getCoverState(), false));
                } else {
                    // The rating screen receives the family id and the raw verify flag.
                    final LiveCheckModule moduleRef = module;
                    startActivityFromFunction(activity -> ActivityRating.createRatingIntent(activity, moduleRef.getSelf().getFamily_id(),
                            moduleRef.getCheck().getAnchorVerifyFlag()));
                }
            } else {
                ShareSettingHelper.getInstance().setSetting(module.getSetting());
                startActivity(ActivityLivePush.createIntent(getContext(), module.getCheck().isIs_first(),
                        module.getCheck().isIs_china(),
                        module.getCheck().isIs_certification(),
                        module.getCheck().isIs_face(),
                        module.getSelf().getCertification() == null ? 0 : module.getSelf().getCertification().getStatus(),
                        module.getSelf().getSetting().getLive_quality(),
                        module.getCheck().getLang_count(),
                        module.getCheck().getLiveTitle(),
                        module.getCheck().getLiveCover(),
                        module.getCheck().getCoverState(), false));
            }
        }
    }

    /**
     * Each permission handler advances only when its own permission is granted, so a denial at any
     * step ends the chain without feedback. The order is camera, audio, storage, then Bluetooth on
     * Android 12 and later.
     */
    private void handleStoragePermission(EPermission permission, boolean granted, boolean needShowRationale) {
        if (permission == EPermission.STORAGE && granted) {
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older devices
            // go straight to checkFamily.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.BLUETOOTH_CONNECT, this::handleBluetoothPermission);
            } else {
                earningsViewModel.checkFamily();
            }
        }
    }

    private void handleRecordAudioPermission(EPermission permission, boolean granted, boolean needShowRationale) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, this::handleStoragePermission);
        }
    }

    private void handleCameraPermission(EPermission permission, boolean granted, boolean needShowRationale) {
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, this::handleRecordAudioPermission);
        }
    }

    private void handleBluetoothPermission(EPermission permission, boolean granted, boolean needShowRationale) {
        if (permission == EPermission.BLUETOOTH_CONNECT && granted) {
            earningsViewModel.checkFamily();
        }
    }

    /**
     * Must run before onViewReady, which writes to datelineText. Every income section starts
     * hidden until showIncome reveals it.
     */
    @Override
    protected void initControls(View view) {
        datelineText = view.findViewById(R.id.tvDateline);
        datelineLayout = view.findViewById(R.id.viewDateline);
        underReviewLayout = view.findViewById(R.id.llUnderReview);
        approvedLayout = view.findViewById(R.id.llApproved);
        newLastWeekTaskLayout = view.findViewById(R.id.llNewLastWeekTask);
        phLayout = view.findViewById(R.id.llPh);
        giftCharmLayout = view.findViewById(R.id.llGiftCharm);
        luckyCreditsText = view.findViewById(R.id.tvUckyCredits);
        megaLuckyCreditsText = view.findViewById(R.id.tvMegaLuckyCredits);
        deluxeCreditsText = view.findViewById(R.id.tvDeluxeCredits);
        luxuryCreditsText = view.findViewById(R.id.tvLuxuryCredits);
        giftCharmLayout.setVisibility(View.GONE);
        otherCharmLayout = view.findViewById(R.id.llOtherCharm);
        guardCreditsText = view.findViewById(R.id.tvGuardCredits);
        otherCharmLayout.setVisibility(View.GONE);
        clubCharmLayout = view.findViewById(R.id.llClubCharm);
        agentGiftCreditsText = view.findViewById(R.id.tvAgentGiftCredits);
        agentGuardCreditsText = view.findViewById(R.id.tvAgentGuardCredits);
        taskCreditsText = view.findViewById(R.id.tvTaskCredits);
        agentRankCreditsText = view.findViewById(R.id.tvAgentRankCredits);
        clubCharmLayout.setVisibility(View.GONE);
        anchorCharmLayout = view.findViewById(R.id.llAnchorCharm);
        supportTaskCreditsText = view.findViewById(R.id.tvSupportTaskCreditsDay);
        extraTaskCreditsText = view.findViewById(R.id.tvExtraTaskCredits);
        anchorCharmLayout.setVisibility(View.GONE);

        jieSuanWaterLayout = view.findViewById(R.id.llJieSuanWaterCredits);
        jieSuanWaterCreditsText = view.findViewById(R.id.tvJieSuanWaterCredits);
        jieSuanWaterLayout.setVisibility(View.GONE);

        activityRewardLayout = view.findViewById(R.id.llActivityReward);
        inviteCreditsText = view.findViewById(R.id.tvInviteCredits);
        activeCreditsText = view.findViewById(R.id.tvActiveCredits);
        activityRewardLayout.setVisibility(View.GONE);

        bdCharmLayout = view.findViewById(R.id.llbdCharm);
        bdCharmLayout.setVisibility(View.GONE);
        bdCommissionCreditsText = view.findViewById(R.id.tvBdCreditsCommission);
        bdStorardCreditsText = view.findViewById(R.id.tvBdCreditsStorard);

        systemCharmLayout = view.findViewById(R.id.llSystemCharm);
        systemCharmLayout.setVisibility(View.GONE);
        systemCreditsText = view.findViewById(R.id.tvSystemCredits);

        // Only these three views are wired; onClick tells them apart by id.
        datelineLayout.setOnClickListener(this);
        newLastWeekTaskLayout.setOnClickListener(this);
        phLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Looking the dialog up by tag first means repeated taps reuse a shown dialog instead of
        // stacking another. The listener is set on either instance, found or new.
        if (v.getId() == R.id.viewDateline) {
            LiveDataChooseDialog dialog = (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
            if (dialog == null) {
                dialog = LiveDataChooseDialog.newInstance(selectedTypeIndex);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_data_choose_dialog");
            }
            dialog.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
                @Override
                public void onSelected(String value) {
                    // The chosen string is mapped back to its index. For example, a value equal to
                    // the fourth array entry gives index 3 and opens the day picker.
                    final String[] dataTypeArray = ContextHelper.getStringArray(R.array.live_data_array);
                    selectedTypeIndex = 0;
                    for (int i = 0; i < dataTypeArray.length; ++i) {
                        if (dataTypeArray[i].equals(value)) {
                            selectedTypeIndex = i;
                            break;
                        }
                    }
                    switch (selectedTypeIndex) {
                        case 1:
                            datelineText.setText(value);
                            // Only the header changes here. Income for the period is loaded later
                            // by applySettleDate, once the settlement list arrives.
                            earningsViewModel.loadSettleDate(1);
                            break;
                        case 2:
                            datelineText.setText(value);
                            earningsViewModel.loadSettleDate(2);
                            break;
                        case 4:
                            // The same find-or-add by tag as the outer dialog, with its own tag.
                            LiveDateChooseDialog rangeDialog = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                            if (rangeDialog == null) {
                                rangeDialog = LiveDateChooseDialog.newInstance(selectedRangeIndex);
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rangeDialog, "live_date_choose_dialog");
                            }

                            rangeDialog.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(String fromDate, String toDate, String title, int selectedIndex) {
                                    datelineText.setText(title);
                                    // Both ends are trimmed with subTimeString before the request,
                                    // as in applySettleDate.
                                    dateFrom = StringUtils.subTimeString(fromDate);
                                    dateTo = StringUtils.subTimeString(toDate);

                                    earningsViewModel.loadUserIncomeByRange(dateFrom, dateTo);
                                    selectedRangeIndex = selectedIndex;
                                }
                            });

                            break;
                        case 3: {
                            //选择天
                            DatePickerDialog datePickerDialog = new DatePickerDialog(Dialogs.wrapDialogContext(getContext()), R.style.DialogPicker, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    // The picker month is zero-based and goes into selectedDate
                                    // unchanged, so the next opening presets the same day.
                                    selectedDate.setDay(day);
                                    selectedDate.setMonth(month);
                                    selectedDate.setYear(year);
                                    Date date = selectedDate.toCalendar().getTime();
                                    datelineText.setText(TimeFormatter.formatMonthDay(date, Locale.getDefault()));
                                    earningsViewModel.loadUserIncome(TimeFormatter.formatDay(date));
                                }
                            }, selectedDate.getYear(), selectedDate.getMonth(), selectedDate.getDay());

                            /*
                                设置可选日期：1、最大为当前日期
                                             2、最小为两个月前日期
                             */
                            Calendar nowCal = Calendar.getInstance();
                            nowCal.setTime(new Date());

                            // The maximum is set before the calendar is moved back, because the
                            // same Calendar is then reused for the minimum.
                            datePickerDialog.getDatePicker().setMaxDate(nowCal.getTimeInMillis());
                            // Calendar clamps the day when it moves back, e.g. 30 April becomes 28
                            // or 29 February. The time of day is kept, so the minimum falls at the
                            // current clock time.
                            nowCal.add(Calendar.MONTH, -2);
                            datePickerDialog.getDatePicker().setMinDate(nowCal.getTimeInMillis());

                            datePickerDialog.show();
                        }
                        break;
                        case 0:
                            try {
                                Calendar todayCal = Calendar.getInstance();
                                todayCal.setTime(new Date());
                                // Resetting the picker's preset day to today means that after
                                // returning to today the next day picker opens on today.
                                selectedDate = new EditableDate(todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH));
                                datelineText.setText(value);
                                earningsViewModel.loadUserIncome(TimeFormatter.formatDay(todayCal.getTime()));
                            } catch (Exception ignored) {
                            }
                            break;
                    }
                }
            });

        } else if (v.getId() == R.id.llNewLastWeekTask) {
            // A result of 0 means nothing is missing for going live. Any other value is handed to
            // ActivityChooseEdit so the user can fill in the missing part.
            int missingInfo = ProfileCompletionHelper.getMissingProfileInfoForLive(getAccount());
            if (missingInfo == 0) {
                // The camera request starts the permission chain that ends in checkFamily.
                ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.CAMERA, this::handleCameraPermission);
            } else {
                final int missingRef = missingInfo;
                startActivityFromFunction(activity -> ActivityChooseEdit.newIntent(activity, missingRef));
            }
        } else if (v.getId() == R.id.llPh) {
            // The first tap builds the dialog and its presenter. Later taps reuse both and reset
            // the presenter's live module to null.
            if (contributionDialog == null) {
                contributionDialog = ContributionDialogFragment.newInstance(1, 1);
                liveRankPresenter = new LiveRankPresenter(contributionDialog, null);
            } else {
                liveRankPresenter.setLiveModule(null);
            }
            // The dialog is added to the host activity's fragment manager, not this fragment's
            // child manager, so the context must be an AppCompatActivity.
            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), contributionDialog, "dialog_contribution");
        }
    }
}
