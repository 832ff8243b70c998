/*
 * Shows or hides a message-history loading view together with the ContentLoadingProgressBar found
 * by id inside it. The visibility is tracked so that repeated show or hide calls do nothing.
 */
package com.daltador.alive.models;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.daltador.alive.R;

public class ViewControllerMessageHistoryProgress {

    private boolean _isVisible;
    private ContentLoadingProgressBar _animator;
    private View _view;

    public ViewControllerMessageHistoryProgress(View view) {
        _view = view;
        _animator = _view.findViewById(R.id.progress);
        _isVisible = false;
    }

    public void hide() {
        show(false);
    }

    public void show() {
        show(true);
    }

    private void show(boolean visible) {
        if (_isVisible == visible) return;
        // Assigns and tests in one step. When showing, the view becomes visible before the bar
        // starts; when hiding, the bar stops before the view is set to GONE.
        if (_isVisible = visible) {
            _view.setVisibility(View.VISIBLE);
            _animator.show();
        } else {
            _animator.hide();
            _view.setVisibility(View.GONE);
        }
    }
}
