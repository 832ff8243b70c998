package app.listing;

/**
 * Receives the text that a background job produced, such as the address of an uploaded file;
 * null when the job gave none.
 */
public interface StringCallback {
    void onResult(String value);
}
