// Stand-in for the app's backend API, which can't be had here: accounts and sessions (tenant
// realm: authenticate, login, logout, account, synchronize, cart, point merge, restore, attach,
// face token, join, provision, migrate) and the per-user core endpoints (devices, profile, app
// configurations, brands, attach code, force update, popup, membership, point histories).
@file:Suppress("UNCHECKED_CAST")

package stubs.server

import stubs.server.StubServer.Companion.instant
import stubs.server.StubServer.Companion.iso
import stubs.server.StubServer.Companion.out
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** One account and everything it changed; seeded from accounts.json or created by authenticate/join/provision. */
class User(val id: Long, var status: String, val code: String, val pin: String) {
    var loginId: String? = null
    var password: String? = null
    var attachCode: String? = null
    var faceToken: String? = null
    var points = 0L
    var newUser = true
    /** Set by tests: calls that need a token answer 42260 (log in again) until the next v1/login. */
    var reLoginNeeded = false
    var brands: MutableList<Long>? = null
    var originalResponse: Any? = null
    var synchronizedAt: String? = null
    var card: Obj? = null
    val profile: Obj = linkedMapOf("gender" to "unselected", "birth_date" to null, "nickname" to null,
        "address" to linkedMapOf("prefecture_code" to null))
    val favorites = mutableMapOf<String, MutableSet<Long>>()
    val couponUses = mutableMapOf<Long, MutableList<String>>()
    val rewards = mutableSetOf<Long>()
    val devices = mutableListOf<Obj>()
    val notificationLogs = mutableListOf<Long>()
    val pointHistory = mutableListOf<Obj>()
    val cart = mutableListOf<Obj>()
    val popupsSeen = mutableSetOf<String>()
    fun fav(kind: String) = favorites.getOrPut(kind) { linkedSetOf() }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromSeed(m: Obj) = User(m.long("id")!!, m.str("status")!!, m.str("code")!!, m.str("pin")!!).apply {
            loginId = m.str("login_id"); password = m.str("password"); attachCode = m.str("attach_code")
            faceToken = m.str("face_token"); points = m.long("points") ?: 0; newUser = m["new_user"] == true
            brands = (m["brands"] as List<*>?)?.map { (it as Number).toLong() }?.toMutableList()
            originalResponse = m["original_response"]
            (m["profile"] as Obj?)?.let { profile.putAll(it) }
            for (kind in listOf("coupons", "stores", "staff", "coordinates")) fav(kind) += m.longs("favorite_$kind")
            (m["coupon_uses"] as Map<String, List<String>>?)?.forEach { (k, v) -> couponUses[k.toLong()] = v.toMutableList() }
            pointHistory += (m["point_histories"] as List<Obj>?).orEmpty()
            cart += (m["cart"] as List<Obj>?).orEmpty()
        }
    }
}

fun StubServer.authAccount(u: User): Obj = linkedMapOf("status" to u.status, "code" to u.code, "pin" to u.pin)

/** The answer of every sign-in style endpoint (Authenticate / Login / Restore / Attach / Provision shapes). */
fun StubServer.session(u: User, newUser: Boolean = u.newUser): Obj = linkedMapOf(
    "authorization" to issue(u), "account" to authAccount(u), "new_user" to newUser,
    "app_configurations" to appConfig(u), "sso" to emptyList<Any>(), "original_response" to u.originalResponse,
    "face_response" to u.faceToken?.let { mapOf("token" to it) })

fun StubServer.brandOut(id: Long, u: User?): Obj? = list("contents", "brands").find { it.long("id") == id }
    ?.let { (out(it) as Obj).apply { put("favorited", u?.brands?.contains(id) ?: false) } }

/** App configurations with the brand tabs of the user's chosen brands (all brands before a choice). */
fun StubServer.appConfig(u: User?): Obj {
    val cfg = out(seed("app_configurations")) as Obj
    (obj(cfg, "contents_setting")["brand"] as Obj?)?.put("tabs", list("contents", "brands")
        .filter { u?.brands?.contains(it.long("id")) ?: true }
        .map { linkedMapOf("id" to it["id"], "name" to it["name"], "url" to it["url"], "image" to it["image"]) })
    return cfg
}

fun StubServer.findUser(code: Any?, pin: Any?) = users.find { it.code == code && it.pin == pin }

/** Whole versions compared part by part: "1.0.1" < "1.2". */
fun versionLess(a: String, b: String): Boolean {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }; val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) if (x.getOrElse(i) { 0 } != y.getOrElse(i) { 0 }) return x.getOrElse(i) { 0 } < y.getOrElse(i) { 0 }
    return false
}

/** Members card, points and rank of an account (GET v1/account). */
fun StubServer.fullAccount(u: User): Obj {
    val m = seed("membership")
    val ranks = objs(m, "ranks").sortedBy { it.long("min_points") }
    val rank = ranks.last { it.long("min_points")!! <= u.points }
    val next = ranks.firstOrNull { it.long("min_points")!! > u.points }
    val card = (out(obj(m, "members_card")) as Obj).apply {
        put("member", linkedMapOf("name" to (u.profile["nickname"] ?: "ゲスト"), "code" to u.code,
            "barcode_image" to "$baseUrl/images/barcode/${u.code}.png"))
        put("rank", out(rank))
    }
    val gauge = next?.let { (100 * (u.points - rank.long("min_points")!!) / (it.long("min_points")!! - rank.long("min_points")!!)).toInt() } ?: 100
    val point = linkedMapOf("balance" to linkedMapOf("amount" to u.points, "unit" to "pt"),
        "gauge" to linkedMapOf("percentage" to gauge, "background_color" to "#E0E0E0", "drawing_color" to rank["_gauge_color"]),
        "expiration_message" to m["expiration_message"],
        "next_rank_message" to (next?.let { "${it["_name"]}まであと${it.long("min_points")!! - u.points}pt" } ?: "最上位ランクです"),
        "extra_message" to null,
        "history" to linkedMapOf("label" to "ポイント履歴", "url" to "$baseUrl/pages/point_history.html"))
    return linkedMapOf("members_card" to card, "point" to point, "account" to authAccount(u),
        "original_response" to u.originalResponse, "cpfs_response" to null)
}

fun StubServer.accountRoutes() {
    val T = "tenant"; val C = "core"
    // ---- tenant realm ----
    route("POST", T, "v1/authenticate", Auth.NONE) { session(newUser(settings.str("authenticate_status")!!), true) }
    route("POST", T, "v1/join", Auth.NONE) { session(newUser("regular"), true) }
    route("POST", T, "v1/provision", Auth.OPT) { session(newUser("provisional"), true) }
    route("POST", T, "v1/migrate") { c -> session(c.me, false) }
    route("POST", T, "v1/login", Auth.OPT) { c ->
        val u = users.find { it.loginId != null && it.loginId == c.body["login_id"] && it.password == c.body["password"] }
            ?: throw ApiError(42200, "ログインIDまたはパスワードが正しくありません")
        session(u).also { u.newUser = false; u.reLoginNeeded = false }
    }
    route("POST", T, "v1/logout", Auth.OPT) { c -> c.token?.let { tokens.remove(it) }; emptyMap<String, Any>() }
    route("GET", T, "v1/account") { c -> fullAccount(c.me) }
    route("POST", T, "v1/synchronize") { c -> c.me.synchronizedAt = iso(); emptyMap<String, Any>() }
    route("GET", T, "v1/cart") { c -> linkedMapOf("count" to c.me.cart.sumOf { it.long("quantity") ?: 1 }, "items" to c.me.cart) }
    route("GET", T, "v1/sso_tokens", Auth.OPT) { emptyMap<String, Any>() }
    route("POST", T, "v1/point_merge", Auth.OPT) { c ->
        val me = c.me
        val other = findUser(c.body["replace_code"], c.body["replace_pin"])?.takeIf { it !== me }
            ?: throw ApiError(42200, "カード番号またはPINが正しくありません")
        me.points += other.points
        me.pointHistory += linkedMapOf("id" to (me.pointHistory.maxOfOrNull { it.long("id")!! } ?: 0) + 1, "changed_at" to iso(),
            "store_id" to null, "action_code" to 3, "action_code_text" to "ポイント統合", "point" to other.points,
            "description" to "カード ${other.code} のポイントを統合しました")
        users.remove(other); dropTokens(other)
        session(me, false)
    }
    route("POST", T, "v1/restore", Auth.OPT) { c ->
        session(findUser(c.body["restore_code"], c.body["restore_pin"]) ?: throw ApiError(40400, "引き継ぎコードまたはPINが正しくありません"), false)
    }
    route("POST", T, "v1/attach", Auth.OPT) { c ->
        val u = users.find { it.attachCode != null && it.attachCode == c.body["code"] } ?: throw ApiError(42200, "会員情報の連携に失敗しました")
        session(u, false)
    }
    route("POST", T, "v1/face/attach_token", Auth.OPT) { c ->
        session(users.find { it.faceToken != null && it.faceToken == c.body["token"] } ?: throw ApiError(42200, "顔認証の連携に失敗しました"), false)
    }

    // ---- core realm ----
    route("POST", C, "v1/devices") { c ->
        c.me.devices.removeAll { it["registration_id"] == c.body["registration_id"] }
        c.me.devices += c.body.apply { put("registered_at", iso()) }
        emptyMap<String, Any>()
    }
    route("POST", C, "v1/notification_logs") { c -> c.me.notificationLogs += (c.body["notification_id"] as? Number ?: throw ApiError(40000)).toLong(); emptyMap<String, Any>() }
    route("GET", C, "v1/profile") { c -> c.me.profile }
    route("PATCH", C, "v1/profile") { c ->
        val b = c.body; val p = c.me.profile
        if (b["gender"] !in listOf("male", "female", "unselected")) throw ApiError(42200, "性別が正しくありません")
        val (y, mo, d) = listOf("birth_year", "birth_month", "birth_day").map { (b[it] as Number?)?.toInt() }
        if (y != null && mo != null && d != null) p["birth_date"] = iso(LocalDate.of(y, mo, d).atStartOfDay(StubServer.ZONE).toInstant())
        p["gender"] = b["gender"]; p["nickname"] = b["nickname"]
        p["address"] = linkedMapOf("prefecture_code" to (b["prefecture_code"] as Number?)?.toInt()?.takeIf { it in 1..47 })
        p
    }
    route("GET", C, "v1/app_configurations", Auth.OPT) { c -> appConfig(c.user) }
    route("GET", C, "v1/brands") { c ->
        linkedMapOf("select_required" to settings["brand_select_required"],
            "brands" to list("contents", "brands").map { brandOut(it.long("id")!!, c.me) })
    }
    route("POST", C, "v1/brands/favorite") { c ->
        val ids = c.bodyIds("brand_ids", "ids")
        if (ids.any { brandOut(it, null) == null }) throw ApiError(40400)
        if (ids.isEmpty() && settings["brand_select_required"] == true) throw ApiError(42200, "ブランドを選択してください")
        c.me.brands = ids.toMutableList()
        linkedMapOf("app_configurations" to appConfig(c.me))
    }
    route("POST", C, "v1/attach_code") { c ->
        val code = c.body["id"] ?: c.body["code"]
        linkedMapOf("attached_user" to users.find { it.code == code && it !== c.me }?.let { session(it, false) })
    }
    route("GET", C, "v1/force_update", Auth.NONE) { c ->
        val f = obj(settings, "force_update"); val min = f.str("min_version"); val app = c.header("x-app-version")
        val required = f["required"] == true || (min != null && app != null && versionLess(app, min))
        linkedMapOf("force_update" to required, "update_message" to f["update_message"].takeIf { required },
            "android_store_url" to f["android_store_url"].takeIf { required })
    }
    route("GET", C, "v1/popup") { c ->
        val p = obj(settings, "popup"); val type = p.str("action_type") ?: "none"; val id = p.long("id")
        val news = if (type == "popup_news") list("contents", "news").find { it.long("id") == id } else null
        val info = if (type == "popup_info") list("contents", "information").find { it.long("id") == id } else null
        val key = "$type:$id"
        if ((news ?: info) == null || !c.me.popupsSeen.add(key)) linkedMapOf("action_type" to "none", "news" to null, "information" to null)
        else linkedMapOf("action_type" to type, "news" to news?.let { newsOut(it, c.me) }, "information" to info?.let { resolve(it, c.me) })
    }
    route("GET", C, "v1/membership") { c ->
        val m = seed("membership")
        linkedMapOf("coupon" to (out(obj(m, "coupon")) as Obj).apply { put("has_coupon", activeCoupons(c.me).any { it["usable_flag"] == true }) },
            "banners" to out(list("contents", "banners").filter { it.str("_place") == "membership" }),
            "information" to visibleInformation(c.me).take(3))
    }
    route("GET", C, "v1/account/point_histories") { c ->
        val exp = seed("membership")["point_expiry_days"] as Number
        c.page(c.me.pointHistory.sortedByDescending { instant(it["changed_at"]) }.map { out(it) }, "point_histories",
            mapOf("point" to linkedMapOf("points" to c.me.points, "expiry" to linkedMapOf(
                "date" to iso(java.time.Instant.now().plus(exp.toLong(), ChronoUnit.DAYS)), "message" to "${exp}日後に失効するポイントがあります"))))
    }
}
