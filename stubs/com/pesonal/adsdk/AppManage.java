/*
 * Stand-in for the ad SDK com.pesonal.adsdk, which no registry serves. It shows no ads: the
 * interstitial step calls back at once and the native ad leaves its container empty. The more-apps
 * list is read from where the SDK keeps what its server sent, the JSON array under "more_apps" in
 * the app's SharedPreferences "ad_sdk".
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppManage {

    public static final String ADMOB_I1 = "admob_interstitial_1";
    public static final String FACEBOOK_I1 = "facebook_interstitial_1";
    public static final String ADMOB_N1 = "admob_native_1";
    public static final String Admob = "Admob";

    public static final String PREFS = "ad_sdk";
    public static final String MORE_APPS = "more_apps";

    private final Context context;

    public interface MyCallback {
        void callbackCall();
    }

    private AppManage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppManage getInstance(Context context) {
        return new AppManage(context);
    }

    public void loadintertialads(Activity activity, String admobId, String facebookId) {
    }

    public void show_INTERSTIAL(Activity activity, MyCallback callback, String platform) {
        callback.callbackCall();
    }

    public void show_NATIVE(ViewGroup container, String admobId, String facebookId) {
    }

    /** Each entry is an object with "app_name", "app_logo" and "app_packageName". */
    public List<MoreApp_Data> get_MoreAppData() {
        List<MoreApp_Data> list = new ArrayList<>();
        try {
            JSONArray apps = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(MORE_APPS, "[]"));
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                list.add(new MoreApp_Data(app.optString("app_name"), app.optString("app_logo"), app.optString("app_packageName")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }
}
