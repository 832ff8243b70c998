/*
 * Ends the device's active phone call in response to verification progress events. onStart and
 * onFinish both end the call, and onFinish first vibrates the device for one second. onError sets
 * a flag that permanently stops this instance from ending calls, and onCancel does nothing. The
 * TelephonyManager is obtained once in the constructor; if it is null, no call is ever ended.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

class TelephonyCallControl implements ProgressListener
{
    TelephonyManager telephonyManager = null;
    private static final String logTag = "i";
    private Logger2 logger;
    private Context context;
    private boolean disabled = false;

    TelephonyCallControl(Context context, Logger2 logger)
    {
        this.context = context;
        this.logger = logger;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private void terminateCall()
    {
        if (this.telephonyManager != null && this.disabled == false)
        {
            try
            {
                // getITelephony and endCall are looked up by reflection and made accessible so
                // they can be called. Any failure here, such as a missing method or a denied
                // permission, is logged rather than thrown.
                Method m = this.telephonyManager.getClass().getDeclaredMethod("getITelephony");
                m.setAccessible(true);
                Object telephonyService = m.invoke(this.telephonyManager); // Get the internal ITelephony object
                m = telephonyService.getClass().getDeclaredMethod("endCall"); // Get the "endCall()" method
                boolean callSuccess = (Boolean)m.invoke(telephonyService);  // invoke endCall on the telephony service

                if (callSuccess)
                {
                    logger.debug(logTag, "Call successfully terminated.");
                }
                else
                {
                    logger.error(logTag, "Android was unable to terminate the call.");
                }
            }
            catch (Exception e)
            {
                logger.error(logTag, "Exception while terminating call", e);
            }
        }
    }

    @Override
    public final void onStart()
    {
        terminateCall();
    }

    @Override
    public final void onCancel() {}

    /**
     * Vibrates the device, then terminates the call.
     */
    @Override
    public final void onFinish()
    {
        try
        {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Any failure, including a missing vibrator service, is caught so that the call is
            // still ended afterwards.
            vibrator.vibrate(1000);
        }
        catch (Exception anyException)
        {
            logger.error(logTag, "Error while vibrating device.", anyException);
        }

        terminateCall();
    }

    @Override
    public final void onError()
    {
        // Nothing resets this flag, so every later onStart or onFinish on this instance leaves the
        // call alone.
        this.disabled = true;
    }

}
