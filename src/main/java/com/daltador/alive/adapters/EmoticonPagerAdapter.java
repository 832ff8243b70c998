/*
 * Lays out emoticons as grid pages in a ViewPager, each filled up to itemsPerPage cells and closed
 * with a backspace cell. updateGridSize derives itemsPerPage and pageCount from the view size and
 * tells the listener when the page count changes, so it has to run before pages are built. When
 * expanded, an extra first page shows recent smileys and every registry page shifts by one. Clicks
 * from each page's grid come back through onEmoticonClick and are sorted into backspace, ignored
 * blank cells and real emoticons.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.R;

import app.chat.smiles.PlainSmile;
import app.chat.smiles.RecentSmiles;
import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoticon pager adapter
 */
public class EmoticonPagerAdapter extends PagerAdapter implements AdapterEmoticons.OnEmoticonClickListener {

    private EmoticonPanelListener listener;
    private Context context;
    private LayoutInflater inflater;

    private int width;
    private int height;
    private int selectedIndex = -1;
    private int itemsPerPage;
    private int pageCount;
    private boolean expanded;

    public EmoticonPagerAdapter(Context context, EmoticonPanelListener listener) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void updateGridSize(int width, int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            int spacing = this.context.getResources().getDimensionPixelSize(R.dimen.smile_grid_spacing);
            int result = (this.context.getResources().getDimensionPixelSize(R.dimen.smile_grid_image_size) + spacing);
            // One cell is kept for backspace. With spacing 10 and image size 40, each cell takes
            // 50 px, so a 500 x 210 area holds 9 x 4 = 36 cells and itemsPerPage becomes 35.
            int itemsPerPage = ((width - spacing) / result) * ((height - spacing) / result) - 1;
            if (this.itemsPerPage != itemsPerPage) {
                this.itemsPerPage = itemsPerPage;
                // With 100 registry smileys and 35 per page, this gives ceil(100 / 35) = 3 pages.
                int pageCount = (int) Math.ceil((double) SmileyRegistry.instance.smileys.size() / this.itemsPerPage);
                if (this.pageCount != pageCount) {
                    this.pageCount = pageCount;
                    if (this.listener != null) {
                        this.listener.onPageCountChanged(pageCount, this.expanded);
                    }
                }
            }
        }
    }

    @Override
    public void onEmoticonClick(String emoticon) {
        if (this.listener != null) {
            // Blank padding cells are dropped, and nothing is recorded or sent while no listener
            // is set.
            if (emoticon.compareTo("BackSpace") == 0) {
                this.listener.onBackspace();
            } else if (emoticon.compareTo("EmptySpace") == 0) {
                return;
            } else {
                // A real emoticon is recorded as recently used before it is passed on.
                RecentSmiles.instance.recordUse(emoticon);
                this.listener.onEmoticonClick(emoticon);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The recent page adds one page in front of the registry pages.
        return this.pageCount + (this.expanded ? 1 : 0);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // toggling expanded reorders the pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        List<Smile> items = new ArrayList<>();
        int startIndex;
        int index = this.expanded ? 1 : 0;

        // index is 1 when the recent page exists, and is then the offset subtracted from position
        // for registry pages.
        if (position == 0 && index > 0) {
            List<RecentSmiles.Entry> entries = RecentSmiles.instance.getEntries();

            for(startIndex = 0; startIndex < this.itemsPerPage && startIndex < entries.size(); startIndex++) {
                items.add(entries.get(startIndex).getSmile());
            }

            // Padding starts after the last recent entry, so a full recent list gets no blank
            // cells.
            for(startIndex = entries.size(); startIndex < this.itemsPerPage; startIndex++) {
                // pad the page with blank cells, which are ignored on click
                items.add(new PlainSmile("EmptySpace", R.drawable.ic_smiley_empty, "ic_smiley_empty", ""));
            }

            items.add(new PlainSmile("BackSpace", R.drawable.ic_chat_backspace, "ic_chat_backspace", ""));
        } else {
            // For example, when expanded with 35 per page, position 2 starts at registry index 35.
            startIndex = (position - index) * this.itemsPerPage;

            for(index = startIndex; index < startIndex + this.itemsPerPage && index < SmileyRegistry.instance.smileys.size(); index++) {
                items.add((Smile) SmileyRegistry.instance.smileys.get(index));
            }

            // The last registry page is padded so that backspace always sits in the same final
            // cell.
            for(index = items.size(); index < this.itemsPerPage; index++) {
                items.add(new PlainSmile("EmptySpace", R.drawable.ic_smiley_empty, "ic_smiley_empty", ""));
            }

            items.add(new PlainSmile("BackSpace", R.drawable.ic_chat_backspace, "ic_chat_backspace", ""));
        }

        View view = this.inflater.inflate(R.layout.layout_gridemoticons, null);
        GridView gridView = view.findViewById(R.id.gridEmoticons);
        gridView.setAdapter(new AdapterEmoticons(this.context, this).setEmoticons(items));
        parent.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated page view is itself the key returned by instantiateItem, so pages are
        // matched by identity.
        return view == object;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            // The listener gets the unchanged registry page count with the new expanded flag,
            // because pageCount does not include the recent page.
            notifyDataSetChanged();
            if (this.listener != null) {
                this.listener.onPageCountChanged(this.pageCount, this.expanded);
            }
        }
    }

    public interface EmoticonPanelListener extends AdapterEmoticons.OnEmoticonClickListener {
        @Override
        void onEmoticonClick(String emoticon);
        void onPageCountChanged(int count, boolean expanded);
        void onBackspace();
    }

}
