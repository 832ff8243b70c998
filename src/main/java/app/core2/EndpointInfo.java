/*
 * Adds session, referral, files, travel and chat URLs to Endpoint.
 */
package app.core2;

public interface EndpointInfo extends Endpoint {
    String getSession();

    String getReferral();

    String getFiles();

    String getTravel();

    String getChat();
}
