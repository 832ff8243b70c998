/*
 * JSON-backed model of stored container state, chiefly the login data kept under key "ld". Login
 * data is parsed lazily on first access and written back into the JSON by toJObject, so changes
 * made through LoginData setters reach the serialized form. LoginData caches each value in a field
 * read lazily from its JSON key, and its setters update the field and the JSON together. It also
 * keeps a set of user strings that expires a week after the last addition.
 */
package com.daltador.alive.common.data_access_layer.container.common;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonContainerModel extends JsonEntry {

	public static class LoginData extends JsonEntry {

		LoginData(JSONObject object) {
			super(object);
			// Only instances parsed from JSON are purged; the no-argument constructor starts with
			// an empty set.
			purgeExpiredUsers();
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
			put("deviceID", deviceId);
		}

		public void setPhone(JEntryPhone phone) {
			if (phone == null) {
				remove("p");
			} else {
				put("p", phone.toString());
			}

			this.phone = phone;
		}

		private JEntryPhone phone;

		public String getDeviceId() {
			if (deviceId == null) {
				deviceId = optString("deviceID");
			}
			return deviceId;
		}

		public JEntryPhone getPhone() {
			if (phone == null) {
				// A value that fails to parse leaves phone null, so each later call tries again.
				String s = optString("p");
				if (!TextUtils.isEmpty(s))
					try {
						phone = new JEntryPhone(s);
					} catch (Exception ex) {
					}
			}
			return phone;
		}

		private String deviceId, prevDeviceId;

		public void setEmail(String email) {
			// Empty input is ignored, so this setter never clears the stored email.
			if (StringHelper.isEmpty(email))
				return;
			this.email = email;
			put("e", email);
		}

		public String getEmail() {
			if (email == null) {
				email = optString("e");
			}
			return email;
		}

		private String email;
		private String hash;

		public String getHash() {
			if (hash == null) {
				hash = optString("h");
			}
			return hash;
		}

		public void setHash(String hash) {
			this.hash = hash;
			put("h", hash);
		}

		private String installId;
		LoginData() {
		}
		public void setInstallId(String installId) {
			this.installId = installId;
			put("i", installId);
		}

		public void setPrevDeviceId(String prevDeviceId) {
			this.prevDeviceId = prevDeviceId;
			put("prevDevID", prevDeviceId);
		}

		public String getPrevDeviceId() {
			if (prevDeviceId == null) {
				prevDeviceId = optString("prevDevID");
			}
			return prevDeviceId;
		}

		private HashSet userBSet = new HashSet<>();

		public int getUserBCount() {
			return userBSet.size();
		}

		public void addUserB(String userB) {
			try {
				userBSet.add(userB);
				put("userB", new JSONArray(userBSet));
				// Every addition refreshes the timestamp, so the week counts from the last
				// addition.
				put("timeB", gmtTimeMillis());
			} catch (Exception ex) {
			}
		}

		public void clearUserB() {
			try {
				userBSet.clear();
				put("userB", new JSONArray());
			} catch (Exception ex) {
			}
		}

		// Drops the stored users once they are older than a week
		private void purgeExpiredUsers() {
			JSONArray userBArray;
			try {
				userBArray = optArray("userB");
				long timeBLong = optLong("timeB", 0L);
				// 604800000 ms is 7 x 24 x 3600 x 1000, or one week. For example, a set stored at
				// T is dropped from exactly T plus one week onward, and a missing timeB counts as
				// expired.
				boolean isExpired = (timeBLong == 0L) || ((timeBLong + 604800000L) <= gmtTimeMillis());
				if (isExpired) {
					clearUserB();
					userBArray = null;
				}

				if (userBArray != null) {
					for (int n = 0, nm = userBArray.length(); n < nm; n++) {
						userBSet.add(userBArray.getString(n));
					}
				}

			} catch (Exception ex) {
			}
		}

		private long gmtTimeMillis() {
			return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
		}

	}

	private LoginData loginData;

	public CommonContainerModel() {
	}

	CommonContainerModel(String data) {
		super(data);
	}

	public CommonContainerModel(JSONObject object) {
		super(object);
	}

	@Override
	public JSONObject toJObject() {

		try {
			// Always writes login data, creating an empty LoginData if none existed. Failures are
			// logged and the rest of the object is still returned.
			put("ld", getLoginData().toJObject());
		} catch (Exception ex) {
			LogWriter.logError(ex);
		}

		return super.toJObject();
	}

	public LoginData getLoginData() {
		if (loginData == null) {

			try {
				JSONObject ldInner = optObject("ld");

				if (ldInner != null) {
					loginData = new LoginData(ldInner);
				}

			} catch (Exception e) {
				LogWriter.logError(e);
			}

			if (loginData == null) {
				loginData = new LoginData();
			}
		}
		return loginData;
	}
}
