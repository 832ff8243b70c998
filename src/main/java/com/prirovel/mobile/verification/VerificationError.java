package com.prirovel.mobile.verification;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationError {

    public final int errorCode;
    public final ErrorType errorType;
    public final int httpStatusCode;
    public final String errorMessage;
    public final Throwable throwable;

    /**
     * Codes with no matching ErrorType still keep their raw value in errorCode, so code 99 gives
     * errorType Unknown with errorCode 99.
     */
    public VerificationError(int errorCode, int httpStatusCode, String errorMessage, Throwable throwable) {
        this.errorCode = errorCode;
        errorType = ErrorType.fromCode(errorCode);
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    /**
     * errorCode is taken from the type, so errorCode and errorType always agree here.
     */
    public VerificationError(ErrorType errorType, int httpStatusCode, String errorMessage, Throwable throwable) {
        this.errorCode = errorType.code;
        this.errorType = errorType;
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    static VerificationError fromErrorCode(int errorCode, int httpStatusCode) {
        return new VerificationError(errorCode, httpStatusCode, null, null);
    }

    /**
     * The factories below leave httpStatusCode at 0 when no HTTP response is involved.
     */
    static VerificationError fromType(ErrorType errorType) {
        return new VerificationError(errorType, 0, null, null);
    }

    static VerificationError fromTypeAndStatus(ErrorType errorType, int httpStatusCode, String errorMessage) {
        return new VerificationError(errorType, httpStatusCode, errorMessage, null);
    }

    static VerificationError fromTypeAndMessage(ErrorType errorType, String message) {
        return new VerificationError(errorType, 0, message, null);
    }

    static VerificationError fromTypeMessageAndCause(ErrorType errorType, String message, Throwable throwable) {
        return new VerificationError(errorType, 0, message, throwable);
    }

    static VerificationError fromTypeAndCause(ErrorType errorType, Throwable throwable) {
        return new VerificationError(errorType, 0, null, throwable);
    }

    /**
     * org.json drops a key whose value is null, so a null message or cause leaves that key out of
     * the result.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("errorCode", errorCode);
        json.put("errorType", errorType);
        json.put("httpStatusCode", httpStatusCode);
        json.put("errorMessage", errorMessage);

        if (throwable != null) {
            json.put("throwable", throwable.toString());
        } else {
            json.put("throwable", null);
        }

        return json;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The <code>ErrorType</code> enum defines values for errors that can be encountered by the client:
     *
     * <p> <code>Unknown</code> is used for error codes that have no matching type.
     * <p> <code>JWTServerConnectionFailed</code> occurs when an HTTP request to the user's backend server fails due to a connection error.
     * <p> <code>MVServerConnectionFailed</code> occurs when an HTTP request to retrieve verification data,
     * such as HashCash or the mobile version of the phone number, fails due to a connection error.
     * <p> <code>HashCashGenerationFailed</code> occurs when the HashCash fails to be generated on the local client.
     * <p> <code>MVServerBadResponse</code> occurs when the MobileVerification server fails to respond to a request for validation data.
     * <p> <code>JWTServerBadResponse</code> occurs when the user's backend server fails to respond to a request for a JWT token.
     * <p> <code>MissingRequiredPermission</code> indicates that required permission is missing from the client's AndroidManifest.
     * <p> <code>MissingRequiredParameter</code> occurs when a required JSON parameter is missing from the response of the MV or backend server.
     * <p> <code>InvalidRequiredParameter</code> occurs when a required JSON parameter is invalid
     *      in the response of the MV or backend server.
     * <p> <code>IPNotAllowed</code> occurs when a user's IP address is blacklisted.
     * <p> <code>AuthenticationFailed</code> occurs when the user's backend server fails to authenticate itself to the MobileVerification server.
     * <p> <code>JWTInvalidSignature</code> occurs when the JWT signature is invalid.
     * <p> <code>JWTInvalidTimeRange</code> occurs when the JWT timestamp is invalid.
     * <p> <code>JWTInvalidISS</code> occurs when the JWT ISS is invalid.
     * <p> <code>InvalidHashCash</code> occurs when the HashCash failed to be validated on the MobileVerification server.
     * <p> <code>InvalidPhoneNumber</code> occurs when the requested phone number fails validation on the MobileVerification server.
     * <p> <code>StageTimeout</code> occurs when a MobileVerification stage fails to complete before the library timeout.
     * <p> <code>VerificationMethodNotSupported</code> occurs when the verification method is not supported.
     * <p> <code>InvalidVerificationCode</code> occurs when a user enters a bad verification code.
     * <p> <code>PhoneNumberBlockedByPrirovel</code> occurs when the phone number has been
     *      automatically blocked by the MobileVerification server.
     * <p> <code>PhoneNumberBlockedByCustomer</code> occurs when the phone number has been
     *      blocked by a manual deny list entry.
     * <p> <code>RateLimitExceeded</code> occurs when the requesting party has exceeded the
     *      rate limit of verifications.
     * <p> <code>UnsupportedAndroidVersion</code> occurs when a user is attempting to perform
     *      a verification on an unsupported Android version.
     * <p> <code>MonthlyHardCapExceeded</code> occurs when your monthly usage has exceeded the hard cap.
     *
     */
    public enum ErrorType {
        /**
         * Every code must be unique, because CODE_MAP keeps only the last constant put under a
         * given code. Codes in the gap -15 to -19 have no constant and resolve to Unknown.
         */
        Unknown(0),
        JWTServerConnectionFailed(1),
        MVServerConnectionFailed(2),
        HashCashGenerationFailed(3),
        MVServerBadResponse(4),
        JWTServerBadResponse(5),
        MissingRequiredPermission(6),
        UnsupportedAndroidVersion(7),

        MissingRequiredParameter(-1),
        InvalidRequiredParameter(-2),
        JWTInvalidSignature(-3),
        JWTInvalidTimeRange(-4),
        JWTInvalidISS(-5),
        InvalidHashCash(-6),
        StageTimeout(-7),
        VerificationMethodNotSupported(-8),
        RateLimitExceeded(-9),
        PhoneNumberBlockedByPrirovel(-10),
        PhoneNumberBlockedByCustomer(-11),

        AuthenticationFailed(-12),
        InvalidPhoneNumber(-13),
        InvalidVerificationCode(-14),

        IPNotAllowed(-20),
        MonthlyHardCapExceeded(-21);

        private static final HashMap<Integer, ErrorType> CODE_MAP = new HashMap<>();

        static {
            // The constants already exist when this static block runs, so values() returns the
            // complete set.
            for (ErrorType errorType: ErrorType.values()) {
                CODE_MAP.put(errorType.code, errorType);
            }
        }

        final int code;

        ErrorType(int code) {
            this.code = code;
        }

        /**
         * A code with no entry, such as -15, returns Unknown rather than null.
         */
        static ErrorType fromCode(int code) {
            ErrorType result = CODE_MAP.get(code);

            return (result != null) ? result : Unknown;
        }
    }

}
