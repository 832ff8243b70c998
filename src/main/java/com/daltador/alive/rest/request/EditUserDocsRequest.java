/*
 * Posts an editUserDocs call to the profile's server URL with a list of user documents as a JSON
 * array. The constructor writes the device id and the app package name into the body. addDocument
 * or setDocuments then supply the documents before sending, and the reply is read as a
 * UserDocumentsResponse.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.servers.chat.JUserDocument;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.UserDocumentsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EditUserDocsRequest extends JsonPostRequest {

    public EditUserDocsRequest(ProfileApi iHPContext) {
        super(iHPContext);

        // The device id is stored under "ct", the key other requests here use for a content type.
        put("ct", ((ProfileApi) getHPContext()).getDeviceId());
        put("bundleID", My.Application.getPackageName());
    }

    @Override
    protected UserDocumentsResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return UserDocumentsResponse.create(statusCode, headers, body);
    }

    /**
     * Builds a one-element list and passes it to setDocuments, which rebuilds the docs array from
     * that list alone.
     */
    public void addDocument(JUserDocument doc) {
        List<JUserDocument> docs = new ArrayList<>(1);
        docs.add(doc);

        setDocuments(docs);
    }

    public void setDocuments(List<JUserDocument> value) {
        JSONArray array = new JSONArray();
        // Each document is converted with toJObject in list order; an empty list gives an empty
        // array and a null list throws.
        for (JUserDocument e : value) {
            array.put(e.toJObject());
        }

        put("docs", array);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "method", "editUserDocs");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }
}
