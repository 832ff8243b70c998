/*
 * Read access to the search sources a builder has set up, with one getter per kind.
 */
package app.search3;

public interface SearchProviders {

    CountrySearch getCountries();
    ExcludingLanguageSearch getExcludingLanguages();
    MainInterestSearch getMainInterests();
    InterestSearch getInterests();
    GroupSearch getGroups();
    LanguageSearch getLanguages();
}
