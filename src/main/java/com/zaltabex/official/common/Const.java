/*
 * Holds numeric codes for platform, language and login type. Static helpers read the device locale
 * and this package's version info through Utils.context, which must already be set when any helper
 * is called. getLoginType always returns LOGIN_TYPE_UC.
 */
package com.zaltabex.official.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class Const {
    public static final int PLATFORM_WIN32 = 0;
    public static final int PLATFORM_ANDROID = 1;
    public static final int PLATFORM_IOS = 2;
    
    /**
     * Codes 3 to 12 are never returned by getLanguage, which only produces CN, TW or EN.
     */
    public static final int LANGUAGE_CN = 0;
    public static final int LANGUAGE_TW = 1;
    public static final int LANGUAGE_EN = 2;
    public static final int LANGUAGE_RU = 3;
    public static final int LANGUAGE_JA = 4;
    public static final int LANGUAGE_KO = 5;
    public static final int LANGUAGE_DE = 6;
    public static final int LANGUAGE_ES = 7;
    public static final int LANGUAGE_FR = 8;
    public static final int LANGUAGE_IT = 9;
    public static final int LANGUAGE_TL = 10;
    public static final int LANGUAGE_BM = 11;
    public static final int LANGUAGE_VI = 12;

    /**
     * Login codes run from 0 to 15 in sequence; this build only reports LOGIN_TYPE_UC, value 8.
     */
    public static final int LOGIN_TYPE_NORMAL = 0;
    public static final int LOGIN_TYPE_AMAZON = 1;
    public static final int LOGIN_TYPE_360 = 2;
    public static final int LOGIN_TYPE_91 = 3;
    public static final int LOGIN_TYPE_MOBAGE = 4;
    public static final int LOGIN_TYPE_BAIDU = 5;
    public static final int LOGIN_TYPE_MM = 6;
    public static final int LOGIN_TYPE_GFAN = 7;
    public static final int LOGIN_TYPE_UC = 8;
    public static final int LOGIN_TYPE_MI = 9;
    public static final int LOGIN_TYPE_DK = 10;
    public static final int LOGIN_TYPE_TB = 11;
    public static final int LOGIN_TYPE_QQ = 12;
    public static final int LOGIN_TYPE_EGAME = 13;
    public static final int LOGIN_TYPE_WDJ = 14;
    public static final int LOGIN_TYPE_OPPO = 15;

    public static int getLanguage() {
        // The device's current locale
        Locale locale = Utils.context.getResources().getConfiguration().locale;
	// Only Chinese is told apart, and only by the TW country code. For example, zh_HK gives
	// LANGUAGE_CN, and ja_JP falls back to LANGUAGE_EN.
	if (locale.getLanguage().compareTo("zh") == 0) {
	     if (locale.getCountry().compareTo("TW") == 0)
	     { 
		  return LANGUAGE_TW; 
	     }
	     else
	     { 
		  return LANGUAGE_CN; 
	     }
	} else {
	    return LANGUAGE_EN;
	}
    }

    public static int getLoginType() {
        return LOGIN_TYPE_UC;
    }
    
    public static int getVersionCode() {
        // Stays 0 if this package's own info cannot be found.
        int ver_code = 0;
        try {
            PackageInfo pi;
            // Flags of 0 request only the basic PackageInfo for this app's own package name.
            pi = Utils.context.getPackageManager().getPackageInfo(Utils.context.getPackageName(), 0);
            ver_code = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver_code;
    }
    
    public static String getVersionName() {
        // Returned unchanged if the package lookup throws NameNotFoundException.
        String ver_name = "1.0";
        try {
            PackageInfo pi;
            pi = Utils.context.getPackageManager().getPackageInfo(Utils.context.getPackageName(), 0);
            ver_name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver_name;
    }
}
