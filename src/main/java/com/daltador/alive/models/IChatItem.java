/*
 * Contract for an entry in a chat list that combines moment content with the base model. It
 * exposes several identities (UUID, composite id, id, message id, message number), the date as a
 * raw string and as a Date, cell layout, asset state, type values and state flags. It also
 * provides lessPosition for ordering against another item and setMemento, which receives an older
 * item.
 */
package com.daltador.alive.models;

import com.daltador.alive.models.moment.IModelMomentContent;

import java.util.Date;

import app.content.ChatCellLayouts;

public interface IChatItem extends IModelMomentContent, IModelBase
{

    String getUUID();

    int getCompositeId();

    String getRawDate();

    EAssetState getAssetState();

    int getId();

    int getMessageId();

    Date getDate();

    ChatCellLayouts.ChatCellLayout getChatCellLayoutId();

    boolean isHidden();

    boolean isMessage();

    boolean isMessage(int messageType);

    boolean isSystemStyleMessage();

    boolean isSupportTranslation();

    boolean containsId(int messageId);

    boolean hasType(int type);

    boolean isPartial();

    boolean isSecret();

    boolean isFailedUpload();

    boolean isIncoming();

    boolean isDeleted();

    int getMessageNumber();

    int getType();

    int getType2();

    boolean lessPosition(IChatItem otherMessage);

    void setMemento(IChatItem oldItem);

    @Override
    String toString();
}
