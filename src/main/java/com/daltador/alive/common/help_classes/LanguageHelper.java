/*
 * Locale helpers that report the device locale string, classify the default language as Indonesian
 * or not, and map language tags to Locale objects. The class also holds fixed sets of Chinese
 * locales and East Slavic language codes.
 */
package com.daltador.alive.common.help_classes;

import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class LanguageHelper {
  protected static final List chineseLocales = new ArrayList();
  protected static final List traditionalChineseLocales;
  protected static final HashSet eastSlavicLanguages;

  static {
    chineseLocales.add(Locale.CHINA);
    chineseLocales.add(Locale.CHINESE);
    chineseLocales.add(Locale.PRC);
    chineseLocales.add(Locale.SIMPLIFIED_CHINESE);
    traditionalChineseLocales = new ArrayList();
    traditionalChineseLocales.add(Locale.TAIWAN);
    traditionalChineseLocales.add(Locale.TRADITIONAL_CHINESE);
    eastSlavicLanguages = new HashSet();
    eastSlavicLanguages.add("uk");
    eastSlavicLanguages.add("be");
    eastSlavicLanguages.add("ru");
  }

  public static String getDefaultLanguage() {
      return "en";
  }

  public static String getLocaleString() {
    try {
      // On API levels above N the first entry of the user's locale list is used, otherwise the
      // default locale; any exception falls back to the default locale.
      return Build.VERSION.SDK_INT > Build.VERSION_CODES.N ? LocaleList.getDefault().get(0).toString() : Locale.getDefault().toString();
    }
    catch(Exception ex) {

    }

    return Locale.getDefault().toString();
  }

  public static int getLanguageType() {
    int type;
    String language = Locale.getDefault().getLanguage();

    // "id" and "in" are both codes for Indonesian
    if (!language.equals("id") && !language.equals("in")) {
        // 3 marks Indonesian and 2 marks every other language.
        type = 2;
    } else {
        type = 3;
    }

    return type;
  }

  protected static Locale toLocale(String locale) {
    // "zh-CN" maps to simplified and "zh-TW" to traditional Chinese, and input that
    // StringHelper.isEmpty calls empty gives the default locale. Any other string becomes the
    // whole language code, so a tag like "pt-BR" is not split into language and country.
    return !StringHelper.isEmpty(locale) ? (locale.compareTo("zh-CN") != 0 ? (locale.compareTo("zh-TW") != 0 ? new Locale(locale) : Locale.TRADITIONAL_CHINESE) : Locale.SIMPLIFIED_CHINESE) : Locale.getDefault();
  }

  public static enum ELanguagePermission {
    NONE,
      DEVELOPER_MODE ;
  }
}
