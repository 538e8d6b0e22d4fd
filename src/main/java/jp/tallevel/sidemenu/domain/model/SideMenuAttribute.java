/*
 * Immutable values for one side menu item, all set in the constructor and only read through
 * getters; toSideMenuDataList fills it from a setting item.
 */
package jp.tallevel.sidemenu.domain.model;

import android.net.Uri;

/**
 * サイドメニュー項目の属性（設定の1項目から作られる）。
 * Java で書くのは、Kotlin の呼び出し側が label と getLabel() の両方の形で読むため。
 */
public class SideMenuAttribute {
    private final SideMenuItemId itemType;
    private final String code;
    private final String label;
    private final String labelString;
    private final Uri url;
    private final Uri image;

    /**
     * labelString is the setting's optional label when present, otherwise the same text as label.
     */
    public SideMenuAttribute(SideMenuItemId itemType, String code, String label, String labelString, Uri url, Uri image) {
        this.itemType = itemType;
        this.code = code;
        this.label = label;
        this.labelString = labelString;
        this.url = url;
        this.image = image;
    }

    /** 項目ID */
    public SideMenuItemId getItemType() { return itemType; }

    /** カスタム項目の識別コード */
    public String getCode() { return code; }

    /** 表示ラベル */
    public String getLabel() { return label; }

    /** 画面タイトルに使うラベル（補足ラベルがあればそちら） */
    public String getLabelString() { return labelString; }

    /**
     * The item's link, as given by the setting.
     */
    public Uri getUrl() { return url; }

    /** アイコン画像 */
    public Uri getImage() { return image; }
}
