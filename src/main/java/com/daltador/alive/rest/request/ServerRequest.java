/*
 * Sends a phone-info request to the server URL held by the current session; the body and headers
 * come from PhoneInfoBaseRequest.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.SessionSource;

public class ServerRequest extends PhoneInfoBaseRequest {

    public ServerRequest(SessionSource iHPContext) {
        super(iHPContext);
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getServerUrl();
    }
}
