package app.common;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Logger and facade for all of the application logging
 */
public abstract class LogFacade {
    /**
     * Tags are matched by exact equality, not as patterns.
     */
    private static ArrayList enabledTags = new ArrayList();  // list of filters to apply for log tag filtering

    private static boolean logAll = false;               // true if all should be logged
    private static boolean debugEnabled = false;         // true if debug is enabled
    private static boolean fileLogNormal = true;         // log the normal log into a file
    private static boolean fileLogError = true;          // log the error log into a file
    private static ConsoleFileLogger writer = new ConsoleFileLogger();  // the writer that writes the log messages
    private static String className;                     // name of this class

    private static ArrayList declaredMethodNames;        // array list of declared methods
    private static ArrayList reservedList;
    private static ArrayList unusedList;

    static {
        className = LogFacade.class.getName();

        declaredMethodNames = new ArrayList();
        reservedList = new ArrayList();
        unusedList = new ArrayList();

        // List all of the methods declared in this class.
        Method[] methods = LogFacade.class.getDeclaredMethods();
        int count = methods.length;
        for(int i=0; i<count; i++) {
            declaredMethodNames.add(methods[i].getName());
        }
    }

    public static void log(String tag, String msg) {
        logInternal(tag, msg);
    }

    private static void logInternal(String tag, String msg) {
        // Empty tags fall back to "N", so they take the normal-log path below.
        if(TextUtils.isEmpty(tag))
            tag = "N";
        if(TextUtils.isEmpty(msg))
            msg = "";
        // With the initial values (logAll false, no enabled tags), nothing passes this check.
        if(logAll || enabledTags.contains(tag)) {
            writer.write(tag, msg, ConsoleFileLogger.LogTarget.CONSOLE);
            // Only "N" and "E" reach the file. Any other tag goes to the console alone.
            if(fileLogNormal && "N".equals(tag))
                writer.write(tag, msg, ConsoleFileLogger.LogTarget.FILE);
            if(fileLogError && "E".equals(tag))
                writer.write(tag, msg, ConsoleFileLogger.LogTarget.FILE);
        }
    }
}
