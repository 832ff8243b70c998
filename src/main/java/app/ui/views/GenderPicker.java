/*
 * Builds a two-button male/female picker from an inflated layout and keeps the chosen gender. Each
 * button's click handler stores its gender and then restyles both buttons, so at most one appears
 * selected; setSelectedGender does the same from code. The choice starts as null, which leaves
 * both buttons unselected until a click or a setter call.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.StatefulViewBinder;
import com.daltador.alive.help_classes.TouchStateListener;

import app.content.ChatCellLayouts;

public class GenderPicker
{
    private final Context context;
    private final View root;
    private final View maleView;
    private final View femaleView;
    private StatefulViewBinder maleButton;
    private StatefulViewBinder femaleButton;
    /**
     * Null means no choice; refreshButtons then selects neither button.
     */
    private ChatCellLayouts.Gender selectedGender;


    public GenderPicker(Context context)
    {
        this.context = context;
        this.root = LayoutInflater.from(context).inflate(R.layout.layout_editgender, null);
        this.maleView = root.findViewById(R.id.btnMale);
        this.femaleView = root.findViewById(R.id.btnFemale);

        // The button views must be found before buildButtons labels and styles them.
        buildButtons();
    }


    private void buildButtons()
    {
        ((TextView) maleView.findViewById(R.id.txt)).setText(R.string.male);

        // The binder gets its context from ContextHelper, not from the constructor's context.
        maleButton = new StatefulViewBinder(ContextHelper.getContext(), maleView, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedGender = ChatCellLayouts.Gender.MALE;
                refreshButtons();
            }
        });
        // Unselected style: gray colors, with the pressed icon tinted in two grays at full alpha.
        maleButton.setColorsAndImages(R.color.lrp_gray4, R.color.lrp_gray3,
                R.color.lrp_gray5, R.color.lrp_gray2,
                ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_gray5), 255, ImageLoader.loadDrawable(R.drawable.ic_startscreen_male_pressed)),
                ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_gray2), 255, ImageLoader.loadDrawable(R.drawable.ic_startscreen_male_pressed)));
        // The male selected style uses blue backgrounds. Its first icon is the untinted drawable
        // and its second is tinted white1.
        maleButton.setSelectedStyle(R.color.lrp_blue2, R.color.lrp_blue3, R.color.lrp_white, R.color.lrp_white1,
                ImageLoader.loadDrawable(R.drawable.ic_startscreen_male_pressed),
                ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_white1), 255, ImageLoader.loadDrawable(R.drawable.ic_startscreen_male_pressed)));
        new TouchStateListener(maleView, maleButton);

        ((TextView) femaleView.findViewById(R.id.txt)).setText(R.string.female);
        femaleButton = new StatefulViewBinder(ContextHelper.getContext(), femaleView, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedGender = ChatCellLayouts.Gender.FEMALE;
                refreshButtons();
            }
        });
        femaleButton.setColorsAndImages(R.color.lrp_gray4, R.color.lrp_gray3,
                R.color.lrp_gray5, R.color.lrp_gray2,
                ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_gray5), 255, ImageLoader.loadDrawable(R.drawable.ic_startscreen_female_pressed)),
                ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_gray2), 255, ImageLoader.loadDrawable(R.drawable.ic_startscreen_female_pressed)));
        // Takes the same arguments as the male button, but with pink backgrounds for the selected
        // state.
        femaleButton.setSelectedStyle(R.color.lrp_pink1, R.color.lrp_pink2, R.color.lrp_white, R.color.lrp_white1,
                ImageLoader.loadDrawable(R.drawable.ic_startscreen_female_pressed),
                ImageHelper.tintBitmap(ContextHelper.getColor(R.color.lrp_white1), 255, ImageLoader.loadDrawable(R.drawable.ic_startscreen_female_pressed)));
        new TouchStateListener(femaleView, femaleButton);
    }


    private void refreshButtons()
    {
        // Both buttons are recomputed from the field on every change, so selecting one clears the
        // other.
        maleButton.setSelected(selectedGender == ChatCellLayouts.Gender.MALE);
        femaleButton.setSelected(selectedGender == ChatCellLayouts.Gender.FEMALE);
    }


    public ChatCellLayouts.Gender getSelectedGender()
    {
        return selectedGender;
    }


    public View getView()
    {
        return root;
    }


    public void setSelectedGender(ChatCellLayouts.Gender selectedGender)
    {
        this.selectedGender = selectedGender;
        refreshButtons();
    }

    /**
     * Delegates to setSelectedGender, so it also restyles the buttons.
     */
    public void setGender(ChatCellLayouts.Gender gender) {
        setSelectedGender(gender);
    }
}
