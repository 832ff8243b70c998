/*
 * Contract for an authorizer that accepts a social listener and must be given forwarded activity
 * results.
 */
package com.daltador.alive.common.authorize;

import android.content.Intent;

public interface IAuthorize {
    void setSocialListener(IAuthSocialListener socialListener);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
