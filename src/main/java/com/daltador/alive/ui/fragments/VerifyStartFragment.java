package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.databinding.FragmentVerifydocstartBinding;

import app.model3.DocumentUpload;

/**
 * First step of the document verification: explains the check and lets the user start the upload,
 * read why verification matters, or leave.
 */
public class VerifyStartFragment extends BaseAccountFragment implements View.OnClickListener {

    public interface StartListener {
        void onUploadClicked(DocumentUpload doc);

        void onCancel();

        void onAboutClicked();
    }

    private FragmentVerifydocstartBinding binding;
    private DocumentUpload document;
    private StartListener listener;

    /**
     * The upload carried on to the next step; a new one is made when none is given.
     */
    public void bindDocument(DocumentUpload document) {
        this.document = document;
    }

    public void setListener(StartListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVerifydocstartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnUploadDocument.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.txtWhyVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        if (v == binding.btnUploadDocument) {
            listener.onUploadClicked(document != null ? document : new DocumentUpload());
        } else if (v == binding.btnCancel) {
            listener.onCancel();
        } else if (v == binding.txtWhyVerify) {
            listener.onAboutClicked();
        }
    }
}
