package jp.co.brimetec.engagementanalytics

/**
 * User information
 */
data class UserInfo(
    val userCode: String? = null,
    val userId: String? = null
)
