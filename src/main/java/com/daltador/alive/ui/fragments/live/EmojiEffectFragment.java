/*
 * Lays out emoticons in a grid and reports taps. newInstance stores the list in the arguments.
 * initControls reads the list back, builds the adapter and binds it to the RecyclerView.
 * onViewReady then attaches the click listener, so it relies on initControls having created the
 * adapter first.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterEmojiEffect;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;

import events.RoomEmoticonHolder;

/**
 * Shows the emoticons passed under "Extra" as a four-column grid. Tapping one hands the clicked
 * item, wrapped in a RoomEmoticonHolder, to org.greenrobot.eventbus.EventBus.getDefault().post.
 */
public class EmojiEffectFragment extends ViewFragmentBase implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in initControls. It is the only adapter bound to the RecyclerView, so onItemClick
     * can read from it instead of from its parameter.
     */
    private AdapterEmojiEffect adapter;
    private RecyclerView recyclerView;

    public static EmojiEffectFragment newInstance(ArrayList args) {
        Bundle bundle = new Bundle();
        EmojiEffectFragment fragment = new EmojiEffectFragment();
        bundle.putParcelableArrayList("Extra", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_emoji_effect_item;
    }

    @Override
    public void onViewReady() {
        // Runs after initControls, so the adapter already exists here.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initControls(View view) {
        ArrayList args;
        // Without arguments, the grid starts from an empty list instead of failing.
        if (getArguments() != null) {
            args = getArguments().getParcelableArrayList("Extra");
        } else {
            args = new ArrayList<>();
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new AdapterEmojiEffect(args);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is the index in this adapter's data, so the item taken here is the emoticon
        // that was tapped.
        RoomModule.EmoticonListBean args = this.adapter.getItem(position);
        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomEmoticonHolder(args));
    }
}
