/*
 * Decides whether the signed-in profile may message another user, create posts or send photos, and
 * which verification status to show. It combines the account's flag bits, the server's verify
 * mode, profile completion and rank points. Message checks refuse by throwing
 * ConversationException, whose optional handler can open a screen. Post checks show their own
 * dialog and return false, while the photo and status helpers return a dialog or a
 * VerificationStatus for the caller to act on. Most gated checks branch on
 * VersionFeatures.isVerifyEnabled(): when it is on, a verified account is required; otherwise the
 * account must pass ProfileUtils.isAboveThreshold. The class also holds a filter matcher, a
 * request-time log kept in the user session, and follow-limit helpers.
 */
package com.daltador.alive.entities.profile;

import android.content.Context;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.UpdateHelper;
import com.daltador.alive.help_classes.VerificationStatus;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.servers.chat.chat_container.ConversationException;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivitySettings;

import chat.message.ChatEntry;
import chat.message.ChatMember;
import chat.message.SpecialIds;

import app.core.AppContainer;
import app.core.ProfileDataSource;

import app.core2.AppConfig;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.common.AppDateFormatter;

import app.chatlist.UserProfile;

public abstract class AccountRestrictions
{
    /**
     * Builds the exception from a string resource. A null handler means the refusal offers no
     * follow-up action; otherwise the handler receives a Context so it can open a screen.
     */
    private static ConversationException createRestriction(int resId, Functions.IAction1<Context> positiveHandler)
    {
        return new ConversationException(ContextHelper.getString(resId), positiveHandler);
    }

    /**
     * Throws on the first rule that refuses, so the order of the checks decides which message the
     * user sees: the target user, own profile status, own bit 2, rank points, bit 4 or the entry
     * count, and then an existing chat. Returning normally means sending is allowed.
     */
    public static void checkMessagePermission(UserSessionContext appState, UserProfile user, int type) throws ConversationException {
        // Known special ids, and users with profile flag 64, can never be messaged, whatever the
        // sender's own state.
        if (SpecialIds.isKnownId(user.getId2())

                || ProfileUtils.hasProfileFlag(user, 64))
        {
            throw createRestriction(R.string.action_restricted_send_messages, null);
        }

        // check my profile
        FullProfileDetails mine = appState.getAccount();

        // not complete profile
        if (ProfileUtils.isNotStatusOne(mine))
        {
            // The attached handler lets the refusal dialog open the complete-profile screen
            // directly.
            throw createRestriction(R.string.you_must_complete_your_profile_before_access_feature, AccountRestrictions::openCompleteProfile);
        }
        // The own account's flag bits are read once here and reused for both the bit 2 and the bit
        // 4 checks.
        FlagSource options = mine.getFlagSource();


        // flag 2 set
        if (options.hasBits(2))
        {
            throw createRestriction(R.string.action_restricted_send_messages, null);
        }

        // Server flag 1 << 4 (16) turns on the rank-points rule, and only while verify mode is
        // off.
        if (VersionInfoHandler.instance.hasServerFlag(1 << 4) && !VersionFeatures.isVerifyEnabled())
        {
            // ts
            int lowTs = AppContainer.getProfileData().getProfileRoot().getGoodTs();
            // Only a low-ranked sender writing to a user at or above the threshold is blocked.
            // With a threshold of 50, a sender at 40 cannot message a user at 60 but can message
            // one at 45, and a sender at 50 is never blocked here.
            if (ProfileUtils.getRankPoints(mine) < lowTs && ProfileUtils.getRankPoints(user) >= lowTs)
            {
                throw createRestriction(R.string.you_can_only_chat_with_others_who_have_a_low_ts_increase_ts,
                        AccountRestrictions::openSettingsForVersion);
            }
        }

        // Either flag bit 4, or five or more counted entries of this type authored by the own
        // profile, makes verification (or the threshold, when verify mode is off) a condition for
        // sending.
        if (options.hasBits(4) || countReports(appState,
                                               appState.getProfileId(),
                                               type) >= 5)
        {
            // verify
            if (VersionFeatures.isVerifyEnabled())
            {
                if (!ProfileUtils.isVerifiedAccount(mine))
                {
                    throw createRestriction(R.string.action_restricted_verify_hide_chat, null);
                }
            }
            else
            {
                if (!ProfileUtils.isAboveThreshold(mine))
                {
                    throw createRestriction(R.string.action_restricted_ts_verify_hide_chat,
                            AccountRestrictions::openSettingsForVerify);
                }
            }
        }

        // Any existing entry for this user and type in the friend store also refuses, with the
        // generic restricted text.
        if (appState.getServices().getFriendStore().findChatUser(user.getId2(), type).size() > 0)
        {
            throw createRestriction(R.string.action_restricted_send_messages, null);
        }
    }

    /**
     * Returns true only when posting is allowed. On each false path except a null session, a
     * dialog has already been shown, so callers only need to stop.
     */
    public static boolean checkCanCreatePost(Context context, UserSessionContext appState)
    {
        if (appState == null)
        {
            return false;
        }

        String status = null;

        // A false result from addListener(null) is handled as content being unavailable, and the
        // check stops before the account is read.
        if (!VersionInfoHandler.instance.addListener(null))
        {
            Dialogs.createMessageDialog(context, null,
                                                         ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment),
                                                         ContextHelper.getString(R.string.ok), null, null, null, null, null);

            return false;
        }

        // checkProfileCompleted returns true when it has shown the complete-profile dialog, which
        // here means refuse.
        if (checkProfileCompleted(context, appState))
        {
            return false;
        }

        FullProfileDetails account = appState.getAccount();

        if (VersionFeatures.isVerifyEnabled())
        {
            if (!ProfileUtils.isVerifiedAccount(account))
            {
                status = ContextHelper.getString(R.string.action_restricted_verify_create_posts);
            }
        }
        else
        {
            // When verify mode is off, the outcome is decided inside this branch; the status
            // dialog below is reached only in verify mode.
            if (ProfileUtils.isAboveThreshold(account))
            {
                return true;
            }

            showUseFeatureDialog(context);

            return false;
        }

        if (status != null)
        {
            Dialogs.createMessageDialog(context,
                                                         ContextHelper.getString(R.string.action_restricted),
                                                         status,
                                                         ContextHelper.getString(R.string.ok),
                                                         null, null, null, null, null);
            return false;
        }

        return true;
    }

    /**
     * Returns a dialog explaining why photos cannot be sent, or null when sending is allowed. Bit
     * 32 refuses outright. Bit 64 refuses only while the user is unverified, or below the
     * threshold when verify mode is off.
     */
    public static DialogContainer getPhotoRestrictionDialog(Context context, UserProfileData user)
    {
        FlagSource options = user.getFlagSource();

        if (options.hasBits(32))
        {
            return Dialogs.createMessageDialog(context,
                                                            ContextHelper.getString(R.string.action_restricted),
                                                            ContextHelper.getString(R.string.action_restricted_send_photos),
                                                            ContextHelper.getString(R.string.ok), null, null, null, null, null);

        }

        if (options.hasBits(64))
        {
            String status = null;

            if (VersionFeatures.isVerifyEnabled())
            {
                if (!ProfileUtils.isVerifiedAccount(user))
                {
                    status = ContextHelper.getString(R.string.action_restricted_verify_send_photos);
                }
            }
            else
            {
                if (!ProfileUtils.isAboveThreshold(user))
                {
                    status = ContextHelper.getString(R.string.action_restricted_ts_verify_send_photos);
                }
            }

            if (status != null)
            {
                return Dialogs.createMessageDialog(context,
                                                                ContextHelper.getString(R.string.action_restricted),
                                                                status,
                                                                ContextHelper.getString(R.string.ok),
                                                                null, null, null, null, null);
            }
        }

        return null;
    }

    public static boolean checkPostAccess(Context context, UserSessionContext appState)
    {
        return checkPostPermission(context, appState, false);
    }

    public static boolean checkNewPostAccess(Context context, UserSessionContext appState)
    {
        return checkPostPermission(context, appState, true);
    }

    /**
     * Shared body of checkPostAccess and checkNewPostAccess. The checks run in this order: the
     * availability gate, profile completion, flag bit 1 as a hard refusal, verification or
     * threshold, and then the update check. Only an account passing every step with no update
     * required gets true.
     */
    private static boolean checkPostPermission(Context context, UserSessionContext appState, boolean addedPost)
    {
        String status = null;

        if (!VersionInfoHandler.instance.addListener(null))
        {
            Dialogs.createMessageDialog(context, null,
                    ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment),
                    ContextHelper.getString(R.string.ok), null, null, null, null, null);

            return false;
        }

        if (checkProfileCompleted(context, appState))
        {
            return false;
        }

        try
        {
            UserProfileData acc = appState.getAccount();
            FlagSource options = acc.getFlagSource();

            if (options.hasBits(1))
            {
                status = ContextHelper.getString(R.string.action_restricted_new_posts);
            }
            else if (VersionFeatures.isVerifyEnabled())
            {
                if (!ProfileUtils.isVerifiedAccount(acc))
                {
                    status = ContextHelper.getString(R.string.action_restricted_verify_create_posts);
                }
            }
            else
            {
                if (!ProfileUtils.isAboveThreshold(acc))
                {
                    showUseFeatureDialog(context);

                    return false;
                }
            }
        }
        catch (Exception ex)
        {
            // Errors while reading the account are logged here instead of reaching the caller.
            LogHelper.error(ex);
        }

        if (status != null)
        {
            Dialogs.createMessageDialog(context,
                                                        ContextHelper.getString(R.string.action_restricted),
                                                        status,
                                                        ContextHelper.getString(R.string.ok), null, null, null, null, null);
        }
        else
        {
            // Even a permitted account is refused while an app update is required; the dialog's
            // update button starts the update.
            if(VersionFeatures.isUpdateRequired())
            {
                Dialogs.createMessageDialog(context,
                        null,
                        ContextHelper.getString(R.string.feature_temporarily_unavailable_please_update_your_app),
                        ContextHelper.getString(R.string.ok),
                        null,
                        null,
                        null,
                        ContextHelper.getString(R.string.update),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UpdateHelper.startUpdate();
                            }
                        });
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Maps the account's flags to a status. Bit 256 gives Default regardless of verification. Bit
     * 512 gives NotVerified in verify mode, or NotVerifiedExtended otherwise, only when that
     * requirement fails. Anything else, including a null account, gives None.
     */
    public static VerificationStatus getVerificationStatus(UserSessionContext appState)
    {
        VerificationStatus result = VerificationStatus.None;

        UserProfileData account = appState.getAccount();

        if (account != null)
        {
            FlagSource options = account.getFlagSource();

            if (options.hasBits(256))
            {
                result = VerificationStatus.Default;
            }
            else if (options.hasBits(512))
            {
                if (VersionFeatures.isVerifyEnabled())
                {
                    if (!ProfileUtils.isVerifiedAccount(account))
                    {
                        result = VerificationStatus.NotVerified;
                    }
                }
                else
                {
                    if (!ProfileUtils.isAboveThreshold(account))
                    {
                        result = VerificationStatus.NotVerifiedExtended;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Follows the same pattern as getVerificationStatus, but with bits 8 and 16, and returns None
     * at once when the other user has profile flag 64.
     */
    public static VerificationStatus getDefaultVerificationStatus(UserSessionContext appState, UserProfile user)
    {
        VerificationStatus result = VerificationStatus.None;

        UserProfileData account = appState.getAccount();

        if (account != null)
        {
            if (ProfileUtils.hasProfileFlag(user, 64))
            {
                return result;
            }

            FlagSource options = account.getFlagSource();

            if (options.hasBits(8))
            {
                return VerificationStatus.Default;
            }
            else if (options.hasBits(16))
            {
                if (VersionFeatures.isVerifyEnabled())
                {
                    if (!ProfileUtils.isVerifiedAccount(account))
                    {
                        result = VerificationStatus.NotVerified;
                    }
                }
                else
                {
                    if (!ProfileUtils.isAboveThreshold(account))
                    {
                        result = VerificationStatus.NotVerifiedExtended;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Photo counterpart of getDefaultVerificationStatus, using bits 32 and 64, the same bits
     * getPhotoRestrictionDialog reads.
     */
    public static VerificationStatus getPhotoVerificationStatus(UserSessionContext appState, UserProfile user)
    {
        VerificationStatus result = VerificationStatus.None;

        UserProfileData account = appState.getAccount();

        if (account != null)
        {
            if (ProfileUtils.hasProfileFlag(user, 64))
            {
                return result;
            }

            FlagSource options = account.getFlagSource();

            if (options.hasBits(32))
            {
                return VerificationStatus.Default;
            }
            else if (options.hasBits(64))
            {
                if (VersionFeatures.isVerifyEnabled())
                {
                    if (!ProfileUtils.isVerifiedAccount(account))
                    {
                        result = VerificationStatus.NotVerified;
                    }
                }
                else
                {
                    if (!ProfileUtils.isAboveThreshold(account))
                    {
                        result = VerificationStatus.NotVerifiedExtended;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns 1 when a filter rule excludes the account from profileAccess, judged against me, and
     * 0 when it passes. The do-while(false) lets each rule set 1 and break out immediately;
     * falling through every rule sets 0.
     */
    public static int matchesFilter(ProfileAccess profileAccess, ProfileData filter, UserProfileData me)
    {
        UserProfileData account = profileAccess.getAccount();
        int result = 1;

        do {
            if (VersionFeatures.isVerifyEnabled() && filter.isUnverifiedUser()) {
                if (!ProfileUtils.isVerifiedAccount(account)) {
                    result = 1;
                    break;
                }
            }

            if (filter.isNewUser()) {
                // 2 * 24 * 3600 * 1000 is 172,800,000 ms, which is two days and still fits in an
                // int; an account registered less than two days ago is excluded.
                if ((new Date().getTime() - account.getRegistrationDate().getTime()) < 2 * 24 * 3600 * 1000) {
                    result = 1;
                    break;
                }
            }

            if (filter.hasGenderBit1()) {
                if (account.getGender() != me.getGender()) {
                    result = 1;
                    break;
                }
            }

            if (filter.hasGenderBit2()) {
                if (account.getGender() == me.getGender()) {
                    result = 1;
                    break;
                }
            }

            // With this flag set, every account is excluded and none of the rules below it run.
            if (filter.isAllNewChats()) {
                result = 1;
                break;
            }

            // An empty or unparsable birthday skips all the age rules, and the account moves on to
            // the next rule.
            if (filter.hasHideAgeFlag()) {
                Date bd = null;

                if (!TextUtils.isEmpty(account.getBirthday())) {
                    try {
                        bd = AppDateFormatter.parseDateTime(account.getBirthday());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (bd != null) {
                        try {
                            int d = TimeFormatter.yearsBetween(bd, Calendar.getInstance().getTime());

                            // A bound of zero or less means no bound. With from 18 and to 30, age
                            // 25 passes while 17 and 31 give 1; with from 18 and to 0, only ages
                            // under 18 give 1.
                            if (filter.getAgeFrom() > 0 && d >= filter.getAgeFrom()) {
                                if (filter.getAgeTo() <= 0 || d <= filter.getAgeTo()) {
                                    // within the range; the remaining rules still apply
                                } else {
                                    result = 1;
                                    break;
                                }
                            }

                            if (filter.getAgeFrom() > 0 && d < filter.getAgeFrom()) {
                                result = 1;
                                break;
                            }

                            if (filter.getAgeTo() > 0 && d > filter.getAgeTo()) {
                                result = 1;
                                break;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            // Excludes the account when it shares no interest string with me. If either list is
            // empty, no match can be found and the account is excluded.
            if (filter.isInterestFilter()) {
                HashSet<String> myFilters = new HashSet<>(account.getInterestsArray());
                HashSet<String> filterList = new HashSet<>(me.getInterestsArray());
                boolean hasI = false;

                for (String sf : myFilters) {
                    hasI = filterList.contains(sf) || hasI;

                    if (hasI) {
                        break;
                    }
                }

                if (!hasI) {
                    result = 1;
                    break;
                }
            }

            // An account whose nationality is in the filter's list is excluded; an empty
            // nationality is never excluded by this rule.
            if (filter.hasHideUsersFlag()) {
                if (!TextUtils.isEmpty(account.getNationality())) {
                    HashSet<String> filterList = new HashSet<>(filter.getUsersFrom());

                    if (filterList.contains(account.getNationality())) {
                        result = 1;
                        break;
                    }
                }
            }

            // Each side's languages are its native and learning lists combined, and matches are
            // found through List.contains, which relies on SortableItem.equals.
            List<SortableItem> myNative = account.getNativeLanguages();
            List<SortableItem> myLearning = account.getLearningLanguages();
            List<SortableItem> myLangs = new ArrayList<>(myNative);

            myLangs.addAll(myLearning);

            List<SortableItem> theirNative = me.getNativeLanguages();
            List<SortableItem> theirLanguages = me.getLearningLanguages();
            List<SortableItem> theirLangs = new ArrayList<>(theirNative);

            theirLangs.addAll(theirLanguages);

            // no language in common
            if (filter.isNoLanguageMatch()) {
                boolean has = false;

                for (SortableItem si : theirLangs) {
                    if (myLangs.contains(si)) {
                        has = true;
                        break;
                    }
                }

                if (!has) {
                    result = 1;
                    break;
                }
            }

            // This rule always ends evaluation: it gives 0 when any of me's learning languages is
            // among the account's native languages, and 1 otherwise.
            if (filter.isFluentLanguageNotExist()) {
                boolean learn = true;

                for (Object si : me.getLearningLanguages()) {
                    if (myNative.contains(si)) {
                        learn = false;
                        break;
                    }
                }

                if (!learn) {
                    result = 0;
                } else {
                    result = 1;
                }

                break;
            }

            result = 0;
        } while (false);

        return result;
    }

    /**
     * Counts entries authored by authorUri whose type matches and whose other member exists and is
     * not a known special id; entries with no other member are skipped.
     */
    private static int countReports(UserSessionContext profileAccess,
                                    String authorUri,
                                    int type)
    {
        int result = 0;

        List<ChatEntry> messages = profileAccess.getServices().getFriendStore().findByUserUid(authorUri);

        for (ChatEntry message : messages)
        {
            if (message.getType() == type)
            {
                // The other member is looked up relative to the session's own profile id.
                ChatMember companion = message.findOtherItem(profileAccess.getProfileId());

                if (companion == null)
                {
                    continue;
                }

                if ( ! SpecialIds.isKnownId(companion.UserGlobalId))
                {
                    result++;
                }
            }
        }

        return result;
    }

    /**
     * The server's follows limit, the same value showFollowLimitDialog displays.
     */
    public static int getMaxFollowing()
    {
        return getAppCore().getGroupSettings().getFollowsLimit();
    }

    private static ProfileDataSource getAppCore()
    {
        return AppContainer.getProfileData();
    }

    /**
     * Keeps a rolling list of request times in the user session and returns false on every path.
     */
    public static boolean throttleRequests()
    {
        long now = System.currentTimeMillis();
        List<Long> times = AppConfig.getInstance().getUserSession().getPmeqts();
        // With five or more entries, the entry fifth from the end and the entry at index 4 are
        // compared with now. If neither is in the future, the list is cut to its last ten entries
        // and now is appended, so it holds at most eleven; for example, twelve entries become ten
        // plus now.
        if (times.size() >= 5)
        {
            long lastRequest = times.get(times.size() - 5);
            long fifthLastRequest = times.get(4);
            if (lastRequest <= now && fifthLastRequest <= now)
            {
                if (times.size() >= 10)
                {
                    times = new ArrayList<Long>(times.subList(
                            times.size() - 10, times.size()));
                }
                times.add(now);
                AppConfig.getInstance().getUserSession().setPmeqts(times);

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(lastRequest);
                cal.add(Calendar.MINUTE, 5);
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTimeInMillis(now);
                return false;
            } else
            {
                // If either compared entry lies in the future, the list is reset to empty and the
                // current time is not recorded.
                times = new ArrayList<>();
                AppConfig.getInstance().getUserSession().setPmeqts(times);
                return false;
            }
        }
        // With fewer than five entries, the current time is simply appended.
        times.add(now);
        AppConfig.getInstance().getUserSession().setPmeqts(times);
        return false;
    }

    /**
     * Returns false when regState is 1. Otherwise it shows the complete-profile dialog and returns
     * true, so a true result tells the caller to stop.
     */
    private static boolean checkProfileCompleted(final Context context, UserSessionContext appState)
    {
        boolean result = true;

        if (appState.getAccount().getRegState() == 1)
        {
            result = false;
        }
        else
        {
            Dialogs.createMessageDialog(context, null,
                    ContextHelper.getString(R.string.you_must_complete_your_profile_before_access_feature),
                    ContextHelper.getString(R.string.complete_profile),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            // The complete-profile screen is not opened while the program
                            // controller reports it is blocked.
                            if (ProgramControllerHelper.getController().isBlocked(true))
                            {
                                return;
                            }

                            context.startActivity(new Intent(context, ActivityCompleteProfile.class));
                        }
                    },
                    null, null,
                    ContextHelper.getString(R.string.do_later),
                    null);
        }

        return result;
    }

    private static void openCompleteProfile(Context context)
    {
        context.startActivity(ActivityCompleteProfile.createIntent(context));
    }

    /**
     * Both settings handlers open the same trust and confirmation screen.
     */
    private static void openSettingsForVersion(Context context)
    {
        context.startActivity(ActivitySettings.trustAndConfirmationIntent(context));
    }

    private static void openSettingsForVerify(Context context)
    {
        context.startActivity(ActivitySettings.trustAndConfirmationIntent(context));
    }

    /**
     * Refusal dialog used when verify mode is off: OK cancels it, and the increase button opens
     * the trust and confirmation settings.
     */
    private static void showUseFeatureDialog(final Context context)
    {
        Dialogs.createMessageDialog(context,
                ContextHelper.getString(R.string.action_restricted),
                ContextHelper.getString(R.string.action_restricted_ts_verify_use_this_feature),
                ContextHelper.getString(R.string.ok),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                },
                null, null,
                ContextHelper.getString(R.string.increase),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = ActivitySettings.trustAndConfirmationIntent(context);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * The count shown is the follows limit that getMaxFollowing returns.
     */
    public static DialogContainer showFollowLimitDialog(Context context)
    {
        ProfileDataSource core = getAppCore();

        return Dialogs.createMessageDialog(context, null,
                                                        String.format(ContextHelper.getString(R.string.you_can_only_follow_a_maximum_of_mask_pals),
                                                                        core.getGroupSettings().getFollowsLimit()),
                                                        ContextHelper.getString(R.string.ok), null, null, null, null, null);
    }
}
