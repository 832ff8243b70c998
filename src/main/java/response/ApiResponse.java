package response;

import app.feed2.SummaryEntry;

/**
 * The reply to an {@link request.ApiRequest}: whether the server took it, and the summary it sent.
 */
public interface ApiResponse {

    boolean isSuccessful();

    SummaryEntry getData();
}
