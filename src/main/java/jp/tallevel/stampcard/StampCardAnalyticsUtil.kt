/*
 * Builds and sends one analytics event per stamp card in a check-in or post result. Each event
 * carries the action label and uses the card id as its value. Its label comes from the card's last
 * goal popup. Custom fields hold the store, the stamp count and the card page. Events go to the
 * application's tracking manager and are logged at debug level.
 */
package jp.tallevel.stampcard

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.model.CustomFields
import jp.co.brimetec.engagementanalytics.model.CustomFields.KeyValue
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.stampcard.StampCardPopup.Type
import jp.tallevel.datamodel.stampcard.StampCardPostResult
import jp.tallevel.datamodel.utils.InStoreDataModel

object StampCardAnalyticsUtil {
    private const val KEY_STAMP_CARD_NUMBER = "number"
    private const val KEY_STAMP_CARD_PAGE = "page"
    private const val KEY_STORE_ID = "store_id"

    fun sendGetStampEventIfNeeded(actionType: ActionType, inStoreDataModel: InStoreDataModel) {
        // Sends nothing unless the check-in info holds at least one card and is marked as stamped.
        if (inStoreDataModel.stampCardCheckInInfo?.stampCards.isNullOrEmpty().not() && inStoreDataModel.stampCardCheckInInfo.stamped) {
            sendGetStampEvent(
                actionType,
                inStoreDataModel.stampCardCheckInInfo.stampCards
            )
        }
    }

    fun sendGetStampEvent(
        actionType: ActionType,
        stampCards: List<StampCardPostResult.Card>
    ) {
        if (stampCards.isNullOrEmpty()) return
        stampCards.forEach {
            // This return leaves sendGetStampEvent itself, not just the current card. Under SCAN
            // or CHECK_IN, once a card without stamps is met, no later card is sent. REVOKE never
            // stops here.
            if (it.stampCard.stamps.isNullOrEmpty() && actionType != ActionType.REVOKE) return
            val event = createGetStampEvent(
                actionType.typeString,
                it,
                it.store?.id
            )
            (MGReBaseApplication.getGAManagerInterface()).trackingEvent(event)
            MGReLogger.d("send GetStampEvent event: $event")
        }
    }

    private fun createGetStampEvent(
        actionType: String,
        card: StampCardPostResult.Card,
        storeId: Long?
    ): Event {
        val label = getLabelForGetStampEvent(card)
        val customFields = mutableListOf<KeyValue>()
        // store_id is added only when the card has a store. number is the stamp count, and page is
        // the card's stampCardNumber.
        storeId?.let { customFields.add(KeyValue(KEY_STORE_ID, it.toString())) }
        customFields.add(
            KeyValue(
                KEY_STAMP_CARD_NUMBER,
                card.stampCard.stamps.size.toString()
            )
        )
        customFields.add(
            KeyValue(
                KEY_STAMP_CARD_PAGE,
                card.stampCard.stampCardNumber.toString()
            )
        )
        return Event(
            category = ResourceUtils.getString(R.string.ea_stampcard_get_stamp_action_category),
            action = actionType,
            label = label,
            value = card.stampCard.id.toString(),
            customFields = CustomFields(
                customFields
            )
        )
    }


    /**
     * Takes the last popup that is either a completion or an intermediate goal. For popups
     * [INTERMEDIATE_GOAL_ACHIEVED with number 2, STAMP_COMPLETED] the label is "99". With only the
     * goal popup it is "2". A goal popup without intermediateGoal yields the text "null".
     */
    private fun getLabelForGetStampEvent(card: StampCardPostResult.Card): String? {
        return card
            .popups
            .lastOrNull { it.type == Type.STAMP_COMPLETED || it.type == Type.INTERMEDIATE_GOAL_ACHIEVED }
            ?.let {
                when (it.type) {
                    Type.STAMP_COMPLETED -> "99"
                    Type.INTERMEDIATE_GOAL_ACHIEVED -> it.intermediateGoal?.number.toString()
                    else -> null
                }
            }
    }
}
