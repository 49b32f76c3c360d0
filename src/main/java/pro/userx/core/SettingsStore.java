/*
 * Stores SDK settings in the private SharedPreferences file "userx" through static getters and
 * setters on a lazily created singleton. getInstance must be called with a non-null context before
 * any other static accessor, because all of them except isDebug dereference instance directly.
 * Each setter writes one key and commits it synchronously. Defaults are chosen per key when
 * reading, and a few readers fix bad or missing values, such as fps and the external id.
 */
package pro.userx.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import pro.userx.server.model.request.ThirdPartyId;
import pro.userx.server.model.response.SendingMethod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SettingsStore {

    /**
     * Set by the first getInstance call that has a context and never replaced afterwards.
     */
    public static SettingsStore instance;
    public SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("userx", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        // A null context with no instance yet returns null; once an instance exists, the contexts
        // of later calls are ignored.
        if (instance == null && context != null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    public static String getApiKey() {
        // Returns an empty string when no key has been stored.
        return instance.prefs.getString(API_KEY, "");
    }

    public static void setApiKey(String apiKey) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString(API_KEY, apiKey);
        // commit writes synchronously and blocks the caller until the write finishes; its boolean
        // result is ignored here, as it is in every setter.
        editor.commit();
    }

    public static boolean isAllValid() {
        // Defaults to true when the key is absent.
        return instance.prefs.getBoolean(ALL_VALID, true);
    }

    public static void setAllValid(boolean allValid) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(ALL_VALID, allValid);
        editor.commit();
    }

    public static boolean isScreensCompareDisabled() {
        // Defaults to true, so comparison counts as disabled until a false value is stored.
        return instance.prefs.getBoolean(SCREENS_COMPARE_DISABLED, true);
    }

    public static void setScreensCompareDisabled(boolean screensCompareDisabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(SCREENS_COMPARE_DISABLED, screensCompareDisabled);
        editor.commit();
    }

    public static SendingMethod getSendingMethod() {
        // The stored enum name is parsed back with valueOf, which throws IllegalArgumentException
        // for a name that matches no constant. ANY is used when nothing is stored.
        return SendingMethod.valueOf(instance.prefs.getString(SENDING_METHOD, SendingMethod.ANY.name()));
    }

    public static void setSendingMethod(SendingMethod sendingMethod) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString(SENDING_METHOD, sendingMethod.name());
        editor.commit();
    }

    public static boolean isAllowSaveVideo() {
        // Defaults to true when the key is absent.
        return instance.prefs.getBoolean(ALLOW_SAVE_VIDEO, true);
    }

    public static void setAllowSaveVideo(boolean allowSaveVideo) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(ALLOW_SAVE_VIDEO, allowSaveVideo);
        editor.commit();
    }

    public static boolean isAllowRecordSession() {
        // Defaults to true when the key is absent.
        return instance.prefs.getBoolean(ALLOW_RECORD_SESSION, true);
    }

    public static void setAllowRecordSession(boolean allowRecordSession) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(ALLOW_RECORD_SESSION, allowRecordSession);
        editor.commit();
    }

    public static long getLastConfigTimestamp() {
        // Returns 0 when no timestamp has been stored.
        return instance.prefs.getLong(LAST_CONFIG_TIMESTAMP, 0);
    }

    public static void setLastConfigTimestamp(long lastConfigTimestamp) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong(LAST_CONFIG_TIMESTAMP, lastConfigTimestamp);
        editor.commit();
    }

    public static int getFps() {
        int fps = instance.prefs.getInt(FPS, 3);
        // Zero and negative values are replaced. Example: a stored 0 or −5, or no value at all,
        // gives 3.
        return fps <= 0 ? 3 : fps;
    }

    public static void setFps(int fps) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putInt(FPS, fps);
        editor.commit();
    }

    public static void setMaxIdleTime(long maxIdleTime) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong(MAX_IDLE_TIME, maxIdleTime);
        editor.commit();
    }

    public static String getExternalId() {
        String externalId = instance.prefs.getString(EXTERNAL_ID, "");
        // On the first read, a random UUID is generated and committed, so every later read returns
        // the same id until it is overwritten.
        if (TextUtils.isEmpty(externalId)) {
            externalId = UUID.randomUUID().toString();
            setExternalId(externalId);
        }
        return externalId;
    }

    public static void setExternalId(String externalId) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString(EXTERNAL_ID, externalId);
        editor.commit();
    }

    public static boolean isManualVideoRecordEnabled() {
        // Defaults to true when the key is absent.
        return instance.prefs.getBoolean(MANUAL_VIDEO_RECORD_ENABLED, true);
    }

    public static void setManualVideoRecordEnabled(boolean manualVideoRecordEnabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(MANUAL_VIDEO_RECORD_ENABLED, manualVideoRecordEnabled);
        editor.commit();
    }

    public static void setMaxSpaceSize(long maxSpaceSize) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong(MAX_SPACE_SIZE, maxSpaceSize);
        editor.commit();
    }

    public static void setVideoQuality(int value) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putInt(VIDEO_QUALITY, value);
        editor.commit();
    }

    public static HashMap<ThirdPartyId, String> getThirdPartyIds() {
        try {
            String value = instance.prefs.getString(THIRD_PARTY_IDS, "");
            // Gson returns null for an empty string, which becomes a new empty map; malformed JSON
            // also gives an empty map through the catch. Each call returns a fresh map, so changes
            // must go through setThirdPartyIds to be saved.
            final HashMap<ThirdPartyId, String> entries = (HashMap<ThirdPartyId, String>) new Gson().fromJson(value, new TypeToken<HashMap<ThirdPartyId, String>>(){}.getType());
            if (entries != null) {
                return entries;
            } else {
                return new HashMap<ThirdPartyId, String>();
            }
        } catch (Exception e) {
            return new HashMap<ThirdPartyId, String>();
        }
    }

    public static void setThirdPartyIds(HashMap<ThirdPartyId, String> ids) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        // Passing null stores the JSON text null, which getThirdPartyIds reads back as an empty
        // map.
        editor.putString(THIRD_PARTY_IDS, new Gson().toJson(ids));
        editor.commit();
    }

    public static boolean isDebug() {
        // The only null-safe reader: it returns false before getInstance has run.
        if (instance != null && instance.prefs != null) {
            return instance.prefs.getBoolean(DEBUG, false);
        }
        return false;
    }

    public static void setDebug(boolean debug) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(DEBUG, debug);
        editor.commit();
    }

    public static boolean isNeedToUploadAppIcon() {
        // Defaults to false when the key is absent.
        return instance.prefs.getBoolean(NEED_TO_UPLOAD_APP_ICON, false);
    }

    public static void setNeedToUploadAppIcon(boolean isNeedToUploadAppIcon) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(NEED_TO_UPLOAD_APP_ICON, isNeedToUploadAppIcon);
        editor.commit();
    }

    public static void setGaEnabled(boolean isGaEnabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(GA_ENABLED, isGaEnabled);
        editor.commit();
    }

    public static void setCrashlyticsEnabled(boolean isCrashlyticsEnabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean(CRASHLYTICS_ENABLED, isCrashlyticsEnabled);
        editor.commit();
    }

    /**
     * These names are the on-disk keys; renaming one leaves values already stored under the old
     * name unread.
     */
    private static final String LAST_CONFIG_TIMESTAMP = "LAST_CONFIG_TIMESTAMP";
    private static final String API_KEY = "API_KEY";
    private static final String ALL_VALID = "ALL_VALID";
    private static final String SCREENS_COMPARE_DISABLED = "SCREENS_COMPARE_DISABLED";
    private static final String SENDING_METHOD = "SENDING_METHOD";
    private static final String ALLOW_SAVE_VIDEO = "ALLOW_SAVE_VIDEO";
    private static final String ALLOW_RECORD_SESSION = "ALLOW_RECORD_SESSION";
    private static final String FPS = "FPS";
    private static final String MAX_IDLE_TIME = "MAX_IDLE_TIME";
    private static final String MANUAL_VIDEO_RECORD_ENABLED = "MANUAL_VIDEO_RECORD_ENABLED";
    private static final String EXTERNAL_ID = "EXTERNAL_ID";
    private static final String MAX_SPACE_SIZE = "MAX_SPACE_SIZE";
    private static final String VIDEO_QUALITY = "VIDEO_QUALITY";
    private static final String THIRD_PARTY_IDS = "THIRD_PARTY_IDS";
    private static final String DEBUG = "DEBUG";
    private static final String NEED_TO_UPLOAD_APP_ICON = "NEED_TO_UPLOAD_APP_ICON";
    private static final String GA_ENABLED = "GA_ENABLED";
    private static final String CRASHLYTICS_ENABLED = "CRASHLYTICS_ENABLED";

}
