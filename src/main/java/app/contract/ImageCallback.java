/*
 * A PresenterHolder handed Android Bitmaps and V2TIMMessage instances, asked for a Context, and
 * told of image clicks and errors.
 */
package app.contract;

import android.content.Context;
import android.graphics.Bitmap;

import app.presenter.PresenterHolder;
import com.tencent.imsdk.v2.V2TIMMessage;

public interface ImageCallback extends PresenterHolder {

    void onBitmap(Bitmap bitmap);

    void onMessage(V2TIMMessage message);

    Context getContext();

    void onImageClick();

    void showImage(Bitmap bitmap);

    void showError();
}
