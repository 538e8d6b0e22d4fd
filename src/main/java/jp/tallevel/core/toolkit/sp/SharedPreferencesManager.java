/*
 * Maps each piece of saved app state to a fixed key in one private preferences file and hides the
 * encoding behind typed getters and setters. Model objects go through the private read and write
 * helpers, which convert them to and from JSON with the shared Moshi instance and turn unreadable
 * data into null. Bitmaps go through PNG and Base64, and flags and numbers are stored directly.
 * Every setter finishes with apply, so the next getter sees the new value at once while the disk
 * write happens in the background. removeUserInfo clears a chosen subset of keys in one edit.
 */
package jp.tallevel.core.toolkit.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import jp.tallevel.app.domain.model.AuthenticationType;
import jp.tallevel.core.MGReBaseApplication;
import jp.tallevel.core.toolkit.log.MGReLogger;
import jp.tallevel.core.toolkit.version.MGReUtility;
import jp.tallevel.datamodel.Account;
import jp.tallevel.datamodel.AccountStatus;
import jp.tallevel.datamodel.AppConfigurations;
import jp.tallevel.datamodel.AuthAccount;
import jp.tallevel.datamodel.Authorization;
import jp.tallevel.datamodel.FaceResponse;
import jp.tallevel.datamodel.MoshiHolder;
import jp.tallevel.datamodel.staffstart.SearchParam;
import jp.tallevel.item.ui.category.ItemCategoryListPresenter;
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam;
import jp.tallevel.webview.datamodel.MGReSso;
import jp.tallevel.webview.datamodel.ec.FutureShopSecret;

/**
 * The app's saved state: the account and its tokens, the settings that came with it, cached
 * membership card images and a few UI flags. Models are kept as JSON (through MoshiHolder),
 * bitmaps as Base64 PNG. The preferences are opened on each access through the application
 * context, so the single instance may be created before Application.onCreate.
 */
public class SharedPreferencesManager {

    /**
     * Created when the class loads. getInstance returns this same object, and it holds no state
     * beyond constants, so every caller shares the one preferences file.
     */
    public static final SharedPreferencesManager instance = new SharedPreferencesManager();

    /**
     * The file name and the key strings below are what gets written to disk. Renaming any of them
     * leaves previously saved values unreachable instead of moving them.
     */
    private static final String PREFERENCES_NAME = "mgre_preferences";

    private static final String KEY_USER_AUTHORIZATION = "user_authorization";
    private static final String KEY_OLD_AUTHORIZATION = "old_authorization";
    private static final String KEY_USER_ACCOUNT = "user_account";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_PROMOTED = "promoted";
    private static final String KEY_MIGRATED = "migrated";
    private static final String KEY_MIGRATION_VERSION = "migration_version";
    private static final String KEY_APP_CONFIGURATIONS = "app_configurations";
    private static final String KEY_MEMBERS_CARD = "members_card";
    private static final String KEY_MEMBERS_CARD_IMAGE = "members_card_image";
    private static final String KEY_MEMBER_CARD_IMAGE_BASE64 = "member_card_image_base64";
    private static final String KEY_BARCODE_IMAGE = "barcode_image";
    private static final String KEY_INFORMATION_LAST_UPDATED_AT = "information_last_updated_at";
    private static final String KEY_GPS_PERMISSION_DIALOG_HIDE = "gps_permission_dialog_hide";
    private static final String KEY_FIRST_BRAND_LIST_SHOW = "first_brand_list_show";
    private static final String KEY_FUTURE_SHOP_SECRET = "future_shop_secret";
    private static final String KEY_OLD_FUTURE_SHOP_SECRET = "old_future_shop_secret";
    private static final String KEY_SSO_SETTINGS = "sso_settings";
    private static final String KEY_FACE = "face";
    private static final String KEY_STAFF_START_SEARCH_PARAM = "staff_start_search_param";
    private static final String KEY_STAFF_START_COORDINATES_HISTORY = "staff_start_coordinates_search_history";
    private static final String KEY_DEBUG_AUTHENTICATION_TYPE = "debug_authentication_type";
    private static final String KEY_DEBUG_ITEM_VIEW_TYPE = "debug_item_view_type";
    private static final String KEY_START_ACTIVITIES = "start_activities";
    private static final String KEY_VERSION = "version";

    /**
     * A parameterized type tells Moshi the element class. With a raw List, the elements would not
     * be read back as MGReSso or StaffStartCoordinatesQueryParam objects.
     */
    private static final Type SSO_LIST = Types.newParameterizedType(List.class, MGReSso.class);
    private static final Type COORDINATES_HISTORY_LIST =
            Types.newParameterizedType(List.class, StaffStartCoordinatesQueryParam.class);

    public static SharedPreferencesManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // Within a process, Context.getSharedPreferences returns the same cached instance for a
        // given name, so calling it on every access does not reread the file each time.
        return MGReBaseApplication.getAppContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // region account

    public Authorization getUserAuthorization() {
        return read(KEY_USER_AUTHORIZATION, Authorization.class);
    }

    public void setUserAuthorization(Authorization authorization) {
        // Passing null removes the stored token, after which getAuthorizationHeader returns null.
        write(KEY_USER_AUTHORIZATION, Authorization.class, authorization);
    }

    /**
     * The authorization kept by a migration (see AccountManager.saveOldUserInfo), used by APIs
     * that accept the old token.
     */
    public void setOldAuthorization(Authorization authorization) {
        write(KEY_OLD_AUTHORIZATION, Authorization.class, authorization);
    }

    /**
     * The value of the authorization header, e.g. "Bearer xxxx", or null without a token (an
     * empty access token counts as none).
     */
    public String getAuthorizationHeader() {
        return toHeader(getUserAuthorization());
    }

    public String getOldAuthorizationHeader() {
        // Follows the same rule as the current header but reads the key that setOldAuthorization
        // fills. It does not depend on the current token, and removeUserInfo leaves it in place.
        return toHeader(read(KEY_OLD_AUTHORIZATION, Authorization.class));
    }

    private static String toHeader(Authorization authorization) {
        if (authorization == null || authorization.getAccessToken().isEmpty()) {
            return null;
        }
        // The token type is used exactly as stored and joined to the access token with one space,
        // so a token type of "bearer" stays lowercase in the header.
        return authorization.getTokenType() + " " + authorization.getAccessToken();
    }

    public AuthAccount getUserAccount() {
        return read(KEY_USER_ACCOUNT, AuthAccount.class);
    }

    public void setUserAccount(AuthAccount account) {
        write(KEY_USER_ACCOUNT, AuthAccount.class, account);
    }

    public AccountStatus getAccountStatus() {
        // Each of these three accessors parses the stored account JSON again, so reading status,
        // code and pin costs three parses. All three return null when no account is stored or the
        // stored JSON cannot be read.
        AuthAccount account = getUserAccount();
        return account == null ? null : account.getStatus();
    }

    public String getUserCode() {
        AuthAccount account = getUserAccount();
        return account == null ? null : account.getCode();
    }

    public String getUserPin() {
        AuthAccount account = getUserAccount();
        return account == null ? null : account.getPin();
    }

    /**
     * True after a login with an id and password (not only a guest authentication).
     */
    public boolean getLoggedIn() {
        // Defaults to false when the key is missing, which is also the state removeUserInfo leaves
        // behind.
        return preferences().getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /**
     * Set once the account has become regular from another status; kept across logouts.
     */
    public boolean isPromoted() {
        return preferences().getBoolean(KEY_PROMOTED, false);
    }

    public void setPromoted(boolean promoted) {
        preferences().edit().putBoolean(KEY_PROMOTED, promoted).apply();
    }

    public boolean isMigrated() {
        return preferences().getBoolean(KEY_MIGRATED, false);
    }

    public void setMigrated(boolean migrated) {
        preferences().edit().putBoolean(KEY_MIGRATED, migrated).apply();
    }

    /**
     * Like the migrated flag, this value is not touched by removeUserInfo.
     */
    public void setMigrationVersion(int migrationVersion) {
        preferences().edit().putInt(KEY_MIGRATION_VERSION, migrationVersion).apply();
    }

    public AppConfigurations getAppConfigurations() {
        return read(KEY_APP_CONFIGURATIONS, AppConfigurations.class);
    }

    public void setAppConfigurations(AppConfigurations appConfigurations) {
        write(KEY_APP_CONFIGURATIONS, AppConfigurations.class, appConfigurations);
    }

    public FutureShopSecret getFutureShopSecret() {
        // removeUserInfo clears the current secret but not the old one kept under its own key, so
        // the two can differ after a logout.
        return read(KEY_FUTURE_SHOP_SECRET, FutureShopSecret.class);
    }

    public void setFutureShopSecret(FutureShopSecret futureShopSecret) {
        write(KEY_FUTURE_SHOP_SECRET, FutureShopSecret.class, futureShopSecret);
    }

    public FutureShopSecret getOldFutureShopSecret() {
        return read(KEY_OLD_FUTURE_SHOP_SECRET, FutureShopSecret.class);
    }

    public void setOldFutureShopSecret(FutureShopSecret futureShopSecret) {
        write(KEY_OLD_FUTURE_SHOP_SECRET, FutureShopSecret.class, futureShopSecret);
    }

    public List<MGReSso> getSsoSettings() {
        return read(KEY_SSO_SETTINGS, SSO_LIST);
    }

    public void setSsoSettings(List<MGReSso> ssoSettings) {
        write(KEY_SSO_SETTINGS, SSO_LIST, ssoSettings);
    }

    public FaceResponse getFace() {
        return read(KEY_FACE, FaceResponse.class);
    }

    public void setFace(FaceResponse face) {
        write(KEY_FACE, FaceResponse.class, face);
    }

    /**
     * Clears what belongs to the signed-in user: account, login flag, membership card caches,
     * SSO data and the information read mark. The authorization, app configurations and the
     * UI flags stay.
     */
    public void removeUserInfo() {
        // All removals go through one editor and one apply, so they reach the in-memory
        // preferences together. The old authorization, the old FutureShopSecret, the migration
        // values, the staff start search state, the start count and the stored version also stay.
        preferences().edit()
                .remove(KEY_USER_ACCOUNT)
                .remove(KEY_LOGGED_IN)
                .remove(KEY_MEMBERS_CARD)
                .remove(KEY_MEMBERS_CARD_IMAGE)
                .remove(KEY_MEMBER_CARD_IMAGE_BASE64)
                .remove(KEY_BARCODE_IMAGE)
                .remove(KEY_FUTURE_SHOP_SECRET)
                .remove(KEY_SSO_SETTINGS)
                .remove(KEY_FACE)
                .remove(KEY_INFORMATION_LAST_UPDATED_AT)
                .apply();
    }

    // endregion

    // region membership card

    public Account.MembersCard getMembersCard() {
        return read(KEY_MEMBERS_CARD, Account.MembersCard.class);
    }

    public void setMembersCard(Account.MembersCard membersCard) {
        write(KEY_MEMBERS_CARD, Account.MembersCard.class, membersCard);
    }

    public Bitmap getMembersCardImage() {
        // Decodes a bitmap stored as Base64 PNG under its own key. The string under
        // KEY_MEMBER_CARD_IMAGE_BASE64 is a separate value and is returned as plain text, without
        // decoding or validation.
        return readBitmap(KEY_MEMBERS_CARD_IMAGE);
    }

    public String getMemberCardImageBase64() {
        return preferences().getString(KEY_MEMBER_CARD_IMAGE_BASE64, null);
    }

    public void setMemberCardImageBase64(String base64) {
        preferences().edit().putString(KEY_MEMBER_CARD_IMAGE_BASE64, base64).apply();
    }

    public Bitmap getBarcodeImage() {
        return readBitmap(KEY_BARCODE_IMAGE);
    }

    public void setBarcodeImage(Bitmap bitmap) {
        // A null bitmap leaves value null, and putString with null removes the key, so
        // getBarcodeImage then returns null.
        String value = null;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect and the barcode pixels come
            // back unchanged. The image is compressed again on every call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // NO_WRAP keeps the string on one line and must match the flag that readBitmap decodes
            // with.
            value = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
        preferences().edit().putString(KEY_BARCODE_IMAGE, value).apply();
    }

    private Bitmap readBitmap(String key) {
        // Three cases give null: no stored string, a string that Base64 rejects
        // (IllegalArgumentException, which is logged), and bytes that BitmapFactory cannot decode.
        // In the last case decodeByteArray returns null itself, without throwing.
        String value = preferences().getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            MGReLogger.w(e);
            return null;
        }
    }

    // endregion

    // region contents

    /**
     * Epoch seconds of the newest information the user has seen.
     */
    public Long getInformationLastUpdatedAt() {
        SharedPreferences preferences = preferences();
        // contains is checked first because getLong needs a default; without the check, a missing
        // key would read as 0 instead of null. For example, after
        // setInformationLastUpdatedAt(null) the key is gone and this returns null.
        return preferences.contains(KEY_INFORMATION_LAST_UPDATED_AT)
                ? preferences.getLong(KEY_INFORMATION_LAST_UPDATED_AT, 0L) : null;
    }

    public void setInformationLastUpdatedAt(Long lastUpdatedAt) {
        SharedPreferences.Editor editor = preferences().edit();
        // Null removes the key instead of storing a sentinel, which keeps the getter's contains
        // test meaningful.
        if (lastUpdatedAt == null) {
            editor.remove(KEY_INFORMATION_LAST_UPDATED_AT);
        } else {
            editor.putLong(KEY_INFORMATION_LAST_UPDATED_AT, lastUpdatedAt);
        }
        editor.apply();
    }

    public SearchParam getStaffStartSearchParam() {
        return read(KEY_STAFF_START_SEARCH_PARAM, SearchParam.class);
    }

    public void setStaffStartSearchParam(SearchParam searchParam) {
        write(KEY_STAFF_START_SEARCH_PARAM, SearchParam.class, searchParam);
    }

    public List<StaffStartCoordinatesQueryParam> getStaffStartCoordinatesSearchHistoryList() {
        // The history is stored as one JSON array, and the list is written exactly as given. Any
        // ordering or size limit comes from the caller.
        return read(KEY_STAFF_START_COORDINATES_HISTORY, COORDINATES_HISTORY_LIST);
    }

    public void setStaffStartCoordinatesSearchHistoryList(List<StaffStartCoordinatesQueryParam> histories) {
        write(KEY_STAFF_START_COORDINATES_HISTORY, COORDINATES_HISTORY_LIST, histories);
    }

    // endregion

    // region app state

    public boolean isGpsPermissionDialogHide() {
        // Defaults to false, so the dialog keeps showing until true is stored. removeUserInfo does
        // not touch this flag.
        return preferences().getBoolean(KEY_GPS_PERMISSION_DIALOG_HIDE, false);
    }

    public void setGpsPermissionDialogHide(boolean hide) {
        preferences().edit().putBoolean(KEY_GPS_PERMISSION_DIALOG_HIDE, hide).apply();
    }

    /**
     * True until the favourite brand list has been shown once (a login sets it again for a new
     * user).
     */
    public boolean isFirstBrandListShow() {
        // Unlike the other flags, this one defaults to true, so a fresh install or cleared data
        // reads as not yet shown.
        return preferences().getBoolean(KEY_FIRST_BRAND_LIST_SHOW, true);
    }

    public void setFirstBrandListShow(boolean firstBrandListShow) {
        preferences().edit().putBoolean(KEY_FIRST_BRAND_LIST_SHOW, firstBrandListShow).apply();
    }

    /**
     * Number of started activities of the app, kept by ActivityLifecycleHandler; null before the
     * first one.
     */
    public Integer getStartActivities() {
        SharedPreferences preferences = preferences();
        // Uses the same contains-then-read pattern as getInformationLastUpdatedAt, so a stored 0
        // and a missing count stay distinguishable.
        return preferences.contains(KEY_START_ACTIVITIES)
                ? preferences.getInt(KEY_START_ACTIVITIES, 0) : null;
    }

    public void setStartActivities(Integer startActivities) {
        SharedPreferences.Editor editor = preferences().edit();
        if (startActivities == null) {
            editor.remove(KEY_START_ACTIVITIES);
        } else {
            editor.putInt(KEY_START_ACTIVITIES, startActivities);
        }
        editor.apply();
    }

    /**
     * Records the running app version as the last one started.
     */
    public void saveVersion() {
        // MGReUtility.getVersion returns "" when the package has no versionName, so an empty
        // string can end up stored here.
        preferences().edit().putString(KEY_VERSION, MGReUtility.INSTANCE.getVersion()).apply();
    }

    public AuthenticationType getDebugAuthenticationType() {
        String name = preferences().getString(KEY_DEBUG_AUTHENTICATION_TYPE, null);
        // Enums are stored by constant name, so renaming a constant changes what valueOf accepts.
        // Passing null to the setter removes the key, and this getter then returns null.
        return name == null ? null : AuthenticationType.valueOf(name);
    }

    public void setDebugAuthenticationType(AuthenticationType type) {
        preferences().edit()
                .putString(KEY_DEBUG_AUTHENTICATION_TYPE, type == null ? null : type.name())
                .apply();
    }

    public ItemCategoryListPresenter.ItemCategoryDisplayType getDebugItemViewType() {
        String name = preferences().getString(KEY_DEBUG_ITEM_VIEW_TYPE, null);
        // Uses the same name-based storage as the debug authentication type.
        return name == null ? null : ItemCategoryListPresenter.ItemCategoryDisplayType.valueOf(name);
    }

    public void setDebugItemViewType(ItemCategoryListPresenter.ItemCategoryDisplayType type) {
        preferences().edit()
                .putString(KEY_DEBUG_ITEM_VIEW_TYPE, type == null ? null : type.name())
                .apply();
    }

    // endregion

    // region JSON

    /**
     * A missing or unreadable value (e.g. written by an older model) reads as null.
     */
    private <T> T read(String key, Type type) {
        // For malformed JSON, Moshi raises JsonEncodingException, which is an IOException. When
        // the JSON does not fit the type, it raises JsonDataException, which is a
        // RuntimeException. Both are logged and turned into null, so after a model change the old
        // value reads as null until it is written again.
        String json = preferences().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // The Type picks the adapter and the cast to T is unchecked, so each getter must pass
            // the Type that matches its return type, for example SSO_LIST for List<MGReSso>.
            JsonAdapter<T> adapter = MoshiHolder.INSTANCE.getMoshi().adapter(type);
            return adapter.fromJson(json);
        } catch (IOException | RuntimeException e) {
            MGReLogger.w(e);
            return null;
        }
    }

    /**
     * Null removes the value.
     */
    private <T> void write(String key, Type type, T value) {
        String json = null;
        if (value != null) {
            JsonAdapter<T> adapter = MoshiHolder.INSTANCE.getMoshi().adapter(type);
            json = adapter.toJson(value);
        }
        // putString with null removes the key, so write(key, type, null) leaves the same state as
        // a remove of that key.
        preferences().edit().putString(key, json).apply();
    }

    // endregion
}
