/*
 * Inflates one get-started item and fills its header and note once the view has a real width. Each
 * text is formatted in two passes: style blocks are turned into spans first, then image tags get
 * image spans. The fill is deferred to a global layout callback because the line count used to cap
 * each text at two lines is only meaningful after layout. The listener removes itself after the
 * first fill done at a nonzero width.
 */
package app.ui.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.EmojiHolder;
import com.daltador.alive.models.ModelGetStarted;

public class GetStartedItemView implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final CharSequence NEWLINE = "\n";
    private static final CharSequence SPACE = " ";

    private final View rootView;
    private final Context context;
    private ControlTextView headerText, noteText;

    private final StyleSpanCreator styleCreator = new StyleSpanCreator();
    private final ImageTextSpanCreator imageCreator = new ImageTextSpanCreator(EmojiHolder.INSTANCE);

    private final ModelGetStarted model;

    public GetStartedItemView(Context context, ModelGetStarted model) {
        this.model = model;
        this.context = context;

        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_get_started_item, null);
        // The texts are not set here; they are filled in onGlobalLayout once the view has been
        // laid out.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        findViews();
        applyGravity();
    }

    private void applyGravity() {
        this.noteText.setGravity(model.getGravityNote());
    }

    private void findViews() {
        this.headerText = (ControlTextView) this.rootView.findViewById(R.id.txtHeader);
        this.noteText = (ControlTextView) this.rootView.findViewById(R.id.txtNote);
    }

    private CharSequence formatText(String value) {
        SpannableStringBuilder buffer = new SpannableStringBuilder(value);

        // The builder returned by the style pass is used from then on; the image pass's return
        // value is not kept.
        buffer = TextFormatter.replaceWithSpans(buffer, StyleSpanCreator.styleBlockPattern, styleCreator);
        TextFormatter.applySpans(buffer, ImageTextSpanCreator.imageTagPattern, imageCreator);

        return buffer;
    }

    private void setLimitedText(TextView textView, String value, int maxLines) {
        // One extra line is allowed so getLineCount can show an overflow; with a limit of 2, a
        // text that wraps to 3 lines triggers the retry below.
        textView.setMaxLines(maxLines + 1);
        textView.setText(formatText(value));
        textView.invalidate();

        // too many lines: retry with line breaks replaced by spaces
        if (textView.getLineCount() > maxLines) {
            // Every newline becomes a space, so "Hi\nthere" is retried as "Hi there" before the
            // cap is applied.
            textView.setText(formatText(value.replace(NEWLINE, SPACE)));
            textView.invalidate();
        }

        // If the spaced text still needs more lines, the final cap cuts it at maxLines.
        textView.setMaxLines(maxLines);
    }

    @Override
    public void onGlobalLayout() {
        // A zero width means layout has not happened yet; the listener stays registered and waits
        // for a later pass.
        if (this.rootView.getWidth() == 0) {
            return;
        }

        setLimitedText(headerText, model.getHeader(), 2);
        setLimitedText(noteText, model.getNote(), 2);

        // Removed only after a fill at a nonzero width, so each text is set once.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public View getView() {
        return rootView;
    }
}
