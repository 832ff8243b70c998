/*
 * Lists Dorbeno phrases in a RecyclerView, each drawn by a DorbeNoItem view with the adapter's
 * title and click listener. setItems copies the given phrases, sorts them with a
 * PhraseUsageTracker and refreshes. Every bind receives a map from product id to Product, built
 * lazily from the profile's product installer and cached until invalidateProductMap.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model5.Dorbeno;
import app.ui.views.DorbeNoItem;

import com.daltador.alive.entities.profile.UserSessionContext;

import dorbeno.PhraseUsageTracker;

import product.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private String title;

    private List items = new ArrayList<>();
    private DorbeNoItem.OnPhraseClickListener itemListener;
    private UserSessionContext profile;
    private PhraseUsageTracker comparator;
    private Map productMap;

    public ProductListAdapter(Context context, String title, UserSessionContext profile) {
        this.context = context;
        this.title = title;
        this.profile = profile;
        this.comparator = new PhraseUsageTracker(context, profile);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Title and listener are read only here, so setTitle and setItemListener affect only
        // holders created afterwards.
        DorbeNoItem item = new DorbeNoItem(context, title);
        item.setListener(itemListener);

        View view = item.getView();

        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The DorbeNoItem is recovered from the view's tag, so its view must carry the item as its
        // tag.
        DorbeNoItem item = (DorbeNoItem) holder.itemView.getTag();
        item.bindPhrase((Dorbeno) items.get(position), getProductMap());
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever sorting moves it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getTitle() {
        return title;
    }

    public void setItems(Collection list) {
        items.clear();
        items.addAll(list);
        // Sorting happens only here, so the order is fixed until the next setItems.
        Collections.sort(items, comparator);
        invalidateProductMap();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemListener(DorbeNoItem.OnPhraseClickListener listener) {
        this.itemListener = listener;
    }

    public Map getProductMap() {
        // Rebuilt on first use after each invalidation; a later product with the same id
        // overwrites an earlier one.
        if (productMap == null) {
            productMap = new HashMap<>();
            List<Product> products = profile.getProductInstaller().getProducts();

            for (Product product : products)
                productMap.put(product.getProductId(), product);
        }
        return productMap;
    }

    public void invalidateProductMap() {
        productMap = null;
        notifyDataSetChanged();
    }

    public void updateItem(Dorbeno phrase) {
        // Usage is recorded for future sorting, but the list is not re-sorted until the next
        // setItems; the refresh only rebinds the current rows.
        comparator.recordUsage(phrase);
        notifyDataSetChanged();
    }
}
