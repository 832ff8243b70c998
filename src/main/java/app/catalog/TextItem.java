/*
 * Wraps a text catalog entry with lazy, cached getters for text, code, sort key and precision; the
 * image is read on every call.
 */
package app.catalog;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class TextItem extends JsonEntry implements IRequestParameter {
    public TextItem(JSONObject source) {
        super(source);
    }
    private String text;
    private String code;
    private String sortKey;
    /**
     * Boxed so that null can mark "not yet read" without reserving an int value.
     */
    private Integer precision;

    public String getImage() {
        return optString("image");
    }

    public String getText() {
        if (text == null) {
            text = optString("text");
        }
        return text;
    }

    public String getCode() {
        if (code == null) {
            code = optString("code");
        }
        return code;
    }

    public int getPrecision() {
        if (precision == null) {
            precision = optInt("precision");
        }
        // Unboxed on return; the cached value is whatever optInt gave for the key.
        return precision;
    }

    public String getSortKey() {
        if (sortKey == null) {
            // No fallback to the text when the key is empty, unlike CatalogNode and StatusItem.
            sortKey = optString("sortKey");
        }
        return sortKey;
    }

}
