package com.email.mailonline.gmomail.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.dialog.changelanguage.ChangeLanguageDialogFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app language: the chosen name and its code are kept in Paper. An empty code ("auto")
 * follows the system language; any other code is applied to every activity's context.
 */
public class LanguageHelper {
    private static final String[] LANGUAGE_CODES = {
            "en", "vi", "es", "fr", "de", "it", "pt", "ru", "tr", "ar", "hi", "id", "th", "ja", "ko", "zh"
    };

    public static void showLanguageDialog(FragmentManager fragmentManager) {
        new ChangeLanguageDialogFragment().show(fragmentManager, "ChangeLanguageDialogFragment");
    }

    /**
     * "auto" first, then each language named in its own language.
     */
    public static ArrayList<String> getLanguages() {
        ArrayList<String> languages = new ArrayList<>();
        languages.add(getAutoName());
        for (String code : LANGUAGE_CODES) {
            languages.add(getDisplayName(code));
        }
        return languages;
    }

    public static String getCurrentLanguage() {
        return Paper.book().read("KEY_LANGUAGE", getAutoName());
    }

    public static String getCurrentLanguageName() {
        return getCurrentLanguage();
    }

    public static void saveLanguage(String languageName) {
        Paper.book().write("KEY_LANGUAGE", languageName);
    }

    public static void saveLanguageCode(String languageCode) {
        Paper.book().write("KEY_LANGUAGE_CODE", languageCode);
    }

    /**
     * Returns "" for "auto" and for a name that is not in the list.
     */
    public static String getLanguageCode(String languageName) {
        for (String code : LANGUAGE_CODES) {
            if (TextUtils.equals(getDisplayName(code), languageName)) {
                return code;
            }
        }
        return "";
    }

    public static void applyLanguage(Context context, String languageCode) {
        if (context == null) {
            return;
        }
        Locale locale = toLocale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Wraps the base context of an activity in the saved language; with no saved code the base is
     * returned as it is.
     */
    public static Context applyLocale(Context base) {
        String languageCode = Paper.book().read("KEY_LANGUAGE_CODE", "");
        if (TextUtils.isEmpty(languageCode)) {
            return base;
        }
        Locale locale = toLocale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    private static Locale toLocale(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return Resources.getSystem().getConfiguration().locale;
        }
        return new Locale(languageCode);
    }

    private static String getDisplayName(String code) {
        Locale locale = new Locale(code);
        String name = locale.getDisplayLanguage(locale);
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    private static String getAutoName() {
        return MyApplication.getInstance().getString(R.string.auto);
    }
}
