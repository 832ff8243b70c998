/*
 * Model of one chat message that can track and commit changes and also appears as a chat item. It
 * gives access to the wrapped container and to audio, emotion and text decorators, and it holds
 * notes, audio notes and an emotion value. It also exposes cooldown timers for feedback bubbles,
 * asset actions such as delete and resend, and flags recording whether upload or check progress
 * has been shown.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.CooldownTimer;

import app.content.ChatCellLayouts;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;

import media.TextItem;
import media.TimedText;

public interface IModelMessageSingle extends IModelMessage, IChatItem
{

	ChatMessageContainer getModel();

	boolean hasAudioNotes();

	boolean hasNotes();

	boolean hasEmotion();

	boolean isNotSupported();

	boolean isSupportText();

	ChatCellLayouts.MessageState getMessageState();

	@Override
	EAssetState getAssetState();

	ModelDecoratorAudio getAudioDecorator();

	ModelDecoratorEmotion getEmotionDecorator();

	ModelDecoratorText getTextDecorator();

	int getEmotion();

	void setAudioNotes(TimedText audioNotes);

	void setNotes(TextItem notes);

	boolean setEmotion(int emotion);

	CooldownTimer getFeedbackInfoBubble();

	CooldownTimer getFeedbackInfoSmile();

	void deleteAsset();

	void sendAssetAgain();

	void confirm(ModelDecorator decorator);

	ChatHost getChat();

	boolean isDeletedByUser();

	void setShowedUploadProgress(boolean val);

	void setShowedCheckBeforeProgress(boolean val);

	boolean isShowedUploadProgress();

	boolean isShowedCheckBeforeProgress();

	@Override
	int getMessageId();

	String getMessageInfo();
}
