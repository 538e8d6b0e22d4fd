// Stand-in for the app's backend API, which can't be had here: stores (detail, search, area
// list, distance search, in-store detection), favourite stores, and the stamp card (stamps by
// QR token or check-in, cancel, renewal, rewards).
@file:Suppress("UNCHECKED_CAST")

package stubs.server

import stubs.server.StubServer.Companion.iso
import stubs.server.StubServer.Companion.out
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Great-circle distance in metres. */
fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
    val r = Math.PI / 180
    val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return (2 * 6371000 * asin(sqrt(h))).toInt()
}

fun num(v: Any?) = (v as Number).toDouble()

fun StubServer.stores() = list("stores", "stores")

/** A store as lists read it (StoreLocation / FavoriteStore fields plus favourite state). */
fun StubServer.storeOut(s: Obj, u: User): Obj = resolve(s, u).apply {
    put("favorited", s.long("id") in u.fav("stores"))
    remove("news"); remove("staff_start")
}

fun StubServer.favoriteStores(u: User) = u.fav("stores").mapNotNull { id -> stores().find { it.long("id") == id } }.map { storeOut(it, u) }

fun StubServer.withDistance(u: User, lat: Double?, lng: Double?): List<Obj> =
    stores().map { s -> storeOut(s, u).apply { put("distance", if (lat != null && lng != null) distance(lat, lng, num(s["lat"]), num(s["lng"])) else null) } }
        .sortedBy { it["distance"] as Int? ?: 0 }

fun StubServer.stampSeed() = seed("stores")

/** The user's current stamp card, made on first use. */
fun StubServer.card(u: User): Obj = u.card ?: linkedMapOf<String, Any?>("number" to 1L, "stamps" to mutableListOf<Obj>()).also { u.card = it }

fun StubServer.cardOut(u: User): Obj = (out(obj(stampSeed(), "stamp_card")) as Obj).apply {
    put("stamp_card_number", card(u)["number"]); put("stamps", out(objs(card(u), "stamps")))
    // The seed's card_number_text is the unit ("枚目"); the header reads the card's number before it.
    put("card_number_text", "${card(u)["number"]}${get("card_number_text")}")
}

fun StubServer.storeRef(id: Long?) = stores().find { it.long("id") == id }?.let { linkedMapOf("id" to it["id"], "name" to it["name"]) }

/** Gives one stamp for a token: daily limits, intermediate goals and completion (with their coupons) apply. */
fun StubServer.postStamp(u: User, cardId: Long, token: String?, checkIn: Boolean): Obj {
    val tpl = obj(stampSeed(), "stamp_card")
    if (cardId != tpl.long("id")) throw ApiError(40400)
    val t = objs(stampSeed(), "stamp_tokens").find { it["token"] == token && (!checkIn || it["_check_in"] == true) }
        ?: throw ApiError(40400, "無効なQRコードです")
    val stamps = objs(card(u), "stamps"); val storeId = t.long("_store")
    if (stamps.size >= tpl.long("goal_count")!!) throw ApiError(42202, "スタンプカードが満了しています。新しいカードに切り替えてください")
    val todays = stamps.filter { today(it.str("stamped_at")!!) }
    when (tpl["stamp_limit_type"]) {
        "once_a_day" -> if (todays.isNotEmpty()) throw ApiError(42202, "本日のスタンプは獲得済みです")
        "once_a_day_by_store" -> if (todays.any { it.long("_store") == storeId }) throw ApiError(42202, "本日この店舗のスタンプは獲得済みです")
    }
    val r = StubServer.RANDOM
    stamps += linkedMapOf("id" to (stamps.maxOfOrNull { it.long("id")!! } ?: 0) + 1, "stamped_at" to iso(), "rotation" to r.nextInt(41) - 20,
        "x_shift" to r.nextInt(17) - 8, "y_shift" to r.nextInt(17) - 8, "_token" to token, "_store" to storeId)
    val n = stamps.size
    val store = storeRef(storeId)
    fun popup(type: String, title: String, description: String, coupon: Long?) = linkedMapOf(
        "type" to type, "incentive_type" to coupon?.let { "coupon" }, "title" to title, "description" to description,
        "image" to tpl["stamp_image"],
        "link_button" to coupon?.let { linkedMapOf("text" to "クーポンを見る", "url" to "${settings["app_scheme"]}://${settings["coupon_host"]}?coupon_id=$it") },
        "store_favorite_button" to store?.let { linkedMapOf("favorited" to (storeId in u.fav("stores")), "favorite_label" to "お気に入り店舗に登録",
            "un_favorite_label" to "お気に入り店舗を解除") },
        "intermediate_goal" to if (type == "intermediate_goal_achieved") mapOf("number" to n) else null,
        "insight" to null, "store" to store?.let { mapOf("id" to storeId) }).also { coupon?.let { u.rewards += it } }
    val popups = mutableListOf(popup("stamp_granted", "スタンプを獲得しました", "${n}個目のスタンプです", null))
    objs(tpl, "intermediate_goals").find { it.long("offset") == n.toLong() }?.let {
        popups += popup("intermediate_goal_achieved", "中間ゴール達成！", "${n}個達成の特典クーポンをお受け取りください", it.long("_coupon"))
    }
    if (n.toLong() == tpl.long("goal_count")) popups += popup("stamp_completed", "スタンプカード満了！", "特典クーポンをプレゼント", tpl.long("_coupon"))
    return linkedMapOf("stamp_cards" to listOf(linkedMapOf("stamp_card" to cardOut(u), "popups" to popups, "store" to store)))
}

fun StubServer.storeRoutes() {
    val C = "core"
    route("GET", C, "v1/stores/near") { c ->
        val lat = c.need("lat").toDouble(); val lng = c.need("lng").toDouble()
        val store = withDistance(c.me, lat, lng).firstOrNull { (it["distance"] as Int) <= (settings["in_store_radius_m"] as Number).toInt() }
        val checkIn = if (store == null || c.q("check_in_stamp") != "1") null else {
            val token = objs(stampSeed(), "stamp_tokens").find { it.long("_store") == store.long("id") && it["_check_in"] == true }
            val result = try { postStamp(c.me, obj(stampSeed(), "stamp_card").long("id")!!, token?.str("token"), true) } catch (e: ApiError) { null }
            linkedMapOf("stamped" to (result != null), "local_push_message" to "${store["name"]}でチェックインスタンプを獲得しました",
                "stamp_cards" to (result?.get("stamp_cards") ?: emptyList<Any>()))
        }
        linkedMapOf("store" to store, "check_in" to checkIn)
    }
    route("GET", C, "v1/stores/search") { c ->
        val q = c.q("q").orEmpty(); val pref = c.q("prefecture_code")?.toLong()
        c.page(stores().filter { s ->
            (pref == null || s.long("prefecture_code") == pref) &&
                listOf("name", "address", "city", "prefecture").any { s.str(it)?.contains(q, true) == true }
        }.map { storeOut(it, c.me) }, "stores")
    }
    route("GET", C, "v1/stores/locations") {
        mapOf("area_list" to stores().distinctBy { it.long("prefecture_code") }.sortedBy { it.long("prefecture_code") }
            .map { linkedMapOf("prefecture_code" to it["prefecture_code"], "name" to it["prefecture"]) })
    }
    route("GET", C, "v1/stores/location_search") { c ->
        val lat = c.q("lat")?.toDouble(); val lng = c.q("lng")?.toDouble()
        mapOf("stores" to withDistance(c.me, lat, lng))
    }
    route("GET", C, "v1/stores/{id}") { c ->
        val s = byId("stores", "stores", c.id()); val id = s.long("id")
        val staff = list("staffstart", "staff").filter { obj(it, "store").long("id") == id }
        resolve(s, c.me).apply {
            put("favorited", id in c.me.fav("stores"))
            put("news", list("contents", "news").filter { it.long("_store") == id && visibleTo(it, c.me) }.map { newsOut(it, c.me) })
            put("staff_start", linkedMapOf("staff" to staff.map { staffOut(it, c.me) },
                "coordinates" to coordinates(c.me, mapOf("type" to listOf("store"), "store_id" to listOf(id.toString())))))
        }
    }
    for (method in listOf("POST", "DELETE")) route(method, C, "v1/stores/{id}/favorite") { c ->
        val s = byId("stores", "stores", c.id())
        if (method == "POST") c.me.fav("stores") += c.id() else c.me.fav("stores") -= c.id()
        linkedMapOf("change_store" to storeOut(s, c.me), "favorite_stores" to favoriteStores(c.me))
    }
    route("GET", C, "v1/favorite_stores") { c -> mapOf("favorite_stores" to favoriteStores(c.me)) }
    route("POST", C, "v1/favorite_stores/unfavorite") { c ->
        c.me.fav("stores") -= c.bodyIds("store_ids").toSet()
        mapOf("favorite_stores" to favoriteStores(c.me))
    }

    // ---- stamp card ----
    // With "_open": false in the seed no card runs, and the app shows the blank texts.
    route("GET", C, "v1/stamp_card") { c ->
        if (stampSeed()["_open"] == false) linkedMapOf("stamp_card" to null, "blank_heading" to "開催中のスタンプカードはありません",
            "blank_message" to "次回の開催をお楽しみに。")
        else linkedMapOf("stamp_card" to cardOut(c.me))
    }
    // check_in here only says the app found the user in the store; any stamp token is taken.
    route("POST", C, "v1/stamp_cards/{id}/stamps") { c -> postStamp(c.me, c.id(), c.body.str("token"), false) }
    route("POST", C, "v1/stamp_cards/{id}/cancel") { c ->
        if (c.id() != obj(stampSeed(), "stamp_card").long("id")) throw ApiError(40400)
        val stamps = objs(card(c.me), "stamps")
        val s = stamps.lastOrNull { it["_token"] == c.body["token"] } ?: throw ApiError(40400, "取り消せるスタンプがありません")
        stamps.remove(s)
        linkedMapOf("stamp_cards" to listOf(linkedMapOf("stamp_card" to cardOut(c.me), "popups" to emptyList<Any>(), "store" to storeRef(s.long("_store")))))
    }
    route("POST", C, "v1/stamp_cards/{id}/new") { c ->
        val tpl = obj(stampSeed(), "stamp_card")
        if (c.id() != tpl.long("id")) throw ApiError(40400)
        val card = card(c.me)
        if (objs(card, "stamps").size < tpl.long("goal_count")!! && tpl["stamp_expired"] != true) throw ApiError(42200, "スタンプカードはまだ満了していません")
        card["number"] = card.long("number")!! + 1; card["stamps"] = mutableListOf<Obj>()
        linkedMapOf("stamp_card" to cardOut(c.me))
    }
}
