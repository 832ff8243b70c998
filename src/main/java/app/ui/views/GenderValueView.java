/*
 * Settings row showing a value with an optional image, plus an age badge whose color and icon
 * follow gender, beside a title handled by a lazily created HeaderTextController. The constructor
 * inflates the inner value layout into the item's pnlValue container, so every setter can be
 * called right after construction. Title, editor text and typeface calls all go through the
 * editor.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import app.content.ChatCellLayouts;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;

public class GenderValueView extends ItemViewHolder {

    private LinearLayout container;
    private HeaderTextController editor;
    private TextView valueText;
    private ImageView valueImage;
    private View ageRoot;
    private ImageView genderIcon;
    private TextView ageText;

    public GenderValueView(View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * The inner layout is inflated without a parent and then added to the container with
     * match-parent width and height; the value text is kept to one line and ellipsized at the end.
     */
    private void initViews() {
        container = (LinearLayout) itemView.findViewById(R.id.pnlValue);
        View innerView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_settings_value_gender, null);
        valueText = (TextView) innerView.findViewById(R.id.txtValue);
        valueText.setSingleLine(true);
        valueText.setEllipsize(TextUtils.TruncateAt.END);
        valueImage = (ImageView) innerView.findViewById(R.id.img);
        ageRoot = innerView.findViewById(R.id.pnlAgeRoot);
        genderIcon = (ImageView) ageRoot.findViewById(R.id.imgGender);
        ageText = (TextView) ageRoot.findViewById(R.id.txtAge);
        container.addView(innerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Created on first use from the item view and reused afterwards.
     */
    public HeaderTextController getEditor() {
        if (editor == null) {
            editor = new HeaderTextController(itemView);
        }
        return editor;
    }

    public void setAge(String age) {
        ageText.setText(age);
    }

    /**
     * Male and female each get their own icon and color; any other value, null included, gets the
     * no-gender icon and a gray background.
     */
    public void setGender(ChatCellLayouts.Gender gender) {
        int drawable;
        int color;

        if (gender == ChatCellLayouts.Gender.MALE) {
            drawable = R.drawable.ic_settings_age_male;
            color = R.color.lrp_blue3;
        } else if (gender == ChatCellLayouts.Gender.FEMALE) {
            drawable = R.drawable.ic_settings_age_female;
            color = R.color.lrp_pink2;
        } else {
            drawable = R.drawable.ic_settings_no_gender;
            color = R.color.lrp_gray3;
        }

        ageRoot.setBackgroundColor(ContextHelper.getColor(color));
        genderIcon.setImageBitmap(ImageLoader.loadDrawable(drawable));
    }

    public void setValueDrawable(BitmapDrawable drawable) {
        valueImage.setImageDrawable(drawable);
    }

    public void setValueImage(int resource) {
        valueImage.setImageBitmap(ImageLoader.loadDrawable(resource));
    }

    public void setEditorText(String text) {
        getEditor().setText(text);
    }

    public void setValueText(String text) {
        valueText.setText(text);
    }

    public void setValueTypeface(Typeface typeface) {
        getEditor().setTypeface(typeface);
    }

    /**
     * Uses INVISIBLE, so the hidden badge still takes up its space in the layout.
     */
    public void setAgeVisible(boolean visible) {
        ageRoot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Uses GONE, so a hidden image frees its space, unlike the age badge.
     */
    public void setValueImageVisible(boolean visible) {
        valueImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The title is the editor text, so setTitle and setEditorText have the same effect.
     */
    public void setTitle(String title) {
        setEditorText(title);
    }

    /**
     * The title is the editor text, so this is setValueTypeface.
     */
    public void setTitleTypeface(Typeface typeface) {
        setValueTypeface(typeface);
    }
}
