package com.daltador.chat.entities;

/**
 * One row of the chat membership table: a user in a chat, with the member's data, state, type,
 * language, last seen message, read marker and content flags. Id is the row id once stored.
 */
public class ChatUserLink {
    public int Id;
    public int ChatId;
    public int UserId;
    public String Data;
    public int State;
    public int Type;
    public String Language;
    public int LastViewId;
    public String Marker;
    public int ContentFlags;
    public String userUID;
    public String chatUID;
}
