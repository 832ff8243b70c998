/*
 * Drives a row with two gender icons, a value text, an icon strip and a caption that is made on
 * first use. Icon taps pass through onClick to setGender, the only place that stores the gender
 * and repaints both icon backgrounds. setSelectable decides whether tapping the selected icon
 * clears it, and setReadOnly or setEditable detach or reattach the click listener. Several setters
 * near the end are aliases of others.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.content.ChatCellLayouts;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

import java.util.List;

public class GenderPickerHolder extends ItemViewHolder implements View.OnClickListener {

    public interface EnabledChecker {
        boolean isEnabled();
    }

    private TextView valueText;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    private LiveIcoLayout icoLayout;
    private ChatCellLayouts.Gender gender;
    /**
     * When true, tapping the already selected icon clears the choice back to NONE; when false, a
     * tap always selects that icon's gender.
     */
    private boolean selectable;
    private HeaderTextController captionView;
    private EnabledChecker enabledChecker;

    public GenderPickerHolder(View view) {
        super(view);
        bindViews();
    }

    private void bindViews() {
        valueText = (TextView) itemView.findViewById(R.id.txtValue);
        maleIcon = (ImageView) itemView.findViewById(R.id.imgGenderMale);
        femaleIcon = (ImageView) itemView.findViewById(R.id.imgGenderFemale);
        icoLayout = (LiveIcoLayout) itemView.findViewById(R.id.viewIco);

        ImageLoader.showResource(maleIcon, R.drawable.ic_settings_age_male);
        ImageLoader.showResource(femaleIcon, R.drawable.ic_settings_age_female);

        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        // Starting with NONE grays both icons and keeps gender non-null before the first tap.
        setGender(ChatCellLayouts.Gender.NONE);
    }

    public ChatCellLayouts.Gender getGender() {
        return gender;
    }

    public HeaderTextController getCaptionView() {
        // Made on first use and reused, so the caption text and the typeface go to the same
        // controller.
        if (captionView == null) {
            captionView = new HeaderTextController(itemView);
        }
        return captionView;
    }

    @Override
    public void onClick(View v) {
        // clicks are handled only when a checker is set and allows them
        if (enabledChecker == null || !enabledChecker.isEnabled())
            return;

        // Example with selectable true: if gender is MALE, a tap on the male icon gives NONE and a
        // tap on the female icon gives FEMALE. With selectable false, the same male tap keeps
        // MALE.
        if (v.getId() == maleIcon.getId()) {
            if (selectable)
                setGender(gender == ChatCellLayouts.Gender.MALE ? ChatCellLayouts.Gender.NONE : ChatCellLayouts.Gender.MALE);
            else
                setGender(ChatCellLayouts.Gender.MALE);
        } else if (v.getId() == femaleIcon.getId()) {
            if (selectable)
                setGender(gender == ChatCellLayouts.Gender.FEMALE ? ChatCellLayouts.Gender.NONE : ChatCellLayouts.Gender.FEMALE);
            else
                setGender(ChatCellLayouts.Gender.FEMALE);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setEnabledChecker(EnabledChecker enabledChecker) {
        this.enabledChecker = enabledChecker;
    }

    public void setGender(ChatCellLayouts.Gender gender) {
        this.gender = gender;
        // MALE or FEMALE gives exactly one icon a coloured background; NONE grays both.
        switch (gender) {

            case NONE:
                maleIcon.setBackgroundResource(R.drawable.skin_gender_gray);
                femaleIcon.setBackgroundResource(R.drawable.skin_gender_gray);
                break;
            case MALE:
                maleIcon.setBackgroundResource(R.drawable.skin_gender_male);
                femaleIcon.setBackgroundResource(R.drawable.skin_gender_gray);
                break;
            case FEMALE:
                maleIcon.setBackgroundResource(R.drawable.skin_gender_gray);
                femaleIcon.setBackgroundResource(R.drawable.skin_gender_female);
                break;
        }
    }

    public void setIcons(List list) {
        icoLayout.setIcons(list);
    }

    public void setReadOnly(boolean readOnly) {
        // Read-only clears both listeners and makes both icons unclickable. The editable branch
        // only reattaches this as the listener, which in Android also makes each icon clickable
        // again.
        if (readOnly) {
            maleIcon.setOnClickListener(null);
            maleIcon.setClickable(false);
            femaleIcon.setOnClickListener(null);
            femaleIcon.setClickable(false);
        } else {
            maleIcon.setOnClickListener(this);
            femaleIcon.setOnClickListener(this);
        }
    }

    public void setCaption(String captionText) {
        getCaptionView().setText(captionText);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }


    public void setTypeface(Typeface plain_reg) {
        getCaptionView().setTypeface(plain_reg);
    }

    public ChatCellLayouts.Gender getSelectedGender() {
        return getGender();
    }

    /**
     * An editable picker reacts to taps on the gender icons; see setReadOnly.
     */
    public void setEditable(boolean editable) {
        setReadOnly(!editable);
    }

    /**
     * setTitle, setTitleTypeface and setValueText forward to setCaption, setTypeface and setValue.
     */
    public void setTitle(String title) {
        setCaption(title);
    }

    public void setTitleTypeface(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setValueText(String value) {
        setValue(value);
    }
}
