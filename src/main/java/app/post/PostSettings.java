package app.post;

import java.util.List;

/**
 * Read-only view of post settings; the entries list is untyped.
 */
public interface PostSettings {

  List getEntries();

  String getLanguage();

  String getTitle();
}
