/*
 * Result with an empty root and a preset status code: -1002 for createFailure, -1000 for
 * createUnknownError. isSuccess reports false whatever the code.
 */
package app.blocklist;

import org.json.JSONObject;

public class ErrorBlockListResult extends BlockListResult {

    ErrorBlockListResult(int statusCode) {
        super(new JSONObject());
        setStatusCode(statusCode);
    }

    public static BlockListResult createFailure() {
        return new ErrorBlockListResult(-1002);
    }

    public static BlockListResult createUnknownError() {
        return new ErrorBlockListResult(-1000);
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
