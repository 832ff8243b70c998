/*
 * Lets the user change gender: it shows the current value and a tip, and the action button opens a
 * GenderSelectDialog whose choice is sent to the server with the session uid. On success, the
 * cached profile is updated, an EmptyModuleHolder event is posted on the EventBus and the host
 * activity is finished. When the Extra argument is true, the cannot_change_gender tip is shown and
 * the button is hidden. The disposables are created in onViewReady, which must run before
 * updateGender or onDestroy use them.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.GenderSelectDialog;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.content.ChatCellLayouts;

import errors.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

import wrapper.EmptyModuleHolder;

public class FragmentGenderEdit extends ViewFragmentBase implements View.OnClickListener {

    private TextView tipText;
    private TextView actionButton;
    private ImageWithTextView femaleOption;
    /**
     * Gender from the arguments, passed to the dialog as its starting value.
     */
    private int currentGender;

    private CompositeDisposable disposables;

    /**
     * Built from the account session in onViewReady; its gender is changed only after a successful
     * request.
     */
    private ProfileUpdate userProfile;

    private void showGenderDialog() {
        // A dialog already added under this tag is reused so a second one is not stacked.
        // Otherwise, a new dialog of type 1 is created with the current gender. The callback is
        // set on either one, so the selection always reaches this fragment.
        GenderSelectDialog dialog = (GenderSelectDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_gender_select");
        if (dialog == null) {
            dialog = GenderSelectDialog.newInstanceWithTypeAndGender(1, currentGender);
        }
        dialog.setSelection(ChatCellLayouts.Gender.MALE, this::onGenderSelected);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_gender_select");

    }

    private void updateGender(int gender) {
        RequestBody params = new RequestBodyBuilder()
                .put("gender", gender)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getId2())
                .build();

        // Runs on the io scheduler, and the result is handled on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).editGender(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Only success changes local state; failures and errors leave the screen
                        // open and unchanged.
                        if (HttpStatusHelp.isSuccess(module)) {
                            userProfile.setGender(gender);
                            CurrentSession.removeItem(userProfile);
                            EventBus.getDefault().post(new EmptyModuleHolder());
                            // The host may already be gone when the response arrives.
                            if (getHostActivity() != null){
                                ActivityUtils.finish(getHostActivity());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void onGenderSelected(ChatCellLayouts.Gender type) {
        // MALE checks the female option and FEMALE clears it, while any other value leaves the
        // check as it is. The request is sent in every case.
        if (type == ChatCellLayouts.Gender.MALE) {
            femaleOption.setCheck(true);
        } else if (type == ChatCellLayouts.Gender.FEMALE) {
            femaleOption.setCheck(false);
        }

        updateGender(type.getValue());
    }

    /**
     * When extra is true, the screen shows the cannot_change_gender tip and hides the action
     * button; gender is the current value.
     */
    public static FragmentGenderEdit newInstance(boolean extra, int gender) {
        Bundle args = new Bundle();
        FragmentGenderEdit fragment = new FragmentGenderEdit();
        args.putBoolean("Extra", extra);
        args.putInt("Gender", gender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gender_edit;
    }

    @Override
    protected void onViewReady() {
        disposables = new CompositeDisposable();
        boolean extra = false;
        // These defaults apply only without arguments; with arguments, a missing Gender key reads
        // as 0.
        int gender = 2;
        if (getArguments() != null) {
            extra = getArguments().getBoolean("Extra");
            gender = getArguments().getInt("Gender");
        }
        // Only value 1 checks the female option; other values leave it as the layout sets it.
        if (gender == 1) {
            femaleOption.setCheck(true);
        }

        this.currentGender = gender;
        userProfile = CurrentSession.toProfile(getAccountSession());
        if (extra) {
            tipText.setText(ContextHelper.getString(R.string.cannot_change_gender));
            actionButton.setVisibility(View.GONE);
        } else {
            tipText.setText(ContextHelper.getString(R.string.only_change_gender_one_time));
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initControls(View view) {
        femaleOption = view.findViewById(R.id.imgTxtFemale);
        actionButton = view.findViewById(R.id.tvAction);
        tipText = view.findViewById(R.id.tvTip);

        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            showGenderDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a pending update so its callbacks do not run against a destroyed fragment.
        disposables.clear();
    }
}
