/*
 * Persists a CommonContainerModel as text in a hidden marker file under the external storage data
 * directory. Load and save are synchronized on the class. A marker that cannot be read or parsed
 * is deleted and replaced by an empty model.
 */
package com.daltador.alive.common.data_access_layer.container.common;

import android.os.Environment;

import com.daltador.alive.common.log.LogWriter;

import files.FileCopier;

import java.io.File;
import java.io.IOException;

public class CommonContainer {
	private static final File markerFile;

	private static final File dataDir;

	private static boolean deleteMarker() {
		if (!markerExists())
			return true;

		return markerFile.delete();
	}

	static {
		// The directory is created once when the class loads, and later writes recreate it if it
		// has gone.
		dataDir = new File(Environment.getExternalStorageDirectory(), "data");
		if (!dataDir.exists()) {
			try {
				dataDir.mkdirs();
			} catch (Exception ex) {
				LogWriter.logError(ex);
			}
		}

		markerFile = new File(dataDir, ".hp_cnt");
	}

	public static boolean markerExists() {
		return markerFile.exists();
	}

	public static synchronized CommonContainerModel loadModel() {
		try {
			return new CommonContainerModel(readMarkerText());
		} catch (Exception ex) {
			deleteMarker();
			return new CommonContainerModel();
		}
	}

	private static synchronized String readMarkerText() throws IOException {
		return FileCopier.readText(markerFile);
	}

	public static synchronized void saveModel(CommonContainerModel model) throws IOException {
		writeMarkerText(model.toString());
	}

	private static void writeMarkerText(String value) throws IOException {
		// The old marker is removed first; if that deletion fails, nothing is written and no error
		// is raised.
		if (deleteMarker()) {
			if (!dataDir.exists()) {
				dataDir.mkdirs();
			}
			FileCopier.writeText(markerFile, value);
		}
	}
}
