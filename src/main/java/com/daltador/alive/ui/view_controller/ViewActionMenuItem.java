/*
 * Inflates the bottom-sheet item layout into itself when constructed and lets callers set the
 * label of the inner txt TextView from a string resource id.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class ViewActionMenuItem extends LinearLayout {

    private View contentView;

    public ViewActionMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent(context);
    }

    private void inflateContent(Context context) {
        // With attachToRoot true the inflater returns the root, so contentView is this layout
        // itself and findViewById searches the children just added.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_item_content, this, true);
    }

    /**
     * Takes a string resource id, not literal text; it is resolved through
     * ContextHelper.getString.
     */
    public void setText(int id) {
        ((TextView) contentView.findViewById(R.id.txt)).setText(ContextHelper.getString(id));
    }
}
