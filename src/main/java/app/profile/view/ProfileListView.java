/*
 * Lifecycle-bound contract for the profile list screen. The presenter drives loading, empty and
 * list states, passes activity results through, and can save and restore the view's state in an
 * Android Bundle. Items and tabs are addressed by position.
 */
package app.profile.view;

import android.content.Intent;
import android.os.Bundle;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileUpdate;

import java.util.List;

public interface ProfileListView extends LifecycleView {
    void hideLoading();

    /**
     * The birthday row was tapped; the view is asked to show its date picker.
     */
    void onBirthdayClicked();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void reset();

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void setItemState(int position, boolean state);

    /**
     * The tab at this position gets two separate flags, one for active and one for visible.
     */
    void setTabState(int position, boolean active, boolean visible);

    void showEmpty();

    void showList(List list);

    void showProfile(ProfileUpdate profileUpdate);

    void showProfileList(ProfileUpdate profileUpdate, List list);

    void updateList(List list);
}
