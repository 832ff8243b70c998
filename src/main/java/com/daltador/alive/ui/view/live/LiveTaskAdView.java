/*
 * Shows a task banner inflated from its layout, with a close icon that hides it.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public class LiveTaskAdView extends FrameLayout {

    /*-------------------------------------------------
     *                      Params
     * -------------------------------------------------
     */
    private ImageView closeButton;

    /*-------------------------------------------------
     *                     Constructors
     * -------------------------------------------------
     */
    public LiveTaskAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTaskAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView(){
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_live_task_ad_view, this);
        closeButton = this.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * GONE rather than INVISIBLE, so the parent lays out as if the banner were absent; nothing in
     * this class shows it again.
     */
    private void onCloseClick(View view) {
        this.setVisibility(View.GONE);
    }

}
