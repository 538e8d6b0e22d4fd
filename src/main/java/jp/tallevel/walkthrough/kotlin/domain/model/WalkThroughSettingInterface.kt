package jp.tallevel.walkthrough.kotlin.domain.model

/**
 * Source of the walkthrough pages; the list order is the order the pages are shown.
 */
interface WalkThroughSettingInterface {

    /**
     * Get page setting list.
     *
     * @return page list
     */
    val pageConfigList: List<WalkThroughPageConfig>
}
