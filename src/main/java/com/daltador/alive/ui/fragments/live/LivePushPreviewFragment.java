/*
 * A setup screen shown before a live push. It reads its launch arguments into fields, then shows
 * the title, the cover image and its review state, and labels for stream quality and hardware or
 * software encoding. Taps go to the presenter, to child dialogs or to the event bus. Start asks
 * the presenter for a status check, and onLiveChecked either lets the presenter go on or walks the
 * user through fixing the cover. closePreview posts a ListItemSummary that carries the quality tag
 * value, the quality level and the typed title. The encoder choice is stored in SaveGlobalHelper
 * rather than in this fragment.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;
import com.daltador.alive.mvp.presenter.LivePushPreviewPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.CoverErrorDialog;
import com.daltador.alive.ui.dialogs.BeautyDialog;
import com.daltador.alive.ui.dialogs.LiveCoverDialog;
import com.daltador.alive.ui.dialogs.LivePushTipDialog;
import com.daltador.alive.ui.dialogs.LiveStreamerTaskDialog;
import com.daltador.alive.ui.view.live.LoadState;

import app.anim.ItemViewBinder;
import app.catalog.LanguageItem;
import app.chat2.MenuAction;
import contract.PushPreviewView;
import app.contract.SimpleModuleView;
import app.intents.BrowserIntent;
import events.ListItemSummary;
import events.SwitchCameraEvent;
import errors.ActivityUtils;
import upload.ImageUploader;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * Preview screen shown before a live push: title, cover, quality and encoder choice. Start is
 * handed to the presenter, and the result comes back through onLiveChecked.
 */
public class LivePushPreviewFragment extends ViewFragmentBase implements SimpleModuleView, View.OnClickListener {

    private ImageView avatarImage;
    private EditText titleEdit;
    private View startButton;
    private View exitButton;
    private TextView hdText;
    private TextView hardwareText;
    private View tipButton, tipView, shareView, avatarView, agreementView, auditView;
    private TextView cameraText;
    private TextView beautyText;
    private ImageView taskImage;
    private TextView coverText;
    private ImageView alarmImage;

    private PushPreviewView presenter;
    private BeautyDialog beautyFragment;
    private LivePushTipDialog pushTipDialog;
    /**
     * Quality level 1, 2 or 3. It is set from the arguments and from the quality menu, and is sent
     * as its own value in closePreview.
     */
    private int quality;

    private boolean isFirstLive, liveChina, liveFace, certification;
    private int count;
    private String liveTitle, liveCover;
    /**
     * Cover review state. updateCoverState maps 1 to under review, 0 to upload, 3 to rejected, and
     * any other value to revise. showCover sets it to 1 after a new local image is shown.
     */
    private int coverState;

    /**
     * Packs every value under the keys that onViewReady reads back, so a renamed key silently
     * falls back to that key's default there. The liveFaceLike flag is stored under "LiveFace".
     */
    public static LivePushPreviewFragment newInstance(boolean liveChina, boolean certification, boolean isFirstLive, boolean liveFaceLike, int state, int quality, int count, String liveTitle, String liveCover, int coverState) {
        Bundle args = new Bundle();
        LivePushPreviewFragment fragment = new LivePushPreviewFragment();
        args.putInt("State", state);
        args.putInt("LiveQuality", quality);
        args.putBoolean("LiveCertification", certification);
        args.putBoolean("LiveFirst", isFirstLive);
        args.putBoolean("LiveFace", liveFaceLike);
        args.putBoolean("LiveChina", liveChina);
        args.putInt("Count", count);
        args.putString("LiveTitle", liveTitle);
        args.putString("LiveCover", liveCover);
        args.putInt("CoverState", coverState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts without a check, so a presenter of any other type throws ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        setPresenterImpl((PushPreviewView) presenter);
    }

    public void onInitialized() {
    }

    public void setPresenterImpl(PushPreviewView presenter) {
        this.presenter = presenter;
        // addObserver needs a LifecycleObserver, so the presenter also follows this fragment's
        // lifecycle events.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_push_preview;
    }

    @Override
    protected void initControls(View rootView) {
        titleEdit = rootView.findViewById(R.id.ed_title);
        startButton = rootView.findViewById(R.id.txtStart);
        exitButton = rootView.findViewById(R.id.ivExit);
        tipButton = rootView.findViewById(R.id.ivTip);
        tipView = rootView.findViewById(R.id.viewTip);
        shareView = rootView.findViewById(R.id.viewShare);
        hdText = rootView.findViewById(R.id.tvHd);
        avatarView = rootView.findViewById(R.id.viewAvatar);
        agreementView = rootView.findViewById(R.id.tvAgreement);
        beautyText = rootView.findViewById(R.id.tvBeauty);
        cameraText = rootView.findViewById(R.id.tvCamera);
        taskImage = rootView.findViewById(R.id.ivTask);
        avatarImage = rootView.findViewById(R.id.ivAvatar);
        hardwareText = rootView.findViewById(R.id.tvHardware);
        auditView = rootView.findViewById(R.id.tvAudit);
        coverText = rootView.findViewById(R.id.tvChangeCover);
        alarmImage = rootView.findViewById(R.id.ivAlarm);

        startButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        tipButton.setOnClickListener(this);
        hdText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        cameraText.setOnClickListener(this);
        beautyText.setOnClickListener(this);
        hardwareText.setOnClickListener(this);
        taskImage.setOnClickListener(this);

        // The presenter built here is assigned straight to the field and is not passed through
        // setPresenterImpl, so it is not added as a lifecycle observer. The upload config passes
        // this fragment as the view, with type 1.
        ImageUploader.UploadConfig params = ImageUploader.UploadConfig.builder().appContext(ContextHelper.getAppContext()).context(getContext()).view(this).type(1).build();
        presenter = new LivePushPreviewPresenter(this, params, getAccount());
    }

    /**
     * Always makes the cover text visible, and only states 1 and 3 show the alarm icon. For
     * example, state 3 shows the rejected text with icon_alarm, and state 2 hides the icon and
     * shows the revise text.
     */
    private void updateCoverState() {
        if (coverState == 1) {
            coverText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.VISIBLE);
            alarmImage.setImageResource(R.drawable.icon_audit_alarm);
            coverText.setText(ContextHelper.getString(R.string.preview_cover_under_review));
        } else if (coverState == 0) {
            coverText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.GONE);
            coverText.setText(ContextHelper.getString(R.string.preview_upload_cover));
        } else if (coverState == 3) {
            coverText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.VISIBLE);
            alarmImage.setImageResource(R.drawable.icon_alarm);
            coverText.setText(ContextHelper.getString(R.string.preview_cover_rejected));
        } else {
            coverText.setText(ContextHelper.getString(R.string.preview_revise_cover));
            coverText.setVisibility(View.VISIBLE);
            alarmImage.setVisibility(View.GONE);
        }
    }

    /**
     * The tag lookup stops repeated taps from stacking a second cover dialog. The dialog gets
     * liveCover and coverState as they are when it is created, and confirming it calls
     * presenter.startPreview.
     */
    private void showCoverDialog() {
        LiveCoverDialog liveCoverFragment = (LiveCoverDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogLiveCover");
        if (liveCoverFragment == null) {
            liveCoverFragment = LiveCoverDialog.newInstance(liveCover, coverState);
            liveCoverFragment.setListener(new LiveCoverDialog.OnCoverConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.startPreview();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), liveCoverFragment, "DialogLiveCover");
        }

    }

    @Override
    protected void onViewReady() {

        // With no presenter the screen cannot work, so the host activity is finished and nothing
        // else is set up.
        if (this.presenter == null) {
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
            return;
        }

        // Reset first so that missing arguments never trigger the first-live tip dialog.
        isFirstLive = false;

        if (getArguments() != null) {
            isFirstLive = getArguments().getBoolean("LiveFirst", false);
            liveChina = getArguments().getBoolean("LiveChina", false);
            // Defaults to 1 (SD). A level outside 1 to 3 leaves hdText untagged, and closePreview
            // then falls back to 800.
            quality = getArguments().getInt("LiveQuality", 1);
            liveFace = getArguments().getBoolean("LiveFace", false);
            certification = getArguments().getBoolean("LiveCertification", false);
            // The tip state lives in the tip button's tag. onCertificationUpdated overwrites it with 1.
            tipButton.setTag(getArguments().getInt("State", 0));
            count = getArguments().getInt("Count", 0);
            liveTitle = getArguments().getString("LiveTitle", "");
            liveCover = getArguments().getString("LiveCover", "");
            coverState = getArguments().getInt("CoverState", 0);
        }
        // Picks the locale for the LanguageService lookup: the first native language when that
        // list has an entry, otherwise the profile language when the list is null or empty.
        String nativeLanguage;
        SortableItem sortableItem;
        List<SortableItem> list = getAccount().getProfile().getNativeLanguages();
        if (list != null && list.size() > 0) {
            sortableItem = list.get(0);
            nativeLanguage = sortableItem.getLocale();
            LanguageService languageService = CatalogsService.getService(LanguageService.class);
            LanguageItem item = languageService.getJson(nativeLanguage);
        } else {
            LanguageService languageService = CatalogsService.getService(LanguageService.class);
            LanguageItem item = languageService.getJson(getAccount().getProfile().getLanguage());
        }

        // The tag holds the value closePreview sends and quality holds the level. The two must
        // change together, as they do in onQualityItemClick.
        if (quality == 1) {
            hdText.setText(ContextHelper.getString(R.string.sd));
            hdText.setTag(800);
        } else if (quality == 2) {
            hdText.setText(ContextHelper.getString(R.string.hd));
            hdText.setTag(1200);
        } else if (quality == 3) {
            hdText.setText(ContextHelper.getString(R.string.fhd));
            hdText.setTag(1800);
        }


        // The label shows the encoder flag stored globally by onHardwareItemClick, so the last
        // choice carries over into later previews.
        if (SaveGlobalHelper.getInstance().isHardware()) {
            hardwareText.setText(R.string.hardware);
        } else {
            hardwareText.setText(R.string.software);
        }

        // onInitialized has an empty body in this class. It runs before the cover label is drawn
        // from the state read above.
        onInitialized();
        updateCoverState();

        // An empty title argument leaves the edit field as the layout defines it.
        if (!TextUtils.isEmpty(liveTitle))
            titleEdit.setText(liveTitle);

        // Loads the cover URL from the arguments. A failed load shows the same placeholder that is
        // used while loading.
        com.bumptech.glide.Glide.with(getContext())
                .asBitmap()
                .load(liveCover)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(avatarImage));

        // Both branches hide the audit view. Only a first live also opens the tip dialog, with
        // type 1, whereas the tip button uses type 2.
        if (isFirstLive) {
            showPushTipDialog(1);
            auditView.setVisibility(View.GONE);
        } else {
            auditView.setVisibility(View.GONE);
        }

    }

    /**
     * The page opens in the language taken from the account session, not the session language that
     * closePreview uses.
     */
    private void openAgreement(String url, String title) {
        String language = LanguageUtils.getUserLanguage(getAccountSession());

        BrowserIntent.launch(url, null, title, getHostActivity(), language);

    }

    /**
     * An empty hook. It is called with the new level after the label, the tag and the field have
     * already been updated.
     */
    public void onQualityChanged(int quality) {
    }

    /**
     * Closes the menu first, then sets the label text, the tag and the level together. For
     * example, itemHD gives the hd text, tag 1200 and quality 2. An unknown id changes nothing
     * apart from closing the menu.
     */
    private void onQualityItemClick(View view) {
        hideMenu();
        int id = view.getId();
        if (id == R.id.itemSD) {
            hdText.setText(ContextHelper.getString(R.string.sd));
            hdText.setTag(800);
            quality = 1;
            onQualityChanged(1);
        } else if (id == R.id.itemHD) {
            hdText.setText(ContextHelper.getString(R.string.hd));
            hdText.setTag(1200);
            quality = 2;
            onQualityChanged(2);
        } else if (id == R.id.itemVHD) {
            hdText.setText(ContextHelper.getString(R.string.fhd));
            hdText.setTag(1800);
            quality = 3;
            onQualityChanged(3);
        }
    }

    /**
     * Writes the choice to the global flag, which onViewReady reads the next time this screen
     * opens.
     */
    private void onHardwareItemClick(View view) {
        hideMenu();
        int id = view.getId();
        if (id == R.id.itemSW) {
            hardwareText.setText(ContextHelper.getString(R.string.software));
            SaveGlobalHelper.getInstance().setHardware(false);
        } else if (id == R.id.itemHW) {
            hardwareText.setText(ContextHelper.getString(R.string.hardware));
            SaveGlobalHelper.getInstance().setHardware(true);
        }
    }

    /**
     * Reuses one dialog instance. On reuse, its arguments are replaced by a new Bundle that holds
     * only "Type", so any other argument set by newInstance is dropped.
     */
    private void showPushTipDialog(int state) {
        if (pushTipDialog == null) {
            pushTipDialog = LivePushTipDialog.newInstance(state);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", state);
            pushTipDialog.setArguments(bundle);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), pushTipDialog, "live_push_tip_dialog");
    }

    @Override
    public void onCertificationUpdated() {
        tipButton.setTag(1);
    }

    @Override
    public void onLiveChecked(LiveCheckModule baseModule) {
        // Only successful responses are handled. A null
        // check result is ignored. If the cover passes, the presenter continues with
        // LoadState.NONE; otherwise a single cover error dialog is shown, and its confirm opens
        // the cover dialog.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            LiveCheckModule module = baseModule;
            if (module.getCheck() == null) return;
            if (module.getCheck().isCoverTag()) {
                presenter.onPanelClosed(LoadState.NONE);
            } else {
                CoverErrorDialog coverErrorDialog = (CoverErrorDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogCoverError");
                if (coverErrorDialog == null) {
                    coverErrorDialog = CoverErrorDialog.newInstance(module.getCheck().getCoverState());
                    coverErrorDialog.setCallback(new CoverErrorDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            showCoverDialog();
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), coverErrorDialog, "DialogCoverError");
                }
            }
        }
    }

    @Override
    public void onCoverChecked(String coverUrl) {
        // Stored so that a cover dialog opened later starts from the new URL.
        liveCover = coverUrl;
        presenter.updateCover(coverUrl);
    }

    /**
     * Does nothing when the fragment has no context, and in that case coverState is also left
     * unchanged.
     */
    @Override
    public void showCover(String path) {
        if (getContext() != null) {
            com.bumptech.glide.Glide.with(getContext())
                    .asBitmap()
                    .load("file://" + path)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .override((int) My.Device.dpToPixels(80), (int) My.Device.dpToPixels(80))
                    .into(new BitmapImageViewTarget(avatarImage));
            // The posted call runs after coverState is set to 1 below, so the label then shows the
            // under-review state.
            avatarImage.post(new Runnable() {
                @Override
                public void run() {
                    updateCoverState();
                }
            });
            coverState = 1;
        }
    }

    @Override
    public void onBeautyDismissed() {
        // Restores the beauty and camera controls hidden when the beauty dialog opened. The share
        // view stays hidden.
        cameraText.setVisibility(View.VISIBLE);
        beautyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void closePreview() {
        // This local value shadows the field. It takes the tag value, for example 1200 for HD, or
        // 800 when no tag was set. The level itself is passed separately through
        // LivePushPreviewFragment.this.quality.
        int quality = 800;
        if (hdText.getTag() != null) {
            quality = (int) hdText.getTag();
        }
        String language = LanguageUtils.getSessionLanguage();
        // An empty title field is sent as an empty string.
        String live_title = "";
        if (!TextUtils.isEmpty(titleEdit.getText().toString())) {
            live_title = titleEdit.getText().toString();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new ListItemSummary("", "", quality, LivePushPreviewFragment.this.quality, language, 0, 0, live_title, false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so that the presenter sees every result this fragment receives.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Start only asks for a check. The live goes on only when onLiveChecked gets a successful
        // result.
        if (view.getId() == R.id.txtStart) {
            presenter.checkLiveStatus();
            return;
        }
        if (view.getId() == R.id.ivTip) {
            showPushTipDialog(2);
            return;
        }
        if (view.getId() == R.id.ivExit) {
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
            return;
        }
        if (view.getId() == R.id.viewAvatar) {
            showCoverDialog();
            return;
        }
        // Unlike the other branches, the beauty, camera and task branches do not return. A view
        // has only one id, so the later checks simply do not match.
        if (view.getId() == R.id.tvBeauty) {
            // A new beauty dialog is created on every tap, with no tag lookup. It hides the share,
            // beauty and camera controls; onBeautyDismissed brings back beauty and camera but not
            // share.
            beautyFragment = BeautyDialog.newInstance();
            LiveBeautyPresenter liveBeautyPresenter = new LiveBeautyPresenter(beautyFragment);
            beautyFragment.setInitialTab(0);
            shareView.setVisibility(View.GONE);
            beautyText.setVisibility(View.GONE);
            cameraText.setVisibility(View.GONE);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), beautyFragment, "live_beauty_fragment");
        }
        if (view.getId() == R.id.tvCamera) {
            // The camera switch is sent over the default event bus rather than through the
            // presenter.
            org.greenrobot.eventbus.EventBus.getDefault().post(new SwitchCameraEvent());
        }

        if (view.getId() == R.id.ivTask) {
            // The tag lookup keeps a second task dialog from opening while one is already shown.
            // The dialog gets null and the account's user id.
            LiveStreamerTaskDialog fragment = (LiveStreamerTaskDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_steamer_task_dialog");
            if (fragment == null) {
                fragment = LiveStreamerTaskDialog.newInstance(null, getAccount().getProfile().getUserId());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "live_steamer_task_dialog");
            }
        }

        if (view.getId() == R.id.tvAgreement) {
            openAgreement(ShareSettingHelper.getInstance().getAgreement(), ContextHelper.getString(R.string.live_agreement));
            return;
        }
        if (view.getId() == R.id.tvHd) {

            // Each menu item calls back into onQualityItemClick, which also closes the menu.
            View.OnClickListener listener = this::onQualityItemClick;

            // The menu is inflated again on every tap, with no parent, and showMenuDialog then
            // displays it.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_push_live_action_menu, null, false);
            ItemViewBinder.bindTextItem(rootView, R.id.itemSD, MenuAction.LIVE_PUSH_SD, R.string.sd, listener);
            ItemViewBinder.bindTextItem(rootView, R.id.itemHD, MenuAction.LIVE_PUSH_HD, R.string.hd, listener);
            ItemViewBinder.bindTextItem(rootView, R.id.itemVHD, MenuAction.LIVE_PUSH_FHD, R.string.fhd, listener);
            showMenuDialog(rootView);

            return;
        }
        if (view.getId() == R.id.tvHardware) {
            View.OnClickListener listener = this::onHardwareItemClick;

            // Works like the quality menu, but its items go to onHardwareItemClick.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_push_ware_menu, null, false);
            ItemViewBinder.bindTextItem(rootView, R.id.itemHW, MenuAction.HARDWARE, R.string.hardware, listener);
            ItemViewBinder.bindTextItem(rootView, R.id.itemSW, MenuAction.SOFTWARE, R.string.software, listener);
            showMenuDialog(rootView);

        }
    }
}
