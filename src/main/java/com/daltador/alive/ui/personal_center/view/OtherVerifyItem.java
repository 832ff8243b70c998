/*
 * Row showing a verification state: a logo, a title, a status text, an arrow and a divider,
 * configured from XML attributes. setVerified switches the status text, its color and the arrow,
 * and it remembers the state. A tap on the status text then reaches the listener unless the item
 * is verified and its arrow attribute is 0. The arrow attribute is stored rather than applied, so
 * setVerified and itemClick both read it later.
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

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class OtherVerifyItem extends RelativeLayout {
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvVerify;
    private ImageView ivArrow;
    private View viewLine;
    private boolean isVerify;
    /**
     * The raw arrow code from XML, 0 when the attribute is absent.
     */
    private int arrowVisibility;
    private OnVerifyClickListener onVerifyClickListener;
    public OtherVerifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Order matters: the attribute and listener steps need the inflated children.
        initView();
        initAttrs(attrs);
        initListeners();
    }

    //初始化事件
    private void initListeners() {
        // Only the status text is clickable; the rest of the row gets no listener here.
        tvVerify.setOnClickListener(view->itemClick(view));

    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OtherVerifyItem);

        Drawable logoDrawable = typedArray.getDrawable(R.styleable.OtherVerifyItem_OtherVerifyLogo);
        if (logoDrawable != null) {
            ivLogo.setImageDrawable(logoDrawable);
        }

        CharSequence title = typedArray.getText(R.styleable.OtherVerifyItem_OtherVerifyTitle);
        if (title != null) {
            tvTitle.setText(title);
        }
        arrowVisibility = typedArray.getInteger(R.styleable.OtherVerifyItem_OtherVerifyArrow, 0);

        int lineVisibility = typedArray.getInteger(R.styleable.OtherVerifyItem_OtherVerifyLineVisibility, 0);
        setVisibilityFromCode(viewLine, lineVisibility);
        typedArray.recycle();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_other_verify_item, this, true);
        ivLogo = view.findViewById(R.id.ivLogo);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvVerify = view.findViewById(R.id.tvVerify);
        ivArrow = view.findViewById(R.id.ivArrow);
        viewLine = view.findViewById(R.id.viewLine);
    }

    private void itemClick(View view) {
        // Without a listener the click is dropped.
        if (onVerifyClickListener != null){
            // a verified item without an arrow ignores clicks
            if (isVerify && arrowVisibility == 0){
                return;
            }
            onVerifyClickListener.onVerifyClick(this);
        }
    }

    @Override
    public int getId() {
        return super.getId();
    }

    /**
     * Returns this for chaining. Example: with arrowVisibility 0, setVerified(true) hides the
     * arrow as INVISIBLE, so it keeps its space. With any other code, the arrow keeps whatever
     * visibility it had.
     */
    public OtherVerifyItem setVerified(boolean verified){
        isVerify = verified;
        if (!verified){
            tvVerify.setTextColor(ContextHelper.getColor(R.color.lrp_gray44));
            tvVerify.setText(ContextHelper.getString(R.string.not_verified2));
            // An unverified item always shows the arrow, whatever the attribute says.
            ivArrow.setVisibility(View.VISIBLE);
        }else{
            tvVerify.setTextColor(ContextHelper.getColor(R.color.lrp_blue29));
            tvVerify.setText(ContextHelper.getString(R.string.bound));
            if (arrowVisibility == 0){
                ivArrow.setVisibility(View.INVISIBLE);
            }
        }
        return this;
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

    public void setOnVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        this.onVerifyClickListener = onVerifyClickListener;
    }

    public interface OnVerifyClickListener{
        void onVerifyClick(OtherVerifyItem otherVerifyItem);
    }
}
