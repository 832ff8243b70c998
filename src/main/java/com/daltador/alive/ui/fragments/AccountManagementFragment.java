/*
 * Builds the account management settings screen and routes its actions: a nickname or account id
 * row, password change, trust information, a starred-user prompt and account deletion. Views are
 * bound and configured once in onViewCreated. After that, refreshAccountInfo fills them from the
 * current UserSessionContext, and it runs again on event 201 and on state restore. Nickname edits
 * pass a character check and go to the profile module's ProfileNotifier; results come back through
 * profileListener, which onViewCreated and onAccountChanged register and onPause removes. Deletion
 * is a chain of restriction check, reason input, final confirmation and then DeleteAccountTask,
 * with the host's progress indicator on until the task finishes. The DialogContainer fields stop a
 * second dialog of the same kind from opening, and dismiss listeners reset them.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IntentHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.NicknameErrors;
import com.daltador.alive.entities.profile.Identified;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileNotifier;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.JsonUserProfile;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SeenFeatureUtil;
import com.daltador.alive.rest.request.AuthenticatedReportUserRequest;
import com.daltador.alive.services.ServiceCallbacks;

import app.core.ExecutorPools;
import app.core2.AppConfig;
import app.fragment.factory.NavigatorListener;
import app.ui.views.ArrowValueHolder;
import app.ui.views.ButtonHolder;
import app.ui.views.NicknameInputControl;
import app.ui.views.SettingsRowHolder;
import app.ui.views.TrustScoreRowHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public class AccountManagementFragment extends BaseAccountFragment implements View.OnClickListener {

	/**
	 * Actions the screen hands to whatever getCallbackTarget returns. onClick casts that target to
	 * this interface, so a parent fragment or host must implement it, and it must also implement
	 * NavigatorListener for the back button.
	 */
	public interface AccountManagementCallbacks extends BaseNestedFragment.HostCallbacks {
		void onChangePasswordClicked();
		void onTrustInfoClicked();
	}

	private ArrowValueHolder changePasswordView;
	private View backButton;
	private ArrowValueHolder trustConfirmationView;
	private SettingsRowHolder accountIdView;
	private TrustScoreRowHolder trustLevelView;
	private SettingsRowHolder aboutView;
	private NicknameInputControl nickNameView;
	private TextView headerText;
	private ArrowValueHolder starUserView;
	/**
	 * Holds the star-user dialog or the first deletion dialog while it is open. While it is
	 * non-null, another star dialog cannot open and the deletion flow cannot restart; the dismiss
	 * listeners set it back to null.
	 */
	private DialogContainer activeDialog;
	private ButtonHolder deleteAccountView;
	/**
	 * Final deletion confirmation while it is open; showFinalDeleteConfirm and
	 * confirmDeleteAccount both return early when it is set.
	 */
	private DialogContainer finalDeleteDialog;
	/**
	 * Notice shown when deletion is refused; keeping it here means repeated taps do not stack
	 * notices.
	 */
	private DialogContainer restrictedDialog;
	
	@Override
	public void dispatchToChildren(int eventId, Bundle args) {
		// The parent dispatches first; event 201 then also reloads every row from the current
		// session.
		super.dispatchToChildren(eventId, args);
		if (201 == eventId)
			refreshAccountInfo(getAccountSession());
	}
	
	@Override
	protected void restoreStateRecursive(Bundle savedInstanceState) {
		// Rows are refilled before the parent restores its saved state; refreshAccountInfo simply
		// returns if the views are not bound yet.
		refreshAccountInfo(getAccountSession());
		super.restoreStateRecursive(savedInstanceState);
	}
	
	@Override
	protected boolean isNavigationEnabled() {
		// Side effect on a query: every navigation check also records the seen-feature bit through
		// markFeaturesSeen.
		markFeaturesSeen(getAccountSession());
		return super.isNavigationEnabled();
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are ignored when there is neither a parent fragment nor host callbacks to receive
		// them.
		AccountManagementCallbacks callbacks = (AccountManagementCallbacks) getCallbackTarget();
		if (callbacks == null)
			return;
		
		int one = v.getId();
		if (one == R.id.btnBack)
			((NavigatorListener) callbacks).onBack(this);
		else if (one == R.id.viewChangePasswordNew)
			callbacks.onChangePasswordClicked();
		else if (one == R.id.viewTrustLevel || one == R.id.viewAbout || one == R.id.viewTrustAndConfirmation)
			callbacks.onTrustInfoClicked();
		else if (one == R.id.viewStarUser) {
			FragmentActivity activity = getHostActivity();
			// Without an activity the dialog has nowhere to show, and an open star dialog means a
			// repeated tap is ignored.
			if (activity == null || activeDialog != null)
				return;

			// ProfileUtils.hasFlag on the session's account picks the dialog: flagged accounts get
			// a plain notice, and the rest get an offer whose button calls openTravelPal.
			boolean starUser = ProfileUtils.hasFlag(CurrentSession.toProfileObject(getAccountSession().getAccount()));
			if (starUser){
				activeDialog = Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.you_are_star_user), ContextHelper.getString(R.string.ok), null, null, null, null, null);
				activeDialog.setOnDismissListener((di) -> onStarDialogDismissed(di));
			}else{
				activeDialog = Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.ask_star_user), ContextHelper.getString(R.string.open_travel_pal), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int position) {
						openTravelPal();
					}
				}, ContextHelper.getString(R.string.app_cancel), null, null, null);
				activeDialog.setOnDismissListener((di) -> onActiveDialogDismissed(di));
			}
		}
	}
	
	/**
	 * This handler and onActiveDialogDismissed both reset activeDialog, which frees the star row
	 * and the deletion flow for the next tap.
	 */
	private void onStarDialogDismissed(DialogInterface di) {
		activeDialog = null;
	}

	private void onActiveDialogDismissed(DialogInterface di) {
		activeDialog = null;
	}
	
	private void onFinalDeleteDismissed(DialogInterface di) {
		finalDeleteDialog = null;
	}
	
	private void onRestrictedDialogDismissed(DialogInterface di) {
		restrictedDialog = null;
	}
	
	/**
	 * OK on the wrong-mask dialog puts the field back into editing; unlike resetNicknameInput, it
	 * does not set the text to empty.
	 */
	private void onNicknameMaskConfirmed(DialogInterface di, int position) {
		nickNameView.setEditing(true, true);
	}
	
	/**
	 * OK on a nickname error dialog from profileListener reopens editing and empties the field for
	 * a new attempt.
	 */
	private void resetNicknameInput(DialogInterface di, int position) {
		nickNameView.setEditing(true, true);
		nickNameView.setInputText("");
	}
	
	private void onDeleteAccountClicked(View btn) {
		// When the session has no profile, the delete button does nothing.
		JsonUserProfile profile = CurrentSession.toProfile(getAccountSession());
		if (profile == null)
			return;
		
		// accounts carrying flag 16384 may not be deleted
		if (profile.getRestrictions().hasBits(16384)) {
			// The notice is attached to the controller's current activity rather than this
			// fragment's host, and it is skipped while one is already open.
			Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
			if (activity != null && restrictedDialog == null) {
				restrictedDialog = Dialogs.createMessageDialog(activity, ContextHelper.getString(R.string.action_restricted), ContextHelper.getString(R.string.delete_account_error_message),
						ContextHelper.getString(R.string.ok), null, null, null, null, null);
				restrictedDialog.setOnDismissListener((di) -> onRestrictedDialogDismissed(di));
			}
		}else{
			confirmDeleteAccount();
		}
	}
	
	private void onNicknameEntered(String nickname) {
		// The pattern accepts only ASCII letters, digits and hyphens, and needs at least one
		// character: "ab-12" passes, while "a_b" fails and shows the mask dialog instead of
		// reaching updateNickname.
		if (!StringHelper.matches("^[-A-Za-z0-9-]+$", nickname)) {
			Dialogs.createMessageDialog(getHostActivity(), null, "Wrong nickname mask", ContextHelper.getString(R.string.ok), (di, position) -> onNicknameMaskConfirmed(di, position), null, null, null, null);
			return;	
		}
		updateNickname(getAccountSession(), nickname);
	}
	
	/**
	 * Sets bit 0x400 in the profile's seen-features mask, and stores and announces the change only
	 * when the bit was new. For example, 0x001 becomes 0x401, is stored and is broadcast; a later
	 * call finds 0x401 unchanged and does nothing. A null session is ignored.
	 */
	private void markFeaturesSeen(UserSessionContext page) {
		if (page == null)
			return;

		ProfileUpdate profile = CurrentSession.toProfile(page);
		if (profile != null) {
			int _seenFeatures = profile.getSeenFeatures();
			_seenFeatures |= 0x400;
			
			if (profile.getSeenFeatures() != _seenFeatures) {
				profile.setSeenFeatures(_seenFeatures);
				CurrentSession.storeItem(profile);
				// Receivers registered for ActionAccountUpdated learn from the UserId extra which
				// profile changed.
				Intent data = new Intent("ActionAccountUpdated");
				data.putExtra("UserId", profile.getId());
				LocalBroadcastManager.getInstance(ContextHelper.getContext()).sendBroadcast(data);		
			}
		}
	}
	
	/**
	 * Opens an external app at a settings deep link when its package is installed and some
	 * activity can handle the link; otherwise it opens that package's store details page. It does
	 * nothing when no host activity is attached.
	 */
	private void openTravelPal() {
		FragmentActivity activity = getHostActivity();
		if (activity == null)
			return;

		if (My.Device.isPackageInstalled("com.hellopal.travel.android", ContextHelper.getContext())) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("travelpal://open?action=settings&subaction=trustandcconfirm&subaction1=starreduser"));
			// canHandleIntent guards startActivity, which throws ActivityNotFoundException when no
			// activity matches the link.
			if (IntentHelper.canHandleIntent(activity, i))
				startActivity(i);
			else
				My.Application.openMarketDetails(activity, "com.hellopal.travel.android");
		} else
			My.Application.openMarketDetails(activity, "com.hellopal.travel.android");
	}
	
	/**
	 * Asks the ProfileNotifier to refresh only when the nickname differs from the account's
	 * current one; the outcome arrives later in profileListener.
	 */
	private void updateNickname(UserSessionContext environment, String nickname) {
		if (environment == null)
			return;
		
		if (!environment.getAccount().getNickname().equals(nickname))
			getProfileNotifier(environment).refresh(nickname);
	}
	
	private ProfileNotifier getProfileNotifier(UserSessionContext environment) {
		return environment.getProfileModule().getNotifier();
	}
	
	/**
	 * Starts deletion with a reason prompt. It refuses while the controller reports blocked,
	 * without an activity, or while the star dialog or either deletion dialog is open.
	 */
	private void confirmDeleteAccount() {
		if (ProgramControllerHelper.getController().isBlocked(true))
			return;
		
		final FragmentActivity activity = getHostActivity();
		if (activity == null)
			return;
		
		if (activeDialog != null || finalDeleteDialog != null)
			return;
		
		// Analytics entry for the tap; the User ID is added only when a profile is loaded, and the
		// event is logged either way.
		Map<String, String> map = new HashMap<>();
		map.put("Action", "Delete account tapped");
		UserProfileData _profile = getAccount().getProfile();
		if (_profile != null) {
			map.put("User ID", String.valueOf(_profile.getId()));
		}
		
		ServiceCallbacks.logWithExtras("Delete account", map);
		
		// The entered text is logged as the reason and handed to the final confirmation, which
		// later passes it to DeleteAccountTask.
		activeDialog = Dialogs.createInputDialog(activity, null, ContextHelper.getString(R.string.delete_account_confirmation), null, ContextHelper.getString(R.string.ok), new Dialogs.IInputTextDialogListener() {
				@Override
				public void onTextEntered(String text) {
					Map<String, String> map = new HashMap<>();
					map.put("Action", "Delete account reason");
					UserProfileData _profile = getAccount().getProfile();
					if (_profile != null) {
						map.put("User ID", String.valueOf(_profile.getId()));
					}
					map.put("Reason", text);
					ServiceCallbacks.logWithExtras("Delete account", map);
					
					showFinalDeleteConfirm(text);
				}
		}, ContextHelper.getString(R.string.app_cancel), null);
		// Resetting activeDialog on dismiss lets the flow start again after a cancel or after it
		// has moved on.
		activeDialog.setOnDismissListener((di) -> onActiveDialogDismissed(di));
		activeDialog.show();
	}

	/**
	 * Second confirmation step. The OK handler captures the reason and passes it to
	 * DeleteAccountTask twice: as a constructor field for the completion log and as the execute
	 * argument for the request.
	 */
	private void showFinalDeleteConfirm(String reason) {
		final FragmentActivity activity = getHostActivity();
		if (activity == null)
			return;
		
		if (finalDeleteDialog != null)
			return;

		finalDeleteDialog = Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.delete_account_final_confirmation), 
				ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int button) {
						// The host is looked up again because the fragment can detach between
						// showing the dialog and the tap.
						final FragmentActivity activity = getHostActivity();
						if (activity == null)
							return;
						
						ContextHelper.makeToast(activity, ContextHelper.getString(R.string.delete_account_process_message), 0).show();
						// Progress is turned on here and turned off in
						// DeleteAccountTask.onPostExecute, whatever the outcome.
						progress(true);
						new DeleteAccountTask(reason).executeOnExecutor(ExecutorPools.poolExecutor, reason);
					}
		}, null, null, ContextHelper.getString(R.string.app_cancel), null);
		finalDeleteDialog.setOnDismissListener((di) -> onFinalDeleteDismissed(di));
		finalDeleteDialog.show();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings_accountmanagement, container, false);
	}
	
	@Override
	protected void onAccountChanged(UserSessionContext environment) {
		super.onAccountChanged(environment);
		// Runs on each resume through the base class, so the listener that onPause removed is
		// registered again.
		getProfileNotifier(environment).addListener(profileListener);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		UserSessionContext environment = getAccountSession();
		if (environment != null) {
			// Pairs with addListener in onViewCreated and onAccountChanged, so no nickname result
			// reaches a paused screen.
			getProfileNotifier(environment).removeListener(profileListener);
			// Leaving the screen also records the seen-feature bit.
			markFeaturesSeen(environment);
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// bindViews must run before setupViews, because setupViews dereferences every holder that
		// bindViews creates.
		bindViews(view);
		setupViews();
		ServiceCallbacks.logInfo("Show Account Manage");

		UserSessionContext environment = getAccountSession();
		if (environment != null) {
			refreshAccountInfo(environment);
			getProfileNotifier(environment).addListener(profileListener);
		}
	}
	
	private void bindViews(View root) {
		headerText = root.findViewById(R.id.txtHeader);
		backButton = root.findViewById(R.id.btnBack);
		nickNameView = new NicknameInputControl(root.findViewById(R.id.viewNickName));
		accountIdView = new SettingsRowHolder(root.findViewById(R.id.viewAccountId));
		aboutView = new SettingsRowHolder(root.findViewById(R.id.viewAbout));
		changePasswordView = new ArrowValueHolder(root.findViewById(R.id.viewChangePasswordNew));
		trustConfirmationView = new ArrowValueHolder(root.findViewById(R.id.viewTrustAndConfirmation));
		trustLevelView = new TrustScoreRowHolder(root.findViewById(R.id.viewTrustLevel));
		starUserView = new ArrowValueHolder(root.findViewById(R.id.viewStarUser));
		deleteAccountView = new ButtonHolder(root.findViewById(R.id.viewDeleteAccount));
		
		// This stored boolean decides whether the editable nickname row or the read-only account
		// id row is visible.
		boolean version = AppConfig.getInstance().getLocalStore().getLastVer();
		updateStarUserViews(version);
	}
	
	// shows either the nickname row or the account id row
	private void updateStarUserViews(boolean version) {
		nickNameView.setVisible(version);
		accountIdView.setVisible(!version);
	}

	private void refreshAccountInfo(UserSessionContext environment) {
		// Returns until the view exists and the holders are bound, since a state restore or event
		// 201 can arrive earlier.
		View view = getView();
		if (environment == null || view == null)
			return;
		if (nickNameView == null)
			return;

		FullProfileDetails account = environment.getAccount();
		
		// Each badge shows its count and is visible only when the count is above zero: 0 hides it,
		// and 3 shows "3".
		int count = SeenFeatureUtil.lacksAnyFeature(account);
		trustConfirmationView.setBadgeText(String.valueOf(count), count > 0);
		
		count = SeenFeatureUtil.lacksFeature1024(account);
		starUserView.setBadgeText(String.valueOf(count), count > 0);
		
		// A fresh value view is inflated on every refresh and replaces the star row's previous
		// one; flagged accounts show the identified icon, and others get an empty image.
		View vPreviews = LayoutInflater.from(backButton.getContext()).inflate(R.layout.layout_settings_valueprevilege, null);
		ImageView _imgPrevilege = vPreviews.findViewById(R.id.imgPrivilege);
		if(ProfileUtils.hasFlag(account)){
			ImageLoader.showResource(_imgPrevilege, R.drawable.ic_identified);
		}else{
			_imgPrevilege.setImageBitmap(null);
		}
		starUserView.setValueView(vPreviews);
		accountIdView.setValueText(String.valueOf(account.getId()));
		// Both rows are filled with the id; bindViews already decided which one is visible.
		nickNameView.setSummary(String.format("ID: %s", account.getId()));
		nickNameView.setInputText(environment.getAccount().getNickname());
		trustLevelView.setTrustLevel(ProfileUtils.getRankPoints(account));
	}

	/**
	 * Receives nickname refresh results. When the field is bound, a non-empty nickname is written
	 * into it. Otherwise a non-zero error code shows its NicknameErrors message, with an OK that
	 * clears the field. An empty nickname with error 0 changes nothing.
	 */
	private final Identified profileListener = new Identified() {
		@Override
		public void onEvent(String nickname, int error) {
			if (nickNameView != null && !StringHelper.isEmpty(nickname))
				nickNameView.setInputText(nickname);
			else {
				if (error != 0) {
					FragmentActivity activity = getHostActivity();
					if (activity != null) {
						Dialogs.createMessageDialog(activity, ContextHelper.getString(R.string.nick_name), NicknameErrors.getErrorMessage(error), ContextHelper.getString(R.string.ok), (di, position) -> resetNicknameInput(di, position), null, null, null, null);
					}
				}
			}
		}
	};
	
	private void setupViews() {
		headerText.setText(ContextHelper.getString(R.string.account_management));
		backButton.setOnClickListener(this);

		aboutView.setValueText(ContextHelper.getString(R.string.about_trust_and_confirmation));
		aboutView.setHeaderVisible(false);
		aboutView.setDividerVisible2(false);
		aboutView.setContentWrap(true);
		// Unlimited lines, so the about text wraps in full instead of being cut off.
		aboutView.setValueMaxLines(Integer.MAX_VALUE);
		aboutView.attachClickListener(this);
		
		accountIdView.resetValue();
		accountIdView.setIconResource(R.drawable.ic_verify_id);
		accountIdView.setCaptionText(ContextHelper.getString(R.string.account_id) + ":");
		accountIdView.setSummaryResource(17);
		accountIdView.setSummaryVisible(false);

		nickNameView.setHintResource(R.drawable.ic_verify_id);
		nickNameView.setCaption(ContextHelper.getString(R.string.nick_name) + ":");
		nickNameView.setWeights(0.6F);
		nickNameView.setValidator(new NicknameInputControl.NicknameValidator() {

			@Override
			public void onFocusChanged(boolean gotFocus) {
				// Highlights the caption while the field has focus and restores it afterwards.
				nickNameView.setCaptionColor(gotFocus ? R.color.lrp_navi_settings : R.color.lrp_white);
			}

			@Override
			public String validate(String nickname) {
				return null;
			}
		});
		// Submitted text goes through onNicknameEntered's mask check before any update.
		nickNameView.setListener(nickname -> onNicknameEntered(nickname));
		changePasswordView.setIconValue(R.drawable.ic_settings_password);
		changePasswordView.setTextValue(ContextHelper.getString(R.string.change_password));
		changePasswordView.attachClickListener(this);

		trustConfirmationView.resetValue();
		trustConfirmationView.setIconValue(R.drawable.ic_verify_trust);
		trustConfirmationView.setTextValue(ContextHelper.getString(R.string.trust_and_confirmation));
		trustConfirmationView.attachClickListener(this);
		
		starUserView.setIconValue(R.drawable.ic_star_user);
		starUserView.setTextValue(ContextHelper.getString(R.string.star_user));
		starUserView.attachClickListener(this);

		deleteAccountView.setBackgroundColorRes(R.color.transparent);
		deleteAccountView.setEnabled(false);
		deleteAccountView.setText(ContextHelper.getString(R.string.delete_account));
		deleteAccountView.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_btn_red);
		// The delete button has its own handler instead of going through the shared onClick
		// dispatch.
		deleteAccountView.attachClickListener((v) -> onDeleteAccountClicked(v));

		trustLevelView.attachClickListener(this);
	}
	
	/**
	 * Builds a request from the session's profile API with the profile id and reason, and sends it
	 * off the main thread; the result is handled back on the main thread. A missing profile or an
	 * exception from the request yields null, which onPostExecute treats like an unsuccessful
	 * response.
	 */
	private class DeleteAccountTask extends AsyncTask<String, Void, Response> {
		final private String reason;
		
		DeleteAccountTask(String reason) {
			this.reason = reason;
		}
		
		@Override
		protected Response doInBackground(String... reasonArr) {
			UserProfileData _profile = getAccount().getProfile();
			if (_profile != null) {
				try {
					// reasonArr[0] is the same string that was passed to the constructor; the
					// request takes it from here.
					return (Response) new AuthenticatedReportUserRequest(getAccountSession().getProfileApi())
					.setUserId(String.valueOf(_profile.getId()))
					.setReason(reasonArr[0])
					.execute();
				} catch (Exception e) {
					LogHelper.error(e);
				}
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Response response) {
			super.onPostExecute(response);
			
			progress(false);
			// Only a non-null, successful response counts. It is logged with the reason, and the
			// session's account id is stored through CurrentSession; any other outcome shows the
			// delete error message through showMessage.
			if (response != null && response.isSuccessful()) {
				Map<String, String> map = new HashMap<>();
				map.put("Action", "Delete account complete");
				UserProfileData _profile = getAccount().getProfile();
				if (_profile != null ) {
					map.put("User ID", String.valueOf(_profile.getId()));
				}
				map.put("Reason", this.reason);
				ServiceCallbacks.logWithExtras("Delete account", map);
				
				// A failure while storing the id is logged and otherwise ignored.
				try {
					UserSessionContext env = getAccountSession();
					if (env != null)
						CurrentSession.storeAccountId(env.getAccountId());
				} catch (Exception e) {
					LogHelper.error(e);
				}
			} else {
				showMessage(ContextHelper.getString(R.string.delete_account_error_message));
			}
		}
	}

}
