/*
 * Wraps one inflated icon-and-text control that shows an interest's name with its icon hidden. The
 * view's tag points back to this holder, so code that holds only the view can recover it.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelInterest;

public class InterestItemHolder {
    private TextView txtValue;

    private View view;

    InterestItemHolder(Context context) {
        super();
        view = View.inflate(context, R.layout.control_icontext, null);
        view.setTag(this);

        txtValue = (TextView) view.findViewById(R.id.txtValue);
        view.findViewById(R.id.imgValue).setVisibility(View.GONE);
    }

    void setValueColor(int color) {
        txtValue.setTextColor(color);
    }

    public View getView() {
        return view;
    }

    public void bindInterest(ModelInterest model) {
        // A null model leaves the previous text in place.
        if (model != null) {
            txtValue.setText(model.getName());
        }
    }
}
