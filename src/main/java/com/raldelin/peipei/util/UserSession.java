/*
 * Keeps the logged-in user's details in the PrefsHelper store tied to the application, which every
 * method reaches through getStore. saveLoginInfo writes the user object and its fields under fixed
 * keys, and clearLoginInfo removes them. The generic get, put and remove methods work on the same
 * store, so the key strings must match exactly.
 */
package com.raldelin.peipei.util;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.util.prefs.PrefsHelper;

import java.io.Serializable;

public class UserSession {

	public static void saveLoginInfo(UserBean user, String accountName, String password) {
		getStore().put("autoLogin", true);
		getStore().put("user", user);
		getStore().put("remPwd", true);
		getStore().put("userId", user.ID);
		getStore().put("username", user.UserName);
		getStore().put("accountName", accountName);
		getStore().put("password", password);
		getStore().put("PetName", user.PetName);
		getStore().put("CellPhone", user.CellPhone);
		getStore().put("RealName", user.RealName);
		getStore().put("UserType", user.UserType);
		getStore().put("UserTypeText", user.UserTypeText);
		getStore().put("token", user.Token);
	}

	public static String getString(String key) {
		return getStore().getAsString(key);
	}

	public static Object getObject(String key) {
		return getStore().getAsObject(key);
	}

	public static void putString(String key, String value) {
		getStore().put(key, value);
	}

	public static void putBoolean(String key, boolean value) {
		getStore().put(key, value);
	}

	public static void putObject(String key, Serializable v) {
		getStore().put(key, v);
	}

	public static void remove(String key) {
		getStore().remove(key);
	}

	public static PrefsHelper getStore() {
		return PrefsHelper.get(BaseApplication.getInstance());
	}

	public static void clearLoginInfo() {
		// After this runs, accountName stays stored. cityName is removed here even though
		// saveLoginInfo does not write it.
		remove("autoLogin");
		remove("user");
		remove("remPwd");
		remove("userId");
		remove("username");
		remove("password");

		remove("PetName");
		remove("cityName");
		remove("CellPhone");
		remove("RealName");
		remove("UserType");
		remove("UserTypeText");
		remove("token");
	}
}
