package com.daltador.alive.models.wallet;

/**
 * The fields of one wallet transfer preview; ModelPreviewWallet reads and writes them.
 */
class EntryPreviewWallet {
    String amount;
    String avatarUrl;
    String currency;
    String details;
    String orderId;
    int payType;
    int paymentStatus;
    String senderId;
    int transferType;
    String userName;
}
