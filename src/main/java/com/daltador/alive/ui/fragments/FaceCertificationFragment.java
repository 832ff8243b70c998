/*
 * Collects a name and a card ID and submits both through a NameView presenter, which is registered
 * as an observer of this fragment's lifecycle when bound. A send with either field blank after
 * trimming shows a toast instead of submitting. onVerifySuccess shows a success toast and closes
 * the host activity if one is attached.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import errors.ActivityUtils;

import app.contract.NameView;

import app.contract.FaceCertificationView;

public class FaceCertificationFragment extends ViewFragmentBase implements FaceCertificationView, View.OnClickListener {

    private NameView presenter;
    private EditText edName;
    private EditText edCardId;

    public static FaceCertificationFragment newInstance() {
        Bundle args = new Bundle();
        FaceCertificationFragment fragment = new FaceCertificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_face_certification;
    }

    @Override
    protected void onViewReady() {

    }

    /**
     * Adding the presenter to the lifecycle lets it receive this fragment's lifecycle events. A
     * presenter must be bound before Send is clicked, because onClick calls it directly.
     */
    public void bindPresenter(NameView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        edCardId = (EditText) view.findViewById(R.id.ed_card_id);
        edName = (EditText) view.findViewById(R.id.ed_name);
        view.findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed before the check, so a field holding only spaces counts as
        // empty. The same trimmed strings are what get submitted.
        if (TextUtils.isEmpty(edName.getText().toString().trim()) || TextUtils.isEmpty(edCardId.getText().toString().trim())) {
            ContextHelper.showToastFromResource(R.string.certification_not_complete, Toast.LENGTH_LONG);
        } else {
            presenter.submitCertification(edName.getText().toString().trim(), edCardId.getText().toString().trim());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a NameView throws ClassCastException here.
        bindPresenter((NameView) presenter);
    }

    @Override
    public void onVerifySuccess() {
        ContextHelper.showToast(ContextHelper.getString(R.string.verified_successed), Toast.LENGTH_LONG);
        // ActivityUtils.closeScreen is called only while the fragment is still attached to an activity.
        if (getActivity() != null) {
            Activity activity = getActivity();
            ActivityUtils.closeScreen(activity);
        }
    }
}
