/*
 * Shows an agent's or user's income screen: a profile header, credit totals split into optional
 * sections, and a date filter that decides which period is loaded. The caller builds the launch
 * intent with newIntent, and onLoadContent reads those extras, wires the views and click handling,
 * then starts observing three LiveData streams of AgentViewModel. Each onStart resets the stored
 * date to today and asks the view model to refresh, unless the user last left through a button
 * that set dateChosen. The view model answers through userIncomeLiveData, agentIncomeLiveData and
 * settleDateLiveData, and each answer is written into the views by its own bind method.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.AgentIncomeModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.EditableDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.AgentViewModel;
import com.daltador.alive.ui.dialogs.LiveDataChooseDialog;
import com.daltador.alive.ui.dialogs.LiveDateChooseDialog;
import com.daltador.alive.utils.ClubRouter;

import errors.ActivityUtils;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ActivityAgencyIncome extends HPLifecycleActivityBase implements View.OnClickListener{

    private ImageView avatarImage;
    private ImageView backImage;
    private ControlTextView nicknameText;
    private ControlTextView creditsText;
    /**
     * Day the platform date picker opens on; set to today by onStart and by the "today" filter,
     * and updated in place when a day is picked.
     */
    private EditableDate dateHolder;
    /**
     * When true, the next onStart keeps the current date label and filter rather than resetting to
     * today; set by buttons that open another screen, cleared when the date filter is opened.
     */
    private Boolean dateChosen = false;
    private ControlTextView datelineText;
    private LinearLayout datelineLayout;
    private ControlTextView exchangeText;
    private AgentViewModel agentViewModel;
    private ControlTextView luckyCreditsText;
    private ControlTextView megaLuckyCreditsText;
    private ControlTextView deluxeCreditsText;
    private ControlTextView luxuryCreditsText;
    private ControlTextView guardCreditsText;

    private ControlTextView agentGiftCreditsText;
    private ControlTextView agentGuardCreditsText;
    private ControlTextView taskCreditsText;
    private ControlTextView agentRankCreditsText;

    private ControlTextView supportTaskCreditsText;
    private ControlTextView extraTaskCreditsText;

    private ControlTextView jieSuanWaterCreditsText;

    private ControlTextView inviteCreditsText;
    private ControlTextView activeCreditsText;

    private ControlTextView bdCreditsStorardText;
    private ControlTextView bdCreditsCommissionText;

    private ControlTextView systemCreditsText;
    /**
     * Index of the chosen entry in R.array.live_data_array (0 today, 1 and 2 view-model date
     * types, 3 single day, 4 range); also preselects the entry when the chooser dialog is created.
     */
    private int dateType = 0;
    /**
     * Position last picked in the range dialog, passed back to it so a newly created dialog opens
     * on the same entry.
     */
    private int dateIndex = 0;
    private int userRole;
    private boolean isAgent;
    private boolean showWithdraw = false;
    private ControlTextView withdrawText;
    private LinearLayout giftCharmLayout;
    private LinearLayout otherCharmLayout;
    private LinearLayout clubCharmLayout;
    private LinearLayout anchorCharmLayout;
    private LinearLayout gameCharmLayout;
    private LinearLayout activeCharmLayout;
    private LinearLayout bdCharmLayout;
    private LinearLayout systemCharmLayout;
    private ConstraintLayout clubLayout;
    private ControlTextView agencyText;
    /**
     * Club id and user id copied from the latest agent income response; the club entry uses both,
     * and the visibility rule in bindAgentIncome compares them.
     */
    private int familyId;
    private ControlTextView clubNameText;
    private ControlTextView clubIdText;
    private TextView expenseDetailsText;
    private int uid;

    /**
     * Bounds of the last range sent to loadRange, whether it came from the range dialog or from a
     * settle-date response.
     */
    private String startDate;
    private String endDate;

    /**
     * The extra keys here must match the getIntExtra and getBooleanExtra calls in onLoadContent;
     * without them the screen falls back to role 0 and both flags false.
     */
    public static Intent newIntent(Context context, int userRole, boolean isAgent, boolean isShowWithdraw){
        Intent intent = new Intent(context, ActivityAgencyIncome.class);
        intent.putExtra("UserRole", userRole);
        intent.putExtra("IsAgent", isAgent);
        intent.putExtra("IsShowWithdraw", isShowWithdraw);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_agency_income);

        //沉浸式状态栏
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // The top view's params are fetched now and given a top margin of the status bar height
        // below, before the first layout, so the view clears the transparent status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.viewTop).getLayoutParams();

        userRole = getIntent().getIntExtra("UserRole", 0);
        isAgent = getIntent().getBooleanExtra("IsAgent", false);
        showWithdraw = getIntent().getBooleanExtra("IsShowWithdraw", false);

        layoutParams.topMargin =   SystemBarHelper.getStatusBarHeight(this);

        agentViewModel = new ViewModelProvider(this).get(AgentViewModel.class);
        backImage = findViewById(R.id.ivBack);
        avatarImage = findViewById(R.id.ivAvatar);
        agencyText = findViewById(R.id.tvAgency);
        nicknameText = findViewById(R.id.tvNickname);
        clubNameText = findViewById(R.id.club_name);
        clubIdText = findViewById(R.id.club_id);
        creditsText = findViewById(R.id.tvCredits);
        datelineText = findViewById(R.id.tvDateline);
        datelineLayout = findViewById(R.id.viewDateline);
        exchangeText = findViewById(R.id.tvExchange);
        withdrawText = findViewById(R.id.tvWd);
        clubLayout = findViewById(R.id.viewClub);

        giftCharmLayout = findViewById(R.id.llGiftCharm);
        luckyCreditsText = findViewById(R.id.tvUckyCredits);
        megaLuckyCreditsText = findViewById(R.id.tvMegaLuckyCredits);
        deluxeCreditsText = findViewById(R.id.tvDeluxeCredits);
        luxuryCreditsText = findViewById(R.id.tvLuxuryCredits);
        // Every income section starts hidden; bindUserIncome shows a section only when the
        // response carries its part.
        giftCharmLayout.setVisibility(View.GONE);

        otherCharmLayout = findViewById(R.id.llOtherCharm);
        guardCreditsText = findViewById(R.id.tvGuardCredits);
        otherCharmLayout.setVisibility(View.GONE);

        clubCharmLayout = findViewById(R.id.llClubCharm);
        agentGiftCreditsText = findViewById(R.id.tvAgentGiftCredits);
        agentGuardCreditsText = findViewById(R.id.tvAgentGuardCredits);
        taskCreditsText = findViewById(R.id.tvTaskCredits);
        agentRankCreditsText = findViewById(R.id.tvAgentRankCredits);
        clubCharmLayout.setVisibility(View.GONE);

        anchorCharmLayout = findViewById(R.id.llAnchorCharm);
        supportTaskCreditsText = findViewById(R.id.tvSupportTaskCreditsDay);
        extraTaskCreditsText = findViewById(R.id.tvExtraTaskCredits);
        anchorCharmLayout.setVisibility(View.GONE);

        gameCharmLayout = findViewById(R.id.llJieSuanWaterCredits);
        jieSuanWaterCreditsText = findViewById(R.id.tvJieSuanWaterCredits);
        gameCharmLayout.setVisibility(View.GONE);

        activeCharmLayout = findViewById(R.id.llActivityReward);
        inviteCreditsText = findViewById(R.id.tvInviteCredits);
        activeCreditsText = findViewById(R.id.tvActiveCredits);
        activeCharmLayout.setVisibility(View.GONE);

        bdCharmLayout = findViewById(R.id.llbdCharm);
        bdCharmLayout.setVisibility(View.GONE);
        bdCreditsCommissionText = findViewById(R.id.tvBdCreditsCommission);
        bdCreditsStorardText = findViewById(R.id.tvBdCreditsStorard);

        systemCharmLayout = findViewById(R.id.llSystemCharm);
        systemCharmLayout.setVisibility(View.GONE);
        systemCreditsText = findViewById(R.id.tvSystemCredits);

        expenseDetailsText = findViewById(R.id.tvExpenseDetails);

        // The withdraw button and role label are shown when either flag is set, so an agent always
        // sees them even if the withdraw flag is false.
        if (showWithdraw || isAgent){
            withdrawText.setVisibility(View.VISIBLE);
            String withdraw = ContextHelper.getString(R.string.new_wd);
            withdrawText.setText(StringHelper.formatText(withdraw));
            agencyText.setVisibility(View.VISIBLE);
        }else{
            withdrawText.setVisibility(View.GONE);
            agencyText.setVisibility(View.GONE);
        }

        // The expense details link only appears when a page URL is configured; an empty or null
        // value hides it.
        if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl9_1())){
            expenseDetailsText.setVisibility(View.GONE);
        }else{
            expenseDetailsText.setVisibility(View.VISIBLE);
        }

        exchangeText.setOnClickListener(this);
        datelineLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        withdrawText.setOnClickListener(this);
        clubLayout.setOnClickListener(this);
        // The club entry stays hidden until bindAgentIncome decides to show it; no later code
        // hides it again.
        clubLayout.setVisibility(View.GONE);
        expenseDetailsText.setOnClickListener(this);

        // Observers are attached last, after every view they write to has been looked up.
        bindViewModels();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        }else if (v.getId() == R.id.tvExpenseDetails){
            //开销明细
            String urlText = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl9_1());
            // The details page is built from the configured URL passed through buildRechargeUrl,
            // and opened in the in-app browser.
            this.<Intent>startActivityWithTransition(x -> buildDetailsIntent(urlText, x));
        }else if (v.getId() == R.id.tvWd){
            // Setting dateChosen before leaving means that on return onStart keeps the filter the
            // user had instead of snapping back to today.
            dateChosen = true;
            String urlText = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl3());
            String title = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl3_1());
            String name = ContextHelper.getString(R.string.new_wd);

            this.<Intent>startActivityWithTransition(x -> buildWithdrawIntent(urlText, name, title, x));
        }else if (v.getId() == R.id.tvExchange){
            dateChosen = true;
            startActivityWithTransition(ActivityEarnings::createIntent);
        }else if (v.getId() == R.id.viewDateline){
            dateChosen = false;
            // The dialog is looked up by tag first, so a repeated tap or a recreated activity
            // reuses the dialog already showing rather than adding a second one.
            LiveDataChooseDialog dialog = (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_data_choose_dialog");
            if (dialog == null) {
                dialog = LiveDataChooseDialog.newInstance(dateType);
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "live_data_choose_dialog");
            }
            // The listener is attached to a new dialog and to a reused one alike, so the callback
            // always writes into this activity's fields.
            dialog.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
                @Override
                public void onSelected(String region) {
                    // The selected label is mapped back to its index in the same string array; a
                    // label not found leaves dateType at 0 and is handled as today.
                    String[] stringArray = ContextHelper.getStringArray(R.array.live_data_array);
                    dateType = 0;
                    for (int i = 0; i < stringArray.length; i++) {
                        if (stringArray[i].equals(region)) {
                            dateType = i;
                            break;
                        }
                    }
                    //按所选日期类型加载收益
                    switch (dateType){
                        case 0:
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());

                                // Calendar.MONTH is zero-based, which matches the month
                                // DatePickerDialog expects, so dateHolder can feed the picker
                                // directly; resetting it here also makes a later single-day pick
                                // open on today.
                                dateHolder = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                                datelineText.setText(region);
                                agentViewModel.setDate(TimeFormatter.formatDay(calendar.getTime()));

                            } catch (Exception ex) {
                                ActivityUtils.handleError(ActivityAgencyIncome.this);
                            }
                            break;
                        case 1:
                            datelineText.setText(region);
                            // Types 1 and 2 hand the period choice to the view model instead of a
                            // concrete date; a settle-date response for such a type is handled in
                            // applySettleDate.
                            agentViewModel.setDateType(1);
                            break;
                        case 2:
                            datelineText.setText(region);
                            agentViewModel.setDateType(2);
                            break;
                        case 3:
                            DatePickerDialog alertDialog = new DatePickerDialog(Dialogs.wrapDialogContext(ActivityAgencyIncome.this),
                                    R.style.DialogPicker,
                                    new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker view, int year, int month, int day) {
                                            // The picker's year, month and day are stored in
                                            // dateHolder, so reopening the picker starts on the
                                            // last chosen day.
                                            dateHolder.setDay(day);
                                            dateHolder.setMonth(month);
                                            dateHolder.setYear(year);

                                            // The label uses the month-and-day format, while the
                                            // view model receives the day format used by the other
                                            // single-day loads.
                                            Date timeZone = dateHolder.toCalendar().getTime();

                                            datelineText.setText(
                                                    TimeFormatter.formatMonthDay(timeZone, Locale.getDefault()));
                                            agentViewModel.setDate(TimeFormatter.formatDay(timeZone));
                                        }
                                    }, dateHolder.getYear(), dateHolder.getMonth(), dateHolder.getDay());
                            // The picker is bounded from today back to the same day two months
                            // earlier, so only recent single days can be chosen.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            alertDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                            calendar.add(Calendar.MONTH, -2);
                            alertDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                            alertDialog.show();
                            break;
                        case 4:
                            // Reused by tag like the type chooser, and opened on dateIndex so the
                            // last chosen range is preselected.
                            LiveDateChooseDialog resultDateDialog = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_date_choose_dialog");
                            if (resultDateDialog == null) {
                                resultDateDialog = LiveDateChooseDialog.newInstance(dateIndex);
                                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), resultDateDialog, "live_date_choose_dialog");
                            }
                            resultDateDialog.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(String startTime, String endTime, String displayTime, int pos) {
                                    datelineText.setText(displayTime);
                                    // Both bounds go through subTimeString before loadRange, the
                                    // same treatment applySettleDate gives server ranges, so both
                                    // paths pass the view model values of the same shape.
                                    startDate = StringUtils.subTimeString(startTime);
                                    endDate = StringUtils.subTimeString(endTime);
                                    agentViewModel.loadRange(startDate, endDate);
                                    // The position is stored only after the load starts, and it
                                    // becomes the preselection the next time the range dialog is
                                    // created.
                                    dateIndex = pos;
                                }
                            });
                            break;
                    }
                }
            });

        }else if (v.getId() == R.id.viewClub){
            // Marks the date filter as chosen so returning from the club page does not reset it.
            dateChosen = true;
            // Passes the club's uid and familyId from the last agent income response, the session
            // user's id, and the family id held by PowerConfig.
            ClubRouter.openClubPage(this, uid, getAccount().getProfile().getUserId(), familyId, PowerConfig.getInstance().getFamilyId());
        }
    }

    /**
     * Returns the in-app browser intent for the expense details URL, titled with the charm details
     * string; the context used is this activity.
     */
    private Intent buildDetailsIntent(String urlText, Activity activity) {
        return ActivitySimpleBrowser.createIntent(this, urlText, ContextHelper.getString(R.string.charm_details));
    }

    /**
     * The formatted withdraw label becomes the page name and the second configured URL is passed
     * as the rule argument of the browser intent.
     */
    private Intent buildWithdrawIntent(String urlText, String name, String title, Activity activity) {
        return ActivitySimpleBrowser.createIntentWithRule(this, urlText, StringHelper.formatText(name), title);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing is loaded when the view model is still unset, which is the case if onLoadContent
        // has not run yet.
        if (agentViewModel == null) {
            return;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // dateHolder is reset to today on every start, even when dateChosen keeps the label,
            // so the date picker reopens on today after leaving the screen.
            dateHolder = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Only when no filter was kept is the label set to today and today's date sent; after
            // withdraw, exchange or the club page the previous filter and label stay.
            if (!dateChosen) {
                datelineText.setText(
                        TimeFormatter.formatMonthDay(calendar.getTime(), Locale.getDefault()));
                agentViewModel.setDate(TimeFormatter.formatDay(calendar.getTime()));
            }

            // The refresh runs on every start, with the current moment in ISO UTC form, whatever
            // the dateChosen state.
            agentViewModel.refreshWithDate(TimeFormatter.formatIsoUtc(calendar.getTime()));
        } catch (Exception ex) {
            // Any failure while formatting or refreshing goes to the shared activity error handler
            // rather than crashing the start.
            ActivityUtils.handleError(this);
        }
    }

    private void bindViewModels() {
        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started, and each stream goes to its own bind method.
        agentViewModel.userIncomeLiveData.observe(this, module -> bindUserIncome(module));
        agentViewModel.agentIncomeLiveData.observe(this, module -> bindAgentIncome(module));
        agentViewModel.settleDateLiveData.observe(this, module -> applySettleDate(module));
    }

    /**
     * Applies an income response: a null module is ignored, a ret of 0 redraws every section, and
     * any other ret shows the server message as a long toast.
     */
    private void bindUserIncome(UserIncomeModule module){
        if (module != null){
            if (module.getRet() == 0){
                // Each section follows the same rule: a non-null part shows the layout and fills
                // its amounts formatted with argument 2, a null part hides it. For example, a
                // response with only gift and system parts leaves the other six sections hidden.
                if (module.getInfoBean().getGiftCharm() != null) {
                    giftCharmLayout.setVisibility(View.VISIBLE);
                    luckyCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getLuckyCredits(),2));
                    megaLuckyCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getMegaLuckyCredits(),2));
                    deluxeCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getDeluxeCredits(),2));
                    luxuryCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getLuxuryCredits(),2));
                }else{
                    giftCharmLayout.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getOtherCharm() != null) {
                    otherCharmLayout.setVisibility(View.VISIBLE);
                    guardCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getOtherCharm().getGuardCredits(),2));
                }else{
                    otherCharmLayout.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getClubAnchorCharm() != null) {
                    anchorCharmLayout.setVisibility(View.VISIBLE);
                    supportTaskCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubAnchorCharm().getSupportTaskCreditsDay(),2));
                    extraTaskCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubAnchorCharm().getExtraTaskCredits(),2));
                }else{
                    anchorCharmLayout.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getClubCharm() != null) {
                    clubCharmLayout.setVisibility(View.VISIBLE);
                    agentGiftCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentGiftCredits(),2));
                    agentGuardCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentGuardCredits(),2));
                    taskCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getTaskCredits(),2));
                    agentRankCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentRankCredits(),2));
                }else{
                    clubCharmLayout.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getGameCharm() != null) {
                    gameCharmLayout.setVisibility(View.VISIBLE);
                    jieSuanWaterCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getGameCharm().getJieSuanWaterCredits(),2));
                }else{
                    gameCharmLayout.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getActiveCharm() != null) {
                    activeCharmLayout.setVisibility(View.VISIBLE);
                    inviteCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getActiveCharm().getInviteCredits(),2));
                    activeCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getActiveCharm().getActiveCredits(),2));
                }else{
                    activeCharmLayout.setVisibility(View.GONE);
                }

                // The BD section shows two amounts, standard credits and commission, read from the
                // same part.
                if (module.getInfoBean().getBdCharm() != null) {
                    bdCharmLayout.setVisibility(View.VISIBLE);
                    bdCreditsStorardText.setText(StringUtils.formatNumber(module.getInfoBean().getBdCharm().getBdCreditsStorard(),2));
                    bdCreditsCommissionText.setText(StringUtils.formatNumber(module.getInfoBean().getBdCharm().getBdCreditsCommission(),2));
                }else{
                    bdCharmLayout.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getSystemCharm() != null) {
                    systemCharmLayout.setVisibility(View.VISIBLE);
                    systemCreditsText.setText(StringUtils.formatNumber(module.getInfoBean().getSystemCharm().getSystemCredits(),2));
                }else{
                    systemCharmLayout.setVisibility(View.GONE);
                }

            }else{
                // On a non-zero ret the sections keep whatever they showed from the previous
                // response.
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }

        }
    }
    /**
     * Applies the agent profile response: a null module is ignored, a ret of 0 with info fills the
     * header and stores familyId and uid for the club entry, and a non-zero ret shows the server
     * message.
     */
    private void bindAgentIncome(AgentIncomeModule module){
        if (module != null){
            if (module.getRet() == 0){
                if (module.getInfoBean() != null) {

                    // The avatar loads as a bitmap, with the placeholder used while loading and
                    // also on failure.
                    Glide.with(this).asBitmap().load(module.getInfoBean().getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(avatarImage));

                    familyId = module.getInfoBean().getFamily_id();
                    uid = module.getInfoBean().getUid();
                    agencyText.setText(module.getInfoBean().getRolename());
                    nicknameText.setText(module.getInfoBean().getNickname());
                    clubNameText.setText(module.getInfoBean().getFamily_name());
                    // The club id is shown as text built from the numeric family id.
                    clubIdText.setText(""+module.getInfoBean().getFamily_id());
                    // Total credits use a different formatter than the section amounts.
                    creditsText.setText(StringUtils.formatNumberSplitDot(module.getInfoBean().getCredits()));

                    //满足条件时显示俱乐部入口
                    if (module.getFamilyStatus() == 100 && module.getFamilyUId() == uid ||
                            module.getFamilyUId() != uid && familyId != 0){
                        clubLayout.setVisibility(View.VISIBLE);
                    }

                }

            }else{
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }
            // After any non-null response is handled the stream is set to null, so an observer
            // attached later receives null, which the null check above ignores, instead of the old
            // response.
            agentViewModel.agentIncomeLiveData.postValue(null);
        }
    }

    /**
     * Turns a settle-date response into a range load: type 1 uses the first list entry and needs
     * at least one, type 2 uses the second entry and needs at least two. Failed responses, other
     * types and lists too short for their type load nothing.
     */
    private void applySettleDate(LiveSettleDateModule module) {
        if (module != null && module.getRet() == 0) {
            if (module.getType() == 1 && module.getList() != null && module.getList().size() >= 1) {
                // The entry's from and to dates go through subTimeString and are stored before
                // loadRange, so startDate and endDate always hold the last range requested from
                // here or from the range dialog.
                startDate = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
                endDate = StringUtils.subTimeString(module.getList().get(0).getDateline_to());
                agentViewModel.loadRange(startDate, endDate);
            } else if (module.getType() == 2 && module.getList() != null && module.getList().size() >= 2) {
                startDate = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
                endDate = StringUtils.subTimeString(module.getList().get(1).getDateline_to());
                agentViewModel.loadRange(startDate, endDate);
            }
        }
    }
}
