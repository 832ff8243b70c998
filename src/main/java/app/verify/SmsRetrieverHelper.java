/*
 * Wraps the Google Play services SMS Retriever: startRetriever begins listening for one matching
 * incoming SMS and reports whether that start succeeded or failed.
 */
package app.verify;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

class SmsRetrieverHelper {
    /**
     * Created once from the context and reused by every startRetriever call.
     */
    private SmsRetrieverClient client;

    SmsRetrieverHelper(Context context) {
        client = SmsRetriever.getClient(context);
    }

    /**
     * The Task invokes listeners even when they are added after it completes, so attaching them
     * after the start call loses no result.
     */
    void startRetriever(OnSuccessListener<Void> onSuccessListener, OnFailureListener onFailureListener) {
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(onSuccessListener);
        task.addOnFailureListener(onFailureListener);
    }
}
