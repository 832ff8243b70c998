/*
 * Settings list row that inserts an extra value view, holding an icon strip and a value text, into
 * the row's pnlValue container. A HeaderTextController over the whole row is created on first use
 * and receives the selected value, the title and the typeface.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

import java.util.List;

public class SettingsValueHolder extends ItemViewHolder {
    
    private LinearLayout container;
    private HeaderTextController valueEditor;
    private LiveIcoLayout icoLayout;
    private TextView valueText;
    
    public SettingsValueHolder(View itemView) {
        super(itemView);
        
        initViews();
    }
    
    private void initViews() {
        this.container = itemView.findViewById(R.id.pnlValue);
        
        // Inflated without a parent and then added with match-parent params, so it fills the
        // container.
        View editView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_settings_value_uidx, null);
        
        this.icoLayout = (LiveIcoLayout)editView.findViewById(R.id.viewIco);
        this.valueText = (TextView)editView.findViewById(R.id.txtValue);
        
        container.addView(editView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    
    public HeaderTextController getValueEditor() {
        // Created lazily on the whole itemView and kept, so setSelectedValue, setTypeface and
        // setTitle all reach the same controller.
        if(valueEditor == null) {
            this.valueEditor = new HeaderTextController(itemView);
        }
        return valueEditor;
    }
    
    /**
     * The raw list is passed straight through to the icon layout.
     */
    public void setIcons(List icons) {
        icoLayout.setIcons(icons);
    }
    
    public void setSelectedValue(String item) {
        getValueEditor().setText(item);
    }
    
    public void setValueText(String message) {
        this.valueText.setText(message);
    }
    
    public void setTypeface(Typeface tf) {
        getValueEditor().setTypeface(tf);
    }

    /**
     * The title goes to the value editor, as with setSelectedValue.
     */
    public void setTitle(String title) {
        setSelectedValue(title);
    }
}
