package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;

/**
 * Each result arrives with its own module subtype.
 */
public interface ProfileModuleView extends PresenterHolder {
    void showAvatarPreview(String path);

    void onAvatarUploaded(String s);

    void showTeamInfo(TeamInfoModule teamInfoModule);

    void showClubInfo(ClubInfoModule module);

    void onFollowChanged(EmptyModule module);

    void onTeamAdded(TeamInfoModule teamInfoModule);

    void onClubEdited(EmptyModule emptyModule);

    void showUploadProgress(String progress);

    /** Club fans list; a view that shows no such list ignores it. */
    default void onFansListLoaded(BaseModule module) {
    }

    /** Club members list; a view that shows no such list ignores it. */
    default void onFansLoaded(BaseModule module) {
    }

    /** Club streamers list; a view that shows no such list ignores it. */
    default void onStreamersLoaded(BaseModule module) {
    }
}
