/*
 * Shows one club streamer's profile header above a tabbed pager of their statistics, and lets the
 * user change the date filter those pages use. The streamer arrives as a JSON string in the
 * arguments, and onViewReady parses it to fill the header views that initControls looked up
 * before. Picking a filter entry either posts a DateChangedEvent on the default EventBus at once
 * (today, a picked day, a custom range) or asks the presenter for settlement periods. The
 * presenter answers through onSettleDateLoaded, which posts the same kind of event. The fields
 * calendarDate, rangeIndex, dateFrom and dateTo keep the last choice between dialog openings.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.EditableDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.LiveDataChooseDialog;
import com.daltador.alive.ui.dialogs.LiveDateChooseDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import app.contract.IntView;
import app.contract.SettleDateView;
import errors.ActivityUtils;
import events.DateChangedEvent;
import app.medal.ClubStreamerPagerAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClubStreamerInfoFragment extends ViewFragmentBase implements SettleDateView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Index into live_data_array of the last chosen filter entry; 0 until the user picks one, and
     * handed to LiveDataChooseDialog.newInstance when that dialog is first created.
     */
    private int filterType = 0;
    /**
     * Day preselected in the day picker; set to today on creation and on filter 0, then
     * overwritten by each picked day.
     */
    private EditableDate calendarDate;
    private TextView datelineSelectView;
    private String dateFrom;
    private String dateTo;
    /**
     * checkIndex last reported by the range dialog, passed back to
     * LiveDateChooseDialog.newInstance when that dialog has to be created again.
     */
    private int rangeIndex;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView datelineView;
    private View chatView;
    private ImageView countryView;
    private GenderView genderView;
    private int userId = 0;
    private TextView idView;
    private int clubId = 0;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private IntView presenter;
    private ClubStreamerPagerAdapter pagerAdapter;

    /**
     * Used by the TabLayoutMediator below to title each tab with the adapter's page title for the
     * same position.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * Module load callbacks are ignored here; settlement dates arrive through onSettleDateLoaded
     * instead.
     */
    @Override
    public void onModuleLoaded(BaseModule module, LoadType type) {
    }

    /**
     * data must be the JSON of a ClubStreamersModule.ListBean and id the streamer's user id;
     * onViewReady reads both back under the same keys "Data" and "UserId".
     */
    public static ClubStreamerInfoFragment newInstance(String data, int id) {
        Bundle args = new Bundle();
        args.putString("Data", data);
        args.putInt("UserId", id);
        ClubStreamerInfoFragment fragment = new ClubStreamerInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_streamer_info;
    }

    @Override
    protected void onViewReady() {
        // Reset first, so that without arguments the pager is still built, with club id 0, user id
        // 0 and an empty nickname.
        userId = 0;
        clubId = 0;
        String memberNickname = "";
        if (getArguments() != null) {
            this.userId = getArguments().getInt("UserId");
            ClubStreamersModule.ListBean list = new Gson().fromJson(
                    getArguments().getString("Data"), ClubStreamersModule.ListBean.class);

            // Avatar is decoded as a bitmap sized to 52dp square, with the placeholder shown while
            // loading and on failure.
            Glide.with(this).asBitmap()
                    .load(list.getUser().getAvatar())
                    .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarView);

            Glide.with(this).load(list.getUser().getFlag_circle())
                    .into(countryView);

            clubId = list.getClubId();
            memberNickname = list.getUser().getNickname();

            nicknameView.setText(list.getUser().getNickname());
            datelineView.setText(String.format(ContextHelper.getString(R.string.time_join),
                    TimeUtils.formatDate(list.getUser().getFamily_dateline())));

            // The uid kept as the chat view's tag is what createChatIntent reads on click.
            chatView.setTag(String.valueOf(list.getUser().getUid()));
            genderView.showGenderOnly(list.getUser().getFamily_gender());
            idView.setText(String.format(ContextHelper.getString(R.string.id_format), list.getUser().getUid()));
            // Hides the chat button when the shown streamer is the logged-in account, comparing
            // both uids as strings.
            chatView.setVisibility(getAccount().getProfile().getUid().equals(String.valueOf(list.getUser().getUid())) ?
                    View.GONE : View.VISIBLE);
        }

        // Any exception while setting up the date or the pager goes to ActivityUtils.handleError,
        // but only while a host activity is attached.
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // Calendar.MONTH is zero-based, so calendarDate holds a zero-based month, the same
            // form DatePickerDialog takes and returns.
            calendarDate = new EditableDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            String[] dataArray = ContextHelper.getStringArray(R.array.live_data_array);
            // The label starts on the first entry, which matches filterType 0, the today filter.
            datelineSelectView.setText(dataArray[0]);

            // The pager starts with today's day string and no range, the same values a filter 0
            // choice posts later.
            pagerAdapter = new ClubStreamerPagerAdapter(this, clubId, userId, memberNickname,
                    TimeFormatter.formatDay(c.getTime()), null, null);
            viewPager.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps every page created, not only the neighbours of
            // the visible one.
            viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                    configureTab(tab, position)
            ).attach();
        } catch (Exception e) {
            if (getHostActivity() != null) {
                ActivityUtils.handleError(getHostActivity());
            }
        }
    }

    @Override
    protected void initControls(View view) {
        this.chatView = view.findViewById(R.id.viewChat);
        this.nicknameView = (TextView) view.findViewById(R.id.tvNickname);
        this.avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
        this.countryView = (ImageView) view.findViewById(R.id.ivCountry);
        this.datelineView = (TextView) view.findViewById(R.id.tvDateline);
        this.genderView = (GenderView) view.findViewById(R.id.genderView);
        this.viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        this.datelineSelectView = (TextView) view.findViewById(R.id.tvDatelineSelect);
        this.idView = (TextView) view.findViewById(R.id.tvId);
        view.findViewById(R.id.viewDatelineSelect).setOnClickListener(this);
        view.findViewById(R.id.ivAvatar).setOnClickListener(this);
        chatView.setOnClickListener(this);
    }

    /**
     * Reads the uid tag set in onViewReady; onClick only calls this after checking that the tag is
     * not null.
     */
    private static Intent createChatIntent(View v, Activity a) {
        return ActivityChatMessage.newIntent(a, v.getTag().toString());
    }

    private Intent createProfileIntent(Activity a) {
        return ActivityProfile.createIntentWithUserId(a, String.valueOf(userId));
    }

    /**
     * The three checks are separate ifs matched on view id, so each click runs only the branch for
     * its own view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewChat && v.getTag() != null) {
            startActivityFromFunction((a) -> createChatIntent(v, a));
        }
        if (v.getId() == R.id.ivAvatar) {
            // Tapping one's own avatar opens the own-profile screen; any other user opens the
            // profile for userId.
            if (String.valueOf(userId).equals(getAccount().getProfile().getUid())) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction((a) -> createProfileIntent(a));
            }
        }
        if (v.getId() == R.id.viewDatelineSelect) {
            // The dialog is looked up by tag so repeated taps reuse the one already added instead
            // of adding another; the listener below is set again on every tap, on a new or reused
            // instance.
            LiveDataChooseDialog fragment =
                    (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
            if (fragment == null) {
                fragment = LiveDataChooseDialog.newInstance(filterType);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "live_data_choose_dialog");
            }
            fragment.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
                @Override
                public void onSelected(String text) {
                    // Maps the chosen text back to its index by equality, falling back to 0 when
                    // nothing matches; e.g. text equal to dataArray[2] gives filterType 2, and
                    // case 2 requests settlement type 2.
                    String[] dataArray = ContextHelper.getStringArray(R.array.live_data_array);
                    filterType = 0;
                    for (int i = 0; i < dataArray.length; i++) {
                        if (dataArray[i].equals(text)) {
                            filterType = i;
                            break;
                        }
                    }

                    // The index of the chosen entry decides how the date filter is picked
                    switch (filterType) {
                        // Today: resets calendarDate and posts today's day string with a null
                        // range.
                        case 0:
                            try {
                                Calendar c = Calendar.getInstance();
                                c.setTime(new Date());
                                calendarDate = new EditableDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                                datelineSelectView.setText(text);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new DateChangedEvent(TimeFormatter.formatDay(c.getTime()), null, null));
                            } catch (Exception e) {
                                if (getHostActivity() != null) {
                                    ActivityUtils.handleError(getHostActivity());
                                }
                            }
                            break;
                        // Only the label changes here; the range is posted later, when
                        // onSettleDateLoaded gets the answer for the same type.
                        case 1:
                            datelineSelectView.setText(text);
                            presenter.loadSettleDate(1);
                            break;
                        case 2:
                            datelineSelectView.setText(text);
                            presenter.loadSettleDate(2);
                            break;
                        case 3:
                            // The picker opens on calendarDate, the last picked day or today.
                            DatePickerDialog datePickerDialog = new DatePickerDialog(Dialogs.wrapDialogContext(getContext()),
                                    R.style.DialogPicker,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                            // Writes the pick back to calendarDate so the next
                                            // opening starts on it; month stays zero-based as the
                                            // picker delivers it.
                                            calendarDate.setDay(dayOfMonth);
                                            calendarDate.setMonth(month);
                                            calendarDate.setYear(year);

                                            Calendar c = calendarDate.toCalendar();
                                            Date date = c.getTime();
                                            // The label shows a month and day, while the event
                                            // carries the full day string with no range.
                                            datelineSelectView.setText(TimeFormatter.formatMonthDay(date, Locale.getDefault()));
                                            org.greenrobot.eventbus.EventBus.getDefault().post(
                                                    new DateChangedEvent(TimeFormatter.formatDay(date), null, null));
                                        }
                                    }, calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());

                            // Only the last two months up to today can be picked
                            Calendar c = Calendar.getInstance();
                            // c is reused: the max date must be read from it before the two months
                            // are subtracted, so for any day the earliest selectable day is the
                            // same day two months back.
                            c.setTime(new Date());
                            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                            c.add(Calendar.MONTH, -2);
                            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                            datePickerDialog.show();
                            break;
                        case 4:
                            // Same reuse by tag as the filter dialog; rangeIndex restores the
                            // previously checked range.
                            LiveDateChooseDialog fragment = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                            if (fragment == null) {
                                fragment = LiveDateChooseDialog.newInstance(rangeIndex);
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "live_date_choose_dialog");
                            }
                            fragment.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(String dateFromStr, String dateToStr, String dataStr, int checkIndex) {
                                    // Keeps the trimmed bounds in dateFrom and dateTo and posts
                                    // them as a range with a null day.
                                    datelineSelectView.setText(dataStr);
                                    dateFrom = StringUtils.subTimeString(dateFromStr);
                                    dateTo = StringUtils.subTimeString(dateToStr);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new DateChangedEvent(null,
                                            StringUtils.subTimeString(dateFromStr), StringUtils.subTimeString(dateToStr)));
                                    rangeIndex = checkIndex;
                                }
                            });
                            break;
                    }
                }
            });
        }
    }

    /**
     * Type 1 takes the first returned period and type 2 the second, so they need at least one and
     * two entries; e.g. with three periods, type 2 posts the bounds of index 1. With too few
     * entries nothing is posted and the label keeps the already chosen text.
     */
    @Override
    public void onSettleDateLoaded(int type, LiveSettleDateModule module) {
        if (type == 1 && module.getList() != null && module.getList().size() >= 1) {
            dateFrom = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
            dateTo = StringUtils.subTimeString(module.getList().get(0).getDateline_to());
            org.greenrobot.eventbus.EventBus.getDefault().post(new DateChangedEvent(null,
                    StringUtils.subTimeString(module.getList().get(0).getDateline_from()),
                    StringUtils.subTimeString(module.getList().get(0).getDateline_to())));
        } else if (type == 2 && module.getList() != null && module.getList().size() >= 2) {
            dateFrom = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
            dateTo = StringUtils.subTimeString(module.getList().get(1).getDateline_to());
            org.greenrobot.eventbus.EventBus.getDefault().post(new DateChangedEvent(null,
                    StringUtils.subTimeString(module.getList().get(1).getDateline_from()),
                    StringUtils.subTimeString(module.getList().get(1).getDateline_to())));
        }
    }

    /**
     * Item clicks are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The presenter must be an IntView; any other object fails on the cast.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((IntView) presenter);
    }

    /**
     * Must run before filter entries 1 or 2 are chosen, since those call presenter.loadSettleDate;
     * the presenter is also registered to follow this fragment's lifecycle.
     */
    public void bindPresenter(IntView p) {
        presenter = p;
        getLifecycle().addObserver(presenter);
    }
}
