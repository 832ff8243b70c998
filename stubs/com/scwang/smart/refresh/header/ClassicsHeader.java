// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh), whose served builds are compiled
// against the old support library and cannot run beside androidx: pull-to-refresh through
// androidx SwipeRefreshLayout, and load-more when the content has been scrolled to its end.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** A one-line text header showing the refresh state. */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, String state) {
        setText(state);
    }
}
