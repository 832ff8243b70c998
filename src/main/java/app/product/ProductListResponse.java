/*
 * Wraps an HTTP response whose body is parsed once, in the constructor, as a JSON array, and turns
 * its elements into Product objects on request.
 */
package app.product;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import product.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListResponse extends ResponseJson {

    private JSONArray jsonItems;

    protected ProductListResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        jsonItems = ResponseJson.parseJsonArray(body);
    }

    public static ProductListResponse create(int statusCode, Map map, byte[] body) {
        return new ProductListResponse(statusCode, map, body);
    }

    /**
     * Each call builds a new ArrayList through JsonHelper.toList, making one Product per JSON
     * object; the key argument of newItem is not used.
     */
    public List getProducts() {
        return JsonHelper.toList(jsonItems, new JsonEntry.IListCreator() {
            @Override
            public IProduct newItem(String key, JSONObject json) {
                return new Product(json);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        });
    }
}
