/*
 * Implements both ResultListener callbacks as empty methods, so a subclass overrides only the one
 * it needs.
 */
package app.gifts;

import results.ResultBase;
import results.SuccessResult;

public abstract class ResultListenerAdapter implements MessageSender.ResultListener {

    @Override
    public void onSuccess(SendResult response, SuccessResult result) {
    }

    @Override
    public void onError(SendResult response, ResultBase result) {
    }

}
