/*
 * Compound nickname label: a FlexboxLayout that inflates a text view, two icons and a shine
 * layout, and styles them once from XML attributes at construction. readAttributes must run before
 * initViews, because initViews applies the stored fields to the inflated text view. After
 * construction, callers change the text, set a solid color or a horizontal gradient, and start or
 * stop the shine effect through ShineNameLayout.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.anim.ShineNameLayout;
import com.daltador.alive.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class SpecialNicknameView extends FlexboxLayout {
    private TextView textView;
    private ImageView startIcon;
    private ImageView endIcon;

    // 属性
    private int textStyle;
    private int ellipsizeMode;
    private int textColor;
    private int textSize;
    private boolean singleLine;
    private boolean nickname;
    private String text;
    private ShineNameLayout shineNameLayout;

    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public SpecialNicknameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialNicknameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initViews();
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        // Without attrs every field keeps its Java default, so initViews later applies text size 0
        // and color 0, which is fully transparent.
        if (attrs == null) {
            return;
        }
        // defStyleRes is 0, so values come only from the XML attributes and the theme style named
        // by defStyleAttr.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SpecialNicknameView, defStyleAttr, 0);
        textStyle = typedArray.getInt(R.styleable.SpecialNicknameView_spTextStyle, 0);
        textColor = typedArray.getColor(R.styleable.SpecialNicknameView_spTextColor, Color.BLACK);
        // This value is already in pixels, which is why initViews applies it with COMPLEX_UNIT_PX;
        // a missing attribute gives 0.
        textSize = typedArray.getDimensionPixelSize(R.styleable.SpecialNicknameView_spTextSize, 0);
        singleLine = typedArray.getBoolean(R.styleable.SpecialNicknameView_spSingleLine, false);
        ellipsizeMode = typedArray.getInt(R.styleable.SpecialNicknameView_spEllipsize, 0);
        nickname = typedArray.getBoolean(R.styleable.SpecialNicknameView_spNickname, false);
        text = typedArray.getString(R.styleable.SpecialNicknameView_spText);
        shadowColor = typedArray.getColor(R.styleable.SpecialNicknameView_spShadowColor, 0);
        shadowDx = typedArray.getFloat(R.styleable.SpecialNicknameView_spShadowDx, 0);
        shadowDy = typedArray.getFloat(R.styleable.SpecialNicknameView_spShadowDy, 0);
        shadowRadius = typedArray.getFloat(R.styleable.SpecialNicknameView_spShadowRadius, 0);
        // Recycled only after every read; the array must not be read after this.
        typedArray.recycle();
    }

    private void initViews() {
        // Attaching to this as root puts the inflated children inside the view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_special_nickname, this);
        textView = findViewById(R.id.tvSpText);
        shineNameLayout = findViewById(R.id.shineNameLayout);
        endIcon = findViewById(R.id.ivEnd);
        startIcon = findViewById(R.id.ivStart);

        textView.setSingleLine(singleLine);
        // Values 0 to 4 map to none, start, middle, end and marquee; any other value leaves the
        // ellipsize from the layout file.
        switch (ellipsizeMode) {
            case 0: {
                textView.setEllipsize(null);
                break;
            }
            case 1: {
                textView.setEllipsize(TextUtils.TruncateAt.START);
                break;
            }
            case 2: {
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            }
            case 3: {
                textView.setEllipsize(TextUtils.TruncateAt.END);
                break;
            }
            case 4: {
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
            }
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Reuses the current typeface and only changes its style; a value outside 0 to 2 leaves
        // the style from the layout file.
        switch (textStyle) {
            case 0: {
                textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                break;
            }
            case 1: {
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                break;
            }
            case 2: {
                textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                break;
            }
        }

        // An empty or missing attribute keeps whatever text the layout file sets.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        // Both icons start hidden, whatever the nickname attribute says.
        startIcon.setVisibility(View.GONE);
        endIcon.setVisibility(View.GONE);
        textView.setTextColor(textColor);
        // A shadow is applied only when a color was given; with the default 0 no shadow layer is
        // set.
        if (shadowColor != 0) {
            textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        requestLayout();
    }

    public void clearTextEffect() {
        // Delegates to ViewUtils to undo a gradient applied through setTextColor(List).
        ViewUtils.clearGradient(textView);
    }

    public void setTextColor(int color) {

    }

    /**
     * A null or empty list returns early and leaves the current coloring in place. An entry that
     * fails to parse stays 0, a transparent stop, so the gradient keeps one stop per
     * entry.
     */
    public void setTextColor(List<String> colorList) {
        if(colorList == null || colorList.isEmpty()) {
            return;
        }
        int[] colors = new int[colorList.size()];
        for(int i = 0; i < colorList.size(); i++) {
            try {
                colors[i] = Color.parseColor(colorList.get(i));
            } catch (IllegalArgumentException ignored) {}
        }
        // The color array goes to ViewUtils, which applies it across the text horizontally; the
        // stored textColor field is left unchanged.
        ViewUtils.setHorizontalGradient(textView, colors);
    }

    public void setTextMsgColor(int color) {
        // Keeps the field in step with the view, so the stored color matches what is shown.
        textColor = color;
        textView.setTextColor(color);
    }

    public void startShine() {
        // The shine runs until stopShine; both calls are forwarded to the inflated
        // ShineNameLayout.
        shineNameLayout.startShine();
    }

    public void stopShine() {
        shineNameLayout.stopShine();
    }

    public void setSpecialName(boolean specialName) {
        this.nickname = specialName;
        if (nickname) {
            startIcon.setVisibility(View.GONE);
            endIcon.setVisibility(View.GONE);
        } else {
            startIcon.setVisibility(View.GONE);
            endIcon.setVisibility(View.GONE);
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
