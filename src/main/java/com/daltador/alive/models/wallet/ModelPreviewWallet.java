/*
 * Mutable view model for a wallet preview that keeps all its values in one EntryPreviewWallet and
 * exposes them through plain getters and setters. Besides the accessors, it can show the avatar
 * URL in an ImageView and build an OrderActionRequest from the stored order id and details.
 */
package com.daltador.alive.models.wallet;

import android.widget.ImageView;

import com.daltador.alive.help_classes.ImageLoader;

import payment.OrderActionRequest;

public class ModelPreviewWallet {
    /**
     * Created with the model and never replaced, so every setter writes to the same entry.
     */
    private EntryPreviewWallet _entry = new EntryPreviewWallet();

    public void bindAvatar(final ImageView requestTo) {
        ImageLoader.displayUrl(getAvatarUrl(), requestTo);
    }

    public String getAmount() {
        return _entry.amount;
    }

    public String getAvatarUrl() {
        return _entry.avatarUrl;
    }

    public String getCurrency() {
        return _entry.currency;
    }

    public String getDetails() {
        return _entry.details;
    }

    public int getPayType() {
        return _entry.payType;
    }

    /**
     * Returns the value stored by setOrderId; the two names refer to one field.
     */
    public String getPaymentId() {
        return _entry.orderId;
    }

    public int getPaymentStatus() {
        return _entry.paymentStatus;
    }

    public String getSenderId() {
        return _entry.senderId;
    }

    public OrderActionRequest getTransferAnswer() {
        // A new request is built on each call with action 1 and the current details and order id,
        // so setter calls made afterwards do not change requests already returned.
        final OrderActionRequest result = new OrderActionRequest();
        result.setAction(1);
        result.setActionDetails(_entry.details);
        result.setOrderId(_entry.orderId);
        return result;
    }

    public int getTransferType() {
        return _entry.transferType;
    }

    public String getUserName() {
        return _entry.userName;
    }

    public void setAmount(final String amount) {
        _entry.amount = amount;
    }

    public void setAvatarUrl(final String avatarUrl) {
        _entry.avatarUrl = avatarUrl;
    }

    public void setCurrency(final String arg) {
        _entry.currency = arg;
    }

    public void setDetails(final String details) {
        _entry.details = details;
    }

    public void setOrderId(final String id) {
        _entry.orderId = id;
    }

    public void setPayType(int arg) {
        _entry.payType = arg;
    }

    public void setPaymentStatus(int status) {
        _entry.paymentStatus = status;
    }

    public void setSenderId(String senderId) {
        _entry.senderId = senderId;
    }

    public void setTransferType(final int arg) {
        _entry.transferType = arg;
    }

    public void setUserName(final String userName) {
        _entry.userName = userName;
    }
}
