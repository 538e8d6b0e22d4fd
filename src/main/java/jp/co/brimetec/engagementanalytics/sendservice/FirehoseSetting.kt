/*
 * Groups the Cognito identity pool, target stream name and region for one Firehose sender.
 */
package jp.co.brimetec.engagementanalytics.sendservice

import com.amazonaws.regions.Regions

data class FirehoseSetting(
        val identityPoolId: String,
        val streamName: String,
        val region: Regions)
