package referrer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Reads the store's install referrer once: connects, hands the details to the callback and
 * disconnects. Nothing is handed on when the store's service is missing or answers with an error.
 */
public class InstallReferrerInfo {
    private static final String TAG = "InstallReferrerInfo";

    public interface Callback {
        void onReferrer(ReferrerDetails referrerDetails);
    }

    public static void fetch(Context context, Callback callback) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        callback.onReferrer(client.getInstallReferrer());
                    } catch (RemoteException e) {
                        Log.w(TAG, "install referrer not read", e);
                    }
                }
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
