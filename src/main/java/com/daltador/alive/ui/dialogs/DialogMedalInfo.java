/*
 * Shows one medal's name, description and image in a dialog and, when the user does not hold the
 * medal yet, offers an action that leads toward it. newInstance packs the medal and a type into
 * the argument Bundle. initControls finds the views and creates the disposable container, then
 * initData reads the arguments back and fills the views, so initControls must run first. Tapping
 * the action dispatches on the medal's target code: some codes open another screen right away,
 * while two first call the server and only continue after a successful reply. Pending requests are
 * collected in disposables and cleared in onDestroy.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.common.retrofit.module.RoomOneModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import app.intents.BrowserIntent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DialogMedalInfo extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_info;
    }

    /**
     * Parcelable medal read from the "Extra" argument. If it stays null, no view is filled and the
     * action is never wired.
     */
    private MedalListModule.ListBean medal;

    private TextView titleView;
    private TextView nameView;
    private TextView descView;
    private ImageView imageView;

    private View actionView;

    /**
     * Holds the subscriptions of the network calls started from onClick so that onDestroy can
     * cancel them together.
     */
    private CompositeDisposable disposables;


    /**
     * Medal category from the "Type" argument: 0 selects the achievement title and any other value
     * selects the event title.
     */
    private int type;

    public static DialogMedalInfo newInstance(MedalListModule.ListBean medal, int type) {
        Bundle args = new Bundle();
        DialogMedalInfo fragment = new DialogMedalInfo();
        args.putParcelable("Extra", medal);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            medal = getArguments().getParcelable("Extra");
            type = getArguments().getInt("Type");
        }

        if (medal != null) {
            nameView.setText(medal.getName());
            descView.setText(medal.getDescribe());
            Glide.with(this).load(medal.getImage()).into(imageView);

            // type 0 is an achievement medal, anything else an event medal
            if (type == 0)
                titleView.setText(ContextHelper.getString(R.string.achievement_medal));
            else
                titleView.setText(ContextHelper.getString(R.string.event_medal));

            // The action is shown and clickable only for a medal the user lacks, so onClick can
            // only run when medal is non-null.
            if (!medal.isIs_have()) {
                actionView.setVisibility(View.VISIBLE);
                actionView.setOnClickListener(this);
            } else
                actionView.setVisibility(View.GONE);

        }

    }

    @Override
    protected void initControls(View rootView) {
        titleView = rootView.findViewById(R.id.tvTitle);
        nameView = rootView.findViewById(R.id.tvName);
        descView = rootView.findViewById(R.id.tvText);
        imageView = rootView.findViewById(R.id.ivImage);
        actionView = rootView.findViewById(R.id.viewAction);

        disposables = new CompositeDisposable();
    }

    /**
     * Target 2 opens recharge, 3 the grade centre, 4 a browser on the medal's html page, 7 just
     * closes and 8 opens safe verification. Targets 5 and 6 ask the server first. Any other code
     * does nothing and leaves the dialog open. For 2, 3, 4 and 8 the dialog is dismissed before
     * the next screen starts.
     */
    @Override
    public void onClick(View v) {
        switch (medal.getTarget()) {
            case 2:
                dismiss();
                startSharedElementActivity(ActivityRecharge::createRechargeIntent);
                break;
            case 3:
                dismiss();
                startSharedElementActivity(ActivityGradeCenter::createIntent);
                break;
            case 4:
                dismiss();
                launchBrowser(medal.getHtml(), ContextHelper.getString(R.string.events));
                break;
            case 5:
                // Sends only the current session's uid. The live play screen starts only when
                // HttpStatusHelp accepts the reply; errors are ignored, so a failed call leaves
                // the dialog open.
                RequestBody params = new RequestBodyBuilder()
                        .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .taskInto(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LiveOneModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(LiveOneModule module) {
                                if (HttpStatusHelp.isSuccess(module)) {
                                    startActivity(ActivityLivePlay.createLivePlayIntentBasic(getContext(), module.getInfo().getPlay_flv(),
                                            module.getInfo().getUid(), module.getInfo().getCover()));
                                    // The reply arrives asynchronously, and
                                    // dismissAllowingStateLoss still closes the dialog if the host
                                    // has already saved its state.
                                    dismissAllowingStateLoss();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 6:
                // Reuses the params variable declared under case 5, because all cases share one
                // switch scope.
                params = new RequestBodyBuilder()
                        .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                        .taskIntoRoom(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<RoomOneModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(RoomOneModule module) {
                                if (HttpStatusHelp.isSuccess(module)) {
                                    // The room screen opens only after a successful reply followed
                                    // by two permission grants in sequence: record audio first,
                                    // then storage once that is granted. A denial at either step
                                    // ends the chain without closing the dialog.
                                    ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.RECORD_AUDIO, (mPermission, isGranted, isAlwaysDenied) -> {
                                        if (mPermission == EPermission.RECORD_AUDIO && isGranted) {
                                            ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.STORAGE, (permission, isAllGranted, isAlwaysDenied1) -> {
                                                if (permission == EPermission.STORAGE && isAllGranted) {
                                                    dismissAllowingStateLoss();
                                                    startActivity(ActivityRoom.createRoomIntent(getContext(), module.getInfo().getId(), module.getInfo().getRoomid()));
                                                }
                                            });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 7:
                dismiss();
                break;
            case 8:
                dismiss();
                startSharedElementActivity(ActivitySetting::createSafeVerifyIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens url under the given title through BrowserIntent, with the hosting activity and the
     * session's language.
     */
    private void launchBrowser(String url, String title) {
        BrowserIntent.launch(url, null,
                title, getActivity(), LanguageUtils.getSessionLanguage()
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing disposes any call still in flight, so its callbacks no longer reach this
        // fragment after it is destroyed.
        disposables.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(window.getAttributes());
        // The width is three quarters of the screen width, truncated to an int; for example, a
        // 1080 px screen gives 810 px. The height wraps the content.
        window.setLayout((int) (My.Device.getScreenWidth() * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
