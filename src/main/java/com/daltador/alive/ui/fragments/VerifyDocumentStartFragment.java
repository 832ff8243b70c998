/*
 * Start screen of document verification. It offers cancel, upload and a why-verify link, and
 * reports the user's choices to a VerifyDocumentListener supplied by the caller. The upload button
 * opens a bottom-sheet menu of document types. The chosen item id is written into the
 * DocumentUpload given through setDocument, and that same object is passed to onDocumentChosen.
 * The menuDialog field stops a second menu opening while one is shown, and it is cleared when the
 * menu is dismissed or fails to show.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model3.DocumentUpload;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ProgramControllerHelper;

public class VerifyDocumentStartFragment extends BaseAccountFragment implements View.OnClickListener {
    private View cancelButton;
    private View uploadButton;
    private View whyVerifyView;

    private DocumentUpload document;
    private BottomSheetMenuDialog menuDialog;
    /**
     * Optional. With no listener set, cancel and why-verify taps do nothing and a chosen document
     * is not reported.
     */
    private VerifyDocumentListener listener;

    public interface VerifyDocumentListener {
        void onDocumentChosen(DocumentUpload d);
        void onCancelClicked();
        void onWhyVerifyClicked();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifydocstart, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        bindClickListeners();
    }

    private void findViews(View v) {
        uploadButton = v.findViewById(R.id.btnUploadDocument);
        whyVerifyView = v.findViewById(R.id.txtWhyVerify);
        cancelButton = v.findViewById(R.id.btnCancel);
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        whyVerifyView.setOnClickListener(this);

        updateViews();
    }

    private void updateViews() {
    }

    /**
     * Must be called before the user picks a menu item, since onItemSelected writes the document
     * type into this object.
     */
    public void setDocument(DocumentUpload d) {
        document = d;
        updateViews();
    }

    public void setListener(VerifyDocumentListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        // Matches the view id against each stored view in turn. The upload button opens the menu
        // instead of calling the listener.
        if (v.getId() == cancelButton.getId()) {
            if (listener != null)
                listener.onCancelClicked();

        } else if (v.getId() == uploadButton.getId()) {
            showDocumentMenu();

        } else if (v.getId() == whyVerifyView.getId()) {
            if (listener != null)
                listener.onWhyVerifyClicked();

        }
    }

    private void showDocumentMenu() {
        // Uses the controller's current activity as the host; when there is none, the menu is not
        // shown.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null)
            return;

        // An open menu blocks a second one. The field is reset only in onMenuDismissed or when
        // show throws.
        if (menuDialog != null)
            return;

        menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onItemSelected(int menuId) {
                // The selected item id becomes the document type unchanged, so the numbers passed
                // to addItem below are the values stored.
                document.setDocType(menuId);
                if (listener != null)
                    listener.onDocumentChosen(document);
            }

            @Override
            public void onMenuDismissed() {
                menuDialog = null;
            }
        });

        // item ids: identity card 1, passport 2, driver license 4, other document 8
        menuDialog.setTitle(ContextHelper.getString(R.string.choose_one_dots));
        menuDialog.addItem(1, R.drawable.ic_verify_bottom_sheet_identity_card,
                ContextHelper.getString(R.string.identity_card));
        menuDialog.addItem(2, R.drawable.ic_verify_bottom_sheet_passport,
                ContextHelper.getString(R.string.passport));
        menuDialog.addItem(4, R.drawable.ic_verify_bottom_sheet_driver_license,
                ContextHelper.getString(R.string.driver_license));
        menuDialog.addItem(8, R.drawable.ic_verify_bottom_sheet_document,
                ContextHelper.getString(R.string.others));

        // If show throws, the field is cleared so that a later tap can try again, and the error is
        // only logged.
        try {
            menuDialog.show(activity);
        } catch (Exception e) {
            menuDialog = null;
            ErrorLogger.error(e);
        }
    }
}
