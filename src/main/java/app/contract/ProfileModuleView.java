package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;

/**
 * Every show method takes a plain BaseModule, so the compiler does not tie each method to a
 * specific module subtype.
 */
public interface ProfileModuleView extends PresenterHolder {
    void setAvatar(String str);

    void setNickname(String str);

    void setSignature(String str);

    void showBadges(BaseModule baseModule);

    void showFans(BaseModule baseModule);

    void showFollow(BaseModule baseModule);

    void showLevel(BaseModule baseModule);

    void showProfile(BaseModule baseModule);

    void showRank(BaseModule baseModule);

    void showVisitors(BaseModule baseModule);

    void showWealth(BaseModule baseModule);

    void showMembers(ClubMembersModule module);

    void showAvatarPreview(String path);

    void onAvatarUploaded(String s);

    void showTeamInfo(TeamInfoModule teamInfoModule);

    void showClubInfo(ClubInfoModule module);

    void onFollowChanged(EmptyModule module);

    void onTeamAdded(TeamInfoModule teamInfoModule);

    void onClubEdited(EmptyModule emptyModule);

    void showStreamers(ClubStreamersModule module);

    void showUploadProgress(String progress);
}
