/*
 * Wraps one dorbeno's JSON object and exposes its fields. Each field is parsed on the first getter
 * call and kept for later calls. Some values get extra decoding: "co" becomes a list of
 * content-order flags, "data" is a JSON string nested inside and parsed into DorbenoData, and
 * "state" becomes an EDorbeNoState.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dorbeno header read lazily from JSON; each getter parses its key once.
 */
public class JDorbeNo extends JsonEntry {
    public static final int GAME = 2;
    public static final int LEVEL = 3;
    public static final int NONE = 0;
    public static final int NORMAL = 1;
    public static final int TRAVEL = 4;
    private List<String> _availableLanguages;
    private List<EDorbeNoContentOrder> _contentOrder;
    private DorbenoData _data;

    private Integer _id;
    private String _image;
    private String _image2X;
    private String _language;
    private String _name;
    private List<String> _products;
    private EDorbeNoState _state;

    protected JDorbeNo() {
    }

    public JDorbeNo(JSONObject jObject) {
        super(jObject);
    }

    public List<String> getAvailableLanguages() {
        if (this._availableLanguages == null) {
            this._availableLanguages = JsonHelper.toStringList(optArray("availableLanguages"));
        }
        return this._availableLanguages;
    }

    public List<EDorbeNoContentOrder> getContentOrder() {
        if (this._contentOrder == null) {
            this._contentOrder = new LinkedList<>();
            try {
                // Each element is cast to Integer, so a non-integer element throws and is logged.
                // The list then keeps only the flags added before it, and that partial list stays
                // cached. A number matching no single flag adds null: for example [1, 8, 3] gives
                // TRANSLATION, TEXT, null.
                JSONArray jCo = optArray("co");
                for (int i = 0; i < jCo.length(); i++) {
                    this._contentOrder.add(EDorbeNoContentOrder.getAt(((Integer) jCo.get(i)).intValue()));
                }
            } catch (Exception e) {
                LogWriter.logError(e);
            }
        }
        return this._contentOrder;
    }

    public DorbenoData getData() {
        if (this._data == null) {
            // The "data" value is itself JSON text. The empty default gives pbType 0, and so does
            // unparsable text.
            this._data = DorbenoData.fromJson(optString("data", ""));
        }
        return this._data;
    }

    public int getId() {
        if (this._id == null) {
            this._id = optInt("id");
        }
        return this._id;
    }

    public String getImage() {
        if (this._image == null) {
            this._image = optStringSafe("ico");
        }
        return this._image;
    }

    public String getImage2X() {
        if (this._image2X == null) {
            this._image2X = optStringSafe("ico2x");
        }
        return this._image2X;
    }

    public String getLanguage() {
        if (this._language == null) {
            this._language = optString("mainLocale");
        }
        return this._language;
    }

    public String getName() {
        if (this._name == null) {
            this._name = optString("n");
        }
        return this._name;
    }

    public List<String> getProducts() {
        if (this._products == null) {
            this._products = JsonHelper.toStringList(optArray("products"));
        }
        return this._products;
    }

    public EDorbeNoState getState() {
        if (this._state == null) {
            // A missing state defaults to ON's code 0. A stored code outside 0 to 2 makes fromInt
            // throw on every call, since nothing gets cached.
            this._state = EDorbeNoState.fromInt(optInt("state", EDorbeNoState.ON.getValue()));
        }
        return this._state;
    }
}
