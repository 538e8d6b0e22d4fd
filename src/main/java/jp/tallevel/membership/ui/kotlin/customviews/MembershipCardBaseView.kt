/*
 * Shared behaviour for membership card views: subclasses supply the card image, barcode image,
 * text views and how a members card is bound, and this base class handles clicks, text colours and
 * images around them. setAccount shows the account's card and saves the card data in
 * SharedPreferencesManager. It then downloads the card image in a coroutine and caches it as
 * Base64, and caches the barcode bitmap once it loads. restoreMember reads those saved values back
 * and redraws the card without a network call, returning false when a needed piece is missing.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import jp.tallevel.core.toolkit.BarcodeUtil
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.image.MGReImageLoaderInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.Account
import jp.tallevel.membership.domain.model.MembershipTextColorType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class MembershipCardBaseView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the container; taps on the card image reach it only after the view is attached, and a
     * null listener makes taps do nothing.
     */
    var cardClickListener: View.OnClickListener? = null

    var barcodeUtil: BarcodeUtil = BarcodeUtil.get()

    abstract val cardImage: ImageView

    abstract val barcodeImage: ImageView

    abstract val textViews: Array<AppCompatTextView>

    abstract fun setMembersCard(membersCard: Account.MembersCard)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is read at tap time, so assigning cardClickListener after attachment still
        // takes effect.
        cardImage.setOnClickListener { cardClickListener?.onClick(it) }
        adjustBarcodeWidthIfNeeded()
    }

    fun setAccount(account: Account) {
        visibility = VISIBLE
        setMembersCard(account.membersCard)
        setTextColorType(account.membersCard.rank.textColorType)
        // MembersCard情報を保存しておく
        SharedPreferencesManager.getInstance().membersCard = account.membersCard
        // 会員カード画像の読み込み
        CoroutineScope(Dispatchers.Main).launch {
            // The download runs on IO inside fetchImageByteArray while this coroutine resumes on
            // Main, so the image is loaded into cardImage on the main thread; a null result skips
            // both display and caching.
            fetchImageByteArray(account.membersCard.rank.cardImage)
                ?.let { cardImageByte ->
                    try {
                        MGReImageLoader
                            .load(cardImage.context, cardImageByte)
                            .into(cardImage)
                        // Stored as Base64 text so that restoreMember can decode it back to the
                        // same bytes; a failure in loading or encoding is only logged.
                        val base64 = Base64.encodeToString(cardImageByte, Base64.DEFAULT)
                        SharedPreferencesManager.getInstance().memberCardImageBase64 = base64
                    } catch (e: Exception) {
                        MGReLogger.w(e)
                    }
                }
        }
        // バーコード画像の読み込み
        MGReImageLoader
            .loadAsBitmap(context, account.membersCard.member.barcodeImage)
            .intoAsBitmap(barcodeImage, object : MGReImageLoaderInterface.TransformCallback {
                // Called only when the bitmap loads; on failure the previously saved barcode is
                // kept.
                override fun onTransform(bitmap: Bitmap) {
                    // Bitmapを直接保存する
                    SharedPreferencesManager.getInstance().barcodeImage = bitmap
                }

                override fun onFailure() {
                    // do nothing
                }
            })
    }

    /**
     * 会員カード復元処理
     */
    fun restoreMember(): Boolean {
        // 保存されているMembersCard情報、会員カード画像、バーコード画像を取得
        val savedMembersCard = SharedPreferencesManager.getInstance().membersCard
        val savedMemberCardImage = SharedPreferencesManager.getInstance().membersCardImage
        val savedBarcodeImage = SharedPreferencesManager.getInstance().barcodeImage
        // A decode failure is logged and treated as if no bytes were saved, so restoring falls
        // back to the saved bitmap.
        val savedMemberCardImageByte = SharedPreferencesManager.getInstance().memberCardImageBase64?.let {
            val result = runCatching { Base64.decode(it, Base64.DEFAULT) }
            result.exceptionOrNull()?.let { MGReLogger.w(it) }
            result.getOrNull()
        }

        // MembersCard情報、会員カード画像、バーコード画像のいずれかがない場合は復元しない
        if (savedMembersCard == null || (savedMemberCardImageByte == null && savedMemberCardImage == null) || savedBarcodeImage == null) {
            // For example, saved card data and barcode but neither form of the card image gives
            // false here.
            return false
        }
        visibility = VISIBLE
        // 会員情報の更新
        setMembersCard(savedMembersCard)
        // テキストカラーの更新
        setTextColorType(savedMembersCard.rank.textColorType)
        // 会員カード画像の更新
        if (savedMemberCardImageByte != null) {
            // When both are saved, the Base64 bytes take precedence over the membersCardImage
            // bitmap.
            MGReImageLoader.load(cardImage.context, savedMemberCardImageByte).into(cardImage)
        } else {
            cardImage.setImageBitmap(savedMemberCardImage)
        }
        // バーコード画像の更新
        barcodeImage.setImageBitmap(savedBarcodeImage)
        return true
    }

    private fun setTextColorType(textColorType: MembershipTextColorType) {
        textViews.forEach {
            it.setTextColor(textColorType.color)
            if (!textColorType.hasShadow) {
                // A zero radius removes the shadow; when hasShadow is true, the shadow the text
                // view already has is left unchanged.
                it.setShadowLayer(0f, 0f, 0f, textColorType.color)
            }
        }
    }

    private fun adjustBarcodeWidthIfNeeded() {
        barcodeUtil.adjustMembershipBarcodeWidthIfNeeded(barcodeImage)
    }

    /**
     * Returns null on any network or read error, on a non-success status, and when the response has no body.
     */
    private suspend fun fetchImageByteArray(url: Uri): ByteArray? {
        // A new client is built on each call.
        val okHttpClient = OkHttpClient()

        val request: Request = Request.Builder()
            .url(url.toString())
            .build()

        return withContext(Dispatchers.IO) {
            try {
                val response: Response = okHttpClient.newCall(request).execute()
                // Closing releases the connection, because the body is never read on this path.
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext null
                }
                // bytes() reads the whole body into memory; a missing body gives null.
                val byteArray = response.body()?.bytes()
                return@withContext byteArray
            } catch (e: Exception) {
                MGReLogger.w(e)
                null
            }
        }
    }
}
