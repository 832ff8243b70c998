/*
 * An edit text that stores @-mentions as spans, each carrying the inserted text and a uid.
 * insertMention puts the mention text at the cursor, then re-sets the whole text with a
 * MentionSpan2 over the new range. The query methods read these spans back and count a span only
 * while the text under it still equals its stored nickname, so a mention that has been edited by
 * hand stops counting. These methods are getAtList, containsUid, getUserIdString, getTextWithoutAt
 * and getTextWithoutAtSpan. onTextChanged deletes the rest of a mention when a single character at
 * its end is removed.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtEditText extends AppCompatEditText {

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /***
     * 插入一个@对象
     */
    private StringBuilder insertBuilder;

    public void insertMention(String keyWord, String str, long dishId) {
        // Ignores a uid that already has an intact mention. The id is narrowed to int for this
        // check.
        if (containsUid((int) dishId)) {
            return;
        }
        insertBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(keyWord)) {
            // The stored text includes the key word and a trailing space. For example, "@" plus
            // "Ann" gives "@Ann ", 5 characters.
            insertBuilder.append(keyWord).append(str).append(" ");
        } else {
            insertBuilder.append(str).append(" ");
        }
        getText().insert(getSelectionStart(), insertBuilder.toString());
        SpannableString spannable = new SpannableString(getText());

        // After the insert the cursor sits just past the new text, so the span begins the inserted
        // length back from it. Example: "hi " with the cursor at 3 becomes "hi @Ann ", which gives
        // ssEnd 8 and ssBegin 3.
        int ssBegin = getSelectionEnd() - insertBuilder.toString().length();
        int ssEnd = getSelectionEnd();

        applyMentionSpan(spannable, new MentionRange(ssBegin, ssEnd, insertBuilder.toString()), dishId);

        // setText replaces the field's content, so the cursor is moved back to the end of the
        // mention afterwards.
        setText(spannable);

        setSelection(ssEnd);
    }

    /**
     * Returns the text with the first mention for this uid removed, without changing the field. If
     * no intact mention exists, the full text is returned.
     */
    public String removeMention(int uid) {
        if (!TextUtils.isEmpty(getUserIdString())) {
            Spanned spanned = getText();
            MentionSpan2[] mentionSpans = spanned.getSpans(0, getText().length(), MentionSpan2.class);
            StringBuilder stringBuilder = new StringBuilder(getText().toString());
            for (MentionSpan2 span : mentionSpans) {
                if (uid == span.getUid()) {
                    stringBuilder = stringBuilder.replace(getText().getSpanStart(span), getText().getSpanEnd(span), "");
                    break;
                }
            }
            return stringBuilder.toString();
        }
        return getText().toString();
    }

    private void applyMentionSpan(Spannable spannableString, MentionRange mentionRange, long dishId) {
        spannableString.setSpan(new MentionSpan2(mentionRange.text, dishId), mentionRange.start, mentionRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void sortByStart(List<MentionRange> list) {
        Collections.sort(list, new Comparator<MentionRange>() {
            @Override
            public int compare(MentionRange a, MentionRange b) {
                return Integer.compare(a.start, b.start);
            }
        });
    }

    /**
     * Goes through getAtList, so only intact mentions count as already present.
     */
    public boolean containsUid(int uid) {
        List<ChatRoomData.AtBean> atBeanList = getAtList();
        for (ChatRoomData.AtBean atBean : atBeanList) {
            if (uid == atBean.getUid()) {
                return true;
            }
        }
        return false;
    }

    public List<ChatRoomData.AtBean> getAtList() {
        MentionSpan2[] mentionSpans = getText().getSpans(0, getText().length(), MentionSpan2.class);
        // The spans are sorted by start offset, so the result follows their order in the text.
        Arrays.sort(mentionSpans, (a, b) -> Integer.compare(getText().getSpanStart(a), getText().getSpanStart(b)));
        List<ChatRoomData.AtBean> dataList = new ArrayList<>();
        for (MentionSpan2 span : mentionSpans) {
            if (getText().toString().substring(getText().getSpanStart(span), getText().getSpanEnd(span)).equals(span.getNickname())) {
                ChatRoomData.AtBean atBean = new ChatRoomData.AtBean();
                atBean.setUid((int) span.getUid());
                atBean.setNickname(span.getNickname());
                dataList.add(atBean);
            }
        }
        return dataList;
    }

    /***
     * 去除全部@标签的文本
     */
    public String getTextWithoutAt() {
        // Removes the mentions from last to first, so that earlier offsets stay valid. Example:
        // "@A x@B " with spans 0 to 3 and 4 to 7 drops 4 to 7 and then 0 to 3, which leaves "x".
        // If replacing fails, the unmodified text is returned.
        if (!TextUtils.isEmpty(getUserIdString())) {
            MentionSpan2[] mentionSpans = getText().getSpans(0, getText().length(), MentionSpan2.class);
            StringBuilder stringBuilder = new StringBuilder(getText().toString());
            List<MentionRange> list = new ArrayList<>();
            for (MentionSpan2 span : mentionSpans) {
                String spanContent = stringBuilder.substring(getText().getSpanStart(span), getText().getSpanEnd(span));
                String spanName = span.getNickname();
                if (spanContent.equals(spanName)) {
                    list.add(new MentionRange(getText().getSpanStart(span), getText().getSpanEnd(span), spanName));
                }
            }
            sortByStart(list);
            try {
                for (int i = list.size() - 1; i >= 0; i--) {
                    stringBuilder = stringBuilder.replace(list.get(i).start, list.get(i).end, "");
                }
                return stringBuilder.toString();
            } catch (Exception e) {
                return getText().toString();
            }
        }
        return getText().toString();
    }

    public String getTextWithoutAtSpan() {
        if (!TextUtils.isEmpty(getUserIdString())) {
            MentionSpan2[] mentionSpans = getText().getSpans(0, getText().length(), MentionSpan2.class);
            StringBuilder stringBuilder = new StringBuilder(getText().toString());
            List<MentionRange> list = new ArrayList<>();
            for (MentionSpan2 span : mentionSpans) {
                String spanContent = stringBuilder.substring(getText().getSpanStart(span), getText().getSpanEnd(span));
                String spanName = span.getNickname();
                if (spanContent.equals(spanName)) {
                    list.add(new MentionRange(getText().getSpanStart(span), getText().getSpanEnd(span), spanName));
                }
            }
            sortByStart(list);
            try {
                for (int i = list.size() - 1; i >= 0; i--) {
                    // Same walk as getTextWithoutAt, but each intact mention becomes the fixed
                    // marker "<@#>" instead of being deleted.
                    stringBuilder = stringBuilder.replace(list.get(i).start, list.get(i).end, "<@#>");
                }
                return stringBuilder.toString();
            } catch (Exception e) {
                return getText().toString();
            }
        }
        return getText().toString();
    }

    /***
     * @return 获取全部@对象的id列表
     */
    public String getUserIdString() {
        // The uids of intact mentions are joined by commas in getSpans order, with the trailing
        // comma removed. For example, 7 and 12 give "7,12". The other methods use an empty result
        // to mean that no mention is present.
        MentionSpan2[] mentionSpans = getText().getSpans(0, getText().length(), MentionSpan2.class);
        StringBuilder stringBuilder = new StringBuilder();
        for (MentionSpan2 span : mentionSpans) {
            if (getText().toString().substring(getText().getSpanStart(span), getText().getSpanEnd(span)).equals(span.getNickname())) {
                stringBuilder.append(span.getUid()).append(",");
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Deleting a single character at a mention's end shrinks its exclusive span so that it
        // ends at start. The rest of that mention is then deleted, so one backspace after a
        // mention clears it. A span whose text still ends the field is left alone.
        if (lengthBefore == 1 && lengthAfter == 0) {
            Spanned spanned = getText();
            MentionSpan2[] mentionSpans = spanned.getSpans(0, getText().length(), MentionSpan2.class);
            for (MentionSpan2 span : mentionSpans) {
                if (getText().getSpanEnd(span) == start && !text.toString().endsWith(span.getNickname())) {
                    getText().delete(getText().getSpanStart(span), getText().getSpanEnd(span));
                    break;
                }
            }
        }
    }

    private class MentionRange {
        /**
         * Start is inclusive and end is exclusive, the same as the span offsets.
         */
        int start;
        int end;
        String text;

        MentionRange(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    /***
     * 展示@对象
     */
    private class MentionSpan2 extends MetricAffectingSpan {

        /**
         * Holds the full inserted text, key word and trailing space included; the intact checks
         * compare against it.
         */
        private String nickname;
        private long uid;

        MentionSpan2(String nickname, long uid) {
            this.nickname = nickname;
            this.uid = uid;
        }

        String getNickname() {
            return nickname;
        }

        public long getUid() {
            return uid;
        }

        @Override
        public void updateMeasureState(TextPaint tp) {

        }

        /**
         * Mentions draw in pink with no underline. updateMeasureState is empty, so text size and
         * metrics stay unchanged.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextHelper.getColor(R.color.lrp_pink6));
            ds.setUnderlineText(false);
        }

    }

}
