// Stand-in for the app's backend API, which can't be had here: contents (news, information),
// items and item categories, and StaffStart (staff, coordinates, tags, search params, recommends).
@file:Suppress("UNCHECKED_CAST")

package stubs.server

import stubs.server.StubServer.Companion.instant
import stubs.server.StubServer.Companion.out
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A seed record as the app reads it: "_brand", "_brands" and "_items" references become objects. */
fun StubServer.resolve(m: Obj, u: User?): Obj = (out(m) as Obj).apply {
    m.long("_brand")?.let { put("brand", brandOut(it, u)) }
    if ("_brands" in m) put("brands", m.longs("_brands").mapNotNull { brandOut(it, u) })
    if ("_items" in m) put("items", m.longs("_items").mapNotNull { id -> list("items", "items").find { it.long("id") == id }?.let { resolve(it, u) } })
}

fun StubServer.newsOut(n: Obj, u: User?) = resolve(n, u).apply {
    put("new", instant(n["published_at"])!!.isAfter(Instant.now().minus(7, ChronoUnit.DAYS)))
}

/** Records meant for some users only carry "_users"; everyone sees the rest. */
fun visibleTo(m: Obj, u: User) = m.longs("_users").let { it.isEmpty() || u.id in it }

fun StubServer.visibleInformation(u: User) = list("contents", "information").filter { visibleTo(it, u) }
    .sortedByDescending { instant(it["published_at"]) }.map { resolve(it, u) }

fun StubServer.byId(file: String, key: String, id: Long) = list(file, key).find { it.long("id") == id } ?: throw ApiError(40400)

/** A category and all categories under it. */
fun categoryIds(cats: List<Obj>, id: Long): Set<Long> = cats.flatMap { c ->
    val children = objs(c, "child_categories")
    if (c.long("id") == id) setOf(id) + children.flatMap { categoryIds(listOf(it), it.long("id")!!) } else categoryIds(children, id)
}.toSet()

fun hit(wanted: List<String>, have: Collection<String?>) = wanted.isEmpty() || wanted.any { w -> have.any { it.equals(w, true) } }

fun StubServer.staffOf(id: Long?) = list("staffstart", "staff").find { it.long("id") == id }

/** Staff as lists and details read it: follow state and follower count of this server's users. */
fun StubServer.staffOut(s: Obj, u: User): Obj = (out(s) as Obj).apply {
    val id = s.long("id")!!
    put("favorited", id in u.fav("staff"))
    put("favorite_count", s.long("_favorite_count")!! + users.count { id in it.fav("staff") })
}

fun StubServer.favoriteCount(co: Obj) = co.long("_favorite_count")!! + users.count { co.long("id") in it.fav("coordinates") }

fun StubServer.coordinateOut(co: Obj, u: User, rank: Int? = null): Obj = (out(co) as Obj).apply {
    put("favorited", co.long("id") in u.fav("coordinates"))
    put("favorite_count", favoriteCount(co))
    put("staff", staffOf(co.long("_staff"))?.let { staffOut(it, u) })
    put("rank_number", rank)
}

fun StubServer.storeMatches(storeId: Long?, q: String?) =
    q == null || storeId?.toString() == q || list("stores", "stores").any { it.long("id") == storeId && it["store_code"] == q }

/** Staff filters shared by staff and coordinate searches: brands, height range, gender, store. */
fun StubServer.staffFilter(s: Obj?, q: Map<String, List<String>>): Boolean {
    if (s == null) return false
    val height = s.long("_height")!!
    val one = { k: String -> q[k]?.firstOrNull()?.takeIf { it.isNotEmpty() } }
    val genders = objs(obj(obj(seed("staffstart"), "search_params"), "staff")["gender"], "list")
    return hit(brandsQuery(q), s.longs("_brands").flatMap { id -> listOf(id.toString(), brandOut(id, null)?.str("name")) }) &&
        (one("min_height")?.toLong()?.let { height >= it } ?: true) && (one("max_height")?.toLong()?.let { height <= it } ?: true) &&
        hit(q["gender"].orEmpty(), listOf(s.str("_gender")) + genders.filter { it["value"] == s["_gender"] }.map { it.str("name") }) &&
        storeMatches(obj(s, "store").long("id"), one("store_id"))
}

fun brandsQuery(q: Map<String, List<String>>) = (q["brands"].orEmpty() + q["brands[]"].orEmpty()).filter { it.isNotEmpty() }

fun popular(sort: String?) = sort?.lowercase() in setOf("popular", "pv", "pv_ranking")

/** GET v1/staff_start/coordinates: by type, every filter the client sends, sorted, ranked for rankings. */
fun StubServer.coordinates(u: User, q: Map<String, List<String>>): List<Obj> {
    val one = { k: String -> q[k]?.firstOrNull()?.takeIf { it.isNotEmpty() } }
    val many = { k: String -> (q[k].orEmpty() + q["$k[]"].orEmpty()).filter { it.isNotEmpty() } }
    val type = one("type") ?: "all"
    val tags = many("tags").map { it.removePrefix("#") }
    val keyword = one("keyword")?.lowercase()
    var l = list("staffstart", "coordinates").filter { co ->
        val staff = staffOf(co.long("_staff"))
        val names = objs(co, "tags").map { it.str("name")!! }
        when (type) {
            "favorite" -> co.long("id") in u.fav("coordinates")
            "recommend" -> co["_recommend"] == true
            "staff" -> co.long("_staff") == one("staff_id")?.toLong()
            else -> true
        } && staffFilter(staff, q) && hit(many("parent_categories") + many("categories"), co["_categories"] as List<String>) &&
            names.containsAll(tags) && (one("product_code")?.let { pc -> objs(co, "items").any { it["_product_code"] == pc } } ?: true) &&
            (keyword == null || (listOf(co.str("comment"), staff?.str("name")) + names + objs(co, "items").map { it.str("name") })
                .any { it?.lowercase()?.contains(keyword) == true })
    }
    l = when {
        type == "favorite_ranking" -> l.sortedByDescending { favoriteCount(it) }
        type == "pv_ranking" || popular(one("sort")) -> l.sortedByDescending { it.long("_pv") }
        else -> l.sortedByDescending { instant(it["published_at"]) }
    }
    return l.mapIndexed { i, co -> coordinateOut(co, u, if (type.endsWith("ranking")) i + 1 else null) }
}

/** GET v1/staff_start/staff: all / favorite / ranking / store, with the staff filters; "store" carries the sort. */
fun StubServer.staffSearch(u: User, q: Map<String, List<String>>): List<Obj> {
    val type = q["type"]?.firstOrNull() ?: "all"
    val l = list("staffstart", "staff").filter { (type != "favorite" || it.long("id") in u.fav("staff")) && staffFilter(it, q) }
    val ranking = type == "ranking"
    val sorted = if (ranking || popular(q["store"]?.firstOrNull())) l.sortedByDescending { it.long("_pv") } else l.sortedByDescending { it.long("id") }
    return sorted.mapIndexed { i, s -> staffOut(s, u).apply { put("rank_number", if (ranking) i + 1 else null) } }
}

fun StubServer.contentRoutes() {
    val C = "core"
    route("GET", C, "v1/news") { c ->
        val tab = c.q("tab_id")?.toLong(); val me = c.me
        val news = list("contents", "news").filter { n ->
            (tab == null || n.longs("_tabs").let { it.isEmpty() || tab in it }) && when (c.q("segment")) {
                "favorite_store_only" -> n.long("_store") in me.fav("stores") && visibleTo(n, me)
                "user_only" -> me.id in n.longs("_users")
                else -> visibleTo(n, me)
            }
        }.sortedByDescending { instant(it["published_at"]) }
        c.page(news.map { newsOut(it, me) }, "news",
            mapOf("banners" to list("contents", "banners").filter { tab != null && tab in it.longs("_tabs") }.map { resolve(it, me) }))
    }
    route("GET", C, "v1/news/{id}") { c -> newsOut(byId("contents", "news", c.id()).takeIf { visibleTo(it, c.me) } ?: throw ApiError(40400), c.me) }
    route("GET", C, "v1/information") { c ->
        val info = visibleInformation(c.me)
        c.page(info, "information", mapOf("last_updated_at" to (info.firstOrNull()?.get("published_at") ?: StubServer.iso())))
    }
    route("GET", C, "v1/information/unread_count") { c ->
        val since = c.q("last_updated_at")?.toLong()?.let { Instant.ofEpochSecond(it) }
        mapOf("count" to visibleInformation(c.me).count { since == null || instant(it["published_at"])!!.isAfter(since) })
    }
    route("GET", C, "v1/information/{id}") { c -> resolve(byId("contents", "information", c.id()).takeIf { visibleTo(it, c.me) } ?: throw ApiError(40400), c.me) }
    route("GET", C, "v1/item_categories") { c ->
        linkedMapOf("categories" to out(list("items", "categories")),
            "banners" to list("contents", "banners").filter { it.str("_place") == "item" }.map { resolve(it, c.me) })
    }
    route("GET", C, "v1/items") { c ->
        val ids = c.q("category_id")?.toLong()?.let { categoryIds(list("items", "categories"), it) }
        c.page(list("items", "items").filter { ids == null || objs(it, "categories").any { cat -> cat.long("id") in ids } }.map { resolve(it, c.me) }, "items")
    }
    route("GET", C, "v1/items/{id}") { c -> resolve(byId("items", "items", c.id()), c.me) }

    // ---- StaffStart ----
    val staffStartSeed = { seed("staffstart") }
    route("GET", C, "v1/staff_start/search_params") { out(obj(staffStartSeed(), "search_params")) }
    route("GET", C, "v1/staff_start/staff/search_params") { out(obj(obj(staffStartSeed(), "search_params"), "staff")) }
    route("GET", C, "v1/staff_start/coordinates/search_params") { out(obj(obj(staffStartSeed(), "search_params"), "coordinate")) }
    route("GET", C, "v1/staff_start/recommend_tags") { mapOf("tags" to out(staffStartSeed()["recommend_tags"])) }
    route("GET", C, "v1/staff_start/tag_suggest") { c ->
        val k = c.q("keyword").orEmpty().removePrefix("#")
        val names = (objs(staffStartSeed(), "recommend_tags") + list("staffstart", "coordinates").flatMap { objs(it, "tags") }).map { it.str("name")!! }
        mapOf("tags" to names.distinct().filter { it.contains(k, true) }.take(10).map { mapOf("name" to it) })
    }
    route("GET", C, "v1/staff_start/recommends") { c ->
        mapOf("recommends" to objs(staffStartSeed(), "recommends").map { r ->
            val q = mapOf("type" to listOf(r.str("request_type")!!))
            val staff = r["list_type"] == "staff"
            (out(r) as Obj).apply {
                put("contents", mapOf("coordinates" to if (staff) emptyList() else coordinates(c.me, q).take(6),
                    "staff" to if (staff) staffSearch(c.me, q).take(6) else emptyList()))
            }
        })
    }
    route("GET", C, "v1/staff_start/coordinates") { c -> c.page(coordinates(c.me, c.query), "coordinates") }
    route("GET", C, "v1/staff_start/coordinates/{id}") { c -> coordinateOut(byId("staffstart", "coordinates", c.id()), c.me) }
    route("GET", C, "v1/staff_start/staff") { c -> c.page(staffSearch(c.me, c.query), "staff") }
    route("GET", C, "v1/staff_start/staff/{id}") { c ->
        val s = byId("staffstart", "staff", c.id())
        val items = list("staffstart", "coordinates").filter { it.long("_staff") == s.long("id") }.flatMap { objs(it, "items") }
        linkedMapOf("staff" to staffOut(s, c.me), "item_headline" to "着用アイテム", "items" to out(items.distinctBy { it["url"] }))
    }
    for ((kind, file) in listOf("staff" to "staff", "coordinates" to "coordinates")) {
        route("POST", C, "v1/staff_start/$kind/{id}/favorite") { c -> byId("staffstart", file, c.id()); c.me.fav(kind) += c.id(); emptyMap<String, Any>() }
        route("DELETE", C, "v1/staff_start/$kind/{id}/favorite") { c -> byId("staffstart", file, c.id()); c.me.fav(kind) -= c.id(); emptyMap<String, Any>() }
    }
}
