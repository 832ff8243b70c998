/*
 * Lets the user pick a birthday and submit it. Tapping the viewChooseBirthday area opens a date
 * picker seeded from the last choice. The picked date is kept both in selectedBirthday and as the
 * birthday text's tag, and the complete action formats it and hands it to the presenter's
 * updateBirthday; onSaved then closes the host activity. The presenter field is filled only
 * through setPresenter. Back handling depends on the int read from the "Type" argument: 0 leaves
 * back to the host, any other value posts a BirthdayResultEvent and consumes it.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.CalendarDate;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.Calendar;
import java.util.Date;

import app.common.AppDateFormatter;
import app.contract.ActivityResultCallback;
import app.contract.ChooseBirthdayView;
import events.BirthdayResultEvent;
import errors.ActivityUtils;
import org.greenrobot.eventbus.EventBus;

public class ChooseBirthdayFragment extends ViewFragmentBase implements ChooseBirthdayView, View.OnClickListener {
    private ImageWithTextView femaleOption;
    private ImageWithTextView maleOption;
    private TextView actionText;
    private TextView birthdayText;
    private ImageView backIcon;
    private ActivityResultCallback presenter;
    private CalendarDate selectedBirthday;
    private int type;


    /**
     * Seeds the dialog from the date that onDateSet stores as birthdayText's tag, so reopening
     * shows the last choice; before any pick the tag is null and the default below is used. Any
     * exception while building or showing the dialog is only printed, so the tap then shows
     * nothing.
     */
    private void showDatePicker() {
        CalendarDate birthDate = null;
        if (birthdayText.getTag() != null) {
            birthDate = (CalendarDate) birthdayText.getTag();
        } else {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            // Month is 0-based as DatePickerDialog expects, so with current year Y this is January
            // 1 of Y−18, the same value onViewReady preselects.
            birthDate = new CalendarDate(now.get(Calendar.YEAR) - 18, 0, 1);
        }
        try {
            DatePickerDialog picker = new DatePickerDialog(Dialogs.wrapDialogContext(getHostActivity()),
                    R.style.DialogPicker,
                    this::onDateSet,
                    birthDate.getYear(), birthDate.getMonth(), birthDate.getDay());
            picker.setCanceledOnTouchOutside(false);
            Calendar maxDate = Calendar.getInstance(); // 允许用户选择的最大时间，此为当前时间的前6年
            maxDate.add(Calendar.YEAR, -6);
            picker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            Calendar minDate = Calendar.getInstance(); // 允许用户选择的最小时间，此为当前时间的前90年
            minDate.add(Calendar.YEAR, -90);
            // Moves the lower bound one second earlier than exactly 90 years before now.
            picker.getDatePicker().setMinDate(minDate.getTimeInMillis() - 1000);
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        CalendarDate birthDate = new CalendarDate(year, month, dayOfMonth);
        // selectedBirthday is what the complete action submits, while the tag written next is what
        // showDatePicker reads on the next open.
        selectedBirthday = birthDate;
        birthdayText.setTag(birthDate);
        birthdayText.setText(birthDate.toDateString());
    }

    public static ChooseBirthdayFragment newInstance() {
        Bundle args = new Bundle();
        ChooseBirthdayFragment fragment = new ChooseBirthdayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        setChooseBirthdayPresenter((ActivityResultCallback) presenter);
    }

    @Override
    public boolean onLocalBack() {
        // With type 0 this returns false so the host handles back itself; otherwise the event
        // carries the type and 0 and back is consumed. The back icon calls this too and ignores
        // the result.
        if (type == 0) {
            return false;
        }
        EventBus.getDefault().post(new BirthdayResultEvent(type, 0));
        return true;
    }

    @Override
    public void showPreview(String message) {

    }

    @Override
    public void onSaved() {
        if (getHostActivity() != null) {
            ActivityUtils.close(getHostActivity());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_birthday;
    }

    @Override
    protected void onViewReady() {
        new ChooseEditPresenter(this, getAccount(), 0);
        if (getArguments() != null) {
            // newInstance puts no "Type" key, so a fragment made there keeps type 0 and shows no
            // back icon.
            type = getArguments().getInt("Type", 0);
        }
        backIcon.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // Preselected so complete works without opening the picker; the tag stays null, so the
        // picker recomputes the same default.
        selectedBirthday = new CalendarDate(now.get(Calendar.YEAR) - 18, 0, 1);
        birthdayText.setText(selectedBirthday.toDateString());
        actionText.setText(ContextHelper.getString(R.string.complete));
    }

    @Override
    protected void initControls(View view) {
        femaleOption = view.findViewById(R.id.imgTxtFemale);
        maleOption = view.findViewById(R.id.imgTxtMale);
        actionText = view.findViewById(R.id.tvAction);
        birthdayText = view.findViewById(R.id.tvBirthday);
        backIcon = view.findViewById(R.id.ivBack);
        actionText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        view.findViewById(R.id.viewChooseBirthday).setOnClickListener(this);
    }

    public void setChooseBirthdayPresenter(ActivityResultCallback presenter) {
        this.presenter = presenter;
        // The presenter must also be a lifecycle observer; it follows this fragment's lifecycle
        // from here on.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            if (selectedBirthday != null) {
                // Only year, month and day are set, so the other fields keep the current time of
                // day from getInstance.
                Calendar calendar = Calendar.getInstance();
                calendar.set(selectedBirthday.getYear(), selectedBirthday.getMonth(), selectedBirthday.getDay());
                String depsDate = AppDateFormatter.formatDateTime(calendar.getTime());
                // Everything from the first "." of the formatted text on is dropped, so text like
                // "a.5" is sent as "a".
                if (depsDate.contains(".")) {
                    depsDate = depsDate.substring(0, depsDate.indexOf("."));
                }
                presenter.updateBirthday(depsDate);
            }
        } else if (v.getId() == R.id.viewChooseBirthday) {
            showDatePicker();
        } else if (v.getId() == R.id.ivBack) {
            onLocalBack();
        }
    }
}
