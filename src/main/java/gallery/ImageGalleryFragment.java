/*
 * Shows a swipeable gallery of media items with a "current/total" counter and a close button.
 * onCreateView reads the item list and starting URL from the arguments, binds the views, then
 * builds the pager; the adapter and start position need both the filled list and the bound views,
 * so that order matters. The list is shared by reference with the adapter. Preview pages call back
 * through PreviewListener to show or hide the navigation panel and to lock swiping, and the close
 * button reports to a CloseListener callback target.
 */
package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.previewer.ViewPagerGallery;

import java.util.ArrayList;
import java.util.List;

import transform.ScaleTransformer;

public class ImageGalleryFragment extends BaseAccountFragment implements MediaPreviewFragment.PreviewListener, View.OnClickListener {
    private ViewPagerGallery viewPager;
    private View closeButton;
    private ProgressBar progressBar;
    private TextView counterText;
    private View navigationPanel;
    /**
     * Holds MediaItem objects; this same instance is handed to the adapter, so it must be filled
     * before setupPager runs.
     */
    private List items = new ArrayList<>();
    private String url;

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            // Keeps the counter in step with swipes.
            updateCounter(i);
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int i) {}
    };

    /**
     * Position of the item whose original URL matches url, used both to open the pager there and
     * to set the first counter value.
     */
    private int findStartPosition() {
        return Functions.indexOf(items, (MediaItem item) -> matchesUrl(item));
    }

    private void setupPager() {
        // Keeps two pages on each side of the current one built, so neighbours are ready before
        // they are swiped in.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setAdapter(new GalleryPagerAdapter(getChildFragmentManager(), items));
        // Opens on the requested item rather than on the first page.
        viewPager.setCurrentItem(findStartPosition());
        viewPager.setPageTransformer(false, new ScaleTransformer());
        closeButton.setOnClickListener(this);
        // The counter is also set directly so it shows a value as soon as the pager opens.
        updateCounter(findStartPosition());
    }

    private Boolean matchesUrl(MediaItem item) {
        return StringHelper.areEqual(item.getOriginalUrl(), url);
    }

    private void readArguments() {
        // Clearing first means a rebuilt view does not append the same items a second time.
        items.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("Uri");
            // "Data" holds one Bundle per item, in the keys MediaItem reads.
            ArrayList data = bundle.getParcelableArrayList("Data");
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    Bundle itemBundle = (Bundle) data.get(i);
                    MediaItem item = new MediaItem(itemBundle);
                    items.add(item);
                }
                // Without a "Uri" argument the gallery starts from the first item's URL.
                if ((url == null) && (items.size() > 0))
                    url = ((MediaItem) items.get(0)).getOriginalUrl();
            }
        }
    }

    private void bindViews(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        closeButton = view.findViewById(R.id.btnClose);
        progressBar = view.findViewById(R.id.progress);
        counterText = view.findViewById(R.id.txtHeader);
        navigationPanel = view.findViewById(R.id.pnlNavigation);
    }

    @Override
    public void setNavigationVisibility(int visibility) {
        navigationPanel.setVisibility(visibility);
    }

    @Override
    public void toggleNavigation() {
        int currentVisibility = navigationPanel.getVisibility();
        // VISIBLE becomes INVISIBLE; INVISIBLE or GONE becomes VISIBLE, so the hidden panel still
        // keeps its layout space.
        navigationPanel.setVisibility(currentVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setPagingEnabled(boolean enabled) {
        // Called by ZoomListener so swipes are blocked while a pinch is in progress.
        viewPager.setPagingEnabled(enabled);
    }

    public CloseListener getListener() {
        return (CloseListener) super.getCallbackTarget();
    }

    /**
     * Shows a 1-based position, e.g. index 2 in a five-item adapter gives "3/5"; negative
     * positions and calls before the views or adapter exist are ignored.
     */
    public void updateCounter(int position) {
        if ((counterText != null) && (position >= 0)) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) return;
            String text = String.valueOf(position + 1) + "/" + adapter.getCount();
            counterText.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        CloseListener listener = getListener();
        // Without a callback target the click is ignored.
        if (listener == null) return;
        if (v.getId() == R.id.btnClose)
            listener.onClose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_image_gallery, container, false);
        readArguments();
        bindViews(result);
        setupPager();

        return result;
    }

    public interface CloseListener {
        void onClose();
    }
}
