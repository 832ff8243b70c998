/*
 * Runs a feedback form with a text box and live character counter, an optional contact field, and
 * a horizontal strip of up to three screenshots. imageItems drives the strip. While fewer than
 * three images are present, the strip ends with an empty FeedbackImage that acts as the add slot.
 * Tapping an item passes its position to the presenter, which reports back through showStatus
 * (inserting a placeholder marked uploading) and later showUpload (filling it in and recording the
 * uploaded path). Submit sends the text, contact and collected paths through the presenter, and
 * onModuleUpdated resets the whole form when the response is a success.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFeedbackImage;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.activities.ActivityFeedback;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalFeedbackPresent;

import app.throttle.ThrottleGuard;
import upload.ImageUploader;
import app.profile.view.FollowView;
import app.profile.view.UploadStatusView;

import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;

public class FeedbackFragment extends ViewFragmentBase implements View.OnClickListener,
        UploadStatusView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private EditText feedbackInput;
    private EditText contactInput;
    private Button submitButton;
    private TextView wordLimitTop;
    private TextView wordLimitBottom;
    private RecyclerView imageList;
    private AdapterFeedbackImage imageAdapter;
    /**
     * Image entries shown by imageAdapter. The adapter is built on this same list, so every add,
     * remove or set here must be followed by the matching notify call.
     */
    private ArrayList imageItems;
    /**
     * Filled only through setPresenter or bindPresenter, never in onViewReady. onClick,
     * onItemClick and onActivityResult all dereference it, so it must be set before any of them
     * run.
     */
    private FollowView presenter;
    private ActivityFeedback activity;
    /**
     * Upload paths appended by showUpload in completion order and sent as-is on submit. Cleared
     * only after a successful submit.
     */
    private List uploadedUrls = new ArrayList();

    /**
     * Marks item position as uploaded, showing local path name. Index position must still exist, so
     * a removal while uploading shifts which item gets updated.
     */
    private void updateImageItem(int position, String name) {
        ((AdapterFeedbackImage.FeedbackImage) imageItems.get(position)).setLocalUrl(name);
        ((AdapterFeedbackImage.FeedbackImage) imageItems.get(position)).setUploading(false);
        imageAdapter.notifyItemChanged(position);
    }

    @Override
    public void showUpload(final String name, final String path, final int position, boolean done) {
        // The callback is moved onto the UI thread before the list and adapter are touched,
        // because RecyclerView adapters must be updated there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateImageItem(position, name);
                // The remote path is kept apart from the displayed name, and only these paths go
                // to the presenter on submit.
                uploadedUrls.add(path);
            }
        });
    }

    /**
     * Carries an empty argument bundle, since all setup comes from the host activity and the
     * presenter.
     */
    public static FeedbackFragment newInstance() {
        Bundle bundle = new Bundle();
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        feedbackFragment.setArguments(bundle);
        return feedbackFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_feedback;
    }

    @Override
    public void onModuleUpdated(BaseModule baseModule) {
        // On success the form returns to its initial state. Clearing feedbackInput fires the
        // TextWatcher, which resets the top counter to 0/500, and the strip shrinks back to a lone
        // add slot.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            feedbackInput.setText("");
            contactInput.setText("");
            imageItems.clear();
            imageItems.add(new AdapterFeedbackImage.FeedbackImage(null, null, false));
            // setNewData receives the same list instance the adapter already holds, which forces a
            // full refresh of the strip.
            imageAdapter.setNewData(imageItems);
            uploadedUrls.clear();
            ContextHelper.showToastFromResource(R.string.certification_success, Toast.LENGTH_SHORT);
            activity.doNothing();
        } else {
            // Otherwise only the server message is shown, and the typed text, images and paths are
            // kept so the user can retry.
            ContextHelper.showToast(baseModule.getMsg(), Toast.LENGTH_SHORT);
        }

    }

    @Override
    protected void onViewReady() {
        activity = (ActivityFeedback) getHostActivity();
        // If the host is gone nothing is wired up: no click listener, adapter or presenter is
        // created.
        if (activity == null) return;
        submitButton.setOnClickListener(this);
        imageItems = new ArrayList<>();
        // Starts with only the empty add slot, so the image counter begins at 0.
        imageItems.add(new AdapterFeedbackImage.FeedbackImage(null, null, false));
        imageAdapter = new AdapterFeedbackImage(imageItems);
        imageAdapter.bindToRecyclerView(imageList);
        imageAdapter.setOnItemChildClickListener(this);
        imageAdapter.setOnItemClickListener(this);
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500. For example, 42 typed characters are
                // formatted as 42 and 500 in the word_limit_format pattern.
                wordLimitTop.setText(String.format(ContextHelper.getString(R.string.word_limit_format), editable.length(), 500));
            }
        });

        // Upload settings for the presenter: the current session, this fragment as the
        // UploadStatusView callback target, the host activity, and type 1.
        ImageUploader.UploadConfig uploadConfig = ImageUploader.UploadConfig.builder()
                .profileCache(getAccountSession())
                .view(this)
                .activity(activity)
                .type(1)
                .build();
        // The constructed presenter is not stored here; the presenter field is filled only through
        // setPresenter or bindPresenter.
        new PersonalFeedbackPresent(this, uploadConfig);

    }

    @Override
    public void showLoading() {
        // Passes false to progress, the opposite of the progress(true) call made when submitting.
        progress(false);
    }

    @Override
    protected void initControls(View view) {
        feedbackInput = view.findViewById(R.id.etFeedback);
        contactInput = view.findViewById(R.id.edContact);
        submitButton = view.findViewById(R.id.btSubmit);
        wordLimitTop = view.findViewById(R.id.tvWordLimit1);
        wordLimitBottom = view.findViewById(R.id.tvWordLimit2);
        imageList = view.findViewById(R.id.recyclerView);
        wordLimitTop.setText(String.format(ContextHelper.getString(R.string.word_limit_format), 0, 500));
        // The lower counter tracks images out of at most 3 and never counts the add slot.
        wordLimitBottom.setText(String.format(ContextHelper.getString(R.string.word_limit_format), 0, 3));
        imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


    }

    public void bindPresenter(FollowView followState) {
        presenter = followState;
        // Added as a lifecycle observer so the presenter follows this fragment's lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded to the presenter after the base class handles it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any view check.
        if (ThrottleGuard.isThrottled()) {
            return;
        }
        if (view.getId() == R.id.btSubmit) {
            String message = feedbackInput.getText().toString().trim();
            // Only the trimmed feedback text is required, so a message of only spaces counts as
            // empty and shows a prompt.
            if (TextUtils.isEmpty(message)) {
                ContextHelper.showToastFromResource(R.string.personal_please_input_described_problem, Toast.LENGTH_SHORT);
                return;
            }
            // Without a session the submit is ignored silently, before any progress indicator is
            // shown.
            if (getAccountSession() == null) return;
            ProfileUpdate profile = CurrentSession.toProfile(getAccountSession().getAccount());
            progress(true);
            // The contact is trimmed and may be empty. uploadedUrls holds only images whose upload
            // has finished.
            presenter.showUserDetails(profile, message, contactInput.getText().toString().trim(), uploadedUrls);

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // A child click is treated as deleting the item at position i.
        imageItems.remove(i);
        imageAdapter.notifyItemRemoved(i);
        // bring back the empty "add image" slot once the list is no longer full
        if (imageItems.size() == 2 && (!TextUtils.isEmpty(((AdapterFeedbackImage.FeedbackImage) imageItems.get(1)).getRemoteUrl())
                || !TextUtils.isEmpty(((AdapterFeedbackImage.FeedbackImage) imageItems.get(1)).getLocalUrl()))) {
            // Example: from [a, b, c] with c filled, removing b gives [a, c]. The size is 2 and
            // item 1 has a URL, so a slot is appended, giving [a, c, slot]. From [a, b, slot],
            // removing a gives [b, slot] and nothing is added.
            imageItems.add(new AdapterFeedbackImage.FeedbackImage(null, null, false));
            imageAdapter.notifyItemInserted(imageItems.size() - 1);
        }
        // The counter is size minus one, which assumes the last item is the add slot, so [a, c,
        // slot] reads 2/3.
        wordLimitBottom.setText(String.format(ContextHelper.getString(R.string.word_limit_format),
                imageItems.size() - 1, 3));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Picking is allowed only while the last item is the empty add slot, that is, with fewer
        // than three images. A full strip [a, b, c] ends in a filled item and shows the limit
        // toast.
        if (imageItems.size() <= 3
                && TextUtils.isEmpty(((AdapterFeedbackImage.FeedbackImage) imageItems.get(imageItems.size() - 1)).getRemoteUrl())
                && TextUtils.isEmpty(((AdapterFeedbackImage.FeedbackImage) imageItems.get(imageItems.size() - 1)).getLocalUrl())) {
            // The clicked position i is passed to the presenter; it may be any item, not only the
            // slot.
            presenter.setFollowState(i, true);
        } else
            ContextHelper.showToastFromResource(R.string.personal_contact_us_problem_limit_capture, Toast.LENGTH_SHORT);


    }

    /**
     * When neither branch applies, for example with a full strip, the status is ignored and
     * nothing is added.
     */
    @Override
    public void showStatus(String name, int position, boolean done) {
        // Below 3 items the new image is inserted at position, ahead of the slot, and marked
        // uploading.
        // Example: [img, slot] becomes [img, new, slot], counted as 2.
        if (imageItems.size() < 3) {
            imageItems.add(position, new AdapterFeedbackImage.FeedbackImage(null, name, true));
            imageAdapter.notifyItemInserted(position);
            wordLimitBottom.setText(String.format(ContextHelper.getString(R.string.word_limit_format),
                    imageItems.size() - 1, 3));
        } else if (imageItems.size() == 3
                && TextUtils.isEmpty(((AdapterFeedbackImage.FeedbackImage) imageItems.get(2)).getRemoteUrl())
                && TextUtils.isEmpty(((AdapterFeedbackImage.FeedbackImage) imageItems.get(2)).getLocalUrl())) {
            // At exactly three items with an empty last slot, [a, b, slot], the slot itself is
            // replaced by the new image. The strip becomes full at 3/3 with no add slot left.
            imageItems.set(2, new AdapterFeedbackImage.FeedbackImage(null, name, true));
            imageAdapter.notifyItemChanged(position);
            wordLimitBottom.setText(String.format(ContextHelper.getString(R.string.word_limit_format), 3, 3));
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a FollowView.
        bindPresenter((FollowView) presenter);
    }
}
