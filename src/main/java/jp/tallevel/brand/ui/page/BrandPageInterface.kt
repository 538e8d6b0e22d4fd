/*
 * Read-only view of a brand page's load progress and loading state.
 */
package jp.tallevel.brand.ui.page

internal interface BrandPageInterface {
    val loadingProgress: Int
    val isLoading: Boolean
}
