/*
 * Encodes strings to Base64 without line breaks and decodes them back, using no key, through one
 * instance created by the synchronized getInstance. For example encrypt("ab") gives "YWI=", and
 * decrypt turns it back into "ab".
 */
package jp.tallevel.core.toolkit.crypto;

import android.util.Base64;

import jp.tallevel.core.toolkit.log.MGReLogger;

/**
 * MGReBaseで使用するBase64を扱うクラス
 * NOTE: Base64を暗号とするのは微妙だけど・・・。
 */
public class MGReBase64Cipher {

    private static MGReBase64Cipher instance;

    /**
     * 暗号化のバージョン番号
     */
    public static final int VERSION_CODE = 1;

    /**
     * インスタンスを取得する
     */
    public static synchronized MGReBase64Cipher getInstance() {
        if (instance == null) {
            instance = new MGReBase64Cipher();
        }
        return instance;
    }

    /**
     * コンストラクタ
     */
    private MGReBase64Cipher() {

    }

    /**
     * Base64エンコードする
     * @return エンコードした文字列
     */
    public String encrypt(String plainTextData) {
        // getBytes and new String below use the platform default charset, so both directions must
        // run with the same one.
        return Base64.encodeToString(plainTextData.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Base64デコードをする
     * @return デコードした文字列。失敗時は空文字
     */
    public String decrypt(String encryptedData) {
        String decrypted = "";
        try {
            // Malformed input makes decode throw; it is logged and "" is returned, which looks the
            // same as decoding an empty string.
            byte[] target = Base64.decode(encryptedData, Base64.NO_WRAP);
            decrypted = new String(target);

        } catch (Exception e) {
            MGReLogger.e(e);
        }
        return decrypted;
    }

}
