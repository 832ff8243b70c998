/*
 * Shows a list of vocabs in a lazily inflated layout and forwards a row selection to the listener.
 * getView must be called before setVocabs, because the list and placeholder views are looked up
 * only when the layout is inflated. Each setVocabs call installs a fresh adapter and then waits
 * for the next global layout to give the list at least listHeight.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVocabs;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.models.ModelVocab;

import java.util.Collection;

public class VocabsListView implements AdapterVocabs.OnVocabSelectedListener, ViewTreeObserver.OnGlobalLayoutListener {

    public interface VocabSelectionListener {
        void onVocabSelected(ModelVocab vocab);
    }

    private final LayoutInflater inflater;
    private final Context context;
    private final VocabSelectionListener listener;

    /**
     * This is computed once, when the class loads, from the screen height; an 1800 px screen gives
     * 800 px.
     */
    private static final int listHeight = (int)(My.Device.getScreenHeight()/2.25f);
    private ListView listView;
    private RelativeLayout placeHolder;
    private View view;
    private AdapterVocabs adapter;

    public VocabsListView(Context context, VocabSelectionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    private void findViews() {
        listView = view.findViewById(R.id.lvVocabs);
        placeHolder = view.findViewById(R.id.placeHolder);
    }

    @Override
    public void onVocabSelected(ModelVocab vocab) {
        if(listener!=null)
            listener.onVocabSelected(vocab);
    }

    public View getView() {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_vocabslist, null);
            // The inflated root gets the same minimum height as the list.
            view.setMinimumHeight(listHeight);
            findViews();
        }
        return view;
    }

    public void setVocabs(Collection vocabList) {
        // A new adapter is created on every call; replaceItems returns the adapter, so it can be
        // set straight on the list.
        adapter = new AdapterVocabs(context, this, placeHolder, listView).replaceItems(vocabList);
        listView.setAdapter(adapter);
        listView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // The size check runs 50 ms after the layout pass.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                // A list shorter than listHeight is stretched to it, so 600 px against 800 px
                // becomes 800. A taller list has its params pinned to its actual pixel height,
                // which replaces a value such as WRAP_CONTENT.
                if(listView.getHeight() < listHeight) {
                    layoutParams.height = listHeight;
                    listView.requestLayout();
                } else if(layoutParams.height != listView.getHeight()) {
                    layoutParams.height = listView.getHeight();
                    listView.requestLayout();
                }
                adapter.notifyDataSetChanged();
                // Removing the listener here makes the adjustment run once per setVocabs instead
                // of on every later layout.
                listView.getViewTreeObserver().removeOnGlobalLayoutListener(VocabsListView.this);
            }
        }, 50L);
    }
}
