/*
 * Holds stamp card state between a stamp post result and the popups shown after it. That state is
 * the card on display, its pending popups and the further cards waiting their turn. setPostResult
 * fills this state from a result. dequeuePopup then hands out popups one at a time, and
 * dequeueCard moves to the next card and swaps in its popups.
 */
package jp.tallevel.stampcard

import android.net.Uri

import com.google.common.collect.ConcurrentHashMultiset

import jp.tallevel.datamodel.stampcard.StampCard
import jp.tallevel.datamodel.stampcard.StampCardPopup
import jp.tallevel.datamodel.stampcard.StampCardPostResult

class StampCardTaskQueue {
    companion object {
        private var instance: StampCardTaskQueue? = null

        fun getInstance(): StampCardTaskQueue {
            return instance ?: synchronized(this) {
                instance ?: StampCardTaskQueue().also { instance = it }
            }
        }

        @Synchronized
        fun clear() {
            // Drops the singleton, so the next getInstance call builds an empty queue.
            instance = null
        }
    }

    var stampCard: StampCard?=null
    var fetchImageSet: ConcurrentHashMultiset<Uri> = ConcurrentHashMultiset.create()
        private set

    private val popupQueue = ArrayList<StampCardPopup>()
    private val waitingStampCard = ArrayList<StampCardPostResult.Card>()

    val hasWaitingPopup: Boolean
        get() = popupQueue.isNotEmpty()

    private fun injectInsightInfo(result: StampCardPostResult): StampCardPostResult {
        return result.copy(stampCards = result.stampCards.map { card ->
            card.copy(popups = card.popups.map { popup ->
                popup.setInsight(card)
            })
        })
    }

    private fun injectStoreInfo(result: StampCardPostResult): StampCardPostResult {
        return result.copy(stampCards = result.stampCards.map { card ->
            card.copy(popups = card.popups.map { popup ->
                popup.setStore(card.store)
            })
        })
    }

    /**
     * For cards A, B and C, A becomes current and its popups are appended after any already
     * queued, while B and C wait for dequeueCard.
     */
    fun setPostResult(postResult: StampCardPostResult) {
        // The popups queued below carry the insight and store of their card.
        val result = injectStoreInfo(injectInsightInfo(postResult))
        stampCard = result.stampCards.firstOrNull()?.stampCard

        result.stampCards.firstOrNull()?.popups?.let {
            if (it.isNotEmpty()) {
                popupQueue.addAll(it)
            }
        }

        val list = result.stampCards.drop(1)
        if (list.isNotEmpty()) {
            waitingStampCard.addAll(list)
        }
    }

    fun dequeuePopup(): StampCardPopup? {
        return popupQueue.removeFirstOrNull()
    }

    fun dequeueCard(): StampCardPostResult.Card? {
        val card = waitingStampCard.removeFirstOrNull()
        card?.stampCard?.let {
            stampCard = it
        }

        // The queue is replaced, not appended. Popups left from the previous card are discarded
        // even when no card was waiting.
        popupQueue.clear()
        card?.popups?.let {
            popupQueue.addAll(it)
        }

        return card
    }

}
