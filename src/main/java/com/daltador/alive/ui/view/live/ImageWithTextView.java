/*
 * Shows an image and a text side by side or stacked, with a checked state that swaps the image and
 * text color and, when checkedText is set, the text. The constructor reads all settings from XML
 * attributes and then builds both child views in code. It places them with a ConstraintSet chosen
 * by alignMode. setCheck and toggleCheck apply the state to the children, while setImage and
 * setText change the children directly without touching the stored attribute values.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

public class ImageWithTextView extends ConstraintLayout {

    /**
     * 0 places the image left of the text, 1 above it, 2 to its right and 3 below it; the value
     * comes from the align attribute.
     */
    private int alignMode;
    private int textColor;
    private int textColorSelected;
    private Drawable imageDrawableSelected;
    private Drawable imageDrawable;
    private boolean bold;
    private int imageWidth;
    private int imageHeight;
    private boolean checked;
    private String text;
    /**
     * Text shown while checked; when it is null or empty, text is shown in both states.
     */
    private String checkedText;
    private float textSize;
    private TextView textView;
    private ImageView imageView;
    private int imagePadding;
    private int maxWidth;

    public ImageWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run after the attributes are read, because every child setting comes from the fields;
     * it is called once, from the three-argument constructor.
     */
    void initViews() {
        textView = new TextView(getContext());
        imageView = new ImageView(getContext());
        textView.setText(isChecked() && !TextUtils.isEmpty(checkedText) ? checkedText : text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Fixed ids are needed so the ConstraintSet can address both children.
        textView.setId(R.id.img_with_txt_text);
        imageView.setId(R.id.img_with_txt_image);
        if (maxWidth > 0) {
            textView.setMaxWidth(maxWidth);
        }
        // Applies the initial image, text color and text for the checked state; both children must
        // already exist because setCheck uses them.
        setCheck(checked);
        addView(imageView);
        addView(textView);

        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the constraints of children already added, so both views are added before
        // this.
        constraintSet.clone(this);
        constraintSet.constrainWidth(textView.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(textView.getId(), ConstraintSet.WRAP_CONTENT);
        // An attribute size of 0 is the value of ConstraintSet.MATCH_CONSTRAINT, so the image is
        // then sized by its constraints instead of by a fixed size.
        constraintSet.constrainWidth(imageView.getId(), imageWidth);
        constraintSet.constrainHeight(imageView.getId(), imageHeight);
        // Any other alignMode adds no connections and leaves only the size constraints.
        switch (alignMode) {
            case 0:
                // left
                constraintSet.connect(imageView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(textView.getId(), ConstraintSet.START, imageView.getId(), ConstraintSet.END);
                constraintSet.connect(textView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(textView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(imageView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                // imagePadding is the gap between image and text. In modes 0 and 1 it is a margin
                // on the text; in modes 2 and 3 it is a margin on the image.
                constraintSet.setMargin(textView.getId(), ConstraintSet.START, imagePadding);
                break;
            case 1:
                // top
                constraintSet.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(textView.getId(), ConstraintSet.TOP, imageView.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(imageView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(imageView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(textView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(textView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.setMargin(textView.getId(), ConstraintSet.TOP, imagePadding);
                break;
            case 2:
                // right
                constraintSet.connect(textView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(imageView.getId(), ConstraintSet.START, textView.getId(), ConstraintSet.END);
                constraintSet.connect(textView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(textView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(imageView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.setMargin(imageView.getId(), ConstraintSet.START, imagePadding);
                break;
            case 3:
                // bottom
                constraintSet.connect(textView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(imageView.getId(), ConstraintSet.TOP, textView.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(imageView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(imageView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(textView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(textView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.setMargin(imageView.getId(), ConstraintSet.TOP, imagePadding);
                break;
        }
        // Writes the collected constraints back to the children's layout params.
        constraintSet.applyTo(this);
    }

    public void toggleCheck() {
        // Flips the stored state, then refreshes the image, color and text through setCheck.
        checked = !checked;
        setCheck(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void updateImage() {
        // A null drawable clears the image, for example when only one of the two image attributes
        // was set.
        imageView.setImageDrawable(checked ? imageDrawableSelected : imageDrawable);
    }

    public void updateTextColor() {
        textView.setTextColor(checked ? textColorSelected : textColor);
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
        updateImage();
        updateTextColor();
        // Restores text or checkedText, so a string set through setText is replaced on every state
        // change.
        textView.setText(isChecked() && !TextUtils.isEmpty(checkedText) ? checkedText : text);
    }

    public void setImage(String logo) {
        // Glide loads the image asynchronously; a later setCheck replaces it with the attribute
        // drawable.
        Glide.with(getContext()).load(logo).into(imageView);
    }

    public void setImage(int res) {
        imageView.setImageResource(res);
    }

    public void setText(String text) {
        // Changes only what is shown; the stored text that setCheck uses is not updated.
        textView.setText(text);
    }

    public ImageWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, every field keeps its default: alignment 0, zero sizes, and null
        // texts and drawables.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageWithTextView, defStyleAttr, 0);
            alignMode = typedArray.getInt(R.styleable.ImageWithTextView_align, 0);
            // -1 is the fallback color when the attribute is absent.
            textColor = typedArray.getColor(R.styleable.ImageWithTextView_text_color, -1);
            textColorSelected = typedArray.getColor(R.styleable.ImageWithTextView_text_color_select, -1);
            // The size is read as whole pixels and later applied with COMPLEX_UNIT_PX.
            textSize = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_text_size, 0);
            imageDrawable = typedArray.getDrawable(R.styleable.ImageWithTextView_img_res);
            imageDrawableSelected = typedArray.getDrawable(R.styleable.ImageWithTextView_img_select);
            bold = typedArray.getBoolean(R.styleable.ImageWithTextView_is_bold, false);
            imageHeight = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_img_h, 0);
            imageWidth = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_img_w, 0);
            imagePadding = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_img_padding, 0);
            checked = typedArray.getBoolean(R.styleable.ImageWithTextView_check_default, false);
            text = typedArray.getString(R.styleable.ImageWithTextView_text);
            checkedText = typedArray.getString(R.styleable.ImageWithTextView_text_check);
            maxWidth = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_max_width, 0);
            // recycle releases the TypedArray, so no reads may follow it.
            typedArray.recycle();
        }
        // Runs even without attrs, so both children exist once construction finishes.
        initViews();
    }
}
