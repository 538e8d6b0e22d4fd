/*
 * Provides a data-binding adapter that fills a TextView with text and turns web addresses, emails,
 * phone numbers and links with the app's own scheme into tappable spans. The TextView's autolink
 * pass runs first. Phone patterns and span rewriting then work on a SpannableString copy of the
 * result, and app-scheme matches found by regex are given their own click spans. Taps on rewritten
 * spans go to an optional RegexLinkTextListener, which receives the span's url.
 */
package jp.tallevel.core.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import java.util.Locale
import java.util.regex.Pattern

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

/*
    URIを解析するクラス。URIをタップしたときのリスナーを持つ
 */
object ContentBindingAdapter {
    /**
     * Each read compiles a new Pattern. It matches three hyphenated digit groups such as
     * 03-1234-5678, or a 0 followed by nine or ten digits such as 09012345678.
     */
    val telPattern: Pattern
        get() = Pattern.compile("((?:[0-9]{1,5}-[0-9]{1,5}-[0-9]{3,4})|(?:0[1-9][0-9]{8,9}))")

    /**
     * The first form is a plus sign, a country code of one to three digits and hyphenated groups,
     * for example +81-3-1234-5678. The second form is a bare run of 10 to 12 digits that starts
     * with a nonzero digit.
     */
    val internationalTelPattern: Pattern
        get() = Pattern.compile("(\\+[1-9][0-9]{0,2}(?:-[1-9][0-9]{0,3}-[0-9]{1,5}-?[0-9]{3,4})|(?:[1-9][0-9]{9,11}))")

    /**
     * This builds the pattern from the app_scheme string resource. The link runs from the scheme
     * and :// up to the first ASCII or ideographic (U+3000) space.
     */
    private val targetRegexUrl: String
        get() = String.format("(%s:\\/\\/[^\\s\u3000]+)", ResourceUtils.getString(R.string.app_scheme)
        )

    /**
     * R.color.link_url_color...リンクテキストの色
     *
     * R.bool.show_link_url_underline...リンクテキストに下線を表示するか否か
     *
     * @param textView 文章を表示するTextView
     * @param text 文章
     * @param listener リンクテキストをタップされた際のリスナー
     * @param autoLinkAttr AutoLinkMaskの設定(web|email|phone|all)
     */
    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = ["content_description", "content_description_listener", "content_autolink"]
    )
    fun setupDescription(
        textView: TextView,
        text: String?,
        listener: RegexLinkTextListener?,
        autoLinkAttr: String?
    ) {
        // Null or empty text returns early and leaves the TextView's previous content in place.
        if (text.isNullOrEmpty()) {
            return
        }

        // リンクテキストの文字色をセット
        val linkTextColor = ResourceUtils.getColor(R.color.link_url_color)

        // リンクテキストにアンダーラインを表示するかセット
        val showUnderLine = ResourceUtils.getBoolean(R.bool.show_link_url_underline)

        // The mask is assigned before the text because the TextView applies autolinking when text
        // is set. Without an attribute the default is web and email links.
        textView.autoLinkMask = if (autoLinkAttr != null) {
            textToLinkifyValue(autoLinkAttr)
        } else {
            Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(linkTextColor)

        // The text read back carries the URLSpans that the autolink pass added, and these become
        // the starting spans below.
        val raw = textView.text
        val spannable = SpannableString.valueOf(raw)

        // set Linkify...電話番号をURI化してTap可能にする
        Linkify.addLinks(
            spannable,
            ContentBindingAdapter.telPattern,
            null,
            null,
            { matcher, _ -> "tel:${matcher.group(1)}" }
        )

        // set Linkify...国際電話をURI化してTap可能にする
        Linkify.addLinks(
            spannable,
            ContentBindingAdapter.internationalTelPattern,
            null,
            null,
            { matcher, _ -> "tel:${matcher.group(1)}" }
        )

        // URLをTap可能にし、タップ時に受け取れる値を修正
        if (!showUnderLine) {
            // Every URLSpan here, whether added by autolinking or by the tel patterns, is replaced
            // by a URLSpanNoUnderline that sends taps to the listener.
            val targetSpans = spannable.getSpans(0, text.length, URLSpan::class.java)
            targetSpans.forEach { urlSpan ->
                val start = spannable.getSpanStart(urlSpan)
                var end = spannable.getSpanEnd(urlSpan)

                if (urlSpan.url.take(4).lowercase(Locale.getDefault()) == "http" && end < text.length && text[end] == '/') {
                    end++
                }

                spannable.removeSpan(urlSpan)
                spannable.setSpan(
                    ContentBindingAdapter.URLSpanNoUnderline(urlSpan.url, listener),
                    start,
                    end,
                    0
                )
            }
        }

        // リンクテキストをタップされたときのリスナーをセット
        searchMatchText(targetRegexUrl, text).forEach { regexResult ->
            val link = regexResult.value
            // Taps report the span's url, which equals the matched text, and underlining follows
            // the resource flag.
            val clickableSpan = (object : URLSpan(link) {
                override fun onClick(view: View) {
                    listener?.onClickUrl(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = showUnderLine
                }
            })

            // Both span bounds are shifted back by one before the test against the inclusive match
            // range. For example, with a match at 0..19, a span from 1 to 20 tests as 0..19 and is
            // removed, while a span from 0 to 20 tests as -1..19 and is kept.
            val targetSpans = spannable.getSpans(0, text.length, URLSpan::class.java)
            for (targetSpan in targetSpans) {
                val spanStart = spannable.getSpanStart(targetSpan) - 1
                val spanEnd = spannable.getSpanEnd(targetSpan) - 1
                if (spanStart >= regexResult.range.first && spanEnd <= regexResult.range.last) {
                    MGReLogger.d("remove duplicated span($spanStart:$spanEnd): ${targetSpan.url} inside ${regexResult.value}")
                    spannable.removeSpan(targetSpan)
                }
            }
            // IntRange.last is inclusive and setSpan's end is exclusive, hence the +1.
            spannable.setSpan(
                clickableSpan,
                regexResult.range.first,
                regexResult.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour is applied as its own span so app-scheme links get the link colour.
            spannable.setSpan(
                ForegroundColorSpan(linkTextColor),
                regexResult.range.first,
                regexResult.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     *
     * すべての条件にマッチする文字列を列挙する
     */
    private fun searchMatchText(regex: String, input: String): Sequence<MatchResult> {
        // A new Regex is compiled on every call, and the matches are produced lazily as the
        // sequence is iterated.
        return Regex(regex).findAll(input)
    }

    // AutoLinkMaskの設定文字列をLinkifyの値に変換
    private fun textToLinkifyValue(str: String): Int {
        // An empty attribute gives mask 0, which turns autolinking off.
        if (str.isEmpty()) return 0

        // Tokens are matched exactly after lowercasing, with no trimming. For example, web|phone
        // gives WEB_URLS or PHONE_NUMBERS, while "web " and unknown tokens add nothing.
        val list = str.lowercase(Locale.getDefault()).split("|")

        if (list.contains("all")) return Linkify.ALL

        var flag = 0

        if (list.contains("web")) {
            flag = flag or Linkify.WEB_URLS
        }

        if (list.contains("email")) {
            flag = flag or Linkify.EMAIL_ADDRESSES
        }

        if (list.contains("phone")) {
            flag = flag or Linkify.PHONE_NUMBERS
        }

        return flag
    }

    /**
     * Callers implement this to handle taps on link spans that setupDescription creates.
     */
    interface RegexLinkTextListener {
        /*
            urlをタップしたときのリスナー
         */
        fun onClickUrl(url: String)
    }

    class URLSpanNoUnderline(
        url: String,
        private val listener: RegexLinkTextListener? = null
    ) : URLSpan(url) {

        /**
         * The underline resource is read on every draw, so it follows the current resource value.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            val showUnderLine = ResourceUtils.getBoolean(R.bool.show_link_url_underline)
            ds.isUnderlineText = showUnderLine
        }

        override fun onClick(widget: View) {
            // super.onClick is not called, so the tap only redraws the widget and passes the url
            // to the listener, if one is set.
            widget.invalidate()
            listener?.onClickUrl(url)
        }
    }
}
