/*
 * Uploads the files of one FileDescriptorImpl task under a category. uploadFile reads the files
 * address, tokens and user id from the session and refuses to start if any of them is empty.
 * performUpload then maps the task type to a file type, keeps only the task's label paths that
 * exist, and runs a FileUploadRequest. A response that succeeds and has no "err" key marks the
 * task COMPLETE and returns it. Every failure path returns null. uploadDefault and transfer add no
 * progress listener.
 */
package remote.files;

import app.bundle.MediaInfo;
import app.response3.DataResponse;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.FileUploadRequest;
import com.daltador.alive.rest.request.MultipartRequest;
import ixbetia.FileDescriptorImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MediaUploader {
    /**
     * Copied from the descriptor's type at construction. It picks the file type string and is also
     * sent as a number through setFileType.
     */
    private int mode;
    private String category;
    private FileDescriptorImpl task;

    MediaUploader(MediaInfo mediaInfo, String category) {
        this(new FileDescriptorImpl(mediaInfo, category), category);
    }

    private FileDescriptorImpl getTask() {
        return this.task;
    }

    /**
     * Returns null when the response has no "err" key, and uploadFile reads null as no errors.
     * Otherwise the "files" array of the same object is parsed.
     */
    private List getErrorFiles(DataResponse dataResponse) {
        JSONObject json = dataResponse.getJson();
        if (json.has("err")) {
            return new FileListEntry(json).getFiles();
        }
        return null;
    }

    private int getMode() {
        return this.mode;
    }

    protected DataResponse performUpload(UserSessionContext environment, String accountId, String authToken, String sessionToken, String userId, int apiType, IProgressListener iProgressListener) {
        String fileType;
        ArrayList files = new ArrayList();
        int currentMode = getMode();
        // Mode 1 gives image, modes 2 and 3 give audio, 4 gives video and 5 gives application. Any
        // other value falls back to image.
        if (currentMode == 1) {
            fileType = "image";
        } else if (currentMode == 2 || currentMode == 3) {
            fileType = "audio";
        } else if (currentMode == 4) {
            fileType = "video";
        } else if (currentMode == 5) {
            fileType = "application";
        } else {
            fileType = "image";
        }
        // The task's labels are treated as file paths, and paths that do not exist are dropped
        // silently.
        for (String path : (List<String>) getTask().getLabels()) {
            File file = new File(path);
            if (file.exists()) {
                files.add(file);
            }
        }
        // When no listed file exists, no request is made and null is returned.
        if (files.size() <= 0) {
            return null;
        }
        MultipartRequest request = new FileUploadRequest(environment, getTask().getSubLabel(), accountId, files, this.category, fileType, iProgressListener).setBundleId(My.Application.getPackageName())
                .setAuthorization(authToken).setSessionToken(sessionToken).setEndpointId(environment.getAccount().getEndpoint()).setUserId(userId).setApiType(apiType).setFileType(getMode());
        try {
            // Exceptions are logged and turned into null, which uploadFile treats as a failed
            // upload.
            return (DataResponse) request.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    public String getTaskId() {
        FileDescriptorImpl fileDescriptorImpl = this.task;
        // Returns the task's label, or null when there is no task.
        if (fileDescriptorImpl != null) {
            return fileDescriptorImpl.getLabel();
        }
        return null;
    }

    public MediaUploader(FileDescriptorImpl fileDescriptorImpl, String category) {
        this.mode = fileDescriptorImpl.getType();
        this.category = category;
        this.task = fileDescriptorImpl;
    }

    /** The address FileUploadRequest posts to: the session's files host, as SessionRequest posts to its session host. */
    protected String getAccountId(UserSessionContext environment) {
        return environment.getEndpointInfo().getFiles();
    }

    public FileDescriptorImpl uploadFile(IProgressListener iProgressListener, UserSessionContext environment, int apiType) {
        String accountId;
        String userId;
        String sessionToken;
        String authToken;
        FileDescriptorImpl fileDescriptorImpl = null;
        try {
            accountId = getAccountId(environment);
            // authToken and sessionToken are both read from getSessionToken, so the authorization
            // and session token carry the same value.
            authToken = environment.getSessionToken();
            sessionToken = environment.getSessionToken();
            userId = environment.getUserId();
        } catch (Exception e) {
            // An exception here nulls all four values, so the emptiness check below rejects the
            // upload.
            LogHelper.error(e);
            userId = null;
            authToken = null;
            sessionToken = null;
            accountId = null;
        }
        // All four values must be non-empty by StringHelper.isEmptyText, or the method logs and
        // returns before any request is made.
        if (StringHelper.isEmptyText(accountId) || StringHelper.isEmptyText(authToken) || StringHelper.isEmptyText(userId) || StringHelper.isEmptyText(sessionToken)) {
            LogHelper.error2("Bad start of remote uploading");
            return null;
        }
        try {
            DataResponse performUpload = performUpload(environment, accountId, authToken, sessionToken, userId, apiType, iProgressListener);
            if (performUpload == null) {
                return null;
            }
            List errorFiles = getErrorFiles(performUpload);
            // Success needs both isSuccessful and the absence of an "err" key in the response.
            if (performUpload.isSuccessful() && errorFiles == null) {
                FileDescriptorImpl currentTask = getTask();
                if (performUpload.getJson().toString() != null) {
                    currentTask.setState(FileDescriptorImpl.Status2.COMPLETE);
                    // The same descriptor instance held by this uploader is returned, with its
                    // state now set.
                    fileDescriptorImpl = currentTask;
                } else {
                    currentTask.setState(FileDescriptorImpl.Status2.WAIT);
                }
            } else {
                // Logs the first error entry when there is one, or a generic message otherwise,
                // and the method returns null.
                LogHelper.fatal(errorFiles != null ? ((FileListEntry) errorFiles.get(0)).toString() : "Fail uploading file. See in response core");
            }
        } catch (Exception e2) {
            // Failures while reading the response are logged, and the method still returns
            // whatever was set before, possibly null.
            LogHelper.error(e2);
        }
        return fileDescriptorImpl;
    }

    public FileDescriptorImpl uploadDefault(UserSessionContext environment, int apiType) {
        return uploadFile(null, environment, apiType);
    }

    /**
     * Uploads in the given user session, which is the user's environment, without progress
     * reports.
     */
    public FileDescriptorImpl transfer(ProfileAccess session, int apiType) {
        // A ProfileAccess that is not a UserSessionContext throws ClassCastException here, outside
        // uploadFile's own exception handling.
        return uploadDefault((UserSessionContext) session, apiType);
    }

    /** The file name of the media this uploader sends. */
    public String getName() {
        return getTask().getName();
    }
}
