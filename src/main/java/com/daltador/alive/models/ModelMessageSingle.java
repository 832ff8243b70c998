/*
 * Wraps one chat message container as a chat list item. View queries are answered from the
 * container and its raw ChatMessage, and user actions such as reactions, notes, resend and delete
 * are forwarded to the ChatHost returned by getChat(). Decorators for subtypes 1, 2 and 34 are
 * built on first request from the container's first item of that subtype and cached in a sparse
 * array keyed by type. putMessage swaps the container and then calls invalidate, which drops that
 * cache, the cached message state and both cooldown timers so they are rebuilt from the new data.
 * Avatars load through one ImageViewTarget: setView binds it, compareAndResetView unbinds it, and
 * getView reads its current target.
 */
package com.daltador.alive.models;

import android.util.SparseArray;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.CooldownTimer;
import com.daltador.chat.entities.EntryChatMessage;

import chat.message.ChatMessage;
import chat.message.MessageFlags;

import app.imageloader.HeadPortraitLoader;
import app.imageloader.ImageViewTarget;

import java.util.Date;

import app.content.ChatCellLayouts.MessageState;

import app.chat5.ChatHost;
import app.chat5.ChatMessageItem;
import app.chat5.ChatMessageContainer;

import app.ui.views.ChatCellHolder;

import app.core2.AppConfig;

import app.common.AppDateFormatter;

import media.TextItem;
import media.TimedText;

public abstract class ModelMessageSingle extends ModelMessageBase implements IModelMessageSingle
{
    /**
     * Number of leading UUID characters that getGUID keeps.
     */
    private static final int        GUID_LENGTH = 8;
    /**
     * Shared flag set that getMessageState uses to test whether the raw message type includes the
     * audio flag.
     */
    private static final MessageFlags AUDIO_TYPE = new MessageFlags( MessageFlags.AUDIO );

    /**
     * Holds the currently bound view and loads avatars into it; getView and tryAddComment read its
     * target, so they only see a view after setView has bound one.
     */
    private        ImageViewTarget  _viewContext;
    private        ChatMessageContainer _message;
    private        CooldownTimer    _feedbackInfoBubble;
    private        CooldownTimer    _feedbackInfoSmile;
    /**
     * Set only by setDeletedByUser and reported by isMessageChanged; neither putMessage nor
     * invalidate resets it.
     */
    private        boolean          _isChanged;
    private        boolean          _showedCheckBeforeProgress;
    private        boolean          _showedUploadProgress;
    /**
     * Cached state, where NONE means not computed yet; invalidate puts it back to NONE so
     * getMessageState recomputes it.
     */
    private        MessageState     _messageState    = MessageState.NONE;
    /**
     * Created on the first addDecorator call, and set back to null by invalidate.
     */
    private        SparseArray<ModelDecorator> _decorators;

    protected ModelMessageSingle(boolean incomingMessage, ChatHost context )
    {
        super( incomingMessage, context );
        _viewContext = new ImageViewTarget( new HeadPortraitLoader(true) );
    }

    /**
     * Keyed by decorator.getType(), so a second decorator of the same type replaces the first.
     */
    private void addDecorator(ModelDecorator decorator )
    {
        if ( _decorators == null )
            _decorators = new SparseArray<>();
        _decorators.put( decorator.getType(), decorator );
    }

    private ModelDecorator getDecorator( int type )
    {
        // Returns null both when nothing was ever cached and when this type has no entry.
        return _decorators == null ? null : _decorators.get( type );
    }

    // Short prefix of the message UUID, shown in debug info
    private static String getGUID( ChatMessage message )
    {
        // Returns "" unless the UUID is longer than GUID_LENGTH; for example a 12-character UUID
        // is cut to its first 8 characters, while a UUID of exactly 8 characters yields "" rather
        // than itself.
        return !StringHelper.isEmpty( message.getUuid() ) && message.getUuid().length() > GUID_LENGTH
            ? message.getUuid().substring( 0, GUID_LENGTH ) : "";
    }

    @Override
    public void confirm(ModelDecorator feedback)
    {
        // The host update is requested only while the feedback decorator reports no
        // acknowledgement; acknowledged feedback is left alone.
        if( !feedback.hasAck() )
            getChat().updateItem( getModel(), feedback.getModel() );
    }

    @Override
    public boolean containsId(int id )
    {
        return _message.containsMessageId( id );
    }

    @Override
    public void deleteAsset()
    {
        // Hands the raw message to the host first, then marks the item through setDeleted, which
        // acts only while isDeleted is still false.
        getChat().setChatListener( getRawMessage() );
        setDeleted();
    }

    @Override
    public ChatMessageContainer commitMessageChanges()
    {
        return getModel();
    }

    public void compareAndResetView( IViewMessage view )
    {
        _viewContext.unbind( view );
    }

    @Override
    public EAssetState getAssetState()
    {
        // This class's getModelAsset returns null, so an item whose class does not override it
        // reports NONE.
        return getModelAsset() == null ? EAssetState.NONE : getModelAsset().getState();
    }

    @Override
    public ModelDecoratorAudio getAudioDecorator()
    {
        // The cache is checked first; only on a miss is the container searched for a subtype-34
        // item. If none exists, null is returned and nothing is cached, so the search runs again
        // on the next call.
        ModelDecorator e = getDecorator( 34 );

        if ( e == null && getModel().findFirstOfSubType( 34 ) != null )
        {
            e = new ModelDecoratorAudio( getEnvironment(), getModel().findFirstOfSubType( 34 ) );
            addDecorator( e );
        }
        return (ModelDecoratorAudio) e;
    }

    public String getChatUID()
    {
        return _message.getMessage().getChatUID();
    }

    @Override
    public int getCompositeId()
    {
        // The composite id is the highest message id held in the container.
        return _message.getMaxMessageId();
    }

    @Override
    public Date getDate()
    {
        return _message.getMessage().getDate();
    }

    @Override
    public int getEmotion()
    {
        ModelDecoratorEmotion decorator = getEmotionDecorator();
        return decorator == null ? 0 : decorator.getEmotion();
    }

    @Override
    public ModelDecoratorEmotion getEmotionDecorator()
    {
        ModelDecorator e = getDecorator( 1 );

        if ( e == null && getModel().findFirstOfSubType( 1 ) != null )
        {
            e = new ModelDecoratorEmotion( getEnvironment(), getModel().findFirstOfSubType( 1 ) );
            addDecorator( e );
        }
        return (ModelDecoratorEmotion) e;
    }

    @Override
    public CooldownTimer getFeedbackInfoBubble()
    {
        if ( _feedbackInfoBubble == null )
            _feedbackInfoBubble = new CooldownTimer();
        return _feedbackInfoBubble;
    }

    @Override
    public CooldownTimer getFeedbackInfoSmile()
    {
        if ( _feedbackInfoSmile == null )
            _feedbackInfoSmile = new CooldownTimer();
        return _feedbackInfoSmile;
    }

    @Override
    public int getId()
    {
        return _message.getMessage().getId();
    }

    String getMediaUri(String fileName )
    {
        return getEnvironment().getUrlProvider().resolveCdnUrl( fileName, false );
    }

    @Override
    public ChatMessageContainer getMessage()
    {
        return _message;
    }

    @Override
    public int getMessageId()
    {
        return _message.getMessageId();
    }

    @Override
    public String getMessageInfo()
    {
        ChatMessage chatMessage = getRawMessage();

        // In developer mode this yields a debug line with message id, message number, time only
        // and the UUID prefix from getGUID; otherwise only the adjusted time of the message date.
        return AppConfig.getInstance().getLocalStore().isDeveloperMode()
            ? String.format( "ID:%s / VID:%s / T:%s / G:%s", chatMessage.getMessageId(), chatMessage.getMessageNumber(),
                AppDateFormatter.formatTimeOnly( chatMessage.getDate() ), getGUID( chatMessage ) )
            : AppDateFormatter.getInstance().formatAdjustedTime( chatMessage.getDate() );
    }

    @Override
    public int getMessageNumber()
    {
        return _message.getMessageNumber();
    }

    @Override
    public MessageState getMessageState()
    {
        ChatMessage chatMessage = getRawMessage();

        // For outgoing messages the state is recomputed on every call until it reaches READ, after
        // which it no longer changes until invalidate.
        if ( !isIncoming() && _messageState != MessageState.READ )
        {
            // A message id of zero or less means no id has been assigned yet, so the message still
            // counts as sending.
            if ( chatMessage.getMessageId() <= 0 )
                _messageState = MessageState.SEND_PROGRESS;
            else if ( getChat().getScrollOffset() >= chatMessage.getMessageId() )
                _messageState = MessageState.READ;
            else
                _messageState = MessageState.SENT;
            return _messageState;
        }

        // Incoming messages, and outgoing ones already READ, reach this point; the audio state is
        // computed only while the cache is NONE, and non-audio incoming messages keep NONE.
        if ( _messageState == MessageState.NONE && AUDIO_TYPE.containsType( chatMessage.getType() ) )
        {
            // Takes the first acknowledged item of subtype 4. An audio value of 0 in its data
            // model means new and any other value means played, and a message with no such item
            // counts as new.
            ChatMessageItem audio = _message.findFirst( 4, ChatMessageItem.ackFilter );

            if ( audio != null )
            {
                _messageState = audio.getDataModel( false ).getAudio() == 0 ? MessageState.AUDIO_NEW : MessageState.AUDIO_PLAYED;
            }
            else
            {
                _messageState = MessageState.AUDIO_NEW;
            }
        }
        return _messageState;
    }

    @Override
    public ChatMessageContainer getModel()
    {
        return _message;
    }

    @Override
    public String getRawDate()
    {
        return _message.getRawItemTime();
    }

    public ChatMessage getRawMessage()
    {
        return _message.getMessage();
    }

    @Override
    public ModelDecoratorText getTextDecorator()
    {
        ModelDecorator e = getDecorator( 2 );

        if ( e == null && getModel().findFirstOfSubType( 2 ) != null )
        {
            e = new ModelDecoratorText( getEnvironment(), getModel().findFirstOfSubType( 2 ) );
            addDecorator( e );
        }
        return (ModelDecoratorText) e;
    }

    @Override
    public int getType2()
    {
        return _message.getType2();
    }

    @Override
    public String getUUID()
    {
        return getRawMessage().getUuid();
    }

    @Override
    public boolean hasAudioNotes()
    {
        return hasDecorator( 34 );
    }

    public boolean hasComment()
    {
        // True when the container has a subtype-34 or a subtype-2 item.
        return hasAudioNotes() || hasNotes();
    }

    /**
     * Returns null here; getAssetState and deleteAsset-related state read through it, so
     * subclasses with an asset override it.
     */
    protected ModelAsset getModelAsset()
    {
        return null;
    }

    boolean hasDecorator(int type )
    {
        // Checks the container directly, so it needs no decorator to be built or cached.
        return _message.hasSubType( type );
    }

    @Override
    public boolean hasEmotion()
    {
        return hasDecorator( 1 );
    }

    @Override
    public boolean hasNotes()
    {
        return hasDecorator( 2 );
    }

    @Override
    public boolean hasType(int type )
    {
        return getModel().hasType( type );
    }

    @Override
    public void invalidate()
    {
        // Drops everything derived from the current container so the next getter calls rebuild it;
        // both timers are recreated by their getters when next asked for.
        _messageState = MessageState.NONE;
        if ( _decorators != null )
        {
            _decorators.clear();
            _decorators = null;
        }
        _feedbackInfoBubble = null;
        _feedbackInfoSmile = null;
    }

    @Override
    public boolean isDeleted()
    {
        return _message.needsRetry();
    }

    @Override
    public boolean isDeletedByUser()
    {
        return _message.hasReadReceipt();
    }

    @Override
    public boolean isFailedUpload()
    {
        return _message.hasPendingAck();
    }

    @Override
    public boolean isHidden()
    {
        return _message.isHidden();
    }

    @Override
    public boolean isMessage(int type )
    {
        return getModel().isType( type );
    }

    @Override
    public boolean isMessageChanged()
    {
        return _isChanged;
    }

    @Override
    public boolean isPartial()
    {
        return _message.isPartial();
    }

    @Override
    public boolean isSecret()
    {
        return _message.isSystemOnly();
    }

    @Override
    public boolean isShowedCheckBeforeProgress()
    {
        return _showedCheckBeforeProgress;
    }

    @Override
    public boolean isShowedUploadProgress()
    {
        return _showedUploadProgress;
    }

    @Override
    public boolean isSupportComment()
    {
        return isIncoming();
    }

    @Override
    public boolean isSystemStyleMessage()
    {
        return _message.hasDataModelPending();
    }

    @Override
    public boolean lessPosition(IChatItem other )
    {
        return _message.isOlderThanItem( other );
    }

    @Override
    public void putMessage(ChatMessageContainer message )
    {
        // The new container must be stored before invalidate so that the lazy rebuilds after it
        // read the new data.
        _message = message;
        invalidate();
    }

    @Override
    public void sendAssetAgain()
    {
        // The cast is unchecked, so the raw message must be an EntryChatMessage here or a
        // ClassCastException is thrown.
        EntryChatMessage message = (EntryChatMessage) getRawMessage();
        getChat().setChatListener( message );
        setDeleted();
    }

    @Override
    public void setAudioNotes(TimedText audioNotes )
    {
        getChat().bindView( getModel(), audioNotes );
    }

    private void setDeleted()
    {
        // Passes viewID 0 when no view id is given.
        setDeleted( 0 );
    }

    public void setDeleted(int viewID )
    {
        // Skipped once isDeleted already reports true, so the host is not asked again.
        if ( !isDeleted() )
            getChat().setMessageState(getModel(), viewID );
    }

    public void setDeletedByUser(int viewID )
    {
        // The changed flag is set only when the host is actually called.
        if ( !isDeleted() )
        {
            getChat().updateMessageState(getModel(), viewID );
            _isChanged = true;
        }
    }

    @Override
    public boolean setEmotion(int emoji )
    {
        // Only incoming messages without a subtype-1 item accept a reaction, and the host's
        // boolean result is returned; every other case returns false.
        if ( isIncoming() && !hasDecorator( 1 ) )
            return getChat().canDeleteMessage(getModel(), emoji );
        return false;
    }

    @Override
    public void setMemento(IChatItem other )
    {
        // The other item must be a ModelMessageSingle; adopting its container also resets all
        // caches through putMessage.
        putMessage( ( (ModelMessageSingle) other ).getModel() );
    }

    @Override
    public void setNotes(TextItem notes )
    {
        getChat().bindMessage( getModel(), notes );
    }

    void setPlayed()
    {
        // The host is notified only on the first change to AUDIO_PLAYED; repeated calls do
        // nothing.
        if ( _messageState != MessageState.AUDIO_PLAYED )
        {
            _messageState = MessageState.AUDIO_PLAYED;
            getChat().selectMessage(getModel());
        }
    }

    @Override
    public void setShowedCheckBeforeProgress(boolean value )
    {
        _showedCheckBeforeProgress = value;
    }

    @Override
    public void setShowedUploadProgress(boolean value )
    {
        _showedUploadProgress = value;
    }

    public void setView(IViewMessage view )
    {
        // The view is bound before the null-host check, so it stays attached even when no avatar
        // is loaded.
        _viewContext.bind( view );

        String url;
        ChatMessageContainer message = getMessage();
        ChatHost chat = getChat();

        if ( chat == null )
            return;

        // Blocked senders get a fixed banned avatar; in developer mode the block is ignored and
        // the normal avatar loads.
        if ( chat.getAccountSession().getChatSessionManager().isBlocked( message.getUserUID() ) && !AppConfig.getInstance().getLocalStore().isDeveloperMode() )
        {
            view.getImageView().setImageResource( R.drawable.ic_user_avatar_banned );
            return;
        }

        // The avatar URL comes from the host's per-user property and is loaded into the bound view
        // through the target.
        url = chat.getUserProperty( message.getUserUID() );
        _viewContext.loadUrl( url );
    }

    public void tryAddComment()
    {
        IViewMessage view = getView();

        // Only ChatCellHolder views release their cell; any other view type, and a missing target,
        // are ignored.
        if ( view != null && view instanceof ChatCellHolder )
            ( (ChatCellHolder) view ).releaseCell();
    }

    /**
     * Unchecked cast: the type T the caller expects must match the bound view, or a
     * ClassCastException occurs where the result is used.
     */
    protected <T extends IViewMessage> T getView()
    {
        return (T) _viewContext.getTarget();
    }
}
