/*
 * Verification error built from a server JSON object or from a code and message, with an optional
 * text payload and a lazily read minutes value. EMPTY2 is a shared code-0, empty-message instance
 * that PhoneVerificationSession compares replies against. VerificationSessionBase names this class
 * by its full name because it imports a library class with the same simple name.
 */
package app.verify;

import com.daltador.alive.common.rest.response.ErrorResponse;

import org.json.JSONObject;

public class VerificationError extends ErrorResponse
{
    public static final VerificationError EMPTY2
            = new VerificationError(0, "");

    private String payload;

    private Integer minutes;


    public VerificationError(JSONObject jObj)
    {
        super(jObj);
    }


    private VerificationError(Integer code, String message)
    {
        super(code, message);
    }

    public static VerificationError error(Integer code, String message)
    {
        return errorWithPayload(code, message, null);
    }

    public static VerificationError errorWithPayload(
            Integer code,
            String message,
            String payload
    )
    {
        // code and message are assigned again after the constructor; payload may be null.
        VerificationError error = new VerificationError(code, message);
        error.code = code;
        error.message = message;
        error.payload = payload;
        return error;
    }

    public String getPayload()
    {
        return payload;
    }

    public int getMinutes()
    {
        // The first call reads "mins" through optInt and caches it; later calls return the cached
        // value.
        if (minutes == null)
            minutes = optInt("mins");

        return minutes;
    }


    public void setPayload(String payload)
    {
        this.payload = payload;
    }
}
