/*
 * Wraps one private SharedPreferences file for app settings, and stores the login data and app
 * info as JSON strings through Gson. Writes use apply, so they are saved to disk in the
 * background, while later reads in the same process see the new value at once. When a key is
 * absent, each getter returns a fixed default. The only exception is getLoginInfo, which returns
 * null.
 */
package com.belmenix.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.belmenix.models.AppInfoModel;
import com.belmenix.models.LoginModel;

public class PreferenceHelper {

    private SharedPreferences settings;
    private static final String PREF_NAME = "MasterX_Prefs";
    /**
     * One Gson instance handles every JSON conversion in this helper.
     */
    private Gson gson = new Gson();

    public PreferenceHelper(Context context) {
        settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLoginInfo(LoginModel loginModel) {
        // The whole LoginModel is stored as a single JSON string under login_models, replacing any
        // earlier value.
        settings.edit().putString("login_models", gson.toJson(loginModel)).apply();
    }

    public LoginModel getLoginInfo() {
        String json = settings.getString("login_models", null);
        // Returns null when nothing has been saved. Otherwise it parses the stored JSON into a new
        // LoginModel on every call.
        return (json != null) ? gson.fromJson(json, LoginModel.class) : null;
    }

    public void setSharedPreferenceServerUrl(String url) {
        settings.edit().putString("server_url", url).apply();
    }

    public String getSharedPreferenceServerUrl() {
        return settings.getString("server_url", "");
    }

    /**
     * Both credential getters parse the stored JSON each time, and return an empty string when no
     * login has been saved.
     */
    public String getSharedPreferenceUsername() {
        LoginModel model = getLoginInfo();
        return (model != null) ? model.getUsername() : "";
    }

    public String getSharedPreferencePassword() {
        LoginModel model = getLoginInfo();
        return (model != null) ? model.getPassword() : "";
    }

    public String getSharedPreferenceMacAddress() {
        return settings.getString("mac_address", "00:00:00:00:00:00");
    }

    public void setSharedPreferenceLanguageCode(String code) {
        settings.edit().putString("language_code", code).apply();
    }

    public String getSharedPreferenceLanguageCode() {
        return settings.getString("language_code", "pt");
    }

    public AppInfoModel getSharedPreferenceAppInfo() {
        String json = settings.getString("app_info", null);
        // When nothing is stored, a fresh AppInfoModel is returned instead of null.
        return (json == null) ? new AppInfoModel() : gson.fromJson(json, AppInfoModel.class);
    }

    /**
     * Each sort order reads as 0 until it has been stored.
     */
    public int getSharedPreferenceLiveOrder() { return settings.getInt("live_order", 0); }
    public int getSharedPreferenceVodOrder() { return settings.getInt("vod_order", 0); }
    public int getSharedPreferenceSeriesOrder() { return settings.getInt("series_order", 0); }

    public String getSharedPreferenceLiveStreamFormat() {
        return settings.getString("live_stream_format", "ts");
    }

    public boolean getSharedPreferenceISM3U() {
        return settings.getBoolean("is_m3u", false);
    }

    public String getSharedPreferenceParentPassword() {
        // Returns a fixed default value when no parental PIN has been stored.
        return settings.getString("parent_control", "0000");
    }
}
