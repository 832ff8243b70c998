package com.daltador.alive.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.databinding.LayoutSwitchLiveItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the live swipe pager: the previous, the current and the next live. Each page shows its
 * live's cover; the current page (position 1) lets the playing video show through, except in
 * select mode, while a switch is loading, when it too shows the cover.
 */
public class SwitchLiveAdapter extends RecyclerView.Adapter<SwitchLiveAdapter.PageHolder> {
    private static final int CURRENT_PAGE = 1;

    private final Context context;
    private List<LiveListData> items = new ArrayList<>();
    private boolean selectMode;

    public SwitchLiveAdapter(Context context, List<LiveListData> items) {
        this.context = context;
        setItems(items);
    }

    public void setItems(List<LiveListData> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutSwitchLiveItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        LiveListData live = items.get(position);
        boolean current = position == CURRENT_PAGE;
        if (current && !selectMode) {
            holder.binding.ivCover.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.ivCover.setVisibility(View.VISIBLE);
            Glide.with(context).load(live.getCover()).into(holder.binding.ivCover);
        }
        holder.binding.ivExit.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.binding.ivExit.setOnClickListener(v -> {
            if (context instanceof Activity)
                ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final LayoutSwitchLiveItemBinding binding;

        PageHolder(LayoutSwitchLiveItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
