/*
 * Pre-start screen for an audio party room, where the user sets a title, chooses 9 or 12 seats,
 * picks a party label and manages the room cover. onViewReady reads the title, cover and cover
 * state from the arguments, builds the seat grid and cover hint, then asks the presenter for
 * labels, so the presenter must be attached through setPresenter or attachPresenter by then.
 * Pressing start calls checkLive; its answer reaches onCheck, which may show a notification dialog
 * first, and then handleCheck either posts the start event or shows a cover error dialog. Cover
 * dialogs lead to presenter.chooseCover, and results flow back through onActivityResult,
 * onCoverPath and onCoverChanged. seatCount, liveType, coverState and liveCover are shared across
 * these callbacks.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.AdapteLable;
import com.daltador.alive.adapters.pageradapters.AdapteSeat;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.SeatModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.presenter.LiveAudioPreviewPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.CoverErrorDialog;
import com.daltador.alive.ui.dialogs.LiveCoverDialog;
import com.daltador.alive.ui.dialogs.VoiceChatNotificationDialog;

import upload.ImageUploader;

import glidetargets.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import events.ListItemSummary;

import contract.ActivityResultCallback;
import contract.LiveListView;

import errors.ActivityUtils;

public class LiveAudioPreviewFragment extends ViewFragmentBase implements LiveListView, View.OnClickListener {

    private EditText titleEdit;
    private View startButton;
    private View exitButton;
    private ImageView avatarView;
    private RecyclerView labelRecycler;

    private LinearLayout seat9Layout;
    private LinearLayout seat12Layout;
    private ImageView seat9Image;
    private ImageView seat12Image;
    private TextView seat9Text;
    private TextView seat12Text;
    private TextView coverHintText;
    private ImageView alarmImage;
    private RecyclerView seatRecycler;
    private ActivityResultCallback presenter;

    /**
     * Either 9 or 12, set by selectSeat9 or selectSeat12 and sent with the start event.
     */
    private int seatCount = 9;
    private List<SeatModule> seatList;
    private AdapteSeat seatAdapter;
    private String liveTitle;
    private String liveCover;
    private List<PreloadModule.LivePartyListBean> labelList;
    private AdapteLable labelAdapter;
    /**
     * Type of the tapped party label, sent with the start event; it stays 1 until a label is
     * tapped.
     */
    private int liveType = 1;

    /**
     * Drives updateCoverView: 1, 0 and 3 each have their own hint and every other value falls to
     * the revise text.
     */
    private int coverState;

    /**
     * When the check's cover tag is true, a non-empty title is required before the start event is
     * posted. Otherwise a cover error dialog is shown, and confirming it opens the cover dialog.
     */
    private void handleCheck(LiveCheckModule checkModule){
        if(checkModule.getCheck().isCoverTag()){
            // TextUtils.isEmpty only rejects zero length, so a title made of spaces still passes.
            if(TextUtils.isEmpty(titleEdit.getText().toString())) {
                ContextHelper.showToastFromResource(R.string.live_title_empty, Toast.LENGTH_SHORT);
                return;
            }
            String title = titleEdit.getText().toString();
            // Post the start request with the chosen seat count, party type and title
            org.greenrobot.eventbus.EventBus.getDefault().post(new ListItemSummary("","",0,0, LanguageUtils.getSessionLanguage(), seatCount, liveType, title, true));
        }else {
            // Looking the dialog up by tag keeps a second copy from stacking while one is already
            // shown.
            CoverErrorDialog dialog = (CoverErrorDialog)FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogCoverError");
            if(dialog == null){
                dialog = CoverErrorDialog.newInstance(checkModule.getCheck().getCoverState());
                dialog.setCallback(new CoverErrorDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        showCoverDialog();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogCoverError");
            }
        }
    }

    /**
     * For example, coverState 3 shows the alarm icon with the rejected text, while 2 or any
     * unlisted value shows the revise text with the alarm hidden.
     */
    private void updateCoverView(){
        if(coverState == 1){
            coverHintText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.VISIBLE);
            alarmImage.setImageResource(R.drawable.icon_audit_alarm);
            coverHintText.setText(ContextHelper.getString(R.string.preview_cover_under_review));
        }else if(coverState == 0){
            coverHintText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.GONE);
            coverHintText.setText(ContextHelper.getString(R.string.preview_upload_cover));
        }else if(coverState == 3){
            coverHintText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.VISIBLE);
            alarmImage.setImageResource(R.drawable.icon_alarm);
            coverHintText.setText(ContextHelper.getString(R.string.preview_cover_rejected));
        }else {
            coverHintText.setText(ContextHelper.getString(R.string.preview_revise_cover));
            coverHintText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog opens with the current liveCover and coverState. Confirming it calls
     * presenter.chooseCover, and it is not added again while one with the same tag exists.
     */
    private void showCoverDialog(){
        LiveCoverDialog dialog = (LiveCoverDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogLiveCover");
        if(dialog == null){
            dialog = LiveCoverDialog.newInstance(liveCover, coverState);
            dialog.setListener(new LiveCoverDialog.OnCoverConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.chooseCover();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogLiveCover");
        }
    }

    /**
     * Rebuilds the grid with 12 seats: the first holds the account avatar and the others are
     * empty. Six columns give two rows of six, and a fresh adapter is bound each time.
     */
    private void selectSeat12(){
        seatList.clear();
        this.seatCount = 12;
        seat12Layout.setBackgroundResource(R.drawable.background_fff_total_25);
        seat9Layout.setBackgroundResource(0);
        seat12Image.setImageResource(R.drawable.icon_seat_white);
        seat9Image.setImageResource(R.drawable.icon_seat);
        seat12Text.setTextColor(ContextHelper.getColor(R.color.color_fefefe));
        seat9Text.setTextColor(ContextHelper.getColor(R.color.color_aaa2b0));
        for(int i = 0; i<12; ++i){
            if(i == 0){
                seatList.add(new SeatModule(getAccount().getProfile().getAvatar()));
            }else {
                seatList.add(new SeatModule(""));
            }
        }
        seatRecycler.setLayoutManager(new GridLayoutManager(getContext(),6));
        seatAdapter = new AdapteSeat(new ArrayList<>());
        seatAdapter.bindToRecyclerView(seatRecycler);
        seatAdapter.setNewData(seatList);
    }

    /**
     * Same as selectSeat12 but with 9 seats in 5 columns, which gives a row of 5 and a row of 4;
     * it clears seatList, so the list must exist before the first call.
     */
    private void selectSeat9(){
        seatList.clear();
        this.seatCount = 9;
        seat9Layout.setBackgroundResource(R.drawable.background_fff_total_25);
        seat12Layout.setBackgroundResource(0);
        seat9Image.setImageResource(R.drawable.icon_seat_white);
        seat12Image.setImageResource(R.drawable.icon_seat);
        seat9Text.setTextColor(ContextHelper.getColor(R.color.color_fefefe));
        seat12Text.setTextColor(ContextHelper.getColor(R.color.color_aaa2b0));
        for(int i = 0; i<9; ++i){
            if(i == 0){
                seatList.add(new SeatModule(getAccount().getProfile().getAvatar()));
            }else {
                seatList.add(new SeatModule(""));
            }
        }
        seatRecycler.setLayoutManager(new GridLayoutManager(getContext(),5));
        seatAdapter = new AdapteSeat(new ArrayList<>());
        seatAdapter.bindToRecyclerView(seatRecycler);
        seatAdapter.setNewData(seatList);
    }

    /**
     * Copies the labels into labelList and marks only the first as shown; liveType is not changed
     * here, only when a label is tapped.
     */
    private void showLabels(List<PreloadModule.LivePartyListBean> labels){
        labelList.clear();
        labelList.addAll(labels);
        if(labelList != null && !labelList.isEmpty()){
            for(int i = 0; i<labelList.size(); ++i){
                labelList.get(i).setShow(i == 0);
            }
        }
        labelRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        labelAdapter = new AdapteLable(new ArrayList<>());
        labelAdapter.bindToRecyclerView(labelRecycler);
        labelAdapter.setNewData(labelList);
        labelAdapter.setOnItemClickListener((adapter, view, position) -> onLabelClick(adapter, view, position));
    }

    /**
     * Afterwards exactly one item is marked shown: the tapped one, whose type becomes liveType for
     * the start event.
     */
    private void onLabelClick(BaseQuickAdapter adapter, View view, int position){
        for(int i = 0; i< labelAdapter.getData().size(); ++i){
            PreloadModule.LivePartyListBean item = labelList.get(i);
            if(position == i){
                liveType = item.getType();
                item.setShow(true);
            }else {
                item.setShow(false);
            }
        }
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * These keys are read back in onViewReady, where a missing key falls back to an empty string
     * or 0.
     */
    public static LiveAudioPreviewFragment newInstance(String liveTitle, String cover, int state){
        Bundle args = new Bundle();
        LiveAudioPreviewFragment fragment = new LiveAudioPreviewFragment();
        args.putString("LiveTitle", liveTitle);
        args.putString("LiveCover", cover);
        args.putInt("CoverState", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLabelsLoaded(List<PreloadModule.LivePartyListBean> labels) {
        showLabels(labels);
    }

    @Override
    public void onNoLabels() {

    }

    /**
     * Only a successful response with a non-null check goes on. Role 1 without the notify setting
     * sees the voice chat notification dialog first, and handleCheck runs only when it is
     * confirmed.
     */
    @Override
    public void onCheck(BaseModule module) {
        if(HttpStatusHelp.isSuccess(module)){
            LiveCheckModule checkModule = (LiveCheckModule) module;
            if(checkModule.getCheck() == null){
                return;
            }
            if(checkModule.getUser_role() == 1){
                if(!PowerConfig.getInstance().isNotify()) {
                    VoiceChatNotificationDialog dialog = (VoiceChatNotificationDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogVoiceChatNotification");
                    // If the dialog is already showing, nothing further happens on this call.
                    if(dialog == null) {
                        dialog = VoiceChatNotificationDialog.newInstance();
                        dialog.setConfirmListener(new VoiceChatNotificationDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                handleCheck(checkModule);
                            }
                        });
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogVoiceChatNotification");
                    }
                }else {
                    handleCheck(checkModule);
                }
            }else {
                handleCheck(checkModule);
            }
        }
    }

    @Override
    public void onCoverPath(String path) {
        final Context context = getContext();
        if(context != null){
            Glide.with(context)
                    .asBitmap()
                    .load("file://" + path)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new ImageViewTarget(avatarView));
            // post runs the state change on the view's UI thread, after the image load has been
            // started.
            avatarView.post(new Runnable() {
                @Override
                public void run() {
                    // A newly picked cover is shown as under review
                    coverState = 1;
                    updateCoverView();
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_audio_preview;
    }

    @Override
    protected void onViewReady() {

        // Without arguments, liveTitle and liveCover stay null and coverState stays 0.
        if(getArguments() != null){
            liveTitle = getArguments().getString("LiveTitle", "");
            liveCover = getArguments().getString("LiveCover", "");
            coverState = getArguments().getInt("CoverState", 0);
        }
        // Both lists must exist before selectSeat9 and loadLabels, which clear and fill them.
        seatList = new ArrayList<>();
        labelList = new ArrayList<>();

        // The uploader config bundles the session, context and this view for the presenter.
        final ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
                .session(getSession())
                .context(getContext())
                .view(this)
                .type(1)
                .build();

        // The new presenter is not assigned here; this.presenter is read below, so it has to be
        // attached by then.
        new LiveAudioPreviewPresenter(this, config, getAccount());
        selectSeat9();
        // Shows the hint for the cover state passed in as an argument, before any new cover is
        // picked.
        updateCoverView();
        if(!TextUtils.isEmpty(liveTitle)){
            titleEdit.setText(liveTitle);
        }
        // The cover URL from the arguments is loaded, and the placeholder covers both the loading
        // time and a failed load.
        Glide.with(getContext())
                .asBitmap()
                .load(liveCover)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new ImageViewTarget(avatarView));
        this.presenter.loadLabels();
    }

    @Override
    protected void initControls(View root) {
        titleEdit = root.findViewById(R.id.ed_title);
        startButton = root.findViewById(R.id.txtStart);
        exitButton = root.findViewById(R.id.ivExit);
        avatarView = root.findViewById(R.id.ivAvatar);
        seatRecycler = root.findViewById(R.id.rlSeat);
        seat12Layout = root.findViewById(R.id.llSeat12);
        seat9Layout = root.findViewById(R.id.llSeat9);
        seat9Image = root.findViewById(R.id.ivSeat9);
        seat12Image = root.findViewById(R.id.ivSeat12);
        seat9Text = root.findViewById(R.id.tvSeat9);
        seat12Text = root.findViewById(R.id.tvSeat12);
        coverHintText = root.findViewById(R.id.tvChangeCover);
        alarmImage = root.findViewById(R.id.ivAlarm);
        labelRecycler = root.findViewById(R.id.rlLabel);

        startButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        seat12Layout.setOnClickListener(this);
        seat9Layout.setOnClickListener(this);
    }

    /**
     * Storing the cover means a later cover dialog opens with it, and the presenter is told to
     * apply it.
     */
    @Override
    public void onCoverChanged(String cover) {
        this.liveCover = cover;
        this.presenter.updateCover(cover);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter receives results of activities started from this fragment.
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches by view id: exit, cover, start, and the two seat layouts.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ivExit){
            if(getHostActivity() != null){
                ActivityUtils.finishActivity(getHostActivity());
            }
        }else if(v.getId() == R.id.ivAvatar){
            showCoverDialog();
        }else if (v.getId() == R.id.txtStart){
            this.presenter.checkLive();
        }else if (v.getId() == R.id.llSeat9) {
            selectSeat9();
        }else if (v.getId() == R.id.llSeat12){
            selectSeat12();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ActivityResultCallback) presenter);
    }

    /**
     * Beyond storing the presenter, this registers it as an observer of the fragment's lifecycle.
     */
    public void attachPresenter(ActivityResultCallback presenter){
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
