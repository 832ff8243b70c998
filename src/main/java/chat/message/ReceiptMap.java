/*
 * A JSON object whose keys each map to a receipt object, read back as ReceiptEntry values.
 * getReceipts and getReceiptKeys walk the keys in the JSON object's order. size counts every key,
 * while getReceipts keeps only keys whose value optObject returns as an object, so the two counts
 * can differ.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ReceiptMap extends JsonEntry {
    public ReceiptMap() {
    }

    public ReceiptMap(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int size() {
        return toJObject().length();
    }

    public ReceiptEntry getReceipt(String key) {
        JSONObject optObject = optObject(key);
        // Returns null when the key is absent or its value is not read as an object.
        return ((optObject == null) ? null :
                new ReceiptEntry(key, optObject));
    }

    public List getReceipts() {
        List receipts = new ArrayList();
        Iterator keys = toJObject().keys();
        while (keys.hasNext()) {
            String key = (String)keys.next();
            JSONObject optObject = optObject(key);
            if (optObject != null)
                receipts.add(new ReceiptEntry(key, optObject));

        }

        return receipts;
    }

    public List getReceiptKeys() {
        List keys = new ArrayList();
        Iterator itKeys = toJObject().keys();
        while (itKeys.hasNext())
            keys.add(itKeys.next());

        return keys;
    }
}
