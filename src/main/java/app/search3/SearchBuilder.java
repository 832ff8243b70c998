/*
 * Fluent setup for search sources. Each with method creates one source for the given session or
 * repository and returns the builder, and the SearchProviders getters read the sources back.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

import app.catalog2.ContentRepository;

public interface SearchBuilder extends SearchProviders {

    SearchBuilder withLanguages(UserSessionContext session);
    SearchBuilder withApplicationPhones(ContentRepository source);
    SearchBuilder withExcludingLanguages(UserSessionContext session, List excludedCodes);
    SearchBuilder withInterests(UserSessionContext session);
    SearchBuilder withUserPhones(UserSessionContext session);
    SearchBuilder withMainInterests(UserSessionContext session);
    SearchBuilder withGroups(UserSessionContext session);
    SearchBuilder withCountries(UserSessionContext session);
}
