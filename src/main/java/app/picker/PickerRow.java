/*
 * Binds a PickerItem's name and image into a row view that has a main area and a cross button, and
 * registers itself as the click listener for both. The row also takes the BottomSheetListPicker
 * callback role.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;

public class PickerRow implements View.OnClickListener, BottomSheetListPicker.BottomSheetCallback
{
    private final View root, mainView;
    private final String title;
    private ImageView flagImage, crossButton;
    private TextView textView;

    private ImageView getFlagImage()
    {
        return flagImage;
    }

    // the callback passed to the constructor is not kept
    private RowCallback getCallback()
    {
        return null;
    }

    public interface RowCallback
    {
    }

    /**
     * root must contain rLMainView and btnCross, whose click listeners are set here, plus the flag
     * and text views that bindItem uses.
     */
    public PickerRow(String title, View root, RowCallback callback)
    {
        this.title = title;
        this.root = root;

        mainView = root.findViewById(R.id.rLMainView);
        flagImage = (ImageView) root.findViewById(R.id.iVFlag);
        textView = (TextView) root.findViewById(R.id.tVMainText);
        crossButton = (ImageView) root.findViewById(R.id.btnCross);

        mainView.setOnClickListener(this);
        crossButton.setOnClickListener(this);
    }

    private void setText(String text)
    {
        textView.setTextColor(ContextHelper.getColor(R.color.black));
        textView.setText(text);
    }

    public void bindItem(PickerItem pickerItem)
    {
        // A null item leaves the row as it was; otherwise the text turns black before the name is
        // set.
        if (pickerItem == null)
            return;

        setText(pickerItem.getName());
        pickerItem.bindImage(getFlagImage());
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id != R.id.rLMainView && id == R.id.btnCross)
            getCallback();
    }

    @Override
    public void onCancel()
    {
        getCallback();
        throw new NullPointerException();
    }

    @Override
    public CatalogListAdapter getAdapter()
    {
        getCallback();
        throw new NullPointerException();
    }
}
