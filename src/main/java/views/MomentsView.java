package views;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.databinding.LayoutSettingsMomentsBinding;
import com.daltador.alive.databinding.LayoutSettingsMomentsItemBinding;

/**
 * The followers, following and moments counters of a profile (layout_settings_moments). Each
 * counter opens its list through the listener.
 */
public class MomentsView implements View.OnClickListener {

    /**
     * Opens the list behind a counter. A profile screen without a moments list keeps the default.
     */
    public interface MomentsListener {
        void openFollowers();

        void openFollowing();

        default void openMoments() {
        }
    }

    private final LayoutSettingsMomentsBinding binding;
    private final MomentsListener listener;

    public MomentsView(View root, MomentsListener listener) {
        this.binding = LayoutSettingsMomentsBinding.bind(root);
        this.listener = listener;
        binding.pnlFollowers.txtName.setText(R.string.followers);
        binding.pnlFollowing.txtName.setText(R.string.following);
        binding.pnlMoments.txtName.setText(R.string.moments);
        binding.pnlFollowers.getRoot().setOnClickListener(this);
        binding.pnlFollowing.getRoot().setOnClickListener(this);
        binding.pnlMoments.getRoot().setOnClickListener(this);
    }

    /**
     * followers are the reactions received (down), following those given (up), moments the total.
     */
    public void setCounts(int followers, int following, int moments) {
        showCount(binding.pnlFollowers, followers);
        showCount(binding.pnlFollowing, following);
        showCount(binding.pnlMoments, moments);
    }

    public void setEnabled(boolean enabled) {
        binding.getRoot().setEnabled(enabled);
        binding.pnlFollowers.getRoot().setEnabled(enabled);
        binding.pnlFollowing.getRoot().setEnabled(enabled);
        binding.pnlMoments.getRoot().setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (listener == null || !v.isEnabled()) {
            return;
        }
        if (v == binding.pnlFollowers.getRoot()) {
            listener.openFollowers();
        } else if (v == binding.pnlFollowing.getRoot()) {
            listener.openFollowing();
        } else if (v == binding.pnlMoments.getRoot()) {
            listener.openMoments();
        }
    }

    private static void showCount(LayoutSettingsMomentsItemBinding item, int count) {
        item.progress.setVisibility(View.GONE);
        item.txtNumber.setVisibility(View.VISIBLE);
        item.txtNumber.setText(String.valueOf(count));
    }
}
