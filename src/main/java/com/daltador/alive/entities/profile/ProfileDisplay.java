/*
 * Presents one user's profile for display. The user data goes to CachedProfile and is read back
 * through getUser, while the session supplies the URL provider, language rules and country
 * lookups. Derived values (localized avatar URL, first usable learning locale, gender, joined
 * language names, country) are computed on first request and kept in fields for the life of the
 * instance; nothing here clears them. copy builds a new instance over the same user and session,
 * with empty caches. The other members forward straight to the user data.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.LanguageUtils;
import app.auth.CachedProfile;
import app.content.ChatCellLayouts;
import app.core.AppContainer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.help_classes.LocationInfo;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.models.ModelCountry;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ProfileDisplay extends CachedProfile implements UserInfo
{
    /**
     * Only read, through getProfileSource, for lookups; it is never replaced.
     */
    private final UserSessionContext session;
    private ModelCountry nationality;
    private String learningLanguagesText;
    private String avatarUrl;
    private ChatCellLayouts.Gender gender;
    private String learningLanguages;
    private String nativeLanguages;

    public ProfileDisplay(UserSessionContext profile, UserProfileData user)
    {
        super(user);
        session = profile;
    }

    private ModelCountry buildCountry(String code)
    {
        // An empty code yields null without a lookup, which lets getNationality move on to its
        // next source. Otherwise the network's country match is wrapped with the user's language
        // taken from the session.
        return StringHelper.isEmpty(code)
                ? null
                : ModelCountry.newInstance(
                        AppContainer.getInstance().getNetwork().findCountry(code),
                        LanguageUtils.getUserLanguage(getProfileSource()));
    }

    private UserSessionContext getProfileSource()
    {
        return session;
    }

    @Override
    public boolean isVerifiedUser()
    {
        UserProfileData user = getUser();
        // A missing user counts as not verified instead of throwing.
        return user != null && ProfileUtils.isVerifiedUser(user);
    }

    @Override
    public int getSuspSrv()
    {
        return getUser().getSuspSrv();
    }

    @Override
    public String getAbout()
    {
        // Computed once: an empty avatar falls back to the default image path, then whichever path
        // applies is localized through the session's URL provider and kept in avatarUrl.
        if (avatarUrl == null)
        {
            String avatar = getUser().getAvatar();
            avatarUrl = getProfileSource().getUrlProvider().localizeForLocale(StringHelper.isEmpty(avatar)
                                                                 ? "/staticcontent/default_user.jpg"
                                                                 : avatar);
        }
        return avatarUrl;
    }

    @Override
    public String getInterests()
    {
        // Sorts the learning languages and keeps the first locale the session accepts as usable.
        // If none qualifies, the field stays null, so the scan runs again on the next call.
        if (learningLanguagesText == null)
        {
            List languages = LanguageUtils.sortLanguages(getUser().getLearningLanguages());
            if (languages != null && languages.size() > 0)
            {
                Iterator iterator = languages.iterator();
                while (iterator.hasNext())
                {
                    SortableItem item = (SortableItem)iterator.next();
                    String locale = item.getLocale();
                    if (LanguageUtils.isLanguageUsable(locale, getProfileSource()))
                    {
                        learningLanguagesText = locale;
                        break;
                    }
                }
            }
        }
        return learningLanguagesText;
    }

    @Override
    public String getUserId()
    {
        return getUser().getUserId();
    }

    @Override
    public String getDisplayName()
    {
        return getUser().getDisplayName();
    }

    @Override
    public UserInfo copy()
    {
        return new ProfileDisplay(getProfileSource(), getUser());
    }

    @Override
    public int getProfileType()
    {
        return getUser().getProfileType();
    }

    @Override
    public int getVerifyFlags()
    {
        return getUser().getVerifyFlags();
    }

    @Override
    public ChatCellLayouts.Gender getGender()
    {
        if (gender == null)
        {
            // Maps the numeric gender code once; if fromCode returns null, the lookup repeats on
            // the next call.
            gender = ChatCellLayouts.Gender.fromCode(getUser().getGender());
        }
        return gender;
    }

    @Override
    public int getId()
    {
        return getUser().getId();
    }

    @Override
    public String getLearningLanguages()
    {
        UserProfileData user = getUser();
        if (learningLanguages == null)
        {
            List languages = ProfileUtils.sortLanguages(user.getLearningLanguages());
            // The sorted languages are turned into names through the session, each passed through
            // upperCaseConverter, joined with single spaces and trimmed. The result is cached even
            // when empty, because it is never null.
            learningLanguages = StringHelper.join(ProfileUtils.getLanguageNames(getProfileSource(), languages),
                                                     ProfileUtils.upperCaseConverter,
                                                     " ").toString().trim();
        }
        return learningLanguages;
    }

    @Override
    public ModelCountry getNationality()
    {
        // Fallback order: the nationality code, then the current location, then each connection's
        // location in list order; the first code that builds a country wins. Example: an empty
        // nationality and a current location that gives a country stop there, and the connections
        // are never read.
        ModelCountry country = nationality;
        if (country != null)
        {
            return country;
        }
        UserProfileData user = getUser();
        country = buildCountry(user.getNationality());
        if (country == null)
        {
            country = buildCountry(user.getCurrentLocation());
            if (country == null)
            {
                // The loop breaks when the connections run out, leaving country null.
                Iterator locations = user.getConnections().iterator();
                do
                {
                    if (!locations.hasNext())
                    {
                        break;
                    }
                    country = buildCountry(((LocationInfo)locations.next()).getLocation());
                }
                while (country == null);
            }
        }
        // A null result is stored as well, but the check above returns only non-null values, so a
        // failed search runs again on each call.
        nationality = country;
        return country;
    }

    @Override
    public String getNativeLanguages()
    {
        UserProfileData user = getUser();
        if (nativeLanguages == null)
        {
            List languages = ProfileUtils.sortLanguages(user.getNativeLanguages());
            // The same sort, name, convert and join steps as getLearningLanguages, applied to the
            // native list.
            nativeLanguages = StringHelper.join(ProfileUtils.getLanguageNames(getProfileSource(), languages),
                                                   ProfileUtils.upperCaseConverter,
                                                   " ").toString().trim();
        }
        return nativeLanguages;
    }

    @Override
    public int getVoipRest()
    {
        return getUser().getVoipRest();
    }

    @Override
    public int getSuspension()
    {
        return getUser().getSuspension();
    }

    @Override
    public int getFeatures()
    {
        return getUser().getFeatures();
    }

    @Override
    public String getFirstLangLocale()
    {
        SortableItem firstLang = getUser().getFirstLangPB();
        // Null when the user has no first language entry.
        return firstLang != null ? firstLang.getLocale() : null;
    }

    /**
     * The first language locale: BaseChatPresenter tries it as the input language.
     */
    @Override
    public String getCountry()
    {
        return getFirstLangLocale();
    }

    /**
     * The localized avatar url that getAbout caches.
     */
    @Override
    public String getAvatarUrl()
    {
        return getAbout();
    }

    @Override
    public String getName() { return getUser().getName(); }

    @Override
    public String getId2() { return getUser().getId2(); }

    @Override
    public String getUid() { return getUser().getUid(); }

    @Override
    public String getAvatar() { return getUser().getAvatar(); }

    @Override
    public String getLanguage() { return getUser().getLanguage(); }

    @Override
    public int getLevel() { return getUser().getLevel(); }

    @Override
    public int getRating() { return getUser().getRating(); }

    @Override
    public int getCount() { return getUser().getCount(); }

    @Override
    public int getScore() { return getUser().getScore(); }

    @Override
    public int getMaxCount() { return getUser().getMaxCount(); }

    @Override
    public int getMinCount() { return getUser().getMinCount(); }
}
