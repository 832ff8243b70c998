/*
 * Custom row with a title, a text, a logo and a right arrow, inflated from its own layout and
 * configured from XML attributes at construction. Later calls change the text or load the logo
 * through Glide, from either a URL or a resource id.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;

public class EditProfileItem extends RelativeLayout {
    private TextView tvTitle;
    private TextView tvText;
    private ImageView ivLogo;
    private ImageView ivRightArrow;
    public EditProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children must be inflated first, since the attribute handling writes into them.
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProfileItem);
        CharSequence epiTitle = typedArray.getText(R.styleable.EditProfileItem_epi_Title);
        if (epiTitle != null) {
            tvTitle.setText(epiTitle);
        }
        Drawable drawable = typedArray.getDrawable(R.styleable.EditProfileItem_epi_TextLogo);
        if (drawable != null) {
            ivLogo.setImageDrawable(drawable);
        } else {
            // Without a logo drawable, the text gets a 72dp start margin instead.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvText.getLayoutParams();
            layoutParams.setMarginStart((int) My.Device.dpToPixels(72));
            tvText.setLayoutParams(layoutParams);
        }
        // line visibility is read but not applied
        typedArray.getInteger(R.styleable.EditProfileItem_epi_LineVisibility, 0);
        // The default 0 means the arrow shows when the attribute is absent.
        int visibility = typedArray.getInteger(R.styleable.EditProfileItem_epi_ArrowRightVisibility, 0);
        setVisibilityFromCode(ivRightArrow, visibility);
        // Recycled only after every attribute has been read; the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_profile_item, this, true);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvText = view.findViewById(R.id.tvText);
        ivLogo = view.findViewById(R.id.ivLogo);
        ivRightArrow = view.findViewById(R.id.ivRightArrow);
    }

    public void setArrowVisibility(boolean visibility){
        ivRightArrow.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Shows the placeholder while loading and on failure. Unlike the resource overload, it does
     * not force the logo visible.
     */
    public void setEpiIvLogo(String url){

        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(ivLogo);
    }

    public void setEpiIvLogo(int resId){
        // Makes the logo visible before loading, in case it was hidden.
        ivLogo.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(resId)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(ivLogo);
    }
    public void setEpiText(String epiText){
        tvText.setText(epiText);
    }
    public String getEpiText(){
        // Returns the shown text as a plain String, dropping any styling.
        return tvText.getText().toString();
    }
    public ImageView getIvLogo() {
        return ivLogo;
    }

    /**
     * Maps 0, 4 and 8 to VISIBLE, INVISIBLE and GONE; any other code leaves the view as it is.
     */
    private void setVisibilityFromCode(View view, int visibility_code) {
        switch (visibility_code) {
            case 0: {
                view.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 8: {
                view.setVisibility(View.GONE);
                break;
            }
        }
    }
}
