/*
 * Timed media item with mode TWO that carries a phrase model, icons, a language and a source map.
 * icon2x, language and unls are public fields set directly, not through the constructor.
 */
package media;

import java.util.Map;

import org.json.JSONObject;

import app.chat.entries.ModeType;
import phrase.PhraseBase;
import com.daltador.alive.help_classes.LogHelper;
import message.model.VideoMedia;

public class PhraseItem extends TimedText implements VideoMedia {
    public String icon2x;
    public String language;
    public Map unls;
    public app.model5.PhraseItem model;
    public String icon;

    public PhraseItem(String fileName, int duration, app.model5.PhraseItem phrase, String icon) {
        super(ModeType.TWO, fileName, duration);
        this.model = phrase;
        this.icon = icon;
    }

    @Override
    public String getIcon2x() {
        return this.icon2x;
    }

    /**
     * Builds a JSON view of the phrase. org.json's put drops keys whose value is null, so unset
     * fields are left out. Any exception, such as one from a null model, is logged and the partly
     * filled object is returned.
     */
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("phraseModel", this.model.getPhrase());
            result.put("dorbeNoIcon", this.icon);
            result.put("phraseBookIcon2x", this.icon2x);
            result.put("dorbeNoLanguage", this.language);
            result.put("Unls", this.unls);
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return result;
    }

    @Override
    public PhraseBase getPhraseBase() {
        return this.model;
    }

    @Override
    public Map getSources() {
        return this.unls;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }
}
