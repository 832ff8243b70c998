package app.fragment.factory;

import com.daltador.alive.ui.fragments.BaseNestedFragment;

/**
 * The host of nested fragments: a fragment asks it to go back from itself.
 */
public interface NavigatorListener {
    void onBack(BaseNestedFragment fragment);
}
