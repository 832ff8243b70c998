/*
 * Drives one section of the screen: a recycler list of attraction entries plus an add button. The
 * constructor binds the views, then builds the adapter with a row factory and an observer, so each
 * insert or removal recomputes the button's text and visibility. Row actions flow back here: edit
 * goes to the listener, while delete first removes the row by id and then tells the listener if it
 * supports editing. Callers feed entries through addEntry, addEntries, setEntries or replaceEntry.
 */
package app.attractions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;

import java.util.List;

public class AttractionSection implements View.OnClickListener {

    private final View view;
    private TextView addButton;
    private EntryListAdapter adapter;
    private AttractionsRecyclerView recyclerView;
    private final SectionListener listener;
    /**
     * Also decides whether rows get a delete button and whether their label reads edit or see
     * more.
     */
    private final boolean showAddButton;

    public interface SectionListener {

        void onEntryEdit(AttractionEntry entry);
    }

    public interface SectionEditListener extends SectionListener {

        void onEntryDeleted(AttractionEntry entry);

        void onAddClicked();
    }

    public AttractionSection(View root, SectionListener sectionListener, boolean showButton) {
        this.view = root;
        this.listener = sectionListener;
        this.showAddButton = showButton;
        // bindViews must come first, because setupList reads addButton and recyclerView.
        bindViews(root);
        setupList(root);
    }


    private void updateButtonState() {
        int adapterCount = adapter.getItemCount();
        // Example: with 0 entries the button reads add; with 3 it reads add more and stays
        // visible. At 5 or more, or when showAddButton is false, it is hidden.
        int buttonResText = adapterCount == 0 ? R.string.add : R.string.add_more;
        addButton.setText(buttonResText);
        int visibility = (adapterCount >= 5 || showAddButton == false) ? View.GONE : View.VISIBLE;
        addButton.setVisibility(visibility);
    }

    public void addEntry(final AttractionEntry entry) {
        adapter.addEntry(entry);

    }

    public void addEntries(final List entries) {
        for (Object entry : entries) {
            addEntry((AttractionEntry) entry);
        }
    }

    public List getEntries() {
        return adapter.getEntries();
    }

    public View getView() {
        return view;
    }

    protected void setupList(final View root) {
        addButton.setVisibility(showAddButton == false ? View.GONE : View.VISIBLE);
        addButton.setOnClickListener(this);
        recyclerView.setEmptyView(root.findViewById(R.id.txtEmptyList));
        EntryRowHolder.ActionListener actionListener = new EntryRowHolder.ActionListener() {
            @Override
            public void onMore(AttractionEntry entry) {
                if (listener != null) {
                    listener.onEntryEdit(entry);
                }
            }

            @Override
            public void onDelete(AttractionEntry entry) {
                // The row is removed before the listener hears of it, so a plain SectionListener
                // still sees the row disappear but gets no callback.
                adapter.removeItemById(entry.getEntryId());
                if (listener != null && listener instanceof SectionEditListener) {
                    ((SectionEditListener) listener).onEntryDeleted(entry);
                }
            }
        };
        final EntryRowFactory factory = new EntryRowFactory(actionListener, showAddButton, showAddButton ? R.string.edit : R.string.see_more);
        adapter = new EntryListAdapter(factory, 5);
        // Only insert and remove events are observed; the change notification from replaceEntry
        // leaves the count, and so the button, as they were.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateButtonState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateButtonState();
            }
        });
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Sets the initial button state, since no insert event has fired yet.
        updateButtonState();
    }

    protected void bindViews(final View root) {
        addButton = (TextView) root.findViewById(R.id.txtButton);
        recyclerView = root.findViewById(R.id.listContent);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void replaceEntry(final AttractionEntry entry) {
        adapter.replaceEntry(entry);
    }

    public void setEntries(final List entries) {
        adapter.setItems(entries);
        // Called directly because the observer only reacts to insert and remove events, whatever
        // setItems reports.
        updateButtonState();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        // The add action reaches only a SectionEditListener, and only when the section was built
        // with its button shown.
        if (id == R.id.txtButton && showAddButton && listener instanceof SectionEditListener) {
            ((SectionEditListener) listener).onAddClicked();
        }
    }
}
