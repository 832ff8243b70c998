/*
 * Shared base for feed fragments that show moments and comments. It turns each cell's menu actions
 * and its avatar, comment, tag, gift and translate taps into dialogs, screen launches or calls on
 * the host's PostListener. onViewCreated creates the init state, the tick receiver and the report
 * callback before the subclass's initViews runs, so beginInit, endInit and isCheckPassed only work
 * once the view exists. The tick receiver is registered in onAccountChanged and unregistered in
 * onPause, and each broadcast it gets refreshes the like state of the visible rows. Reports pass a
 * verification or permission gate before the reason dialog opens, and a gift result refreshes the
 * parent feed and opens the gifted post.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.BaseFeedViewHolder;
import app.chat2.FeedCellViewHolder;
import app.chat2.MenuAction;
import app.catalog.LanguageItem;
import app.feed.FeedType;
import app.feed2.PaymentInfoEntry;
import app.model2.BaseTaskListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ItemRangeObserver;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.RestrictedActionGuard;
import com.daltador.alive.models.ModelTranslation;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.servers.translation.LocalizedTranslatable;
import com.daltador.alive.servers.translation.TranslationManager2;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.dialogs.ProfileDialogs;
import com.daltador.alive.ui.dialogs.ReportReasonDialog2;
import com.daltador.alive.ui.dialogs.WalletDialogs;
import com.daltador.alive.wallet.transfer.ActivityGiftTransfer;
import com.daltador.moment.tasks.TaskMomentException;

public abstract class BaseMomentFragment extends BaseAccountFragment implements FeedCellViewHolder.FeedCellListener, InitLifecycle {

    /** Request code of the post details screen; its result refreshes the opened moment. */
    public static final int REQUEST_CODE = 4;

    public static int defaultReportType;
    public static int removedPostResultCode = 1;
    public static int removedPostRequestCode = 1;
    /**
     * Delegate for the InitLifecycle methods. It is null until onViewCreated, so calling
     * beginInit, endInit or isCheckPassed earlier throws a NullPointerException.
     */
    private InitLifecycle commentHandler;
    /**
     * Created in onViewCreated, registered on each account change and unregistered in onPause.
     */
    private BroadcastReceiver timeTickReceiver;
    /**
     * Built lazily by getTranslationHelper with the session that is current at that moment; a
     * later account change does not replace it.
     */
    private TranslationManager2 translationHelper;

    protected abstract void initViews(View view);

    public abstract FeedType getMomentType();

    public abstract RecyclerView getRecyclerView();

    /**
     * One listener shared by every report dialog opened here. It is set in onViewCreated, so a
     * report started before then passes null.
     */
    private ReportCallback reportCallback;

    /**
     * Gates a report on the account before the reason dialog opens. When the build requires
     * verification, an unverified account first sees a message dialog: Next still opens the
     * report, and the second button opens account management. A verified account goes straight to
     * the dialog. Otherwise an account that can't report is handed to RestrictedActionGuard and no
     * dialog opens; when there is no host activity, that branch is skipped and the dialog opens.
     */
    private void showReportOptions(final ModelFeedCell cell, final int type) {
        final UserSessionContext session = getAccountSession();
        if (session == null) return;
        FullProfileDetails account = session.getAccount();
        String message = null;
        if (VersionFeatures.isVerificationRequired()) {
            if (!ProfileUtils.isVerified(account)) {
                message = ContextHelper.getString(R.string.not_verified_report_post_comment);
            }
        } else {
            boolean reportAllowed = ProfileUtils.canReport(account);
            if (!reportAllowed && getHostActivity() != null) {
                RestrictedActionGuard.checkAllowed(account, getHostActivity());
                return;
            }
        }
        // message is only set in the unverified branch, so only that case shows the intermediate
        // dialog.
        if (!TextUtils.isEmpty(message)) {
            final Activity activity = getHostActivity();
            // With no activity to host the message dialog, the report is dropped.
            if (activity == null) return;
            Dialogs.createMessageDialog(activity, null
                    , message
                    , ContextHelper.getString(R.string.next)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openReportDialog(session, cell, type, reportCallback);
                        }
                    }, null, null, ContextHelper.getString(R.string.account_management), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = ActivitySettings.accountManagementIntent(activity);
                            startActivity(intent);
                        }
                    });
            return;
        }
        openReportDialog(session, cell, type, reportCallback);
    }

    /**
     * Type 2 marks a comment, so the cast to ModelFeedComment holds only for cells that
     * onReportClicked classified that way. Moments (type 1) send a null parent post id.
     */
    private void openReportDialog(UserSessionContext session, ModelFeedCell cell, int type, BaseTaskListener reportCallback) {
        String itemId = cell.getItemID();
        String parentPostId = null;
        if (type == 2) {
            parentPostId = ((ModelFeedComment) cell).getParent().getPostId();
        }

        ReportReasonDialog2 dialog = ReportReasonDialog2.newUserReport(session
                , "FM"
                , cell.getOwnerID(), cell.getProfileGender(), type, itemId, parentPostId, reportCallback);
        dialog.show(getChildFragmentManager(), "StartReportDialog");
    }

    // Always false, so a gift transfer is never started from the feed.
    private boolean isReportAllowed(UserSessionContext session) {
        return false;
    }

    /**
     * Checks that the author's payment account can take gifts. By Java precedence the test reads:
     * the state is not 1, OR ((the cell color is -1 or differs from the account color) AND the
     * account color differs from the provider). Example: state 1, cell color 3, account color 5,
     * provider 5 gives false || (true && false), which passes. On failure it shows the
     * not-activated dialog and returns false.
     */
    private boolean checkMenuPermission(ModelFeedCell cell, UserSessionContext session) {
        PaymentInfoEntry entry = cell.getMoment().getAuthor().getGiftSet();
        final int finAccState = entry.getFinAccState();
        int cellAccountColor = cell.getProxy().getAccentColor();
        int profileAccountColor = session.getAccount().getAccentColor();
        int finProvider = entry.getProvider();
        if (finAccState != 1 || (cellAccountColor == -1 || cellAccountColor != profileAccountColor) && profileAccountColor != finProvider) {
            showMenuDialog(WalletDialogs.createNotActivatedDialog(getContext(), cell.getProfileName(), view -> onMenuMore(view), null));
            return false;
        }
        return true;
    }

    /**
     * Returns at once when the controller reports a block. On Yes, a moment is removed under this
     * fragment's feed type and any other cell under COMMENTS, and then onCellRemoved runs. An
     * exception from either step is logged and not rethrown.
     */
    private void confirmDelete(final ModelFeedCell cell) {
        if (ProgramControllerHelper.getController().isBlocked(true)) return;
        Dialogs.createMessageDialog(getContext(), null
                , ContextHelper.getString(R.string.delete_moment_post_confirmation)
                , ContextHelper.getString(R.string.yes)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            cell.remove(cell.isMoment() ? getMomentType() : FeedType.COMMENTS);
                            onCellRemoved(cell);
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }
                    }
                }, null, null, ContextHelper.getString(R.string.no), null);
    }

    /**
     * Hook for subclasses. It runs only after a removal that didn't throw.
     */
    protected void onCellRemoved(ModelFeedCell cell) {
    }

    /**
     * Builds the manager once and reuses it. Its callback stores the result on the item: a
     * non-empty translation is stored under the requested language. An empty or null one stores
     * the no-translation message under an empty language.
     */
    private TranslationManager2 getTranslationHelper() {
        if (translationHelper == null) {
            translationHelper = new TranslationManager2(getAccountSession()) {
                @Override
                public void onLocalizedTranslationReady(LocalizedTranslatable item, String id, String language, String translation) {
                    super.onLocalizedTranslationReady(item, id, language, translation);
                    if (!TextUtils.isEmpty(translation)) {
                        item.setTranslation(new ModelTranslation(language).setRawText(translation));
                    } else item.setTranslation(new ModelTranslation("")
                            .setRawText(ContextHelper.getString(R.string.msg_no_translation)));
                }
            };
        }
        return translationHelper;
    }

    @Override
    public boolean isCheckPassed() {
        return commentHandler.isCheckPassed();
    }

    /**
     * Supervisor and owner delete share the confirmation, and supervisor and profile report share
     * the report path. Actions not listed here are ignored.
     */
    @Override
    public void onMenuItem(MenuAction action, ModelFeedCell cell) {
        switch (action) {
            case MOMENT_PROFILE_DETAILS:
                onAvatarClick(cell.getProxy());
                break;

            case SUPERVISOR_DELETE:
            case MOMENT_DELETE:
                confirmDelete(cell);
                break;

            case SUPERVISOR_REPORT:
            case MOMENT_PROFILE_REPORT:
                onReportClicked(cell);
                break;

            case MOMENT_REPLY:
                onReplyClicked(cell);
                break;

            case MOMENT_TRANSLATE:
                onTranslateRequest(cell);
                break;

            case SUPERVISOR_BAN:
                ContextHelper.makeToast(getContext(), "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * getView() is dereferenced, so this throws if the view has already been destroyed.
     */
    protected void onReplyClicked(ModelFeedCell cell) {
        startActivity(ActivityPostDetails.createIntentWithAction(getView().getContext()
                , cell.getPostId(), 1));
    }

    /**
     * A removed or banned owner gets a toast instead of a report. Otherwise a moment maps to type
     * 1 and a comment to type 2, the codes openReportDialog depends on; a cell that is neither is
     * ignored.
     */
    private void onReportClicked(final ModelFeedCell cell) {
        if (cell.isRemovedOrBanned()) {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
            return;
        }
        final int type;
        if (cell.isMoment()) {
            type = 1;
        } else if (cell.isComment()) {
            type = 2;
        } else {
            return;
        }
        showReportOptions(cell, type);
    }

    @Override
    public void onAvatarClick(ProfileDetails proxy) {
        getPostListener().onAvatarClick(proxy);
    }

    @Override
    public void onCommentsClick(ModelFeedCell cell) {
        getPostListener().onCommentsClick(cell);
    }

    /**
     * A required update shows the version error dialog instead. After that the order of the chain
     * matters. A null session stops before isReportAllowed. checkMenuPermission, which can show
     * its own dialog, runs only after that check passes. The owner's own post is skipped last. A
     * transfer that does start uses REQUEST_CODE, and onActivityResult handles its result.
     */
    @Override
    public void onGiftClick(ModelFeedCell cell) {
        UserSessionContext session = getAccountSession();
        if (VersionFeatures.isUpdateRequired()) showMenuDialog(ProfileDialogs.createVersionErrorView(getContext(), view -> onMenuAccount(view)));
        else if (session == null || !isReportAllowed(session) || !checkMenuPermission(cell, session)) return;
        else if (cell.getOwnerID().equals(session.getUserId())) return;
        else startActivityForResultFromFunction(REQUEST_CODE, activity -> {
            return ActivityGiftTransfer.createIntent(activity, cell.getOwnerID(), cell.getProfileName(), cell.getPostId());
        });
    }

    /**
     * Text shown as a shortcut is translated on the details screen (action 2) instead. Otherwise,
     * when translation is enabled and a session exists, the item is marked in progress under the
     * account language. The request then goes out with the catalog's short name for that language,
     * or with the raw language string when the catalog has no entry. The result arrives through
     * the callback in getTranslationHelper.
     */
    @Override
    public void onTranslateRequest(ModelFeedCell item) {
        if (item.isPostTextShortcut()) {
            startActivity(ActivityPostDetails.createIntentWithAction(getContext(), item
                    .getPostId(), 2));
            return;
        }
        if (!VersionFeatures.isTranslationEnabled()) return;
        UserSessionContext profile = getAccountSession();
        if (profile == null) return;
        String language = LanguageUtils.getAccountLanguage(profile);
        item.setTranslation(new ModelTranslation(language).setInProgress(true));
        LanguageItem languageItem = getAccountSession().getContentRepository().findLanguage(language);
        getTranslationHelper().translateItem(item, "", languageItem != null ? languageItem.getShortName() : language);
    }

    private void onMenuAccount(View view) {
        hideMenu();
    }

    private void onMenuMore(View view) {
        hideMenu();
    }

    @Override
    public void onTagSelected(String tag) {
        getPostListener().onTagSelected(tag);
    }

    @Override
    public void beginInit() {
        commentHandler.beginInit();
    }

    @Override
    public void endInit() {
        commentHandler.endInit();
    }

    /**
     * Casts the callback target, so a host that isn't a PostListener throws ClassCastException on
     * the first avatar, comments or tag tap.
     */
    public PostListener getPostListener() {
        return (PostListener) super.getCallbackTarget();
    }

    /**
     * Only a successful gift transfer is handled. Its bundle must hold gift_moment_result 0, which
     * Bundle.getInt also returns when the key is missing. Then the parent feed is refreshed, with
     * a cast that expects a MomentFeedsFragment, and the details screen opens for the returned
     * PostId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data == null)  return;
                Bundle result = data.getBundleExtra("Result");
                if (result == null) return;
                int resultCode2 = result.getInt("gift_moment_result");
                if (resultCode2 == 0) {
                    BaseNestedFragment nestedParent = getNestedParent();
                    if (nestedParent != null) ((MomentFeedsFragment) nestedParent).startRefresh();
                    startActivityFromFunction(activity -> buildPostDetailsIntent(result, activity));
                }
            }
        }
    }

    private static Intent buildPostDetailsIntent(Bundle result, Activity activity) {
        return ActivityPostDetails.createIntent(activity, result.getString("PostId"));
    }

    /**
     * Pairs with the registration in onAccountChanged, so ticks stop while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) LocalBroadcastManager.getInstance(context).unregisterReceiver(timeTickReceiver);
    }

    /**
     * The init state, receiver and report callback are created before initViews, so they exist by
     * the time the subclass sets up its views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commentHandler = new InitializationState();
        timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                prefetchVisibleItems();
            }
        };
        reportCallback = new ReportCallback();
        initViews(view);
    }

    /**
     * Reads the visible range now and posts the refresh with a 1 ms delay, so it runs on a later
     * turn of the main loop. The casts require a LinearLayoutManager and an adapter that
     * implements ItemRangeObserver. An empty adapter returns early.
     */
    protected void prefetchVisibleItems() {
        RecyclerView recycler = getRecyclerView();
        if (recycler == null) return;
        ItemRangeObserver observer = (ItemRangeObserver) recycler.getAdapter();
        if (observer.getItemCount() == 0) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        final int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        View view = getView();
        if (view != null) view.postDelayed(() -> {
            loadItemRange(observer, firstVisiblePosition, lastVisiblePosition);
        }, 1);
    }

    /**
     * Sends the first and last visible positions with LIKE_KEY as the payload key.
     */
    private static void loadItemRange(ItemRangeObserver observer, int firstVisiblePosition, int lastVisiblePosition) {
        observer.onItemRangeChanged(firstVisiblePosition, lastVisiblePosition, BaseFeedViewHolder.LIKE_KEY);
    }

    /**
     * Registration happens on every account change rather than in onResume; onPause removes it.
     */
    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(timeTickReceiver
                    , new IntentFilter("TIME_TICK_ACTION"));
        }
    }

    /**
     * Turns the outcome of a sent report into a toast: thanks on success, an error message on
     * failure.
     */
    private class ReportCallback extends BaseTaskListener {
        @Override
        public void onReceive() {
            ContextHelper.showToastFromResource(R.string.thank_you_for_reporting_this_user, Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(TaskMomentException e) {
            ContextHelper.showToastFromResource(R.string.report_sending_failed, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Host callbacks for taps this fragment passes on; getPostListener casts the callback target
     * to this type.
     */
    public interface PostListener extends BaseNestedFragment.HostCallbacks {
        void onCommentsClick(ModelFeedCell cell);

        void onTagSelected(String tag);

        void onAvatarClick(ProfileDetails proxy);
    }
}
