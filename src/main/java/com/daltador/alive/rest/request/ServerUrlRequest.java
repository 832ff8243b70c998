/*
 * Sends a phone-info request to the session's server-list URL; everything except the target comes
 * from PhoneInfoBaseRequest.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.SessionSource;

public class ServerUrlRequest extends PhoneInfoBaseRequest {

    public ServerUrlRequest(SessionSource iHPContext) {
        super(iHPContext);
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getServerListUrl();
    }
}
