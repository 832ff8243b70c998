/*
 * Helpers for capped text input: a live length counter and a length limit that flags overflow.
 * bindCounter writes the counter at once and again on every text change, as in 12/140.
 * setMaxLength installs a LengthFilter that sets an error on the field whenever input had to be
 * cut.
 */
package com.daltador.alive.help_classes;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Locale;

public abstract class TextLimiter {

    public static void bindCounter(final EditText editText, final TextView counterView, final int maxLength) {

    	// Set up front so the counter is right before the first edit.
    	updateCounter(counterView, editText.length(), maxLength);

    	editText.addTextChangedListener(new TextWatcher() {
    		@Override 
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
        		updateCounter(counterView, editText.length(), maxLength);
            }
    		
            @Override
            public void afterTextChanged(Editable s) {
            	/* No action */
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            	/* No action */
            }
    	});
    }

    public static void setMaxLength(final EditText editText, final int maxLength) {

    	InputFilter filter = new InputFilter.LengthFilter(maxLength) {

    		@Override
    		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

    			CharSequence result =  super.filter(source, start, end, dest, dstart, dend);

    			// A non-null result means the input was cut to the limit
    			if (result != null) {
    				// The message template is filled with maxLength.
    				editText.setError(String.format(ContextHelper.getString(R.string.text_limit_error), maxLength));
    			}
    			return result;
    		}
    	};
    	// setFilters replaces the whole filter array, so any filters set on the field earlier are
    	// dropped.
    	editText.setFilters(new InputFilter[] { filter });
    }
    
    public static void updateCounter(TextView counterView, int length, int maxLength) {

        // Locale.US keeps Western digits whatever the device locale.
        counterView.setText(String.format(Locale.US, "%d/%d", length, maxLength));
    }
}
