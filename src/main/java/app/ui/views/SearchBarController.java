/*
 * Controls a collapsible search bar. The search button expands it, showing the content view and
 * keyboard; the cancel button first clears typed text and, once the field is empty, collapses the
 * bar. Expanding hides the hideViews and deactivates the showViews, collapsing reverses both, and
 * the expanded flag keeps either transition from running twice. The constructor wires everything
 * at once, so the given content view must already contain the search field and cancel button.
 */
package app.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelSearch;

public class SearchBarController implements View.OnClickListener {
    private final Context context;
    private final View contentView;
    private final View searchButton;
    /**
     * These views are set to GONE while the bar is expanded and back to VISIBLE on collapse; the
     * array may be null.
     */
    private final View[] hideViews;
    private final ModelSearch search;
    /**
     * These views get ViewHelper.setActive false while expanded and true on collapse; the array
     * may be null.
     */
    private final View[] showViews;

    /**
     * Upper bound on typed characters, enforced by the LengthFilter set in initListeners.
     */
    private final int maxLength = 30;

    private boolean expanded;
    private ControlSearchCompleteTextView searchText;
    private View cancelButton;

    public SearchBarController(UserSessionContext profile, Context context, View contentView, View searchButton, View[] hideViews, View[] showViews, int searchType) {
        this.context = context;
        this.contentView = contentView;
        this.searchButton = searchButton;
        this.hideViews = hideViews;
        this.showViews = showViews;
        search = new ModelSearch(searchType, profile);
        initViews(contentView);
        initListeners();
    }

    /**
     * With clear false the typed text stays in the field, though a later expand still empties it.
     */
    private void collapse(boolean clear) {
        if (!expanded) {
            return;
        }
        if (clear) {
            searchText.setText("");
        }
        // INVISIBLE keeps the bar's layout space, while the hidden views return to VISIBLE.
        contentView.setVisibility(View.INVISIBLE);
        if (hideViews != null) {
            View[] views = hideViews;
            for (View v : views) {
                v.setVisibility(View.VISIBLE);
            }
        }
        if (showViews != null) {
            for (View v : showViews) {
                ViewHelper.setActive(v, true);
            }
        }
        toggleKeyboard(false);
        expanded = false;
    }

    private void initListeners() {
        // The LengthFilter drops characters past 30; for example, pasting 40 characters keeps only
        // the first 30.
        searchText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 is consumed, by hiding the keyboard and the suggestion
                // dropdown; other actions return false so the default handling runs.
                if (actionId == 3) {
                    String keywords = searchText.getText().toString().trim().toLowerCase();
                    toggleKeyboard(false);
                    searchText.dismissDropDown();
                    return true;
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = searchText.getText().toString().trim().toLowerCase();
                // Any non-blank text closes an open suggestion dropdown; whitespace-only input
                // trims to empty and leaves it open.
                if (keywords.length() > 0 && searchText.isPopupShowing()) {
                    searchText.dismissDropDown();
                }
            }
        });
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchText.requestFocus();
                }
            }
        });
        // The suggestion adapter and the loaded searches both come from the ModelSearch built in
        // the constructor.
        searchText.setAdapter(search.getAdapter(context));
        search.loadSearches();
        toggleKeyboard(false);
    }

    private void initViews(View itemView) {
        searchText = (ControlSearchCompleteTextView) itemView.findViewById(R.id.txtSearch);
        cancelButton = itemView.findViewById(R.id.imgCancel);
    }

    /**
     * Clears the field on every expansion, so a new search never starts with old text.
     */
    private void expand() {
        if (expanded) {
            return;
        }
        searchText.setText("");
        searchText.requestFocus();
        contentView.setVisibility(View.VISIBLE);
        if (hideViews != null) {
            View[] views = hideViews;
            for (View v : views) {
                v.setVisibility(View.GONE);
            }
        }
        if (showViews != null) {
            for (View v : showViews) {
                ViewHelper.setActive(v, false);
            }
        }
        toggleKeyboard(true);
        expanded = true;
    }

    /**
     * Showing targets searchText directly, and hiding uses the window token of searchText's
     * window.
     */
    public void toggleKeyboard(boolean show) {
        if (show) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cancelButton.getId()) {
            // A tap with text clears it and keeps the bar open; a tap on the empty field collapses
            // it. For example, 'cat' needs two taps to close the bar.
            if (TextUtils.isEmpty(searchText.getText())) {
                collapse(true);
                return;
            }
            searchText.setText("");
            searchText.requestFocus();
            toggleKeyboard(true);
        } else if (v.getId() == searchButton.getId()) {
            expand();
        }
    }

    public static interface SearchCallback {
    }
}
