/*
 * Keeps a device id and a previous device id, caching each in a static field and storing both in
 * the login data of CommonContainer. Reads use the cache, load the container only when its marker
 * exists, and may recover the id from the version marker or generate a new one. Writes load,
 * change and save the whole container, and return an empty string when there is no marker or the
 * save fails. Every shown caller of the write and read helpers is synchronized on the class.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.help_classes.StringHelper;
import app.core2.AppConfig;

import java.util.UUID;

public abstract class UuidHelper {

	/**
	 * Cached primary id; it is empty when the last save failed, so the next ensureUuid call
	 * generates a new one.
	 */
	private static String uuid;

	/**
	 * Cached previous id; it is read and written only through type 2.
	 */
	private static String altUuid;

	// ------------------------------------------------------------------------
	private static synchronized void ensureUuid() {

		if (StringHelper.isNullOrEmpty(uuid)) {

			// A random UUID with its four hyphens removed leaves 32 hex characters.
			uuid = UUID.randomUUID().toString();
			uuid = uuid.replace("-", "");
			// saveUuid returns "" when the container is missing or cannot be saved, so getUuid
			// then returns "" and a later call retries with a fresh value.
			uuid = saveUuid(uuid);
		}
	}

	// ------------------------------------------------------------------------
	public static String getUuid() {
		ensureUuid();
		return uuid;
	}

	// ------------------------------------------------------------------------
	public static synchronized boolean hasMatchingIds() {
		// Both ids must be non-empty and equal; the primary side may be the version marker
		// fallback from getPrimaryUuid.
		String id1 = getPrimaryUuid();
		String id2 = getAltUuid();

		if (StringHelper.isNullOrEmpty(id1)) {
			return false;
		}
		if (StringHelper.isNullOrEmpty(id2)) {
			return false;
		}

		return id1.equals(id2);
	}

	// ------------------------------------------------------------------------
	private static synchronized String getAltUuid() {
		return readUuid(2);
	}

	// ------------------------------------------------------------------------
	public static synchronized String getPrimaryUuid() {
		String result = readUuid(1);

		if (StringHelper.isNullOrEmpty(result)) {
			// This fallback is only returned and is not saved.
			result = AppConfig.getInstance().getVerMarker();
		}

		return result;
	}

	// ------------------------------------------------------------------------
	private static synchronized String readUuid(int type) {
		// Used cached value
		if (!StringHelper.isNullOrEmpty(uuid) && (type == 1)) {
			return uuid;
		}
		if (!StringHelper.isNullOrEmpty(altUuid) && (type == 2)) {
			return altUuid;
		}

		String result = "";

		// Read from the container if any
		if (CommonContainer.markerExists()) {
			try {
				CommonContainerModel container = CommonContainer.loadModel();

				if (type == 2) {
					// Whatever is stored is cached even if it is null or empty; in that case the
					// cache check fails and the next call reloads it.
					altUuid = container.getLoginData().getPrevDeviceId();
					return altUuid;
				}

				result = container.getLoginData().getDeviceId();

				if (StringHelper.isNullOrEmpty(result)) {
					// The recovered or generated id goes into uuid for later calls, but this call
					// still returns the empty result.
					if (!recoverUuid()) {
						ensureUuid();
					}
				} else {
					uuid = result;
				}
			} catch (Exception ex) {
				LogHelper.error("WRONG UUID READ:", ex);
			}
		}

		return result;
	}

	// ------------------------------------------------------------------------
	public static synchronized String setAltUuid(String value) {
		if (StringHelper.isNullOrEmpty(value)) {
			writeUuid("", 2);
		}
		// The cache is updated before the write, so it keeps the new value even when writeUuid
		// returns "".
		altUuid = value;
		return writeUuid(value, 2);
	}

	// ------------------------------------------------------------------------
	private static synchronized String saveUuid(String s) {
		return writeUuid(s, 1);
	}

	// ------------------------------------------------------------------------
	private static String writeUuid(String s, int type) {
		// Any type other than 1 or 2 changes nothing but still saves the container and returns s.
		if (CommonContainer.markerExists()) {
			try {
				CommonContainerModel container = CommonContainer.loadModel();

				if (type == 1) {
					container.getLoginData().setDeviceId(s);
				} else if (type == 2) {
					container.getLoginData().setPrevDeviceId(s);
				}

				CommonContainer.saveModel(container);

				return s;
			} catch (Exception ex) {
				LogHelper.error("WRONG UUID READ:", ex);
				s = "";
			}
		} else {
			s = "";
		}

		return s;
	}

	// ------------------------------------------------------------------------
	private static boolean recoverUuid() {
		synchronized (UuidHelper.class) {
			// Reuses the version marker as the device id and saves it; false tells readUuid to
			// generate a new random id instead.
			String id = AppConfig.getInstance().getVerMarker();
			if (StringHelper.isNullOrEmpty(id)) {
				return false;
			}

			uuid = saveUuid(id);
			return true;
		}
	}

}
