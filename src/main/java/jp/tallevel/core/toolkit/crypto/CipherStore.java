/*
 * Holds an AES key and IV as strings in a private SharedPreferences file named after this class,
 * shared through one lazily created instance. Getters return null when a value was never stored,
 * and the has methods only check presence. Single values are written with apply, while removeAll
 * uses commit and waits for the write.
 */
package jp.tallevel.core.toolkit.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 暗号鍵のストアクラス
 */
// package private
class CipherStore {

    private static final String KEY_AES_KEY = "aes_key";
    private static final String KEY_AES_IV = "aes_iv";

    private static CipherStore instance;
    private final SharedPreferences mPref;

    /**
     * コンストラクタ
     */
    private CipherStore(Context context) {
        // Using the application context keeps the long-lived instance from holding on to a
        // shorter-lived one.
        mPref = context.getApplicationContext().getSharedPreferences(this.getClass().getName(),
                Context.MODE_PRIVATE);
    }

    /**
     * 暗号鍵ストアインスタンスを取得する。
     */
    public static CipherStore getInstance(Context context) {
        // The null check runs before the instance check, so a null argument throws even after the
        // store exists.
        if (context == null) {
            throw new IllegalArgumentException("context == null.");
        }
        // Once created, the instance ignores the context of later calls.
        if (instance == null) {
            instance = new CipherStore(context);
        }
        return instance;
    }

    public void setAesKey(String key) {
        setString(KEY_AES_KEY, key);
    }

    public String getAesKey() {
        return getString(KEY_AES_KEY);
    }

    public boolean hasAesKey() {
        return mPref.contains(KEY_AES_KEY);
    }

    public void setAesIV(String key) {
        setString(KEY_AES_IV, key);
    }

    public String getAesIV() {
        return getString(KEY_AES_IV);
    }

    public boolean hasAesIV() {
        return mPref.contains(KEY_AES_IV);
    }

    public void removeAll() {
        mPref.edit().clear().commit();
    }

    private void setString(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    private String getString(String key) {
        return mPref.getString(key, null);
    }
}
