/*
 * Turns messages posted to this Handler into VerificationListener callbacks, logging each message
 * first. Codes 43, 44, 45 and 46 map to overall success, stage success, stage failure and stage
 * start. For the stage codes, arg1 carries the stage code, and on failure obj carries the error.
 * The two ending outcomes, 43 and 45, log a run-end marker and export the logs before the listener
 * is told.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import callback.VerificationListener;

class CallbackHandler extends Handler {

    // Indexed by message.what - 42
    private static final String[] MESSAGE_NAMES;

    static {
        MESSAGE_NAMES = new String[5];
        MESSAGE_NAMES[0] = "REQUEST_ADD_CALL_LISTENER";
        MESSAGE_NAMES[1] = "REQUEST_LISTENER_ON_SUCCESS";
        MESSAGE_NAMES[2] = "REQUEST_LISTENER_ON_STAGE_SUCCESS";
        MESSAGE_NAMES[3] = "REQUEST_LISTENER_ON_STAGE_FAILURE";
        MESSAGE_NAMES[4] = "REQUEST_LISTENER_ON_STAGE_START";
    }
    private final String TAG;
    private Context context;
    private Logger2 logger;
    private VerificationListener listener;

    CallbackHandler(Context context, Logger2 logger, VerificationListener listener)
    {
        this.TAG = CallbackHandler.class.getSimpleName();
        this.context = context;
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message)
    {
        // message.what must lie in 42–46: 44 - 42 = 2 names REQUEST_LISTENER_ON_STAGE_SUCCESS,
        // while any other value throws ArrayIndexOutOfBoundsException before the switch runs.
        this.logger.debug(this.TAG, "$MSG2 " + MESSAGE_NAMES[(message.what - 42)]);
        switch (message.what)
        {
            // Code 42 reaches here and is only logged, with no listener call.
            default:
                break;
            case 43:
                logger.debug(this.TAG, "$MSG3 ");
                logger.debug(this.TAG, "#RUN_END");
                logger.exportLogs(this.context);
                listener.onSuccess();
                break;
            case 46:
                this.logger.debug(this.TAG, "$MSG4 " + Verification.Stage.fromCode(message.arg1));
                this.listener.onStageStart(message.arg1);
                break;
            case 44:
                this.logger.debug(this.TAG, "$MSG5 " + Verification.Stage.fromCode(message.arg1));
                this.listener.onStageSuccess(message.arg1);
                break;
            case 45:
                this.logger.debug(this.TAG, "$MSG6 " + Verification.Stage.fromCode(message.arg1));
                logger.debug(this.TAG, "#RUN_END");
                logger.exportLogs(this.context);
                // The sender must place a VerificationError, or null, in obj, or this cast throws
                // ClassCastException.
                this.listener.onStageFailure(message.arg1, (VerificationError)message.obj);
                break;
        }
        super.handleMessage(message);
    }
}
