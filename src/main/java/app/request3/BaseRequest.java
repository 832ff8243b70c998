/*
 * Base GET request that collects query parameters in a list. Subclasses append to that list, and
 * getParameters returns it unchanged. Every request adds an authorization header built from the
 * profile's language code. It sends an admin-channel value of 1 when the profile is on the admin
 * channel, and null otherwise.
 */
package app.request3;

import com.daltador.alive.common.help_classes.DeviceType;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.GetRequest;
import com.daltador.alive.rest.request.RequestParams;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequest extends GetRequest {
    protected List params = new ArrayList();

    public BaseRequest(ProfileApi context) {
        super(context);
    }

    public void addDeviceParam(My.EDeviceType type) {
        // The device code is multiplied by four before it is sent. For example, a code of 2 is
        // sent as 8.
        RequestParams.addIntegerParam(this.params, "device", DeviceType.getDeviceCode(type) * 4);
    }

    public void addLanguageParam(String language) {
        RequestParams.addStringParam(this.params, "language", language);
    }

    @Override
    protected Integer getAdminChannel() {
        return ((ProfileApi)this.getHPContext()).isAdminChannel() ? 1 : null;
    }

    @Override
    public List getHeaders() {
        List<NameValuePair> headers = super.getHeaders();
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi)this.getHPContext()).getLanguageCode());
        return headers;
    }

    @Override
    protected List getParameters() {
        return this.params;
    }
}
