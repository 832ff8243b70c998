/*
 * Handles uncaught exceptions. When external storage is mounted, it appends a timestamped report
 * with the app version, thread and exception chain to an error log file and to the app log. It
 * then passes the exception to whichever default handler was installed before it. install builds
 * the reporter first and registers it afterwards, so the captured previous handler is never the
 * reporter itself.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler defaultHandler;
	private final DateFormat dateFormat;
    private String versionName;
    private int versionCode;

	/**
	 * Appends to the file and creates its parent directory when absent. If the directory cannot be
	 * created or the write fails, the report is dropped silently.
	 */
	private static void writeLog(String text) {
		File file = new File(StoragePaths.getErrorLogLocation());
		File dir = file.getParentFile();
		if (dir.isDirectory() || dir.mkdirs()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(file, true);
				writer.write(text);
			} catch (IOException ex) {
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ex) {
					}
				}
			}
		}
	}

	public static void install(Context context) {
        CrashReporter result = create(context);

        Thread.setDefaultUncaughtExceptionHandler(result);
    }

	static CrashReporter create(Context context) {
		CrashReporter res = new CrashReporter(context, true);

		return res;
	}

	/**
	 * Writes the type, the message and every frame, then recurses into the cause, so an outer
	 * exception prints before the one it wraps. A null throwable ends the recursion.
	 */
	public static void appendStackTrace(Throwable ex, StringBuilder sb) {
		if (ex == null)
			return;
		StackTraceElement[] elements = ex.getStackTrace();
		sb.append("Exception: ");
		sb.append(ex.getClass().getName());
		sb.append("\n");
		sb.append("Message: ");
		sb.append(ex.getMessage());
		sb.append("\nStacktrace:\n");
		for (StackTraceElement elem : elements) {
			sb.append("at ");
			sb.append(elem.toString());
			sb.append(String.format("(line: %s)", String.valueOf(elem.getLineNumber())));
			sb.append("\n");
		}
		appendStackTrace(ex.getCause(), sb);
	}

	private CrashReporter(Context context, boolean initHandler) {
		this.dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm");
        // These placeholders remain when the package lookup throws, so the report line reads
        // "Version: 0 (0)".
        this.versionName = "0";
        this.versionCode = 0;

        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            this.versionName = packageInfo.versionName;
            this.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) { }

        if (initHandler) {
			// The default handler is read here, before install replaces it, so the earlier handler
			// can still run afterwards.
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		} else {
			defaultHandler = null;
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		String state = Environment.getExternalStorageState();
		Date date = new Date(System.currentTimeMillis());
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			StringBuilder sb = new StringBuilder();

			// Leading blank lines separate reports, because the file is only ever appended to.
			sb.append("\n\n\n");
			sb.append(dateFormat.format(date));
			sb.append("\n");
            sb.append(String.format("Version: %s (%d)\n", this.versionName, this.versionCode));
			sb.append(thread.toString());
			sb.append("\n");
			appendStackTrace(ex, sb);
			String text = sb.toString();
            writeLog(text);
			LogHelper.error(text, ex);
		}

		// This runs even when no report was written, so the exception reaches the previous handler
		// whenever one was captured.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
