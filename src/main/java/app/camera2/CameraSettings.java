/*
 * Holds camera options (camera type, flash mode, file type and file path) and converts them to and
 * from a JSON string. The two static methods mirror each other: toJson leaves out a null file type
 * or path, and fromJson sets these only when the key is present, so null survives a round trip.
 */
package app.camera2;

import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class CameraSettings {


    public static CameraSettings fromJson(String JsonString) {

        CameraSettings cameraSettings = new CameraSettings();

        // On malformed input the error is logged and the object keeps its defaults, camType 1 and
        // flashMode 0. The JSONObject constructor throws before any setter runs.
        try {
            JSONObject jsonObject = new JSONObject(JsonString);

            // optInt yields 0 for a missing key, so valid JSON without camType gives 0, not the
            // field default 1.
            cameraSettings.setCamType(jsonObject.optInt("camType"));
            cameraSettings.setFlashMode(jsonObject.optInt("flashMode"));
            if (jsonObject.has("fileType"))
                cameraSettings.setFileType(jsonObject.optString("fileType"));

            if (jsonObject.has("filePath"))
                cameraSettings.setFilePath(jsonObject.optString("filePath"));

        } catch (Exception e) {
            LogHelper.error(e);
        }


        return cameraSettings;
    }

    public static String toJson(CameraSettings cameraSettings) {

        JSONObject jsonObject = new JSONObject();


        // A null argument fails inside the try, so the error is logged and an empty JSON object
        // string is returned.
        try {
            jsonObject.put("camType", cameraSettings.getCamType());
            jsonObject.put("flashMode", cameraSettings.getFlashMode());

            if (cameraSettings.getFileType() != null)
                jsonObject.put("fileType", cameraSettings.getFileType());

            if (cameraSettings.getFilePath() != null)
                jsonObject.put("filePath", cameraSettings.getFilePath());


        } catch (Exception e) {
            LogHelper.error(e);
        }


        return jsonObject.toString();
    }

    private int camType = 1;
    private int flashMode = 0;
    private String fileType;
    private String filePath;

    public int getCamType() {
        return camType;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }


    public void setCamType(int camType) {
        this.camType = camType;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
