/*
 * A labelled row showing a prefix, an assigned text and an assigned logo. The prefix and a static
 * logo come from XML attributes when the view is built, with initViews running first so the fields
 * exist. The assigned text and a remote logo are set at runtime, and the logo is loaded
 * asynchronously by Glide.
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

public class VerifyItem extends RelativeLayout {
    
    private TextView assignView;
    private ImageView assignLogoView;
    private TextView prefixView;
    
    public VerifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAttributes(context, attrs);
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes that are absent leave whatever the verify_item layout defines.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerifyItem);
        CharSequence text = array.getText(R.styleable.VerifyItem_prefix);
        if (text!=null){
            prefixView.setText(text);
        }
        Drawable drawable = array.getDrawable(R.styleable.VerifyItem_assignLogo);
        if (drawable!=null){
            assignLogoView.setImageDrawable(drawable);
        }
        array.recycle();
    }
    
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.verify_item, this, true);
        prefixView = view.findViewById(R.id.tvPrefix);
        assignView = view.findViewById(R.id.tvAssign);
        assignLogoView = view.findViewById(R.id.ivAssign);
    }
    
    /**
     * Returns this so the call can be chained with other setup.
     */
    public VerifyItem setAssignText(String text){
        assignView.setText(text);
        return this;
    }
    public String getTvAssign(){
        // Surrounding whitespace is dropped, so a value of only spaces reads back as an empty
        // string.
        return assignView.getText().toString().trim();
    }
    
    public void setAssignLogo(String url) {
        // Glide ties the request to this view's context; the error drawable serves as the
        // placeholder shown until the image arrives.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.ic_activate_wallet_error)
                .into(assignLogoView);
    }
}
