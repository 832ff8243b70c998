/*
 * Keeps media item fields (API type, file type, full and thumbnail URLs, name, duration) as keyed
 * entries in a private Bundle. Plain getters read them, and setters write them and return this for
 * chaining.
 */
package app.bundle;

import android.os.Bundle;

public class MediaInfo {

	private final Bundle bundle;
	
	public MediaInfo() {
		super();
		bundle = new Bundle();
	}

	/**
	 * Bundle.getInt returns 0 for a key that was never set, and getString returns null.
	 */
	public int getApiType() {
		return bundle.getInt("apiType");
	}

	public int getFileType() {
		return bundle.getInt("fileType");
	}

	public String getFullUrl() {
		return bundle.getString("fullUrl");
	}

	public String getName() {
		return bundle.getString("name");
	}

	public String getThumbUrl() {
		return bundle.getString("thumbUrl");
	}

	public void setApiType(int value) {
		bundle.putInt("apiType", value);
	}

	//region Fluent setters
	public MediaInfo setDuration(Integer duration) {
		// Unboxing means a null duration throws NullPointerException here; setFileType behaves the
		// same way with a null value.
		bundle.putInt("duration", duration);
		return this;
	}

	public MediaInfo setFileType(Integer value) {
		bundle.putInt("fileType", (int) value);
		return this;
	}

	public MediaInfo setFullUrl(String value) {
		bundle.putString("fullUrl", value);
		return this;
	}

	public MediaInfo setName(String value) {
		bundle.putString("name", value);
		return this;
	}

	public MediaInfo setThumbUrl(String value) {
		bundle.putString("thumbUrl", value);
		return this;
	}
	//endregion
	
}
