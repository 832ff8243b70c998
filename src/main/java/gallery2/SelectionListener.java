package gallery2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Selection callback plus the two RecyclerView scroll events, forwarded unchanged.
 */
public interface SelectionListener {
    void onItemSelected(int position);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
