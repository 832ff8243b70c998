/*
 * Lifecycle-bound view tied to a V2TIMMessage: it reports a position, takes a message and
 * downloads its images.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.tencent.imsdk.v2.V2TIMMessage;

public interface IMMessageView extends LifecycleView {

    int getPosition();

    void downloadImages(V2TIMMessage msg);

    void setMessage(V2TIMMessage message);
}
