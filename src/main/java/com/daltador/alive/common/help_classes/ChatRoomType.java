/*
 * Declares a class that holds only two empty nested classes.
 */
package com.daltador.alive.common.help_classes;

public class ChatRoomType {
    public static class GiftMode {
    }

    public static class ActionType {
    }
}
