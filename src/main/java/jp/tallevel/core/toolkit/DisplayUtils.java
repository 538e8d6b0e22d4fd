/*
 * Converts between px and dp with the display density taken from the application instance's
 * resources; only the dp-to-px direction is public.
 */
package jp.tallevel.core.toolkit;

import jp.tallevel.core.MGReBaseApplication;

/**
 * 処理概要 ディスプレイ関連
 */
public class DisplayUtils {

    /**
     * フォントやテーブルサイズのpxをdp（密度付きピクセル）に変換する
     *
     * @param pixel 変換するpx値
     * @return 密度付きピクセル単位
     */
    private static int convertPxToDp(int pixel) {
        float densityScale = MGReBaseApplication.Companion.getInstance().getResources()
                .getDisplayMetrics().density;
        return (int) (pixel / densityScale + 0.5);
    }

    /**
     * フォントやテーブルサイズのdp（密度付きピクセル）をピクセルに変換する
     *
     * @param dp 変換する密度付きピクセル単位
     * @return px値
     */
    public static int convertDpToPx(int dp) {
        // 拡大縮小率
        float densityScale = MGReBaseApplication.Companion.getInstance().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28; negative values round toward zero instead.
        return (int) (dp * densityScale + 0.5);
    }
}
