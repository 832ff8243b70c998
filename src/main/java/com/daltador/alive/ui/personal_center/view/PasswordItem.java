/*
 * Password input row with a title, a text field and an optional eye icon that toggles between
 * hidden and visible text. The title, hint and eye visibility come from XML attributes. Chained
 * setters adjust the field afterwards, and getEtText reads the trimmed input.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class PasswordItem extends RelativeLayout implements View.OnClickListener {
    private TextView tvTitle;
    private EditText etPwd;
    private ImageView ivPwd;
    public PasswordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordItem);
        CharSequence title = typedArray.getText(R.styleable.PasswordItem_passwordTitle);
        if (title != null) {
            tvTitle.setText(title);
        }

        CharSequence hintText = typedArray.getText(R.styleable.PasswordItem_passwordHint);
        if (hintText != null) {
            etPwd.setHint(hintText);
        }

        // The default 8 hides the eye as GONE when the attribute is absent, so the toggle is
        // unavailable unless the XML asks for it.
        int visibility = typedArray.getInteger(R.styleable.PasswordItem_eyeVisibility, 8);
        setVisibilityFromCode(ivPwd, visibility);
        typedArray.recycle();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.password_item, this, true);
        tvTitle = view.findViewById(R.id.tvTitle);
        etPwd = view.findViewById(R.id.etPwd);
        ivPwd = view.findViewById(R.id.ivPassword);
        // The icon is the only view wired to onClick.
        ivPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivPassword){

            // Compares the whole input type. Only text plus password exactly counts as hidden, so
            // any other type, including one set through setInputType, switches to hidden on the
            // first tap.
            if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                //密码显示
                setEyeIcon(ivPwd, true);
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable ea = etPwd.getText();
                // Puts the cursor back at the end of the text after the type change.
                Selection.setSelection(ea, ea.length());
            }else{
                //密码隐藏
                setEyeIcon(ivPwd, false);
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable ea = etPwd.getText();
                Selection.setSelection(ea, ea.length());
            }
        }
    }

    private void setEyeIcon(ImageView ivPwd, boolean isOpen) {
        int resId;
        if (isOpen){
            resId = R.drawable.ic_setting_see_password;
        }else{
            resId = R.drawable.ic_setting_hide_password;
        }
        ivPwd.setImageResource(resId);
    }

    public String getEtText(){
        // Leading and trailing spaces are dropped, so " ab " returns "ab".
        return etPwd.getText().toString().trim();
    }

    public PasswordItem setInputType(int type){
        // Replaces the input type outright, which also changes how onClick reads the field's
        // state.
        etPwd.setInputType(type);
        return this;
    }

    public PasswordItem setInputEnabled(boolean enabled){
        etPwd.setEnabled(enabled);
        etPwd.setFocusable(!enabled);
        etPwd.setFocusableInTouchMode(!enabled);
        return this;
    }
    public PasswordItem setInputText(String text){
        etPwd.setText(text);
        return this;
    }
    public void setInputLimit(int maxLimit){
        // Replaces every existing filter with this single length filter.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLimit);
        etPwd.setFilters(new InputFilter[]{lengthFilter});
    }

    public void hideTitle() {
        tvTitle.setVisibility(View.GONE);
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
