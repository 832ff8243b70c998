/*
 * Holds a list row with a primary and a secondary value text, each with its own header row, plus
 * two free-form tag slots. The value texts are looked up in the constructor. The header
 * controllers are created on first use through getPrimaryRow and getSecondaryRow, so the text and
 * label setters can be called in any order. The label setters pass through to the header rows.
 */
package app.ui.views;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ValueViewHolder extends ItemViewHolder
{
    private TextView primaryValue;
    private TextView secondaryValue;
    /**
     * Holds an arbitrary object for the caller; this class only stores it and returns it.
     */
    private Object tag3;
    private Object tag2;
    private HeaderTextController primaryRow;
    private HeaderTextController secondaryRow;

    public ValueViewHolder(View itemView)
    {
        super(itemView);
        bindViews();
    }

    private void bindViews()
    {
        primaryValue = itemView.findViewById(R.id.txtValue);
        secondaryValue = itemView.findViewById(R.id.txtValue2);
    }

    public void setSecondaryGravity(int gravity)
    {
        secondaryValue.setGravity(gravity);
    }

    public void setPrimaryGravity(int gravity)
    {
        primaryValue.setGravity(gravity);
    }

    public void setTag3(Object tag3)
    {
        this.tag3 = tag3;
    }

    public void setTag2(Object tag2)
    {
        this.tag2 = tag2;
    }

    @Override public void setEnabled(boolean enabled)
    {
        // Enables or disables the row and both value texts together.
        super.setEnabled(enabled);
        primaryValue.setEnabled(enabled);
        secondaryValue.setEnabled(enabled);
    }

    public HeaderTextController getPrimaryRow()
    {
        // Created on first use and reused afterwards; unlike the secondary controller, it is built
        // on itemView without an explicit header id.
        if (primaryRow == null)
        {
            primaryRow = new HeaderTextController(itemView);
        }
        return primaryRow;
    }

    public HeaderTextController getSecondaryRow()
    {
        if (secondaryRow == null)
        {
            // Uses R.id.txtHeader2 so that it addresses the second header text in the same row.
            secondaryRow = new HeaderTextController(itemView, R.id.txtHeader2);
        }
        return secondaryRow;
    }

    public Object getTag3()
    {
        return tag3;
    }

    public Object getTag2()
    {
        return tag2;
    }

    public void setPrimaryText(String s)
    {
        getPrimaryRow().setText(s);
    }

    public void setSecondaryText(String s)
    {
        getSecondaryRow().setText(s);
    }

    public void setPrimaryValue(String s)
    {
        primaryValue.setText(s);
    }

    public void setSecondaryValue(String s)
    {
        secondaryValue.setText(s);
    }

    public void setSecondaryClickListener(View.OnClickListener listener)
    {
        secondaryValue.setOnClickListener(listener);
    }

    public void setSecondaryColor(int color)
    {
        secondaryValue.setTextColor(color);
    }

    public void setPrimaryClickListener(View.OnClickListener listener)
    {
        primaryValue.setOnClickListener(listener);
    }

    public void setPrimaryColor(int color)
    {
        primaryValue.setTextColor(color);
    }

    /**
     * The label in front of the primary value.
     */
    public void setPrimaryLabel(String s)
    {
        setPrimaryText(s);
    }

    public void setSecondaryLabel(String s)
    {
        // Behaves the same as setSecondaryText: it sets the text of the secondary header row.
        setSecondaryText(s);
    }
}
