/*
 * Contract for an avatar picker screen: a presenter hands it a BaseAccountFragment, shows the
 * picker, lists candidate files and dismisses it.
 */
package app.profile.view;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.io.File;

public interface AvatarPickerView extends LifecycleView {
    void dismiss();

    void setFragment(BaseAccountFragment baseAccountFragment);

    void showFiles(File[] files);

    void showPicker();
}
