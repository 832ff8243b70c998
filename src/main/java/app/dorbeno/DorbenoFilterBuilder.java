/*
 * Holds the query settings for one kind of dorbeno lookup. Each static factory fills only the
 * fields its kind needs and leaves the rest null: items, entries, query with tags, known and
 * learning languages, or category with tags. The setters are private, so a builder can only be
 * configured through these factories, and callers read it through the getters.
 */
package app.dorbeno;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;

public class DorbenoFilterBuilder {
    /**
     * Set only by forLanguages, as a copy of the list given.
     */
    private List<String> knownLanguages;
    private List items;
    private List learningLanguages;
    private List tags;

    private DorbenoFilterBuilder setItems(List items) {
        // Kept by reference, so later changes to the caller's list show through getItems.
        this.items = items;
        return this;
    }

    private DorbenoFilterBuilder setEntries(List entries) {
        this.entries = entries;
        return this;
    }

    private List entries;

    private DorbenoFilterBuilder setLanguage(Dorbeno language) {
        this.language = language;
        return this;
    }

    private DorbenoCategoryItem category;

    private DorbenoFilterBuilder setCategory(DorbenoCategoryItem category) {
        this.category = category;
        return this;
    }

    private DorbenoFilterBuilder setKnownLanguages(List<String> knownLanguages) {
        // Copies the list, so the caller's later changes do not leak in; a null list throws
        // NullPointerException.
        this.knownLanguages = new ArrayList<>(knownLanguages);
        return this;
    }

    private DorbenoFilterBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    private DorbenoFilterBuilder setTags(List tags) {
        this.tags = tags;
        return this;
    }

    private DorbenoFilterBuilder setLearningLanguages(List<String> langs) {
        // Copied the same way as known languages, with the same failure on a null list.
        learningLanguages = new ArrayList<>(langs);
        return this;
    }

    /**
     * Only items and language are set; getEntries, getCategory, getTags and the language lists
     * return null.
     */
    public static DorbenoFilterBuilder forItems(List items, Dorbeno language) {
        return new DorbenoFilterBuilder()
                .setItems(items)
                .setLanguage(language);
    }

    /**
     * Sets language, query and tags; items, entries and category stay null.
     */
    public static DorbenoFilterBuilder forQuery(Dorbeno language, String query, List tags) {
        return new DorbenoFilterBuilder()
                .setLanguage(language)
                .setQuery(query)
                .setTags(tags);
    }

    /**
     * Sets only language and entries.
     */
    public static DorbenoFilterBuilder forEntries(Dorbeno values, List itms) {
        return new DorbenoFilterBuilder()
                .setLanguage(values)
                .setEntries(itms);
    }

    /**
     * Both language lists are copied. The lists must be non-null, or the copy throws.
     */
    public static DorbenoFilterBuilder forLanguages(Dorbeno language,
                                                       List<String> knownLanguages,
                                                       List<String> learningLanguages) {
        return new DorbenoFilterBuilder().setLanguage(language)
                .setKnownLanguages(knownLanguages)
                .setLearningLanguages(learningLanguages);
    }

    /**
     * Sets language, category and tags; the query stays null.
     */
    public static DorbenoFilterBuilder forCategory(Dorbeno values,
                                                      DorbenoCategoryItem category,
                                                      List tags) {
        return new DorbenoFilterBuilder()
                .setLanguage(values)
                .setCategory(category)
                .setTags(tags);
    }


    private String query;
    private Dorbeno language;


    public List getEntries() {
        return entries;
    }

    public DorbenoCategoryItem getCategory() {
        return category;
    }

    public Dorbeno getLanguage() {
        return language;
    }

    public List<String> getKnownLanguages() {
        return knownLanguages;
    }

    /**
     * Returns the list from forItems as a Collection; builders from the other factories return
     * null.
     */
    public Collection getItems() {
        return items;
    }

    public List getTags() {
        return tags;
    }

    public List getLearningLanguages() {
        return learningLanguages;
    }
}
