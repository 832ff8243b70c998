/*
 * Holds help sections in a list and in maps that are set from outside, and serves them as search
 * results. buildItems turns each ProfileLink into an AttractionEntry holding the sections found at
 * its paths, and getItems maps the section list to CatalogItem. The setters must run before any
 * lookup, because the fields start null.
 */
package app.minevo;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileLink;

import catalog.CatalogItem;
import app.attractions.AttractionEntry;
import app.search3.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpSectionRepository implements SearchResults {
    private Map sectionsById;
    private List sections;
    private Map categoriesById;
    private Map childrenById;

    private static CatalogItem asSelectable(HelpSection Helpsection) {
        return Helpsection;
    }

    public HelpSection getSection(String code) {
        return (HelpSection) sectionsById.get(code);
    }


    public List buildItems(List items) {
        ArrayList sections = new ArrayList();

        // Each element must be a ProfileLink or the cast throws, and a path with no section adds
        // null to the entry.
        for (ProfileLink profileLink : (List<ProfileLink>) items) {
            AttractionEntry entry = new AttractionEntry(profileLink);
            for (String path : (List<String>) profileLink.getPaths()) {
                entry.addEntry((HelpSection) sectionsById.get(path));
            }
            sections.add(entry);
        }

        return sections;
    }


    public List getSections() {
        return sections;
    }

    public List getChildren(String key) {
        return (List) childrenById.get(key);
    }

    public void setSectionsById(Map map) {
        this.sectionsById = map;
    }


    public void setSections(List sections) {
        this.sections = sections;
    }


    public void setChildrenById(Map map) {
        this.childrenById = map;
    }


    @Override
    public boolean isEmpty() {
        // Reports non-empty even when sections is null or empty.
        return false;
    }

    @Override
    public List getItems() {
        // sections must be set first.
        return Functions.map(sections, HelpSectionRepository::asSelectable);
    }

    public void setCategoriesById(Map map) {
        this.categoriesById = map;
    }
}
