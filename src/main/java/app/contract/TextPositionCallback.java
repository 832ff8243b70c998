/*
 * A LifecycleView that searches by keyword and LoadType and toggles follow for a user at a
 * position.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TextPositionCallback extends LifecycleView {

    void search(String keyword, LoadType type);

    void toggleFollow(boolean follow, int userId, int position);
}
