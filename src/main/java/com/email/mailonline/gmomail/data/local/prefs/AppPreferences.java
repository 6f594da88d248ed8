/*
 * Reads and writes app settings in the default SharedPreferences of the given context: an
 * attachment save path, an SD card name, generic boolean flags, and a flag plus a counter for the
 * automanager device prompt. Getters fall back to false, an empty string or 0 when a key is
 * absent. Every setter opens a new editor and commits with apply(), which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.email.mailonline.gmomail.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    private SharedPreferences preferences;
    /**
     * Each setter reassigns this, so no editor stays open between calls.
     */
    private SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getAttachSavePath() {
        return preferences.getString("PATH_SAVE_ATTACH_FILES", "");
    }

    public void setSdcardName(String sdcardName) {
        editor = preferences.edit();
        editor.putString("SDCARD_NAME", sdcardName);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setAttachSavePath(String savePath) {
        editor = preferences.edit();
        editor.putString("PATH_SAVE_ATTACH_FILES", savePath);
        editor.apply();
    }

    public boolean isAutomanagerChinaDevice() {
        return getBoolean("state_automanager_china_device");
    }

    public void setAutomanagerChinaCount(int time) {
        editor = preferences.edit();
        editor.putInt("count_time_show_automanager_china_device", time);
        editor.apply();
    }

    public int getAutomanagerChinaCount() {
        return preferences.getInt("count_time_show_automanager_china_device", 0);
    }

    public void setAutomanagerChinaDevice(boolean state) {
        putBoolean("state_automanager_china_device", state);
    }

}
