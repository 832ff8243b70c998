/*
 * Lets the user apply to create a club by filling four required text fields, an optional invite
 * code and an uploaded avatar, then submitting. The layout holds two panels, an application form
 * and an audit panel. The "Status" argument picks which one shows at start, and a successful
 * request without an invite code switches to the audit panel. The text watcher and the upload
 * listener both call updateSubmitState, which recolors the create button using the same emptiness
 * test that onClick repeats before submitting. Submitting first runs the club name through a
 * content check, then asks the view model to create the club, and the result comes back through
 * observeState.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvvm.ClubCreateViewModel;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.github.siyamed.shapeimageview.RoundedImageView;

import glidetargets.RoundedImageTarget;

import upload.ImageUploader;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import events.LevelHolder;

public class ClubCreateFragment extends ViewFragmentBase implements View.OnClickListener
{
    private LinearLayout    auditPanel;
    private LinearLayout    applicationPanel;
    private TextView        createButton;
    private RoundedImageView avatarView;
    private TextView        uploadProgressLabel;
    private EditText        clubNameInput;
    private EditText        whatsAppInput;
    private EditText        cooperationInput;
    private EditText        estimatedInput;
    private EditText        inviteCodeInput;
    private TextView        uidLabel;
    private TextView        inviteTitle;
    private LinearLayout    updateErrorPanel;
    /**
     * Read from the "Status" argument in onViewReady; 1 shows the audit panel and any other value
     * shows the application form.
     */
    private int status;
    /**
     * Built at the end of onViewReady; both onActivityResult and the avatar menu go through its
     * picker, so they depend on onViewReady having run.
     */
    private ImageUploader   uploader;
    private ClubCreateViewModel viewModel;
    /**
     * URL returned by a finished upload; empty means there is no uploaded avatar, which keeps the
     * form incomplete. It starts empty and is reset to empty on an upload error.
     */
    private String avatarUrl;
    private CloseListener   closeListener;
    /**
     * The camera or gallery choice sheet while it is open; cleared when it is dismissed or when
     * showing it throws.
     */
    private BottomSheetMenuDialog menuDialog;

    public ClubCreateFragment()
    {
        this.avatarUrl = "";
    }

    /**
     * Only changes the button's background: one drawable when any of the four required fields or
     * the avatar URL is empty, the other otherwise. The invite code is not part of the test, and
     * the button stays clickable either way, so onClick repeats the same check.
     */
    private void updateSubmitState()
    {
        if(clubNameInput.getText().toString().isEmpty() || whatsAppInput.getText().toString().isEmpty() || cooperationInput.getText().toString().isEmpty() || estimatedInput.getText().toString().isEmpty() || avatarUrl.isEmpty()){
            createButton.setBackground(ContextHelper.getDrawable(R.drawable.background_cbcbcb_rounded));
        } else {
            createButton.setBackground(ContextHelper.getDrawable(R.drawable.background_fc9b64_rounded));
        }
    }

    /**
     * Shared by all five inputs in initControls and re-runs updateSubmitState after every edit,
     * including edits to the invite code, which does not affect the result.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.debug("EditText", "afterTextChanged: "+editable.toString());
            updateSubmitState();

        }
    };

    private void observeState()
    {
        // Observed with the fragment as lifecycle owner, and each value is cast to EmptyModule
        // before handling.
        viewModel.createResult.observe(this, createResultInfoModel -> {
            ClubCreateFragment.this.handleCreateResult((EmptyModule) createResultInfoModel);
        });
    }

    private void handleCreateResult(EmptyModule bridgeInfoModel)
    {
        // Null values are skipped; this method posts null itself after handling a result, so that
        // reset comes back here and does nothing.
        if(bridgeInfoModel != null){
            // A ret of 0 counts as success; any other value shows the server's message in a long
            // toast.
            if(bridgeInfoModel.getRet() == 0){
                // Announces the success on the event bus before the panels or the listener react.
                EventBus.getDefault().post(new LevelHolder(3));
                // Without an invite code the fragment stays open and swaps to the audit panel;
                // with one it shows a success toast and asks the close listener, if one is set, to
                // close it.
                if(TextUtils.isEmpty(inviteCodeInput.getText().toString())){
                    auditPanel.setVisibility(View.VISIBLE);
                    applicationPanel.setVisibility(View.GONE);
                } else {
                    ContextHelper.showToast(ContextHelper.getString(R.string.success), Toast.LENGTH_SHORT);
                    if(this.closeListener != null){
                        closeListener.close();
                    }
                }
            } else {
                ContextHelper.showToast(bridgeInfoModel.getMsg(), Toast.LENGTH_LONG);
            }
            // Clears the stored result so an observer that attaches later does not receive the
            // same result again.
            viewModel.createResult.postValue(null);
        }
    }

    /**
     * Stores the starting panel choice under "Status" for onViewReady to read.
     */
    public static ClubCreateFragment newInstance(int status)
    {
        Bundle args = new Bundle();
        args.putInt("Status", status);
        ClubCreateFragment fragment = new ClubCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_club_create;
    }

    @Override
    protected void onViewReady()
    {
        // Without arguments, status stays 0 and neither panel's visibility is changed here.
        if (getArguments() != null){
            status = getArguments().getInt("Status");
            if(status == 1){
                auditPanel.setVisibility(View.VISIBLE);
                applicationPanel.setVisibility(View.GONE);
            } else {
                auditPanel.setVisibility(View.GONE);
                applicationPanel.setVisibility(View.VISIBLE);
            }
        }
        // observeState below reads viewModel, so it has to be assigned first.
        viewModel = new ViewModelProvider(this).get(ClubCreateViewModel.class);
        // Shows the current session's uid after the applicant-id label and a colon.
        uidLabel.setText(ContextHelper.getString(R.string.applicant_id)+":"+ CurrentSession.getCurrentSessionHolder().getProfile().getUid());
        createButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        updateErrorPanel.setOnClickListener(this);
        observeState();

        // Limits the picker to one image and ties it to this fragment, its context and the current
        // account session.
        final ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder().setOwner(this.getAccountSession()).setContext(this.getContext()).setFragment(this).setMaxCount(1).build();
        final ImageUploader.UploadListener listener = new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String identifier) {
                // Shows the picked file right away as an 80 dp rounded local preview, then reveals
                // the progress label and hides the error panel.
                Glide.with(getContext())
                        .asBitmap()
                        .load("file://" + file.getPath())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPixels(80), (int) My.Device.dpToPixels(80))
                        .into(new RoundedImageTarget(avatarView));
                getActivity().runOnUiThread(() -> showProgressPanel());
            }

            @Override
            public void uploadProgress(String taskId, float progress) {
                // Each view change goes through runOnUiThread, which runs it at once on the main
                // thread and posts it otherwise.
                getActivity().runOnUiThread(() -> updateProgress(progress));
            }

            @Override
            public void uploadSuccess(String imageUrl, String taskId, String taskIdentifier) {
                // avatarUrl is set before the UI step is queued, so the updateSubmitState call
                // inside hideProgressPanel already sees the new URL.
                avatarUrl = imageUrl;
                getActivity().runOnUiThread(()-> hideProgressPanel());
            }

            @Override
            public void uploadError(String taskId) {
                // An empty URL makes the check in onClick treat the avatar as missing; the error
                // panel that appears is clickable and reopens the picker menu.
                avatarUrl = "";
                getActivity().runOnUiThread(() -> showErrorPanel());
            }

            private void showProgressPanel()
            {
                updateErrorPanel.setVisibility(View.GONE);
                uploadProgressLabel.setVisibility(View.VISIBLE);
            }

            private void updateProgress(final float progress)
            {
                uploadProgressLabel.setVisibility(View.VISIBLE);
                // progress is a fraction, so 0.456 is shown as "45.6%"; Locale.US keeps the
                // decimal separator a dot.
                uploadProgressLabel.setText(String.format(Locale.US, "%.1f%%", 100 * progress));
            }

            private void hideProgressPanel()
            {
                uploadProgressLabel.setVisibility(View.GONE);
                updateSubmitState();
            }

            private void showErrorPanel() {
                updateErrorPanel.setVisibility(View.VISIBLE);
                uploadProgressLabel.setVisibility(View.GONE);
            }
        };

        uploader = new ImageUploader(config, listener);
    }

    @Override
    protected void initControls(View view)
    {
        // Binds every view the rest of the fragment uses before any listener is attached.
        avatarView = view.findViewById(R.id.avatar_image);
        auditPanel = view.findViewById(R.id.llAudit);
        applicationPanel = view.findViewById(R.id.llApplication);
        uploadProgressLabel = view.findViewById(R.id.tvUploadProgress);
        uidLabel = view.findViewById(R.id.tvUid);
        clubNameInput = view.findViewById(R.id.etClubName);
        whatsAppInput = view.findViewById(R.id.etWhatsApp);
        cooperationInput = view.findViewById(R.id.etCooperation);
        estimatedInput = view.findViewById(R.id.etEstimated);
        inviteCodeInput = view.findViewById(R.id.etInviteCode);
        inviteTitle = view.findViewById(R.id.tvInviteTitle);
        createButton = view.findViewById(R.id.btnCreate);
        updateErrorPanel = view.findViewById(R.id.llUpdateError);
        clubNameInput.addTextChangedListener(textWatcher);
        whatsAppInput.addTextChangedListener(textWatcher);
        cooperationInput.addTextChangedListener(textWatcher);
        estimatedInput.addTextChangedListener(textWatcher);
        inviteCodeInput.addTextChangedListener(textWatcher);

        // The invite row and its title appear only when the share settings return a non-empty page
        // URL for that getter. While they are hidden the code stays empty, so a successful create
        // always leads to the audit panel.
        if(TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl8_1())){
            inviteCodeInput.setVisibility(View.GONE);
            inviteTitle.setVisibility(View.GONE);
        } else {
            inviteCodeInput.setVisibility(View.VISIBLE);
            inviteTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("图片地址", "==图片选择1111=");
        // Every result, whatever its request code, goes to the uploader's picker.
        uploader.getPicker().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == R.id.btnCreate) {
            final String clubName = clubNameInput.getText().toString();
            final String whatsAppNum = whatsAppInput.getText().toString();
            final String cooperation = cooperationInput.getText().toString();
            final String estimated = estimatedInput.getText().toString();
            final String inviteCode = inviteCodeInput.getText().toString();
            // Same emptiness test as updateSubmitState; the invite code may be left empty.
            if(clubName.isEmpty() || whatsAppNum.isEmpty() || cooperation.isEmpty() || estimated.isEmpty() || avatarUrl.isEmpty()){
                ContextHelper.showToastFromResource(R.string.please_input_all_info, Toast.LENGTH_LONG);
            } else {
                // Only the club name goes through the text check, and the request is added to the
                // view model's composite disposable.
                CheckContentHelper.checkChatText(clubName, new CheckContentHelper.ICheckTextListener() {
                    @Override
                    public void onSuccess() {
                        // Sends the field values captured at click time, with estimated before
                        // cooperation, and avatarUrl as it stands when the check succeeds.
                        viewModel.createClub(clubName, whatsAppNum, estimated, cooperation, avatarUrl, inviteCode);
                    }

                    @Override
                    public void onError(String toast) {
                        // The listener's own message is ignored in favour of a fixed string
                        // resource.
                        ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                    }
                },  viewModel.getCompositeDisposable());
            }
        } else if(id == R.id.llUpdateError || id == R.id.avatar_image) {
            // Tapping the avatar or the error panel opens a two-item sheet: key 0 takes a photo
            // with cropping, and key 1 picks from the gallery with compression and preview.
            this.menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
                @Override
                public void onItemSelected(int key) {
                    if(key == 0){
                        uploader.getPicker().setCropEnabled(true).takePhoto();
                    } else if(key == 1){
                        uploader.getPicker().setCompressEnabled(true).setPreviewEnabled(true).pickFromGallery();
                    }
                }

                @Override
                public void onMenuDismissed() {
                    menuDialog = null;
                }
            });
            menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
            try {
                // If showing throws, the dialog reference is dropped and the exception is logged,
                // so the next tap builds a fresh sheet.
                this.menuDialog.show(this.getActivity());
            } catch (final Exception e) {
                this.menuDialog = null;
                LogWriter.logError(e);
            }
        }
    }

    /**
     * Only called back after a successful create with an invite code; it may stay unset.
     */
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void close();
    }

}
