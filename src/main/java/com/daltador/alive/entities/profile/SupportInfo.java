/*
 * Reads support details from JSON through the document-info interface: getDocNumber returns the
 * supportUserID field and getDocCountry the docMsg field. Each value is read on first use and
 * cached, but an empty value is read again on every call.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class SupportInfo extends JsonEntry implements DocumentInfo {

    private String supportUserId;
    private String docMessage;

    SupportInfo() {
        super();
    }

    public SupportInfo(JSONObject entries) {
        super(entries);
    }

    @Override
    public String getDocNumber() {
        if (TextUtils.isEmpty(supportUserId)) {
            supportUserId = optString("supportUserID");
        }
        return supportUserId;
    }

    @Override
    public String getDocCountry() {
        if (TextUtils.isEmpty(docMessage)) {
            docMessage = optString("docMsg");
        }
        return docMessage;
    }
}
