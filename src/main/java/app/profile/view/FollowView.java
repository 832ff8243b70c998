/*
 * Lifecycle-bound view for follow actions: it receives Android activity results, updates the
 * follow state of a list position, and shows a user's details.
 */
package app.profile.view;

import android.content.Intent;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileUpdate;

import java.util.List;

public interface FollowView extends LifecycleView {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setFollowState(int position, boolean following);

    void showUserDetails(ProfileUpdate profileUpdate, String userId, String name, List items);
}
