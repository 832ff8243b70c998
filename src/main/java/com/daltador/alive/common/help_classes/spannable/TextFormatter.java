package com.daltador.alive.common.help_classes.spannable;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lớp hỗ trợ spannable bằng pattern và logic riêng
 */
public class TextFormatter {
    /**
     * Kiểm tra String có Pattern không
     */
    public static boolean contains(CharSequence text, Pattern pattern) {
        return pattern.matcher(text).find();
    }

    /**
     * Số pattern xuất hiện trong text
     */
    public static int count(CharSequence text, Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        int count = 0;
        // Counts non-overlapping matches, left to right.
        while(matcher.find()) {
            ++count;
        }
        return count;
    }

    /**
     * Thay thế pattern có tăng mảng text span bằng Entry
     */
    public static SpannableStringBuilder replaceWithSpans(Spannable text, Pattern pattern, ISpannableReplacer replacer) {
        return replaceWithSpansFlags(text, pattern, replacer, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Style: thay thế pattern có tăng mảng style text span bằng class Entry và style bằng Flags
     * - Thay đổi số lượng text string chính (associate & dis-associate pattern)
     * - Thêm span
     */
    public static SpannableStringBuilder replaceWithSpansFlags(Spannable text, Pattern pattern, ISpannableReplacer replacer, int flags) {
        // Builds a new text. Unmatched stretches keep their original spans; matched stretches are
        // replaced by plain entry text.
        Matcher matcher = pattern.matcher(text);

        SpannableStringBuilder newText = new SpannableStringBuilder();

        int lastIndex = 0;
        while (matcher.find()) {
            int start = matcher.start();
            // Skips the empty stretch between adjacent matches.
            if (start > lastIndex) {
                newText.append(text, lastIndex, start);
            }

            lastIndex = matcher.end();

            // The pattern must have the group the replacer asks for: 0 is the whole match, 1 the
            // first group.
            String group = matcher.group(replacer.getGroupId());
            TextEntry entry = replacer.createEntry(group);

            // A null entry removes the match from the output.
            if (entry != null) {
                // The span covers the appended text in the new builder: text appended at 12 with
                // length 3 covers [12, 15).
                int textLength = newText.length();
                newText.append(entry.text);

                if (entry.span != null) {
                    if (entry.span instanceof List) {
                        List list = (List) entry.span;

                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            Object span = iterator.next();

                            // Every span in the List gets the same range and flags.
                            newText.setSpan(span, textLength, textLength + entry.text.length(), flags);
                        }
                    } else {
                        newText.setSpan(entry.span, textLength, textLength + entry.text.length(), flags);
                    }
                }
            }
        }

        // Tail after the last match, or the whole text when nothing matched.
        newText.append(text, lastIndex, text.length());

        return newText;
    }

    /**
     * Thêm style Span vào text đã set style ban đầu
     */
    public static void applySpans(Spannable text, Pattern pattern, ISpannableCreator creator) {
        applySpansFlags(text, pattern, creator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Thêm style Span với Flags vào text đã set style ban đầu
     * - Không thay đổi số lượng text string chính (associate & dis-associate pattern)
     * - Thêm span
     */
    public static void applySpansFlags(Spannable text, Pattern pattern, ISpannableCreator creator, int flags) {
        // Spans are set in place and no text changes, so the matcher's offsets stay valid.
        Matcher matcher = pattern.matcher(text);

        while(matcher.find()) {
            Object span = creator.createSpan(matcher.group(creator.getGroupId()));
            if (span != null) {
                // Covers the whole match, even when the creator was given a smaller group.
                text.setSpan(span, matcher.start(), matcher.end(), flags);
            }
        }
    }

    /**
     * Mặc định là tạo string mới. Trả về text ban đầu khi text rỗng
     * @param pattern Cặp pattern
     * @param text Text có pattern cần thay
     * @param mapping Tạo trả về một text mới ở giữa 2 pattern
     */
    public static String replaceMapped(Pattern pattern, String text, ITextMapper mapping) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(text))
            return text;


        StringBuilder newText = new StringBuilder();

        int lastIndex = 0;

        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();

            for (int i = lastIndex; i < start; ++i) {
                newText.append(text.charAt(i));
            }

            lastIndex = matcher.end();

            String matchedText = matcher.group();

            // mapping receives group 0, the whole match including tags.
            newText.append(mapping.map(matchedText));
        }

        // Appends the tail after the last match, or the whole text if nothing matched.
        newText.append(text.subSequence(lastIndex, text.length()));

        return newText.toString();
    }
}
