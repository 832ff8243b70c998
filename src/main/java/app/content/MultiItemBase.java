/*
 * Joins ChatMessage and MultiItemEntity in one abstract type and adds no members.
 */
package app.content;

import app.beauty2.ChatMessage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MultiItemBase implements ChatMessage, MultiItemEntity {


}
