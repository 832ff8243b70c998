/*
 * Turns a flat list of help sections into a HelpSectionRepository. Sections are indexed by key,
 * and those with subsections become the top level. Each key maps to its child list, its title and
 * the section itself.
 */
package app.search3;

import app.minevo.HelpSection;
import app.minevo.HelpSectionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SearchResultsGrouper {

    public static HelpSectionRepository group(List items){
        HelpSectionRepository result = new HelpSectionRepository();

        Map sections = new HashMap();
        Map childrenByParentId = new HashMap();
        List topLevelSections = new ArrayList();
        Map categories = new HashMap();
        Map sectionsByKey = new HashMap();

        // Sections that share a key collapse to the last one in the list.
        for(HelpSection section : (List<HelpSection>)items){
            sectionsByKey.put(section.getKey(), section);
        }

        // HashMap iteration order, not the sorted input order, decides the order of
        // topLevelSections.
        for (String key : (Set<String>)sectionsByKey.keySet()){
            HelpSection section = (HelpSection) sectionsByKey.get(key);
            List children = new ArrayList();

            if (section.hasSubsections()){
                for(String childKey : (List<String>)section.getChildIds()){
                    // A child key with no matching section adds null to the list.
                    children.add((HelpSection) sectionsByKey.get(childKey));
                }

                topLevelSections.add(section);
            }

            sections.put(key, section);
            // Every key gets a list, which is empty for sections without subsections.
            childrenByParentId.put(key, children);
            categories.put(key, section.getTitle());
        }

        result.setChildrenById(childrenByParentId);
        result.setSections(topLevelSections);
        result.setCategoriesById(categories);
        result.setSectionsById(sections);

        return result;
    }
}
