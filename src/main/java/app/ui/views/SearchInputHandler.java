/*
 * Debounces a search field. Each edit that leaves the field non-empty posts pendingSearch to run
 * 1000 ms later, while an edit that empties it cancels pending runs and reports "" at once. When
 * pendingSearch runs, it cancels any other queued copies and sends the trimmed, lower-cased query,
 * but only if the root view is still shown. The clear button empties the field and then calls
 * onSearchCleared.
 */
package app.ui.views;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;

import phone.SimpleTextWatcher;

class SearchInputHandler implements View.OnClickListener {
    private final SearchListener listener;
    private EditText searchField;
    private View clearButton;
    private final Handler handler;
    private Runnable pendingSearch;

    SearchInputHandler(View view, SearchListener searchListener) {
        this.listener = searchListener;
        // A no-argument Handler binds to the calling thread's Looper, so this object must be
        // created on a thread that has one, normally the UI thread.
        this.handler = new Handler();
        // Captures the root view and the listener passed in, so visibility is judged on the view
        // the handler was built for.
        this.pendingSearch = () -> this.dispatchSearch(view, searchListener);

        this.bindViews(view);
        this.bindListeners();
    }

    private String getQuery() {
        return this.searchField.getText().toString().trim();
    }

    private String getLowerQuery() {
        return this.getQuery().toLowerCase();
    }

    private void bindListeners() {
        this.searchField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SearchInputHandler.this.scheduleSearch(editable.toString());
            }
        });
        this.clearButton.setOnClickListener(this);
    }

    private void dispatchSearch(View view, SearchListener searchListener) {
        // Postings are never replaced, so the first to run fires and cancels the rest. Example:
        // typing "a" at 0 ms and "ab" at 300 ms queues runs at 1000 and 1300 ms; the one at 1000
        // ms reports "ab" and removes the other.
        this.handler.removeCallbacks(this.pendingSearch);
        if (view.isShown() && searchListener != null) {
            searchListener.onSearchChanged(this.getLowerQuery());
        }
    }

    private void bindViews(View view) {
        this.searchField = (EditText) view.findViewById(R.id.txtSearch);
        this.clearButton = view.findViewById(R.id.imgCancel);
    }

    private void scheduleSearch(String s) {
        // Only a truly empty string takes this path; a whitespace-only field is delayed and then
        // reported as "" after trimming.
        if (TextUtils.isEmpty(s)) {
            this.handler.removeCallbacks(this.pendingSearch);
            SearchListener searchListener = this.listener;

            if (searchListener != null) {
                listener.onSearchChanged(s);
            }

        } else {
            this.handler.postDelayed(this.pendingSearch, 1000L);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.clearButton.getId()) {
            // The watcher reacts to this synchronously, so the listener gets onSearchChanged("")
            // before onSearchCleared; unlike that path, this call has no null check on the
            // listener.
            this.searchField.setText("");
            this.listener.onSearchCleared();
        }

    }

    public interface SearchListener {
        void onSearchChanged(String s);

        void onSearchCleared();
    }
}
