/*
 * Fills a horizontal footer row with fixed-size views built from a BaseAdapter and passes taps on
 * an add button to a listener. The constructor reads the item size, finds the views and binds the
 * button. setAdapter then builds the row and rebuilds it whenever the adapter's data changes.
 * scrollToItem highlights one item through its SelectableTag and scrolls the row to it.
 */
package app.ui.views;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Manages the image footer.
 */
public class ImageFooter implements View.OnClickListener
{
    private final View root;
    /**
     * The pixel size applied to every footer item, whatever size the adapter's views request.
     */
    private final int itemWidth, itemHeight;
    private View addButton;
    private HorizontalScrollView scrollView;
    private LinearLayout footerLayout;
    private BaseAdapter adapter;

    private AddImageListener listener;


    public ImageFooter(View root, AddImageListener listener)
    {
        this.root = root;
        this.listener = listener;
        itemWidth = ContextHelper.getResources().getDimensionPixelSize(R.dimen.img_footer_width);
        itemHeight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.img_footer_height);

        findViews();
        bindAddButton();
    }


    private void bindAddButton()
    {
        addButton.setOnClickListener(this);
    }


    private void findViews()
    {
        addButton = root.findViewById(R.id.btnAddImage);
        scrollView = (HorizontalScrollView) root.findViewById(R.id.scroll);
        footerLayout = (LinearLayout) root.findViewById(R.id.pnlImagesFooter);
    }


    private void rebuildItems()
    {
        // The whole row is recreated on each call. adapter.getView receives no convert view, so no
        // item view is reused.
        footerLayout.removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++)
        {
            final View view = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            footerLayout.addView(view, params);
        }
    }


    public void setAdapter(BaseAdapter adapter)
    {
        this.adapter = adapter;
        // The observer is registered before the first build, so later notifyDataSetChanged calls
        // rebuild the row.
        adapter.registerDataSetObserver(new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();
                rebuildItems();
            }
        });
        rebuildItems();
    }


    @Override
    public void onClick(View v)
    {
        // Only the add button is handled; clicks from views with another id are ignored.
        if (v.getId() == addButton.getId())
        {
            if (null != listener) listener.onAddImage();
        }
    }


    /**
     * Highlights the given footer item and scrolls the footer to it.
     * @param position the footer item position to scroll to.
     */
    public void scrollToItem(final int position)
    {
        // Runs 20 ms later, so the item positions from the latest layout can be read.
        footerLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                int scrollToX = 0;

                for (int i = 0; i < footerLayout.getChildCount(); i++)
                {
                    View child = footerLayout.getChildAt(i);
                    Object tag = child.getTag();
                    if (tag instanceof SelectableTag)
                    {
                        SelectableTag tagImpl = (SelectableTag) tag;
                        // Only children tagged with a SelectableTag take part. Each one is
                        // highlighted exactly when its index matches position.
                        tagImpl.setHighlighted(i == position);

                        // The scroll target is the left edge of the highlighted child, or 0 if
                        // none is highlighted. For example, a position past the last child scrolls
                        // back to the start.
                        if (tagImpl.isHighlighted())
                            scrollToX = child.getLeft();
                    }
                }

                scrollView.smoothScrollTo(scrollToX, 0);
            }
        }, 20);
    }


    public interface AddImageListener
    {
        void onAddImage();
    }
}
