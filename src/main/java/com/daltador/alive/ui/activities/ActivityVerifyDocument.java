/*
 * Runs a three-step document verification flow (start, upload, result) inside one activity by
 * swapping one fragment per step into R.id.content_frame, each tagged with its step name. A single
 * DocumentUpload is shared by all steps: the listeners attached to each fragment call showStep,
 * which makes the passed document the shared one and records the new step, and both are saved to
 * the Bundle as the step ordinal and as JSON. On submit, a background task loads the two photos,
 * merges them into one JPEG, uploads it, then registers the upload result with an edit-documents
 * request, and its outcome decides what the result step shows. The back key and the cancel actions
 * both route to an exit confirmation that finishes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.servers.chat.JUserDocument;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.MultipartUploadRequest;
import com.daltador.alive.rest.request.EditUserDocsRequest;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.VerifyDocResultFragment;
import com.daltador.alive.ui.fragments.VerifyDocumentStartFragment;
import com.daltador.alive.ui.fragments.VerifyDocumentFragment;
import com.daltador.alive.utils.UrlUtils;

import app.timing.TimedAction;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.WallTimer;

import app.response3.DataResponse;
import app.response3.UserDocumentsResponse;

import app.core.ExecutorPools;

import app.intents.BrowserIntent;

import app.model3.DocumentUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Each screen is a fragment that reaches this activity only through listeners, so all step
 * changes, network work and exiting happen here.
 */
public class ActivityVerifyDocument extends HPActivityBase {
    /**
     * Step currently on screen; set to START in onLoadContent, possibly overwritten by
     * onRestoreInstanceState, and then shown on resume.
     */
    private VerifyStep currentStep;
    /**
     * Created lazily by getProgress on first use and reused after that.
     */
    private FullScreenProgressImpl progressDialog;
    /**
     * Document shared by every step; replaced whenever showStep is given a non-null argument and
     * when state is restored.
     */
    private DocumentUpload documentData = new DocumentUpload();
    /**
     * Non-null while a confirmation dialog exists, so repeated back presses build at most one; the
     * dismiss listener resets it to null.
     */
    private DialogContainer exitDialog;

    /**
     * State is saved as ordinal() and restored by indexing values(); for all three constants the
     * ordinal equals code.
     */
    public enum VerifyStep {
        START(0),
        UPLOAD(1),
        RESULT(2);

        public final int code;

        VerifyStep(int code) {
            this.code = code;
        }
    }

    /**
     * Combines a wall-clock timer and a CPU timer, both bound to the session environment, into one
     * composite starter action.
     */
    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()),
                new CpuTimer(getEnvironment()));
    }

    public DocumentUpload getDocument() {
        return this.documentData;
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (progressDialog == null) {
            progressDialog = new FullScreenProgressImpl(this);
        }
        return progressDialog;
    }

    /**
     * Only the layout and the initial step are set here; the fragment itself is shown later in
     * onResumeWithEnvironment, so a step restored from the Bundle in between takes effect.
     */
    @Override
    protected void onLoadContent(Bundle state, UserSessionContext environment) {
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_verifydocument, null));
        // we start from the first fragment
        currentStep = VerifyStep.START;
    }

    /**
     * The visible step's fragment gets the key first; if it does not consume it, BACK is always
     * consumed to ask for exit confirmation, and any other key falls through to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getStepFragment();

        boolean handled = false;

        if (fragment instanceof IFragmentBase) {
            handled = ((IFragmentBase) fragment).onKeyDown(keyCode, event);
        }
        if (!handled) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    handled = true;
                    showExitConfirmation(true);
                    break;
            }
            if (!handled) {
                handled = super.onKeyDown(keyCode, event);
            }
        }
        return handled;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // An out-of-range saved value falls back to START, for example a stored 5 with three
        // steps.
        if (savedInstanceState.containsKey("fragment")) {
            int fragmentId = savedInstanceState.getInt("fragment");
            currentStep = fragmentId >= 0 && fragmentId < VerifyStep.values().length ? VerifyStep.values()[fragmentId] : VerifyStep.START;
        }
        if (savedInstanceState.containsKey("data")) {
            String data = savedInstanceState.getString("data");
            // The restored document replaces the shared one, so photos and document type picked
            // before recreation survive it.
            this.documentData = DocumentUpload.fromJson(data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentStep != null) {
            // UPLOAD, for example, is stored as 1.
            outState.putInt("fragment", currentStep.ordinal());
        }
        if (documentData != null) {
            outState.putString("data", DocumentUpload.toJson(documentData));
        }
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
        // Every resume re-runs showStep, which re-attaches the listeners and the shared document
        // to the current fragment.
        showStep(currentStep, documentData);
    }

    /**
     * Shows one step: it reuses the fragment that the manager already holds under the step's tag
     * or creates a new one, configures it, then replaces the content frame with it.
     */
    private void showStep(VerifyStep newStep, DocumentUpload argument) {
        if (isFinishing()) {
            return;
        }
        // starting over clears the previously selected photos
        if (newStep == VerifyStep.START) {
            argument.setPhotoFront(null);
            argument.setPhotoYouAndDoc(null);
        }
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager restores tagged fragments itself, so reuse by tag
        // avoids a second instance while still installing fresh listeners below.
        Fragment fragment = manager.findFragmentByTag(newStep.toString());
        if (fragment == null) {
            fragment = createFragment(newStep);
        }
        if (fragment instanceof BaseAccountFragment) {
            ((BaseAccountFragment) fragment).setAccount(getAccount());
        }
        // Configured before the transaction commits, so the fragment already has its document and
        // listener when it builds its views.
        setupFragment(fragment, argument);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_frame, fragment, newStep.toString());
        transaction.attach(fragment);
        // Allows the step change even after state was saved, as when the upload finishes while the
        // activity is in the background; such a commit may be dropped if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
        // This is updated only after the transaction, so getStepFragment keeps returning the
        // old step until then.
        currentStep = newStep;
    }

    /**
     * A non-null argument becomes the shared document first; the fragment is then set up according
     * to its concrete type.
     */
    private void setupFragment(Fragment fragment, DocumentUpload argument) {
        if (argument != null) {
            documentData = argument;
        }
        if (fragment instanceof VerifyDocumentStartFragment) {
            setupStartFragment((VerifyDocumentStartFragment) fragment, argument);
        } else if (fragment instanceof VerifyDocResultFragment) {
            setupResultFragment((VerifyDocResultFragment) fragment, argument);
        } else if (fragment instanceof VerifyDocumentFragment) {
            setupUploadFragment((VerifyDocumentFragment) fragment, argument);
        }
    }

    /**
     * Maps each step to a new fragment of its type; only used when no fragment with that step's
     * tag exists yet.
     */
    private Fragment createFragment(VerifyStep step) {
        Fragment fragment = null;
        switch (step) {
            case START:
                fragment = new VerifyDocumentStartFragment();
                break;
            case UPLOAD:
                fragment = new VerifyDocumentFragment();
                break;
            case RESULT:
                fragment = new VerifyDocResultFragment();
                break;
        }
        return fragment;
    }

    /**
     * Finds the fragment by the current step's tag; returns null if none is attached.
     */
    private Fragment getStepFragment() {
        if (currentStep != null) {
            return getSupportFragmentManager().findFragmentByTag(currentStep.toString());
        }
        return null;
    }

    /**
     * Choosing a document moves to UPLOAD, and the chosen document becomes the shared one via
     * showStep.
     */
    private void setupStartFragment(VerifyDocumentStartFragment fragment, final DocumentUpload argument) {
        fragment.setDocument(argument);
        fragment.setListener(new VerifyDocumentStartFragment.VerifyDocumentListener() {
            @Override
            public void onDocumentChosen(DocumentUpload doc) {
                showStep(VerifyStep.UPLOAD, doc);
            }

            @Override
            public void onCancelClicked() {
                showExitConfirmation(true);
            }

            @Override
            public void onWhyVerifyClicked() {
                openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/external/tut-about-verification-and-trust/"));
            }
        });
    }

    private void setupUploadFragment(VerifyDocumentFragment fragment, final DocumentUpload argument) {
        fragment.bindDocument(argument);
        fragment.setListener(new VerifyDocumentFragment.VerifyUploadListener() {
            @Override
            public void onSubmit(DocumentUpload upload) {
                // The progress overlay is turned off in onPostExecute, which runs on every path
                // because doInBackground catches its exceptions and returns null instead of
                // throwing.
                progress(true);
                new AsyncTask<DocumentUpload, Void, UserDocumentsResponse>() {
                    @Override
                    protected UserDocumentsResponse doInBackground(DocumentUpload... params) {
                        try {
                            DocumentUpload document = params[0];
                            // Holds the front photo first and the photo with the document second,
                            // so the merge follows that order.
                            List<Bitmap> images = new ArrayList<>();

                            // load front side
                            addBitmapFromPath(images, document.getPhotoFront());

                            // load photo of the user holding the document
                            addBitmapFromPath(images, document.getPhotoYouAndDoc());
                            File tmpFile = null;
                            // Merging and upload happen only when both photos loaded; with one or
                            // none, tmpFile stays null, null is returned, and the result step
                            // shows failure.
                            if (images.size() == 2) {
                                // merging images
                                Bitmap mergedImage = ImageHelper.mergeBitmaps(true,
                                        images.toArray(new Bitmap[images.size()]));

                                // A random UUID file name in the temp directory keeps repeated
                                // submissions from overwriting each other.
                                File chatFile = new File(StoragePaths.getTempDir(), UUID.randomUUID().toString() +
                                        ImageHelper.getFileExtension(Bitmap.CompressFormat.JPEG));

                                tmpFile = ImageHelper.saveBitmap(chatFile, mergedImage,
                                        Bitmap.CompressFormat.JPEG, GlobalDef.smallCodeT);
                                // The merged bitmap is recycled once written, since only the saved
                                // file is uploaded.
                                mergedImage.recycle();
                            }
                            if (tmpFile != null && tmpFile.exists()) {
                                // Upload files to server

                                DataResponse res = (DataResponse) new MultipartUploadRequest(getEnvironment().getRequestContext(), tmpFile, null).execute();

                                // Success needs all four checks: a response, HTTP success, error
                                // code 0, and a non-empty JSON body, which is then stored in the
                                // document record.
                                if (res != null && res.isSuccessful() && res.getErr() == 0 && !TextUtils.isEmpty(res.getJson().toString())) {
                                    JUserDocument doc = new JUserDocument();
                                    doc.setUserId(getEnvironment().getUserId());
                                    doc.setTimestamp(ProfileUtils.getRankPoints(getEnvironment().getAccount()));
                                    doc.setDoc(documentData.getDocType());
                                    doc.setRes(res.getJson().toString());

                                    // A second request links the uploaded file to the user's
                                    // documents; its response is what onPostExecute evaluates.
                                    EditUserDocsRequest editUserDocument = new EditUserDocsRequest(getEnvironment().getRequestContext());
                                    editUserDocument.addDocument(doc);
                                    return (UserDocumentsResponse) editUserDocument.execute();
                                } else {
                                    // An error code above 0 is logged as the server's error;
                                    // otherwise the HTTP status is logged.
                                    if (res != null) {
                                        if (res.getErr() > 0) {
                                            LogHelper.debug2(String.format(Locale.US, "Can't verify doc. RequestMPFUploadFile Error code: %d", res.getErr()));
                                        } else {
                                            LogHelper.debug2(String.format(Locale.US, "Can't verify doc. RequestMPFUploadFile HTTP Error code: %d", res.getStatus()));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while loading, merging or uploading is logged and ends
                            // in the null return below.
                            LogHelper.error(e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(UserDocumentsResponse result) {
                        super.onPostExecute(result);

                        progress(false);

                        // Only a non-null, successful response with error code 0 counts as
                        // verified; every other case, including null, takes the else branch.
                        if (result != null && result.isSuccessful() && result.getErrorCode() == 0) {
                            documentData.setResult(true);
                            // updating profile
                            ProfileUpdate profile = CurrentSession.toProfileObject(getAccount().getProfile());
                            if (profile != null) {
                                // The cached profile gets verify state 2 and the chosen document
                                // type, then CurrentSession.updateItem stores it.
                                profile.setVerifyState(2);
                                profile.setDocType(documentData.getDocType());
                                CurrentSession.updateItem(profile);
                            }

                            // switching to result page
                            showStep(VerifyStep.RESULT, documentData);

                        } else {
                            if (result != null) {
                                if (result.getErrorCode() > 0) {
                                    LogHelper.debug2(String.format(Locale.US, "Can't verify doc. RequestEditUserDocs Error code: %d", result.getErrorCode()));
                                } else {
                                    LogHelper.debug2(String.format(Locale.US, "Can't verify doc. RequestEditUserDocs HTTP Error code: %d", result.getStatus()));
                                }
                            }

                            // Both outcomes end on the result step; only the stored result flag
                            // differs.
                            documentData.setResult(false);
                            // switching to result page
                            showStep(VerifyStep.RESULT, documentData);
                        }
                    }

                    // Skips a missing file or a failed decode, so the list can end with fewer than
                    // two bitmaps; images load sized to at most 1280 by 1280.
                    private void addBitmapFromPath(List<Bitmap> images, String path) {
                        File imageFile = new File(path);
                        if (imageFile.exists()) {
                            // loading the image scaled down
                            Bitmap bmp = ImageLoader.loadFileSized(imageFile, 1280, 1280);
                            if (bmp != null) {
                                images.add(bmp);
                            }
                        }
                    }

                }.executeOnExecutor(ExecutorPools.poolExecutor, upload);
            }

            @Override
            public void progress(boolean show) {
                ActivityVerifyDocument.this.progress(show);
            }

            @Override
            public void onBack() {
                // Returns to START with the document captured when this fragment was set up;
                // showStep clears both photo paths on the way.
                showStep(VerifyStep.START, argument);
            }

            @Override
            public void onCancel() {
                showExitConfirmation(true);
            }

            @Override
            public void onYouAboutClicked() {
                // Picks the help page anchor by document type; types 1 and 4 share one anchor, and
                // any other type opens nothing.
                switch (documentData.getDocType()) {
                    case 1:
                    case 4:
                        openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/verify/example-you-and-your-document/#card"));
                        break;
                    case 2:
                        openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/verify/example-you-and-your-document/#passport"));
                        break;
                    case 8:
                        openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/verify/example-you-and-your-document/#document"));
                        break;
                }
            }

            @Override
            public void onFrontAboutClicked() {
                // Same type-to-anchor mapping as onYouAboutClicked, but for the front-side example
                // page.
                switch (documentData.getDocType()) {
                    case 1:
                    case 4:
                        openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/verify/example-front-side/#card"));
                        break;
                    case 2:
                        openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/verify/example-front-side/#passport"));
                        break;
                    case 8:
                        openBrowser(UrlUtils.buildUrl("", "http://www.chatsite.example/verify/example-front-side/#document"));
                        break;
                }
            }
        });

    }

    /**
     * Shows the outcome stored in the document; finishing from this screen closes the activity
     * without confirmation.
     */
    private void setupResultFragment(VerifyDocResultFragment fragment, final DocumentUpload argument) {
        fragment.setVerifyResult(argument);
        fragment.setListener(new VerifyDocResultFragment.VerifyResultListener() {
            @Override
            public void onFinish() {
                close();
            }
        });
    }

    /**
     * Passes -1 for both transition animations, then finishes the activity.
     */
    private void close() {
        overridePendingTransition(-1, -1);
        finish();
    }

    /**
     * With false it closes at once; with true it builds the confirmation only when none exists,
     * where OK closes the activity and Cancel has no listener.
     */
    private void showExitConfirmation(boolean show) {
        if (!show) {
            close();
        } else if (exitDialog == null) {
            exitDialog = Dialogs.createMessageDialog(this, null, ContextHelper.getString(R.string.exit_confirmation),
                    ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            close();
                        }
                    }, null, null, ContextHelper.getString(R.string.app_cancel), null);
            exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    exitDialog = null;
                }
            });
        }
    }

    /**
     * Opens the URL in the app's own browser screen with a back button rather than an external
     * app, passing -1 for both transition animations.
     */
    private void openBrowser(String url) {
        BrowserIntent intent = new BrowserIntent(this);
        intent.setUrl(url);
        intent.setOpenExternal(false);
        intent.setShowBackButton(true);
        startActivity(intent.getIntent());
        overridePendingTransition(-1, -1);
    }
}
