package app.blocklist;

import org.json.JSONObject;

/**
 * Result with an empty body and a fixed negative status code; isSuccess is always false here.
 */
public class ErrorBlockListResult extends BlockListResult {

    ErrorBlockListResult(int statusCode) {
        super(new JSONObject());
        setStatusCode(statusCode);
    }

    public static BlockListResult createFailure() {
        var result = new ErrorBlockListResult(-1002);
        return result;
    }

    public static BlockListResult createUnknownError() {
        var result = new ErrorBlockListResult(-1000);
        return result;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
