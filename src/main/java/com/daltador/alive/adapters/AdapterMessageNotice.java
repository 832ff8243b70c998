/*
 * Lists notice messages whose content shows as plain text while collapsed and as parsed HTML with
 * tappable links once expanded. LinkSpanMovementMethod handles those taps: it maps a touch to a
 * text offset, finds a clickable span there, and for a URL span opens the in-app browser from the
 * current activity, with the URL passed through the chat helper's recharge URL builder.
 */
package com.daltador.alive.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.utils.TimeUtils;

import app.model.ChatItem;

import java.util.List;

public class AdapterMessageNotice extends BaseQuickAdapter<ChatItem, BaseViewHolder> {

    public AdapterMessageNotice(List<ChatItem> data) {
        super(R.layout.layout_message_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItem item) {
        if (!TextUtils.isEmpty(item.getMsg().getContent())) {
            String content = item.getMsg().getContent();
            TextView tvDescription = helper.getView(R.id.tvDescription);
            // Only expanded items get HTML parsing and the link movement method; collapsed rows
            // get the raw string, tags included.
            if (item.isExpanded()) {
                // The flags overload of Html.fromHtml exists from API 24; older devices use the
                // two-argument form, and both pass no image getter or tag handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    tvDescription.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, null, null));
                else {
                    tvDescription.setText(Html.fromHtml(content, null, null));
                }
                tvDescription.setMovementMethod(LinkSpanMovementMethod.create(mContext));
            } else {
                tvDescription.setText(content);
            }
        } else {
            helper.setText(R.id.tvDescription, "");
        }
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));
    }

    public static class LinkSpanMovementMethod extends LinkMovementMethod {
        /**
         * Used to build the browser intent; the activity that starts it comes from the program
         * controller instead.
         */
        private final Context context;

        public LinkSpanMovementMethod(Context context) {
            this.context = context;
        }

        public static LinkSpanMovementMethod create(Context context) {
            return new LinkSpanMovementMethod(context);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            // Only press and release are inspected; moves, cancels and other actions go straight
            // to the superclass.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are relative to the view, so padding is removed and scroll
                // added to reach layout coordinates; e.g. x 120 with left padding 16 and scrollX 0
                // gives 104.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Querying the empty range at the offset returns the spans that cover that
                // character.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // On release only the first span counts, and only a URLSpan yields a URL;
                        // other clickable spans are consumed without action, and nothing opens
                        // when no activity is current.
                        ClickableSpan span = link[0];
                        String url = null;
                        if (span instanceof URLSpan) {
                            url = ((URLSpan) span).getURL();
                        }
                        if (url != null) {
                            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                            if (activity != null) {
                                FragmentIntents.startActivityWithTransition(
                                        activity,
                                        ActivitySimpleBrowser.createIntent(context, HPChatContextHelper.getInstance().buildRechargeUrl(url), ""));
                            }
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On press the span's text is selected, highlighting the link being
                        // touched.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    // Press and release over a span are both consumed so the base class does not
                    // handle them too.
                    return true;
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }

    }

}
