/*
 * A compound menu row that inflates the subitem_menu layout into itself, caches its child views,
 * and then applies the XML attributes to them. The attributes set the title text and color, the
 * left logo, an optional right logo, the right arrow icon, and whether the logo and divider line
 * are shown. The constructor must call initViews before initAttributes, because attribute handling
 * writes to the cached view fields. After inflation, callers can read or replace the title and set
 * the summary text.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public class SubItemMenu extends ConstraintLayout {
    
    private TextView summaryView;
    private TextView titleView;
    private ImageView logoView;
    private ImageView logoRightView;
    private ImageView rightArrowView;
    private View lineView;
    
    public SubItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initAttributes, since that method dereferences the view fields assigned
        // here; the reverse order would hit null fields.
        initViews();
        initAttributes(context, attrs);
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SubItemMenu);
        //标题
        CharSequence text = array.getText(R.styleable.SubItemMenu_SubItemMenuStarText);
        if (text!=null){
            titleView.setText(text);
        }
        // When the attribute is absent, the title falls back to a dark grey rather than the
        // layout's own color, so the layout's title color is always overridden.
        int textColorId = array.getColor(R.styleable.SubItemMenu_SubItemMenuTextColor, Color.parseColor("#333333"));
        titleView.setTextColor(textColorId);
        //logo
        Drawable drawable = array.getDrawable(R.styleable.SubItemMenu_SubItemMenuLogo);
        if (drawable!=null){
            // The logo drawable is applied as the view background, not its image source, so it
            // stretches to the view's bounds.
            logoView.setBackground(drawable);
        }
        //LogoRight
        Drawable logoRightDrawable = array.getDrawable(R.styleable.SubItemMenu_SubItemMenuLogoRight);
        if (logoRightDrawable!=null){
            // The right logo appears only when a drawable is supplied; otherwise it is GONE so it
            // takes no space in the row.
            logoRightView.setVisibility(VISIBLE);
            logoRightView.setImageDrawable(logoRightDrawable);
        }else {
            logoRightView.setVisibility(GONE);
        }
        //RightView
        Drawable rightViewDrawable = array.getDrawable(R.styleable.SubItemMenu_SubItemMenuRight);
        if (rightViewDrawable!=null){
            rightArrowView.setImageDrawable(rightViewDrawable);
        }
        //logo显示
        int mLogoViewShow = array.getInteger(R.styleable.SubItemMenu_SubItemMenuLogoVisibility, 0);
        // A missing attribute yields 0, which initVisible maps to visible.
        initVisible(mLogoViewShow,true);
        //line显示
        int mLineViewShow = array.getInteger(R.styleable.SubItemMenu_SubItemMenuLineVisibility, 0);
        initVisible(mLineViewShow,false);
        
        // Recycling has to come after every read from the array, since the array must not be used
        // once recycled.
        array.recycle();
        
    }
    
    private void initViews() {
        // With attachToRoot true, the returned view is this layout itself, so the lookups below
        // search the freshly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.subitem_menu, this, true);
        titleView = view.findViewById(R.id.tvTitle);
        logoView = view.findViewById(R.id.ivLogo);
        summaryView = view.findViewById(R.id.tvSummary);
        rightArrowView = view.findViewById(R.id.ivRightArrow);
        logoRightView = view.findViewById(R.id.ivLogoRight);
        lineView = view.findViewById(R.id.viewLine);
    }
    
    // 初始化 visibility
    private void initVisible(int type, boolean isLogo) {
        // The accepted values 0, 4 and 8 match View.VISIBLE, INVISIBLE and GONE; any other value
        // leaves the target view's visibility unchanged.
        if (isLogo){
            switch (type) {
                case 0: // visible
                    logoView.setVisibility(VISIBLE);
                    break;
                case 4: // invisible
                    logoView.setVisibility(INVISIBLE);
                    break;
                case 8: // gone
                    logoView.setVisibility(GONE);
                    break;
            }
        }else {
            switch (type) {
                case 0: // visible
                    lineView.setVisibility(VISIBLE);
                    break;
                case 4: // invisible
                    lineView.setVisibility(INVISIBLE);
                    break;
                case 8: // gone
                    lineView.setVisibility(GONE);
                    break;
            }
        }
    }
    
    public String getTip() {
        // Returns the title view's text, not the summary text.
        return titleView.getText().toString();
    }
    
    public void setTip(String text) {
        titleView.setText(text);
    }
    public void setTvSummary(String text) {
        summaryView.setText(text);
    }
}
