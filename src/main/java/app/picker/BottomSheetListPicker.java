/*
 * Inflates a bottom-sheet list layout, sets its title and fills its recycler view with the adapter
 * from the caller's BottomSheetCallback. It adds the adapter's sticky-header decoration when the
 * adapter provides one. show must run first, because it sets the root view, title and callback
 * that setupViews, getRootView and the cancel click read. Tapping cancel calls the callback's
 * onCancel.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import decoration.RecyclerDecoration;

import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public class BottomSheetListPicker implements View.OnClickListener
{
    private View rootView, contentView;
    private String title;
    private BottomSheetCallback callback;

    private BottomSheetCallback getCallback()
    {
        return callback;
    }

    private void setupViews()
    {
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(title);

        AttractionsRecyclerView listView = (AttractionsRecyclerView) contentView.findViewById(R.id.RVList);
        listView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        // getAdapter is called once per show; a null decoration means the list gets no sticky
        // headers.
        CatalogListAdapter adapter = getCallback().getAdapter();
        RecyclerDecoration decoration = adapter.createStickyDecoration();
        if (decoration != null)
            listView.addItemDecoration(decoration);

        listView.setAdapter(adapter);
    }

    public View getRootView()
    {
        return rootView;
    }

    public void show(Context context, String title, BottomSheetCallback callback)
    {
        // Inflated with no parent, so the caller must attach getRootView() itself.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet_list_picker, null, false);
        this.callback = callback;
        this.title = title;

        this.contentView = rootView.findViewById(R.id.clListlayout);

        setupViews();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btnCancel)
            getCallback().onCancel();
    }

    public interface BottomSheetCallback
    {
        void onCancel();

        CatalogListAdapter getAdapter();
    }
}
