/*
 * Failed PayResponse built locally with an empty JSON body and only a negative status code.
 * Instances come only from the three factory methods.
 */
package payment;

import org.json.JSONObject;

public class ErrorPayResponse extends PayResponse {

    private ErrorPayResponse(int code) {
        super(new JSONObject());
        setStatusCode(code);
    }

    /**
     * Overridden so that this object reports failure whatever status code it holds.
     */
    @Override
    public boolean isSuccess() {
        return false;
    }

    public static PayResponse createError1002(){
        return new ErrorPayResponse(-1002);
    }

    public static PayResponse createError1000(){
        return new ErrorPayResponse(-1000);
    }

    public static PayResponse createError1001(){
        return new ErrorPayResponse(-1001);
    }
}
