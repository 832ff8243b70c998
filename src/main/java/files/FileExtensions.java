package files;

import java.io.File;
import java.util.Locale;

/**
 * Helpers for file names and paths given as strings.
 */
public final class FileExtensions {

    private FileExtensions() {
    }

    /** Joins a directory and a child name with exactly one separator between them. */
    public static String joinPath(String dir, Object child) {
        String name = String.valueOf(child);
        if (dir == null || dir.isEmpty()) {
            return name;
        }
        boolean dirEnds = dir.endsWith(File.separator);
        boolean childStarts = name.startsWith(File.separator);
        if (dirEnds && childStarts) {
            return dir + name.substring(1);
        }
        if (dirEnds || childStarts) {
            return dir + name;
        }
        return dir + File.separator + name;
    }

    /** The path of child inside dir, made absolute. */
    public static String resolvePath(String dir, Object child) {
        return new File(joinPath(dir, child)).getAbsolutePath();
    }

    /** The last segment of a path or URL, without its query or fragment. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        String name = path;
        int cut = indexOfAny(name, '?', '#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /** The extension of a file name without the dot, lower case; empty when it has none. */
    public static String getExtension(String fileName) {
        String name = getFileName(fileName);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
    }

    /** The MIME subtype of a file name's extension, such as "jpeg" for photo.jpg. */
    public static String getMimeSubtype(String fileName) {
        String extension = getExtension(fileName);
        if (extension.equals("jpg")) {
            return "jpeg";
        }
        if (extension.equals("svg")) {
            return "svg+xml";
        }
        return extension;
    }

    /**
     * Turns a path or URL into a name that can stand as one file name: the characters that are not
     * allowed in a file name become underscores.
     */
    public static String toFileName(String path) {
        if (path == null) {
            return null;
        }
        String name = path;
        int scheme = name.indexOf("://");
        if (scheme >= 0) {
            name = name.substring(scheme + 3);
        }
        StringBuilder result = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean allowed = Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_';
            result.append(allowed ? c : '_');
        }
        return result.toString();
    }

    private static int indexOfAny(String text, char first, char second) {
        int a = text.indexOf(first);
        int b = text.indexOf(second);
        if (a < 0) {
            return b;
        }
        if (b < 0) {
            return a;
        }
        return Math.min(a, b);
    }
}
