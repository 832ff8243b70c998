/*
 * Lets the user build a list of image files for a MediaPickerState, shown as a thumbnail strip and
 * a swipeable pager that stay in step. The host activity supplies the state in onViewCreated.
 * applyState loads the stored paths, keeping only files that exist, and may launch the camera or
 * gallery once if the state asks for it. New images come back through the lazily built
 * ImagePicker, whose callbacks append them to the inner listener's path list and write that list
 * back into the state. The list is also written back on pause and before the back and next
 * callbacks run, and the picker's output path and aspect lock survive recreation through the
 * saved-instance bundle.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFooterImageManager;
import com.daltador.alive.adapters.ImagePagerAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_classes.FileImageModel;
import com.daltador.alive.models.IModelImage;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.PictureSaver;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.soundcloud.android.crop.Crop;

import app.core.ExecutorPools;
import app.model3.MediaPickerState;
import app.ui.views.ImageFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageManagerFragment extends BaseAccountFragment implements IFragmentBase, View.OnClickListener {

    /**
     * Created on first use by getPicker and null until then; onSaveInstanceState saves nothing
     * while it is null.
     */
    private ImagePicker picker;

    /**
     * The thumbnail strip wraps the bottom panel and shows footerAdapter's items, while
     * previewAdapter feeds the pager; index i in both adapters refers to the same image as index i
     * in the listener's path list.
     */
    private ImageFooter thumbnailAdapter;
    private AdapterFooterImageManager footerAdapter;
    private ImagePagerAdapter previewAdapter;
    /**
     * May be null; onClick then does nothing, not even committing the selection.
     */
    private ImageManagerCallback callback;


    /**
     * One listener serves the footer adapter, the thumbnail strip and the pager, and it owns the
     * selected path list that the adapters mirror.
     */
    private ImageSelectionListener selection = new ImageSelectionListener();
    /**
     * Set from the host activity in onViewCreated or through setState; while it is null,
     * applyState and commitSelection do nothing.
     */
    private MediaPickerState state;

    private TextView headerText;
    private View bottomPreviewPanel, appBar;
    private View backButton, nextButton;
    private ViewPager pager;
    private BottomSheetMenuDialog menuDialog;

    /**
     * Uses backButton, nextButton, pager and bottomPreviewPanel, so bindViews must run first, as
     * it does in onViewCreated.
     */
    private void initControls(View view) {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        this.footerAdapter = new AdapterFooterImageManager(view.getContext());
        footerAdapter.setListener(selection);

        this.thumbnailAdapter = new ImageFooter(bottomPreviewPanel, selection);
        thumbnailAdapter.setAdapter(footerAdapter);

        previewAdapter = new ImagePagerAdapter(view.getContext());
        pager.setAdapter(previewAdapter);
        pager.addOnPageChangeListener(selection);
    }


    /**
     * A non-null menuDialog acts as the guard against opening a second menu. It is cleared when
     * the menu is dismissed or when show fails, so a later onAddImage can open it again.
     */
    private void showPickerMenu() {


        Activity act = ProgramControllerHelper.getController().getCurrentActivity();
        if (act == null || menuDialog != null)
            return;

        // With no positive maximum the gallery is asked for one image. For example, max 5 with 3
        // selected gives remaining 2, while max 5 with 5 selected shows the limit toast and opens
        // no menu.
        int remaining = 1;
        int max = state.getMaxCount();
        if (max > 0) {
            if (selection.getPaths().size() >= max) {
                ContextHelper.makeToast(ContextHelper.getAppContext(),
                        String.format(ContextHelper.getString(R.string.max_is_up_to_count), String.valueOf(max)), Toast.LENGTH_SHORT).show();
                return;
            }
            remaining = (max - selection.getPaths().size());
        }
        final int maxRemain = remaining;
        this.menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onItemSelected(int action) {
                try {
                    // The camera path locks the crop aspect and the gallery path unlocks it; an
                    // exception from the picker is logged and the menu stays as it is.
                    if (action == 0) {
                        getPicker().setAspectLocked(true).takePhoto();
                    } else if (action == 1) {
                        getPicker().setAspectLocked(false).pickMultipleImages(maxRemain);
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }

            @Override
            public void onMenuDismissed() {
                menuDialog = null;
            }
        });
        menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        try {
            menuDialog.show(act);
        } catch (Exception e) {
            // Reset here because onMenuDismissed may never run after a failed show, which would
            // otherwise block every later menu.
            menuDialog = null;
            LogHelper.error(e);
        }
    }

    /**
     * A null headerText means the views are not bound yet; onViewCreated calls this again after
     * binding.
     */
    private void applyState() {
        if (state == null || headerText == null) {
            return;
        }
        // Replaces the whole selection with the state's images rather than merging with what is
        // shown.
        selection.updateSelection(state.getImages());
        int src = state.getSource();
        if (src > 0) {
            try {
                // 2 opens the camera, 1 the gallery
                if (src == 2) {
                    getPicker().setAspectLocked(true).takePhoto();
                } else if (src == 1) {
                    // The number requested is what is left under the maximum, for example 4 minus
                    // 1 existing gives 3; with no positive maximum it stays 1.
                    int maxRemain = 1;
                    int max = state.getMaxCount();
                    if (max > 0) {
                        maxRemain = (max - selection.getPaths().size());
                    }
                    getPicker().setAspectLocked(false).pickMultipleImages(maxRemain);

                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
            // Cleared even when the launch threw, so a later applyState, for example after
            // setState, does not open the picker again.
            state.setSource(0);
        }
    }


    private class ImageSelectionListener implements ImageFooter.AddImageListener, ViewPager.OnPageChangeListener, AdapterFooterImageManager.ImageActionListener {
        private List selectedPaths = new ArrayList();
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        private List getPaths() {
            return selectedPaths;
        }
        /**
         * Rebuilds all three lists from scratch and drops paths whose file no longer exists, which
         * keeps positions aligned. Each adapter gets its own FileImageModel instance.
         */
        private void updateSelection(List paths) {
            this.selectedPaths = new ArrayList();
            List<FileImageModel> slideList = new ArrayList<>(), previewList = new ArrayList<>();
            for (Object object : paths) {
                String path = (String) object;
                File item = new File(path);
                if (item.exists()) {
                    this.selectedPaths.add(path);
                    slideList.add(new FileImageModel(item));
                    previewList.add(new FileImageModel(item));
                }
            }
            footerAdapter.setItems(slideList);
            previewAdapter.setImages(new ArrayList<IModelImage>(previewList));
        }

        @Override
        public void onPageSelected(int i) {
            footerAdapter.setSelectedPosition(i);
            thumbnailAdapter.scrollToItem(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onItemRemoved(int pos) {
            // Out-of-range positions are ignored. Removing from the path list and both adapters
            // keeps them index-aligned.
            if (this.selectedPaths.size() > pos) {
                this.selectedPaths.remove(pos);
                footerAdapter.removeItem(pos);
                previewAdapter.removeImageAt(pos);
            }
        }

        @Override
        public void onAddImage() {
            showPickerMenu();
        }

        @Override
        public void onItemSelected(int pos) {
            pager.setCurrentItem(pos);
        }

        /**
         * Appends to the path list and both adapters, then after 50 ms moves the pager to its last
         * page; the count is read when the runnable runs.
         */
        public void addFile(File resultFile) {
            selectedPaths.add(resultFile.getAbsolutePath());
            footerAdapter.addItem(new FileImageModel(resultFile));
            previewAdapter.addImage(new FileImageModel(resultFile));
            pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int cnt = previewAdapter.getCount();
                    if (cnt > 0)
                        pager.setCurrentItem(cnt - 1);
                }
            }, 50);
        }

        /**
         * Skips null and missing files, so only existing files reach the path list and the two
         * adapters, in the same order; for example, three files with one missing add two images.
         */
        public void addFiles(final List files) {
            List listPath = new ArrayList();
            List imageModels = new ArrayList();
            List adapterModels = new ArrayList();
            for (Object obj : files) {
                File file = (File) obj;
                if (file != null && file.exists()) {
                    listPath.add(file.getAbsolutePath());
                    imageModels.add(new FileImageModel(file));
                    adapterModels.add(new FileImageModel(file));
                }
            }
            selectedPaths.addAll(listPath);
            footerAdapter.addItems(adapterModels);
            previewAdapter.addImages(imageModels);
            pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int cnt = previewAdapter.getCount();
                    if (cnt > 0) {
                        pager.setCurrentItem(cnt - 1);
                    }
                }
            }, 50);
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons commit the current paths into the state before handing it to the callback.
        if (view.getId() == backButton.getId()) {
            if (callback != null) {
                commitSelection();
                callback.onBackClicked(state);
            }
        } else if (view.getId() == nextButton.getId()) {
            if (callback != null) {
                commitSelection();
                callback.onNextClicked(state);
            }
        }
    }

    /**
     * Writes the listener's current path list into the state.
     */
    private void commitSelection() {
        if (state != null) {
            state.setImages(selection.getPaths());
        }
    }

    /**
     * The file name is built from the state's chat id and name type and the session user id, so
     * the state must be set whenever the picker names a file. Output goes to the temp directory
     * with cropping on and JPEG compression set to 1280.
     */
    public ImagePicker getPicker() {
        if (picker == null) {
            picker = new ImagePicker(this, new ImagePicker.PathProvider() {
                @Override
                public String createFileName() {
                    return IdGenerator.INSTANCE.generateKey(state.getChatId(), getAccountSession().getUserId(), state.getNameType());
                }

                @Override
                public File getOutputDir() {
                    return new File(StoragePaths.getTempDir());
                }
            }, new ImagePicker.ResultCallback2() {
                @Override
                public void onImageResult(boolean success, File path, boolean saveCopy) {
                    // Only a successful result with an existing file is added; the state is then
                    // updated straight away.
                    if (success && path != null && path.exists()) {
                        selection.addFile(path);
                        commitSelection();
                        // When saveCopy is set, the file is handed to DeleteFilesTask, which
                        // copies it to the pictures location on the shared pool executor.
                        if (saveCopy) {
                            List fileList = new ArrayList(1);
                            fileList.add(path);
                            new DeleteFilesTask().executeOnExecutor(ExecutorPools.poolExecutor, fileList);
                        }
                    }
                }

                @Override
                public void onImagesResult(boolean success, List paths, boolean saveCopy) {
                    // A null or empty list is ignored; otherwise existing files are appended and
                    // the state is updated, and with saveCopy the whole list is copied in the
                    // background.
                    if (success && paths != null && !paths.isEmpty()) {
                        selection.addFiles(paths);
                        commitSelection();
                        if (saveCopy) {
                            new DeleteFilesTask().executeOnExecutor(ExecutorPools.poolExecutor, paths);
                        }
                    }
                }

                @Override
                public void onVideoResult(boolean success, File complete, boolean saveCopy) {

                }

                // Forwards the picker's busy state so the callback can show or hide progress.
                @Override
                public void onLoadingChanged(boolean inProgress) {

                    if (callback != null) {
                        callback.progress(inProgress);
                    }
                }
            })
                    .setCropEnabled(true)
                    .setDirectory(StoragePaths.getTempDir())
                    .setCompression(1280, Bitmap.CompressFormat.JPEG);
        }
        return picker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs for every result; only the listed request codes and the crop code
        // are also passed to the picker.
        super.onActivityResult(requestCode, resultCode, data);
        // request codes handled by the image picker
        if (requestCode == 1
                || requestCode == 2
                || requestCode == 4
                || requestCode == 5
                || requestCode == 6
                || requestCode == Crop.REQUEST_CROP) {
            getPicker().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always returns false, so key events are never consumed here.
        return false;
    }

    public interface ImageManagerCallback {
        void onBackClicked(MediaPickerState state);

        void onNextClicked(MediaPickerState state);

        void progress(boolean showProgress);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be an ActivityImageManager. Any state passed to setState
        // earlier is replaced here.
        state = ((ActivityImageManager) getHostActivity()).getPickerState();
        if (savedInstanceState != null) {
            // Restores the output path and aspect lock written by onSaveInstanceState, creating
            // the picker if needed, before views are bound and applyState runs.
            if (savedInstanceState.containsKey("TmpUri")) {
                getPicker().setOutputPath(savedInstanceState.getString("TmpUri"));
            }
            if (savedInstanceState.containsKey("LockSquare")) {
                getPicker().setAspectLocked(savedInstanceState.getBoolean("LockSquare", true));
            }
        }
        bindViews(view);
        initControls(view);
        applyState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imagemanager, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only saved when the picker exists. The keys match those read in onViewCreated, and an
        // empty output path is not stored.
        if (picker != null) {
            String out = picker.getOutputPath();
            if (!TextUtils.isEmpty(out)) {
                outState.putString("TmpUri", out);
            }
            outState.putBoolean("LockSquare", picker.isAspectLocked());
        }
    }

    private void bindViews(View view) {
        appBar = view.findViewById(R.id.viewAppBar);
        headerText = view.findViewById(R.id.txtHeader);
        backButton = view.findViewById(R.id.btnBack);
        nextButton = view.findViewById(R.id.btnNext);
        pager = view.findViewById(R.id.pager);
        bottomPreviewPanel = view.findViewById(R.id.pnlBottomPreview);
    }

    /**
     * Before the views exist, applyState returns early, and onViewCreated later replaces this
     * state with the host's.
     */
    public void setState(MediaPickerState state) {
        this.state = state;
        applyState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Commits on pause so the state keeps the latest selection, even when neither button was
        // pressed.
        commitSelection();
    }

    public void setCallback(ImageManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies each file to the pictures location with PictureSaver; only the first list argument is
     * read, and a failure on one file is logged without stopping the rest.
     */
    private class DeleteFilesTask extends AsyncTask<List, Void, Void> {
        @Override
        protected Void doInBackground(List... lists) {
            for (Object obj : lists[0]) {
                File file = (File) obj;
                try {
                    PictureSaver.copyToPictures(file);
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }

            return null;
        }
    }
}
