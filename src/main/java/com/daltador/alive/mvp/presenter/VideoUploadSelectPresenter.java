/*
 * Lets the user pick a video through an ImagePicker bound to the fragment and passes the chosen
 * file's path to the view. The picker is built lazily on first use by openAlbum or
 * onActivityResult and reused after that. The host must forward activity results through
 * onActivityResult so the picker can deliver its callbacks.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ImagePicker;

import java.io.File;
import java.util.List;

import app.contract.VideoUploadSelectPresenterContract;
import app.contract.VideoUploadSelectView;

public class VideoUploadSelectPresenter implements VideoUploadSelectPresenterContract {
    private VideoUploadSelectView view;
    private Fragment fragment;
    private ProfileSource profile;
    private ImagePicker picker;

    public VideoUploadSelectPresenter(VideoUploadSelectView view, Fragment fragment, ProfileSource profile) {
        this.view = view;
        this.fragment = fragment;
        this.profile = profile;
        view.setPresenter(this);
    }

    /**
     * Builds the picker once. Picked files go to the temp directory, and the file name is the last
     * path segment of the session user's media directory.
     */
    private ImagePicker getPicker() {
        if (picker == null) {
            ImagePicker.PathProvider pathProvider = new ImagePicker.PathProvider() {
                @Override
                public File getOutputDir() {
                    return new File(StoragePaths.getTempDir());
                }

                @Override
                public String createFileName() {
                    return new File(profile.getSession().getUserDirectories().getMediaDirectory()).getName();
                }
            };
            picker = new ImagePicker(this.fragment, pathProvider, new ImagePicker.ResultCallback2() {
                @Override
                protected void onImageResult(boolean success, File file, boolean fromCamera) {
                    // Only videos are picked here; an image result changes nothing.
                }

                @Override
                protected void onImagesResult(boolean success, List files, boolean fromCamera) {
                }

                @Override
                protected void onVideoResult(boolean success, File file, boolean fromCamera) {
                    // Failed or cancelled picks, and files that no longer exist, are ignored
                    // without telling the view.
                    if (success && file != null && file.exists()) {
                        view.onVideoPathSelected(file.getPath());
                    }
                }
            }).setCropEnabled(true).setDirectory(StoragePaths.getTempDir());
        }

        return picker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If no pick was started yet, forwarding a result still builds a picker first.
        getPicker().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openAlbum() {
        getPicker().pickVideo();
    }
}
