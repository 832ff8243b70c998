/*
 * Static builders turn chat content (text, audio, images, video, phrases, translations, stored
 * attachments) and actions on existing messages into EntryChatMessage or MessageDecorator objects.
 * Most builders follow one path: construct the object with type flags and a uid from buildChatUid,
 * fill the ChatEntry obtained from getDataModel(false), store it back with setDataEntry, and call
 * applyDefaults to stamp the current date and status 1. A JSONException while filling the model is
 * only logged, so the caller still gets the object with whatever was set before the failure. The
 * uid counter and random generator are static and shared by every call.
 */
package chat.message;

import android.text.TextUtils;

import com.daltador.alive.common.entities.dorbeno.PhraseTranslation;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntriesIcon;
import com.daltador.chat.entities.EntriesImage;
import com.daltador.chat.entities.EntriesVideo;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryIcon;
import com.daltador.chat.entities.EntryImage;
import com.daltador.chat.entities.EntryPhrase;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.entities.EntryVideo;
import com.daltador.chat.entities.MessageDecorator;

import app.chat.entries.ChatEntry;
import app.chat.entries.ModeType;
import app.chat.entries.SyncRequest;
import app.chat.entries.TranslationScope;
import app.common.AppDateFormatter;
import app.common.LookupDelegate;
import phrase.PhraseBase;
import users.UserInfo;
import app.network.AppLog;
import app.network.TextTransformer;
import chat.messages2.MessageIdentifiable;
import chat.messages2.MessageIdentity;
import message.model.AttachmentItem;
import message.model.AudioMedia;
import message.model.CommentedMedia;
import message.model.FileMessage;
import message.model.ImageMessage;
import message.model.TextItem;
import message.model.VideoMedia;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

public abstract class MessageFactory {

    /**
     * Selects which TextTransformer method maps a media file name to a URL: CHAT_AUDIO uses
     * transformPrimary and USER_MEDIA uses transformTertiary. Any other value, null included,
     * makes the media builders throw IllegalArgumentException.
     */
    public enum MediaSource {CHAT_AUDIO, USER_MEDIA}

    private static final Random random = new Random();
    /**
     * Seeded with a random value in 0..9999, so the sequence differs from run to run.
     * AtomicInteger keeps increments distinct across threads.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(randomId());

    /**
     * Returns the next counter value, for example 4211 after 4210. As with any int increment, it
     * wraps to negative after Integer.MAX_VALUE.
     */
    private static int nextId() {
        return idCounter.incrementAndGet();
    }

    private static int randomId() {
        return random.nextInt(10000);
    }

    /**
     * Every built message and decorator passes through here to get the current time from
     * AppDateFormatter and status 1.
     */
    private static void applyDefaults(ChatMessage message) {
        message.setDate(AppDateFormatter.now());
        message.setStatus(1);
    }

    /**
     * Builds a type-16 decorator pointing at a message through its identity. parentId is the
     * target message id, the data entry carries the room id as decId and the message number as
     * pmnum, and the uid is built from the identity's chat UID.
     */
    public static MessageDecorator createChatMessageDecorator(MessageIdentity messageIdentity) {

        MessageDecorator message = new MessageDecorator(16, buildChatUid(messageIdentity.getChatUID()));
        message.setParentId(messageIdentity.getMessageId());
        applyDefaults(message);
        try {
            ChatEntry entry = new ChatEntry();
            entry.setDecId(messageIdentity.getRoomId());
            entry.setPmnum(messageIdentity.getMessageNumber());
            message.setDataEntry(entry);
        } catch (JSONException ex) {
            AppLog.logException(ex);
        }
        return message;
    }

    /**
     * Subtype-4 decorator whose data entry sets subType1 to 1 and pmnum to the target message
     * number. messageId becomes the parent id.
     */
    public static MessageDecorator createDecoratorWithNumber(int messageId, int messageNumber, String chatUid) {

        MessageDecorator decorator = createBaseDecorator(4, messageId, chatUid);
        try {
            ChatEntry entry = new ChatEntry().setSubType1(1);
            entry.setPmnum(messageNumber);
            decorator.setDataEntry(entry);
        } catch (JSONException ex) {
            AppLog.logException(ex);
        }
        return decorator;
    }

    /**
     * System message describing a room. type2 holds chatId, data holds the room name, and the chat
     * id is parsed from roomUid. userInfo must be non-null because its id is read. The data model
     * is stored back before the other fields are set.
     */
    public static EntryChatMessage createChatMessage(int chatId, String roomUid, UserInfo userInfo, String roomName) {

        EntryChatMessage entry = new EntryChatMessage(MessageFlags.SYSTEM, buildChatUid(roomUid));
        entry.setDataEntry(entry.getDataModel(false));
        entry.setType2(chatId);
        entry.setData(roomName);
        entry.setChatUID(roomUid);
        // Integer.parseInt throws NumberFormatException for a non-numeric roomUid. Nothing here
        // catches it, so it reaches the caller.
        entry.setChatId(Integer.parseInt(roomUid));
        entry.setUserId(userInfo.getId());
        applyDefaults(entry);
        return entry;
    }

    /**
     * Shared base for the flagged decorators. It sets type DECORATOR, subType from flag (4, 8 or
     * 256 in this class, or the caller's value in createTypedDecorator) and parentId pointing at
     * the target message, then applies defaults.
     */
    private static MessageDecorator createBaseDecorator(int flag, int parentId, String uid) {

        MessageDecorator decorator = new MessageDecorator(buildChatUid(uid));
        decorator.setType(MessageFlags.DECORATOR);
        decorator.setSubType(flag);
        decorator.setParentId(parentId);
        applyDefaults(decorator);
        return decorator;
    }

    /**
     * Audio decorator attached to an existing message. Its URL always uses transformPrimary, while
     * createAudioMessage chooses the transform from a MediaSource.
     */
    public static MessageDecorator createAudioDecorator(CommentedMedia media, MessageIdentifiable identity) {

        // create default blank wrapper
        MessageDecorator decorator = new MessageDecorator(MessageFlags.MEDIA, 34,
                buildChatUid(media.getChatId()));

        // If a JSONException interrupts filling, setDataEntry at the end of the block is skipped,
        // but parentId and defaults are still set below.
        ChatEntry data = decorator.getDataModel(false);

        try {
            EntryAudio audio = new EntryAudio();
            audio.setDuration(media.getDuration());
            audio.setUrl(TextTransformer.transformPrimary(media.getFile().getName()));

            EntriesAudio audioSet = new EntriesAudio();
            audioSet.putDefault(audio);
            data.setAudios(audioSet);
            data.setText("");
            data.setSrtp(media.getChatInfo().value);
            data.setPmnum(identity.getMessageNumber());

            decorator.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }

        decorator.setParentId(identity.getMessageId());
        applyDefaults(decorator);
        return decorator;
    }

    /**
     * Text decorator of type 2 for an existing message. Defaults and parentId are set before the
     * data model, so they survive a JSONException.
     */
    public static MessageDecorator createTextDecorator(TextItem message, MessageIdentifiable identity) {

        // create default blank wrapper
        MessageDecorator decorator = new MessageDecorator(2,
                buildChatUid(message.getChatId()));

        applyDefaults(decorator);

        decorator.setParentId(identity.getMessageId());

        EntriesText textSet = new EntriesText();
        textSet.setDefaultText(message.getText());

        ChatEntry data = decorator.getDataModel(false);
        try {
            data.setSrtp(message.getChatInfo().value);
            data.setTexts(textSet);
            data.setPmnum(identity.getMessageNumber());
            decorator.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * Subtype-4 decorator whose data entry sets delState to 1 and pmnum to the target message
     * number.
     */
    public static MessageDecorator createIconDecorator(int messageId, int messageNumber, String chatUid) {

        MessageDecorator decorator = createBaseDecorator(4, messageId, chatUid);
        try {
            ChatEntry data = new ChatEntry().setDelState(1);
            data.setPmnum(messageNumber);

            decorator.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * Like createIconDecorator, but the data entry sets delStateUser to 1 instead of delState.
     */
    public static MessageDecorator createTranslitDecorator(int messageId, int messageNumber, String chatUid) {

        MessageDecorator decorator = createBaseDecorator(4, messageId, chatUid);
        try {
            ChatEntry data = new ChatEntry().setDelStateUser(1);
            data.setPmnum(messageNumber);

            decorator.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * Decorator with a caller-chosen subtype flag. type is stored as emotype and messageNumber as
     * pmnum.
     */
    public static MessageDecorator createTypedDecorator(int flag, int messageId, int type, int messageNumber,
                                                        String chatUid,
                                                        MessageIdentifiable identity) {

        MessageDecorator decorator = createBaseDecorator(flag, messageId, chatUid);

        try {
            ChatEntry data = new ChatEntry().setEmotype(type);
            data.setPmnum(messageNumber);
            decorator.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * Sync message: type SYNC, type2 chatId, type3 1, with data holding the SyncRequest serialized
     * by toString. lastTime is always 3. timeStamp is written as the message number only when
     * state is 1. After a JSONException the partly filled request is still serialized into data.
     */
    public static ChatMessage createDataMessage(int chatId, int state, int timeStamp, List links, String uid) {

        // create default empty wrapper
        EntryChatMessage entry = new EntryChatMessage(buildChatUid(uid));
        entry.setType(MessageFlags.SYNC);
        entry.setType2(chatId);
        entry.setType3(1);
        applyDefaults(entry);

        SyncRequest request = new SyncRequest();

        try {
            request.setLastTime(3);
            request.setUrls(links);
            request.setType(state);
            if (state == 1) {
                request.setMessageNumber(timeStamp);
            }
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        entry.setData(request.toString());
        return entry;
    }

    /**
     * Subtype-4 decorator for the given message. It copies the target's chat and user identifiers
     * and sends the target number as pmnum together with failedUpload 1. Unlike the read and reply
     * decorators, messageNumber is not reset here.
     */
    public static MessageDecorator createDeleteDecorator(EntryChatMessage message) {

        MessageDecorator decorator = createBaseDecorator(4, message.getMessageId(),
                message.getChatUID());

        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        decorator.setChatId(message.getChatId());
        decorator.setUserId(message.getUserId());

        // The decorator's own messageId is -1; the target is identified through parentId and
        // pmnum.
        decorator.setMessageId(-1);
        decorator.setUuid(buildChatUid(message.getChatUID()));

        try {
            decorator.setDataEntry(new ChatEntry().setFailedUpload(1).setPmnum(message.getMessageNumber()));
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * Flags start as AUDIO|MEDIA, and TEXT is added when the media is own or expired. Own but not
     * expired gives AUDIO|MEDIA|TEXT with texts taken from getText. Expired but not own gives the
     * same flags with comments taken from getComment. When both hold, both are stored.
     */
    public static EntryChatMessage createAudioMessage(CommentedMedia media, MediaSource source) {

        int messageFlags = MessageFlags.AUDIO | MessageFlags.MEDIA;

        if (media.isOwn() || media.isExpired()) {
            messageFlags = messageFlags | MessageFlags.TEXT;
        }

        EntryChatMessage message = new EntryChatMessage(messageFlags, buildChatUid(media.getChatId()));
        ChatEntry data = message.getDataModel(false);

        try {
            EntryAudio audio = new EntryAudio();
            audio.setDuration(media.getDuration());
            // An unsupported source throws IllegalArgumentException inside the try. The catch
            // takes only JSONException, so the exception reaches the caller.
            if (source == MediaSource.CHAT_AUDIO) {
                audio.setUrl(TextTransformer.transformPrimary(media.getFile().getName()));
            } else if (source == MediaSource.USER_MEDIA) {
                audio.setUrl(TextTransformer.transformTertiary(media.getFile().getName()));
            } else {
                throw new IllegalArgumentException("createMessage => position is not supported");
            }

            EntriesAudio audioSet = new EntriesAudio();
            audioSet.putDefault(audio);
            data.setAudios(audioSet);
            data.setText("");
            data.setSrtp(media.getChatInfo().value);

            // attach underlying text if any
            if (media.isOwn()) {
                EntriesText textSet = new EntriesText();
                textSet.setDefaultText(media.getText());
                data.setTexts(textSet);
            }
            // attach comment if any
            if (media.isExpired()) {
                EntriesText textSet = new EntriesText();
                textSet.setDefaultText(media.getComment());
                data.setComments(textSet);
            }
            message.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }

        message.setType3(1);
        applyDefaults(message);
        return message;
    }

    /**
     * Image message with empty text and type3 1. The image URL comes from the remote file name.
     * applyDefaults runs first, so date and status are set even if filling the model fails later.
     */
    public static EntryChatMessage createImageMessage(FileMessage imageMessage) {

        String chatUid = buildChatUid(imageMessage.getChatId());
        EntryChatMessage message = new EntryChatMessage(MessageFlags.IMAGE | MessageFlags.MEDIA, chatUid);

        applyDefaults(message);
        message.setText("");
        message.setType3(1);

        ChatEntry entry = message.getDataModel(false);
        try {
            entry.setSrtp(imageMessage.getChatInfo().value);

            EntryImage image = new EntryImage();
            image.setImage(TextTransformer.transformPrimary(imageMessage.getFile().getName()));
            image.setImageSize(imageMessage.getName());

            // Without a local file, neither a thumbnail nor a thumbnail size is written.
            File localFile = imageMessage.getLocalFile();
            if (null != localFile) {
                image.setThumbnail(TextTransformer.transformPrimary(localFile.getName()));
                image.setThumbnailSize(imageMessage.getMimeType());
            }

            EntriesImage imagesSet = new EntriesImage();
            imagesSet.putDefault(image);
            entry.setImages(imagesSet);

            message.setDataEntry(entry);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return message;
    }

    /**
     * Phrase message with no trend flag and no related game id.
     */
    public static EntryChatMessage createPhraseMessage(VideoMedia video, MediaSource position) {
        return createPhraseMessageWithFlags(video, position, false, null);
    }

    /**
     * With a file the flags are PHRASE_AUDIO|MEDIA, otherwise PHRASE; isTrend adds TREND. A null
     * relGameId means no related game id is written.
     */
    public static EntryChatMessage createPhraseMessageWithFlags(VideoMedia video, MediaSource position,
                                                                boolean isTrend,
                                                                Integer relGameId) {

        int messageFlags;

        if (video.hasFile()) {
            messageFlags = (MessageFlags.PHRASE_AUDIO | MessageFlags.MEDIA);
        } else {
            messageFlags = MessageFlags.PHRASE;
        }

        if (isTrend) {
            messageFlags |= MessageFlags.TREND;
        }

        return buildPhraseMessage(video, position, messageFlags, relGameId);
    }

    /**
     * Unlike the other builders, this catch takes any Exception. An unsupported position, a null
     * phrase base or a failed cast is only logged. The message is still returned with defaults and
     * type3 1, but without a stored data entry.
     */
    private static EntryChatMessage buildPhraseMessage(VideoMedia video,
                                                       MediaSource position,
                                                       int messageFlags,
                                                       Integer relGameId) {

        String chatUid = buildChatUid(video.getChatId());
        EntryChatMessage message = new EntryChatMessage(messageFlags, chatUid);
        PhraseBase phraseBase = video.getPhraseBase();
        ChatEntry data = message.getDataModel(false);

        try {
            Map sources = video.getSources();
            if (null != sources) {
                data.setUnls(sources);
            }

            // prepare translations and texts
            Map titles = phraseBase.formatTranslations(TranslationScope.DEFAULT.getValue());
            int lookupTextAttribute = phraseBase.getChangeFlags();
            data.setTitles(titles);

            EntriesText mainLangSet = new EntriesText();
            mainLangSet.setDefaultText(video.getLanguage());
            data.setMainLngs(mainLangSet);

            JTitle title = (PhraseTranslation) titles.get(video.getLanguage());
            if (title != null) {
                message.setText(title.getText());
            }

            // prepare icon set
            EntryIcon icon = new EntryIcon();
            if (!TextUtils.isEmpty(video.getIcon())) {
                icon.setIcon(TextTransformer.transformSecondary(video.getIcon()));
            }
            if (!TextUtils.isEmpty(video.getIcon2x())) {
                icon.setIcon2x(TextTransformer.transformSecondary(video.getIcon2x()));
            }

            EntriesIcon iconsSet = new EntriesIcon();
            if (!icon.isEmpty()) {
                iconsSet.putDefault(icon);
            }
            data.setSmallIcons(iconsSet);

            if (relGameId != null) {
                data.setRelGameId(relGameId);
            }

            // attach audio if any
            if (video.hasFile()) {
                EntryAudio audio = new EntryAudio();
                audio.setDuration(video.getDuration());
                if (position == MediaSource.CHAT_AUDIO) {
                    audio.setUrl(TextTransformer.transformPrimary(video.getFile().getName()));
                } else if (position == MediaSource.USER_MEDIA) {
                    audio.setUrl(TextTransformer.transformTertiary(video.getFile().getName()));
                } else {
                    throw new IllegalArgumentException("createMessage => position is not supported");
                }

                EntriesAudio audioSet = new EntriesAudio();
                audioSet.putDefault(audio);
                data.setAudios(audioSet);
            }

            data.setSrtp(video.getChatInfo().value);
            // The text attribute is the phrase base's change flags, read before the titles were
            // stored.
            data.setTxtAttr(lookupTextAttribute);

            // construct phrase
            EntryPhrase phrase = new EntryPhrase();
            phrase.setDorbenoId(phraseBase.getDorbenoId());
            phrase.setCategoryId(phraseBase.getCategoryId());
            phrase.setId(phraseBase.getPhraseId());

            data.setPhrase(phrase);
            message.setDataEntry(data);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        applyDefaults(message);
        message.setType3(1);
        return message;
    }

    /**
     * Rebuilds a message from a stored attachment by copying the type fields, text and data from
     * its payload. No data model is built, and type3 comes from the payload instead of being fixed
     * at 1.
     */
    public static EntryChatMessage createStoredMessage(AttachmentItem stored) {
        MessageEntry payload = stored.getPayload();

        EntryChatMessage message = new EntryChatMessage(buildChatUid(stored.getChatId()));

        message.setType(payload.getType());
        message.setType2(payload.getType2());
        message.setType3(payload.getType3());
        message.setText(payload.getText());
        message.setData(payload.getData());

        applyDefaults(message);
        return message;
    }

    /**
     * setText runs before the lookup, so txtAttr is computed from the text as stored on the entry.
     */
    public static EntryChatMessage createTextMessage(TextItem txtMessage) {

        EntryChatMessage entry = new EntryChatMessage(MessageFlags.TEXT, buildChatUid(txtMessage.getChatId()));
        applyDefaults(entry);
        entry.setText(txtMessage.getText());
        entry.setType3(1);

        ChatEntry data = entry.getDataModel(false);
        try {
            data.setSrtp(txtMessage.getChatInfo().value);
            data.setTxtAttr(LookupDelegate.lookup(entry.getText()));
            entry.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return entry;
    }

    /**
     * Video message with type2 holding the video type. Both the remote and the local file must be
     * non-null: their names are read without checks, and a NullPointerException is not caught by
     * the JSONException handler. The texts set is stored empty.
     */
    public static EntryChatMessage createVideoMessage(AudioMedia videoMessage) {

        EntryChatMessage message = new EntryChatMessage((MessageFlags.VIDEO | MessageFlags.MEDIA), buildChatUid(videoMessage.getChatId()));
        applyDefaults(message);
        message.setText("");
        message.setType2(videoMessage.getVideoType());
        message.setType3(1);

        ChatEntry entry = message.getDataModel(false);
        try {
            entry.setSrtp(videoMessage.getChatInfo().value);
            entry.setCreator(videoMessage.getCreator());

            EntryVideo video = new EntryVideo();
            video.setFlags(videoMessage.getFlags());
            video.setThumbnailSize(videoMessage.getMimeType());
            video.setVideo(TextTransformer.transformPrimary(videoMessage.getFile().getName()));
            video.setThumbnail(TextTransformer.transformPrimary(videoMessage.getLocalFile().getName()));
            video.setVideoHash(videoMessage.getVideoHash());
            video.setVideoDate(videoMessage.getVideoDate());
            video.setVideoBitrate(videoMessage.getVideoBitrate());
            video.setVideoSource(videoMessage.getVideoSource());
            video.setVideoResolution(videoMessage.getVideoResolution());
            video.setVideoDuration(videoMessage.getVideoDuration());
            video.setVideoBytes(videoMessage.getVideoBytes());
            video.setVideoAngle(videoMessage.getVideoAngle());
            video.setVideoBitrate(videoMessage.getVideoBitrate());

            EntriesVideo videoSet = new EntriesVideo();
            videoSet.putDefault(video);
            entry.setVideos(videoSet);

            EntriesText textSet = new EntriesText();
            entry.setTexts(textSet);
            message.setDataEntry(entry);
        } catch (JSONException e) {
            AppLog.logException(e);
        }

        return message;
    }

    public static EntryChatMessage createTranslationMessage(ImageMessage imageMessage, MediaSource source) {

        // With audio the flags are TRANSLATION_AUDIO|MEDIA, otherwise TRANSLATION. The message
        // text is the translation, while the source text, languages and transliteration go into
        // the translation entry.
        int flags = imageMessage.hasAudio() ? (MessageFlags.TRANSLATION_AUDIO | MessageFlags.MEDIA) : MessageFlags.TRANSLATION;
        EntryChatMessage message = new EntryChatMessage(flags, buildChatUid(imageMessage.getChatId()));

        applyDefaults(message);
        message.setText(imageMessage.getTranslation());
        message.setType3(1);

        ChatEntry messageEntry = message.getDataModel(false);

        try {
            EntryTranslation translation = new EntryTranslation();
            translation.setSource(imageMessage.getText());
            translation.setFrom(imageMessage.getFromLanguage());
            translation.setTo(imageMessage.getToLanguage());
            translation.setTransliteration(imageMessage.getTransliteration());

            messageEntry.setTranslation(translation);
            messageEntry.setSrtp(imageMessage.getChatInfo().value);
            // The bitwise OR keeps a flag found in either text. For example, lookups returning 1
            // and 4 give 5.
            messageEntry.setTxtAttr(LookupDelegate.lookup(imageMessage.getText())
                    | LookupDelegate.lookup(imageMessage.getTranslation()));

            // When the message has an image, the icon set is stored even if both icon URLs are
            // empty, unlike buildPhraseMessage.
            if (imageMessage.hasImage()) {
                EntriesIcon iconsSet = new EntriesIcon();

                EntryIcon icon = new EntryIcon();

                if (!StringHelper.isNullOrEmpty(imageMessage.getImage())) {
                    icon.setIcon(TextTransformer.transformSecondary(imageMessage.getImage()));
                }
                if (!StringHelper.isNullOrEmpty(imageMessage.getImage2x())) {
                    icon.setIcon2x(TextTransformer.transformSecondary(imageMessage.getImage2x()));
                }

                iconsSet.putDefault(icon);
                messageEntry.setSmallIcons(iconsSet);
            }

            if (imageMessage.hasAudio()) {
                CommentedMedia audio = imageMessage.getAudio();

                EntryAudio audioEntry = new EntryAudio();
                audioEntry.setDuration(audio.getDuration());
                if (source == MediaSource.CHAT_AUDIO) {
                    audioEntry.setUrl(TextTransformer.transformPrimary(audio.getFile().getName()));
                } else if (source == MediaSource.USER_MEDIA) {
                    audioEntry.setUrl(TextTransformer.transformTertiary(audio.getFile().getName()));
                } else {
                    throw new IllegalArgumentException("createMessage => position is not supported");
                }

                EntriesAudio audioSet = new EntriesAudio();
                audioSet.putDefault(audioEntry);
                messageEntry.setAudios(audioSet);
            }
            message.setDataEntry(messageEntry);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return message;
    }

    /**
     * Subtype-8 decorator for the given message. It copies the target's chat and user identifiers,
     * sets messageId to -1 and messageNumber to 0, and carries the target number as pmnum.
     */
    public static MessageDecorator createReadDecorator(EntryChatMessage message) {

        MessageDecorator decorator = createBaseDecorator(8, message.getMessageId(), message.getChatUID());

        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        decorator.setChatId(message.getChatId());
        decorator.setUserId(message.getUserId());

        decorator.setMessageId(-1);
        decorator.setMessageNumber(0);
        decorator.setUuid(buildChatUid(message.getChatUID()));

        try {
            decorator.setDataEntry(new ChatEntry().setPmnum(message.getMessageNumber()));
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * Same as createReadDecorator except for subtype 256.
     */
    public static MessageDecorator createReplyDecorator(EntryChatMessage message) {

        MessageDecorator decorator = createBaseDecorator(256, message.getMessageId(), message.getChatUID());

        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        decorator.setChatId(message.getChatId());
        decorator.setUserId(message.getUserId());

        decorator.setMessageId(-1);
        decorator.setMessageNumber(0);
        decorator.setUuid(buildChatUid(message.getChatUID()));

        try {
            decorator.setDataEntry(new ChatEntry().setPmnum(message.getMessageNumber()));
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        return decorator;
    }

    /**
     * System message whose uid is built from text. The text only shapes the uid and is never set
     * as the message text. type3 takes messageType and srtp is ModeType.ZERO.
     */
    public static EntryChatMessage createStatusMessage(int chatId, int messageType, String text) {
        EntryChatMessage entry = new EntryChatMessage(MessageFlags.SYSTEM, buildChatUid(text));

        entry.setType2(chatId);

        ChatEntry data = entry.getDataModel(false);

        try {
            data.setSrtp(ModeType.ZERO.value);
            entry.setDataEntry(data);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        entry.setType3(messageType);

        applyDefaults(entry);
        return entry;
    }

    /**
     * Status message with type3 fixed at 1.
     */
    public static EntryChatMessage createSimpleMessage(int chatId, String text) {
        return MessageFactory.createStatusMessage(chatId, 1, text);
    }

    /**
     * Random UUID string with its hyphens kept, unlike the hyphen-free UUID part of buildChatUid.
     */
    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The uid is "2-", then the chatUID segment when one is given, then the counter and a random
     * number joined with no separator, then a UUID without hyphens. For example, counter 4211,
     * random 87 and chatUID "55" give "2-55-421187-" plus 32 hex digits. A null or empty chatUID
     * gives "2-421187-" plus the hex digits.
     */
    public static String buildChatUid(String chatUID) {
        String build;
        if (StringHelper.isNullOrEmpty(chatUID)) {
            build = String.format("2-%s%s-%s", nextId(), randomId(), UUID.randomUUID().toString().replace("-", ""));
        } else {
            build = String.format("2-%s-%s%s-%s", chatUID, nextId(), randomId(), UUID.randomUUID().toString().replace("-", ""));
        }
        return build;
    }
}
