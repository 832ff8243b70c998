/*
 * Lets an eye icon switch an EditText between hidden and visible password input, and shows the
 * icon only while the field has focus. The constructor registers the instance as the icon's click
 * listener and as the field's focus listener, which replaces any focus listener the field already
 * had. It then sets the icon to match the current input type. Each click flips the input type,
 * restores the selection and refreshes the icon to match.
 */
package com.daltador.alive.help_classes;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.daltador.alive.R;

public class PasswordVisibilityToggle implements View.OnClickListener,
        View.OnFocusChangeListener {

    private EditText editText;
    private ImageView toggleIcon;
    /**
     * Called with every focus change before the icon's visibility is updated; when it is null,
     * nothing is passed on.
     */
    private View.OnFocusChangeListener focusListener;

    public PasswordVisibilityToggle(EditText editText, ImageView toggleIcon) {
        this.editText = editText;
        this.toggleIcon = toggleIcon;
        bindListeners();
    }

    private void bindListeners() {
        toggleIcon.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
        updateIcon();
    }

    /**
     * The eye icon appears only when the input type is exactly TEXT plus PASSWORD. Any extra input
     * flag makes the comparison fail, and the blocked-eye icon is shown instead.
     */
    private void updateIcon() {
        if (editText.getInputType() ==
                (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            toggleIcon.setImageBitmap(ImageLoader.loadDrawable(R.drawable.eye));
        } else {
            toggleIcon.setImageBitmap(ImageLoader.loadDrawable(R.drawable.eye_blocked));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == toggleIcon.getId()) {
            int inputType = editText.getInputType();
            // The selection is saved before setInputType, which can move the cursor, and it is
            // restored afterwards so the caret stays where the user left it.
            int selStart = editText.getSelectionStart();
            int selEnd = editText.getSelectionEnd();

            // This is the same exact comparison, so any type other than plain hidden password
            // becomes hidden password on the click.
            if (inputType ==
                    (InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            updateIcon();
            editText.setSelection(selStart, selEnd);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }

        // The constructor does not set the icon's visibility, so it keeps its layout value until
        // the first focus change.
        if (hasFocus) {
            toggleIcon.setVisibility(View.VISIBLE);
        } else {
            toggleIcon.setVisibility(View.GONE);
        }
    }

}
