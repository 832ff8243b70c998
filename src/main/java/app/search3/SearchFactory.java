/*
 * Builds and holds one search source per kind. create returns a fresh factory, and each with call
 * replaces any earlier source of that kind. Most sources take the user's language from the session
 * as their key, while the two phone sources use LanguageUtils.getSessionLanguage. A getter returns
 * null until its with method has run.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;

import java.util.List;

import app.catalog2.ContentRepository;
import app.catalog2.DataSource;

public class SearchFactory implements SearchProviders, SearchBuilder {

    private LanguageSearch languages;
    private ExcludingLanguageSearch excludingLanguages;
    private InterestSearch interests;
    private MainInterestSearch mainInterests;
    private GroupSearch groups;
    private CountrySearch countries;
    private CountryPhoneSearch phones;
    private CountryPhoneSearch userPhones;

    /**
     * Returned as SearchBuilder so that callers can chain with calls and then use the getters.
     */
    public static SearchBuilder create() {
        return new SearchFactory();
    }

    @Override
    public SearchBuilder withLanguages(UserSessionContext session) {
        // The user's language from the session becomes the key used for translated names and
        // sorting.
        languages = new LanguageSearch(session, LanguageUtils.getUserLanguage(session));

        return this;
    }

    @Override
    public SearchBuilder withExcludingLanguages(UserSessionContext session, List excludedLanguageNames) {
        // The names are added to the source's own HashSet, so later changes to this list do not
        // reach it.
        excludingLanguages = new ExcludingLanguageSearch(session, LanguageUtils.getUserLanguage(session), excludedLanguageNames);

        return this;
    }

    @Override
    public SearchBuilder withInterests(UserSessionContext session) {
        interests = new InterestSearch(session, LanguageUtils.getUserLanguage(session));

        return this;
    }

    @Override
    public SearchBuilder withMainInterests(UserSessionContext session) {
        mainInterests = new MainInterestSearch(session, LanguageUtils.getUserLanguage(session));

        return this;
    }

    @Override
    public SearchBuilder withGroups(UserSessionContext session) {
        groups = new GroupSearch(session, LanguageUtils.getUserLanguage(session));

        return this;
    }

    @Override
    public SearchBuilder withCountries(UserSessionContext session) {
        countries = new CountrySearch(session, LanguageUtils.getUserLanguage(session));

        return this;
    }

    @Override
    public SearchBuilder withApplicationPhones(ContentRepository source) {
        // Built on the given repository without a session, so loads use that repository directly
        // and read the APPLICATION country list.
        phones = new CountryPhoneSearch(source, DataSource.APPLICATION, LanguageUtils.getSessionLanguage());

        return this;
    }

    @Override
    public SearchBuilder withUserPhones(UserSessionContext session) {
        // The session's repository is read once, here, rather than at each load as the
        // session-based sources do.
        userPhones = new CountryPhoneSearch(session.getContentRepository(), DataSource.USER, LanguageUtils.getSessionLanguage());

        return this;
    }

    @Override
    public LanguageSearch getLanguages() {
        return languages;
    }

    @Override
    public ExcludingLanguageSearch getExcludingLanguages() {
        return excludingLanguages;
    }

    @Override
    public InterestSearch getInterests() {
        return interests;
    }

    @Override
    public MainInterestSearch getMainInterests() {
        return mainInterests;
    }

    @Override
    public GroupSearch getGroups() {
        return groups;
    }

    @Override
    public CountrySearch getCountries() {
        return countries;
    }
}
