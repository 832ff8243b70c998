/*
 * Drives a set of gender buttons: male, female, and an optional all button that initAllButton
 * wires up. A click, whether a real tap or one made through selectByGender, sets the selected
 * state of the buttons. It tints the male and female icons white when selected and orange
 * otherwise, then passes MALE, FEMALE or NONE to the listener. Every state change goes through
 * updateButton, which ignores a missing all button.
 */
package app.picker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import app.content.ChatCellLayouts;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class GenderPicker implements View.OnClickListener
{
    private View view;
    private View maleButton, femaleButton;
    private Button allButton;
    private GenderListener listener;

    public interface GenderListener
    {
        void onGenderSelected(ChatCellLayouts.Gender gender);
    }

    public GenderPicker(View view, GenderListener listener)
    {
        this.view = view;
        this.listener = listener;

        maleButton = view.findViewById(R.id.btnMale);
        femaleButton = view.findViewById(R.id.btnFemale);
        // Both icon buttons start unselected, with orange icons.
        applyDefaultStates();

        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
    }

    /**
     * Returns this for chaining; without this call allButton stays null, and a NONE selection does
     * nothing.
     */
    public GenderPicker initAllButton()
    {
        allButton = (Button) view.findViewById(R.id.btnAll);
        allButton.setOnClickListener(this);
        return this;
    }

    private GenderListener getListener()
    {
        return listener;
    }

    private void selectGender(boolean male)
    {
        // Clears the all button and selects exactly one of male or female.
        setSelectionStates(false, male, !male);
    }

    private void setSelectionStates(boolean male1, boolean male2, boolean female)
    {
        // The argument order is all, male, female; the all button has no icon, hence resource 0.
        updateButton(male1, 0, allButton);
        updateButton(male2, R.drawable.ic_male, maleButton);
        updateButton(female, R.drawable.ic_female, femaleButton);
    }

    private void applyDefaultStates()
    {
        updateButton(false, R.drawable.ic_male, maleButton);
        updateButton(false, R.drawable.ic_female, femaleButton);
    }

    /**
     * male is the selected state to apply; genderType is a drawable resource id, or 0 for no icon.
     */
    protected void updateButton(boolean male, int genderType, View genderButton)
    {
        if (genderButton == null)
            return;

        int color = male ? R.color.white : R.color.orange;
        genderButton.setSelected(male);

        // a button without an icon only changes its selection state
        if (genderType == 0)
            return;

        // The icon view with id buttonImage inside the button is given a tinted, wrapped drawable.
        Drawable genderDrawable = view.getContext().getResources().getDrawable(genderType);
        ImageView genderButtonImage = (ImageView) genderButton.findViewById(R.id.buttonImage);

        genderDrawable = tintDrawable(genderDrawable, ContextHelper.getColor(color));
        genderButtonImage.setImageDrawable(genderDrawable);
    }

    private static Drawable tintDrawable(Drawable d, int color)
    {
        Drawable wrapDrawable = DrawableCompat.wrap(d);
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    public void selectByGender(ChatCellLayouts.Gender gender)
    {
        // Goes through onClick, so the listener is notified just as for a user tap.
        switch (gender)
        {
            case MALE:
                onClick(maleButton);
                break;
            case FEMALE:
                onClick(femaleButton);
                break;
            case NONE:
                if (allButton != null)
                    onClick(allButton);
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        // An unknown view id leaves the button states unchanged but still reports NONE.
        ChatCellLayouts.Gender selectedGender = ChatCellLayouts.Gender.NONE;

        int selectedButtonId = v.getId();
        if (selectedButtonId == R.id.btnMale)
        {
            selectedGender = ChatCellLayouts.Gender.MALE;
            selectGender(true);
        }
        else if (selectedButtonId == R.id.btnFemale)
        {
            selectedGender = ChatCellLayouts.Gender.FEMALE;
            selectGender(false);
        }
        else if (selectedButtonId == R.id.btnAll)
            setSelectionStates(true, false, false);

        getListener().onGenderSelected(selectedGender);
    }

    /**
     * Shows the given gender as selected; see selectByGender.
     */
    public void setSelection(ChatCellLayouts.Gender gender)
    {
        selectByGender(gender);
    }
}
