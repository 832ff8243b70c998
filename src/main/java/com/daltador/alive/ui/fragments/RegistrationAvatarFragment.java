/*
 * Registration step where the user sets an avatar, gender and birthday before moving on. Tapping
 * the avatar opens a gallery/camera menu. The first choice passes a community guidelines check,
 * and the ImagePicker then crops and compresses the image. Its callback shows the local file,
 * clears the stored avatar and starts an upload whose URL is saved back into the ProfileUpdate by
 * applyAvatarUrl. Next is enabled only while a gender is set and an avatar URL is stored. The
 * picked file path, the picker's output path and its aspect lock go into the saved state and are
 * rebuilt in onViewCreated.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.CommunityGuidelinesDialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.help_classes.CalendarDate;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ImageItem;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.content.ChatCellLayouts;

import app.listing.StringCallback;

import app.picker.BirthDatePicker;
import app.picker.GenderPicker;
import app.common.AppDateFormatter;

public class RegistrationAvatarFragment extends ProfileSettingsFragmentBase implements View.OnClickListener, BirthDatePicker.BirthDateListener, GenderPicker.GenderListener {

    public enum PhotoSource {
        GALLERY,
        PHOTO
    }

    /**
     * Static, so it is shared by all instances while the process lives. It is set just before a
     * picker is launched and read in the result callback only for analytics.
     */
    private static PhotoSource photoSource;

    private File photoFile;
    private View nextButton;
    /**
     * Becomes true once a source is chosen; after that the guidelines check is skipped for later
     * picks.
     */
    private boolean photoPicked;
    private ImageView avatarView;
    private View editIconView;
    private View plusIconView;
    private BirthDatePicker birthdayPicker;
    private GenderPicker genderPicker;
    private View cancelButton;
    private ContextMenuPopup avatarMenu;
    private ImagePicker imagePicker;

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        com.daltador.alive.services.ServiceCallbacks.setFlag("Show Full Reg Page 1", true);
    }

    private void updateNextEnabled(ProfileUpdate settings) {
        // Gender code 0 counts as unset. During an upload the avatar is null, so Next stays
        // disabled until the URL is stored.
        nextButton.setEnabled(settings.getGender() != 0 && !StringHelper.isNullOrEmpty(settings.getAvatar()));
    }

    private void showAvatarMenu() {
        // Allow 1 menu
        if (avatarMenu != null) return;
        // The menu is anchored to avatarView, so nothing opens before the views are bound.
        if (this.avatarView == null) return;

        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) return;

        // Item 1 is gallery and item 2 is camera; handleSourceChoice uses the same ids.
        avatarMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onItemSelected(final int itemId) {
                if (itemId == 1 || itemId == 2) {
                    if (!photoPicked) {
                        // Go through Community Guidelines check
                        if (CommunityGuidelinesDialogs.shouldBlock(getAccountSession(), -2, null, ProgramControllerHelper.getController().getCurrentActivity(),
                                new CommunityGuidelinesDialogs.CompletionCallback() {
                                    @Override
                                    public void onComplete() {
                                        handleSourceChoice(itemId);
                                    }
                                }
                        )) {
                            // Proceeds at once when shouldBlock returns true; when it returns
                            // false, the choice runs only if the completion callback above fires.
                            handleSourceChoice(itemId);
                        }
                    } else {
                        // Photo selected once, go to upload or edit directly without Community Guidelines check.
                        handleSourceChoice(itemId);
                    }
                }
            }

            @Override
            public void onMenuDismissed() {
                // Clearing the field lets the next avatar tap open a menu again.
                avatarMenu = null;
            }

        }).setLayoutResId(com.daltador.alive.common.R.layout.layout_context_menu).setItemLayoutResId(com.daltador.alive.common.R.layout.layout_context_menu_item);

        avatarMenu.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        avatarMenu.addItem(2, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        try {
            avatarMenu.show(activity, this.avatarView, 0, 0);
        } catch (Exception e) {
            // A failed show resets the field, so the menu is not stuck as already open.
            avatarMenu = null;
            LogHelper.error(e);
        }
    }

    private void handleSourceChoice(final int source) {
        // Set before launching, so even a cancelled pick counts and later choices skip the
        // guidelines check.
        photoPicked = true;
        if (source == 1) {
            pickFromGallery();
        } else if (source == 2) {
            takePhoto();
        }
    }

    private void takePhoto() {
        photoSource = PhotoSource.PHOTO;
        // Camera results are square-locked; gallery picks use a free aspect.
        createImagePicker().setAspectLocked(true).takePhoto();
    }

    private void pickFromGallery() {
        photoSource = PhotoSource.GALLERY;
        createImagePicker().setAspectLocked(false).pickCroppableImage();
    }

    /**
     * Created lazily and reused until a file result arrives, which discards it. restorePickerState also
     * creates it so results delivered after recreation find the saved output path.
     */
    private ImagePicker createImagePicker() {
        if (imagePicker == null) {
            ImagePicker.PathProvider provider = new ImagePicker.PathProvider() {
                @Override
                public String createFileName() {
                    // Output file names come from the profile's id2 through IdGenerator.
                    return IdGenerator.INSTANCE.generateUserKey(getProfileSettings().getId2());
                }

                @Override
                public File getOutputDir() {
                    return getAccountSession().getStorage().getCacheDir();
                }
            };
            imagePicker = new ImagePicker(this, provider, imagePickerCallback)
                    .setEditEnabled(false)
                    .setCropEnabled(true)
                    .setDirectory(StoragePaths.getTempDir())
                    .setCompression(1280, Bitmap.CompressFormat.JPEG);
        }
        return imagePicker;
    }

    private ImagePicker.ResultCallback2 imagePickerCallback = new ImagePicker.ResultCallback2() {
        @Override
        public void onImageResult(boolean isNew, final File file, boolean deleteAfter) {
            // Only a new, existing file is handled; every other result just drops the picker
            // below.
            if (isNew && (file != null) && file.exists()) {
                Map<String, String> analyticsMap = new HashMap<String, String>();
                // Analytics are logged only when a source was recorded in this process.
                if (photoSource != null) {
                    if (photoSource == PhotoSource.GALLERY) {
                        analyticsMap.put("Action", "Avatar from Gallery");
                    }
                    else {
                        analyticsMap.put("Action", "Avatar from Camera");
                    }
                    com.daltador.alive.services.ServiceCallbacks.logWithExtras("Optional Full Reg Page 1", analyticsMap);
                }

                photoFile = file;
                ProfileUpdate settings = getProfileSettings();
                // Clearing the avatar disables Next until the upload callback stores the new URL.
                settings.setAvatar(null);
                settings.setAvatars(new ArrayList<>());

                getSettingsHost().uploadImage(file, avatarUrlListener);

                plusIconView.setVisibility(View.GONE);
                editIconView.setVisibility(View.VISIBLE);

                getSettingsHost().showSnackbar(ContextHelper.getString(R.string.uploading_file), 0);
                refreshProfileView();
            }
            // Every result, even an empty one, drops the picker, so the next pick builds a fresh
            // one.
            imagePicker = null;
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }
    };

    /**
     * Returns null when no birthday is stored or parsing fails; parse failures are logged with
     * fatal2.
     */
    private CalendarDate parseBirthday() {
        CalendarDate result = null;
        try {
            String date = getProfileSettings().getBirthday();
            if (!StringHelper.isNullOrEmpty(date)) {
                result = CalendarDate.fromDate(AppDateFormatter.parseDateTime(date));
            }
        } catch (Exception e) {
            LogHelper.fatal2(e);
        }
        return result;
    }

    private void refreshProfileView() {
        // nextButton is null until bindViews runs, so a refresh before then does nothing.
        if (nextButton == null) {
            return;
        }

        try {
            ProfileUpdate settings = getProfileSettings();
            // A local photo file takes priority over the stored avatar URL.
            if (photoFile != null) {
                ImageLoader.displayFileSized(photoFile, avatarView, 200, 200);
                plusIconView.setVisibility(View.GONE);
            } else {
                String avatarUrl = settings.getAvatar();
                if (!StringHelper.isNullOrEmpty(avatarUrl)) {
                    String url = getAccountSession().getUrlProvider().resolveUrl(avatarUrl);
                    ImageLoader.displayUrl(url, avatarView);
                    plusIconView.setVisibility(View.GONE);
                } else {
                    photoFile = null;
                    editIconView.setVisibility(View.GONE);
                }
            }
            // Any exception in these steps is logged, and the remaining steps after it are
            // skipped.
            updateNextEnabled(settings);

            birthdayPicker.setSelection(parseBirthday());
            genderPicker.setSelection(ChatCellLayouts.Gender.fromCode(settings.getGender()));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private void restorePickerState(Bundle inState) {
        if (inState != null) {
            // Restores the picked file path so refreshProfileView shows the local image again.
            if (inState.containsKey("Photo")) {
                String path = inState.getString("Photo");
                if (!StringHelper.isNullOrEmpty(path)) {
                    photoFile = new File(path);
                }
            }
            if (inState.containsKey("TmpUri")) {
                // Recreates the picker with its saved output path, so a result delivered after
                // recreation is written where it was expected.
                createImagePicker().setOutputPath(inState.getString("TmpUri"));
            }
            if (inState.containsKey("LockSquare")) {
                createImagePicker().setAspectLocked(inState.getBoolean("LockSquare", true));
            }
        }

        // Listeners are attached after the saved state is restored and before the first refresh.
        cancelButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        refreshProfileView();
    }

    @Override
    public void onGenderSelected(ChatCellLayouts.Gender gender) {
        ProfileUpdate settings = getProfileSettings();
        // Only gender affects whether Next is enabled, so that check is re-run here but not after
        // a birthday change.
        settings.setGender(gender.getCode());

        updateNextEnabled(settings);
    }

    @Override
    public void onBirthDateSet(CalendarDate value) {
        ProfileUpdate settings = getProfileSettings();
        try {
            // On a formatting error the failure is logged and the stored birthday stays unchanged.
            settings.setBirthday(AppDateFormatter.formatTimestamp(value.toCalendar().getTime()));
        } catch (Exception e) {
            LogHelper.fatal2(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these request codes, including the crop library's REQUEST_CROP, go to the picker;
        // other results reach only super.
        if (requestCode == 1 || requestCode == 2 || requestCode == 4 || requestCode == 5 || requestCode == 6 || requestCode == Crop.REQUEST_CROP) {
            createImagePicker().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        ProfileSettingsFragmentBase.ProfileSettingsHost host = getSettingsHost();
        // Clicks are ignored while there is no settings host.
        if (host == null) return;

        if (view.getId() == nextButton.getId()) {
            // Adds profile flags 4, 2 and 1, then sends the message that moves to the nationality
            // step.
            addProfileFlags(4);
            addProfileFlags(2);
            addProfileFlags(1);
            showMessage("tabFragmentNationalityStep");
        } else if (view.getId() == avatarView.getId()) {
            showAvatarMenu();
        } else if (view.getId() == cancelButton.getId()) {
            host.finishScreen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_gender_step, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is logged each time the fragment pauses.
        com.daltador.alive.services.ServiceCallbacks.logInfo("Show Full Reg Page 1");
    }

    /**
     * Keeps the picked photo path, the picker's output path and its aspect lock so restorePickerState
     * can rebuild them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("Photo", photoFile.getAbsolutePath());
        }
        if (imagePicker != null) {
            String path = imagePicker.getOutputPath();
            if (!TextUtils.isEmpty(path)) {
                outState.putString("TmpUri", path);
            }
            // The aspect lock is saved only when a picker exists, together with its output path
            // when that path is non-empty.
            outState.putBoolean("LockSquare", imagePicker.isAspectLocked());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because restorePickerState attaches listeners and refreshes
        // them.
        bindViews(view);
        restorePickerState(savedInstanceState);
    }

    private void bindViews(View view) {
        nextButton = view.findViewById(R.id.btnNext);
        editIconView = view.findViewById(R.id.iconEdit);
        plusIconView = view.findViewById(R.id.imgPlus);
        avatarView = view.findViewById(R.id.imgProfilePhoto);
        // Both pickers get the root view and this fragment as their listener, which receives
        // gender and birth date changes.
        genderPicker = new GenderPicker(view, this);
        birthdayPicker = new BirthDatePicker(view, this);
        cancelButton = view.findViewById(R.id.imgCancel);
    }

    /**
     * Upload results from the host are routed to applyAvatarUrl.
     */
    private StringCallback avatarUrlListener = s -> applyAvatarUrl(s);

    private void applyAvatarUrl(String avatarUrl) {
        ProfileSettingsFragmentBase.ProfileSettingsHost host = getSettingsHost();
        // A null or empty URL counts as a failed upload; loading is hidden in both cases, and only
        // failure shows the snackbar.
        if (!StringHelper.isNullOrEmpty(avatarUrl)) {
            host.hideLoading();
            ProfileUpdate settings = getProfileSettings();
            settings.setAvatar(avatarUrl);
            // The avatars list is replaced with a single item for the uploaded URL.
            settings.setAvatars(Functions.listOf(new ImageItem(avatarUrl, 0, 0, 0)));

            updateNextEnabled(settings);
        } else {
            host.hideLoading();
            host.showSnackbar(ContextHelper.getString(R.string.cant_upload_avatar), 0);
        }
    }
}
