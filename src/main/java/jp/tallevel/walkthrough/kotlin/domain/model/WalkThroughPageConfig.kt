package jp.tallevel.walkthrough.kotlin.domain.model

import androidx.fragment.app.Fragment

/**
 * Page setting interface.
 */
interface WalkThroughPageConfig {

    /**
     * Get Page.

     * @return Page
     */
    val page: Page

    /**
     * Create fragment.

     * @return fragment
     */
    fun create(): Fragment
}
