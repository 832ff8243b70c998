/*
 * Base for chat rows that divide messages rather than carry them, with the kind chosen by a
 * SeparatorType. It answers every message query with false or a fixed value and reports its type
 * as the SeparatorType's numeric code. It keeps a weak link to the bound view so hide can push the
 * visibility change to it at once.
 */
package com.daltador.alive.models;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.chat5.ChatHost;

public abstract class ModelSeparator extends ModelChatItem {

    private final SeparatorType _type;
    private Date _date;
    /**
     * Held weakly so a recycled view is not kept reachable through this model; it starts empty.
     */
    private WeakReference<IViewChatSeparator> _view = new WeakReference<>(null);
    private int _visibility = View.VISIBLE;

    ModelSeparator(ChatHost host, SeparatorType type, Date date) {
        super(host);
        _type = type;
        _date = date;
    }

    /**
     * Clears the link only when the given view is the bound one, so unbinding a stale view leaves
     * a newer binding in place.
     */
    public void compareAndResetView(IViewChatSeparator view) {
        if (view.equals(_view.get())) {
            _view = new WeakReference<>(null);
        }
    }

    @Override
    public Date getDate() {
        return _date;
    }

    public String getText() {
        return "";
    }

    @Override
    public int getType() {
        return _type.getValue();
    }

    @Override
    public boolean hasType(int type) {
        return false;
    }

    public IViewChatSeparator getView() {
        return _view.get();
    }

    public int getVisibility() {
        return _visibility;
    }

    /**
     * The visibility is stored even with no view bound, so a view bound later can read it through
     * getVisibility.
     */
    public void hide() {
        _visibility = View.GONE;
        IViewChatSeparator view = getView();
        if (view != null) {
            view.onVisibleChanged(View.GONE);
        }
    }

    /**
     * Any visibility other than VISIBLE, such as GONE after hide, counts as deleted.
     */
    @Override
    public boolean isDeleted() {
        return getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean isMessage() {
        return false;
    }

    @Override
    public boolean isMessage(int flag) {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isIncoming() {
        return false;
    }

    @Override
    public boolean isFailedUpload() {
        return false;
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public boolean isSecret() {
        return false;
    }

    public void setView(IViewChatSeparator view) {
        _view = new WeakReference<>(view);
    }

    @Override
    public boolean lessPosition(IChatItem item) {
        return false;
    }

    @Override
    public int getCompositeId() {
        return 0;
    }

    @Override
    public int getId() {
        return -10;
    }

    @Override
    public int getMessageId() {
        return -10;
    }

    @Override
    public int getType2() {
        return 0;
    }
}
