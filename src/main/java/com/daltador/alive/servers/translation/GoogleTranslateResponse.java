/*
 * Holds the result of a GoogleTranslateRequest in one of three shapes: a parsed text translation,
 * an audio file with its content type, or a bare error carrying only status and message. For text
 * replies, the byte-array constructor runs the nested GoogleResponseParser over the body at once.
 * It stores the detected language, the translated text and the transliteration, and re-encodes
 * smile tags in the last two. A parse failure is logged and leaves text and transliteration empty
 * and the language null.
 */
package com.daltador.alive.servers.translation;

import android.text.TextUtils;

import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.help_classes.LogHelper;

import app.chat.smiles.SmileTagEscaper;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class GoogleTranslateResponse extends Response implements TranslationResult {

    private File audioFile;

    private String contentType;

    private String detectedLanguage;

    /**
     * Starts empty, so a failed or empty parse leaves an empty string rather than null.
     */
    private String text = "";

    private String transliteration = "";

    /**
     * Error-path constructor: the body is not parsed, so text and transliteration stay empty and
     * the language stays null.
     */
    protected GoogleTranslateResponse(int statusCode, String body) {
        super(statusCode, body);
    }

    /**
     * Speech constructor: the body is normally null and is not parsed. The File and content type
     * come from GoogleTranslateRequest.readResponse.
     */
    public GoogleTranslateResponse(int statusCode, byte[] body, File file, String contentType) {
        super(statusCode, body);
        this.audioFile = file;
        this.contentType = contentType;
    }

    private void parseBody() {
        try {
            GoogleResponseParser parser = new GoogleResponseParser(bodyAsString());
            this.detectedLanguage = GoogleResponseParser.getDetectedLanguage(parser);
            this.text = SmileTagEscaper.encodeSmileTags(GoogleResponseParser.getText(parser));
            this.transliteration = SmileTagEscaper.encodeSmileTags(GoogleResponseParser.getTransliteration(parser));
        } catch (JSONException e) {
            LogHelper.error(e);
        }
    }

    public File getAudioFile() {
        return this.audioFile;
    }

    public String getContentType() {
        return this.contentType;
    }

    @Override
    public String getTransliteration() {
        return this.transliteration;
    }

    @Override
    public String getLanguage() {
        return this.detectedLanguage;
    }

    @Override
    public String getText() {
        return this.text;
    }

    /**
     * Text constructor: it parses at once, so every getter's value is fixed after construction.
     */
    public GoogleTranslateResponse(int statusCode, byte[] body) {
        super(statusCode, body);
        parseBody();
    }

    /**
     * Walks Google's array-of-arrays reply. The first non-blank top-level string is taken as the
     * detected language. The first slot, an array of sentence arrays, supplies the translated
     * pieces and the transliteration.
     */
    public static class GoogleResponseParser {
        private String detectedLanguage;

        private JSONArray json;

        private String text = "";

        private String transliteration = "";

        public GoogleResponseParser(String body) throws JSONException {
            // Empty array slots are filled with empty strings so the body parses as JSON
            this.json = new JSONArray(body.replace(",,", ",\"\",\"\",").replace(",,", ",\"\",").replace("[,", "["));
            // Scans the top-level slots in order and stops at the first non-blank string; if there
            // is none, detectedLanguage stays null.
            for (int i = 0; i < this.json.length(); i++) {
                Object value = this.json.opt(i);
                if ((value instanceof String) && !isBlank((String) value)) {
                    this.detectedLanguage = (String) value;
                    break;
                }
            }
            // getJSONArray throws JSONException when slot 0 is missing or not an array, and the
            // enclosing parseBody catches and logs it.
            JSONArray sentences = this.json.getJSONArray(0);
            for (int i = 0; i < sentences.length(); i++) {
                JSONArray sentence = sentences.getJSONArray(i);
                // When there are two or more sentences, index 0 is appended from every sentence
                // except the last; a single sentence is used on its own. E.g. with 3 sentences, i
                // = 0 and 1 pass and i = 2 only has index 3 checked; with 2, only i = 0 passes.
                if (sentences.length() <= 1 || i < 1 || i + 1 < sentences.length()) {
                    String translated = sentence.optString(0);
                    if (!isBlank(translated)) {
                        this.text += translated;
                        continue;
                    }
                }
                // Reached for the last sentence, or for any sentence whose index 0 is blank. The
                // first non-blank index 3 becomes the transliteration and ends parsing, so later
                // sentences are not read.
                String transliterated = sentence.optString(3);
                if (!isBlank(transliterated)) {
                    this.transliteration = transliterated;
                    return;
                }
            }
        }

        static String getDetectedLanguage(GoogleResponseParser parser) {
            return parser.detectedLanguage;
        }

        static String getTransliteration(GoogleResponseParser parser) {
            return parser.transliteration;
        }

        static String getText(GoogleResponseParser parser) {
            return parser.text;
        }

        private boolean isBlank(String value) {
            // The literal text null counts as blank, which is what optString returns for a JSON
            // null.
            return TextUtils.isEmpty(value) || value.equals("null");
        }
    }
}
