/*
 * Holds a child profile's name, image, description, excluded ids and external key-value entries,
 * and turns them into a string map and back. buildParams writes the keys CName, Img, desc and
 * Exclude, plus one entry for each external item under its index "0", "1" and so on. applyParams
 * reads the same keys and puts empty strings or empty collections where a key is absent. External
 * entries stay unique by key, so a later entry with a repeated key replaces the earlier one in
 * place.
 */
package app.content;

import app.config.KeyValueParameters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChildProfile extends ContentEntity {

    @Override
    protected void reset() {
        super.reset();
        // Set after super.reset(), so this category replaces any the parent set during its reset.
        setCategory(ChatCellLayouts.EntityType.CHILD_PROFILE);
    }

    /**
     * Keys into the member structure that applyParams fills and the getters read back.
     */
    private enum Key {
        Name, Image, Description, Exclude, External
    }

    public ChildProfile(TypedEntity localized) {
        super(localized);
    }

    private Set getExcludeSet() {
        return getMember(Set.class, Key.Exclude);
    }

    private List getExternalList() {
        return getMember(List.class, Key.External);
    }

    /**
     * Reads the Exclude text written by buildParams; for example "3|7|" gives {3, 7}. Empty pieces
     * are skipped, and a non-numeric piece throws NumberFormatException.
     */
    private Set parseExcludeSet(String s) {
        Set<Integer> set = new HashSet<>();
        // entries are separated by a literal '|'
        String[] spl = s.split("\\|");

        for (String el : spl) {
            if (el == null || el.isEmpty()) {
                continue;
            }
            set.add(Integer.parseInt(el));
        }

        return set;
    }

    public String getChildName() {
        return getMember(String.class, Key.Name);
    }

    /**
     * Scans the list in order by key. A match is replaced at the same index, so the serialized
     * order stays the same; otherwise the entry is appended.
     */
    public void addExternal(KeyValueParameters external) {
        List<KeyValueParameters> externalList = getExternalList();
        for (int i = 0; i < externalList.size(); i++) {
            KeyValueParameters current = externalList.get(i);
            if (current.getKey().equals(external.getKey())) {
                externalList.set(i, external);
                return;
            }
        }
        externalList.add(external);
    }

    public String getDescription() {
        return getMember(String.class, Key.Description);
    }

    public String getImage() {
        return getMember(String.class, Key.Image);
    }

    @Override
    protected Map buildParams(int baseTab, ChatCellLayouts.DetailLevel level) {
        Map<String, String>
            res =
            super.buildParams(baseTab, level);

        // Each id is followed by '|', so {3, 7} gives "3|7|" in set order, not sorted; an empty
        // set gives "".
        StringBuilder sb = new StringBuilder();

        Set<Integer> set = getExcludeSet();
        for (Integer integer : set) {
            sb.append(integer.intValue());
            sb.append("|");
        }
        res.put("Exclude", sb.toString());
        res.put("CName", getChildName());
        res.put("Img", getImage());
        res.put("desc", getDescription());
        List<KeyValueParameters> extern = getExternalList();
        if (extern.size() > 0) {
            // Nested entries are serialized one tab deeper than this map.
            int tabs = baseTab + 1;
            for (int i = 0; i < extern.size(); i++) {
                // Keys are the list indexes as text, which applyParams reads back in the same
                // order.
                String s = String.valueOf(i);
                KeyValueParameters current = extern.get(i);
                res.put(s, current.serialize(tabs, level));
            }
        }

        return res;
    }

    @Override
    protected void applyParams(Map params, Map structure) {
        super.applyParams(params, structure);
        if (params.containsKey("desc")) {
            structure.put(Key.Description, params.get("desc"));
        } else {
            structure.put(Key.Description, "");
        }

        if (params.containsKey("CName")) {
            structure.put(Key.Name, params.get("CName"));
        } else {
            structure.put(Key.Name, "");
        }

        if (params.containsKey("Img")) {
            structure.put(Key.Image, params.get("Img"));
        } else {
            structure.put(Key.Image, "");
        }

        if (params.containsKey("Exclude")) {
            Set<Integer> exclude = parseExcludeSet((String) params.get("Exclude"));
            structure.put(Key.Exclude, new HashSet<>(exclude));
        } else {
            structure.put(Key.Exclude, new HashSet<>());
        }
        String key;
        // A fresh External list is put before the loop. Indexes are read from 0 upward and stop at
        // the first missing one, so with keys "0" and "2" only "0" is read.
        structure.put(Key.External, new ArrayList<>());
        for (int i = 0; params.containsKey(key = String.valueOf(i)); i++) {
            KeyValueParameters external = KeyValueParameters.create(this, (String) params.get(key));
            addExternal(external);
        }
    }
}
