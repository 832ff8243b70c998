/*
 * Holds the state of a document upload step (a result flag, a document type, two photo strings and
 * the initiator of an image choice) and converts it to and from a JSON string. fromJson and toJson
 * mirror each other: optional fields are written only when set and read only when present, so an
 * unset boxed field comes back as null after a round trip.
 */
package app.model3;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class DocumentUpload {
    private boolean result;
    private Integer docType;
    private String photoFront;
    private String photoYouAndDoc;
    private Integer chooseImageInitiator;

    public DocumentUpload() {

    }

    public Integer getChooseImageInitiator() {
        return chooseImageInitiator;
    }

    public Integer getDocType() {
        return docType;
    }

    public String getPhotoFront() {
        return photoFront;
    }

    public String getPhotoYouAndDoc() {
        return photoYouAndDoc;
    }

    public boolean isResult() {
        return result;
    }

    public void setChooseImageInitiator(Integer chooseImageInitiator) {
        this.chooseImageInitiator = chooseImageInitiator;
    }

    public void setDocType(Integer docType) {
        this.docType = docType;
    }

    public void setPhotoFront(String photoFront) {
        this.photoFront = photoFront;
    }

    public void setPhotoYouAndDoc(String photoYouAndDoc) {
        this.photoYouAndDoc = photoYouAndDoc;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Never throws. A parse failure is logged and the partly filled object is returned, so a
     * malformed string gives result false and every other field null. A missing key leaves its
     * boxed field null rather than 0.
     */
    public static DocumentUpload fromJson(String jstr) {
        DocumentUpload res = new DocumentUpload();
        try {
            JSONObject jo = new JSONObject(jstr);
            // optBoolean yields false when the key is missing, so result needs no has() check.
            res.setResult(jo.optBoolean("result"));

            if (jo.has("docType")) {
                res.setDocType(jo.optInt("docType"));
            }
            if (jo.has("photoFront")) {
                res.setPhotoFront(jo.optString("photoFront"));
            }
            if (jo.has("photoYouAndDoc")) {
                res.setPhotoYouAndDoc(jo.optString("photoYouAndDoc"));
            }
            if (jo.has("chooseImageInitiator")) {
                res.setChooseImageInitiator(jo.optInt("chooseImageInitiator"));
            }

        } catch (Exception e) {
            LogHelper.error(e);
        }
        return res;
    }

    public static String toJson(DocumentUpload model) {
        JSONObject jo = new JSONObject();
        try {
            // result is always written, even when false, unlike the optional fields below.
            jo.put("result", model.isResult());

            if (model.getDocType() != null) {
                jo.put("docType", model.getDocType());
            }
            // TextUtils.isEmpty drops both null and an empty string, so a photo set to an empty
            // string comes back from fromJson as null.
            if (!TextUtils.isEmpty(model.getPhotoFront())) {
                jo.put("photoFront", model.getPhotoFront());
            }
            if (!TextUtils.isEmpty(model.getPhotoYouAndDoc())) {
                jo.put("photoYouAndDoc", model.getPhotoYouAndDoc());
            }
            if (model.getChooseImageInitiator() != null) {
                jo.put("chooseImageInitiator", model.getChooseImageInitiator());
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return jo.toString();
    }

}
