/*
 * Shows a grid of emoji and broadcasts the tapped item on the default EventBus. onViewReady reads
 * Type, Mode and Position from the arguments into the recyclerView that initControls looked up.
 * Type 3 gets a four-column grid of one tag's emoticons; every other type gets a seven-column grid
 * of SmileyRegistry smileys. onItemClick then uses the stored type and mode to pick which holder
 * wraps the tapped item.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterEmojiType;
import com.daltador.alive.adapters.AdapterMessageEmoji;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.chat.smiles.SmileyRegistry;

import contract.EmojiContractPresenter;
import contract.EmojiContractView;

import events.EmoticonDetailHolder;
import events.EmoticonMessageHolder;
import events.ItemHolder;
import events.TargetHolder;
import events.TargetPositionHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Emoji grid. The Type and Mode arguments decide which list is shown and which holder a tap hands
 * to EventBus.getDefault().post(...).
 */
public class EmojiFragment extends ViewFragmentBase implements EmojiContractView , BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    private int type = 0;
    private int mode=0;
    private AdapterEmojiType emojiAdapter;
    private AdapterMessageEmoji messageEmojiAdapter;
    /**
     * With no Type or Mode stored, both read back as 0, so this instance shows smileys and a tap
     * posts a TargetPositionHolder.
     */
    public static EmojiFragment newInstance() {
        Bundle args = new Bundle();
        EmojiFragment emojiFragment = new EmojiFragment();
        emojiFragment.setArguments(args);
        return emojiFragment;
    }

    /**
     * Mode is not stored here and reads back as 0. Type 1 or 2 ignores mode, but type 3 with mode
     * 0 posts nothing on a tap.
     */
    public static EmojiFragment newInstanceWithType(int type) {
        Bundle args = new Bundle();
        EmojiFragment emojiFragment = new EmojiFragment();
        args.putInt("Type", type);
        emojiFragment.setArguments(args);
        return emojiFragment;
    }

    /**
     * Position is read only when type is 3, where it picks which tag's emoticons to show.
     */
    public static EmojiFragment newInstanceWithTypeModePosition(int type,int mode,int position) {
        Bundle args = new Bundle();
        EmojiFragment emojiFragment = new EmojiFragment();
        args.putInt("Type", type);
        args.putInt("Mode", mode);
        args.putInt("Position", position);
        emojiFragment.setArguments(args);
        return emojiFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_emoji;
    }

    @Override
    protected void onViewReady() {
        int position=0;
        if(getArguments()!=null){
            type = getArguments().getInt("Type");
            mode=getArguments().getInt("Mode");
            position=getArguments().getInt("Position");
        }
        // type 3 shows the emoticons of the tag at the given position
        if(type==3){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            List<UserChatModule.EmoticonTagListBean> result;
            result = HPChatContextHelper.getInstance().getRoomList();
            // A null list, an out-of-range position or a null entry leaves emojiAdapter null, so
            // the grid stays empty. For example, a list of size 2 with position 2 fails the size
            // check.
            if(result!=null&&result.size()>position&&result.get(position)!=null){
                emojiAdapter = new AdapterEmojiType(result.get(position).getEmoticon_list());
                emojiAdapter.bindToRecyclerView(recyclerView);
                emojiAdapter.setOnItemClickListener(this);
            }

        }else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            // Types 1 and 2 also land here, which is why onItemClick reads messageEmojiAdapter for
            // them.
            messageEmojiAdapter = new AdapterMessageEmoji(SmileyRegistry.instance.smileys);
            messageEmojiAdapter.bindToRecyclerView(recyclerView);
            messageEmojiAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    protected void initControls(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

    }

    public void bindPresenter(EmojiContractPresenter presenter){
        // The presenter is stored and registered as a lifecycle observer, so it receives this
        // fragment's lifecycle events.
        this.presenter=presenter;
        getLifecycle().addObserver(presenter);
    }

    private EmojiContractPresenter presenter;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Types 1 and 2 post the same holder whatever the mode. Mode only matters for type 3 and
        // for the final branch.
        if(type==1){
            if(messageEmojiAdapter!=null&&messageEmojiAdapter.getItem(position)!=null){
                EventBus.getDefault().post(new TargetHolder(messageEmojiAdapter.getItem(position)));
            }
        }else if(type==2){
            if(messageEmojiAdapter!=null&&messageEmojiAdapter.getItem(position)!=null){
                EventBus.getDefault().post(new ItemHolder(messageEmojiAdapter.getItem(position)));
            }
        }
        else if(type==3){
            if(emojiAdapter!=null&&emojiAdapter.getItem(position)!=null){
                // Any mode other than 1 or 2 posts nothing for a tag emoticon.
                if(mode==1){
                    // The same two holder types are posted with a leading 5 here and a leading 1
                    // in the final branch.
                    EventBus.getDefault().post(new EmoticonMessageHolder(5,emojiAdapter.getItem(position)));

                }else if(mode==2){
                    EventBus.getDefault().post(new EmoticonDetailHolder(5,emojiAdapter.getItem(position)));

                }
            }
        }
        else {
            // This branch covers type 0 and any type outside 1 to 3, all of which show the smiley
            // grid.
            if(messageEmojiAdapter!=null&&messageEmojiAdapter.getItem(position)!=null){
                if(mode==1){
                    EventBus.getDefault().post(new EmoticonMessageHolder(1,messageEmojiAdapter.getItem(position)));

                }else if(mode==2){
                    EventBus.getDefault().post(new EmoticonDetailHolder(1,messageEmojiAdapter.getItem(position)));

                }else if(mode==0){
                    EventBus.getDefault().post(new TargetPositionHolder(1,messageEmojiAdapter.getItem(position)));

                }
            }
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        // An argument that is not an EmojiContractPresenter throws ClassCastException.
        this.bindPresenter( (EmojiContractPresenter)presenter);
    }
}
