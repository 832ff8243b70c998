/*
 * Shows a clear button only while an EditText holds text, and empties the field when that button
 * is tapped. The constructor registers this object as both the text watcher and the click listener
 * and then syncs the button's visibility once, so callers need no further setup call.
 */
package com.daltador.alive.help_classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class ClearButtonWatcher
implements TextWatcher, View.OnClickListener {
	
	private EditText editText;
	private View clearButton;
	
	public ClearButtonWatcher(EditText editText, View clearButton) {
		this.editText = editText;
		this.clearButton = clearButton;
		
		attach();
	}
	
	private void attach() {
		editText.addTextChangedListener(this);
		clearButton.setOnClickListener(this);
		
		updateVisibility();
	}
	
	private void updateVisibility() {
		if (editText.getText().length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateVisibility();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		/* No action */
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		/* No action */
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == clearButton.getId()) {
			// Clearing fires afterTextChanged, which hides the button again through
			// updateVisibility.
			editText.setText("");
			editText.requestFocus();
		}
	}
}
