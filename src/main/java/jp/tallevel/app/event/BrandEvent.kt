/*
 * Sealed hierarchy of brand events. It has a stateless refresh singleton and a tab transition that
 * carries the brand id, so a when over it can be exhaustive.
 */
package jp.tallevel.app.event

sealed class BrandEvent {
    object BrandRefreshEvent: BrandEvent()
    data class BrandTabTransitionEvent(val brandId: Long): BrandEvent()
}
