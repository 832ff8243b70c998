/*
 * Holds a list item that shows catalog values as chips inside a values panel, with a lazily built
 * header text field, an inline add editor inflated from a ViewStub on first use, and a progress
 * view shown in turn with that panel. The chip view is created on the first showList or
 * showListWithSelection call and reused afterwards. So whichever runs first decides whether chip
 * taps report names to the ValueSelectListener. The set methods at the end just forward to the
 * show, inline and text-field methods.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.daltador.alive.R;

import app.core2.AppConfig;
import catalog.CatalogItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueEditorPanel extends ItemViewHolder {

    private ViewStub editStub;
    private LinearLayout valuesPanel;

    private View progress;
    private ChipCloud valueList;
    private HeaderTextController textField;
    private ButtonHolder inlineEditor;

    private ValueSelectListener listener;

    public ValueEditorPanel(View itemView) {
        super(itemView);
        AppConfig.with(itemView.getContext());
        findViews();
    }

    /**
     * Items are keyed by name, so duplicates collapse to the last one, e.g. two items named "A"
     * give one chip; HashMap keeps no list order.
     */
    private void populateList(List<CatalogItem> list) {
        Map<String,CatalogItem> map = new HashMap<>();
        for (CatalogItem item : list) {
            map.put(item.getName(), item);
        }
        valueList.setItems(map);
    }

    private ButtonHolder getInlineEditor() {
        if (inlineEditor == null) {
            // A ViewStub can be inflated only once, so the resulting holder is cached and reused.
            inlineEditor = new ButtonHolder(editStub.inflate());
        }
        return inlineEditor;
    }

    private void findViews()
    {
        valuesPanel = (LinearLayout) itemView.findViewById(R.id.pnlValues);
        editStub = (ViewStub) itemView.findViewById(R.id.stubViewEdit);
    }

    private void notifySelected(String name)
    {
        if (listener != null) {
            listener.onValueSelected(name);
        }
    }

    public void setLoading(boolean isLoading)
    {
        // Progress and the values panel are always shown one at a time, and each is GONE while the
        // other is visible.
        getProgressView().setVisibility(isLoading ? View.VISIBLE : View.GONE);
        valuesPanel.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
    }

    public View getProgressView() {
        if (progress == null) {
            progress = getItemView().findViewById(R.id.progress);
        }
        return progress;
    }

    /**
     * Returns what the chip view currently holds, as set by the last populateList.
     */
    public List  getValues() {
        return valueList.getItems();
    }

    public HeaderTextController getTextField() {
        if (textField == null) {
            textField = new HeaderTextController(itemView);
        }
        return textField;
    }

    public void showList(List<CatalogItem> list) {
        if (valueList == null) {
            // This chip view has no selection callback, so taps on it never reach the listener.
            valueList = new ChipFactory((ViewGroup) itemView);
            View chipList = valueList.getView();
            valuesPanel.addView(chipList);
        }
        populateList(list);
    }

    public void showListWithSelection(List<CatalogItem> list) {
        if (valueList == null) {
            // Tapped chip names go to notifySelected; this only applies if no chip view was
            // created earlier.
            valueList = new ChipList((ViewGroup) itemView, itemName -> ValueEditorPanel.this.notifySelected(itemName));
            View chipList = valueList.getView();
            valuesPanel.addView(chipList);
        }
        populateList(list);
    }

    public void setInlineText(String text) {
        getInlineEditor().setText(text);
    }

    public void setInlineClickListener(View.OnClickListener listener) {
        getInlineEditor().attachClickListener(listener);
    }

    public void setTextFieldValue(String text) {
        getTextField().setText(text);
    }

    public void setTextFieldTypeface(Typeface typeface) {
        getTextField().setTypeface(typeface);
    }

    /**
     * Same setup as the other constructor plus the listener, which only the ChipList path from
     * showListWithSelection uses.
     */
    public ValueEditorPanel(View itemView, ValueSelectListener listener) {
        super(itemView);
        this.listener = listener;
        AppConfig.with(itemView.getContext());
        findViews();
    }

    public interface ValueSelectListener {
        void onValueSelected (String name);
    }

    public void setTitle(String title) {
        setTextFieldValue(title);
    }

    public void setTitleTypeface(Typeface typeface) {
        setTextFieldTypeface(typeface);
    }

    public void setItems(List<CatalogItem> items) {
        showList(items);
    }

    public void setAddText(String text) {
        setInlineText(text);
    }

    public void setOnAddClickListener(View.OnClickListener listener) {
        setInlineClickListener(listener);
    }
}
