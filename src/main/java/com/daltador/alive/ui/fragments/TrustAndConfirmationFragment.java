/*
 * Renders the account's trust screen, with a trust score row and three verification rows for
 * email, phone and document, and routes taps on those rows to verification screens, popup menus
 * and dialogs. refreshViews is the single render path: it reads the session's account and rebuilds
 * each row from a status code, which a developer-only override field can replace. Two fields guard
 * against duplicate popups: contextMenu allows one menu at a time and dialog allows one message
 * dialog at a time, and each is cleared from its dismiss callback. Leaving the screen sets three
 * seen-feature bits on the stored profile and broadcasts an account update when they changed.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.AddressEntry;
import com.daltador.alive.entities.profile.DocumentInfo;
import com.daltador.alive.entities.profile.ProfileLabels;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SeenFeatureUtil;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.rest.request.ImageRequest;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityRalteTix;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;

import app.response3.ErrorHandlingResponse;
import app.core.ExecutorPools;
import app.fragment.factory.NavigatorListener;
import app.intents.BrowserIntent;
import app.intents.DialoguesIntent;
import app.listing.EventAdapter;
import app.ui.views.ButtonHolder;
import app.ui.views.ProfileFieldViewHolder;
import app.ui.views.SettingsRowHolder;
import app.ui.views.TrustScoreRowHolder;
import app.verify.PhoneNumberFormatter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click, long-click and row-action listener for all of its own rows, so each handler
 * tells the rows apart by comparing view ids against the holders' ids.
 */
public class TrustAndConfirmationFragment extends BaseAccountFragment implements View.OnClickListener,
        ProfileFieldViewHolder.ProfileRowActionListener, View.OnLongClickListener {
    private TextView txtHeader;
    private View btnBack;
    private ProfileFieldViewHolder emailView;
    private ProfileFieldViewHolder phoneView;
    private ProfileFieldViewHolder documentView;
    private TrustScoreRowHolder trustLevelView;
    private SettingsRowHolder aboutTrustView;
    private ButtonHolder aboutVerifyView;
    private ContextMenuPopup contextMenu;
    /**
     * Developer overrides for the displayed status codes; null means the account's real state is
     * used, and showStatusMenu is the only place that sets them.
     */
    private Integer phoneOverride = null;
    private Integer emailOverride = null;
    private Integer documentOverride = null;
    /**
     * Shared by the restriction dialogs and the document reject dialog, so while any one of them
     * is open the others are not created.
     */
    private DialogContainer dialog;
    /**
     * Created lazily by getBoldTypeface and reused for every summary style.
     */
    private Typeface boldTypeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_trustandconfirmation, container, false);
    }

    /**
     * Builds the typeface once, as the ITALIC style of the default typeface, and returns the
     * cached instance on later calls.
     */
    public Typeface getBoldTypeface() {
        if (boldTypeface == null) {
            boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        }
        return boldTypeface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before setupStaticViews and before any refresh, since both
        // dereference the holders it creates.
        bindViews();
        setupStaticViews();
        ServiceCallbacks.logWarning("Show Account Manage");

    }

    @Override
    protected void onAccountChanged(UserSessionContext profileSession2) {
        super.onAccountChanged(profileSession2);
        refreshViews(profileSession2);
    }

    @Override
    public boolean onLocalBack() {
        // Marks the hints as seen before the base back handling runs, so the badges are cleared
        // once the user leaves.
        markFeaturesSeen();
        return super.onLocalBack();
    }

    @Override
    public void dispatchToChildren(int requestCode, Bundle params) {
        super.dispatchToChildren(requestCode, params);
        switch (requestCode) {
            // Request code 201 triggers a full refresh from the current session; all other codes
            // are left to the base class.
            case 201:
                refreshViews(getAccountSession());
                break;
        }
    }

    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        // Rows are refreshed before the base class restores state.
        refreshViews(getAccountSession());
        super.restoreStateRecursive(savedInstanceState);
    }

    @Override
    protected boolean isNavigationEnabled() {
        // Also marks the hints as seen whenever the base class is asked whether navigation is
        // enabled.
        markFeaturesSeen();
        return super.isNavigationEnabled();
    }

    @Override
    public void onContextMenuClick(View sender, View anchor) {
        if (sender.getId() == emailView.getViewId()) {
            showEmailMenu(anchor);
        } else if (sender.getId() == phoneView.getViewId()) {
            showPhoneMenu(anchor);
        } else if (sender.getId() == documentView.getViewId()) {
            showDocumentMenu(anchor);
        }
    }

    @Override
    public void onProvideClick(View sender) {
        if (sender.getId() == emailView.getViewId()) {
            startEmailVerification();
        } else if (sender.getId() == phoneView.getViewId()) {
            startPhoneVerification();
        } else if (sender.getId() == documentView.getViewId()) {
            startDocumentVerification();
        }
    }

    @Override
    public void onDetailsClick(View sender) {
        // Only the document row reaches the reject dialog; the first two comparisons never change
        // the outcome once the sender matches the document id.
        if (sender.getId() != emailView.getViewId() && sender.getId() != phoneView.getViewId()
                && sender.getId() == documentView.getViewId()) {
            showDocumentRejectDialog();
        }
    }

    private void refreshViews(UserSessionContext session) {
        // documentView is the last holder bound, so a null value means bindViews has not run yet,
        // and calls arriving before the view exists do nothing.
        if (documentView == null ||
                session == null) return;
        FullProfileDetails details = session.getAccount();
        // The trust score is recomputed from the account on each refresh, not cached.
        trustLevelView.setTrustLevel(ProfileUtils.getRankPoints(details));
        updateEmailView(details);
        updatePhoneView(details);
        updateDocumentView(details);
    }

    private void setupStaticViews() {
        txtHeader.setText(ContextHelper.getString(R.string.trust_and_confirmation));

        btnBack.setOnClickListener(this);

        phoneView.reset();
        phoneView.setIcon(R.drawable.ic_verify_phone);
        phoneView.setText(ContextHelper.getString(R.string.phone_number));
        phoneView.setOnLongClickListener(this);
        phoneView.setActionListener(this);

        emailView.setIcon(R.drawable.ic_change_email);
        emailView.setText(ContextHelper.getString(R.string.email));
        emailView.setOnLongClickListener(this);
        emailView.setActionListener(this);

        documentView.setIcon(R.drawable.ic_verify_document);
        documentView.setText(ContextHelper.getString(R.string.document));
        documentView.setOnLongClickListener(this);
        documentView.setActionListener(this);

        aboutTrustView.reset();
        aboutTrustView.setValueTypeface(Typeface.DEFAULT_BOLD);
        aboutTrustView.setHeaderVisible(false);
        aboutTrustView.setValueText(ContextHelper.getString(R.string.my_trust_level));
        aboutTrustView.setValueGravity(Gravity.CENTER);
        aboutTrustView.setContentWrap(true);
        aboutTrustView.setValueMaxLines(Integer.MAX_VALUE);

        // The button gets a transparent background colour and is then given a drawable background,
        // and it opens the help page in the in-app browser when clicked.
        aboutVerifyView.setBackgroundColorRes(R.color.transparent);
        aboutVerifyView.setEnabled(false);
        aboutVerifyView.setText(ContextHelper.getString(R.string.why_verify_my_account));
        aboutVerifyView.setBackgroundResource(R.drawable.skin_btn_green);
        aboutVerifyView.attachClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("http://www.chatapp.example/external/tut-about-verification-and-trust/");
            }
        });
    }

    private void bindViews() {
        // getView() must be non-null here, which holds because onViewCreated calls this after the
        // view has been inflated.
        txtHeader = (TextView) getView().findViewById(R.id.txtHeader);
        btnBack = getView().findViewById(R.id.btnBack);

        emailView = new ProfileFieldViewHolder(getView().findViewById(R.id.viewEmail));
        phoneView = new ProfileFieldViewHolder(getView().findViewById(R.id.viewPhone));
        documentView = new ProfileFieldViewHolder(getView().findViewById(R.id.viewDocument));

        aboutTrustView = new SettingsRowHolder(getView().findViewById(R.id.viewAboutTrust));
        trustLevelView = new TrustScoreRowHolder(getView().findViewById(R.id.viewTrustLevel));
        aboutVerifyView = new ButtonHolder(getView().findViewById(R.id.viewAboutVerify));
    }

    // Sets the seen-feature bits of the verification hints and broadcasts the account update if any changed
    private void markFeaturesSeen() {
        UserSessionContext profile = getAccountSession();
        if (profile == null) return;
        // Works on a profile update object derived from the session; a null result leaves
        // everything unchanged.
        ProfileUpdate update = CurrentSession.toProfile(profile);
        if (update != null) {
            int seenFeatures = update.getSeenFeatures();
            // Each check sets its bit only when it is missing, so the combined effect is
            // seenFeatures | 0x80 | 0x40 | 0x100. For example, 0x80 becomes 0x1C0.
            if ((seenFeatures & 0x80) == 0) {
                seenFeatures |= 0x80;
            }
            if ((seenFeatures & 0x40) == 0) {
                seenFeatures |= 0x40;
            }
            if ((seenFeatures & 0x100) == 0) {
                seenFeatures |= 0x100;
            }
            // Storing and broadcasting happen only when a bit actually changed, so repeated back
            // presses after the first send nothing.
            if (update.getSeenFeatures() != seenFeatures) {
                update.setSeenFeatures(seenFeatures);
                CurrentSession.storeItem(update);
                // Listeners registered for ActionAccountUpdated receive the user id in the UserId
                // extra.
                Intent intent = new Intent("ActionAccountUpdated");
                intent.putExtra("UserId", update.getUserId());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
    }

    private void goBack() {
        // Goes through the fragment's callback target, which must implement NavigatorListener;
        // with no target the back click does nothing.
        NavigatorListener navigator = (NavigatorListener) getCallbackTarget();
        if (navigator != null) navigator.onBack(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == btnBack.getId()) goBack();
    }

    private void startPhoneVerification() {
        // Each verification entry point first asks the controller whether actions are blocked and
        // aborts if so.
        if (ProgramControllerHelper.getController().isBlocked(true)) return;
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) return;
        // A false return stops the flow with a generic "can't access" message dialog, before any
        // feature check runs.
        if (!VersionInfoHandler.instance.addListener(null)) {
            Dialogs.createMessageDialog(activity,
                    null,
                    ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment),
                    ContextHelper.getString(R.string.ok), null, null, null, null, null);
            return;
        }
        if (VersionFeatures.isPhoneRestricted()) {
            // When a dialog is already open, no new one is created, so repeated taps do not stack
            // dialogs; the dismiss listener frees the slot.
            if (dialog == null) {
                dialog = Dialogs.createMessageDialog(activity,
                        null,
                        ContextHelper.getString(R.string.sorry_this_feature_is_not_supported_in_your_country),
                        ContextHelper.getString(R.string.ok),
                        null, null, null, null, null);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog = null;
                    }
                });
            }
        } else {
            UserSessionContext session = getAccountSession();
            // Clears the session's settings store before the phone verification screen is
            // launched.
            session.getDatabaseHost().getSettingsStore().clear();
            activity.startActivity(new Intent(activity, ActivityVerifyPhone.class));
            activity.overridePendingTransition(-1, -1);
        }
    }

    private void startEmailVerification() {
        if (ProgramControllerHelper.getController().isBlocked(true)) return;
        // Unlike the phone and document flows, the email flow uses the fragment's host activity
        // rather than the controller's current activity.
        Activity activity = getHostActivity();
        if (activity == null) return;
        if (!VersionInfoHandler.instance.addListener(null)) {
            Dialogs.createMessageDialog(activity,
                    null,
                    ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment),
                    ContextHelper.getString(R.string.ok), null, null, null, null, null);
            return;
        }
        if (VersionFeatures.isEmailRestricted()) {
            if (dialog == null) {
                dialog = Dialogs.createMessageDialog(activity,
                        null,
                        ContextHelper.getString(R.string.sorry_this_feature_is_not_supported_in_your_country),
                        ContextHelper.getString(R.string.ok),
                        null, null, null, null, null);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog = null;
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, ActivityRalteTix.class));
            activity.overridePendingTransition(-1, -1);
        }
    }

    private void startDocumentVerification() {
        if (ProgramControllerHelper.getController().isBlocked(true)) return;
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) return;
        if (!VersionInfoHandler.instance.addListener(null)) {
            Dialogs.createMessageDialog(activity,
                    null,
                    ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment),
                    ContextHelper.getString(R.string.ok), null, null, null, null, null);
            return;
        }
        // Same gate sequence as the phone flow: blocked check, availability check, then the
        // document restriction flag.
        if (VersionFeatures.isDocumentRestricted()) {
            if (dialog == null) {
                dialog = Dialogs.createMessageDialog(activity,
                        null,
                        ContextHelper.getString(R.string.sorry_this_feature_is_not_supported_in_your_country),
                        ContextHelper.getString(R.string.ok),
                        null, null, null, null, null);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog = null;
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, ActivityVerifyDocument.class));
            activity.overridePendingTransition(-1, -1);
        }
    }

    private void showEmailMenu(final View anchor) {
        FragmentActivity activity = getHostActivity();
        // Only one popup may exist at a time; contextMenu is cleared from onMenuDismissed, when
        // the menu is found empty, or when show() throws.
        if (activity == null || contextMenu != null) return;
        contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onItemSelected(int action) {
                // Action 0 logs an analytics event and then asks for confirmation before sending
                // the verification email; action 1 restarts email entry.
                if (action == 0) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Action", "Verify Email");
                    ServiceCallbacks.logWithExtras("Action Tab Settings", params);
                    sendVerificationEmail();
                } else if(action ==1) {
                    startEmailVerification();
                }
            }

            @Override
            public void onMenuDismissed() {
                contextMenu = null;
            }
        }).setLayoutResId(R.layout.layout_context_menu2)
                .setItemLayoutResId(R.layout.layout_context_menu_item2);
        FullProfileDetails details = getAccountSession().getAccount();
        // The override wins over the account state. For example, status 0 adds both items, status
        // 1 or 3 adds only "change email", and any other status leaves the menu empty.
        Integer status = emailOverride;
        if (status == null) status = details.getEmailState();

        boolean unverified = status == 0;

        if (unverified) {
            contextMenu.addItem(0, R.drawable.ic_content_verify, ContextHelper.getString(R.string.verify_email));
        }

        if(unverified || status == 1 || status == 3) {
            contextMenu.addItem(1, R.drawable.ic_content_correct, ContextHelper.getString(R.string.change_email));

        }

        // An empty menu is dropped without being shown, which keeps the single-menu guard free for
        // the next tap.
        if (contextMenu.isEmpty()) {
            contextMenu = null;
        } else {
            try {
                contextMenu.show(activity, anchor, 0, 0);
            } catch (Exception ex) {
                contextMenu = null;
                LogHelper.error(ex);
            }
        }
    }


    private void sendVerificationEmail() {
        final FullProfileDetails account = getAccountSession().getAccount();
        final FragmentActivity activity = getHostActivity();
        // Nothing is shown when the account or host activity is missing. Note that getAccountSession()
        // is dereferenced before this check.
        if (account == null ||
                activity == null) return;
        // The request is only sent after the user confirms with the Yes button; No does nothing.
        Dialogs.createMessageDialog(activity,
                null,
                ContextHelper.getString(R.string.verify_email),
                getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Progress is shown before the async call and is hidden again in both the
                        // response callback and the synchronous exception path.
                        progress(true);
                        try {
                            // The request carries the session key and the address already on the
                            // account, so it targets the current email, not a pending one.
                            CurrentSession.sendImageRequestAsync(
                                    new ImageRequest(getAccountSession().getSessionKey(), account.getEmail()),
                                    new EventAdapter() {
                                        @Override
                                        public void onResponse(ErrorHandlingResponse sender) {
                                            progress(false);
                                            // A null response and an error that showError does not
                                            // handle both end in the same "something broke" toast;
                                            // an empty error string means success and shows the
                                            // sent-instructions dialog.
                                            if (sender != null) {
                                                if (sender.getError().isEmpty()) {
                                                    Dialogs.createMessageDialog(activity,
                                                            null,
                                                            ContextHelper.getString(R.string.instructionsverify_email_sent_to_your_email),
                                                            getResources().getString(R.string.ok), null, null, null, null, null);
                                                } else if (!sender.showError(activity))
                                                    ContextHelper.makeToast(ContextHelper.getContext(),
                                                            ContextHelper.getString(R.string.oops_something_broke_contact_support),
                                                            Toast.LENGTH_SHORT)
                                                            .show();
                                            } else {
                                                ContextHelper.makeToast(ContextHelper.getContext(),
                                                        ContextHelper.getString(R.string.oops_something_broke_contact_support),
                                                        Toast.LENGTH_SHORT)
                                                        .show();    }
                                        }
                                    });
                        } catch (Exception ex) {
                            // Only exceptions thrown while starting the request land here;
                            // failures reported later arrive through onResponse.
                            LogHelper.error(ex);
                            progress(false);
                        }
                    }
                }, null, null, getResources().getString(R.string.no), null);

    }

    @Override
    public boolean onLongClick(View v) {
        // A long press opens the status menu anchored at the row's root view; showStatusMenu then
        // matches that root's id against getViewId(), so the two ids must be equal or the menu
        // stays empty.
        if (v.getId() == emailView.getViewId()) {
            showStatusMenu(emailView.getRootView());
            return true;
        } else if (v.getId() == phoneView.getViewId()) {
            showStatusMenu(phoneView.getRootView());
            return true;
        }else if (v.getId() == documentView.getViewId()) {
            showStatusMenu(documentView.getRootView());
            return true;
        }
        return false;
    }

    // Lets the shown status of a row be overridden; -1 removes the override
    private void showStatusMenu(final View anchor) {
        FragmentActivity activity = getHostActivity();
        // The menu is available only when the local store reports developer mode, and only when no
        // other popup is open.
        if (activity == null || contextMenu != null ||
                !getSession().getLocalStore().isDeveloperMode()) return;
        contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onItemSelected(int action) {
                // Selecting -1 removes the override and any other action stores the chosen code,
                // and then the rows are re-rendered so the change shows immediately.
                if (anchor.getId() == emailView.getViewId()) {
                    if (action == -1) emailOverride = null;
                    else emailOverride = action;
                    refreshViews(getAccountSession());
                } else if (anchor.getId() == phoneView.getViewId()) {
                    if (action == -1) phoneOverride = null;
                    else phoneOverride = action;
                    refreshViews(getAccountSession());
                } else if(anchor.getId() == documentView.getViewId()) {
                    if (action == -1) documentOverride = null;
                    else documentOverride = action;
                    refreshViews(getAccountSession());
                }
            }

            @Override
            public void onMenuDismissed() {
                contextMenu = null;
            }
        }).setLayoutResId(R.layout.layout_context_menu2)
                .setItemLayoutResId(R.layout.layout_context_menu_item2);
        // The labels list the meaning of each status code for that row, and the same numbering is
        // read by the update methods and the menus.
        if (anchor.getId() == emailView.getViewId()) {
            contextMenu.addItem(-1, null, "OFF");
            contextMenu.addItem(0, null, "EMAIL_NOT_VERIFIED");
            contextMenu.addItem(1, null, "EMAIL_APPROVED");
            contextMenu.addItem(2, null, "EMAIL_DOES_NOT_EXIST");
            contextMenu.addItem(3, null, "EMAIL_BASED_ON_PHONE");
            contextMenu.addItem(4, null, "EMAIL_SOMEONES_EMAIL");
            contextMenu.addItem(5, null, "EMAIL_WRONG");
        } else if(anchor.getId() == phoneView.getViewId()) {
            contextMenu.addItem(-1, null, "OFF");
            contextMenu.addItem(0, null, "PHONE_NONE");
            contextMenu.addItem(1, null, "PHONE_APPROVED");
            contextMenu.addItem(2, null, "PHONE_DOES_NOT_EXIST");
            contextMenu.addItem(3, null, "PHONE_DISABLED");
            contextMenu.addItem(4, null, "PHONE_SOMEONES_PHONE");
            contextMenu.addItem(5, null, "PHONE_WRONG");
        } else if(anchor.getId() == documentView.getViewId()) {
            contextMenu.addItem(-1, null, "OFF");
            contextMenu.addItem(0, null, "DOC_NONE");
            contextMenu.addItem(1, null, "DOC_APPROVED");
            contextMenu.addItem(2, null, "DOC_WAITING_FOR_REVIEW");
            contextMenu.addItem(3, null, "DOC_REJECTED");
            contextMenu.addItem(4, null, "DOC_REQUIRE_ATTENTION");
            contextMenu.addItem(5, null, "DOC_WRONG");
        }
        if (contextMenu.isEmpty()) {
            contextMenu = null;
        } else {
            try {
                contextMenu.show(activity, anchor, 0, 0);
            } catch (Exception ex) {
                contextMenu = null;
                LogHelper.error(ex);
            }
        }
    }

    private void showPhoneMenu(View anchor) {

    }

    private void showDocumentMenu(View anchor) {
        FragmentActivity activity = getHostActivity();
        if (activity == null || contextMenu != null) return;
        contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onItemSelected(int action) {
                // Action 0 looks up the user matching the document number and opens a dialogue
                // with them; action 1 restarts document verification.
                if (action == 0) {
                    if (ProgramControllerHelper.getController().isBlocked(true)) return;
                    // Reads the document number again at selection time and stops silently when no
                    // document info or number is present.
                    DocumentInfo info = CurrentSession.toProfileObject(getAccountSession().getAccount()).getDocInfo();
                    if (info == null) return;
                    String user = info.getDocNumber();
                    if (TextUtils.isEmpty(user)) return;
                    progress(true);
                    // The profile lookup runs on ExecutorPools.poolExecutor. Its result is delivered
                    // on the main thread through onPostExecute, which hides the progress indicator
                    // before anything else.
                    new AsyncTask<String, Void, UserProfileData>() {
                        private UserProfileData loadProfile(String... parameters) {
                            return getAccountSession().getSessionStore().getAccountService().getProfileByKey(parameters[0]);
                        }

                        private void onProfileLoaded(UserProfileData data) {
                            super.onPostExecute(data);
                            progress(false);
                            // Fetches the current activity again after the background load,
                            // because the earlier activity may no longer be in front.
                            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                            if (activity == null) return;
                            // A null profile from the lookup becomes the generic error toast;
                            // otherwise the dialogue screen is opened for the returned user id.
                            if (data != null) {
                                DialoguesIntent intent = new DialoguesIntent(activity);
                                intent.setUserId(data.getUserId());
                                activity.startActivity(intent.getIntent());
                            } else
                                ContextHelper.makeToast(ContextHelper.getContext(),
                                        ContextHelper.getString(R.string.oops_something_broke_contact_support),
                                        Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected UserProfileData doInBackground(String... params) {
                            return loadProfile(params);
                        }

                        @Override
                        protected void onPostExecute(UserProfileData userProfileData) {
                            onProfileLoaded(userProfileData);
                        }
                    }.executeOnExecutor(ExecutorPools.poolExecutor, user);
                } else if (action == 1) startDocumentVerification();
            }

            @Override
            public void onMenuDismissed() {
                contextMenu = null;
            }
        }).setLayoutResId(R.layout.layout_context_menu2)
                .setItemLayoutResId(R.layout.layout_context_menu_item2);
        // Items are only offered for statuses 3, 4 or 5 (rejected, requires attention, wrong); the
        // question item also needs a non-empty document number, so any other status gives an empty
        // menu that is not shown.
        FullProfileDetails details = getAccountSession().getAccount();
        Integer status = documentOverride;
        if (status == null) status = details.getDocState();
        if (status == 3 || status == 4 || status == 5) {
            contextMenu.addItem(1, R.drawable.ic_content_correct, ContextHelper.getString(R.string.provide_doc_again));
            DocumentInfo info = details.getDocInfo();
            if (info != null && !TextUtils.isEmpty(info.getDocNumber()))
                contextMenu.addItem(0, R.drawable.ic_content_support, ContextHelper.getString(R.string.have_a_question));
        }
        if (contextMenu.isEmpty()) {
            contextMenu = null;
        } else {
            try {
                contextMenu.show(activity, anchor, 0, 0);
            } catch (Exception ex) {
                contextMenu = null;
                LogHelper.error(ex);
            }
        }
    }

    private void showDocumentRejectDialog() {
        // Uses the shared dialog slot, so nothing opens while another message dialog is showing.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null || dialog != null) return;
        FullProfileDetails account = getAccountSession().getAccount();
        Integer status = documentOverride;
        if (status == null) status = account.getDocState();
        // Only the statuses that show the details button (3, 4, 5) produce a dialog, and a missing
        // document info aborts quietly.
        if (status == 3 || status == 4 || status == 5) {
            DocumentInfo docInfo = account.getDocInfo();
            if (docInfo == null) return;
            // The message comes from the document info, with OK to close and a "try again" button
            // that restarts document verification.
            dialog = Dialogs.createMessageDialog(activity,
                    ContextHelper.getString(R.string.reason),
                    docInfo.getDocCountry(),
                    ContextHelper.getString(R.string.ok),
                    null, null, null,
                    ContextHelper.getString(R.string.try_again),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDocumentVerification();
                        }
                    });
            // Frees the shared slot on any dismissal, including the try-again path.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null;
                }
            });
        }
    }

    /**
     * Opens the page inside the app, not in an external browser, with a back button; a missing
     * host activity cancels it.
     */
    private void openWebPage(String url) {
        Activity activity = getHostActivity();
        if (activity == null) return;
        BrowserIntent intent = new BrowserIntent(activity);
        intent.setUrl(url);
        intent.setOpenExternal(false);
        intent.setShowBackButton(true);
        startActivity(intent.getIntent());
        activity.overridePendingTransition(-1, -1);
    }

    private void updateEmailView(FullProfileDetails account) {
        // Every update method resolves status the same way: the override first, then the account's
        // own state.
        Integer status = emailOverride;
        if (status == null) status = account.getEmailState();
        // The badge count comes from SeenFeatureUtil; once the email is approved (status 1), bit
        // 0x80 is OR-ed onto the profile object and the badge drops to 0, but nothing is stored or
        // broadcast here, unlike markFeaturesSeen.
        int unseen = SeenFeatureUtil.lacksFeature128(account);
        // An approved email marks its hint (0x80) as seen
        if (unseen > 0 && status == 1) {
            CurrentSession.toProfileObject(getAccount().getProfile())
                    .setSeenFeatures(account.getSeenFeatures() | 0x80);
            unseen = 0;
        }
        // The badge text is always set to the count, but it is only visible when the count is
        // above zero.
        emailView.setBadgeText(String.valueOf(unseen), unseen > 0);
        String email = account.getEmail();
        // With no address, the row shows the generic label in black; otherwise it shows the
        // address in the primary colour.
        if (TextUtils.isEmpty(email)) {
            emailView.setText(ContextHelper.getString(R.string.email));
            emailView.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
        } else {
            emailView.setText(email);
            emailView.setTextColor(ContextHelper.getColor(R.color.sp_primary));
        }
        // All three action widgets are hidden first, so each case only turns on what it needs; a
        // status with no case leaves them hidden.
        emailView.setProvideVisible(false);
        emailView.setVerifyVisible(false);
        emailView.setContextMenuVisible(false);
        // Statuses 0 and 1 also show the context menu, matching the items showEmailMenu offers for
        // those codes; statuses 2, 4 and 5 show only the status icon and a coloured summary.
        switch (status) {
            case 0:
                emailView.setContextMenuVisible(true);
                emailView.setSummary(ContextHelper.getString(R.string.not_verified));
                emailView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_gray3));
                emailView.setVerifyVisible(true);
                emailView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_not_verified));
                break;
            case 1:
                emailView.setContextMenuVisible(true);
                emailView.setVerifyVisible(true);
                emailView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_verified));
                emailView.setSummary(ContextHelper.getString(R.string.verified));
                emailView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_green3));
                break;
            case 5:
                emailView.setVerifyVisible(true);
                emailView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_wrong));
                emailView.setSummary(ContextHelper.getString(R.string.not_verified));
                emailView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                break;
            case 4:
                emailView.setVerifyVisible(true);
                emailView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_not_verified));
                emailView.setSummary(ContextHelper.getString(R.string.not_verified));
                emailView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            case 2:
                emailView.setVerifyVisible(true);
                emailView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_not_verified));
                emailView.setSummary(ContextHelper.getString(R.string.not_verified));
                emailView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            case 3:
                AddressEntry entry = account.getPendingEmail();
                // A pending address is shown only when its entry is non-empty and was updated no
                // earlier than the session's last value. For example, an entry at 500 against a
                // session update at 400 shows the pending address as unverified, while an entry at
                // 300 resets the row to the provide state.
                if (!entry.isEmpty() &&
                        entry.getLastUpdated() >= getAccountSession().getLastValue().getLastUpdate()) {
                    emailView.setText(entry.getAddress());
                    emailView.setContextMenuVisible(true);
                    emailView.setVerifyVisible(true);
                    emailView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_not_verified));
                    emailView.setSummary(ContextHelper.getString(R.string.not_verified));
                    emailView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_gray3));
                    emailView.setTextColor(ContextHelper.getColor(R.color.sp_primary));
                }
                else {
                    emailView.setText(ContextHelper.getString(R.string.email));
                    emailView.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
                    emailView.setProvideVisible(true);
                    emailView.setSummary("");
                    emailView.setContextMenuVisible(false);
                    emailView.setVerifyVisible(false);
                }
                break;
        }
    }

    private void updatePhoneView(FullProfileDetails account) {
        // The phone badge uses the separate SeenFeatureUtil helper and, unlike the email badge, is
        // never reset here by the phone status.
        int unseen = SeenFeatureUtil.lacksFeature64(account);
        phoneView.setBadgeText(String.valueOf(unseen), unseen > 0);
        ProfileLabels labels = account.getPhone();
        // A missing or empty label set shows the generic label; otherwise the number is formatted
        // from the label's summary and name.
        if (labels == null || labels.isEmpty()) {
            phoneView.setText(ContextHelper.getString(R.string.phone_number));
            phoneView.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
        } else {
            phoneView.setText(PhoneNumberFormatter.formatPhone(null, labels.getSummary(), labels.getName()));
            phoneView.setTextColor(ContextHelper.getColor(R.color.sp_primary));
        }
        phoneView.setProvideVisible(false);
        phoneView.setVerifyVisible(false);
        phoneView.setContextMenuVisible(false);
        // For the phone, every status except 1 keeps the provide button visible, so the user can
        // submit a number again.
        Integer status = phoneOverride;
        if (status == null) status = account.getPhoneState();
        switch (status) {
            case 0:
                phoneView.setProvideVisible(true);
                phoneView.setSummary("");
                break;
            case 1:
                phoneView.setVerifyVisible(true);
                phoneView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_verified));
                phoneView.setSummary(ContextHelper.getString(R.string.verified));
                phoneView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_green3));
                break;
            case 2:
                phoneView.setProvideVisible(true);
                phoneView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_not_verified));
                phoneView.setVerifyVisible(true);
                phoneView.setSummary(ContextHelper.getString(R.string.phone_not_exist));
                phoneView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            case 3:
                phoneView.setProvideVisible(true);
                phoneView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_missing));
                phoneView.setVerifyVisible(true);
                // The summary is formatted with the fixed value 5 inserted into the string
                // resource.
                phoneView.setSummary(String.format(
                        ContextHelper.getString(R.string.disabled_for_mask_minutes), String.valueOf(5)));
                phoneView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                break;
            case 5:
                phoneView.setProvideVisible(true);
                phoneView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_wrong));
                phoneView.setVerifyVisible(true);
                phoneView.setSummary(ContextHelper.getString(R.string.wrong));
                phoneView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                break;
            case 4:
                phoneView.setProvideVisible(true);
                phoneView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_missing));
                phoneView.setVerifyVisible(true);
                phoneView.setSummary(ContextHelper.getString(R.string.someones_phone));
                phoneView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                break;
        }
    }

    private void updateDocumentView(FullProfileDetails account) {
        // The document badge count comes from its own SeenFeatureUtil helper, independent of the
        // email and phone bits.
        int unseen = SeenFeatureUtil.lacksFeature256(account);
        documentView.setBadgeText(String.valueOf(unseen), unseen > 0);
        // All four action widgets are reset before the status switch, because the holders are
        // reused across refreshes.
        documentView.setDetailsVisible(false);
        documentView.setProvideVisible(false);
        documentView.setVerifyVisible(false);
        documentView.setContextMenuVisible(false);
        Integer status = documentOverride;
        if (status == null) status = account.getDocState();
        int type = account.getDocType();
        // Any non-zero status counts as having submitted a document, which switches the title from
        // the generic label to the document type.
        boolean hasDocument = status != 0;
        if (hasDocument) {
            documentView.setTextColor(ContextHelper.getColor(R.color.sp_primary));
            // Update display text
            switch (type) {
                // Type codes 1, 2, 4 and 8 map to identity card, passport, driver licence and
                // other; any other code falls back to the generic document label.
                case 1:
                    documentView.setText(ContextHelper.getString(R.string.identity_card));
                    break;
                case 2:
                    documentView.setText(ContextHelper.getString(R.string.passport));
                    break;
                case 4:
                    documentView.setText(ContextHelper.getString(R.string.driver_license));
                    break;
                case 8:
                    documentView.setText(ContextHelper.getString(R.string.others));
                    break;
                default:
                    documentView.setText(ContextHelper.getString(R.string.document));
                    break;
            }
        } else {
            documentView.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            documentView.setText(ContextHelper.getString(R.string.document));
        }
        // Status 0 offers provide and status 2 shows waiting for review, while statuses 3, 4 and 5
        // also enable the details button and context menu, which feed showDocumentRejectDialog and
        // showDocumentMenu.
        switch (status) {
            case 0:
                documentView.setProvideVisible(true);
                documentView.setSummary("");
                break;
            case 1:
                documentView.setVerifyVisible(true);
                documentView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_verified));
                documentView.setSummary(ContextHelper.getString(R.string.verified));
                documentView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_green3));
                break;
            case 2:
                documentView.setVerifyVisible(true);
                documentView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_review));
                documentView.setSummary(ContextHelper.getString(R.string.waiting_for_review));
                documentView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            // Statuses 3, 4 and 5 differ only in icon and message; all three use the red summary
            // colour.
            case 5:
                documentView.setVerifyVisible(true);
                documentView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_wrong));
                documentView.setSummary(ContextHelper.getString(R.string.your_doc_is_wrong));
                documentView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                documentView.setDetailsVisible(true);
                documentView.setContextMenuVisible(true);
                break;
            case 4:
                documentView.setVerifyVisible(true);
                documentView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_missing));
                documentView.setSummary(ContextHelper.getString(R.string.your_doc_has_been_requires_attention));
                documentView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                documentView.setDetailsVisible(true);
                documentView.setContextMenuVisible(true);
                break;
            case 3:
                documentView.setVerifyVisible(true);
                documentView.setVerifyImage(ImageLoader.loadDrawable(R.drawable.ic_verify_status_rejected));
                documentView.setSummary(ContextHelper.getString(R.string.your_doc_has_been_rejected));
                documentView.setSummaryStyle(getBoldTypeface(), ContextHelper.getColor(R.color.lrp_red1));
                documentView.setDetailsVisible(true);
                documentView.setContextMenuVisible(true);
                break;
        }
    }
}
