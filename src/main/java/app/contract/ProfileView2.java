package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.entities.profile.ProfileSource;
import app.presenter.LifecycleView;

public interface ProfileView2 extends LifecycleView {

    void setSource(ProfileSource source);

    /**
     * The source is set separately, so this call carries only the LoadType.
     */
    void loadData(LoadType loadType);

    void setAccount(ProfileSource account);

    void load(LoadType loadType);
}
