/*
 * Profile request that stamps the current time at construction, reports the type "report" and
 * targets the session's report URL.
 */
package com.daltador.alive.rest.request;

import app.api.SettingsViewState;
import app.request2.BaseProfileRequest;
import com.daltador.alive.entities.profile.UserSessionContext;

public class ReportRequest
extends BaseProfileRequest
implements SettingsViewState
{
    public ReportRequest(UserSessionContext profile)
    {
        super(profile);
        this.putCurrentTime();
    }

    @Override
    public String getRequestType() {
        return "report";
    }

    @Override
    public String getUrl() {
        // Looked up from the session on every call.
        return this.getHPContext().getSession().getReportUrl();
    }
}
