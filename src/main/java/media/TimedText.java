/*
 * Media file entry with a duration plus an optional comment and text, whose setters return this
 * for chaining. isExpired is true whenever the comment is non-empty, and isOwn whenever the text
 * is non-empty. The two-argument constructor fixes the mode at ZERO, while the three-argument one
 * lets subclasses such as PhraseItem choose it.
 */
package media;

import com.daltador.alive.common.help_classes.StringHelper;

import app.chat.entries.ModeType;
import message.model.CommentedMedia;

public class TimedText extends LocalFileEntry implements CommentedMedia {
    private String comment;
    private int duration;
    private String text;

    public TimedText(String fileName, int duration) {
        this(ModeType.ZERO, fileName, duration);
    }

    public TimedText setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public TimedText setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public String getComment() {
        return this.comment;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public boolean isExpired() {
        return !StringHelper.isEmpty(getComment());
    }

    @Override
    public boolean isOwn() {
        return !StringHelper.isEmpty(getText());
    }

    public TimedText(ModeType modeType, String fileName, int duration) {
        super(modeType, fileName);
        this.duration = duration;
    }
}
