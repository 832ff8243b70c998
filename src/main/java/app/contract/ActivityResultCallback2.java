package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityResultCallback2 extends LifecycleView {
    /**
     * Returns a boolean, unlike the void onActivityResult in the other result callbacks.
     */
    boolean onResult(int requestCode, int resultCode, Intent data);

    void onOpenUrl(String url);

    void onOpenPage(String url);

    void onCopy(String text);

    void onShare(String content);

    void purchase(String productId);

    void queryProduct(String productId);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
