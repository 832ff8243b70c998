/*
 * Resolves the app's working folders and log files to absolute paths, computing each one on first
 * request. Static getters reach a single instance created by getInstance. Most folders come from
 * getPathInStorage, which refreshes the storage flags, builds the folder under
 * getExternalFilesDir, creates it if missing and optionally adds a .nomedia marker. The external
 * files root uses external storage when it is writable and otherwise the internal files directory.
 * The class also lists, sizes, formats and deletes files, and trims a session's media caches
 * either on a pool thread or on the caller's thread.
 */
package com.daltador.alive.help_classes;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserDirectories;

import app.core.ExecutorPools;

import files.FileExtensions;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lazily created singleton that resolves each app folder once and caches its absolute path for the
 * rest of the process. Most folders live under the directory from getExternalFilesDir, so they
 * follow whichever storage it picked.
 */
public class StoragePaths {
	/**
	 * Stays null until getInstance first runs; the constructor then reads the current storage
	 * state once.
	 */
	private static StoragePaths instance;

	/**
	 * Each path field below stays null until its getter first runs, and from then on the cached
	 * string is returned without checking that the folder still exists.
	 */
	private String giftsPath;

	private String rewardsPath;

	private String varInfoPath;

	private String varInfoDbPath;

	private String audiosPath;

	private String videosPath;

	private String liangsPath;

	private String resourcesPath;

	private String logcatPath;

	private String errorLogPath;

	private String tempPath;

	private String devPath;

	private String cachePath;

	private String cacheUilPath;

	private String flagsPath;

	/**
	 * Root for most folders; once set it is kept even if the storage state changes later.
	 */
	private String externalFilesPath;

	private boolean storageReadable;

	private boolean storageWritable;

	/**
	 * Holds the storage state seen by the last refresh, so an unchanged state (compared ignoring
	 * case) skips recomputing the flags.
	 */
	private String lastStorageState;

	private String realmPath;

	// ------------------------------------------------------------------------
	public static String getGiftsDir() {
		return getInstance().getGiftsPath();
	}

	// ------------------------------------------------------------------------
	public static String getVarInfoDir() {
		return getInstance().getVarInfoPath();
	}

	// ------------------------------------------------------------------------
	public static String getVarInfoDbDir() {
		return getInstance().getVarInfoDbPath();
	}

	// ------------------------------------------------------------------------
	public static String getAudiosDir() {
		return getInstance().getAudiosPath();
	}

	// ------------------------------------------------------------------------
	public static String getRewardsDir() {
		return getInstance().getRewardsPath();
	}

	// ------------------------------------------------------------------------
	public static String getLiangsDir() {
		return getInstance().getLiangsPath();
	}

	// ------------------------------------------------------------------------
	public static String getVideosDir() {
		return getInstance().getVideosPath();
	}

	// ------------------------------------------------------------------------
	public static String getResourcesDir() {
		return getInstance().getResourcesPath();
	}

	// ------------------------------------------------------------------------
	public static String getLogcatDir() {
		return getInstance().getLogcatPath();
	}

	// ------------------------------------------------------------------------
	public static String getErrorLogLocation() {
		return getInstance().getErrorLogPath();
	}

	// ------------------------------------------------------------------------
	public static String getTempDir() {
		return getInstance().getTempPath();
	}

	// ------------------------------------------------------------------------
	public static File getTempDirFile() {
		// Wraps the cached temp path in a new File object on each call.
		return new File(getInstance().getTempPath());
	}

	// ------------------------------------------------------------------------
	public static String getDevDir() {
		return getInstance().getDevPath();
	}

	// ------------------------------------------------------------------------
	public static String getFlagsDir() {
		return getInstance().getFlagsPath();
	}

	// ------------------------------------------------------------------------
	public static String getCacheDir() {
		// Tries the external cache directory first and falls back to the internal cache directory;
		// if both are null the method returns null and tries again on the next call.
		getInstance().refreshStorageState();

		if (getInstance().cachePath == null) {
			File externalDir = ContextHelper.getContext().getExternalCacheDir();

			if (externalDir != null) {
				externalDir.mkdir();
				getInstance().cachePath = externalDir.getAbsolutePath();
			}

			if (getInstance().cachePath == null) {
				File dir = ContextHelper.getContext().getCacheDir();

				if (dir != null) {
					dir.mkdir();
					getInstance().cachePath = dir.getAbsolutePath();
				}
			}
		}

		return getInstance().cachePath;
	}

	// ------------------------------------------------------------------------
	public static String getExternalFilesDir() {
		getInstance().refreshStorageState();

		if (getInstance().externalFilesPath == null) {
			// The external directory is used only when the last refresh found the media mounted
			// read and write.
			if (isStorageWritable()) {
				File dir = ContextHelper.getContext().getExternalFilesDir(null);

				if (dir != null) {
					// Only an exception stops the path from being stored; a false result from
					// mkdir still caches the path.
					if (!dir.exists()) {
						try {
							dir.mkdir();
							getInstance().externalFilesPath = dir.getAbsolutePath();
						} catch (Exception e) {
						}
					} else {
						getInstance().externalFilesPath = dir.getAbsolutePath();
					}
				}
			}

			// Falls back to the app's internal files directory when external storage is not
			// writable or gave no directory.
			if (getInstance().externalFilesPath == null) {
				File dir = ContextHelper.getContext().getFilesDir();

				try {
					dir.mkdir();
				} catch (Exception e) {
				}

				if (dir != null) {
					getInstance().externalFilesPath = dir.getAbsolutePath();
				}
			}

		}

		return getInstance().externalFilesPath;
	}

	// ------------------------------------------------------------------------
	public static String getCacheUilDir() {
		return getInstance().getCacheUilPath();
	}

	// ------------------------------------------------------------------------
	public File getDatabaseDir() {
		// The File returned for the database name "cmn" serves as the parent directory of the
		// varinfo folder in getVarInfoDbPath.
		return ProgramControllerHelper.getController().getDatabasePath("cmn");
	}

	// ------------------------------------------------------------------------
	public String getDevPath() {
		if (devPath == null) {
			// The dev, cache_uil, temp and flags folders pass true, so each gets a .nomedia
			// marker; the other named folders do not.
			devPath = getPathInStorage("dev", true);
		}

		return devPath;
	}

	// ------------------------------------------------------------------------
	public static String getRealmDir() {
		return getInstance().getRealmPath();
	}

	// ------------------------------------------------------------------------
	public String getCacheUilPath() {
		if (cacheUilPath == null) {
			cacheUilPath = getPathInStorage("cache_uil", true);
		}

		return cacheUilPath;
	}

	// ------------------------------------------------------------------------
	private String getGiftsPath() {
		if (giftsPath == null) {
			giftsPath = getPathInStorage("Gifts", false);
		}

		return giftsPath;
	}

	// ------------------------------------------------------------------------
	private String getRealmPath() {
		if (realmPath == null) {
			realmPath = getPathInStorage("Realm", false);
		}

		return realmPath;
	}

	// ------------------------------------------------------------------------
	private String getRewardsPath() {
		if (rewardsPath == null) {
			rewardsPath = getPathInStorage("Rewards", false);
		}

		return rewardsPath;
	}

	// ------------------------------------------------------------------------
	private String getLiangsPath() {
		if (liangsPath == null) {
			liangsPath = getPathInStorage("Liangs", false);
		}

		return liangsPath;
	}

	// ------------------------------------------------------------------------
	private String getAudiosPath() {
		if (audiosPath == null) {
			audiosPath = getPathInStorage("Audios", false);
		}

		return audiosPath;
	}

	// ------------------------------------------------------------------------
	private String getVideosPath() {
		if (videosPath == null) {
			videosPath = getPathInStorage("Videos", false);
		}

		return videosPath;
	}

	// ------------------------------------------------------------------------
	private String getResourcesPath() {
		if (resourcesPath == null) {
			resourcesPath = getPathInStorage("Resources", false);
		}

		return resourcesPath;
	}

	// ------------------------------------------------------------------------
	public String getVarInfoPath() {
		if (varInfoPath == null) {
			// Only the path is built here and nothing is created; deleteVarInfo later removes
			// whatever exists at this location.
			varInfoPath = new File(getExternalFilesDir(), "varinfo").getAbsolutePath();
		}

		return varInfoPath;
	}

	// ------------------------------------------------------------------------
	public String getVarInfoDbPath() {
		if (varInfoDbPath == null) {
			// Unlike the other folders, this one sits beside the "cmn" database rather than under
			// the external files root.
			File dir = new File(getDatabaseDir(), "varinfo");

			if (!dir.exists()) {
				// A failed mkdir is only logged, and the path is still cached and returned.
				if (!dir.mkdir()) {
					Log.e("Pathes", String.format("getPathInStorage - %s", "varinfo"));
				}
			}

			PathWrapper.createNoMediaFile(dir);

			varInfoDbPath = dir.getAbsolutePath();
		}

		return varInfoDbPath;
	}

	// ------------------------------------------------------------------------
	public String getLogcatPath() {
		if (logcatPath == null) {

			logcatPath = getPathInStorage("Logs", false);

			// Both log files share the Logs folder, which getPathInStorage creates without a
			// .nomedia marker.
			logcatPath = FileExtensions.joinPath(logcatPath, "logcat.txt");

			File logcatFile = new File(logcatPath);

			if (logcatFile.exists()) {
				// Integer division truncates, so 5,242,880 bytes gives 5 and the file is deleted,
				// while 5,242,879 bytes gives 4 and it is kept; this check runs only when the path
				// is first resolved in the process.
				long sizeInMb = logcatFile.length() / 1024 / 1024;

				// If file size is 5 MB or more then delete file
				if (sizeInMb >= 5) {
					logcatFile.delete();
				}
			}
		}

		return logcatPath;
	}

	// ------------------------------------------------------------------------
	public String getErrorLogPath() {
		if (errorLogPath == null) {
			errorLogPath = getPathInStorage("Logs", false);
			errorLogPath = FileExtensions.joinPath(errorLogPath, "errorLog.txt");

			File errorLogFile = new File(errorLogPath);

			if (errorLogFile.exists()) {
				// Applies the same truncated size rule as the logcat file, and only on first
				// resolution.
				long sizeInMb = errorLogFile.length() / 1024 / 1024;

				// If file size is 5 MB or more then delete file
				if (sizeInMb >= 5) {
					errorLogFile.delete();
				}
			}
		}

		return errorLogPath;
	}

	// ------------------------------------------------------------------------
	public String getTempPath() {
		if (tempPath == null) {
			tempPath = getPathInStorage("temp", true);
		}

		return tempPath;
	}

	// ------------------------------------------------------------------------
	public String getFlagsPath() {
		if (flagsPath == null) {
			flagsPath = getPathInStorage("flags", true);
		}

		return flagsPath;
	}

	// ------------------------------------------------------------------------
	public static boolean isStorageWritable() {
		// Reports the flag from the most recent refreshStorageState and does not refresh it
		// itself.
		return getInstance().storageWritable;
	}

	// ------------------------------------------------------------------------
	private String getPathInStorage(String folderName, boolean noMedia) {
		// Refreshes the flags before getExternalFilesDir reads them, so a change in the mount
		// state since the last call is seen.
		refreshStorageState();

		File folder = new File(getExternalFilesDir(), folderName);

		if (!folder.exists()) {
			// mkdir creates only the last level, which works because the parent comes from
			// getExternalFilesDir; a failure is only logged and the path is still returned.
			if (!folder.mkdir()) {
				Log.e("Pathes", String.format("getPathInStorage - %s", folderName));
			}
		}

		if (noMedia) {
			PathWrapper.createNoMediaFile(folder);
		}

		return folder.getAbsolutePath();
	}

	// -----------------------------------------------------------------------
	public static String stripExtension(String str) {
		// Handle null case specially.

		if (!TextUtils.isEmpty(str)) {
			// Get position of last '.'.
			int pos = str.lastIndexOf(".");

			// If there wasn't any '.' after the first character just return the string as is.
			if (pos > 0) {
				// Otherwise return the string, up to the dot.
				return str.substring(0, pos);
			}
		}

		// Null, empty and dotless strings come back unchanged, as does ".hidden" because its dot
		// is at index 0; "a.b.c" becomes "a.b".
		return str;
	}

	private static StoragePaths getInstance() {
		if (instance == null) {
			instance = new StoragePaths();
		}

		return instance;
	}

	// ========================================================================
	private StoragePaths() {
		refreshStorageState();
	}

	// ------------------------------------------------------------------------
	public static FileSizeCollector scanFiles(File dir) {
		// A null directory or a path that is not a directory yields an empty collector with a
		// total of 0.
		FileSizeCollector result = new FileSizeCollector();

		collectFilesRecursive(result, dir);

		return result;
	}

	// ------------------------------------------------------------------------
	public static class FileSizeCollector {
		/**
		 * Raw list holding FileEntry2 objects in the order the walk added them.
		 */
		private List files = new ArrayList();

		/**
		 * Sum of the sizes recorded when each file was added, not a live figure.
		 */
		private long totalSize;

		// ------------------------------------------------------------------------
		public void addFile(File file) {
			FileEntry2 entry = new FileEntry2(file);
			files.add(entry);

			totalSize += entry.getSize();
		}

		// ----------------------------------------------------------------------------
		public List getFiles() {
			return files;
		}

		// ----------------------------------------------------------------------------
		public long getTotalSize() {
			return totalSize;
		}

		// ========================================================================
		public class FileEntry2 {
			private File file;

			private Date modifiedDate;

			private long size;

			private Boolean noMedia;

			// ----------------------------------------------------------------------------
			public FileEntry2(File file) {
				super();

				this.file = file;
				this.size = file.length();
			}

			// ----------------------------------------------------------------------------
			public boolean deleteFile() {
				// Returns false when the file is already gone or the delete fails, so callers
				// count only files actually removed.
				return file.exists() && file.delete();
			}

			// ------------------------------------------------------------------------
			public Date getModifiedDate() {
				if (modifiedDate == null) {
					modifiedDate = new Date(file.lastModified());
				}

				return modifiedDate;
			}

			public long getSize() {
				return size;
			}

			// ----------------------------------------------------------------------------
			public Boolean isNoMedia() {
				if (noMedia == null) {
					noMedia = file.getName().equals(".nomedia");
				}

				return noMedia;
			}
		} // FileEntry2
	} // FileSizeCollector

	// ----------------------------------------------------------------------------
	public static void deleteFilesRecursive(File dir) {
		try {
			// Empties the tree of files but leaves every directory in place; an error on one file
			// is logged and the loop continues.
			if ((dir != null) && (dir.exists()) && dir.isDirectory()) {
				String[] children = dir.list();

				for (int i = 0; i < children.length; i++) {
					File file = new File(dir, children[i]);

					if (file.isDirectory()) {
						deleteFilesRecursive(file);
					} else {
						try {
							// The .nomedia marker is kept so the folder stays hidden from media
							// scanning.
							if (!file.getName().equals(".nomedia")) {
								file.delete();
							}
						} catch (Exception exc) {
							LogHelper.error(exc);
						}
					}
				}
			}
		} catch (Exception exc) {
			LogHelper.error(exc);
		}
	}

	// ----------------------------------------------------------------------------
	private static void collectFilesRecursive(FileSizeCollector collector, File dir) {
		// Regular files are added, and every other entry is walked as a possible directory; a
		// non-directory argument adds nothing.
		if ((dir != null) && (dir.isDirectory())) {
			for (File file : dir.listFiles()) {
				if (file.isFile()) {
					collector.addFile(file);
				} else {
					collectFilesRecursive(collector, file);
				}
			}
		}
	}

	// ----------------------------------------------------------------------------
	static void collectFiles(FileSizeCollector collector, File dir) {
		// Package-level entry point that CacheTrimTask uses to add several roots into one
		// collector.
		collectFilesRecursive(collector, dir);
	}

	// ----------------------------------------------------------------------------
	public static void deleteVarInfo() {
		// Any failure is ignored.
		try {
			File file = new File(getVarInfoDir());
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception exc) {

		}
	}

	// ----------------------------------------------------------------------------
	public static String formatFileSize(double size) {
		// Each step divides by 1024. 512 gives "512.0Byte" because the raw double is printed, 1536
		// gives "1.50KB", and 1,048,576 gives "1.00MB". Values of 1024 TB or more stay in TB.
		double kb = size / 1024;

		if (kb < 1) {
			return size + "Byte";

		} else {
			double m = kb / 1024;

			if (m < 1) {
				// Building the BigDecimal from the decimal string makes HALF_UP round the printed
				// value, so 1.005 becomes 1.01.
				BigDecimal bd = new BigDecimal(Double.toString(kb));
				bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
				return bd.toPlainString() + "KB";

			} else {
				double g = m / 1024;

				if (g < 1) {
					BigDecimal bd = new BigDecimal(Double.toString(m));
					bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
					return bd.toPlainString() + "MB";

				} else {
					double t = g / 1024;

					if (t < 1) {
						BigDecimal bd = new BigDecimal(Double.toString(g));
						bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
						return bd.toPlainString() + "GB";

					} else {
						BigDecimal bd = new BigDecimal(t);
						bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
						return bd.toPlainString() + "TB";
					}
				}
			}
		}
	}

	// ----------------------------------------------------------------------------
	private void refreshStorageState() {
		// MOUNTED sets both flags, MOUNTED_READ_ONLY sets only readable, and any other state
		// clears both.
		String state = Environment.getExternalStorageState();

		if ((lastStorageState != null) && lastStorageState.equalsIgnoreCase(state)) {
			return;
		}

		storageReadable = false;
		storageWritable = false;

		// We can read and write the media
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			storageWritable = true;
			storageReadable = true;
		}
		// We can only read the media
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			storageReadable = true;
			storageWritable = false;
		}
		// Something else is wrong. It may be one of many other states, but all
		// we need
		// to know is we can neither read nor write
		else {
			storageWritable = false;
			storageReadable = false;
		}

		// Stored only after the flags are recomputed, so the next call with the same state returns
		// early.
		lastStorageState = state;
	}

	// ----------------------------------------------------------------------------
	private static class CacheTrimTask {

		// Once the collected files reach 150 MB, deletes the oldest ones until at most 50 MB remain
		public void trimCache(UserSessionContext login) {
			// Runs in this order: remove varinfo, empty the session's temp and flags folders, then
			// measure the media caches. Any exception, including one from a null session
			// directory, ends the trim silently.
			try {
				deleteVarInfo();

				UserDirectories dirs = login.getDirectories();

				deleteFilesRecursive((dirs.getTempDir()));
				deleteFilesRecursive((dirs.getFlagsDir()));

				FileSizeCollector collector;

				collector = new FileSizeCollector();
				// All five roots feed one collector, so the threshold and the deletion order apply
				// across all of them together.
				collectFiles(collector, dirs.getChatMediaDirectory());
				collectFiles(collector, dirs.getAvatarsDir());
				collectFiles(collector, dirs.getUserMediaDir());
				collectFiles(collector, new File(StoragePaths.getCacheUilDir()));
				collectFiles(collector, StoragePaths.getTempDirFile());

				long fullSize = collector.getTotalSize();
				long remainingSize;

				// Truncated megabytes, so trimming starts at 157,286,400 bytes in total.
				if ((fullSize / 1024 / 1024) >= 150) {
					remainingSize = fullSize;

					List files = collector.getFiles();

					// Sorted by last-modified time, oldest first, so the oldest files are deleted
					// first.
					Collections.sort(files, new Comparator() {

						public int compare(Object o1, Object o2) {
							FileSizeCollector.FileEntry2 c1 = (FileSizeCollector.FileEntry2) o1;
							FileSizeCollector.FileEntry2 c2 = (FileSizeCollector.FileEntry2) o2;

							return c1.getModifiedDate().compareTo(c2.getModifiedDate());
						}

					});

					for (Object obj : files) {
						FileSizeCollector.FileEntry2 oldestFile = (FileSizeCollector.FileEntry2) obj;

						try {
							// .nomedia markers are skipped, and a failed delete does not lower the
							// remaining total.
							if (!oldestFile.isNoMedia() && oldestFile.deleteFile()) {
								remainingSize -= oldestFile.getSize();

								// Because of truncation the loop stops once fewer than 53,477,376
								// bytes (51 MB) remain; for example, 160 MB collected stops after
								// about 110 MB of the oldest files are deleted.
								if ((remainingSize / 1024 / 1024) <= 50) {
									break;
								}
							}
						} catch (Exception exc2) {
						}
					}
				}
			} catch (Exception exc) {
			}
		}

	}

	// ----------------------------------------------------------------------------
	public static void scheduleCacheTrim(final UserSessionContext login, boolean async) {
		// Without a session there are no directories to trim, so nothing happens.
		if (login == null) {
			return;
		}

		if (async) {
			// The async path runs on the shared pool and returns at once; the other path blocks
			// the caller until the trim ends.
			ExecutorPools.poolExecutor.execute(new Runnable() {

				@Override
				public void run() {
					new CacheTrimTask().trimCache(login);
				}

			});
		} else {
			new CacheTrimTask().trimCache(login);
		}
	}
}
