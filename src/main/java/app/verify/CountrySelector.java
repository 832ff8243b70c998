/*
 * Wraps a country picker row, made of a header, a hint text and a value panel found inside a root
 * view, paired with the phone-code EditText. setContent either shows a chosen country view in the
 * panel or falls back to the hint, whose wording depends on whether the input already holds text.
 * The root view's tag serves as the current selection and is cleared whenever the hint is shown.
 */
package app.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class CountrySelector
{

    private final EditText input;

    private View root;

    private TextView header;

    private TextView hint;

    private LinearLayout valuePanel;

    public CountrySelector(View root, EditText input)
    {
        this.root = root;
        this.input = input;

        header = root.findViewById(R.id.txtCountryHeader);
        hint = this.root.findViewById(R.id.txtCountryHint);
        valuePanel = this.root.findViewById(R.id.pnlCountryValue);
    }

    public int getValuePanelId()
    {
        return valuePanel.getId();
    }

    /**
     * The root tag is the selection slot; callers set it through setTag and setContent(null)
     * clears it.
     */
    public Object getTag()
    {
        return root.getTag();
    }

    public void setContent(View item)
    {
        // A non-null item replaces whatever the panel held, the hint included, and fills the
        // panel's full size.
        if (item != null)
        {
            valuePanel.removeAllViews();
            valuePanel.addView(item, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ));
        }
        else
        {
            // The hint loses its parent once removeAllViews has displaced it; re-adding a view
            // that still has a parent would throw, so it is added back only when parentless.
            if (hint.getParent() == null)
            {
                valuePanel.removeAllViews();
                valuePanel.addView(hint, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));
            }

            // Both branches clear the root tag, so getTag returns null whenever the hint shows;
            // only the message differs.
            if (input.getText().length() > 0)
            {
                hint.setText(ContextHelper.getString(R.string.wrong_country_code));
                setTag(null);
            }
            else
            {
                hint.setText(ContextHelper.getString(R.string.select_country));
                setTag(null);
            }
        }
    }

    public void setValueClickListener(View.OnClickListener listener)
    {
        valuePanel.setOnClickListener(listener);
    }

    public void setTag(Object tag)
    {
        root.setTag(tag);
    }
}
