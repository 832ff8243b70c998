package mention;

import android.text.Editable;

import java.util.Set;

/**
 * The mentions of an input text once resolved: the text with each mention as its display name,
 * the ids of the mentioned users, the candidate picked from the suggestions (if it is still in
 * the text) and whether the text holds nothing but mentions.
 */
public class FilterableAdapter {
    private final Editable text;
    private final Set<String> tags;
    private final MentionCandidate candidate;
    private final boolean onlyMentions;

    public FilterableAdapter(Editable text, Set<String> tags, MentionCandidate candidate, boolean onlyMentions) {
        this.text = text;
        this.tags = tags;
        this.candidate = candidate;
        this.onlyMentions = onlyMentions;
    }

    public Set<String> getTags() {
        return tags;
    }

    public MentionCandidate getCandidate() {
        return candidate;
    }
}
