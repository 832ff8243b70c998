/*
 * Adapts a MediaInfo and a container string to FileDescriptor2, adding display labels and a
 * two-value completion state. Type, name and URL reads go to the current MediaInfo, so setInfo
 * changes all of them at once. The container is held separately and is returned by both getFolder
 * and getContainer.
 */
package ixbetia;

import android.text.TextUtils;

import app.bundle.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class FileDescriptorImpl implements FileDescriptor2 {

    private String container;
    private Status2 state;
    private MediaInfo info;

    /**
     * New descriptors start in WAIT; only setState(COMPLETE) makes isComplete return true.
     */
    public FileDescriptorImpl(MediaInfo mediaInfo, String container) {
        this.state = Status2.WAIT;
        this.container = container;
        this.info = mediaInfo;
    }


    @Override
    public int getApiType() {
        return info.getApiType();
    }

    @Override
    public int getType() {
        return info.getFileType();
    }

    public String getFolder() {
        return container;
    }

    public String getLabel() {
        return info.getFullUrl();
    }

    public String getSubLabel() {
        return info.getName();
    }

    /**
     * The full URL always comes first, and the thumbnail URL is added only when it is neither null
     * nor empty, so the list holds one or two entries.
     */
    public List getLabels() {
        List list = new ArrayList();
        list.add(info.getFullUrl());

        if (!TextUtils.isEmpty(info.getThumbUrl())) {
            list.add(info.getThumbUrl());
        }

        return list;
    }

    public boolean isComplete() {
        return state == Status2.COMPLETE;
    }

    @Override
    public String getContainer() {
        return container;
    }

    @Override
    public String getName() {
        return info.getName();
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setInfo(MediaInfo info) {
        this.info = info;
    }

    public void setState(Status2 state) {
        this.state = state;
    }

    public enum Status2 {
        COMPLETE, WAIT
    }
}
