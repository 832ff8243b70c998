/*
 * Four no-argument callbacks for start, finish, cancel and error events.
 */
package com.prirovel.mobile.verification;

interface ProgressListener {

    void onStart();
    void onFinish();
    void onCancel();
    void onError();
}
