package app.search3;

import com.daltador.alive.entities.profile.ProfileSession2;

import java.util.List;

import app.catalog2.ContentRepository;

/**
 * Each with* call builds one search source and returns the same builder, so calls can be chained
 * before reading sources.
 */
public interface SearchBuilder extends SearchProviders {

    SearchBuilder withLanguages(ProfileSession2 session);
    SearchBuilder withApplicationPhones(ContentRepository source);
    SearchBuilder withExcludingLanguages(ProfileSession2 session, List excludedCodes);
    SearchBuilder withInterests(ProfileSession2 session);
    SearchBuilder withUserPhones(ProfileSession2 session);
    SearchBuilder withMainInterests(ProfileSession2 session);
    SearchBuilder withGroups(ProfileSession2 session);
    SearchBuilder withCountries(ProfileSession2 session);
}
