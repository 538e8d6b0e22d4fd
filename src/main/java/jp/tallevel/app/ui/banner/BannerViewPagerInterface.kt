/*
 * Lets banner content ask its pager to advance one page.
 */
package jp.tallevel.app.ui.banner

interface BannerViewPagerInterface {
    /**
     * 次のページ表示を要求する
     */
    fun requestPageNext()
}
