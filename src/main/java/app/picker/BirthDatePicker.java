/*
 * Lets the user pick a birth date from a date dialog opened by tapping the birthday row. The
 * chosen date is shown with a zodiac icon in the given view and reported to a BirthDateListener.
 * The stored date seeds the dialog; when there is none, a default date is stored and used. The
 * dialog is made non-cancelable, limited to dates between 90 and 6 years before now, and its
 * container is dropped when it is dismissed or fails to build.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import app.zodiac.Zodiac;
import app.zodiac.ZodiacSign;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.CalendarDate;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BirthDatePicker implements View.OnClickListener
{
    private View view;
    private TextView birthdayLabel, birthdayDateText;
    private ImageView zodiacImage;
    private BirthDateListener listener;
    /**
     * Date the dialog opens on; showDatePicker fills it with CalendarDate.defaultDate() when it is
     * null.
     */
    private CalendarDate birthDate;

    /**
     * Non-null while the dialog is showing; null after dismissal or a failed build.
     */
    private DialogContainer dialogContainer;

    public interface BirthDateListener
    {
        void onBirthDateSet(CalendarDate birthDate);
    }

    public BirthDatePicker(View view, BirthDateListener listener)
    {
        this.view = view;
        this.listener = listener;

        zodiacImage = (ImageView) view.findViewById(R.id.imgZodiac);
        birthdayLabel = (TextView) view.findViewById(R.id.tVBirthday);
        birthdayDateText = (TextView) view.findViewById(R.id.tVBirthdayDate);
        // Only the row container is clickable, and onClick matches its id.
        view.findViewById(R.id.rLBirthdayPicker).setOnClickListener(this);
    }

    private CalendarDate getBirthDate()
    {
        return birthDate;
    }

    private BirthDateListener getListener()
    {
        return listener;
    }

    private void showDatePicker(CalendarDate birthDate)
    {
        if (birthDate == null)
        {
            birthDate = CalendarDate.defaultDate();
            this.birthDate = birthDate;
        }

        try
        {
            DatePickerDialog pickerDialog = new DatePickerDialog(Dialogs.wrapDialogContext(view.getContext()), R.style.DialogPicker, new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    // monthOfYear is zero-based as DatePicker gives it, and CalendarDate keeps it
                    // that way; showBirthDate adds 1 for the zodiac lookup.
                    CalendarDate selectedDate = new CalendarDate(year, monthOfYear, dayOfMonth);
                    Map<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("Action", "Date Changed");
                    ServiceCallbacks.logWithExtras("Optional Full Reg Page 1", attributes);
                    // The labels are updated before the listener is told, so the listener sees the
                    // view already showing the new date.
                    showBirthDate(selectedDate);
                    getListener().onBirthDateSet(selectedDate);
                }
            }, birthDate.getYear(), birthDate.getMonth(), birthDate.getDay());

            dialogContainer = new DialogContainer(pickerDialog);
            dialogContainer.setCancelable(false);
            dialogContainer.show();
            dialogContainer.setOnDismissListener(dialogInterface -> dismissDialog(dialogInterface));

            Calendar maxCal = Calendar.getInstance();
            // The latest allowed birthday is 6 years before now and the earliest is 90 years
            // before now, with one extra second taken off the lower bound.
            maxCal.add(Calendar.YEAR, -6);
            pickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());

            Calendar minCal = Calendar.getInstance();
            minCal.add(Calendar.YEAR, -90);
            pickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis() - 1000);
        }
        catch (Exception e)
        {
            // Any exception while building or showing the dialog is logged, and the container is
            // cleared.
            LogHelper.error(e);
            dialogContainer = null;
        }
    }

    private void dismissDialog(DialogInterface dialog)
    {
        dialogContainer = null;
    }

    public void showBirthDate(CalendarDate birthDate)
    {
        // A null date leaves the labels and icon untouched.
        if (birthDate == null)
            return;

        birthdayLabel.setText(R.string.birthday);
        birthdayLabel.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        birthdayDateText.setText(birthDate.toString());

        // Zodiac expects a 1-based month: a January date has getMonth() 0 and passes 1.
        ZodiacSign zodiacSign = Zodiac.fromMonthDay(birthDate.getMonth() + 1, birthDate.getDay());
        if (zodiacSign != null)
            zodiacImage.setImageResource(Zodiac.getIconRes(zodiacSign));
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.rLBirthdayPicker)
            showDatePicker(getBirthDate());
    }

    /**
     * Shows the given date as the selected birth date; see showBirthDate.
     */
    public void setSelection(CalendarDate birthDate)
    {
        showBirthDate(birthDate);
    }
}
