package rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

/**
 * The rewards page of ActivityRewards (layout fragment_reward). The back button closes the host;
 * the regular-rewards row asks the host to open that page.
 */
public class FragmentRewards extends BaseAccountFragment implements View.OnClickListener {

    /**
     * Implemented by the host activity.
     */
    public interface Listener {
        void openRegularRewards();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.viewRegularRewards).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnBack) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.viewRegularRewards) {
            Object target = getActivity();
            if (target instanceof Listener) {
                ((Listener) target).openRegularRewards();
            }
        }
    }
}
