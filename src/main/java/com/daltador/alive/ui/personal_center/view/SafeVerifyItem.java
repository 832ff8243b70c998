/*
 * Security row with a logo, a title, a summary, a verify text, a divider line and a right arrow,
 * configured from XML attributes. Taps on the verify text and on the whole click area both reach
 * the same listener, which receives the item itself. setVerifyStatus recolors the verify text.
 * Only when the NeedControlArrow attribute is set does it hide the arrow for a valid state. The
 * summary and title setters return the item for chaining.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class SafeVerifyItem extends ConstraintLayout {

    private ImageView logoImageView;

    private TextView descTextView;
    private TextView verifyTextView;
    private View viewLine1;
    private ImageView arrowImageView;

    /**
     * Set from XML; decides whether setVerifyStatus may hide the arrow.
     */
    private boolean needControlArrow = false;
    private TextView titleTextView;
    private VerifyClickListener verifyClickListener;
    private View itemView;

    public SafeVerifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation comes first because the attribute and listener steps use the children it
        // finds.
        initView();
        initAttrs(attrs);
        initListeners();
    }

    //初始化事件
    private void initListeners() {

        verifyTextView.setOnClickListener(view -> {
            onVerifyClick(view);
        });

        // The separate click area reports the same event as the verify text, so callers cannot
        // tell the two taps apart.
        itemView.setOnClickListener(view -> {
            itemClick(view);
        });
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SafeVerifyItem);
        Drawable logoDrawable = typedArray.getDrawable(R.styleable.SafeVerifyItem_SafeVerifyLogo);
        if (logoDrawable != null) {
            logoImageView.setImageDrawable(logoDrawable);
        }
        CharSequence titleText = typedArray.getText(R.styleable.SafeVerifyItem_SafeVerifyTitle);
        if (titleText != null) {
            titleTextView.setText(titleText);
        }
        CharSequence summary = typedArray.getText(R.styleable.SafeVerifyItem_SafeVerifySummary);
        if (summary != null) {
            descTextView.setText(summary);
        }
        // Defaults when the attributes are absent: the verify text is GONE (8) and the line is
        // VISIBLE (0).
        int verifyAble = typedArray.getInteger(R.styleable.SafeVerifyItem_SafeVerifyVerifyVisibility, 8);
        int lineVisibility = typedArray.getInteger(R.styleable.SafeVerifyItem_ViewLineVisibility, 0);

        needControlArrow =  typedArray.getBoolean(R.styleable.SafeVerifyItem_NeedControlArrow, false);
        setVisibilityFromCode(verifyTextView, verifyAble);
        setVisibilityFromCode(viewLine1, lineVisibility);
        typedArray.recycle();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_safe_verify_item, this, true);
        logoImageView = view.findViewById(R.id.ivLogo);
        arrowImageView = view.findViewById(R.id.ivRightArrow);
        titleTextView = view.findViewById(R.id.tvTitle);
        descTextView = view.findViewById(R.id.tvSummary);
        verifyTextView = view.findViewById(R.id.tvVerify);
        viewLine1 = view.findViewById(R.id.viewLine);

        itemView = view.findViewById(R.id.viewClick);

    }


    public SafeVerifyItem setSummary(String summary){
        descTextView.setText(summary);
        return this;
    }

    public SafeVerifyItem setSummaryVisible(boolean visible){
        // GONE rather than INVISIBLE, so a hidden summary frees its space.
        int visibility = visible ? VISIBLE : GONE;
        descTextView.setVisibility(visibility);
        return this;
    }


    public SafeVerifyItem setTitle(String title){
        titleTextView.setText(title);
        return this;
    }
    public SafeVerifyItem setVerifyText(String verifyText){
        verifyTextView.setText(verifyText);
        return this;
    }
    public void setVerifyClickListener(VerifyClickListener verifyClickListener) {
        this.verifyClickListener = verifyClickListener;
    }

    private void onVerifyClick(View view) {
        // With no listener set, both kinds of tap are ignored.
        if (verifyClickListener != null){
            verifyClickListener.onVerifyClick(this);
        }
    }

    private void itemClick(View view) {
        if (verifyClickListener != null){
           verifyClickListener.onVerifyClick(this);
        }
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

    public void setVerifyStatus(boolean valid){
        // Example: with NeedControlArrow true, setVerifyStatus(true) makes the arrow INVISIBLE and
        // false makes it VISIBLE. With it false, the arrow is always VISIBLE.
        if (needControlArrow){
            arrowImageView.setVisibility(valid ? View.INVISIBLE : View.VISIBLE);
        }else {
            arrowImageView.setVisibility(View.VISIBLE);
        }

        // Only the color changes; the wording is left to setVerifyText.
        verifyTextView.setTextColor(ContextHelper.getColor(
                valid ? R.color.lrp_purple23 : R.color.lrp_gray44));
    }

    public interface VerifyClickListener{
        void onVerifyClick(SafeVerifyItem safeVerifyItem);
    }
}
