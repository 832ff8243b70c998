/*
 * Listener for a ConvenientBanner that funnels page selection into onItemSelected and adds
 * RecyclerView scroll callbacks.
 */
package gallery2;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectionListener extends com.bigkoo.convenientbanner.listener.OnPageChangeListener {
    void onItemSelected(int position);

    @Override
    default void onPageSelected(int index) {
        onItemSelected(index);
    }

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
