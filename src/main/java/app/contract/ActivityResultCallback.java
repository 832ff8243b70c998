/*
 * A LifecycleView that takes Android activity results and profile edits for nationality, avatar,
 * birthday and gender, and can cancel an upload.
 */
package app.contract;

import android.content.Intent;
import app.presenter.LifecycleView;

public interface ActivityResultCallback extends LifecycleView {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void cancelUpload();

    void updateNationality(String shortName);

    void chooseAvatar();

    void updateBirthday(String depsDate);

    void submitGender(int index);
}
