/*
 * Thin static wrappers over the default SharedPreferences of the activity the director is attached
 * to.
 */
package com.welnelia.game.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * Settings and game state, kept in the app's default SharedPreferences.
 */
public class SharedPref {

	/**
	 * Looked up on every call through the director's activity, so nothing works before
	 * attachInView has run.
	 */
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static boolean getBooleanValue(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static int getIntValue(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static String getStringValue(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	/**
	 * commit writes synchronously, so a value read straight after a put is already the new one.
	 */
	public static void putValue(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static void putValue(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static void putValue(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
