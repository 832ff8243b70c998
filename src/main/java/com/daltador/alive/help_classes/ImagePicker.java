/*
 * Lets a screen get images and videos from the system gallery, the Matisse picker, the camera or
 * an in-app recorder, optionally crops or hands the image to an external editor, and reports the
 * resulting files to a ResultCallback2. Each public pick or capture method first requests a
 * runtime permission, usually prepares outputUri as the target file from PathProvider, and
 * launches an activity with a request code. The host must forward its onActivityResult here, which
 * dispatches on that code, copies picked content into the target and chains crop, edit and
 * delivery. outputUri and currentFile are state shared across these steps, and
 * saveState/restoreState keep outputUri across recreation.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.IntentHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.help_classes.camera.v2.chat_camera.ActivityPhotoVideoRecorder;
import com.daltador.alive.help_classes.crop.CropHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class ImagePicker {

    /**
     * Supplies the folder and base name for every target file: createFile joins getOutputDir with
     * createFileName plus an extension, while compressImage uses only createFileName and its own
     * folder.
     */
    public abstract static class PathProvider {
        public abstract File getOutputDir();
        public abstract String createFileName();
    }

    /**
     * Lowercase JPEG extensions; copyOrConvert treats a target with one of these extensions as one
     * that takes a plain byte copy.
     */
    private static final Set supportedExtensions;

    /**
     * File resolved for the request in progress; reset to null when a gallery pick or photo starts
     * and on cancel, and delivered as-is for result codes other than OK or CANCELED.
     */
    private File currentFile;
    /**
     * Target of the operation in progress: set before an activity is launched, read back in
     * onActivityResult, and the only value saveState keeps (under "Path").
     */
    private Uri outputUri;

    /**
     * Passed as fromCamera to every callback; takePhoto and captureVideo set it to true, the pick
     * methods set it to false.
     */
    private boolean cameraMode;

    /**
     * Cleared by each deliver method.
     */
    private boolean loading;

    private final PathProvider pathProvider;

    /**
     * Folder that processUri writes into. When it is null or empty, compressImage falls back to
     * StoragePaths.getTempDir().
     */
    private String directory;
    /**
     * Encoding and file extension that compressImage saves with; JPEG unless setCompression
     * changes it.
     */
    private Bitmap.CompressFormat compressFormat;

    /**
     * Width bound for compressImage; stays 0 until setCompression sets both bounds to the same
     * size.
     */
    private int maxWidth;
    private int maxHeight;

    /**
     * Only setCompression turns this on, and no method turns it off again.
     */
    private boolean compressEnabled;
    /**
     * Passed to CropHelper; true by default.
     */
    private boolean aspectLocked;

    /**
     * When set, results under codes 1, 2 and 5 go to the crop screen before edit or delivery.
     */
    private boolean cropEnabled;
    /**
     * When set, the image is sent to an external ACTION_EDIT app, after cropping if that is
     * enabled too.
     */
    private boolean editEnabled;

    /**
     * True by default, limiting the Matisse picker to JPEG and PNG; false adds GIF.
     */
    private boolean excludeGif;

    /**
     * When non-null, activities start from this fragment so the result reaches its
     * onActivityResult rather than the activity's.
     */
    private Fragment fragment;
    private Activity activity;
    private ResultCallback2 callback;

    static {
        // Entries are lowercase; copyOrConvert's first test looks them up without lowercasing.
        supportedExtensions = new HashSet();
        supportedExtensions.add("jpg");
        supportedExtensions.add("jpeg");
    }

    /**
     * Sets the defaults, then rejects a null callback with IllegalArgumentException after the
     * fields are already assigned.
     */
    private ImagePicker(Activity activity, PathProvider pathProvider, ResultCallback2 callback) {
        this.excludeGif = true;
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.aspectLocked = true;
        this.loading = false;
        this.activity = activity;
        this.callback = callback;
        this.pathProvider = pathProvider;
        if (callback == null) throw new IllegalArgumentException();
    }

    /**
     * The activity is taken from the fragment once, here, so the fragment should already be
     * attached; a detached fragment yields a null activity.
     */
    public ImagePicker(Fragment fragment, PathProvider pathProvider, ResultCallback2 callback) {
        this(fragment.getActivity(), pathProvider, callback);
        this.fragment = fragment;
    }

    /**
     * The callback hears onLoadingChanged(false) before the result; success needs a non-null file
     * that exists on disk, so the null passed on cancel reports false.
     */
    private void deliverFile(File outputFile, boolean fromCamera) {
        if (callback != null) {
            this.callback.onLoadingChanged(false);

            loading = false;
            boolean resultOk = outputFile != null && outputFile.exists();
            callback.onImageResult(resultOk, outputFile, fromCamera);
        }
    }

    /**
     * Success means at least one file; a partial list from a multi-pick still counts as success.
     */
    private void deliverFiles(List outputFiles, boolean fromCamera) {
        if (callback != null) {
            this.callback.onLoadingChanged(false);

            loading = false;
            boolean resultOk = outputFiles != null && !outputFiles.isEmpty();
            callback.onImagesResult(resultOk, outputFiles, fromCamera);
        }
    }

    /**
     * Same success rule as deliverFile, reported through onVideoResult.
     */
    private void deliverVideo(File outputFile, boolean fromCamera) {
        if (callback != null) {
            this.callback.onLoadingChanged(false);

            loading = false;
            boolean resultOk = outputFile != null && outputFile.exists();
            callback.onVideoResult(resultOk, outputFile, fromCamera);
        }
    }

    /**
     * Returns either the input file or a re-encoded copy saved as
     * outPath/<createFileName()><extension of compressFormat>. A file already under outPath is
     * returned untouched when compression is off or its loaded bitmap fits maxWidth x maxHeight;
     * any other input is decoded (size-limited when compressing, full otherwise) and saved again.
     * Example: with setCompression(1024, JPEG), an 800x600 image already in outPath comes back
     * unchanged, while one from elsewhere is re-saved as JPEG.
     */
    private File compressImage(String inPath, String outPath) {
        if (TextUtils.isEmpty(outPath)) {
            outPath = StoragePaths.getTempDir();
        }
        File inputFile = new File(inPath);
        Bitmap oldBitmap = null;
        // A plain substring test: "/a/out/img.jpg" contains "/a/out", so it counts as already in
        // the folder.
        if (inPath.contains(outPath)) {
            if (!compressEnabled) {
                return inputFile;
            }
            oldBitmap = ImageLoader.loadFileSized(inputFile, maxWidth, maxHeight);
            // already in the output folder and small enough
            if (oldBitmap == null || oldBitmap.getWidth() <= maxWidth && oldBitmap.getHeight() <= maxHeight) {
                return inputFile;
            }
        }

        try {
            Bitmap newBitmap;
            // Even with compression off, a file from outside outPath is decoded in full and
            // re-encoded in compressFormat, so it still moves and may change format.
            if (compressEnabled) {
                if (oldBitmap == null) {
                    oldBitmap = ImageLoader.loadFileSized(inputFile, maxWidth, maxHeight);
                }
                // A failed decode returns the original file rather than saving a null bitmap.
                if (oldBitmap == null) {
                    return inputFile;
                }
                newBitmap = oldBitmap;
            } else {
                newBitmap = ImageLoader.loadFile(inputFile);
            }
            // Only the name comes from the PathProvider; the folder is outPath, not getOutputDir.
            String name = pathProvider.createFileName();
            File outputFile = ImageHelper.saveBitmap(new File(outPath, name + ImageHelper.getFileExtension(compressFormat)), newBitmap, compressFormat, GlobalDef.smallCodeT);
            // The bitmap is recycled once saved because nothing reads it afterwards.
            newBitmap.recycle();
            // When saveBitmap gives null, the caller still gets the original file.
            return outputFile != null ? outputFile : inputFile;
        } catch (Exception e) {
            // Any failure during decode or save falls back to the input file, so this method only
            // returns null if inPath does.
            ErrorLogger.error(e);
            return inputFile;
        }
    }

    /**
     * Routes through the fragment when there is one. If that fragment has lost its activity
     * nothing is launched and the callback is never called.
     */
    private void startIntentForResult(Intent intent, int requestCode)
    {
        if (fragment == null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Starts CropHelper with the output set to the input file, so the cropped image replaces it in
     * place. The result comes back in onActivityResult under 6709. It returns false for a missing
     * or empty path, and true once past those checks, even if launching threw and was only
     * printed.
     */
    private boolean cropFile(String imagePath) {
        try {
            // If the PathProvider or file handling throws here, the user sees the storage toast
            // and cropping is not attempted.
            File currentFile = createFile(".jpg");
            currentFile.delete();
        }catch (Exception e)
        {
            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
            ErrorLogger.error(e);
            return false;
        }

        try {
            // Relative paths get the external files root prefixed; see addRootPath.
            imagePath = addRootPath(imagePath);
            if (imagePath == null || imagePath.isEmpty()) {
                return false;
            }
            File inputFile = new File(imagePath);

            if (!inputFile.exists()) {
                return false;
            }

            // Output and input are the same file, so case 6709 reads the crop from the place it
            // was picked into.
            outputUri = Uri.fromFile(inputFile);
            if (fragment != null) {
                new CropHelper(Uri.fromFile(inputFile))
                        .output(outputUri)
                        .applyDefaults()
                        .setAspectLocked(aspectLocked)
                        .startFromFragment(fragment);
            } else {
                new CropHelper(Uri.fromFile(inputFile))
                        .output(outputUri)
                        .applyDefaults()
                        .setAspectLocked(aspectLocked)
                        .startFromActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sends the file to an external editor under request code 4 and returns true. It returns false
     * with no callback for a null, empty or missing path. When no app handles ACTION_EDIT it
     * delivers the currentFile field, not the path argument, and returns false.
     */
    private boolean editImage(String path) {
        if (path != null && !path.isEmpty()) {
            File oldFile = new File(path);

            if (!oldFile.exists()) {
                return false;
            }

            try {
                // FileProvider throws for a file outside its configured paths; the fallback then
                // uses a plain file URI.
                String applicationId = My.Application.getPackageName() + ".fileprovider";
                outputUri = FileProvider.getUriForFile(ContextHelper.getAppContext(), applicationId, oldFile);
            } catch (Exception e) {
                ErrorLogger.error(e);
                outputUri = Uri.fromFile(oldFile);
            }

            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(outputUri, "image/*");
            // setFlags replaces every flag with the read grant, so the editor receives read access
            // to outputUri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (IntentHelper.canHandleIntent(activity, intent)) {
                // A null title gives the chooser the platform's default heading.
                startIntentForResult(Intent.createChooser(intent, null), 4);
                return true;
            }

            deliverFile(currentFile, cameraMode);
        }
        return false;
    }

    /**
     * Decodes the bitmap from the second URI and saves it in the given format to the file at the
     * first URI's path. copyOrConvert passes the target first and the source second.
     */
    private void convertImage(Bitmap.CompressFormat format, Uri oldLocation, Uri newLocation) {
        Bitmap bitmap = ImageLoader.loadUri(newLocation);
        ImageHelper.saveBitmap(new File(oldLocation.getPath()), bitmap, format, GlobalDef.smallCodeT);
        if (bitmap != null)
            bitmap.recycle();
    }

    // Re-encodes the picked image when its type differs from the target, otherwise copies the bytes
    private void copyOrConvert(Uri outputUri, Uri inputUri) throws IOException {
        // Content URIs get their extension from the MIME type and file URIs from their path text;
        // see getExtension.
        String outputExtension = this.getExtension(outputUri);
        String inputExtension = this.getExtension(inputUri);
        // A null or empty extension, matching extensions, or a JPEG target all lead to a byte
        // copy. The .jpg targets created in this class therefore always take this branch.
        if (outputExtension == null || inputExtension == null || outputExtension.equals(inputExtension) || supportedExtensions.contains(outputExtension) || TextUtils.isEmpty(inputExtension) || TextUtils.isEmpty(outputExtension)) {
            this.copyUri(outputUri, inputUri);
        } else if (supportedExtensions.contains(outputExtension.toLowerCase())) {
            this.convertImage(Bitmap.CompressFormat.JPEG, outputUri, inputUri);
        } else if ("png".equals(outputExtension.toLowerCase())) {
            this.convertImage(Bitmap.CompressFormat.PNG, outputUri, inputUri);
        }

    }

    /**
     * Copies the bytes of the second URI into the first, opened through the ContentResolver so
     * content and file URIs both work; "w" opens the target for writing. Errors while opening or
     * copying propagate to the caller, and the finally block closes every stream and descriptor
     * that was opened.
     */
    private void copyUri(Uri oldLocation, Uri newLocation) throws IOException {
        ParcelFileDescriptor input = null;
        ParcelFileDescriptor output = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            input = this.activity.getContentResolver().openFileDescriptor(newLocation, "r");
            output = this.activity.getContentResolver().openFileDescriptor(oldLocation, "w");
            inputStream = new FileInputStream(input.getFileDescriptor());
            outputStream = new FileOutputStream(output.getFileDescriptor());
            // Copies in 8 KiB chunks until read returns no bytes.
            byte[] buffer = new byte[8192];

            int length;
            while((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            input.close();
            output.close();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Only builds the File object; nothing is created on disk. pickVideo passes "" for a name with
     * no extension.
     */
    private File createFile(String extension) {
        return new File(pathProvider.getOutputDir(), pathProvider.createFileName() + extension);
    }

    /**
     * Uses just the URI's path, which names a real file only for file URIs.
     */
    private static File toFile(Uri uri) {
        return new File(uri.getPath());
    }

    /**
     * Must receive every activity result of the host. Codes 1 (camera), 2 (ACTION_PICK), 3
     * (video), 4 (edit), 5 and 6 (Matisse single and multiple), 7 (recorder) and 6709 (crop) are
     * handled, and other codes are ignored on RESULT_OK. Cancel reports failure with a null file,
     * and any other result code delivers currentFile as it stands.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera wrote to outputUri given as EXTRA_OUTPUT; resolveResultFile accepts
                // null data and maps the FileProvider URI back to the file.
                case 1:
                    try {
                        currentFile = this.resolveResultFile(data);
                        // Crop takes precedence over edit. When both are set, editing happens
                        // later, after the crop result arrives under 6709.
                        if (cropEnabled) {
                            this.cropFile(currentFile.getAbsolutePath());
                        } else if (editEnabled) {
                            this.editImage(currentFile.getAbsolutePath());
                        } else {
                            this.deliverFile(currentFile, cameraMode);
                        }
                    } catch (Exception e) {
                        ContextHelper.makeToast(activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                        ErrorLogger.error(e);
                    }
                    break;
                // The gallery returns the picked URI; resolveResultFile copies it into the .jpg
                // target that pickImage prepared. Failures here are shown but not logged.
                case 2:
                    try {
                        currentFile = this.resolveResultFile(data);
                        if (cropEnabled) {
                            this.cropFile(currentFile.getAbsolutePath());
                        } else if (editEnabled) {
                            this.editImage(currentFile.getAbsolutePath());
                        } else {
                            this.deliverFile(currentFile, cameraMode);
                        }
                    } catch (Exception e) {
                        ContextHelper.makeToast(activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    try {
                        // MediaStore SIZE is in bytes, and dividing by 1048576 gives MiB:
                        // 314572800 bytes become 300.0 and are rejected. getFileSize returns 0
                        // when the size is unknown, so such videos pass.
                        double size = getFileSize(data.getData()) / 1048576.0d;

                        if (size > 200) {
                            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.less_mb), Toast.LENGTH_SHORT).show();
                            // Returning here leaves the callback without any result.
                            return;
                        }

                        // The video is copied into the extension-less target prepared by
                        // pickVideo.
                        this.deliverVideo(this.resolveResultFile(data), cameraMode);
                    } catch (Exception e) {
                        ContextHelper.makeToast(activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4:
                    try {
                        // The editor's result URI is turned into a file through its "_data"
                        // column, so a URI without that column ends in the failed_to_load toast.
                        Uri pictureUri = com.daltador.alive.help_classes.ImagePicker.resolveContentPath(data.getData());
                        this.outputUri = pictureUri;
                        // processUri moves or compresses the edited image into the configured
                        // directory before it is delivered.
                        currentFile = this.processUri(pictureUri);
                        this.deliverFile(currentFile, cameraMode);
                    } catch (Exception e) {
                        ContextHelper.makeToast(activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    try {
                        // A fresh .jpg target replaces whatever pickCroppableImage prepared, and
                        // the first selected URI is copied into it. An empty selection delivers
                        // nothing.
                        List<Uri> imageUris = Matisse.obtainResult(data);
                        if (imageUris != null && imageUris.size() > 0) {
                            Uri oldLocationUri = imageUris.get(0);
                            Uri newLocationUri = Uri.fromFile(createFile(".jpg"));
                            outputUri = newLocationUri;

                            // The copy is skipped when there is no source or the source already is
                            // the target.
                            if (!newLocationUri.equals(oldLocationUri) && oldLocationUri != null) {
                                this.copyOrConvert(newLocationUri, oldLocationUri);
                            }

                            currentFile = toFile(newLocationUri);

                            if (cropEnabled) {
                                this.cropFile(currentFile.getAbsolutePath());
                            } else if (editEnabled) {
                                this.editImage(currentFile.getAbsolutePath());
                            } else {
                                this.deliverFile(currentFile, cameraMode);
                            }

                        }
                    } catch (Exception e) {
                        ContextHelper.makeToast(activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                        ErrorLogger.error(e);
                    }
                    break;
                case 6:
                    try {
                        // Each selected URI is copied into its own new .jpg, and only non-empty
                        // results are kept. Example: of three picks, if the second copy throws, it
                        // is logged and the other two are delivered with success true. outputUri
                        // ends up at the last target.
                        List<Uri> selectedUris = Matisse.obtainResult(data);
                        if (selectedUris != null && selectedUris.size() > 0) {
                            List<File> files = new ArrayList<>();
                            for (Uri oldLocationUri : selectedUris) {
                                File file;
                                try {
                                    file = createFile(".jpg");
                                } catch (Exception e) {
                                    ContextHelper.makeToast(activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                                    ErrorLogger.error(e);
                                    // If no target can be created, the files gathered so far are
                                    // delivered and the rest of the selection is dropped.
                                    this.deliverFiles(files, cameraMode);
                                    return;
                                }
                                try {
                                    Uri newLocationUri = Uri.fromFile(file);

                                    outputUri = newLocationUri;
                                    this.copyOrConvert(newLocationUri, oldLocationUri);
                                    if (file.exists() && file.length() > 0) {
                                        files.add(file);
                                    }
                                } catch (Exception e) {
                                    ErrorLogger.error(e);
                                }
                            }
                            this.deliverFiles(files, cameraMode);
                        }
                    } catch (Exception e) {
                        ContextHelper.makeToast(activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                        ErrorLogger.error(e);
                    }
                    break;
                case 7: {
                    // The recorder returns a file URI and marks the type "p" for a photo or "v"
                    // for a video. A missing file, or any other type, delivers nothing.
                    Uri fileUri = data.getData();
                    File file = new File(fileUri.getPath());
                    if (file.exists()) {
                        if (data.getType().equals("p")) {
                            deliverFile(file, cameraMode);
                        } else if (data.getType().equals("v")) {
                            deliverVideo(file, cameraMode);
                        }
                    }
                    break;
                }
                // result of the crop screen
                case 6709:
                    try {
                        // The crop output is the input file set in cropFile; processUri then
                        // places it in the configured directory, with compression if set.
                        Uri pictureUri = CropHelper.getOutput(data);
                        this.outputUri = pictureUri;
                        currentFile = this.processUri(pictureUri);

                        if (editEnabled) {
                            this.editImage(currentFile.getAbsolutePath());
                        } else {
                            this.deliverFile(currentFile, cameraMode);
                        }

                    } catch (Exception e) {
                        // Any failure here shows the crop screen's error message when it has one,
                        // otherwise the generic failed_to_load text.
                        ContextHelper.makeToast(activity, CropHelper.getError(data) != null ? CropHelper.getError(data).getMessage() : ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Clearing currentFile means a later result with an unexpected code cannot deliver a
            // stale file.
            currentFile = null;
            this.deliverFile(null, cameraMode);
        } else {
            // Any other result code delivers whatever currentFile holds, possibly null, which
            // deliverFile reports as a failure.
            this.deliverFile(this.currentFile, cameraMode);
        }

    }

    /**
     * Copies the returned content into outputUri when the result carries a different URI, then
     * returns the file behind outputUri. outputUri must be set beforehand because it is read
     * first; after the activity is recreated, restoreState is what sets it.
     */
    private File resolveResultFile(Intent data) throws IOException {
        Uri returnedUri = null;
        if (data != null) {
            returnedUri = data.getData();
        }

        if (!this.outputUri.equals(returnedUri) && returnedUri != null && outputUri != null) {
            this.copyOrConvert(this.outputUri, returnedUri);
        }

        // The camera's FileProvider URI (takePhoto) names a file of the output directory by its
        // last segment; its path is no file's.
        return "content".equals(outputUri.getScheme()) ? new File(pathProvider.getOutputDir(), outputUri.getLastPathSegment()) : toFile(this.outputUri);
    }

    /**
     * Reads the "Path" entry written by saveState. Only outputUri comes back, so cameraMode,
     * currentFile and the option flags keep their constructor and setter values. A bundle without
     * the key sets outputUri to null.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outputUri = savedInstanceState.getParcelable("Path");
        }
    }

    /**
     * Writes nothing when outputUri is null.
     */
    public void saveState(Bundle outState) {
        if (this.outputUri != null) {
            outState.putParcelable("Path", this.outputUri);
        }
    }

    /**
     * One size bounds both sides: setCompression(1280, PNG) makes compressImage compare each side
     * with 1280 and save as PNG.
     */
    public ImagePicker setCompression(int size, Bitmap.CompressFormat format) {
        this.compressEnabled = true;
        this.compressFormat = format;
        this.maxWidth = size;
        this.maxHeight = size;
        return this;
    }

    public ImagePicker setAspectLocked(boolean aspectLocked) {
        this.aspectLocked = aspectLocked;
        return this;
    }

    public boolean isAspectLocked() {
        return this.aspectLocked;
    }

    /**
     * Only processUri reads this folder, and it does so for edit and crop results alone.
     */
    public ImagePicker setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    /**
     * A path that contains the root anywhere is left unchanged; otherwise the root R is prepended
     * with no separator added. For example, "/a.jpg" becomes R + "/a.jpg", so relative paths must
     * start with a slash.
     */
    private String addRootPath(String file) {
        String rootFile = StoragePaths.getExternalFilesDir();
        if (!file.contains(rootFile)) {
            file = rootFile + file;
        }
        return file;
    }

    /**
     * The next pick or photo method replaces this value with its own target.
     */
    public void setOutputPath(String path) {
        this.outputUri = Uri.fromFile(new File(path));
    }

    /**
     * The permission request uses the controller's current activity, while the launch goes through
     * this picker's own activity or fragment. API 33 and above need READ_MEDIA, older releases
     * READ_MEDIA_OLD. The listener checks the request code against the same choice, so a denial
     * simply does nothing and no callback is made.
     */
    public void pickImage() {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            EPermission permission = EPermission.READ_MEDIA_OLD;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permission = EPermission.READ_MEDIA;

            EPermission finalPermission = permission;
            ProgramControllerHelper.getController().getPermissionExecutor().request(activity,finalPermission,new IPermissionListener(){
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean view){
                    EPermission expectedPermission = EPermission.READ_MEDIA_OLD;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        expectedPermission = EPermission.READ_MEDIA;
                    if (permission.requestCode == expectedPermission.requestCode && granted){
                        cameraMode = false;
                        currentFile = null;
                        // This local shadows the field, so the currentFile field stays null until
                        // the result arrives.
                        File currentFile = null;
                        try {
                            currentFile = createFile(".jpg");
                        }catch (Exception e)
                        {
                            ContextHelper.makeToast(ImagePicker.this.activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                            ErrorLogger.error(e);
                            return;
                        }
                        // The gallery result (code 2) is copied into this file URI.
                        outputUri = Uri.fromFile(currentFile);
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // When no app can handle ACTION_PICK, nothing is launched and no callback
                        // follows.
                        if (IntentHelper.canHandleIntent(ImagePicker.this.activity, intent))
                            startIntentForResult(intent, 2);
                    }
                }
            });
        }
    }

    /**
     * Same permission flow as pickImage, but a single image is chosen in the Matisse picker under
     * code 5. Whether it is cropped still depends on cropEnabled.
     */
    public void pickCroppableImage() {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            EPermission permission = EPermission.READ_MEDIA_OLD;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permission = EPermission.READ_MEDIA;
            ProgramControllerHelper.getController().getPermissionExecutor().request(activity, permission, new IPermissionListener() {
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean view) {
                    EPermission expectedPermission = EPermission.READ_MEDIA_OLD;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        expectedPermission = EPermission.READ_MEDIA;
                    if (permission.requestCode == expectedPermission.requestCode && granted) {
                        cameraMode = false;
                        currentFile = null;
                        File currentFile = null;
                        try {
                            currentFile = createFile(".jpg");
                        } catch (Exception e) {
                            ContextHelper.makeToast(ImagePicker.this.activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                            ErrorLogger.error(e);
                            return;
                        }
                        outputUri = Uri.fromFile(currentFile);
                        // A count of 0 is clamped to one selectable item in launchMatisse.
                        launchMatisse(0, 5);
                    }
                }
            });
        }
    }

    /**
     * Nothing is prepared as a target here, because case 6 creates one file per selected image. A
     * count of zero or less allows one selection.
     */
    public void pickMultipleImages(int count) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            EPermission permission = EPermission.READ_MEDIA_OLD;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permission = EPermission.READ_MEDIA;
            ProgramControllerHelper.getController().getPermissionExecutor().request(activity, permission, new IPermissionListener() {
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean view) {
                    EPermission expectedPermission = EPermission.READ_MEDIA_OLD;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        expectedPermission = EPermission.READ_MEDIA;
                    if (permission.requestCode == expectedPermission.requestCode && granted) {
                        cameraMode = false;
                        currentFile = null;
                        launchMatisse(count, 6);
                    }
                }
            });
        }
    }

    /**
     * The target gets no extension because the video's type is unknown until it is picked.
     * ACTION_GET_CONTENT results arrive under code 3.
     */
    public void pickVideo() {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            EPermission permission = EPermission.READ_MEDIA_OLD;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permission = EPermission.READ_MEDIA;
            ProgramControllerHelper.getController().getPermissionExecutor().request(activity, permission, new IPermissionListener() {
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean view) {
                    EPermission expectedPermission = EPermission.READ_MEDIA_OLD;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        expectedPermission = EPermission.READ_MEDIA;
                    if (permission.requestCode == expectedPermission.requestCode && granted) {
                        File currentFile = null;
                        try {
                            currentFile = createFile("");
                        } catch (Exception e) {
                            ContextHelper.makeToast(ImagePicker.this.activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                            ErrorLogger.error(e);
                            return;
                        }
                        outputUri = Uri.fromFile(currentFile);

                        cameraMode = false;
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        if (IntentHelper.canHandleIntent(ImagePicker.this.activity, intent))
                            startIntentForResult(intent, 3);
                    }
                }
            });
        }
    }

    /**
     * After the CAMERA permission, a fresh target name is made and any file already there is
     * deleted, so only the camera's output can exist there. A FileProvider URI is preferred so the
     * camera app can write to it, with a plain file URI as the fallback. A toast is shown when no
     * camera app resolves the intent.
     */
    public void takePhoto() {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(activity,EPermission.CAMERA,new IPermissionListener(){
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean view){
                    if (permission == EPermission.CAMERA && granted){
                        cameraMode = true;
                        currentFile = null;
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File currentFile = null;
                        try {
                            currentFile = createFile(".jpg");
                            currentFile.delete();
                        }catch (Exception e)
                        {
                            ContextHelper.makeToast(ImagePicker.this.activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                            ErrorLogger.error(e);
                            return;
                        }

                        try {
                            String applicationId = My.Application.getPackageName() + ".fileprovider";
                            outputUri = FileProvider.getUriForFile(ContextHelper.getAppContext(), applicationId, currentFile);
                        } catch (Exception e) {
                            ErrorLogger.error(e);
                            outputUri = Uri.fromFile(currentFile);
                        }

                        // The camera saves the full image to this URI, and case 1 reads it back
                        // through resolveResultFile's content-scheme branch.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

                        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                            if (IntentHelper.canHandleIntent(ImagePicker.this.activity, takePictureIntent))
                                startIntentForResult(takePictureIntent, 1);
                        } else
                            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.not_camera), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * RECORD_AUDIO is requested only after CAMERA is granted, and the recorder starts only when
     * both are. Neither outputUri nor currentFile is touched, because the recorder returns its own
     * file under code 7.
     */
    public void captureVideo(int duration) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(activity,EPermission.CAMERA,new IPermissionListener(){
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean view){
                    if (permission == EPermission.CAMERA && granted){
                        ProgramControllerHelper.getController().getPermissionExecutor().request(activity,EPermission.RECORD_AUDIO,new IPermissionListener(){
                            @Override
                            public void onPermissionResult(EPermission permission, boolean granted, boolean view){
                                if (permission == EPermission.RECORD_AUDIO && granted){
                                    cameraMode = true;
                                    Intent intent = ActivityPhotoVideoRecorder.createIntent(activity, duration);
                                    if (IntentHelper.canHandleIntent(ImagePicker.this.activity, intent))
                                        startIntentForResult(intent, 7);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * For the content URI from takePhoto this is the URI's path, not a file system path.
     */
    public String getOutputPath() {
        return this.outputUri != null ? this.outputUri.getPath() : null;
    }


    public ImagePicker setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    /**
     * When crop is enabled too, editing runs on the cropped result.
     */
    public ImagePicker setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
        return this;
    }

    public ImagePicker setExcludeGif(boolean excludeGif) {
        this.excludeGif = excludeGif;
        return this;
    }

    // Opens the gallery picker; the result comes back with the given request code
    private void launchMatisse(int maxCount, int requestCode) {
        new HashSet<>();

        // The fragment is preferred so the result reaches it. maxSelectable clamps any count of
        // zero or less to 1, so launchMatisse(0, 5) allows one pick. Thumbnails load through
        // GlideImageLoader, with the grid item size taken from a dimension resource.
        Fragment currentFragment = fragment;

        (currentFragment == null ? Matisse.from(activity) : Matisse.from(currentFragment))
                .choose(excludeGif ? MimeType.of(MimeType.JPEG, MimeType.PNG) : MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(maxCount <= 0 ? 1 : maxCount)
                .gridExpectedSize(ContextHelper.getResources().getDimensionPixelSize(R.dimen.matisse_grid_item_size))
                .restrictOrientation(-1)
                .imageEngine(new GlideImageLoader())
                .forResult(requestCode);


    }

    /**
     * Reads the "_data" column of the first row and wraps it as a file URI. getColumnIndexOrThrow
     * throws when that column is absent, which case 4 catches and shows as failed_to_load.
     */
    private static Uri resolveContentPath(Uri contentUri) {
        String[] proj = new String[]{"_data"};
        Cursor cursor = ContextHelper.getAppContext().getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String fileName = cursor.getString(column_index);
        cursor.close();
        return Uri.fromFile(new File(fileName));
    }

    /**
     * A content URI gets its extension from its MIME type, so "image/png" gives "png", and an
     * unknown type gives null. Any other URI is parsed from its path text.
     */
    private static String getExtension(Uri uri) {
        return uri.getScheme().equals("content") ?
                MimeTypeMap.getSingleton().getExtensionFromMimeType(ProgramControllerHelper.getController()
                        .getContentResolver().getType(uri)) :
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(toFile(uri)).toString());
    }

    /**
     * Prefers the "_data" column. It falls back to the URI's own path when the query returns no
     * cursor or anything throws, so it always returns a File even when no such file exists.
     */
    public static File getFileFromUri(Uri uri) {
        try {
            String[] proj = new String[]{"_data"};
            Cursor cursor = ContextHelper.getAppContext().getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndexOrThrow("_data");
                String fileName = cursor.getString(column_index);
                cursor.close();
                return new File(fileName);
            } else {
                return new File(uri.getPath());
            }
        } catch (Exception ex) {
            ErrorLogger.error(ex);
            return new File(uri.getPath());
        }
    }


    /**
     * Copies the content into destFolder/<current millis>.jpg whatever its actual type, replacing
     * a file of that name, and returns its absolute path. On any failure it logs and returns
     * uri.getPath() instead.
     */
    public static String copyToFile(Uri uri, File destFolder) {
        FileDescriptor fileDescriptor = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            fileDescriptor = ContextHelper.getAppContext().getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor();
            inputStream = new FileInputStream(fileDescriptor);

            File destinationFile = new File(destFolder, System.currentTimeMillis() + ".jpg");

            if (destinationFile.exists()) {
                destinationFile.delete();
            }

            outputStream = new FileOutputStream(destinationFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return destinationFile.getAbsolutePath();

        } catch (Exception e) {
            ErrorLogger.error(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return uri.getPath();
    }

    /**
     * Example: a crop result "/x/img.jpg" becomes R + "/x/img.jpg" unless it already contains the
     * external files root R; compressImage then keeps it or re-saves it into directory.
     */
    private File processUri(Uri output) {
        String path = output.getPath();
        path = addRootPath(path);
        String destDir = getDirectory();

        return compressImage(path, destDir);
    }

    private String getDirectory() {
        return directory;
    }

    /**
     * Reads MediaStore's SIZE column (bytes) from the first row and returns 0 when there is no
     * cursor, no row or an error, which is only printed. The cursor is closed whether reading
     * succeeds or throws, and a close failure during an error is attached to it as suppressed.
     */
    private long getFileSize(Uri uri) {
        ContentResolver contentResolver = ContextHelper.getAppContext().getContentResolver();
        long fileSize = 0L;

        String[] projection = new String[]{MediaStore.Video.Media.SIZE};

        try {
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            Throwable primaryError = null;

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    fileSize = cursor.getLong(columnIndex);
                }
            } catch (Throwable t) {
                primaryError = t;
                throw t;
            } finally {
                if (cursor != null) {
                    if (primaryError != null) {
                        try {
                            cursor.close();
                        } catch (Throwable suppressed) {
                            primaryError.addSuppressed(suppressed);
                        }
                    } else {
                        cursor.close();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * Only onImageResult must be implemented; the others are no-ops, so users of
     * pickMultipleImages, pickVideo or captureVideo need to override the matching method. Each
     * deliver method calls onLoadingChanged(false) right before the result.
     */
    public abstract static class ResultCallback2 {
        protected abstract void onImageResult(boolean success, File file, boolean fromCamera);

        protected void onImagesResult(boolean success, List files, boolean fromCamera) {
        }

        protected void onVideoResult(boolean success, File file, boolean fromCamera) {
        }

        protected void onLoadingChanged(boolean loading) {
        }
    }

}
