/*
 * Shows the user's party room and its earnings statistics for a chosen day or period. A presenter
 * is set through setPresenter or attachPresenter and observes this fragment's lifecycle. Its
 * results come back through the show* methods, which delegate to the on* handlers that fill the
 * views. onViewReady loads today's statistics, and onAccountChanged loads the party info. The date
 * chooser sets selectIndex, editableDate and startDate/endDate, and openDetail later reads them to
 * build ActivityClaimRecord intents. Tapping the party tile either opens the existing room after
 * audio and storage permissions are granted, or checks profile completeness before asking the
 * presenter for a party check that leads to room creation.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.EditableDate;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProfileCompletionHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityClaimRecord;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomCreate;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.LiveDataChooseDialog;
import com.daltador.alive.ui.dialogs.LiveDateChooseDialog;

import app.contract.LiveSettleView;
import contract.IRoomUserCenterInfoPresenter;
import app.intents.BrowserIntent;

import glidetargets.ImageViewTarget;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import errors.ActivityUtils;

public class UserEarningsRoomFragment extends ViewFragmentBase implements LiveSettleView, View.OnClickListener {

    /**
     * Argument key for the int passed to newInstance; onViewReady reads it back into extra.
     */
    private static final String EXTRA = "Extra";

    private TextView tvUserEarnings;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvType;
    private TextView tvCoinsEarnings;
    private TextView tvCharms;
    private TextView tvWaterCharms;
    private TextView tvNewUser;
    private TextView tvMicDuration;
    private TextView tvAwesomePoint;
    private TextView tvEarnings;
    private TextView tvDateline;
    private TextView tvAwesomePointTitle;
    private View viewDetail1;
    private View viewDetail4;
    private View viewDetail5;
    private View viewParty;
    private TextView tvRoomData;
    private TextView tvActiveValue;

    private int extra;
    private IRoomUserCenterInfoPresenter presenter;
    /**
     * Latest settlement result. A tap on viewDetail3 does nothing until onLastSettle has set it.
     */
    private LiveSettleLastModule module;
    /**
     * startDate and endDate hold the range most recently set by onSettleDate or the range dialog.
     * createClaimRecordIntentByRange reads them, and they stay null until a range is first set.
     */
    private String startDate;
    private String endDate;
    /**
     * Null until onRoomInfo receives a room. It decides whether tapping the party tile enters the
     * room or goes through the creation path.
     */
    private RoomInfo info;
    /**
     * Selected single day, with a 0-based month because it is filled from Calendar.MONTH and from
     * DatePicker. It seeds the picker and feeds the by-date claim record intent.
     */
    private EditableDate editableDate;

    /**
     * Position of the chosen entry in live_data_array: 0 means today, 1 and 2 are settlement
     * periods, 3 is a picked day and 4 is a custom range. openDetail switches on it.
     */
    private int selectIndex = 0;
    /**
     * Last index chosen in the range dialog, passed back so the next new dialog starts on it.
     */
    private int selectDateIndex = 0;


    /**
     * Must be called before onViewReady and onAccountChanged run, since both call the presenter
     * directly.
     */
    public void attachPresenter(IRoomUserCenterInfoPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onRoomInfo(RoomInfoModule module) {
        // With a room, the fragment shows its cover and title. Without one, it sets the "create"
        // texts but then hides the party tile, nickname and type views.
        if (module.getInfo() != null) {
            info = module.getInfo();
            ivAvatar.setVisibility(View.VISIBLE);
            tvType.setText(ContextHelper.getString(R.string.my_party));
            // Glide.with(this) ties the load to this fragment's lifecycle. The placeholder shows
            // both while loading and on error.
            Glide.with(this)
                    .asBitmap().load(module.getInfo().getCover())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new ImageViewTarget(ivAvatar));

            tvNickname.setText(module.getInfo().getTitle());

        } else {
            ivAvatar.setVisibility(View.GONE);
            tvNickname.setText(ContextHelper.getString(R.string.have_not_created_party));
            tvType.setText(ContextHelper.getString(R.string.create_now));


            viewParty.setVisibility(View.GONE);
            tvNickname.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSettleConfirmed(EmptyModule module) {
        // A failed party check starts nothing and shows nothing.
        if (HttpStatusHelp.isSuccess(module)) {

            startActivityFromFunction(ActivityRoomCreate::createIntent);

        }
    }


    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        // Each account change reloads the party info for the new session.
        presenter.loadMyParty();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_earnings_room;
    }

    @Override
    protected void onViewReady() {


        if (getArguments() != null) {
            extra = getArguments().getInt(EXTRA);
        }



        // Sets the initial state to today: editableDate, the month-day label, and a statistics
        // request with today's time formatted as ISO UTC. Any exception here closes the host
        // activity.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            editableDate = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            tvDateline.setText(TimeFormatter.formatMonthDay(calendar.getTime(), Locale.getDefault()));


            presenter.loadSettleStatisDay(TimeFormatter.formatIsoUtc(calendar.getTime()));

            Date d = new Date();
            // The zone offset in ms is divided down to whole hours. For example, 28800000 gives 8,
            // shown as "UTC+8", and a half-hour offset loses its fraction. The replace then
            // removes every colon in the whole formatted string, not only in the offset.
            tvRoomData.setText(String.format(ContextHelper.getString(R.string.room_stats_format), "UTC+" + TimeZone.getDefault().getOffset(d.getTime()) / 1000 / 3600).replace(":", ""));
        } catch (Exception e) {
            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }
        }


    }

    @Override
    protected void initControls(View view) {

        // Without a context, no views are bound or listened to.
        if (getContext() == null) return;

        // The top view gets a top margin equal to the status bar height so it sits below the bar.
        // The params object is changed in place.
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) view.findViewById(R.id.viewTop).getLayoutParams());
        lp.topMargin = SystemBarHelper.getStatusBarHeight(getContext());
        tvCharms = view.findViewById(R.id.tvCharms);
        tvCoinsEarnings = view.findViewById(R.id.tvCoinsEarnings);
        tvDateline = view.findViewById(R.id.tvDateline);
        tvNewUser = view.findViewById(R.id.tvNewUser);
        tvMicDuration = view.findViewById(R.id.tvMicDuration);
        tvAwesomePoint = view.findViewById(R.id.tvAwesomePoint);
        tvRoomData = view.findViewById(R.id.tvRoomData);
        tvWaterCharms = view.findViewById(R.id.tvCharmsWater);
        viewDetail4 = view.findViewById(R.id.viewDetail4);
        viewDetail1 = view.findViewById(R.id.viewDetail1);
        tvAwesomePointTitle = view.findViewById(R.id.tvAwesomePointLabel);
        tvEarnings = view.findViewById(R.id.tvEarnings);


        tvNickname = view.findViewById(R.id.tvNickname);
        ivAvatar = view.findViewById(R.id.ivAvatar);

        tvUserEarnings = view.findViewById(R.id.tvUserEarnings);
        viewParty = view.findViewById(R.id.viewParty);
        tvType = view.findViewById(R.id.tvType);
        tvActiveValue = view.findViewById(R.id.tvActiveValue);


        viewDetail5 = view.findViewById(R.id.viewDetail5);
        // Kept in a field because onLastSettle toggles its visibility.
        viewDetail5.setOnClickListener(this);

        // All the clickable views below route to onClick, which dispatches by view id.
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        view.findViewById(R.id.viewParty).setOnClickListener(this);
        view.findViewById(R.id.viewDateline).setOnClickListener(this);
        view.findViewById(R.id.viewDetail1).setOnClickListener(this);
        view.findViewById(R.id.viewDetail2).setOnClickListener(this);
        view.findViewById(R.id.viewDetail3).setOnClickListener(this);
        view.findViewById(R.id.viewDetail4).setOnClickListener(this);
        view.findViewById(R.id.tvRoomData).setOnClickListener(this);
        view.findViewById(R.id.tvUserEarnings).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewDateline) {

            // An existing dialog is found by tag and reused. The listener is set on every tap,
            // replacing the previous one.
            LiveDataChooseDialog liveDataChooseDialog = (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
            if (liveDataChooseDialog == null) {
                liveDataChooseDialog = LiveDataChooseDialog.newInstance(selectIndex);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), liveDataChooseDialog, "live_data_choose_dialog");
            }

            liveDataChooseDialog.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
                @Override
                public void onSelected(String select) {

                    // The chosen label is matched against the array text to recover its index. If
                    // nothing matches, selectIndex stays 0 and the fragment behaves as if today
                    // was chosen.
                    String[] array = ContextHelper.getStringArray(R.array.live_data_array);

                    selectIndex = 0;

                    for (int i = 0; i < array.length; i++) {

                        if (array[i].equals(select)) {
                            selectIndex = i;
                            break;
                        }

                    }

                    switch (selectIndex) {

                        case 0:

                            // Resets editableDate to today, so a later by-date detail and the next
                            // picker both start from today.
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                editableDate = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                                tvDateline.setText(select);

                                presenter.loadSettleStatisDay(TimeFormatter.formatIsoUtc(calendar.getTime()));
                            } catch (Exception e) {
                                if (getHostActivity() != null) {
                                    ActivityUtils.finish(getHostActivity());
                                }
                            }

                            break;

                        case 1:

                            tvDateline.setText(select);

                            // Choices 1 and 2 ask the server for settlement periods.
                            // onSettleDate then loads list entry 0 or 1 respectively. The
                            // label changes before the data arrives.
                            presenter.loadSettleDate(1);
                            break;

                        case 2:

                            tvDateline.setText(select);

                            presenter.loadSettleDate(2);
                            break;

                        case 3:

                            // The picker opens on editableDate. On confirm, it writes the new day,
                            // month and year back, relabels the line, and loads that day's
                            // statistics.
                            DatePickerDialog datePickerDialog =
                                    new DatePickerDialog(Dialogs.wrapDialogContext(getContext()), R.style.DialogPicker, (view, year, month, dayOfMonth) -> {
                                        editableDate.setDay(dayOfMonth);
                                        editableDate.setMonth(month);
                                        editableDate.setYear(year);


                                        Date d = editableDate.toCalendar().getTime();

                                        tvDateline.setText(TimeFormatter.formatMonthDay(d, Locale.getDefault()));

                                        presenter.loadSettleStatisDay(TimeFormatter.formatIsoUtc(d));


                                    }, editableDate.getYear(), editableDate.getMonth(), editableDate.getDay());

                            // The picker allows dates from two calendar months before today up to
                            // today. For example, if today is the 15th, the earliest date is the
                            // 15th two months back.
                            Calendar maxDateCalendar = Calendar.getInstance();
                            maxDateCalendar.setTime(new Date());
                            datePickerDialog.getDatePicker().setMaxDate(maxDateCalendar.getTimeInMillis());

                            maxDateCalendar.add(Calendar.MONTH, -2);
                            datePickerDialog.getDatePicker().setMinDate(maxDateCalendar.getTimeInMillis());

                            datePickerDialog.show();

                            break;

                        case 4:

                            // The range dialog is reused by tag, like the period dialog above.
                            LiveDateChooseDialog liveDateChooseDialog = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                            if (liveDateChooseDialog == null) {
                                liveDateChooseDialog = LiveDateChooseDialog.newInstance(selectDateIndex);
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), liveDateChooseDialog, "live_date_choose_dialog");
                            }

                            liveDateChooseDialog.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(String dateFrom, String dateTo, String dateTime, int index) {
                                    tvDateline.setText(dateTime);
                                    // The trimmed range is stored before loading, so detail
                                    // screens opened later use the same from and to values as the
                                    // statistics request.
                                    startDate = StringUtils.subTimeString(dateFrom);
                                    endDate = StringUtils.subTimeString(dateTo);


                                    presenter.loadSettleStatisRange(StringUtils.subTimeString(dateFrom), StringUtils.subTimeString(dateTo));
                                    selectDateIndex = index;
                                }
                            });


                            break;
                    }
                }
            });
        } else if (v.getId() == R.id.viewDetail1) {

            openDetail(1);
        } else if (v.getId() == R.id.viewDetail2) {
            openDetail(2);
        } else if (v.getId() == R.id.viewDetail3) {

            // Outside rooms open detail type 3, and others type 4.
            if (module != null) {
                if (module.isIs_outside()) {
                    openDetail(3);
                } else {
                    openDetail(4);
                }
            }

        } else if (v.getId() == R.id.viewDetail4) {
            openDetail(5);
        } else if (v.getId() == R.id.viewDetail5) {
            openDetail(6);
        } else if (v.getId() == R.id.tvRoomData) {

            // Both share views open a URL from ShareSettingHelper in a browser intent with the
            // events title.
            String roomData = ShareSettingHelper.getInstance().getRoomData();

            shareData(roomData, ContextHelper.getString(R.string.events));

        } else if (v.getId() == R.id.tvUserEarnings) {

            String roomIncome = ShareSettingHelper.getInstance().getRoomIncome();

            shareData(roomIncome, ContextHelper.getString(R.string.events));

        } else if (v.getId() == R.id.ivBack) {

            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }

        } else if (v.getId() == R.id.viewParty) {

            // RECORD_AUDIO is requested first and STORAGE only after it is granted. The room opens
            // only if both are granted; a denial at either step does nothing.
            if (info != null) {

                ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, (permission, isGranted, permanentlyDisabled) -> {
                    if (permission == EPermission.RECORD_AUDIO && isGranted) {
                        ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, (storagePermission, storageGranted, storagePermanentlyDisabled) -> {
                            if (storagePermission == EPermission.STORAGE && storageGranted) {
                                startActivity(ActivityRoom.createRoomIntent(getContext(), info.getId(), info.getRoomid()));
                            }
                        });
                    }
                });

            } else {

                // A result of 0 means the basic profile is complete. The fragment then requests
                // permissions, and loadPartyCheck returns through showPartyCheck to
                // onSettleConfirmed, which opens room creation. A non-zero value opens
                // ActivityChooseEdit with that value instead.
                int missingBasicInfo = ProfileCompletionHelper.getMissingBasicInfo(getAccount());

                if (missingBasicInfo == 0) {

                    ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, (permission, isGranted, permanentlyDisabled) -> {
                        if (permission == EPermission.RECORD_AUDIO && isGranted) {
                            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, (storagePermission, storageGranted, storagePermanentlyDisabled) -> {
                                if (storagePermission == EPermission.STORAGE && storageGranted) {
                                    presenter.loadPartyCheck();
                                }
                            });
                        }
                    });


                } else {

                    startActivityFromFunction(activity -> ActivityChooseEdit.newIntent(activity, missingBasicInfo));

                }

            }

        }
    }

    @Override
    public void onSettleDate(int type, LiveSettleDateModule module) {

        // If the list is shorter than the entry needed, no range request is made, and startDate
        // and endDate keep their earlier values.
        if (type == 1) {
            if (module.getList() != null && module.getList().size() >= 1) {

                startDate = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
                endDate = StringUtils.subTimeString(module.getList().get(0).getDateline_to());

                presenter.loadSettleStatisRange(StringUtils.subTimeString(module.getList().get(0).getDateline_from()),
                        StringUtils.subTimeString(module.getList().get(0).getDateline_to()));


            }
        } else if (type == 2) {

            if (module.getList() != null && module.getList().size() >= 2) {

                startDate = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
                endDate = StringUtils.subTimeString(module.getList().get(1).getDateline_to());


                presenter.loadSettleStatisRange(StringUtils.subTimeString(module.getList().get(1).getDateline_from()),
                        StringUtils.subTimeString(module.getList().get(1).getDateline_to()));
            }

        }


    }

    @Override
    public void onLastSettle(LiveSettleLastModule module) {

        // Kept for the viewDetail3 tap, which branches on isIs_outside.
        this.module = module;

        tvUserEarnings.setVisibility(View.VISIBLE);
        tvUserEarnings.setText(ContextHelper.getString(R.string.total_charm));
        // isIs_outside switches several fields together: earning_2 instead of earning_1,
        // fukubukuro_water instead of fukubukuro, the received-points title, and showing
        // viewDetail4 instead of viewDetail1.
        tvEarnings.setText(String.valueOf(module.isIs_outside() ? module.getInfo().getEarning_2() : module.getInfo().getEarning_1()));

        viewDetail1.setVisibility(module.isIs_outside() ? View.GONE : View.VISIBLE);
        viewDetail4.setVisibility(module.isIs_outside() ? View.VISIBLE : View.GONE);

        tvWaterCharms.setText(String.valueOf(module.getInfo().getCredits_water()));
        tvCharms.setText(String.valueOf(module.getInfo().getCredits()));

        tvCoinsEarnings.setText(String.valueOf(module.getInfo().getWater()));

        tvAwesomePointTitle.setText(ContextHelper.getString(module.isIs_outside() ? R.string.awesome_points_received_colon : R.string.awesome_point_colon));
        tvAwesomePoint.setText(String.valueOf(module.isIs_outside() ? module.getInfo().getFukubukuro_water() : module.getInfo().getFukubukuro()));

        tvNewUser.setText(String.valueOf(module.getInfo().getMember()));

        // The seconds are converted to whole minutes by integer division before formatting. For
        // example, 125 gives 2.
        tvMicDuration.setText(StringUtils.formatLiveTime((int) module.getInfo().getMic_second() / 60));

        // A null active value leaves whatever text was shown before.
        if (module.getInfo().getActive_water() != null) {
            tvActiveValue.setText(String.valueOf(module.getInfo().getActive_water()));
        }


        // viewDetail5 is shown only for outside rooms that report an active value; otherwise it is
        // hidden.
        viewDetail5.setVisibility((!module.isIs_outside() || module.getInfo().getActive_water() == null) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void setPresenter(Object presenter) {
        // The object passed in must be an IRoomUserCenterInfoPresenter, or the cast throws.
        attachPresenter((IRoomUserCenterInfoPresenter) presenter);
    }

    private void shareData(String url, String title) {
        // Opens the URL in a browser intent with the given title, in the current user's language.
        BrowserIntent.launch(url, null, title, getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }


    /**
     * The type is stored under EXTRA for onViewReady to read.
     */
    public static UserEarningsRoomFragment newInstance(int type) {

        Bundle args = new Bundle();
        UserEarningsRoomFragment fragment = new UserEarningsRoomFragment();
        args.putInt(EXTRA, type);
        fragment.setArguments(args);
        return fragment;
    }


    // Single-day selections (0 and 3) open by date, the others by the selected range.
    public void openDetail(int type) {
        // Any selectIndex outside 0–4 starts nothing.
        switch (selectIndex) {
            case 0:
                startActivityFromFunction(activity -> createClaimRecordIntentByDate(type, activity));
                break;
            case 1:
            case 2:
                startActivityFromFunction(activity -> createClaimRecordIntentByRange(type, activity));
                break;
            case 3:
                startActivityFromFunction(activity -> createClaimRecordIntentByDate(type, activity));
                break;
            case 4:
                startActivityFromFunction(activity -> createClaimRecordIntentByRange(type, activity));
                break;
        }
    }


    private Intent createClaimRecordIntentByDate(int type, Activity activitya) {

        // Sends the day in editableDate to the claim record screen as an ISO UTC string.
        Date d = editableDate.toCalendar().getTime();
        return ActivityClaimRecord.createIntent(activitya, type, 4, TimeFormatter.formatIsoUtc(d));

    }

    private Intent createClaimRecordIntentByRange(int type, Activity activitya) {
        // If the settlement request for choice 1 or 2 has not returned yet, startDate and endDate
        // are still null or hold the previous range.
        return ActivityClaimRecord.createIntentWithRange(activitya, type, 4, startDate, endDate);
    }

    @Override
    public void showPartyCheck(EmptyModule module) {
        // The show* methods below are the presenter's callbacks, and each one delegates to the
        // matching on* handler above.
        onSettleConfirmed(module);
    }

    @Override
    public void showMyParty(RoomInfoModule module) {
        onRoomInfo(module);
    }

    @Override
    public void showSettleStatis(LiveSettleLastModule module) {
        onLastSettle(module);
    }

    @Override
    public void showSettleDate(int type, LiveSettleDateModule module) {
        onSettleDate(type, module);
    }
}
