/*
 * Wraps one JSON catalog entry and exposes its fields through lazy getters. Each getter reads its
 * key from the wrapped object on first use and caches it in a field. The sort key falls back to
 * the text, and the root flag is read as an integer.
 */
package app.catalog;

import android.text.TextUtils;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONObject;

public class CatalogNode extends JsonEntry implements IRequestParameter {
    public CatalogNode(JSONObject source) {
        super(source);
    }

    private String text;
    private String code;
    /**
     * -1 marks "not yet read", so a stored value of -1 is read again on every call.
     */
    private int root = -1;
    private String sortKey;
    private String[] children;
    private String description;

    public String getDescription() {
        if (description == null) {
            description = optString("description");
        }
        return description;
    }

    public String getText() {
        if (text == null) {
            text = optString("text");
        }
        return text;
    }

    public String[] getChildren() {
        // An empty cached array counts as unread, so an entry without children is parsed from
        // "children" again on each call.
        if (children == null || children.length == 0) {
            this.children = JsonHelper.toStringArray(optArray("children"));
        }
        return children;
    }

    public String getCode() {
        if (code == null) {
            code = optString("code");
        }
        return code;
    }
    public int getRoot() {
        if (root == -1) {
            root = optInt("root");
        }
        return root;
    }

    public String getSortKey() {
        if (sortKey == null) {
            sortKey = optString("sortKey");
            // Entries without a sortKey sort by their text instead.
            if (TextUtils.isEmpty(sortKey)) {
                sortKey = getText();
            }
        }
        return sortKey;
    }

    public boolean isRoot() {
        // Only the value 1 counts as root; 0, -1 or any other number does not.
        return getRoot() == 1;
    }
}
