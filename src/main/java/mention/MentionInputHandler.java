/*
 * Turns typed @mentions in a chat input into mention spans and builds the outgoing message from
 * them. Each text change rescans for a trailing @word and has SuggestionController search for it.
 * A picked suggestion, or a selectMention call, replaces that word or the current selection with a
 * mention span. Selection changes keep the caret out of span interiors. buildMessage flattens the
 * spans back to names, collects the mentioned user ids as tags, and attaches the pending mention's
 * position and user if its span is still present.
 */
package mention;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.MentionSpan;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.custom.ControlInputText;

import app.chat.smiles.MentionReplacer;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.WhitespaceReplacer;

import app.chatlist.ItemGroup;

import app.feed2.UserEntry;

import media.CategorizedTextItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionInputHandler implements SuggestionController.SuggestionListener, ControlInputText.SelectionListener {
    private final Pattern mentionPattern = Pattern.compile("@(\\w*)$");
    private final MentionListener listener;
    private ControlInputText editText;
    private SuggestionController suggestions;
    private FilterableAdapter mentionResult;
    /**
     * Set by selectMention only when the editor is empty; resolveAllMentionsString drops it once
     * no span carries its user key.
     */
    private MentionCandidate pendingMention;

    public MentionInputHandler(UserSessionContext profile, View view, MentionListener listener) {
        this.listener = listener;
        initViews(profile, view);
        setupListeners();
    }

    public interface MentionListener{

    }


    static void triggerSuggestions(MentionInputHandler self) {
        self.updateSuggestions();

    }

    private void updateSuggestions() {
        String text = getEditorText();
        if (StringHelper.isEmpty(text)) {
            suggestions.setVisible(false);
            return;
        }

        Matcher matcher = mentionPattern.matcher(text);
        boolean hasAt = matcher.find() && getMentionSpans(editText.getText(), matcher.start(), matcher.end()).length == 0;

        if (hasAt) {
            String query = matcher.group(1);

            suggestions.search(query);
        } else {
            suggestions.setVisible(false);
        }

    }

    private MentionSpan[] getMentionSpans(Editable text, int start, int end) {
        return text.getSpans(start, end, MentionSpan.class);
    }


    private String getEditorText() {
        if (editText != null)
            return editText.getText().toString();

        return null;
    }

    private void initViews(UserSessionContext profile, View view) {
        this.editText = view.findViewById(R.id.editText);
        this.suggestions = new SuggestionController(profile, view, this);
    }

    // Orders spans by descending start so replacements do not shift earlier positions
    private static int compareSpanStart(Editable text, MentionSpan span1, MentionSpan span2) {
        return text.getSpanStart(span2) - text.getSpanStart(span1);
    }

    private void setupListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MentionInputHandler.triggerSuggestions(MentionInputHandler.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setSelectionListener(this);
    }


    /**
     * Works on copies, so the editor keeps its spans. One copy gets each mention span replaced by
     * its plain name; the other has the spans deleted, leaving only typed text. The ids, the
     * pending mention and the leftover check end up in mentionResult.
     */
    private Editable resolveAllMentionsString(Editable spannableString) {
        Editable editable = Editable.Factory.getInstance().newEditable(spannableString);
        Editable probablyEmptyEditable = Editable.Factory.getInstance().newEditable(spannableString);
        boolean contains = false;
        Set<String> tags = new HashSet<>();
        MentionSpan[] spans = getMentionSpans(editable, 0, editable.length());
        // True from the start when nothing is pending; otherwise it turns true only if some span
        // carries the pending user's key.
        boolean lastError = pendingMention == null;

        if (spans.length > 0) {
            List<MentionSpan> spanList = Arrays.asList(spans);

            Collections.sort(spanList, (span1, span2) -> compareSpanStart(editable, span1, span2));

            for (MentionSpan span : spanList) {
                if (!lastError)
                    if (span.getMentionUserId().equals(pendingMention.getUserKey()))
                        lastError = true;

                tags.add(span.getMentionUserId());
                int start = editable.getSpanStart(span);
                int end = editable.getSpanEnd(span);
                editable.replace(start, end, span.getMentionName());
                // Offsets read from editable are also valid here because spans are processed from
                // the last one back, so neither copy has changed before the current position.
                probablyEmptyEditable.replace(start, end, "");
            }
        }


        // The pending mention's span is gone, so no position or user will be reported for it.
        if (!lastError)
            pendingMention = null;

        if (spans.length > 0) {
            String mentionsRemainText = probablyEmptyEditable.toString();

            // True when the text holds mentions and only whitespace besides. For "@ann @bob " the
            // leftover is two spaces, which trims to empty. Stays false without spans.
            contains = mentionsRemainText.trim().isEmpty();
        }
        mentionResult = new FilterableAdapter(editable, tags, pendingMention, contains);

        return editable;
    }

    private void insertSuggestion(SuggestionItem item) {
        insertMentionSpan(String.valueOf(item.getEntryId()), item.getUserName());
    }

    private void insertMentionSpan(String key, String name) {
        try {
            int start;
            int end;
            if (suggestions.isVisible()){
                Matcher matcher = mentionPattern.matcher(editText.getText().toString());
                if (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                }
                else {
                    start = editText.getSelectionStart();
                    end = editText.getSelectionEnd();
                }
            } else {
                start = editText.getSelectionStart();
                end = editText.getSelectionEnd();
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(editText.getText());

            // Offsets past the end fall back to 0 so insert and replace stay in range.
            if (builder.length() < start)
                start = 0;

            if (builder.length() < end)
                end = 0;

            String mention = MentionReplacer.formatTag(key, name) + " ";
            SpannableStringBuilder span = TextFormatter.replaceWithSpans(new SpannableStringBuilder(mention), MentionReplacer.mentionPattern,new MentionReplacer(null));
            if (start == end)
                builder.insert(start, span);
            else
                builder.replace(start, end, span);

            // Example: for "hi @jo" the match is 3 to 6, the span replaces "@jo", and the caret
            // lands at 3 plus the span length, after the added space.
            int index = start + span.length();
            editText.setText(builder, TextView.BufferType.SPANNABLE);
            editText.setSelection(index, index);
            editText.requestFocus();
        } catch (Exception e) {
            LogHelper.fatal2(e);
        }
    }


    @Override
    public void onSuggestionPicked(SuggestionItem item) {
        // With ten or more mention spans already present and a listener set, a toast reports the
        // limit of 10; the suggestion is inserted afterwards either way.
        if (getMentionSpans(editText.getText(), 0, editText.length()).length >= 10 && listener!=null){
            ContextHelper.makeToast(ContextHelper.getContext(),String.format(ContextHelper.getString(R.string.max_mentions_attention), 10),0).show();
        }
        insertSuggestion(item);
    }


    /**
     * Finds the spans touching the new selection and treats them as one range, from the first
     * span's start to the last span's end.
     */
    @Override
    public void onSelectionChanged(int start, int end) {
        Editable editable = editText.getText();
        MentionSpan[] spans = getMentionSpans(editable, start, end);
        if (spans.length > 0) {
            int sStart, sEnd;
            MentionSpan lastSpan;
            if (spans.length == 1) {
                sStart = editable.getSpanStart(spans[0]);
                lastSpan = spans[0];
                sEnd = editable.getSpanEnd(lastSpan);

            } else {
                sStart = editable.getSpanStart(spans[0]);
                lastSpan = spans[spans.length - 1];

                sEnd = editable.getSpanEnd(lastSpan);


            }

            if (start == end) {
                // A caret at the end of a span whose length has changed, as after a backspace into
                // a mention, removes the whole remnant. A caret strictly inside jumps to the
                // span's end.
                if (end == sEnd && lastSpan.isLengthChanged(sStart, sEnd))
                    editable.replace(sStart, sEnd, "");
                else if (start > sStart)
                    if (end < sEnd)
                        editText.setSelection(sEnd, sEnd);

            } else {
                if (start > sStart || end < sEnd)
                    editText.setSelection(Math.min(start, sStart), Math.max(end, sEnd));

            }
        }




    }

    /**
     * Returns null for empty or whitespace-only text. Mentions become names, whitespace runs go
     * through WhitespaceReplacer, and the result is trimmed. Smileys are then rewritten through
     * the mapper. Tags come from mentionResult, which this call has just rebuilt.
     */
    public CategorizedTextItem buildMessage(ITextMapper mapper) {
        Editable text = resolveAllMentionsString(editText.getText());
        if (text.length() > 0) {
            Editable whitespaceReplaced = TextFormatter.replaceWithSpans(text, WhitespaceReplacer.WHITESPACE_PATTERN, new WhitespaceReplacer());
            String value = whitespaceReplaced.toString().trim();
            if (!StringHelper.isEmpty(value)) {
                String formed = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), value, mapper);
                CategorizedTextItem item = new CategorizedTextItem(formed);
                item.setTags(mentionResult.getTags());
                if (mentionResult.getCandidate() != null) {
                    item.setLevel(mentionResult.getCandidate().getPosition());
                    item.setCategory(mentionResult.getCandidate().getUser());
                }
                return item;
            }
        }

        return null;
    }

    public void selectMention(int level, UserEntry user) {
        // Only a mention chosen into an empty editor becomes the pending candidate; the span is
        // inserted either way.
        if (editText.length() == 0)
            pendingMention = new MentionCandidate(level, user);

        insertMentionSpan(user.getUid(), user.getObjectUserName());
    }

    public void setCandidates(ItemGroup source) {
        suggestions.setSource(source);
    }


}
