/*
 * Thin wrapper over the application's default SharedPreferences. The preferences are fetched from
 * AppContext.getInstance on every call, so nothing here works before the Application's onCreate
 * has set that instance. Every write uses commit, which writes to disk synchronously before
 * returning. It also resolves the app's storage directories through FileUtils.
 */
package com.dalsazo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalsazo.pmanagement.utils.FileUtils;

import java.io.File;

public class Prefs {
    /**
     * Public and mutable, so changing these fields moves the directories returned below; the
     * images directory sits inside the app directory, for example "Pmanagement/images".
     */
    public static String imagesDirName = "images";
    public static String appDirName = "Pmanagement";

    public static SharedPreferences getPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
    }

    public static boolean getBoolean2(String key,boolean defaultValue){
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static int getInt2(String key,int defaultValue){
        return getPreferences().getInt(key, defaultValue);
    }

    public static String getString3(String key){
        // Uses null as the default, so a missing key returns null, while getString2 callers choose
        // their own default.
        return getString2(key,null);
    }

    public static String getString2(String key,String defaultValue){
        return getPreferences().getString(key, defaultValue);
    }

    public static void putInt(String key, int value){
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putInt(key,value);
        edit.commit();
    }

    public static void putBoolean(String key, boolean value){
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putBoolean(key,value);
        edit.commit();
    }

    public static void putString(String key, String value){
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putString(key,value);
        edit.commit();
    }

    public static File getAppDir(){
        return FileUtils.getDir(AppContext.getInstance(), appDirName);
    }

    public static File getImagesDir(){
        return FileUtils.getDir(AppContext.getInstance(), appDirName + File.separator + imagesDirName);
    }

    /**
     * All removals share one editor and one commit, so every key is removed in a single write.
     */
    public static void removeKeys(String... keys) {
        SharedPreferences.Editor edit = getPreferences().edit();
        for (String key : keys) {
            edit.remove(key);
        }
        edit.commit();
    }
}
