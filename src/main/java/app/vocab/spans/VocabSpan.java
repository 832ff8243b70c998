/*
 * Clickable span that stands in for a vocabulary entry inside text, built from an argument array,
 * a DorbeNoEntry and a user session. The entry supplies the language, content order and link
 * color, while the arguments fix the reference name, placeholder and property name. When a vocab
 * value arrives, invalidate(IVocab) sends the update to the session's concurrent resolver or, for
 * spans marked with the literal DNR, to the owning VocabMaskResolver. The no-argument invalidate
 * and onClick only forward to optional listeners.
 */
package app.vocab.spans;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.chat.smiles.DorbeNoEntry;
import app.vocab.binding.VocabMaskResolver;

import com.daltador.alive.common.entities.dorbeno.EDorbeNoContentOrder;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabClickListener;
import com.daltador.alive.common.entities.vocabs.IVocabInvalidateListener;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.entities.profile.UserSessionContext;

public class VocabSpan extends ClickableSpan implements IVocabMask {
    private IVocabClickListener clickListener;
    private IVocabInvalidateListener invalidateListener;
    /**
     * Set only when the third argument equals DNR; it moves invalidate(IVocab) from the session
     * resolver to the owner.
     */
    private boolean noReplace;
    /**
     * Consulted only for noReplace spans; while it is null, their updates are dropped.
     */
    private VocabMaskResolver owner;
    /**
     * Not final, unlike the name fields, so setPlaceHolder can swap in replacement text.
     */
    private String placeHolder;
    private final String propertyName;
    private String referenceName;
    private UserSessionContext profile;
    private final DorbeNoEntry source;

    /**
     * args must hold at least two entries, or the first two reads throw
     * ArrayIndexOutOfBoundsException. A third entry either marks the span as DNR, which keeps
     * propertyName equal to referenceName, or becomes the property name itself. Without a third
     * entry, the entry's text is used as a prefix: referenceName greeting with text chat gives
     * chat_greeting, and an empty or null text gives just greeting.
     */
    public VocabSpan(String[] args, DorbeNoEntry source, UserSessionContext session) {
        this.source = source;
        this.referenceName = args[0];
        this.placeHolder = args[1];
        this.profile = session;
        if (args.length > 2) {
            // equals is called on the element, so a null third entry throws NullPointerException.
            if (args[2].equals("DNR")) {
                this.noReplace = true;
                this.propertyName = this.referenceName;
            } else {
                this.propertyName = args[2];
            }
        } else {
            String prefix = source.getText();
            this.propertyName = TextUtils.isEmpty(prefix) ? this.referenceName : String.format("%s_%s", new Object[]{prefix, this.referenceName});
        }
    }

    private UserSessionContext getProfile() {
        return this.profile;
    }

    public boolean isNoReplace() {
        return this.noReplace;
    }

    /**
     * Returns this so the setters can be chained after construction.
     */
    public VocabSpan setClickListener(IVocabClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public VocabSpan setInvalidateListener(IVocabInvalidateListener invalidateListener) {
        this.invalidateListener = invalidateListener;
        return this;
    }

    public void setOwner(VocabMaskResolver owner) {
        this.owner = owner;
    }

    @Override
    public String getLanguage() {
        // Language and content order come from the source entry, not from the constructor
        // arguments.
        return this.source.getName();
    }

    @Override
    public String getPlaceHolder() {
        return this.placeHolder;
    }

    @Override
    public String getPropertyName() {
        return this.propertyName;
    }

    @Override
    public String getReferenceName() {
        return this.referenceName;
    }

    @Override
    public EDorbeNoContentOrder getType() {
        return this.source.getOrder();
    }

    @Override
    public void invalidate() {
        // Without a listener, the call has no effect.
        if (this.invalidateListener != null) {
            this.invalidateListener.onInvalidated(this);
        }
    }

    @Override
    public void onClick(View widget) {
        if (this.clickListener != null) {
            this.clickListener.onClick(this);
        }
    }

    @Override
    public void setPlaceHolder(String replacement) {
        this.placeHolder = replacement;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is read from the source entry on every draw instead of being stored in the
        // span.
        ds.linkColor = this.source.getColor();
        super.updateDrawState(ds);
    }

    @Override
    public void invalidate(IVocab vocab) {
        // This path needs the session passed to the constructor to be non-null.
        if (!isNoReplace()) {
            getProfile().getVocabProvider().getConcurrentResolver().updateVocab(this, vocab);
        } else if (this.owner != null) {
            this.owner.updateVocab(this, vocab);
        }
    }
}
