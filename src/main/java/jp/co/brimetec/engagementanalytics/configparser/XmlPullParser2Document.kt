/*
 * Builds a W3C DOM Document by reading an XmlPullParser to its end. Each start tag becomes an
 * element with copies of its attributes, each text event becomes a text node, and each end tag
 * moves back to the parent. One variable tracks the current insertion point across the loop, so
 * the tree nests the same way the tags do.
 */
package jp.co.brimetec.engagementanalytics.configparser

import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xmlpull.v1.XmlPullParser

object XmlPullParser2Document {
    /**
     * @throws XmlPullParserException
     * @throws IOException
     */
    fun toDocument(parser: XmlPullParser): Document {
        val builder = DocumentBuilderFactory.newInstance().newDocumentBuilder() // yeah, throws ParserConfigurationException

        val doc = builder.newDocument()

        // Starting at the document itself makes the first start tag the document's root element.
        var node: Node = doc // current element

        while (true) {
            when (val event = parser.next()) {
                XmlPullParser.START_TAG -> {
                    val newNode = doc.createElement(parser.name)

                    for (i in 0 until parser.attributeCount) {
                        newNode.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i))
                    }

                    node.appendChild(newNode)
                    node = newNode
                }
                // Moving to the parent relies on the parser reporting balanced start and end tags.
                XmlPullParser.END_TAG -> node = node.parentNode
                XmlPullParser.TEXT -> {
                    val newNode = doc.createTextNode(node.textContent)

                    // The node's final value is always the parser's current text.
                    newNode.nodeValue = parser.text

                    node.appendChild(newNode)
                }
                // Any other event type falls through this `when` without effect.
                XmlPullParser.END_DOCUMENT -> break // doc complete
            }
        } // while (true)

        return doc
    }
}
