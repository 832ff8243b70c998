/*
 * Opens private SharedPreferences named after the application's label; Verification reads its base
 * URL override from here.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.content.SharedPreferences;

final class AppPreferences {

    SharedPreferences preferences;

    AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), Context.MODE_PRIVATE);
    }
}
