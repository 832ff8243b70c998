/*
 * Builds, once when the class loads, a static map from fixed string keys to AboutTextBuilder
 * objects, each holding a long and a short string resource id. formatText copies any text into a
 * SpannableStringBuilder and turns matches of SmileSpanCreator's tag pattern into spans. Each
 * package-private static helper on the builder sets one id on an existing builder and returns that
 * same builder, which is how the static initializer fills both ids of one entry.
 */
package app.chat5;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import app.chat.smiles.SmileSpanCreator;
import chat.message.SpecialIds;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;

import java.util.HashMap;
import java.util.Map;

public abstract class AboutMessages extends SpecialIds {
    private static final Map<String, AboutTextBuilder> aboutTexts;

    public static class AboutTextBuilder {
        private int longRes;
        private int shortRes;

        public AboutTextBuilder() {
        }

        static AboutTextBuilder withShortRes(AboutTextBuilder builder, int resId) {
            return builder.setShortRes(resId);
        }

        static AboutTextBuilder withLongRes(AboutTextBuilder builder, int resId) {
            return builder.setLongRes(resId);
        }

        private AboutTextBuilder setShortRes(int stringId) {
            this.shortRes = stringId;
            return this;
        }

        private AboutTextBuilder setLongRes(int stringId) {
            this.longRes = stringId;
            return this;
        }
    }

    /**
     * The input is copied into a new SpannableStringBuilder, so the spans land on the copy, and
     * that copy is what is returned.
     */
    public static Spannable formatText(CharSequence text) {
        SpannableStringBuilder message = new SpannableStringBuilder(text);
        TextFormatter.applySpans(message, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        return message;
    }

    static {
        // The raw map is assigned to the final field before any put, so puts made through hashMap
        // and through aboutTexts reach the same map.
        HashMap hashMap = new HashMap();
        aboutTexts = hashMap;
        AboutTextBuilder mirror = AboutTextBuilder.withLongRes(new AboutTextBuilder(), R.string.mirror_about_long);
        AboutTextBuilder.withShortRes(mirror, R.string.mirror_about_short);
        // One mirror builder is stored under two keys, so both lookups return the same object, and
        // a change to it shows under both.
        hashMap.put("2112", mirror);
        aboutTexts.put("10", mirror);
        AboutTextBuilder feedback = AboutTextBuilder.withLongRes(new AboutTextBuilder(), R.string.feedback_about_long2);
        AboutTextBuilder.withShortRes(feedback, R.string.feedback_about_short);
        aboutTexts.put("1001", feedback);
        AboutTextBuilder guide = AboutTextBuilder.withLongRes(new AboutTextBuilder(), R.string.hp_guide_about_long);
        AboutTextBuilder.withShortRes(guide, R.string.hp_guide_about_short);
        aboutTexts.put("1002", guide);
        AboutTextBuilder news = AboutTextBuilder.withLongRes(new AboutTextBuilder(), R.string.news_about_long);
        AboutTextBuilder.withShortRes(news, R.string.news_about_short);
        aboutTexts.put("1000", news);
        AboutTextBuilder police = AboutTextBuilder.withLongRes(new AboutTextBuilder(), R.string.police_about_long);
        AboutTextBuilder.withShortRes(police, R.string.police_about_short);
        aboutTexts.put("1911", police);
    }
}
