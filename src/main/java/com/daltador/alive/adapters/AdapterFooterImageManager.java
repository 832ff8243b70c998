/*
 * Backs a list of FileImageModel entries with one LocalImageItem view per row and passes that
 * view's taps to an ImageActionListener as row positions. The host fills or replaces the backing
 * list through addItem, addItems, setItems and removeItem, and each of these notifies observers so
 * the list redraws. The selection index is read only inside getView, so a call to
 * setSelectedPosition takes effect on the next redraw.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.views.LocalImageItem;
import com.daltador.alive.help_classes.FileImageModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterFooterImageManager extends BaseAdapter implements LocalImageItem.LocalImageListener {

    private final Context context;
    /**
     * Raw list that must hold only FileImageModel entries, because getItem casts every element to
     * that type.
     */
    private final List items;
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int selectedPosition;

    public AdapterFooterImageManager(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public void onItemClick(LocalImageItem item) {
        // Taps are dropped while no listener has been set; the position reported is the index
        // stored on the view in getView.
        if (listener!=null){
            listener.onItemSelected(item.getPosition());
        }
    }

    @Override
    public void onActionClick(LocalImageItem item) {
        if (listener!=null){
            listener.onItemRemoved(item.getPosition());
        }
    }

    public void addItem(FileImageModel item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List data){
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // An index at or past the end is ignored, but observers are still notified.
        if (items.size()>position){
            items.remove(position);
        }

        notifyDataSetChanged();
    }

    @Override
    public FileImageModel getItem(int position) {
        // Returns null for an index at or past the end instead of throwing.
        if (items.size()>position){
           return (FileImageModel) items.get(position);
        }
        return null;
    }

    public void setItems(List data){
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FileImageModel item = getItem(position);
        // A new LocalImageItem is built on every call; the recycled view passed in is not reused.
        LocalImageItem layout = new LocalImageItem(context, item);
        layout.setPosition(position);
        layout.setListener(this);
        layout.setHighlighted(position ==selectedPosition );
        return layout.getRootView();
    }

    private ImageActionListener listener;
    public void setListener(ImageActionListener listener){
       this.listener = listener;
    }
    public interface ImageActionListener{
        void onItemSelected(int position);
        void onItemRemoved(int position);
    }

    /**
     * Does not notify observers, so call notifyDataSetChanged afterwards for the highlight to move
     * at once.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
