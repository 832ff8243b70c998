/*
 * Text message model. It builds display text from the raw text, which is the app-language variant
 * for localized messages and the plain message text otherwise, together with links and text
 * attributes, and caches the result. An optional translation is either set from outside or created
 * from the data model the first time it is needed for auto-translated messages. setTranslation
 * clears the cached text and tells the bound view. The cell layout is chosen by the system-style
 * flag, then by translation, then by direction.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.util.Pair;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.servers.translation.LocalizedTranslatable;
import com.daltador.chat.entities.EntriesLink;
import com.daltador.chat.entities.EntryTranslation;

import chat.message.MessageFlags;

import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.LinkSpan;
import app.chat.smiles.SmileTextMapper;
import app.chat.smiles.TextValidator;

import java.util.ArrayList;
import java.util.List;

import app.content.ChatCellLayouts.ChatCellLayout;

import app.chat5.ChatHost;

import app.core.MessageTextHelper;

import attributes.TextAttributes;

public class ModelMessageText extends ModelMessageSingle implements LinkSpan.LinkClickListener, LocalizedTranslatable, ISupportText, ISupportTranslation
{
    private CharSequence        _text;
    private CharSequence        _longestText;
    private String              _rawText;
    private EntriesLink.Link    _rawLink;
    private TextAttributes      _textAttributes;
    private ModelTranslation    _translation;
    private String              _deepLink;

    public ModelMessageText(boolean incoming, ChatHost context )
    {
        super( incoming, context );
    }

    @Override
    public boolean canBeTranslated()
    {
        // Without a translation the message can always be translated.
        if ( !hasTranslation() )
            return true;

        // With a translation, it is allowed only when the locale is set and differs from the
        // account language: locale "de" against "en" gives true, while "en" against "en" or a null
        // locale gives false.
        String translationLocale = getTranslationLocale();
        return !( hasTranslation() &&
            ( translationLocale == null ||
              translationLocale.equals( LanguageUtils.getAccountLanguageCode( getEnvironment() ) ) ) );
    }

    @Override
    public String copyText()
    {
        // Localized messages copy the language-resolved raw text and others copy the message text;
        // in both cases smile tags that match tagPattern are replaced through SmileTextMapper.
        return isLocalized() ? TextFormatter.replaceMapped( SmileSpanCreator.tagPattern, getRawText(), SmileTextMapper.instance )
            : TextFormatter.replaceMapped( SmileSpanCreator.tagPattern, getModel().getMessage().getText(), SmileTextMapper.instance );
    }

    @Override
    public String copyTranslation()
    {
        // Empty string when there is no translation.
        return hasTranslation() ? TextFormatter.replaceMapped( SmileSpanCreator.tagPattern, _translation.getRawText(), SmileTextMapper.instance ) : "";
    }

    public List<CharSequence> getAllTexts()
    {
        // The first element is always the formatted message text; the translation text is added as
        // a second element only when a translation exists.
        List<CharSequence> texts = new ArrayList<>( 2 );
        texts.add( getMessageText() );
        if ( hasTranslation() )
            texts.add( getTranslation().getText() );
        return texts;
    }

    @Override
    public ChatCellLayout getChatCellLayoutId()
    {
        // A data model sstl value of 1 takes precedence over translation and direction.
        if ( getMessage().getDataModel( false ).getSstl() == 1 )
            return ChatCellLayout.SYSTEM_STYLE_MESSAGE;

        if ( hasTranslation() )
            return isIncoming() ? ChatCellLayout.TRANSLATION_LEFT : ChatCellLayout.TRANSLATION_RIGHT;
        return isIncoming() ? ChatCellLayout.TEXT_LEFT : ChatCellLayout.TEXT_RIGHT;
    }

    @Override
    public CharSequence getComment()
    {
        return getMessageText();
    }

    public String getDeepLink()
    {
        // Cached after the first read, but a null result is not cached, so the lookup repeats
        // until a value exists.
        if ( _deepLink == null )
            _deepLink = getMessage().getDataModel( false ).getDeepLink();
        return _deepLink;
    }

    @Override
    public String getLocalizedText()
    {
        return getRawText();
    }

    public CharSequence getLongestText()
    {
        // Holds only what setLongestText stored; setTranslation clears it back to null.
        return _longestText;
    }

    public CharSequence getMessageText()
    {
        // Formats at the text_22 dimension on first call; getMessageText(int) shares this cache,
        // so whichever call formats first fixes the size.
        if ( _text == null )
            _text = prepareText( getRawText(), getRawLink(), isAutoTranslated() );
        return _text;
    }

    public String getText()
    {
        return getModel().getMessage().getText();
    }

    @Override
    public String getTranslateText()
    {
        return getText();
    }

    public String getTranslationLocale()
    {
        return hasTranslation() ? getTranslation().getLocale() : "";
    }

    public CharSequence getTranslationText()
    {
        return hasTranslation() ? getTranslation().getText() : "";
    }

    @Override
    public int getType()
    {
        return MessageFlags.TEXT;
    }

    @Override
    public boolean hasTranslation()
    {
        return getTranslation() != null;
    }

    @Override
    public boolean isLocalized()
    {
        return getModel().hasType( MessageFlags.LOCALIZED );
    }

    public boolean hasDeepLink()
    {
        return !StringHelper.isEmpty( getDeepLink() );
    }

    public boolean isOnlySmile()
    {
        return getTextAttributes().containsAllFlags( TextAttributes.ONLY_SMILE );
    }

    public boolean isOnlySmiles()
    {
        return getTextAttributes().containsAllFlags( TextAttributes.ONLY_SMILE );
    }

    @Override
    public boolean isSmilesOnly()
    {
        return isOnlySmiles() || isOnlySmile();
    }

    @Override
    public boolean isSupportTranslation()
    {
        return !hasTranslation();
    }

    public boolean isTranslating()
    {
        ModelTranslation params = getTranslation();
        // True when a translation exists and is not ModelTranslation.EMPTY.
        return getTranslation() != null && !params.equals( ModelTranslation.EMPTY );
    }

    @Override
    public void onClick(String url )
    {
        // Link clicks go to the bound view and are ignored when none is bound.
        IViewMessageText view = getView();

        if ( view != null )
            view.onSystemLinkClicked( url );
    }

    protected Spannable prepareText(String texts, EntriesLink.Link links, boolean autoTranslated )
    {
        // Uses the text_22 dimension resource as the pixel size.
        return prepareText( texts, links, autoTranslated, ContextHelper.getContext().getResources().getDimensionPixelSize( R.dimen.text_22 ) );
    }

    private Spannable prepareText(String text, EntriesLink.Link link, boolean autoTranslated, int size )
    {
        // Passes the message data model's text attributes along, with this object as the link
        // click listener.
        return MessageTextHelper.formatLinkedText( text, link, autoTranslated, size, getModel().getDataModel().getTxtAttr(), this );
    }

    public void setLongestText(CharSequence text )
    {
        _longestText = text;
    }

    @Override
    public void setTranslation(ModelTranslation translation )
    {
        // Drops the cached formatted text so the next getMessageText formats it again for the new
        // translation state.
        _text = null;
        _longestText = null;
        if ( translation != null )
            translation.setValidator( new TextValidator()
            {
                @Override
                public CharSequence validate( String text )
                {
                    // Translation text is formatted without links and with the auto-translated
                    // flag inverted.
                    return prepareText( text, null, !isAutoTranslated() );
                }
            } );
        _translation = translation;
        IViewMessageText view = getView();
        if ( view != null )
            view.onTranslationChanged( translation == null ? "" : translation.getText() );
    }

    public void setView(IViewMessageText view )
    {
        super.setView( view );
    }

    private ModelTranslation getTranslation()
    {
        // For auto-translated messages, the translation is built from the data model's target
        // language and source text the first time it is needed. Doing so goes through
        // setTranslation, which also clears the text cache and notifies the view.
        if ( _translation == null && isAutoTranslated() )
        {
            EntryTranslation entry = getModel().getDataModel().getTranslation();
            setTranslation( new ModelTranslation( entry.getTo() ).setRawText( entry.getSource() ) );
        }
        return _translation;
    }

    private TextAttributes getTextAttributes()
    {
        // Attributes from the data model are used first; the raw text is analysed only when they
        // are empty. Each tag counts as 7 characters, so two tags with one space give 1 + 14 = 15
        // characters, and if that equals the length the text is smiles only. Any other character
        // gives SMILES, and with zero tags the empty attributes are kept.
        if ( _textAttributes == null && ( _textAttributes = new TextAttributes( getModel().getDataModel().getTxtAttr() ) ).isEmpty() )
        {
            String text = getRawText();
            int tags = TextFormatter.count( text, SmileSpanCreator.tagPattern );
            if ( tags > 0 )
            {
                int spaces = TextFormatter.count( text, SmileSpanCreator.spacePattern );
                if ( spaces + tags * 7 == text.length() )
                {
                    if ( tags > 1 )
                        _textAttributes = TextAttributes.ONLY_SMILE;
                    else
                        _textAttributes = TextAttributes.ONLY_SMILE;
                }
                else
                    _textAttributes = TextAttributes.SMILES;
            }
        }

        return _textAttributes;
    }

    public CharSequence getMessageText(int size )
    {
        return getMessageText( size, true );
    }

    public CharSequence getMessageText(int size, boolean cachingArgs )
    {
        // With caching on, the size is used only when nothing is cached yet, and a cached text is
        // returned whatever size is asked for; with caching off, new text is formatted each call
        // and the cache is left alone.
        if ( cachingArgs )
        {
            if ( _text == null )
                _text = prepareText( getRawText(), getRawLink(), isAutoTranslated(), size );
            return _text;
        }

        return prepareText( getRawText(), getRawLink(), isAutoTranslated(), size );
    }

    private EntriesLink.Link getRawLink()
    {
        if ( _rawLink == null )
        {
            EntriesLink entry = getModel().getDataModel( false ).getLinks();
            // Prefers the link for the application language and falls back to the default link;
            // with no links entry the field stays null and is looked up again on each call.
            if ( entry != null && ( _rawLink = entry.get( getApplicationLanguage() ) ) == null )
                _rawLink = entry.getDefault();
        }

        return _rawLink;
    }

    private String getRawText()
    {
        if ( _rawText == null )
        {
            String text = null;
            // Localized messages use the app-language text or the default text; if that is null
            // the plain message text is used.
            if ( isLocalized() )
                text = getRawText( getApplicationLanguage() ).second;

            _rawText = text == null ? getRawMessage().getText() : text;
        }

        return _rawText;
    }

    private Pair<Boolean, String> getRawText(String language )
    {
        boolean localized = isLocalized();
        boolean found = false;
        String text = null;
        // found is true only when the language has its own text: asking for "fr" when only a
        // default exists gives (false, default text), and a message that is not localized gives
        // (false, null).
        if ( localized )
        {
            EntriesText entry = getModel().getDataModel( false ).getTexts();
            if ( ( text = entry.getText( language ) ) == null )
                text = entry.getDefaultText();
            else
                found = true;
        }

        return new Pair<>( found, text );
    }

    @Override
    public Pair<Boolean, String> getLocalizedText(String language )
    {
        return getRawText( language );
    }

    private boolean isAutoTranslated()
    {
        return getModel().hasType( MessageFlags.AUTO_TRANSLATED );
    }

    @Override
    public boolean isSupportText()
    {
        return true;
    }
}
