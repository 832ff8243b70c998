/*
 * Installs Android's HttpResponseCache under the app's cache directory, flushing any cache that is
 * already installed first, and keeps the controller in a static field.
 */
package app.core;

import android.net.http.HttpResponseCache;

import com.daltador.alive.ProgramController;
import com.daltador.alive.help_classes.LogHelper;

import java.io.File;
import java.io.IOException;

public abstract class ResponseCacheInstaller {

	private static ProgramController programController;

	public static void installResponseCache(ProgramController appController, File cacheDir) {
		programController = appController;
		flushResponseCache();
		try {
			// Only cacheDir's name is used; the cache lives under the controller's cache directory
			// with a limit of 200*1024*1024 = 209,715,200 bytes. On IOException the error is
			// logged and no new cache is installed.
			HttpResponseCache.install(new File(programController.getCacheDir(), cacheDir.getName()), 200 * 1024 * 1024);
		} catch (IOException e) {
			LogHelper.error("HTTP response cache installation failed:", e);
		}
	}

	public static void flushResponseCache() {
		HttpResponseCache cache = HttpResponseCache.getInstalled();
		if (cache != null) {
			cache.flush();
		}
	}

}
