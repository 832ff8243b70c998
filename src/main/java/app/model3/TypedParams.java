/*
 * Pairs a type string with a SearchFilter and serialises both to JSON. getParams and setParams
 * substitute an empty filter wherever a null one would be returned or stored.
 */
package app.model3;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SearchFilter;

import org.json.JSONObject;

public class TypedParams {
    private SearchFilter params;
    private String type;

    public TypedParams() {
    }

    public SearchFilter getParams() {

        if (params == null) {
            params = SearchFilter.createEmpty();
        }

        return params;
    }

    public String getType() {
        return type;
    }

    /**
     * Passing null never clears an existing filter; it only creates an empty one when none is set.
     * For example, setParams(f) followed by setParams(null) keeps f.
     */
    public void setParams(SearchFilter params) {

        if (params == null) {
            if (this.params == null) {
                this.params = SearchFilter.createEmpty();
            }
        } else {
            this.params = params;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public static TypedParams fromJson(String jstr) {
        TypedParams res = new TypedParams();
        try {
            JSONObject jo = new JSONObject(jstr);
            // Assigns the field directly, bypassing setParams, so whatever SearchFilter.fromJson
            // returns is stored; getParams later replaces a null with an empty filter.
            res.params = SearchFilter.fromJson(jo.optJSONObject("params"));
            // optString gives an empty string when type is missing, so the type is not null after
            // a successful parse.
            res.setType(jo.optString("type"));
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return res;
    }

    public static String toJson(TypedParams source) {
        JSONObject jo = new JSONObject();
        try {
            // Goes through getParams, so a filter left null still writes an empty one. A null type
            // leaves the type key out, because JSONObject.put removes a key set to null.
            jo.put("params", source.getParams().toJObject());
            jo.put("type", source.getType());
        } catch (Exception e) {
            LogHelper.error(e);
        }

        return jo.toString();
    }

}
