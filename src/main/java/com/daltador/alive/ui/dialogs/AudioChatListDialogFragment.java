/*
 * Shows, in a bottom sheet, the list of users on the microphones of a live room, and asks the
 * presenter to take a user off when that row's stop icon is tapped. initData reads the viewer id
 * and room uid from the arguments, creates an AudioChatListPresenter, then builds the adapter and
 * asks the presenter for the list, which comes back through showPartyUsers. audioChatPresenter
 * must be set through setPresenter before setupAdapter runs, because both the first load and the
 * stop button call it.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAudioChatList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.mvp.presenter.AudioChatListPresenter;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

import app.contract.PairCallback;
import app.contract.PartyUserListCallback;

public class AudioChatListDialogFragment extends BaseDialogFragment implements View.OnClickListener, PartyUserListCallback
{
    private RecyclerView recyclerView;
    private AdapterAudioChatList audioChatAdapter;
    /**
     * Registered as a lifecycle observer in setAudioChatPresenter, so it follows this fragment's
     * lifecycle events.
     */
    private PairCallback audioChatPresenter;
    /**
     * Host uid of the room; compared with userId as a string, so 1024 matches "1024".
     */
    private int liveUid;
    private String userId;

    public AudioChatListDialogFragment()
    {
    }

    private void setupAdapter()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        audioChatAdapter = new AdapterAudioChatList(new ArrayList<>());
        // Inflated against the RecyclerView but not attached, so its layout params resolve while
        // the adapter decides when to show it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mic_list_empty, recyclerView, false);
        ImageWithTextView imgTxtNoData = emptyView.findViewById(R.id.imgTxt5);
        if(imgTxtNoData != null)
            imgTxtNoData.setText(ContextHelper.getString(R.string.no_data));

        // True only when the viewer is the host, e.g. userId "1024" with liveUid 1024; userId must
        // be non-null here or equals throws NullPointerException.
        audioChatAdapter.setChatMode(userId.equals(String.valueOf(liveUid)), liveUid);
        audioChatAdapter.setEmptyView(emptyView);
        audioChatAdapter.bindToRecyclerView(recyclerView);
        audioChatAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            onChildClick(adapter, view, position);
        });
        // First load; the result arrives later in showPartyUsers.
        audioChatPresenter.loadPartyUsers();
    }

    /**
     * Only taps on the ivStop child act, sending that row's uid and mic position to the presenter;
     * a null item is ignored.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoChatInfo.UserBean bean = audioChatAdapter.getItem(position);

        if(bean == null) return;
        if (view.getId() == R.id.ivStop)
            audioChatPresenter.takeUserOffMic(bean.getUid(), bean.getPosition());
    }

    /**
     * Arguments go in a Bundle so they survive recreation by the system; initData reads them back.
     */
    public static AudioChatListDialogFragment newInstance(String userId, int liveUid)
    {
        Bundle args = new Bundle();
        AudioChatListDialogFragment fragment = new AudioChatListDialogFragment();
        args.putString("UserId", userId);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_audio_chat_list;
    }

    @Override
    protected void initData() {
        // Without arguments liveUid stays 0 and userId null, and setupAdapter then throws at
        // userId.equals.
        if(getArguments() != null)
        {
            liveUid = getArguments().getInt("LiveUid");
            userId = getArguments().getString("UserId");
        }
        // The instance is not kept here; audioChatPresenter must be non-null by the next line,
        // since setupAdapter calls loadPartyUsers on it.
        new AudioChatListPresenter(this, liveUid);
        setupAdapter();
        // Only a viewer who is not the host also loads their own entry.
        if(userId != null && !userId.equals(String.valueOf(liveUid)))
            audioChatPresenter.loadUserSelf();
    }

    public void setAudioChatPresenter(PairCallback audioChatPresenter)
    {
        this.audioChatPresenter = audioChatPresenter;
        getLifecycle().addObserver(this.audioChatPresenter);
    }

    @Override
    public void showPartyUsers(PartyUserListModule module)
    {
            // showPartyUsers replaces the whole list; an empty list shows the "no data" view.
            audioChatAdapter.setNewData(module.getList());
    }

    @Override
    protected void initControls(View view)
    {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is done in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            // Resizing for the soft keyboard keeps the sheet above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.0f;
            window.setAttributes(attr);
            // A fixed height rather than WRAP_CONTENT, so the list scrolls inside the sheet
            // instead of growing it.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int)(My.Device.dpToPixels( 320)));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        setAudioChatPresenter((PairCallback) presenter);
    }

}
