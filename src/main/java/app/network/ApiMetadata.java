/*
 * JSON-backed record of a token, an app version and a marker string. parse never throws: blank or
 * unreadable input gives an empty instance, and parse errors are logged. An instance counts as
 * empty whenever its token is empty.
 */
package app.network;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

public class ApiMetadata extends JsonEntry {

	public static final ApiMetadata EMPTY = new ApiMetadata();

	public ApiMetadata() {
	}

	private ApiMetadata(String json) {
		super(json);
	}

	public static ApiMetadata parse(String json) {
		ApiMetadata ret;
		if (StringHelper.isEmpty(json)) {
			ret = new ApiMetadata();
		}
		else {
			try {
				ret = new ApiMetadata(json);
			}
			catch (Exception e) {
				AppLog.logException(e);
				ret = new ApiMetadata();
			}
		}
		return ret;
	}

	public ApiMetadata setMetaMarker(String marker) {
		// null is stored as an empty string, which matches the "" default that getMetaMarker uses.
		this.put("MetaMarker", marker == null ? "" : marker);
		return this;
	}

	public ApiMetadata setToken(String token) {
		this.put("Token", token);
		return this;
	}

	public String getToken() {
		return this.optString("Token");
	}

	@Override
	public boolean isEmpty() {
		return StringHelper.isEmpty(this.getToken());
	}

	public String getAppVersion() {
		return this.optString("AppVersion");
	}

	public String getMetaMarker() {
		return this.optString("MetaMarker", "");
	}

	public boolean isVersionMismatch(String v) {
		String ver = this.getAppVersion();
		// A missing stored version always counts as a mismatch. Otherwise the comparison ignores
		// case, so a stored "1.2A" matches "1.2a".
		return StringHelper.isEmpty(ver) || !ver.equalsIgnoreCase(v);
	}

	public ApiMetadata setAppVersion(String v) {
		this.put("AppVersion", v);
		return this;
	}
}
