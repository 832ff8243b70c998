/*
 * Inflates a one-line text control that shows a RegionInfo as "root - sub", or the localized "any"
 * string when no region is bound; the icon in the layout is always hidden.
 */
package app.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.region.picker.RegionInfo;

public class IconTextControl {
    private final Context context;
    private TextView valueText;
    private View rootView;
    private RegionInfo value;

    IconTextControl(Context context) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.control_icontext, null);
        // The view carries this controller as its tag, so code holding only the view can get back
        // to the controller.
        rootView.setTag(this);

        valueText = (TextView) rootView.findViewById(R.id.txtValue);
        // Long region names are cut to one line with an ellipsis at the end.
        valueText.setSingleLine(true);
        valueText.setEllipsize(TextUtils.TruncateAt.END);

        View img = rootView.findViewById(R.id.imgValue);
        img.setVisibility(View.GONE);
    }

    public void setTextColor(int color) {
        valueText.setTextColor(color);
    }

    public View getView() {
        return rootView;
    }

    /**
     * For example, root name North and sub name East show "North - East"; a null value stores null
     * and falls back to R.string.any.
     */
    public void bind(RegionInfo value) {
        this.value = value;
        if (value != null) {
            String s = this.value.getRootName();
            s = s + " - " + value.getSubName();
            valueText.setText(s);
        } else
            valueText.setText(ContextHelper.getString(R.string.any));

    }
}
