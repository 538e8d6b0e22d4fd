// Stand-in for the app's backend API, which can't be had here: the web pages the app opens
// (/pages/: help, password reminder, sign-up and its JS bridge message, a size check that opens a
// new window, a download file) and the images the data points at (/images/: plain solid pictures,
// /images/barcode/<code>.png bars).
@file:Suppress("UNCHECKED_CAST")

package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO

fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

/** A plain solid picture whose colour follows its name. */
fun solidImage(name: String, w: Int, h: Int): ByteArray {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    img.createGraphics().apply { color = Color.getHSBColor((name.hashCode() and 0xffff) / 65536f, 0.35f, 0.85f); fillRect(0, 0, w, h); dispose() }
    return png(img)
}

/** Black bars whose widths follow the code's characters, between quiet zones. */
fun barcodeImage(code: String): ByteArray {
    val widths = listOf(1, 1, 1) + code.flatMap { ch -> listOf(1 + ch.code % 3, 1 + ch.code / 3 % 2) } + listOf(1, 1, 1)
    val w = widths.sum() * 3 + 40
    val img = BufferedImage(w, 120, BufferedImage.TYPE_INT_RGB)
    img.createGraphics().apply {
        color = Color.WHITE; fillRect(0, 0, w, 120); color = Color.BLACK
        var x = 20
        widths.forEachIndexed { i, bw -> if (i % 2 == 0) fillRect(x, 10, bw * 3, 100); x += bw * 3 }
        dispose()
    }
    return png(img)
}

fun barcodeDataUri(code: String) = "data:image/png;base64," + Base64.getEncoder().encodeToString(barcodeImage(code))

fun StubServer.static(ex: HttpExchange, path: String) {
    val name = path.substringAfterLast('/')
    if (path.startsWith("/images/")) {
        val q = parseQuery(ex.requestURI.rawQuery)
        val bytes = if (path.startsWith("/images/barcode/")) barcodeImage(name.removeSuffix(".png"))
        else solidImage(name, q["w"]?.first()?.toInt() ?: 640, q["h"]?.first()?.toInt() ?: 400)
        return send(ex, 200, bytes, "image/png")
    }
    val file = File(dataDir, "pages/" + path.removePrefix("/pages/")).takeIf { it.isFile && !path.contains("..") }
    if (file != null && !name.endsWith(".html")) {
        ex.responseHeaders.add("Content-Disposition", "attachment; filename=\"$name\"")
        return send(ex, 200, file.readBytes(), "application/octet-stream")
    }
    var html = file?.readText() ?: "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$name</title></head>" +
        "<body><h1>${name.removeSuffix(".html")}</h1><p><a href=\"{base}/pages/help.html\">ヘルプ</a></p></body></html>"
    html = html.replace("{base}", baseUrl)
    // The sign-up completion page hands a new regular account to the app through the JS bridge.
    if ("{authenticate}" in html) html = html.replace("{authenticate}",
        StubServer.json(StubServer.json(synchronized(this) { session(newUser("regular"), true) })))
    send(ex, 200, html, "text/html; charset=utf-8")
}
