/*
 * Abstract class with no members or behaviour of its own.
 */
package com.daltador.alive.ui.view.chat_team_view;

public abstract class EmptyChatViewHolder {
}
