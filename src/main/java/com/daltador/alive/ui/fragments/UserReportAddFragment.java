/*
 * Report composer screen with a reason text field whose counter runs against 220, an image grid
 * and a submit action, all driven through a MediaView presenter. initControls creates a
 * UserReportAddPresenter but keeps no reference; the field is filled only through setPresenter or
 * attachPresenter. onViewReady then fills the grid with one empty slot that acts as the add
 * button. Picked images arrive through setAxis or addImage, and submit sends the grid data and the
 * text. Success shows a bottom sheet whose button closes the activity.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BottomSheets;
import app.contract.MediaView;
import app.contract.ResetView;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterReportImageAdd;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.UserReportAddPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import errors.ActivityUtils;

import events.TextExtrasHolder;

import java.util.ArrayList;
import java.util.List;

import upload.ImageUploader;

public class UserReportAddFragment extends ViewFragmentBase implements ResetView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, TextWatcher {

    private MediaView presenter;
    private RecyclerView recyclerView;
    private EditText editText;
    private TextView tvLength;
    private AdapterReportImageAdd imageAdapter;

    public static UserReportAddFragment newInstance(Bundle bundle) {
        UserReportAddFragment fragment = new UserReportAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posts an event tagged user_report_fragment on the default EventBus and always consumes Back,
     * so closing the screen is left to the receiver of that event.
     */
    @Override
    public boolean onLocalBack() {
        EventBus.getDefault().post(new TextExtrasHolder("user_report_fragment"));
        return true;
    }

    /**
     * Reapplies the saved category to the presenter. presenter must already be set by this point,
     * or this throws.
     */
    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        super.restoreStateRecursive(savedInstanceState);
        if (savedInstanceState != null) {
            presenter.setCategory(savedInstanceState.getInt("Category"));
        }
    }

    @Override
    public void onReportSuccess() {
        BottomSheets.Builder builder = new BottomSheets.Builder(getContext());
        builder.setTitle(ContextHelper.getString(R.string.report_success))
                .setMessage(ContextHelper.getString(R.string.report_success_message))
                .setPositiveText(ContextHelper.getString(R.string.ok))
                .setPositiveListener(view -> closeAfterSubmit(view));
        showMenuDialog(builder.show());
    }

    /**
     * Hides the sheet first, then closes the host activity if it is still attached.
     */
    private void closeAfterSubmit(View view) {
        hideMenu();
        if (getHostActivity() != null) ActivityUtils.close(getHostActivity());
    }

    /**
     * The counter shows the current length against 220; for example, 15 typed characters fill
     * word_limit with 15 and 220.
     */
    @Override
    public void afterTextChanged(@Nullable Editable s) {
        if (s != null) tvLength.setText(String.format(ContextHelper.getString(R.string.word_limit), s.length(), 220));
        else tvLength.setText(String.format(ContextHelper.getString(R.string.word_limit), 0, 220));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_report_add;
    }

    @Override
    protected void onViewReady() {
        // The single empty entry is the "add image" slot.
        List<String> list = new ArrayList<>();
        list.add("");
        imageAdapter = new AdapterReportImageAdd(list);
        imageAdapter.bindToRecyclerView(recyclerView);
        imageAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initControls(View view) {
        // At most one image per pick, without cropping, and the config's view is this fragment.
        ImageUploader.UploadConfig uploadConfig = ImageUploader.UploadConfig.builder()
                .session(getAccountSession())
                .context(ContextHelper.getContext())
                .view(this)
                .crop(false)
                .maxCount(1)
                .build();
        // Missing arguments leave category, type and id at 0.
        int category = 0;
        int type = 0;
        int id = 0;
        if (getArguments() != null) {
            category = getArguments().getInt("Category");
            type = getArguments().getInt("Type");
            id = getArguments().getInt("Id");
        }
        // The new presenter isn't stored here; the presenter field changes only through
        // setPresenter.
        new UserReportAddPresenter(this, uploadConfig, id, category, type, getAccount());
        recyclerView = view.findViewById(R.id.recyclerView);
        editText = view.findViewById(R.id.editText);
        tvLength = view.findViewById(R.id.tvLength);
        editText.setHint(String.format(ContextHelper.getString(R.string.report_reason_hint), 220));
        editText.addTextChangedListener(this);
        tvLength.setText(String.format(ContextHelper.getString(R.string.word_limit), 0, 220));
        view.findViewById(R.id.tvAction).setOnClickListener(this);
        // Four images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    /**
     * Adding the presenter as a lifecycle observer lets it receive this fragment's lifecycle
     * events.
     */
    public void attachPresenter(MediaView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter without filtering on the request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAction) {
            // Sends the grid data as it stands, including the empty add slot while it is present.
            presenter.submitReport(imageAdapter.getData(), editText.getText().toString());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the empty add slot reacts; tapping a picked image does nothing here.
        if (TextUtils.isEmpty(imageAdapter.getItem(position))) {
            presenter.setCompressQuality(1);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((MediaView) presenter);
    }

    @Override
    public void addImage(String url) {
        // Insert before the trailing "add image" slot, then drop that slot.
        imageAdapter.addData(imageAdapter.getData().size() - 1, url);
        imageAdapter.remove(imageAdapter.getData().size() - 1);
    }


    /**
     * Empties the text and leaves only the "add image" slot.
     */
    @Override
    public void resetAll() {
        editText.setText("");
        List<String> list = new ArrayList<>();
        list.add("");
        imageAdapter.setNewData(list);
    }

    /**
     * Same effect as addImage.
     */
    @Override
    public void setAxis(String axis) {
        addImage(axis);
    }
}
