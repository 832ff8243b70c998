/*
 * Sends a tagged message to nowhere, to Android logcat, or to text files, depending on the target
 * chosen by the caller. Console output always uses the fixed tag field and logs at error level
 * only for tag "E". File output picks a daily file by tag, stamps the line with the time from
 * DateStrings, and appends it. Both writers are synchronized on the instance, so concurrent
 * messages are not interleaved within one logger.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;

import java.io.FileWriter;
import java.io.Writer;

/**
 * Writes logging messages to specific targets (NULL, CONSOLE and FILE)
 */
public class ConsoleFileLogger {

    public enum LogTarget { NULL, CONSOLE, FILE };

    private String logDirectory;

    public final String tag;

    public ConsoleFileLogger() {
        tag = "myLog";
        this.logDirectory = null;
    }

    /** Writes msg to the given target */
    public void write(String tag, String msg, LogTarget target) {
        // A null message is dropped before any target is considered; an empty one is still
        // written.
        if(msg == null)
            return;

        switch (target) {
            case NULL:
                break;
            case CONSOLE:
                writeConsole(tag, msg);
                break;
            case FILE:
                writeFile(tag, msg);
                break;
        }
    }

    /** Write message to the console */
    private synchronized void writeConsole(String tag, String msg) {

        switch(tag) {
            case "N":
                Log.i(this.tag, msg);
                break;
            case "E":
                Log.e(this.tag, msg);
                break;
            default:
                Log.i(this.tag, msg);  /* default is "N" */
        }
    }

    /** Writes message to the file */
    private synchronized void writeFile(String tag, String msg) {
        String logFileName;
        // Only the exact tag "E" selects the error file; any other tag, including null, goes to
        // the normal file, named for example log_normal followed by today's yyyy-MM-dd and .txt.
        if("E".equals(tag))
            logFileName = "log_error" +  DateStrings.todayDate() +".txt";
        else
            logFileName = "log_normal" + DateStrings.todayDate() + ".txt";
        String logMessage = DateStrings.nowDateTime() + " " + tag + " " + msg + "\n";

        // The directory is recomputed from the app's external files directory on every write,
        // replacing the field's earlier value.
        logDirectory = ContextHelper.getContext().getExternalFilesDir(null).getAbsolutePath() + "/";

        if(!TextUtils.isEmpty(logDirectory)) {
            try {
                Writer fileWriter = new FileWriter(logDirectory + logFileName, true);
                fileWriter.write(logMessage);
                fileWriter.close();

                // Every line, whatever its tag, is also appended to log_error.txt after the daily
                // file.
                fileWriter = new FileWriter(logDirectory + "log_error.txt", true);
                fileWriter.write(logMessage);
                fileWriter.close();

            } catch (Exception e) {
                // Write failures are logged at verbose level and swallowed, so file logging does
                // not throw to the caller.
                LogUtils.verbose("IMHelp", e.getMessage());
            }
        }

    }
}
