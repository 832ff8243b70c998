/*
 * Shows profile details for either the signed-in account or another user, chosen by the "UserId"
 * argument that newInstance stores and initControls reads back, falling back to the account's own
 * id. onViewReady sets which views each case shows, then passes the module from the provider to
 * showProfile. showProfile branches on the module type: the self branch also drives the
 * certification-video views and a once-a-day upload tip, and the other-user branch asks the
 * attached presenter for local time. Language and hobby loading wait for their catalog services
 * and rerun themselves once a catalog arrives. Clicks lead to language screens, the video gallery,
 * a tip page, or a camera, audio and storage permission chain that ends in the recorder.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterProfileVerification;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.retrofit.module_interface.IUserBind;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.VideoPlayerHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.mvp.presenter.UserProfileInfoPresenter;
import com.daltador.alive.ui.activities.ActivityVideoGallery;
import com.daltador.alive.ui.activities.ActivityVideoInReview;
import com.daltador.alive.ui.activities.ActivityVideoRecord;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.VideoUploadSelectDialog;
import com.daltador.alive.ui.dialogs.VideoUploadTipDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.catalog.LanguageItem;
import app.catalog.StatusItem;

import personaldata.PersonalDataConfig;

import app.contract.BaseModuleView;
import app.contract.UserProfileInfoPresenterContract;

import app.dialog.VerifyHintDialog;

import app.intents.BrowserIntent;

import app.search3.SearchResults;

import events.PlaceholderDelta;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The BaseModuleView overrides (showLocalTime, showSelected, setPresenter, showProfile) are how
 * outside code pushes data into this fragment, and it is also the click listener for its own
 * views.
 */
public class FragmentProfileInfo extends ViewFragmentBase implements BaseModuleView, View.OnClickListener {

    /**
     * Filled in initControls. isSelfProfile calls equals on it, so any path that reaches
     * isSelfProfile before initControls throws a NullPointerException.
     */
    private String userId; //数据源用户的id
    /**
     * These three JSON strings are stored at the top of loadLanguages and loadHobbies, before the
     * catalog check. The language intents therefore carry the latest raw JSON even while a catalog
     * is still loading.
     */
    private String learningLangJson;//用户本人学语json
    private String nativeLangJson;//用户本人母语json
    private String hobbyJson; //用户本人爱好json
    private TextView tvJoinedTime;//注册时间
    private TextView tvJob;//工作
    private TextView tvSignature;//个人简介


    private TextView tvLearning;//学习语言
    private TextView tvLocalTime; //本地时间

    private View viewLearnNone;//没有学习语言view
    private View viewLearning;//学习中语言全部

    private TextView tvCheckEdit;//编辑资料

    private View videoContainer;//视频认证
    private View verificationContainer;//认证信息
    private ImageView ivVideoCover;//视频封面
    private TextView tvVideoCompleteReward;//认证领取奖励
    private View viewVideoCertification;//视录入口
    private TextView tvVideoInReview;//正在审核
    private View llLocalTime;//本地时间

    /**
     * Assigned only in the UserSelfModule branch of showProfile. For another user's profile it
     * stays null.
     */
    private UserSelfModule.SelfBean selfBean;
    /**
     * Assigned only in showScoreDialogInternal, and only while null. After the first score dialog,
     * later calls on the same fragment add nothing.
     */
    private VerifyHintDialog scoreDialog;//本人用户提示信息

    /**
     * Read once in onViewReady. If it is unset, or returns no module, nothing is rendered at that
     * point.
     */
    private ProfileFragment.ProfileModuleProvider moduleProvider;
    private UserProfileInfoPresenterContract presenter;
    /**
     * Set from the self module. Null means no certification video exists, and showProfile and
     * onClick both treat that as the "not uploaded" case.
     */
    private VideoListModule.ListBean certificationVideo;



    /**
     * Must be called before onViewReady for the initial render to happen.
     */
    public void setModuleHolder(ProfileFragment.ProfileModuleProvider moduleHolder) {
        this.moduleProvider = moduleHolder;
    }

    /**
     * The presenter is also registered as a lifecycle observer of this fragment. The other-user
     * branch of showProfile calls presenter.requestLocalTime, so a presenter must be attached
     * before that branch runs.
     */
    public void attachPresenter(UserProfileInfoPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    //判断是否是查看自己个人信息
    private boolean isSelfProfile() {
        // Compares with the signed-in account's id. initControls substitutes that same id when the
        // argument is empty, so a fragment created without an id always counts as the own profile.
        return userId.equals(getAccount().getProfile().getUserId());
    }

    /**
     * Stores the raw JSON, then makes sure the interests catalog is loaded. If it is not, it
     * requests the catalog and calls itself again with the same string on success. A failure ends
     * the attempt silently. Next it parses a JSON array of ids and looks each one up. Ids the
     * catalog does not know are skipped: for ["a","b"] with only "a" known, one ModelInterest is
     * built. Malformed JSON is caught and logged.
     */
    public void loadHobbies(final String hobbies) {
        this.hobbyJson = hobbies;
        Gson gson = new Gson();
        List<String> list;
        InterestsService service = CatalogsService.getService(InterestsService.class);
        try {
            // Both a null and an empty model count as not loaded, so both trigger the reserve
            // request and the retry.
            if (service.getModel() == null || service.getModel().isEmpty()) {
                service.getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults results) {
                        loadHobbies(hobbies);
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
                return;
            }
            List<ModelInterest> interestsList = new ArrayList<>();
            // Gson returns null for a null input string, which the next check treats like an empty
            // list.
            list = gson.fromJson(hobbies, new TypeToken<List<String>>() {
            }.getType());
            if (list == null || list.isEmpty())
                return;
            int size = list.size();

            for (int i = 0; i < size; i++) {
                final StatusItem statusItem = service.getJson(list.get(i));
                if (statusItem != null) {
                    interestsList.add(new ModelInterest(getAccountSession(), statusItem));
                }

            }

        } catch (Exception ex) {
            LogHelper.error(ex);
        } finally {
            isSelfProfile();
        }
    }

    /**
     * Stores both raw JSON strings, then waits for the language catalog the same way loadHobbies
     * does, rerunning itself with the same arguments once the catalog arrives. The learning list
     * is parsed, sorted and de-duplicated, and only its first entry is shown. A parse error
     * anywhere is caught and logged, leaving the views unchanged.
     */
    public void loadLanguages(final String NativeLang, final String LearnLang) {
        List<SortableItem> languageList;

        try {
            this.nativeLangJson = NativeLang;
            this.learningLangJson = LearnLang;


            // The same empty filter is set before this model check and before the getJson lookup
            // below, so the check and the lookup read the service under one filter setting.
            if (CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<String>()).getModel() == null) {
                CatalogsService.getService(LanguageService.class).getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults results) {
                        loadLanguages(NativeLang, LearnLang);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
                return;
            }
            // The native list goes through the same parse, sort and de-duplicate steps as the
            // learning list. Here it only yields a count.
            if (!TextUtils.isEmpty(NativeLang)) {

                JSONArray jsons = new JSONArray(NativeLang);
                languageList = parseLanguageList(jsons);
                languageList = LanguageUtils.sortLanguages(languageList);
                languageList = LanguageUtils.removeDuplicateLanguages(languageList);
                int mCout = 0;
                if (languageList != null) {
                    mCout = languageList.size();
                }
            }

            // A null or empty learning string returns before any view changes, so the learning
            // views keep their previous state.
            if (TextUtils.isEmpty(LearnLang)) {
                return;
            }
            JSONArray jsons = new JSONArray(LearnLang);
            languageList = parseLanguageList(jsons);
            languageList = LanguageUtils.sortLanguages(languageList);
            languageList = LanguageUtils.removeDuplicateLanguages(languageList);
            // An empty result after de-duplication, for example "[]", switches to the "none" view
            // and hides the learning row.
            if (languageList == null || languageList.size() == 0) {
                viewLearnNone.setVisibility(View.VISIBLE);
                viewLearning.setVisibility(View.GONE);
                return;
            }

            // Which language appears is decided by LanguageUtils.sortLanguages, since only index 0
            // is shown.
            SortableItem firstLearning = languageList.get(0);

            // The entry's locale is resolved back through the catalog to get display text, with
            // the same empty filter used in the readiness check.
            LanguageItem itemLearnFirst = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<String>()).getJson(firstLearning.getLocale());
            tvLearning.setText(LanguageUtils.getItemText(itemLearnFirst, true));
            viewLearnNone.setVisibility(View.GONE);
            viewLearning.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            LogHelper.error(ex);
        } finally {
            if (isSelfProfile()) {
            } else {
            }
        }
    }

    /**
     * Every array element must be a JSON object; any other element makes getJSONObject throw. The
     * JSONException propagates to the caller's catch, so that call updates nothing. Items are kept
     * in array order, and sorting happens in the caller.
     */
    private List parseLanguageList(JSONArray jsons) throws JSONException {
        List languageList = new ArrayList();
        for (int i = 0; i < jsons.length(); i++) {
            JSONObject o = jsons.getJSONObject(i);
            SortableItem sortableItem = SortableItem.fromJson(o);
            languageList.add(sortableItem);
        }
        return languageList;
    }


    /**
     * The id is stored under "UserId", which initControls reads. A null or empty id makes the
     * fragment show the account's own profile.
     */
    public static FragmentProfileInfo newInstance(String user_id) {
        Bundle args = new Bundle();
        FragmentProfileInfo fragment = new FragmentProfileInfo();
        args.putString("UserId", user_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLocalTime(String time) {
        // Writes into the local-time row, which onViewReady shows only for other users' profiles.
        tvLocalTime.setText(time);
    }


    @Override
    public void showSelected(boolean selected) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The presenter must implement UserProfileInfoPresenterContract, or the cast throws ClassCastException.
        this.attachPresenter((UserProfileInfoPresenterContract) presenter);
    }

    @Override
    protected int getLayoutResId() {
        // Layout whose view ids initControls binds.
        return R.layout.fragment_profile_info;
    }

    /**
     * Reuses a tip dialog already attached to the child fragment manager under the fixed tag, or
     * else creates one with the current reward count. The listener is set on every call, so the
     * most recent caller's binding decides what confirm and cancel do.
     */
    private void showVideoUploadTip(VideoUploadTipDialog.TipActionListener listener) {
        VideoUploadTipDialog dialog = (VideoUploadTipDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_video_upload_tip");
        if (dialog == null) {
            dialog = VideoUploadTipDialog.newInstance(ShareSettingHelper.getInstance().getCertificationVideoBeanNum());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_video_upload_tip");
        }
        dialog.setListener(listener);
    }




    /**
     * A null binding produces nothing. Otherwise one item is added per set flag, in the fixed
     * order video, real name, phone, email. With only phone and email set, the list is phone then
     * email.
     */
    private void buildVerificationBadges(IUserBind binding) {

        List<AdapterProfileVerification.VerificationItem> mData = new ArrayList<>();
        if (binding == null) {
            return;
        }
        if (binding.isIs_certification_video()) {
            mData.add(new AdapterProfileVerification.VerificationItem(com.daltador.alive.common.R.drawable.ic_profile_bind_video, ContextHelper.getString(R.string.video_verified)));
        }
        if (binding.isIs_idcard()) {
            mData.add(new AdapterProfileVerification.VerificationItem(com.daltador.alive.common.R.drawable.ic_profile_bind_name, ContextHelper.getString(R.string.real_name_verified)));
        }
        if (binding.isIs_mobile()) {
            mData.add(new AdapterProfileVerification.VerificationItem(com.daltador.alive.common.R.drawable.ic_profile_bind_phone, ContextHelper.getString(R.string.phone_verified)));
        }
        if (binding.isIs_email()) {
            mData.add(new AdapterProfileVerification.VerificationItem(com.daltador.alive.common.R.drawable.ic_profile_bind_email, ContextHelper.getString(R.string.email_verified)));
        }

     }


    /**
     * Only runs when the reward count is above zero and at least one day has passed since the
     * stored timestamp. The timestamp is saved before the dialog opens, so calling showProfile
     * again within the same day shows no second tip. Example: last tip at 10:00, now 09:00 the
     * next day, a gap of 23 hours, so nothing is shown.
     */
    private void maybeShowUploadTip(final UserSelfModule.SelfBean.BindingBean binding) {
        if (ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0) {
            long curTime = System.currentTimeMillis();
            long lastTime = SaveGlobalHelper.getInstance().getVideoUploadTipDateline();
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. That fits in an int before being compared with
            // the long difference.
            if (curTime - lastTime >= 24 * 60 * 60 * 1000) { //1天间隔才弹出
                SaveGlobalHelper.getInstance().setVideoUploadTipDateline(curTime);
                showVideoUploadTip(new VideoUploadTipDialog.TipActionListener() {
                    @Override
                    public void onConfirm() {
                        if (binding != null) {
                            final int score_tip = binding.getScore_tip();
                            // The hint is shown when the score is below the threshold and the user
                            // has not opted out. For example, a score of 40 with score_tip 60
                            // shows it, while 60 with 60 does not.
                            if (binding.getScore() < score_tip && !PersonalDataConfig.getInstance().isDataNotShowAgain()) {
                                showScoreDialogInternal(score_tip, binding.getScore_idcard(), binding.getScore_email(), binding.getScore_mobile());
                            }
                        }
                        ProgramControllerHelper.getController().getPermissionExecutor().request(FragmentProfileInfo.this.getHostActivity(), EPermission.CAMERA, (permission, granted, canRequestAgain) -> {
                            if (permission == EPermission.CAMERA && granted) {
                                ProgramControllerHelper.getController().getPermissionExecutor().request(FragmentProfileInfo.this.getHostActivity(), EPermission.RECORD_AUDIO,
                                        (audioPermission, audioGranted, audioCanRequestAgain) -> {
                                            if (audioPermission == EPermission.RECORD_AUDIO && audioGranted) {
                                                ProgramControllerHelper.getController().getPermissionExecutor().request(FragmentProfileInfo.this.getHostActivity(), EPermission.STORAGE,
                                                        (storagePermission, storageGranted, storageCanRequestAgain) -> {
                                                            if (storagePermission == EPermission.STORAGE && storageGranted) {
                                                                startActivity(ActivityVideoRecord.createRecordIntent(getContext(), false));
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        if (binding != null) {
                            final int score_tip = binding.getScore_tip();
                            if (binding.getScore() < score_tip && !PersonalDataConfig.getInstance().isDataNotShowAgain()) {
                                showScoreDialogInternal(score_tip, binding.getScore_idcard(), binding.getScore_email(), binding.getScore_mobile());
                            }
                        }
                    }
                });
            }
        }
    }

    private void showScoreTip(int score) {
    }

    /**
     * Creates and adds the dialog only once per fragment, then attaches the listener. Action 0
     * opens the safety-verification settings screen. Action 1 carries a Boolean checkbox value,
     * and the cast requires exactly that type. It is stored as the opt-out flag that the score
     * checks in maybeShowUploadTip read.
     */
    private void showScoreDialogInternal(int score_tip, int score_idcard, int score_email, int score_mobile) {
        if (scoreDialog == null) {
            scoreDialog = VerifyHintDialog.newInstance(String.valueOf(score_tip), score_idcard, score_email, score_mobile);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), scoreDialog, null);
            scoreDialog.setListener(new VerifyHintDialog.Listener() {
                @Override
                public void onResult(int action, Object data) {
                    if (action == 0) {
                        startActivityFromFunction(activity -> ActivitySetting.createSafeVerifyIntent(activity));
                    } else if (action == 1) {
                        Boolean isChecked = (Boolean) data;
                        PersonalDataConfig.getInstance().setDataNotShowAgain(isChecked);
                    }
                }
            });
        }
    }
    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            userId = getArguments().getString("UserId");
            if (TextUtils.isEmpty(userId)) {
                userId = getAccount().getProfile().getUserId();
            }
        } else {
            userId = getAccount().getProfile().getUserId();
        }
        // The new instance is not stored here. This fragment holds a presenter only through
        // setPresenter and attachPresenter.
        new UserProfileInfoPresenter(this);

        tvJoinedTime = (TextView) view.findViewById(R.id.tvJoinedTime);
        tvJob = (TextView) view.findViewById(R.id.tvSixOccupation);
        tvSignature = (TextView) view.findViewById(R.id.tvThirdSignature);
        tvLearning = (TextView) view.findViewById(R.id.tvLeaning);


        llLocalTime =  view.findViewById(R.id.llLocalTime);
        tvLocalTime = (TextView) view.findViewById(R.id.tvLocalTime);

        viewLearning = view.findViewById(R.id.viewLearning);
        viewLearnNone = view.findViewById(R.id.tvLearnNone);


        tvCheckEdit = (TextView) view.findViewById(R.id.tvCheckEdit);

        videoContainer = view.findViewById(R.id.videoContainer);
        verificationContainer = view.findViewById(R.id.verificationContainer);
        tvVideoCompleteReward = (TextView) view.findViewById(R.id.tvVideoCompleteReward);
        viewVideoCertification = view.findViewById(R.id.viewVideoCertification);
        tvVideoInReview = (TextView) view.findViewById(R.id.tvVideoInReview);
        ivVideoCover = (ImageView) view.findViewById(R.id.ivVideoCover);

        // Only these four views get this fragment as their click listener here.
        tvCheckEdit.setOnClickListener(this);
        verificationContainer.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        view.findViewById(R.id.ivVideoCertificationTip).setOnClickListener(this);

    }

    /**
     * Mode 0 opens the native-language list with the cached JSON. The last argument is true when
     * viewing someone else's profile.
     */
    private Intent nativeLanguageIntent(Activity activity) {
        return ActivityLanguage.newUserIntent(activity, 0, this.userId, this.nativeLangJson, !isSelfProfile());
    }

    /**
     * Mode 1 opens the learning-language list with the cached learning JSON.
     */
    private Intent learningLanguageIntent(Activity activity) {
        return ActivityLanguage.newUserIntent(activity, 1, this.userId, this.learningLangJson, !isSelfProfile());
    }


    /**
     * Mode -1 reuses the language screen for the hobby list, passing the cached hobby JSON.
     */
    private Intent hobbyIntent(Activity activity) {
        return ActivityLanguage.newUserIntent(activity, -1, this.userId, this.hobbyJson, !isSelfProfile());
    }


    /**
     * Static so onClick can pass it as a method reference to startActivityFromFunction.
     */
    private static Intent videoGalleryIntent(Activity activity) {
        return ActivityVideoGallery.createGalleryIntent(activity, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getHostActivity() != null) {
            VideoUploadSelectDialog dialog = (VideoUploadSelectDialog) FragmentAddUtils.findFragmentByTag(getHostActivity().getSupportFragmentManager(), "dialog_video_upload_select");
            if (dialog != null) {
                dialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onViewReady() {
        llLocalTime.setVisibility(isSelfProfile()?View.GONE: View.VISIBLE);
        if (isSelfProfile()) {
            tvCheckEdit.setVisibility(View.VISIBLE);
        } else {
            tvCheckEdit.setVisibility(View.GONE);
            verificationContainer.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
        if (moduleProvider != null && moduleProvider.getProfileModule() != null) {
            showProfile(moduleProvider.getProfileModule());
        }
    }



    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ivCheckMoreISpeak || id == R.id.tvSpeakNum) {
            startActivityFromFunction(activity -> nativeLanguageIntent(activity));

        } else if (id == R.id.tvCheckMoreILearn) {
            startActivityFromFunction(activity -> learningLanguageIntent(activity));

        } else if (id == R.id.ivCheckMoreInterests || id == R.id.tvInterestNum) {
            startActivityFromFunction(activity -> hobbyIntent(activity));

        } else if (id == R.id.tvCheckEdit) {
            // Posts the event on the default EventBus, where its subscribers handle the edit
            // action.
            EventBus.getDefault().post(new PlaceholderDelta());
        } else if (id == R.id.videoContainer) {
            // The view count is set to -1 before the video is wrapped as a one-item playlist at
            // index 0. Playback starts before the gallery activity launches.
            certificationVideo.setSum_view(-1);
            List<VideoListModule.ListBean> dataSource = new ArrayList<>();
            dataSource.add(certificationVideo);
            VideoPlayerHelper.getInstance().initPlayer();
            VideoPlayerHelper.getInstance().setPlaylist(dataSource, 0);
            VideoPlayerHelper.getInstance().startPlayback();
            startActivityFromFunction(FragmentProfileInfo::videoGalleryIntent);
        } else if (id == R.id.ivVideoCertificationTip) {
            String title = ContextHelper.getString(R.string.tip);
            // Opens the certification-video tip page with the localized "tip" title and the
            // session language.
            BrowserIntent.launch(ShareSettingHelper.getInstance().getCertificationVideoBean(), null, title, getHostActivity(), LanguageUtils.getSessionLanguage());
        } else if (id == R.id.verificationContainer) {
            // Status 1 opens the in-review screen. Any other status, or no video at all, starts
            // the camera permission request. The two branches use different handler chains, but
            // both end by opening the same recorder intent.
            if (certificationVideo != null) {
                 if (certificationVideo.getStatus() == 1) {
                    startActivityFromFunction(activity -> ActivityVideoInReview.createReviewIntent(activity));
                } else {
                    ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.CAMERA, (permission, granted, canRequestAgain) -> onCameraPermissionForVerification(permission, granted, canRequestAgain));
                }
            } else {
                ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.CAMERA, (permission, granted, canRequestAgain) -> onCameraPermissionForAudio(permission, granted, canRequestAgain));
            }
        }
    }

    /**
     * Second step of the chain that starts from an existing video: after camera is granted it
     * requests record-audio, and a denial stops the chain.
     */
    private void onCameraPermissionForVerification(EPermission permission, boolean granted, boolean canRequestAgain) {
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO,
                    (audioPermission, audioGranted, audioCanRequestAgain) -> onAudioPermissionForRecord(audioPermission, audioGranted, audioCanRequestAgain));
        }
    }

    /**
     * Third step of the no-video chain: after record-audio is granted it requests storage.
     */
    private void onAudioPermissionForStorage(EPermission permission, boolean granted, boolean canRequestAgain) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE,
                    (storagePermission, storageGranted, storageCanRequestAgain) -> onStoragePermissionForRecord(storagePermission, storageGranted, storageCanRequestAgain));
        }
    }private void onAudioPermissionForRecord(EPermission permission, boolean granted, boolean canRequestAgain) {
        // Third step of the existing-video chain: after record-audio is granted it requests
        // storage.
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE,
                    (storagePermission, storageGranted, storageCanRequestAgain) -> onStoragePermissionForRecording(storagePermission, storageGranted, storageCanRequestAgain));
        }
    }

    /**
     * Second step of the no-video chain: after camera is granted it requests record-audio.
     */
    private void onCameraPermissionForAudio(EPermission permission, boolean granted, boolean canRequestAgain) {
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO,
                    (audioPermission, audioGranted, audioCanRequestAgain) -> onAudioPermissionForStorage(audioPermission, audioGranted, audioCanRequestAgain));
        }
    }

    /**
     * Final step of the existing-video chain: the recorder opens only when storage is granted.
     */
    private void onStoragePermissionForRecording(EPermission permission, boolean granted, boolean canRequestAgain) {
        if (permission == EPermission.STORAGE && granted) {
            startActivity(ActivityVideoRecord.createRecordIntent(getContext(), false));
        }
    }

    /**
     * Final step of the no-video chain: it opens the same recorder intent as the handler above.
     */
    private void onStoragePermissionForRecord(EPermission permission, boolean granted, boolean canRequestAgain) {
        if (permission == EPermission.STORAGE && granted) {
            startActivity(ActivityVideoRecord.createRecordIntent(getContext(), false));
        }
    }


    @Override
    public void showProfile(BaseModule module) {

        if (module instanceof UserSelfModule) {
            UserSelfModule selfModule = (UserSelfModule) module;
            UserSelfModule.SelfBean self = selfModule.getSelf();
            final UserSelfModule.SelfBean.BindingBean binding = self.getBinding();
            selfBean = self;
            certificationVideo = self.getUser_certification_video();
            if (certificationVideo != null) {
                // Status 2 hides the video and upload entries and shows the reward text only when
                // the reward count is above zero. Status 1 shows the in-review label. Status 100
                // hides the verification container and shows the video container at 246 x 152 dp. Any other
                // status leaves the views as they were.
                if (certificationVideo.getStatus() == 2) {
                    videoContainer.setVisibility(View.GONE);
                    viewVideoCertification.setVisibility(View.GONE);
                    tvVideoInReview.setVisibility(View.GONE);
                    if (ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0) {
                        tvVideoCompleteReward.setVisibility(View.VISIBLE);
                        tvVideoCompleteReward.setText(String.format(ContextHelper.getString(R.string.receive_hello_bean_format), ShareSettingHelper.getInstance().getCertificationVideoBeanNum()));
                    } else {
                        tvVideoCompleteReward.setVisibility(View.GONE);
                    }
                    maybeShowUploadTip(binding);
                } else if (certificationVideo.getStatus() == 1) {  //正在审核
                    videoContainer.setVisibility(View.GONE);
                    viewVideoCertification.setVisibility(View.GONE);
                    tvVideoCompleteReward.setVisibility(View.GONE);
                    tvVideoInReview.setVisibility(View.VISIBLE);

                } else if (certificationVideo.getStatus() == 100) {
                    verificationContainer.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);

                    // The fixed 246 x 152 dp size is converted to pixels for this device and
                    // written into the container's existing layout params.
                    int width = (int) My.Device.dpToPixels(246);
                    int height = (int) My.Device.dpToPixels(152);
                    ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
                    lp.width = width;
                    lp.height = height;

                    // The cover image is loaded with Glide bound to this fragment, so the load
                    // follows the fragment's lifecycle.
                    Glide.with(this).load(certificationVideo.getVideo_image()).into(ivVideoCover);

                }
            } else {  //未上传
                // No video uploaded: the upload entry is shown and the video hidden. The reward
                // text stays visible only when the reward count is above zero, and the daily
                // upload tip is then considered.
                videoContainer.setVisibility(View.GONE);
                viewVideoCertification.setVisibility(View.VISIBLE);
                tvVideoCompleteReward.setVisibility(View.VISIBLE);
                tvVideoInReview.setVisibility(View.GONE);
                if (ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0) {
                    tvVideoCompleteReward.setVisibility(View.VISIBLE);
                    tvVideoCompleteReward.setText(String.format(ContextHelper.getString(R.string.receive_hello_bean_format), ShareSettingHelper.getInstance().getCertificationVideoBeanNum()));
                } else {
                    tvVideoCompleteReward.setVisibility(View.GONE);
                }
                maybeShowUploadTip(binding);
            }
            // The registration date is written only when non-empty, so an empty value leaves the
            // layout's existing text.
            if (!TextUtils.isEmpty(selfBean.getRegdate())) {
                tvJoinedTime.setText(selfBean.getRegdate());
            }
            if (!TextUtils.isEmpty(self.getSign())) {
                tvSignature.setText(self.getSign());
            } else {
                // Own profile with no signature shows a prompt to write one.
                tvSignature.setText(ContextHelper.getString(R.string.improve_your_introduction));
            }
            tvJob.setText(self.getJob());
            // Both loaders may finish later, through catalog callbacks, after the rest of
            // showProfile has run.
            loadLanguages(self.getLang_native(), self.getLang_learning());
            loadHobbies(self.getHobby());
            buildVerificationBadges(binding);
            // Medal lists are combined in a fixed order: level, user, then task.
            List medalBeans = new ArrayList<>();
            medalBeans.addAll(selfModule.getLevel_medal_list());
            medalBeans.addAll(selfModule.getUser_medal_list());
            List task_medalBeans = selfModule.getUser_task_medal_list();
            medalBeans.addAll(task_medalBeans);        } else {
            UserProfileModule profileModule = (UserProfileModule) module;
            UserProfileModule.InfoBean info = profileModule.getInfo();
            final UserProfileModule.InfoBean.BindingBean binding = info.getBinding();
            if (binding != null) {
                final int score_tip = binding.getScore_tip();
                final int score = binding.getScore();
                // For another user, the score check only compares the score with score_tip. There
                // is no opt-out check here.
                if (binding.getScore() < score_tip ) {
                    showScoreTip(score_tip);
                }
            }
            if (!TextUtils.isEmpty(info.getRegdate())) {
                tvJoinedTime.setText(info.getRegdate());
            }
            if (!TextUtils.isEmpty(info.getSign())) {
                tvSignature.setText(info.getSign());
            } else {
                // Another user's empty signature is replaced by a format string filled with their
                // nickname.
                tvSignature.setText(String.format(ContextHelper.getString(R.string.has_written_anything_yet), info.getNickname()));
            }
            tvJob.setText(info.getJob());
            loadLanguages(info.getLang_native(), info.getLang_learning());
            loadHobbies(info.getHobby());
            buildVerificationBadges(binding);
            // The raw local time goes to the presenter. A presenter must already be attached, or
            // this throws a NullPointerException.
            presenter.requestLocalTime(info.getLocal_time());
            List medalBeans = new ArrayList<>();
            // Each list is added only when non-null, keeping the same level, user, task order as
            // the self branch.
            if (profileModule.getLevel_medal_list() != null) {
                medalBeans.addAll(profileModule.getLevel_medal_list());
            }
            if (profileModule.getUser_medal_list() != null) {
                medalBeans.addAll(profileModule.getUser_medal_list());
            }
            List task_medalBeans = profileModule.getUser_task_medal_list();
            if (task_medalBeans != null) {
                medalBeans.addAll(task_medalBeans);
            }



        }

    }
}
