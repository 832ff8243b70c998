/*
 * Shows a sheet that either lists items directly or, given a SelectionPanel, switches between the
 * panel's own layout and the item list. show inflates the sheet and picks the mode. In panel mode,
 * the inner ItemListener switches to the list when content is shown and back to the panel when an
 * item is bound or the sheet is closed. Chosen items, toggles and cancellation go to the
 * SectionalListCallback, which also builds each list adapter.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import app.sheet.SelectionPanel;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SectionalListView;

public class SectionalListPicker implements View.OnClickListener
{
    private View rootView, contentView, listLayout;
    private SelectionPanel layoutProvider;
    private SectionalListCallback sheet;

    private SectionalListView listView;
    private PickerItem selectedItem;
    private String title;

    /**
     * Shared with the panel through bindView; it keeps selectedItem and the panel's model in step
     * with the picked item.
     */
    private SectionalItemHolder.ItemListener listener = new SectionalItemHolder.ItemListener()
    {
        @Override
        public void onItemBound(String type, PickerItem pickerItem)
        {
            // Picking an item returns from the list to the panel view.
            toggleViews(true);

            selectedItem = pickerItem;
            layoutProvider.setModel(pickerItem);
        }

        @Override
        public void onContentShown(View view)
        {
            setupList();
        }

        @Override
        public void onSelect(String type)
        {

        }

        @Override
        public void onItemDismissed(String type, PickerItem pickerItem)
        {

        }

        @Override
        public void onClose()
        {
            toggleViews(true);
        }

        @Override
        public SectionalListView.SectionalListAdapter buildAdapter(String type)
        {
            return getSheet().createAdapter();
        }
    };

    private SectionalListCallback getSheet()
    {
        return sheet;
    }

    /**
     * Runs on every switch to the list, binding the cancel button and title again and installing a
     * fresh adapter from the callback.
     */
    private void setupList()
    {
        toggleViews(false);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(title);

        listView = (SectionalListView) contentView.findViewById(R.id.lVList);
        listView.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setOnItemClickListener(new SectionalListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(Adapter adapter, View view, int position, long id)
            {
                PickerItem pickerItem = (PickerItem) adapter.getItem(position);

                if (getSheet() != null)
                {
                    // In panel mode the pick goes through the inner listener, so the panel gets
                    // the item and the final choice waits for btnSelect; without a panel, the pick
                    // is reported at once.
                    if (layoutProvider != null)
                        listener.onItemBound("innerType", pickerItem);
                    else
                    {
                        selectedItem = pickerItem;
                        getSheet().onItemChosen(pickerItem);
                    }
                }
            }
        });

        listView.setAdapter(getSheet().createAdapter());
    }

    /**
     * hide as true shows the panel layout and hides the list content, and false does the reverse;
     * with no panel, only the content view changes.
     */
    private void toggleViews(boolean hide)
    {
        if (listLayout != null)
            listLayout.setVisibility(hide ? View.VISIBLE : View.GONE);

        contentView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public View getRootView()
    {
        return rootView;
    }

    public void show(View rootView, String title, SelectionPanel panel, SectionalListCallback callback)
    {
        // Inflated with the given view's layout params but not attached; the caller places
        // getRootView().
        this.rootView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.fragment_bottom_sheet_list_picker_old, (ViewGroup) rootView, false);
        this.sheet = callback;
        this.title = title;
        this.layoutProvider = panel;

        contentView = this.rootView.findViewById(R.id.lllangugelayout);
        // Panel mode starts on the panel layout, whose id the panel supplies.
        if (layoutProvider != null)
        {
            listLayout = this.rootView.findViewById(layoutProvider.getLayout());
            layoutProvider.bindView(this.rootView, this, listener);
            toggleViews(true);
        }
        else
            setupList();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btnSelect)
        {
            // The panel attaches the last picked item and returns the item reported to the
            // callback. This branch and btnAddCancel both read layoutProvider, so they need panel
            // mode.
            PickerItem pickerItem = layoutProvider.attachModel(selectedItem);
            getSheet().onItemChosen(pickerItem);
        }
        else if (id == R.id.btnAddCancel)
            getSheet().onToggled(layoutProvider.isEmpty());
        else if (id == R.id.btnCancel)
        {
            // In panel mode, cancel goes back to the panel instead of ending the sheet.
            if (layoutProvider != null)
                listener.onClose();
            else
                getSheet().onCancelled();
        }
    }

    public interface SectionalListCallback
    {
        SectionalListView.SectionalListAdapter createAdapter();

        void onToggled(boolean enabled);

        void onItemChosen(PickerItem pickerItem);

        void onCancelled();
    }
}
