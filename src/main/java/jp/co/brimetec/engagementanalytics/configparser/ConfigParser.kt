/*
 * Reads SDK settings from an XML resource, a stream or a DOM Document, and returns the required
 * Config plus an optional Firehose setting. Both entry points build a Document and pass it to
 * parseXml(Document). That function first takes tenant, service and env from string elements
 * directly under the root, throwing IllegalArgumentException if any is missing. It then scans
 * SendService elements marked "firehose". A Firehose setting needs identity_pool_id and
 * stream_name, and its region defaults to AP_NORTHEAST_1.
 */
package jp.co.brimetec.engagementanalytics.configparser

import android.content.Context
import androidx.annotation.XmlRes
import com.amazonaws.regions.Regions
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import jp.co.brimetec.engagementanalytics.Config
import jp.co.brimetec.engagementanalytics.logger.Logger
import jp.co.brimetec.engagementanalytics.sendservice.FirehoseSetting
import org.w3c.dom.Document
import org.w3c.dom.Node

internal object ConfigParser {
    private val DEFAULT_REGION = Regions.AP_NORTHEAST_1

    data class Result(
        val config: Config,
        val firehoseSetting: FirehoseSetting? = null
    )

    /**
     * res/xml の設定ファイルから初期設定を抽出します.
     *
     * @throws IllegalArgumentException if given xml is illegal.
     */
    fun toConfig(
        context: Context,
        @XmlRes xmlRes: Int,
        optionalLogger: Logger? = null
    ): Result? {
        val parser = context.resources.getXml(xmlRes)
        /**
         * If the pull parser cannot be turned into a Document, toConfig returns null without
         * parsing anything.
         */
        XmlPullParser2Document.toDocument(parser)?.also {
            return parseXml(it, optionalLogger)
        }

        return null
    }

    /**
     * 設定ファイルストリームから初期設定を抽出します.
     *
     * @throws IllegalArgumentException if given xml is illegal.
     */
    fun parseXml(
        inputStream: InputStream,
        optionalLogger: Logger?
    ): Result? {
        DocumentBuilderFactory.newInstance()
            .newDocumentBuilder()
            .parse(inputStream).also { doc ->
                doc.documentElement.normalize()
                return parseXml(doc, optionalLogger)
            }
    }

    /**
     * 設定ファイルの Document から初期設定を抽出します.
     *
     * @throws IllegalArgumentException if given xml is illegal.
     */
    fun parseXml(
        doc: Document,
        optionalLogger: Logger?
    ): Result? {
        // 解析 tenant, service, env
        val config = parseRequiredSetting(doc, optionalLogger) ?: return null
        var firehoseSetting: FirehoseSetting? = null

        doc.getElementsByTagName("SendService").let { sendServices ->
            for (i in 0 until sendServices.length) {
                sendServices.item(i).also { item ->
                    when (getAttributeValueByName(item, "service")) {
                        "firehose" -> {
                            // 解析 firehose
                            parseFirehoseSetting(item, optionalLogger)?.let { setting ->
                                firehoseSetting = setting
                            }
                        }
                        else -> {
                            // ignore here
                        }
                    }
                }
            }
        }

        return Result(config, firehoseSetting)
    }

    /**
     * 必須の設定 tenant, service, env を取得します.
     *  指定がない場合は IllegalArgumentException を出します.
     */
    private fun parseRequiredSetting(doc: Document, logger: Logger?): Config? {
        val root = doc.documentElement
        val rootName = root.nodeName

        var service: String? = null
        var tenant: String? = null
        var env: String? = null

        doc.getElementsByTagName("string").let {
            for (i in 0 until it.length) {
                val stringNode = it.item(i)
                val parent = stringNode.parentNode

                // Parents are compared by node name, not identity, so a string nested inside a
                // SendService element is skipped, while one directly under the root counts.
                if (parent.nodeName != rootName) {
                    continue
                }
                getAttributeValueByName(stringNode, "name")?.let { name ->
                    when (name) {
                        "tenant" -> tenant = stringNode.firstChild.nodeValue
                        "service" -> service = stringNode.firstChild.nodeValue
                        "env" -> env = stringNode.firstChild.nodeValue
                        else -> Unit
                    }
                }
                // Stopping once all three values are set means a duplicate name that comes later
                // is never read. A duplicate that appears before the third value is found
                // overwrites the earlier one.
                if (tenant != null && service != null && env != null) {
                    break
                }
            }
        }
        val missing =
            "one or more settings are missing, tenant=$tenant, service=$service, env=$env"

        return if (tenant != null && service != null && env != null) {
            Config(tenant!!, service!!, env!!)
        } else {
            logger?.log("required settings error: $missing")
            throw IllegalArgumentException(missing)
        }
    }

    /**
     * Firehose サービスの設定を取得します.
     * region の指定がない場合は default value として AP_NORTHEAST_1 を設定します.
     * identity pool id, stream name の指定がない場合は null を返します.
     * region の値が不正な場合は IllegalArgumentException を出します.
     */
    private fun parseFirehoseSetting(node: Node?, logger: Logger?): FirehoseSetting? {
        if (node == null) {
            return null
        }
        var region: String? = null
        var identityPoolId: String? = null
        var streamName: String? = null

        // Only direct element children are read; the nodeType check skips text nodes, such as
        // whitespace between tags.
        for (i in 0 until node.childNodes.length) {
            node.childNodes.item(i).also {
                if (it.nodeType == Node.ELEMENT_NODE) {
                    getAttributeValueByName(it, "name")?.let { name ->
                        when (name) {
                            "region" -> region = it.firstChild.nodeValue
                            "identity_pool_id" -> identityPoolId = it.firstChild.nodeValue
                            "stream_name" -> streamName = it.firstChild.nodeValue
                            else -> Unit
                        }
                    }
                }
            }
        }

        // Without both an identity pool id and a stream name, the result is null even when a
        // region is given. The region is validated only in this branch, so a bad region on its own
        // does not throw.
        return if (identityPoolId != null && streamName != null) {
            FirehoseSetting(
                identityPoolId = identityPoolId!!,
                streamName = streamName!!,
                region = region?.let {
                    try {
                        Regions.fromName(it)
                    } catch (e: IllegalArgumentException) {
                        // fromName throws for an unknown region name. The error is logged and
                        // rethrown, so it reaches the caller instead of falling back to
                        // DEFAULT_REGION.
                        logger?.log("$region: given region value is invalid, ${e.message}")
                        throw e
                    }
                } ?: DEFAULT_REGION
            )
        } else {
            null
        }
    }

    /**
     * 指定した名前の属性値を返します. 見つからない場合は null.
     */
    private fun getAttributeValueByName(nodeItem: Node, name: String): String? {
        for (i in 0 until nodeItem.attributes.length) {
            nodeItem.attributes.item(i).also {
                if (it.nodeName == name) {
                    // Returns the first attribute with a matching name; an attribute node's
                    // textContent is its value.
                    return it.textContent
                }
            }
        }
        return null
    }
}
