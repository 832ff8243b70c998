/*
 * A GET request for the product list. It appends a productType parameter to the inherited list and
 * takes its URL from the profile's single value index. It turns the raw status code, headers and
 * body into a ProductListResponse.
 */
package app.request3;

import app.product.ProductListResponse;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.RequestParams;

import java.util.Map;

public class ProductRequest extends BaseRequest {
    public ProductRequest(ProfileApi context) {
        super(context);
    }

    @Override
    protected ProductListResponse createResponse(int code, Map headers, byte[] body) {
        return ProductListResponse.create(code, headers, body);
    }

    public void addProductType(int productType) {
        RequestParams.addIntegerParam(this.params, "productType", productType);
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi)this.getHPContext()).getSingleValue().getIndex();
    }
}
