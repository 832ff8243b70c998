/*
 * GET request to a fixed JSON endpoint with no query or form parameters. The reply is wrapped in
 * ResponseMyLocation, whose getLocation turns the parsed body into a LocationInfo.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

public class RequestMyLocation extends RequestJson<RequestMyLocation.ResponseMyLocation> {

    @Override
    public String getUrl() {
        return "http://ip-api.com/json";
    }

    @Override
    protected List getFormParams() {
        return null;
    }

    @Override
    public List getQueryParams() {
        return null;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    protected ResponseMyLocation parseResponse(int responseCode, Map responseHeaders, byte[] body) {
        return new ResponseMyLocation(responseCode, responseHeaders, body);
    }

    /**
     * Keeps the code, headers and raw bytes; getLocation parses the bytes again on each call.
     */
    public static class ResponseMyLocation extends ResponseJson {
        protected ResponseMyLocation(int code, Map headers, byte[] body) {
            super(code, headers, body);
        }


        /**
         * Returns null instead of throwing when parsing or LocationInfo construction fails, so
         * callers must check for null.
         */
        public ManagerLocation.LocationWeb.LocationInfo getLocation() {
            try {
                final ManagerLocation.LocationWeb.LocationInfo localInfo =
                        new ManagerLocation.LocationWeb.LocationInfo(
                                getJsonBody()
                        );
                return localInfo;
            } catch (Exception exc) {
                return null;
            }
        }
    }
}
