/*
 * Shows the extra chat actions as a four-column grid and sends pictures picked from the image
 * manager. Tapping position 0 or 1 opens the picker only when HPChatContextHelper's getRoomId
 * value reaches the configured picture limit; otherwise a toast shows that limit. The picker reply
 * for request 1001 carries a JSON "Tag" extra. That extra is parsed into MediaPickerState, and
 * only paths of files that exist are passed to presenter.sendImages. bindPresenter must run before
 * onViewReady, or no adapter is created and the grid stays empty.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessagePlus;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import contract.IMessagePlusPresenter;
import app.contract.MessagePlusView;
import app.model3.MediaPickerState;

public class MessagePlusFragment extends ViewFragmentBase
        implements MessagePlusView, BaseQuickAdapter.OnItemClickListener {
    public MessagePlusFragment() {
    }

    public static MessagePlusFragment newInstance() {
        Bundle args = new Bundle();
        MessagePlusFragment fragment = new MessagePlusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_plus;
    }

    @Override
    protected void onViewReady() {
        // With no bound presenter, no adapter or click listener is attached.
        if (presenter != null) {
            adapter = new AdapterMessagePlus(presenter.getItems());
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(this);
        }
    }

    public void bindPresenter(IMessagePlusPresenter presenter) {
        this.presenter = presenter;
        // The presenter is registered as a lifecycle observer of this fragment.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    private IMessagePlusPresenter presenter;
    private RecyclerView recyclerView;
    private AdapterMessagePlus adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only this fragment's picker request with a RESULT_OK reply is handled.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Any failure is logged and nothing is sent, such as a null intent, a bad "Tag" JSON
            // or a null state.
            try {
                String tagStr = intent.getStringExtra("Tag");
                MediaPickerState stateObject = MediaPickerState.fromJson(tagStr);
                List<String> result = stateObject.getImages();
                if (result != null && result.size() > 0) {
                    List<File> files = new ArrayList<>();
                    for (String item : result) {
                        File file = new File(item);
                        // Paths whose file no longer exists are dropped. For example, 3 picked
                        // paths with 1 missing send 2 files.
                        if (file.exists()) {
                            files.add(file);
                        }
                    }

                    // sendImages is never called with an empty list.
                    if (!files.isEmpty()) {
                        presenter.sendImages(files);
                    }
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The picker intent needs the host activity, so taps are ignored while the fragment is
        // detached.
        if (getHostActivity() == null) {
            return;
        }
        if (i == 0 || i == 1) {
            // Example: with a limit of 3, a value of 5 opens the picker, while a value of 2 shows
            // the toast with 3 filled into the format string.
            if (HPChatContextHelper.getInstance().getRoomId() >= ShareSettingHelper.getInstance().getAddChatPictureLimit()) {
                openImagePicker(i);
            } else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.trust_value_must_greater),
                        ShareSettingHelper.getInstance().getAddChatPictureLimit()), Toast.LENGTH_SHORT);
            }
        }
    }

    private void openImagePicker(int i) {
        Intent picker = new Intent(getHostActivity(), ActivityImageManager.class);
        // Position 1 opens the picker with source 2 and position 0 with source 1.
        if (i == 1) {
            picker.putExtra("source", 2);
        } else if (i == 0) {
            picker.putExtra("source", 1);
        }
        // The picker allows at most 9 images at a time.
        picker.putExtra("maxCount", 9);
        picker.putExtra("generateNameType", 2);
        // The request code 1001 must match the check in onActivityResult, or the reply is ignored.
        startActivityForResult(picker, 1001);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((IMessagePlusPresenter) presenter);
    }
}
