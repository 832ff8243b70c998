package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TextPositionCallback extends LifecycleView {

    void onTextLoad(String text, LoadType loadType);

    /**
     * The visible flag comes with the range, and no start <= end order is enforced.
     */
    void onTextPosition(boolean visible, int start, int end);

    void search(String keyword, LoadType type);

    void toggleFollow(boolean follow, int userId, int position);
}
