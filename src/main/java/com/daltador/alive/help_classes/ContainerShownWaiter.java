/*
 * A container that shows an inflated loading view until it is first laid out with a non-zero size
 * while visible. It then hides that view and calls onContentShown. init inflates the loading
 * layout and registers the one-shot layout listener. setView inserts the real content beneath the
 * loading view.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public abstract class ContainerShownWaiter extends RelativeLayout {
	private View loadingView;

	private OnGlobalLayoutListener layoutListener = new OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			// Zero-size or hidden layout passes are ignored. The listener is removed on the first
			// sized pass while shown, so this check fires at most once.
			if(getWidth() > 0 && getHeight() > 0 && isShown()){
				getViewTreeObserver().removeOnGlobalLayoutListener(this);

				// The 1 ms post defers the callback past the current layout pass, and isShown is
				// checked again because visibility can change in between.
				postDelayed(new Runnable() {

					@Override
					public void run() {
						if (isShown()){
							loadingView.setVisibility(View.GONE);
							onContentShown();
						}
					}
				}, 1);
			}
		}
	};

	public ContainerShownWaiter(Context context) {
		super(context);
		init();
	}

	public void hideLoadingView(){
		loadingView.setVisibility(View.GONE);
	}

	protected abstract void onContentShown();

	public void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_txtloading, this,true);
		loadingView = findViewById(R.id.txtLoading);

		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public void setView(View v){
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Index 0 puts the content first in the child order, so the loading view added by init
		// stays drawn on top of it until it is hidden.
		addView(v, 0, params);
	}
}
