/*
 * Shows emoticons in a paged grid, with a row of pagination dots whose first dot can be a
 * recent-emoticons icon. The first getView call inflates the view and wires the pager, its
 * page-change listener and a size listener. The adapter is also created lazily, and it reports
 * page counts back so the dots can be rebuilt. Size changes schedule a delayed refresh that
 * recomputes the grid from the pager's current size. Emoticon taps and the adapter's backspace
 * reach the caller through PagerListener.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmoticonPagerAdapter;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlViewPager;
import com.daltador.alive.help_classes.ImageLoader;

import app.chat.smiles.RecentSmiles;

public class EmoticonPager
{
    private Context context;
    private PagerListener listener;

    private EmoticonPagerAdapter pagerAdapter;
    private ControlViewPager pager;
    private View rootView;
    private View contentView;
    private LinearLayout dotsPanel;
    /**
     * The last expanded flag reported by the adapter; null until the first report.
     */
    private Boolean recentState;
    private IKeyboardHolder keyboardHolder;


    /**
     * Use {@link #getView} to create the view.
     */
    EmoticonPager(Context context, IKeyboardHolder keyboardHolder)
    {
        this.context = context;
        this.keyboardHolder = keyboardHolder;
    }


    private EmoticonPagerAdapter createAdapter()
    {
        return new EmoticonPagerAdapter(this.context, new EmoticonPagerAdapter.EmoticonPanelListener()
        {
            @Override
            public void onBackspace()
            {
                if (null != listener) listener.onRecentSelected();
            }


            @Override
            public void onEmoticonClick(String key)
            {
                if (null != listener) listener.onEmoticonPicked(key);
            }


            @Override
            public void onPageCountChanged(int pagesInLevel, boolean isExpanded)
            {
                // Reports that arrive before getView has created the pager are ignored.
                if (null == pager) return;

                // The first report only records the flag. A later flip between expanded and not
                // expanded resets the pager to page 0.
                if (null == recentState)
                    recentState = isExpanded;
                else if (recentState != isExpanded)
                {
                    recentState = isExpanded;
                    pager.setCurrentItem(0);
                }

                rebuildDots(pagesInLevel, isExpanded);
            }
        });
    }


    private EmoticonPagerAdapter getAdapter()
    {
        if (null == pagerAdapter)
            pagerAdapter = createAdapter();

        return pagerAdapter;
    }


    private void refreshPager()
    {
        // The pager is hidden while the grid is resized and the adapter is set again, so pages
        // rebuilt for the new size appear all at once.
        pager.setVisibility(View.INVISIBLE);

        // update the grid size:
        getAdapter().updateGridSize(pager.getWidth(), pager.getHeight());

        pager.setAdapter(getAdapter());
        pager.setVisibility(View.VISIBLE);
        updateDots(pager.getCurrentItem(), getAdapter().isExpanded() ? 1 : 0);
    }


    private void scheduleRefresh(int width, int height)
    {
        // The size passed in is not used; refreshPager reads the pager's width and height when the
        // runnable runs 50 ms later.
        pager.postDelayed(() -> refreshPager(), 50);
    }


    private void updateDots(int currentItem, int fromIndex)
    {
        // With fromIndex 1, the child at index 0 is the recent icon, drawn light when page 0 is
        // current. From fromIndex on, dot i is active when the current item is i.
        if (fromIndex == 1 && dotsPanel.getChildCount() > 0)
        {
            // first item needs to be displayed with a custom icon:
            ((ImageView) dotsPanel.getChildAt(0)).setImageBitmap(ImageLoader.loadDrawable(currentItem == 0 ?
                    R.drawable.ic_chat_recent_phrase_light : R.drawable.ic_chat_recent_phrase));
        }

        for (int i = fromIndex; i < dotsPanel.getChildCount(); i++)
        {
            ((ImageView) dotsPanel.getChildAt(i)).setImageBitmap(ImageLoader.loadDrawable(currentItem == i ?
                    R.drawable.ic_settings_pagination_active : R.drawable.ic_settings_pagination));
        }
    }


    private void rebuildDots(int count, boolean forExpandable)
    {
        dotsPanel.removeAllViews();

        // In expanded mode the recent dot is added first, giving count + 1 children, for example
        // four for a count of 3.
        if (forExpandable) // create a dot for the expandable item
        {
            ImageView dot = new ImageView(context);
            dot.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_chat_recent_phrase));
            int w = context.getResources().getDimensionPixelSize(R.dimen.pagination_recent_item_size);
            int h = w;
            dotsPanel.addView(dot, new LinearLayout.LayoutParams(w, h));
        }

        for (int i = 0; i < count; i++)
        {
            ImageView dot = new ImageView(context);
            dot.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_settings_pagination));
            int w = context.getResources().getDimensionPixelSize(R.dimen.pagination_item_size_15);
            int h = w;
            dotsPanel.addView(dot, new LinearLayout.LayoutParams(w, h));
        }

        // The highlight is redone for the current page, because every dot was just recreated in
        // its inactive style.
        updateDots(pager.getCurrentItem(), forExpandable ? 1 : 0);
    }


    View getView()
    {
        if (null == rootView)
        {
            rootView = View.inflate(context, R.layout.layout_pager_emoticons, null);
            contentView = rootView.findViewById(R.id.viewContent);
            dotsPanel = (LinearLayout) contentView.findViewById(R.id.pagingDotsPanel);
            pager = (ControlViewPager) contentView.findViewById(R.id.pagerEmoticons);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels)
                {
                }


                @Override
                public void onPageSelected(int position)
                {
                    updateDots(position, getAdapter().isExpanded() ? 1 : 0);
                }


                @Override
                public void onPageScrollStateChanged(int state)
                {
                }
            });
            pager.setListener((w, h) -> scheduleRefresh(w, h));
            // Before layout the pager reports 0 for its width and height; later sizes reach the
            // grid through the size listener's delayed refresh.
            getAdapter().updateGridSize(pager.getWidth(), pager.getHeight());
            pager.setAdapter(getAdapter());
            updateDots(pager.getCurrentItem(), getAdapter().isExpanded() ? 1 : 0);
        }

        return rootView;
    }


    public void updateRecentAvailability()
    {
        // Expanded mode turns on only with at least 12 recent entries; 11 entries keep it off.
        getAdapter().setExpanded(RecentSmiles.instance.getEntries().size() >= 12);
    }


    public void setListener(PagerListener listener)
    {
        this.listener = listener;
    }


    public interface PagerListener
    {
        void onEmoticonPicked(String key);
        void onRecentSelected();
    }


    public void updateHeight()
    {
        // Does nothing before getView has inflated the content, or while the content has no layout
        // params; otherwise the content takes the keyboard's current height.
        if(null == contentView) return;

        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if(null == params) return;
        params.height = keyboardHolder.getKeyboardHeight();
        contentView.requestLayout();
    }
}
