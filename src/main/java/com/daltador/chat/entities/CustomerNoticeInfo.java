package com.daltador.chat.entities;

/**
 * The customer service row of the message list. The list shows it by its kind alone.
 */
public class CustomerNoticeInfo {
}
