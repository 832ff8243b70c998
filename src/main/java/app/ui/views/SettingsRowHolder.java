/*
 * Holds a settings list row made of a caption, an icon, an optional summary, a value area and some
 * layout switches. The caption, icon and summary helpers, and the value TextView, are created
 * lazily on first use. The value area is a container. It holds either a TextView, inflated from a
 * plain or a link-styled layout as chosen by linkStyle at construction, or any view passed to
 * setValueView. A separate value object stores the data behind the row apart from the shown text.
 * getValue, getData and their setters, and setLanguage, all read or write that one field.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class SettingsRowHolder extends ItemViewHolder {

    private FrameLayout nextImage;
    private LinearLayout valueContainer;
    private LinearLayout valueRoot;
    private LinearLayout appBar;
    private HeaderTextController captionView;
    private ImageHeaderController iconView;
    private StubTextView summaryView;
    private TextView valueText;
    /**
     * Chooses between the plain and the link-styled value layout; fixed at construction.
     */
    private final boolean linkStyle;

    public SettingsRowHolder(View view) {

        // Uses the plain value layout.
        this(view, false);
    }

    public SettingsRowHolder(View view, boolean linkStyle) {

        super(view);
        this.linkStyle=linkStyle;
        // Only the containers are looked up here; caption, icon, summary and value text are
        // created later, when first requested.
        findViews();
    }

    private void findViews() {

        valueContainer = (LinearLayout) itemView.findViewById(R.id.pnlValue);
        valueRoot = (LinearLayout) itemView.findViewById(R.id.pnlValueRoot);
        appBar = (LinearLayout) itemView.findViewById(R.id.viewAppBar);
        nextImage = (FrameLayout) itemView.findViewById(R.id.pnlImgNext);
    }

    public void setValueTypeface(Typeface tf) {

        getValueView().setTypeface(tf);
    }

    public void setCaptionTypeface(Typeface tf) {

        getCaptionView().setTypeface(tf);
    }

    public void setValueColor(int color) {

        getValueView().setTextColor(color);
    }
    public void setValueGravity(int gravity) {

        getValueView().setGravity(gravity);
    }

    public void setValueMaxLines(int maxLines) {

        getValueView().setMaxLines(maxLines);
    }

    /**
     * Removes the line limit on the value text. It then lets the content panel grow to its
     * content, keeping the settings_min_height_52 dimension as the minimum height.
     */
    public void expandContent() {

        getValueView().setMaxLines(Integer.MAX_VALUE);
        View itemView=getItemView().findViewById(R.id.pnlContent);
        itemView.setMinimumHeight(itemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.settings_min_height_52));
        // The existing layout params are changed in place, and requestLayout is what makes the new
        // height take effect.
        itemView.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.requestLayout();
    }

    public void setDividerVisible2(boolean visible) {

        // GONE, unlike INVISIBLE, also frees the divider's space.
        getItemView().findViewById(R.id.divider).setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setHeaderVisible(boolean visible) {

        getItemView().findViewById(R.id.pnlHeader).setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public ImageHeaderController getIconView() {

        if(iconView==null) {
            iconView=new ImageHeaderController(itemView);
        }
        return iconView;
    }

    public HeaderTextController getCaptionView() {

        if(captionView==null) {
            captionView=new HeaderTextController(itemView);
        }
        return captionView;
    }

    public StubTextView getSummaryView() {

        if(summaryView==null) {
            summaryView =new StubTextView(itemView, R.id.viewStubSummaryValue);
        }
        return summaryView;
    }

    public TextView getValueView() {

        if(valueText ==null) {
            // Inflated with no parent, so the layout params come from the addView call below.
            valueText =(TextView) (LayoutInflater.from(itemView.getContext())
                    .inflate(!linkStyle?R.layout.control_settings_txtvalue:R.layout.control_settings_txtlinkvalue, null));
            // Clearing first leaves the value text as the container's only child.
            valueContainer.removeAllViews();
            valueContainer.addView(valueText, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return valueText;
    }

    public void setValueView(View view) {

        // Dropping valueText means the next getValueView call inflates a new TextView and removes
        // this custom view.
        valueText=null;
        valueContainer.removeAllViews();
        // A null view leaves the value container empty.
        if(view!=null) {
            valueContainer.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setContentWrap(boolean contentWrap) {

        // false gives a fixed height of settings_min_height_52, whereas true lets the content
        // panel wrap its content.
        getItemView().findViewById(R.id.pnlContent)
                .getLayoutParams().height= contentWrap? ViewGroup.LayoutParams.WRAP_CONTENT: ContextHelper.getContext().getResources()
                .getDimensionPixelSize(R.dimen.settings_min_height_52);
    }

    public void setIconResource(int resourceId) {

        getIconView().setImageResource(resourceId);
    }

    public void setSummaryVisible(boolean visible) {

        getSummaryView().setVisible(visible);
    }


    public void setCaptionText(CharSequence text) {

        getCaptionView().setText(text);
    }

    public void setSummaryResource(int stringid) {

        getSummaryView().setLabelGravity(stringid);
    }

    public void setValueText(CharSequence text) {

        getValueView().setText(text);
    }

    public void setValueAlignment(int gravity) {

        getValueView().setGravity(gravity);
    }

    /**
     * The object behind the row, such as a date, a country or a sound id. The shown text is set
     * apart with setValueText.
     */
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getData() {
        return value;
    }

    public void setData(Object data) {
        this.value = data;
    }

    /**
     * Writes the same value field as setValue and setData.
     */
    public void setLanguage(Object language) {
        this.value = language;
    }

    /**
     * Drops the value object and empties the value text.
     */
    public void reset() {
        this.value = null;
        // An empty string, not null, is set, and this also creates the value TextView if it does
        // not exist yet.
        setValueText("");
    }

    public void resetValue() {
        reset();
    }

    public void setValueVisible(boolean visible) {
        // GONE also frees the value's space in the row.
        getValueView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMultiline() {
        // Same as expandContent.
        expandContent();
    }

    public void setDetailText(String text) {
        setValueText(text);
    }

    public void setTitle(String title) {
        setCaptionText(title);
    }

    public void setTitleTypeface(Typeface typeface) {
        setCaptionTypeface(typeface);
    }
}
