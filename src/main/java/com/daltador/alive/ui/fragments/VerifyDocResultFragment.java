/*
 * Shows the outcome of a document upload as an image, a header and an info text, with a finish
 * button that calls the VerifyResultListener set through setListener. The result may arrive before
 * or after the view exists. setVerifyResult stores it and tries to draw, and updateResultView
 * skips until the views are found. onViewCreated then draws the stored result through
 * bindClickListener. isResult chooses between the success and the failure graphic and texts.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model3.DocumentUpload;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;

public class VerifyDocResultFragment extends BaseAccountFragment implements View.OnClickListener {
    public interface VerifyResultListener {
        void onFinish();
    }

    private ImageView imgResult;
    private TextView txtHeader, txtInfo;
    private View btnFinish;

    private DocumentUpload verifyResult;
    private VerifyResultListener listener;

    private void updateResultView() {
        // Makes the order of setVerifyResult and view creation irrelevant: the text view check
        // stops drawing before initViews has run, and the later call from bindClickListener draws
        // the stored result.
        if (verifyResult == null || txtHeader == null)
            return;

        // True selects the success graphic and texts; false selects the failure ones.
        if (verifyResult.isResult()) {
            imgResult.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_verify_graphic_success));
            txtHeader.setText(ContextHelper.getString(R.string.upload_successful));
            txtInfo.setText(ContextHelper.getString(R.string.about_upload_doc_successful));
        } else {
            imgResult.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_verify_graphic_fail));
            txtHeader.setText(ContextHelper.getString(R.string.sorry_upload_failed));
            txtInfo.setText(ContextHelper.getString(R.string.about_upload_doc_failed));
        }
    }

    private void bindClickListener() {
        btnFinish.setOnClickListener(this);

        // Draws a result that was set before the view was created.
        updateResultView();
    }

    private void initViews(View rootView) {
        imgResult = rootView.findViewById(R.id.imgResult);
        txtHeader = rootView.findViewById(R.id.txtHeader);
        txtInfo = rootView.findViewById(R.id.txtInfo);
        btnFinish = rootView.findViewById(R.id.btnFinish);
    }

    public void setVerifyResult(DocumentUpload verifyResult) {
        this.verifyResult = verifyResult;
        updateResultView();
    }

    public void setListener(VerifyResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is wired to this handler; without a listener, the tap does
        // nothing.
        if (v.getId() == btnFinish.getId()) {
            if (listener != null)
                listener.onFinish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifydocresult, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews fills the fields that bindClickListener and updateResultView read, so it must
        // run first.
        initViews(view);
        bindClickListener();
    }
}
