/*
 * Holds an ordered ValueSet of FlagSet entries and stores each one as its int value under its
 * index key. It copies these entries between Copyable holders. parse and create build instances
 * through initWithText. DEFAULT is built from two fixed FlagSets and is what reset copies. assign,
 * copyFrom and clone all replace the list contents item by item.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts;
import app.content.FlagSet;
import app.content.ParamsParser;
import app.model4.Copyable;

import java.util.HashMap;
import java.util.Map;

public class ListParameters extends ConfigEntity implements Copyable {

    private static final ParamsParser delimiters = new ParamsParser("#", "!");
    public static final ListParameters DEFAULT = new ListParameters(FlagSet.DEFAULT_FIRST, FlagSet.DEFAULT_SECOND);
    private ValueSet items;

    /**
     * Leaves items null, so reset or deserialize must run before getCount, serialize or assign
     * touch the list.
     */
    public ListParameters() {
    }

    public ListParameters(FlagSet... bounds) {
        this.items = new ValueSet(bounds);
    }

    public static ListParameters create(INotifier notifier) {
        return parse(notifier, "");
    }

    public static ListParameters parse(INotifier notifier, String text) {
        return ConfigEntity.initWithText(new ListParameters(), notifier, text);
    }

    protected ParamsParser getDelimiters() {
        return delimiters;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public String serialize(int depth, ChatCellLayouts.DetailLevel details) {
        Map<String, String> map = new HashMap<>();
        writeExtras(map, depth, details);
        int numItems = getCount();
        for (int i = 0; i < numItems; i++) {
            FlagSet bounds = items.get(i);
            // Each item is written under its position, so items with values 3 and 5 become the
            // entries 0=3 and 1=5.
            map.put(String.valueOf(i), String.valueOf(bounds.value));
        }
        return ParamsParser.serialize(getVersion(), map, depth);
    }

    @Override
    protected void deserialize(String data) {
        ParamsParser delimiters = getDelimiters();
        int version = delimiters.parseVersion(data);
        setLevel2(version);
        if (getVersion() >= version) {
            Map<String, String> map = delimiters.parse(data);
            switch (version) {
                case 1: {
                    items = new ValueSet();
                    // items are stored under consecutive index keys "0", "1", ...
                    for (int i = 0; map.containsKey(String.valueOf(i)); i++) {
                        String sItem = map.get(String.valueOf(i));
                        items.add(FlagSet.fromValue(Integer.parseInt(sItem)));
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void reset() {
        // A new ValueSet is needed here because assign calls clear on items, which would fail
        // while items is still null.
        items = new ValueSet();
        copyWithoutNotify(ListParameters.DEFAULT);
    }

    void copyWithoutNotify(Copyable src) {
        assign(src, false);
    }

    public void assign(Copyable src, boolean notify) {
        if (src == null) {
            return;
        }
        // Clears the existing items before adding those of the source, so the result follows src
        // in the same order.
        items.clear();
        for (FlagSet bounds : src.getBounds()) {
            items.add(bounds);
        }
        if (notify) {
            notifyChanged();
        }
    }

    @Override
    public void copyFrom(Copyable copyable) {
        if (copyable == null) {
            return;
        }
        copyWithoutNotify(copyable);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public ValueSet getBounds() {
        return items;
    }

    @Override
    public Copyable clone() {
        try {
            // The copy has no notifier and is filled without notification, and any exception
            // becomes a null result.
            ListParameters parameters = ListParameters.create(null);
            parameters.copyWithoutNotify(this);
            return parameters;
        } catch (Exception e) {
            return null;
        }
    }
}
