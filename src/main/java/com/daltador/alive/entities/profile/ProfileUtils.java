/*
 * Static helpers that read profile fields and turn them into display values and yes-or-no answers:
 * ages, clock-time minutes, sorted language name lists, localized descriptions and bit-flag
 * checks. Most checks mask a single integer field. The rank checks add configured points from the
 * profile tier that AppContainer.getProfileData supplies. Language lists are sorted in place by
 * rating, stripped of duplicates and capped at screenColumns entries, with a "+N..." tail when
 * more remain.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;
import com.daltador.alive.help_classes.TimeFormatter;

import app.catalog.LanguageItem;
import app.core.AppContainer;
import app.core.ProfileDataSource;
import app.common.AppDateFormatter;
import app.feed2.PaymentInfo;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public abstract class ProfileUtils {

    /**
     * Computed once when the class loads: a screen narrower than 360 dp gives 2 columns, otherwise
     * 3. The field is public and not final, so a caller can change the cap for later calls.
     */
    public static int screenColumns = My.Device.getScreenWidthDp() < 360.0F ? 2 : 3;

    public static final IConvert upperCaseConverter = new IConvert() {
        // Null becomes an empty string, so the converter does not return null; toUpperCase uses
        // the default locale, and convert fails its cast on a non-String value.
        public String toUpper(String value) {
            if (value == null) {
                return "";
            }
            return value.toUpperCase();
        }

        @Override
        public String convert(Object value) {
            return toUpper((String) value);
        }
    };

    public static boolean isActiveAccount(PaymentInfo payment) {
        // Requires finAccState to be exactly 1 and the gift flag to be set; payment must not be
        // null.
        return isOne(payment.getFinAccState()) && payment.isGift();
    }

    public static int toMinutes(int hours, int minutes) {
        // Example: 2 hours and 30 minutes give 150.
        return hours * 60 + minutes;
    }

    public static Calendar toUtcCalendar(int value) {
        // Example: 150 sets hour 2 and minute 30 in UTC, while the date, seconds and milliseconds
        // keep the current time's values.
        Calendar result = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        result.set(Calendar.HOUR_OF_DAY, value / 60);
        result.set(Calendar.MINUTE, value % 60);
        return result;
    }

    public static boolean isMaleSex(FullProfileDetails profile) {
        int sex = profile.getSex();
        return sex == 31;
    }

    public static String getAgeText(UserProfileData profile) {
        return getAgeFromBirthday(profile.getBirthday());
    }

    public static String getAgeFromBirthday(String datetime) {
        String age;
        if (!TextUtils.isEmpty(datetime)) {
            try {
                // Parsing or the year count can throw; that case, like null or empty input, falls
                // back to the empty_age string.
                Date date = AppDateFormatter.parseDateTime(datetime);
                int result = TimeFormatter.yearsBetween(date, Calendar.getInstance().getTime());
                // Ages below 6 are raised to 6, so a birthday three years ago shows "6".
                result = result < 6 ? 6 : result;
                age = String.valueOf(result);
            } catch (Exception e) {
                e.printStackTrace();
                age = ContextHelper.getString(R.string.empty_age);
            }
        } else {
            age = ContextHelper.getString(R.string.empty_age);
        }
        return age;
    }

    public static SortableItem getFirstSortedLanguage(List<SortableItem> items) {
        // An empty list gives null and a null list throws. Sorting happens in place, so the
        // caller's list order changes.
        if (items.size() == 0) {
            return null;
        }
        Collections.sort(items, SortableItem.ratingComparator);
        return items.get(0);
    }

    public static SortableItem getFirstLearningLanguage(UserProfileData profile) {
        return getFirstSortedLanguage(profile.getLearningLanguages());
    }

    public static List<String> getLanguageNames(UserSessionContext session, List<SortableItem> languages) {
        List<String> descriptions = new ArrayList<>();
        // Sorting reorders the caller's list before duplicates are removed.
        List<SortableItem> sorted = sortLanguages(languages);
        List<SortableItem> distinctLanguages = LanguageUtils.removeDuplicateLanguages(sorted);
        String lang = LanguageUtils.getSessionLanguage();
        // Example: five distinct languages with three columns give three names followed by
        // "+2...".
        for (int i = 0; i < Math.min(distinctLanguages.size(), screenColumns); i++) {
            SortableItem item = distinctLanguages.get(i);
            LanguageItem language = CatalogsService.getService(LanguageService.class).getJson(item.getLocale());
            if (language == null) {
                // A locale that is missing from the language catalog is shown as its raw locale
                // code.
                descriptions.add(item.getLocale());
            } else {
                String description = LanguageUtils.getTranslatedDescriptionFor(language, lang);
                descriptions.add(description);
            }
        }

        if (distinctLanguages.size() > screenColumns) {
            descriptions.add(String.format("+%s...", String.valueOf(distinctLanguages.size() - screenColumns)));
        }
        return descriptions;
    }

    public static List<String> getLanguageNamesNoContext(List<SortableItem> languages) {
        List<String> result = new ArrayList<String>();
        List<SortableItem> sorted = sortLanguages(languages);
        List<SortableItem> distinctLanguages = LanguageUtils.removeDuplicateLanguages(sorted);

        for (int i = 0; i < Math.min(distinctLanguages.size(), screenColumns); i++) {
            SortableItem item = distinctLanguages.get(i);
            LanguageItem language = CatalogsService.getService(LanguageService.class).getJson(item.getLocale());
            if (language == null) {
                result.add(item.getLocale());
            } else {
                // Unlike getLanguageNames, this uses the catalog entry's first name instead of a
                // description translated into the session language.
                String description = language.getFirstLanguageName();
                result.add(description);
            }
        }
        if (distinctLanguages.size() > screenColumns) {
            result.add(String.format("+%s...", String.valueOf(distinctLanguages.size() - screenColumns)));
        }
        return result;
    }

    public static List<SortableItem> sortLanguages(List<SortableItem> sources) {
        // Sorts in place and returns the same list; null is passed through as null.
        if (sources != null) {
            Collections.sort(sources, SortableItem.ratingComparator);
        }
        return sources;
    }

    /**
     * Supplies the profile tier whose values the rank checks use.
     */
    private static ProfileDataSource getLanguageService() {
        return AppContainer.getProfileData();
    }

    public static CharSequence getTextFromEntries(UserSessionContext session, UserProfileData data) {
        try {
            // Reads the long description as per-language entries. Text in the user's language
            // wins, otherwise the default text is used, and any exception is logged and gives
            // null.
            EntriesText entries = new EntriesText(data.getLongDesc());
            String lang = LanguageUtils.getUserLanguage(session);
            String textFromLang = entries.getText(lang);
            if (TextUtils.isEmpty(textFromLang)) {
                return entries.getDefaultText();
            }
            return textFromLang;
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    public static CharSequence getTextFromEntriesAlt(UserSessionContext session, UserProfileData data) {
        try {
            // Performs the same lookup over the short description.
            EntriesText entries = new EntriesText(data.getShortDesc());
            String lang = LanguageUtils.getUserLanguage(session);
            String textFromLang = entries.getText(lang);
            if (TextUtils.isEmpty(textFromLang)) {
                return entries.getDefaultText();
            }
            return textFromLang;
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    public static int getRankPoints(Rateable rateable) {
        // Starts from the tier's default points and adds one configured amount per set rating bit.
        // Example: a rating of 5 has bits 1 and 4 set, so the email and document points are added
        // but not the phone points.
        DetailsPanel.LinkConfig.ValueSettings data = getLanguageService().getProfileTier().getValues();
        int points = data.getDefaultTs();
        if (hasRatingFlag(rateable, 1)) points += data.getEmailTs();
        if (hasRatingFlag(rateable, 2)) points += data.getPhoneTs();
        if (hasRatingFlag(rateable, 4)) points += data.getDocTs();
        return points;
    }

    public static boolean isOne(int value) {
        return value == 1;
    }

    public static boolean hasUserFlag(UserProfileData profile, int level) {
        // Unlike the other checks, any shared bit is enough here: apps 6 with level 3 gives true,
        // because 6 & 3 is 2.
        return (profile.getApps() & level) > 0;
    }

    public static boolean hasScoreFlag(HasScore score, int level) {
        // Every bit of level must be set: score 6 gives false for level 3 and true for level 2.
        return (score.getScore() & level) == level;
    }

    public static boolean hasDetailsFlag(FullProfileDetails state, int level) {
        return (state.getSvisor() & level) == level;
    }

    public static boolean hasLevelFlag(HasLevel level, int flag) {
        return (level.getLevel() & flag) == flag;
    }

    public static boolean hasRatingFlag(Rateable rateable, int flag) {
        return (rateable.getRating() & flag) == flag;
    }

    public static boolean hasCountFlag(Countable countable, int flag) {
        return (countable.getCount() & flag) == flag;
    }

    public static boolean isAboveThreshold(Rateable rateable) {
        // True when the summed rank points reach the tier's good threshold; equal values count.
        return getRankPoints(rateable) >= getLanguageService().getProfileTier().getValues().getGoodTs();
    }

    public static boolean hasLowBits(int value) {
        // True when bit 1 or bit 2 is set: 2 gives true and 4 gives false.
        return (value & 3) > 0;
    }

    public static boolean hasFlag(UserProfileData profile) {
        return hasLowBits(profile.getProfileType());
    }

    /**
     * True when the given bit is set in the account flags (256 marks invisible mode).
     */
    public static boolean hasFlag(UserProfileData profile, int flag) {
        return (profile.getProfileType() & flag) != 0;
    }

    /**
     * True when every bit of flag is set in the verification flags (8 marks a verified age).
     */
    public static boolean hasVerificationFlag(UserProfileData profile, int flag) {
        return (profile.getVerifyFlags() & flag) == flag;
    }

    public static boolean isScoreEmptyOrFlagged(ProfileDetails profile) {
        int score = profile.getScore();
        // Example: a score of 0 or 0x81 gives true, and 0x01 gives false.
        return score == 0 || (score & 0x80) != 0;
    }

    public static boolean isNotStatusOne(FullProfileDetails details) {
        // Any regState other than exactly 1 gives true.
        return details.getRegState() != 1;
    }

    public static boolean isBoundableValid(Boundable boundable) {
        if (boundable == null) {
            return false;
        }
        // Null gives false, and so does maxCount 0 with minCount 0 or 1. maxCount 0 with minCount
        // 2, or any nonzero maxCount, gives true.
        return !(boundable.getMaxCount() == 0 && (boundable.getMinCount() == 0 || boundable.getMinCount() == 1));
    }

    public static boolean hasRating(Rateable profile) {
        // Any positive rating counts, whichever bits are set.
        return profile.getRating() > 0;
    }

    /*
     * Named forms used by the callers; each runs one of the checks above. Rating bits are the
     * verifications (1 email, 2 phone, 4 document), rank points the trust score.
     */
    public static boolean isVerified(Rateable profile) { return hasRating(profile); }
    public static boolean isVerifiedAccount(Rateable profile) { return hasRating(profile); }
    public static boolean isVerifiedUser(Rateable profile) { return hasRating(profile); }
    public static boolean isTrusted(Rateable profile) { return hasRating(profile); }
    public static boolean isAccountComplete(Rateable profile) { return hasRating(profile); }
    public static boolean isTsVerified(Rateable profile) { return isAboveThreshold(profile); }
    public static boolean hasHighTrustScore(Rateable profile) { return isAboveThreshold(profile); }
    public static boolean canReport(Rateable profile) { return isAboveThreshold(profile); }
    public static boolean isConfirmed(Rateable profile) { return isAboveThreshold(profile); }
    public static boolean isAccountValid(Rateable profile) { return isAboveThreshold(profile); }
    public static int getTimestamp(Rateable profile) { return getRankPoints(profile); }
    public static boolean isRemovedOrBanned(ProfileDetails profile) { return isScoreEmptyOrFlagged(profile); }
    public static boolean isDeletedOrBanned(ProfileDetails profile) { return isScoreEmptyOrFlagged(profile); }
    public static boolean hasPermission(FullProfileDetails profile, int flag) { return hasDetailsFlag(profile, flag); }
    public static boolean hasFlags(UserProfileData profile, int flag) { return hasFlag(profile, flag); }
    public static boolean hasFlagBits(UserProfileData profile, int flag) { return hasFlag(profile, flag); }
    public static boolean isBitSet(UserProfileData profile, int flag) { return hasFlag(profile, flag); }
    public static boolean isFlagEnabled(UserProfileData profile, int flag) { return hasFlag(profile, flag); }
    public static boolean hasAnyFlagBits(UserProfileData profile, int flag) { return hasUserFlag(profile, flag); }
    public static boolean hasBitFlag(UserProfileData profile, int flag) { return hasUserFlag(profile, flag); }
    public static boolean hasProfileFlag(HasScore profile, int flag) { return hasScoreFlag(profile, flag); }
    public static boolean isPrivileged(UserProfileData profile) { return hasFlag(profile); }
    public static boolean hasPrivileges(int value) { return hasLowBits(value); }
    public static boolean isUnderReview(Boundable profile) { return isBoundableValid(profile); }

    /**
     * Call restriction bits (voipRest), as CallSettingsFragment edits them: every bit must be set.
     */
    public static boolean hasCallRestriction(UserInfo user, int flag) {
        return (user.getVoipRest() & flag) == flag;
    }

    /**
     * Feature bits the user's app reports (1024: calls supported); every bit must be set.
     */
    public static boolean hasCapability(UserInfo user, int flag) {
        return (user.getFeatures() & flag) == flag;
    }
}
