/*
 * Backs a picture viewer for one IM message. setMessage puts the given message into a one-item
 * list, records the index of the held message, and gives the list to the view. downloadImages
 * fetches the files of an image message through the IM SDK. getPosition returns the index found by
 * the last findPosition. The unsubscribed flag, set at ON_DESTROY, keeps late download successes
 * away from the view; subscribe does nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.IMMessageView;
import contract.MessagePictureView;
import app.core2.AppConfig;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagePicturePresenter implements IMMessageView {
    private MessagePictureView view;
    private V2TIMMessage message;
    private List messages = new ArrayList();
    /**
     * Stays 0 unless findPosition finds an entry whose ID equals the held message's ID.
     */
    private int position = 0;
    private boolean unsubscribed;
    private int type;

    public MessagePicturePresenter(MessagePictureView view, V2TIMMessage message, int type) {
        this.view = view;
        this.message = message;
        this.type = type;
        view.setPresenter(this);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setMessage(V2TIMMessage message) {
        messages.clear();
        messages.add(message);
        Collections.reverse(messages);
        // findPosition runs before showMessages, so getPosition already returns the new index when
        // the view receives the list.
        findPosition();
        view.showMessages(messages);
    }

    private boolean isSameMessage(V2TIMMessage foo, V2TIMMessage bar) {
        return foo.getMsgID().equals(bar.getMsgID());
    }

    /**
     * The first matching ID wins; with no match, position keeps its earlier value.
     */
    private void findPosition() {
        for (int i = 0; i < messages.size(); i++) {
            V2TIMMessage message = (V2TIMMessage) messages.get(i);
            if (isSameMessage(this.message, message)) {
                position = i;
                break;
            }
        }
    }

    @Override
    public void downloadImages(V2TIMMessage msg) {
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMImageElem elem = msg.getImageElem();
            List<V2TIMImageElem.V2TIMImage> images = elem.getImageList();
            for (V2TIMImageElem.V2TIMImage image : images) {
                // Type 0 downloads to the element's own path and reports to the view; type 1
                // thumbnails go to the UUID path from AppConfig with no callback.
                if (image.getType() == 0) {
                    image.downloadImage(elem.getPath(), new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {

                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            view.showError();
                        }

                        @Override
                        public void onSuccess() {
                            if (msg.getMsgID().equals(msg.getMsgID()) && !unsubscribed) {
                                view.showImage(msg);
                            }
                        }
                    });
                } else if (image.getType() == 1) {
                    // 下载缩略图
                    image.downloadImage(AppConfig.getInstance().getImagePath(image.getUUID()), null);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Only the download success callback checks this flag; error callbacks still reach the
        // view.
        unsubscribed = true;
    }
}
