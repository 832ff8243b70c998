/*
 * Builds a fixed list of three MediaMessage entries when constructed and attaches itself to the
 * view. initEmojis runs before setPresenter, so the list is complete by the time the view receives
 * the presenter.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

import app.beauty2.MediaMessage;

import contract.EmojiContractPresenter;
import contract.EmojiContractView;

public class MessageEmojiPresenter implements EmojiContractPresenter {
    private EmojiContractView view ;
    private List emojiList ;

    public MessageEmojiPresenter(EmojiContractView view) {
        this.view = view ;
        initEmojis();
        view.setPresenter(this);
    }

    /**
     * The entries are added in the order popular, official, last. The first and last use type
     * IMAGE and the middle one uses PHOTO, and all three carry the follow string as their content.
     */
    private void initEmojis() {
        emojiList = new ArrayList();

        MediaMessage popular = new MediaMessage();
        popular.setMessageType(MediaMessage.MessageType.IMAGE);
        // setUnreadCount holds a drawable resource id on each entry, not a count.
        popular.setUnreadCount(R.drawable.ic_message_plus_image);
        popular.setContent(ContextHelper.getString(R.string.follow));

        MediaMessage official = new MediaMessage();
        official.setMessageType(MediaMessage.MessageType.PHOTO);
        official.setUnreadCount(R.drawable.ic_message_plus_photo);
        official.setContent(ContextHelper.getString(R.string.follow));

        MediaMessage last = new MediaMessage();
        last.setMessageType(MediaMessage.MessageType.IMAGE);
        last.setUnreadCount(R.drawable.ic_message_plus_call);
        last.setContent(ContextHelper.getString(R.string.follow));

        emojiList.add(popular);
        emojiList.add(official);
        emojiList.add(last);


    }
}
