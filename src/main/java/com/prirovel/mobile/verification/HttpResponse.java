/*
 * Holds one HTTP result: status code, body and an error detail. The constructor builds a two-line
 * description from status and body once, and toString returns that stored text.
 */
package com.prirovel.mobile.verification;

final class HttpResponse {

    final int statusCode;
    final String entityString;
    final String description;
    final String detail;

    HttpResponse(int statusCode, String entityString, String errorDetail) {
        this.statusCode = statusCode;
        this.entityString = entityString;
        this.detail = errorDetail;
        this.description = "httpStatusCode: " + statusCode + "\n" +
                "httpEntityString: " + entityString + "\n";
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
