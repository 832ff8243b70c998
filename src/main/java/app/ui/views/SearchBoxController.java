/*
 * Drives a search text field with a clear button, stored-search suggestions and an optional
 * delayed dispatch. The constructor finds the views under the anchor, sets a 30-character limit,
 * attaches an adapter from the search model and hides the keyboard. Pressing the keyboard's search
 * action sends the trimmed, lower-cased query to the listener at once. The delayed path waits 1000
 * ms on a handler and sends only while the anchor is shown. saveQuery stores the trimmed text in
 * the search model.
 */
package app.ui.views;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelSearch;
import phone.SimpleTextWatcher;

public class SearchBoxController implements View.OnClickListener {
	//region ============================================================FIELDS=====================================================
	private final View anchorView;
	/**
	 * When true, a Handler and a reusable runnable are created for delayed dispatch; otherwise
	 * both stay null. new Handler() binds to the calling thread's looper, so a delayed controller
	 * must be built on such a thread.
	 */
	private final boolean delayedSearch;
	private OnSearchListener listener;
	//header
	private ControlSearchCompleteTextView searchView;
	private View cancelButton;
	private Handler handler;
	private Runnable searchRunnable;
	private final Context context;
	private final ModelSearch searchModel;
	private final int maxLength = 30;

	//endregion

	//regions ======================================================CONSTRUCTORS=====================================================

	public SearchBoxController(UserSessionContext profile, Context context, View anchorView, int searchType){
		// Defaults to immediate, non-delayed searching.
		this(profile, context, anchorView, searchType, false);
	}

	public SearchBoxController(UserSessionContext profile, Context context, View anchorView, int searchType, boolean delayedSearch){
		this.context = context;
		this.anchorView = anchorView;
		this.delayedSearch = delayedSearch;
		if(this.delayedSearch){
			handler = new Handler();
			searchRunnable = () -> dispatchSearch();
		}
		this.searchModel = new ModelSearch(searchType, profile);
		bindViews(anchorView);
		setUp();
	}

	//endregion

	//region =================================================INITIALIZATION======================================================

	private void bindViews(View view){
		// header views
		this.searchView = (ControlSearchCompleteTextView) view.findViewById(R.id.txtSearch);
		this.cancelButton = view.findViewById(R.id.imgCancel);
	}

	private void setUp(){
		//text view
		searchView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		cancelButton.setOnClickListener(this);
		searchView.setOnEditorActionListener(this::onEditorAction);
		searchView.setOnFocusChangeListener(this::onFocusChanged);
		searchView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The clear button follows the text on every change.
				updateClearButton();
			}
		});
		searchView.setAdapter(searchModel.getAdapter(context));
		searchModel.loadSearches();
		updateClearButton();
		toggleKeyboard(false);
	}
	//endregion

	private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// The search action always forces an immediate dispatch, which cancels any pending
			// delayed one.
			search(getNormalizedQuery(), true);
			toggleKeyboard(false);
			searchView.dismissDropDown();
			// Returning true consumes the action; other editor actions fall through to default
			// handling.
			return true;
		}
		return false;
	}

	//region ===========================================================ON EVENTS======================================================

	private void onFocusChanged(View view, boolean hasFocus){
		if(hasFocus)
			searchView.requestFocus();
	}

	private void dispatchSearch(){
		// Removes any other pending posts of this runnable, and skips the callback when the anchor
		// view is not on screen.
		handler.removeCallbacks(searchRunnable);
		if(anchorView.isShown() && listener != null)
			listener.onSearch(getNormalizedQuery());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == cancelButton.getId()) {
			if (TextUtils.isEmpty(searchView.getText()))
				return;
			// Clearing keeps focus in the field and opens the keyboard so a new query can be
			// typed.
			searchView.setText("");
			searchView.requestFocus();
				cancelButton.setVisibility(View.GONE);
			toggleKeyboard(true);
		}
	}

	//endregion

	//region ========================================================SEARCH METHODS======================================================

	private void search(String query, boolean forceSearch){
		if(delayedSearch) {
			// Empty or forced queries go out immediately and cancel any pending run. For example,
			// search("cat", false) posts the runnable, while search("", false) cancels it and
			// sends the empty query now.
			if (TextUtils.isEmpty(query) || forceSearch) {
				handler.removeCallbacks(searchRunnable);
				if(listener != null)
					listener.onSearch(query);
			} else {
				// Repeated posts collapse, because the first run removes the rest; that run reads
				// the field's current text rather than this query.
				handler.postDelayed(searchRunnable, 1000);
			}
		} else if(listener != null)
			listener.onSearch(query);
	}

	//endregion

	private void updateClearButton(){
		if (searchView.getText().length() > 0) {
				cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
	}

	public String getQuery(){
		// Returns the trimmed text; for example, "  Cat " becomes "Cat", which getNormalizedQuery
		// lower-cases to "cat" using the default locale.
		return searchView.getText().toString().trim();
	}

	public String getNormalizedQuery(){
		return getQuery().toLowerCase();
	}

	public void saveQuery(){
		// Only non-blank, trimmed text is written to the search model.
		if(searchView != null){
			String search = searchView.getText().toString().trim();
			if(!TextUtils.isEmpty(search))
				searchModel.writeNew(search);
		}
	}

	//region ===================================================GETTERS & SETTERS===================================================

	public void setListener(OnSearchListener listener){
		this.listener = listener;
	}

	public void setQueryText(String query){
		searchView.setText(query);
	}

	public void setVisibility(int visibility){
		anchorView.setVisibility(visibility);
	}


	//endregion

	//region ===================================================ON SEARCH CHANGED LISTENER===========================================

	public interface OnSearchListener {
		void onSearch(String query);
	}

	//endregion

	public void toggleKeyboard(boolean show){
		final InputMethodManager imngr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(show)
			imngr.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
		else imngr.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
