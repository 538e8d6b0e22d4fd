// Stand-in for the app's backend API, which can't be had here: coupons (lists, detail,
// favourites, use, multiple use) with each user's usage kept in memory.
@file:Suppress("UNCHECKED_CAST")

package stubs.server

import stubs.server.StubServer.Companion.instant
import stubs.server.StubServer.Companion.iso
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** A user's copy of a coupon is numbered user id * 10000 + coupon id. */
fun userCouponId(u: User, id: Long) = u.id * 10000 + id

fun StubServer.couponSeed(u: User) = list("coupons", "coupons").filter { c -> c["_reward"] != true || c.long("id") in u.rewards }

fun today(s: String) = LocalDate.ofInstant(instant(s)!!, StubServer.ZONE) == LocalDate.now(StubServer.ZONE)

/** A coupon as this user sees it: status, usability, favourite and last use follow the user's state. */
fun StubServer.couponOut(u: User, c: Obj): Obj {
    val id = c.long("id")!!
    val uses = u.couponUses[id].orEmpty()
    val now = Instant.now()
    val end = instant(c["usable_end_at"])
    val status = when {
        c["usage_rule"] == "once_only" && uses.isNotEmpty() -> "inactive"
        end != null && end.isBefore(now) -> "inactive"
        instant(c["usable_start_at"])!!.isAfter(now) -> "coming_soon"
        c["usage_rule"] == "once_a_day" && uses.any { today(it) } -> "used_in_today"
        end != null && end.isBefore(now.plus(3, ChronoUnit.DAYS)) -> "end_soon"
        else -> "active"
    }
    val usable = status == "active" || status == "end_soon"
    return resolve(c, u).apply {
        put("user_coupon_id", userCouponId(u, id))
        put("usable_status", status)
        put("usable_status_text", obj(seed("coupons"), "status_texts")[status])
        put("usable_flag", usable)
        put("display_coupon_use_button", c["display_coupon_use_button"] == true && usable)
        put("last_used_at", uses.lastOrNull())
        put("favorited", id in u.fav("coupons"))
        // A member barcode shows the viewing user's own member code.
        (this["member_barcode"] as Obj?)?.let { it["code"] = u.code; it["image"] = "$baseUrl/images/barcode/${u.code}.png" }
        (this["member_barcode_data"] as Obj?)?.let { it["code"] = u.code; it.remove("image") }
        for (k in listOf("barcode_data", "member_barcode_data")) (this[k] as Obj?)?.let { b ->
            if (b["image"] == null) b["image"] = barcodeDataUri(b.str("code")!!)
        }
    }
}

fun StubServer.activeCoupons(u: User) = couponSeed(u).map { couponOut(u, it) }.filter { it["usable_status"] != "inactive" }

/** The coupon of a path id (coupon id or user coupon id), optionally pinned by user_coupon_id. */
fun StubServer.coupon(call: Call, id: Long = call.id()): Obj {
    val u = call.me
    val ucid = (call.q("user_coupon_id") ?: call.body["user_coupon_id"]?.toString())?.toDouble()?.toLong()
    return couponSeed(u).find { c -> val cid = c.long("id")!!; (cid == id || userCouponId(u, cid) == id) && (ucid == null || ucid == userCouponId(u, cid)) }
        ?: throw ApiError(40400, "クーポンが見つかりません")
}

/** Uses a coupon once: refused unless it is usable now. */
fun StubServer.useCoupon(u: User, c: Obj): Obj {
    if (couponOut(u, c)["usable_flag"] != true) throw ApiError(42202, "このクーポンは現在ご利用いただけません")
    u.couponUses.getOrPut(c.long("id")!!) { mutableListOf() } += iso()
    return couponOut(u, c)
}

fun StubServer.couponRoutes() {
    val C = "core"
    route("GET", C, "v1/coupons") { c -> c.page(activeCoupons(c.me), "coupons") }
    route("GET", C, "v1/coupons/inactive") { c ->
        val used = couponSeed(c.me).filter { c.me.couponUses[it.long("id")].orEmpty().isNotEmpty() }.map { couponOut(c.me, it) }
        c.page(used.sortedByDescending { instant(it["last_used_at"]) }, "coupons")
    }
    route("GET", C, "v1/coupons/favorite") { c -> mapOf("coupons" to activeCoupons(c.me).filter { it["favorited"] == true }) }
    route("GET", C, "v1/coupons/{id}") { c -> couponOut(c.me, coupon(c)) }
    route("POST", C, "v1/coupons/{id}/favorite") { c -> favoriteCoupon(c, true) }
    route("DELETE", C, "v1/coupons/{id}/favorite") { c -> favoriteCoupon(c, false) }
    route("POST", C, "v1/coupons/{id}/use") { c ->
        val coupon = coupon(c)
        useCoupon(c.me, coupon).apply {
            put("use_completed", true)
            put("completed_message", coupon["_completed_message"] ?: "クーポンを利用しました")
        }
    }
    route("POST", C, "v1/coupons/multiple_use/confirm") { c ->
        val ids = (c.bodyIds("base_ids") + c.bodyIds("new_ids", "user_coupon_ids", "ids")).distinct()
        val coupons = ids.map { couponOut(c.me, coupon(c, it)) }
            .filter { (it["multiple"] as Obj?)?.get("use") == true && it["usable_flag"] == true }
        linkedMapOf("coupons" to coupons,
            "member_barcode_data" to linkedMapOf("code" to c.me.code, "image" to barcodeDataUri(c.me.code), "type" to "CODE128"),
            "time_limit" to seed("coupons")["multiple_time_limit"])
    }
    route("POST", C, "v1/coupons/multiple_use") { c ->
        val ids = c.bodyIds("user_coupon_ids", "ids", "coupon_ids")
        if (ids.isEmpty()) throw ApiError(40000, "クーポンが選択されていません")
        val coupons = ids.map { coupon(c, it) }
        coupons.forEach { if (couponOut(c.me, it)["usable_flag"] != true) throw ApiError(42202, "「${it["title"]}」は現在ご利用いただけません") }
        val used = coupons.map { useCoupon(c.me, it) }
        linkedMapOf("use_completed" to true, "completed_message" to "${used.size}枚のクーポンを利用しました",
            "coupons" to used.map { linkedMapOf("id" to it["id"], "user_coupon_id" to it["user_coupon_id"], "title" to it["title"]) })
    }
}

/** POST/DELETE v1/coupons/{id}/favorite: the changed coupon and the favourites after the change. */
fun StubServer.favoriteCoupon(c: Call, on: Boolean): Obj {
    val coupon = coupon(c)
    if (on) c.me.fav("coupons") += coupon.long("id")!! else c.me.fav("coupons") -= coupon.long("id")!!
    return linkedMapOf("change_coupon" to couponOut(c.me, coupon),
        "coupons" to activeCoupons(c.me).filter { it["favorited"] == true })
}
