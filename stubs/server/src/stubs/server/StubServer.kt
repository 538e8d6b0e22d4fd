// Stand-in for the app's backend API, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver that serves the CORE (/core/) and TENANT (/tenant/) realms the app's
// Retrofit interfaces call, plus a few static pages (/pages/) and generated images (/images/).
// Data is seeded from stubs/server/data/*.json (written in the app's wire format) and kept in
// memory per server instance. Tests start it in-process (StubServer.start(port = 0)); the start
// command runs main().
@file:Suppress("UNCHECKED_CAST")

package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

typealias Obj = MutableMap<String, Any?>

/** An API error: the client turns `code` into MGReAPIError; HTTP status is the code's first three digits. */
class ApiError(val code: Int, message: String? = null) : Exception(message ?: MESSAGES[code] ?: "エラーが発生しました[$code]")

val MESSAGES = mapOf(
    40000 to "リクエストが正しくありません", 40400 to "データが見つかりません", 41200 to "APIキーが正しくありません",
    41201 to "認証情報が無効です。アプリを再起動してください", 41203 to "認証情報がありません", 42200 to "入力内容が正しくありません",
    42202 to "ご利用回数の上限に達しました"
)

enum class Auth { NONE, OPT, NEED }

class Route(val method: String, val realm: String, path: String, val auth: Auth, val fn: (Call) -> Any?) {
    val regex = Regex("^" + path.replace("{id}", "(\\d+)") + "$")
}

/** A paged answer: the content object plus the paging object of the envelope. */
class Paged(val content: Obj, val paging: Map<String, Int>)

/** One request as a handler sees it. */
class Call(val server: StubServer, val ex: HttpExchange, val realm: String, val params: List<String>, val body: Obj) {
    val query: Map<String, List<String>> = parseQuery(ex.requestURI.rawQuery)
    var user: User? = null
    var token: String? = null
    val me: User get() = user ?: throw ApiError(41201)
    fun id(i: Int = 0) = params[i].toLong()
    fun q(name: String) = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun need(name: String) = q(name) ?: throw ApiError(40000, "$name がありません")
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun bodyIds(vararg keys: String) = keys.firstNotNullOfOrNull { body[it] as? List<*> }.orEmpty().map { (it as Number).toLong() }

    /** offset/limit paging of a whole list; `extra` joins the list in the content object. */
    fun page(list: List<Any?>, key: String, extra: Map<String, Any?> = emptyMap()): Paged {
        val offset = q("offset")?.toInt() ?: 0
        val limit = q("limit")?.toInt() ?: (server.settings["page_limit"] as Number).toInt()
        val slice = list.drop(offset).take(limit)
        return Paged(linkedMapOf<String, Any?>(key to slice).apply { putAll(extra) },
            mapOf("total" to list.size, "offset" to offset, "limit" to limit, "count" to slice.size))
    }
}

fun obj(m: Any?, key: String): Obj = (m as Map<String, Any?>)[key] as Obj
fun objs(m: Any?, key: String): MutableList<Obj> = (m as Map<String, Any?>)[key] as MutableList<Obj>
fun Obj.long(k: String) = (this[k] as Number?)?.toLong()
fun Obj.str(k: String) = this[k] as String?
fun Obj.longs(k: String) = (this[k] as List<*>?).orEmpty().map { (it as Number).toLong() }

fun parseQuery(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
    .map { it.split('=', limit = 2).map { p -> URLDecoder.decode(p, "UTF-8") } }
    .groupBy({ it[0] }, { it.getOrElse(1) { "" } })

class StubServer private constructor(val dataDir: File, port: Int) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://localhost:$port"

    /** settings.json: API keys, app scheme, paging size, force update and popup answers; tests may change it. */
    val settings: Obj = load(File(dataDir, "settings.json"), mapOf("base" to baseUrl)) as Obj
    /** The seed, one entry per data file (file name without .json); the writes change it only through users. */
    val data: Map<String, Any?> = dataDir.listFiles { f -> f.name.endsWith(".json") }!!.associate { f ->
        f.name.removeSuffix(".json") to if (f.name == "settings.json") settings
        else load(f, mapOf("base" to baseUrl, "scheme" to settings.str("app_scheme")!!))
    }
    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, User>()
    /** Every request seen, as "METHOD /path?query", for tests to check what the app sent; read while the server adds to it. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val routes = mutableListOf<Route>()

    init {
        list("accounts", "accounts").forEach { users += User.fromSeed(it) }
        accountRoutes(); contentRoutes(); couponRoutes(); storeRoutes()
        http.createContext("/") { ex -> try { handle(ex) } catch (e: Throwable) { e.printStackTrace(); ex.close() } }
        http.executor = pool
    }

    fun route(method: String, realm: String, path: String, auth: Auth = Auth.NEED, fn: (Call) -> Any?) {
        routes += Route(method, realm, path, auth, fn)
    }

    fun stop() { http.stop(0); pool.shutdownNow() }

    /** Switches the force-update answer (GET v1/force_update). */
    fun setForceUpdate(required: Boolean) { obj(settings, "force_update")["required"] = required }

    /** Switches the start-up popup answer (GET v1/popup): popup_news / popup_info with an id, or none. */
    fun setPopup(actionType: String, id: Long? = null) {
        settings["popup"] = linkedMapOf("action_type" to actionType, "id" to id)
    }

    fun user(loginId: String) = users.first { it.loginId == loginId }

    // ---- request handling ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        requests += ex.requestMethod + " " + path + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
        if (path.startsWith("/pages/") || path.startsWith("/images/")) return static(ex, path)
        val realm = path.split('/').getOrElse(1) { "" }
        val rest = path.removePrefix("/$realm/")
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val (content, paging) = synchronized(this) {
            try {
                val matches = routes.filter { it.realm == realm && it.regex.matches(rest) }
                val r = matches.firstOrNull { it.method == ex.requestMethod } ?: throw ApiError(40400)
                if (ex.requestHeaders.getFirst("x-api-key")?.trim() != obj(settings, "api_keys")[realm]) throw ApiError(41200)
                val call = Call(this, ex, realm, r.regex.find(rest)!!.groupValues.drop(1),
                    (if (text.isBlank()) null else parse(text) as? Obj) ?: linkedMapOf())
                call.user = authorize(call, r.auth)
                when (val res = r.fn(call)) { is Paged -> res.content to res.paging; else -> res to null }
            } catch (e: Exception) {
                val err = e as? ApiError ?: ApiError(50000, "サーバーエラーが発生しました").also { e.printStackTrace() }
                return send(ex, err.code / 100, envelope(err.code, err.message, null, null))
            }
        }
        send(ex, 200, envelope(0, null, out(content), paging))
    }

    /** Bearer token check: a missing or unknown token is 41201, an empty one 41203. */
    private fun authorize(call: Call, auth: Auth): User? {
        if (auth == Auth.NONE) return null
        val header = call.header("authorization") ?: return if (auth == Auth.NEED) throw ApiError(41201) else null
        val token = header.trim().removePrefix("Bearer").removePrefix("bearer").trim()
        if (token.isEmpty()) throw ApiError(41203)
        call.token = token
        return (tokens[token] ?: throw ApiError(41201)).also { if (it.reLoginNeeded && auth == Auth.NEED) throw ApiError(42260, "再度ログインしてください") }
    }

    private fun envelope(code: Int, message: String?, content: Any?, paging: Map<String, Int>?): Obj =
        linkedMapOf<String, Any?>("result" to linkedMapOf("status_code" to if (code == 0) 200 else code / 100,
            "code" to code, "message" to message)).apply {
            if (paging != null) put("paging", paging)
            put("content", content)
        }

    fun send(ex: HttpExchange, status: Int, body: Any?, type: String = "application/json; charset=utf-8") {
        val bytes = when (body) { is ByteArray -> body; is String -> body.toByteArray(); else -> json(body).toByteArray() }
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("Cache-Control", "no-store")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- sessions ----

    /** Issues a bearer token for a user: an unsigned JWT carrying the user's ids (the analytics SDK reads them). */
    fun issue(u: User): Obj {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val claims = json(linkedMapOf("user_id" to u.id, "mgre_id" to u.code, "tenant_code" to settings["tenant_code"],
            "iat" to Instant.now().epochSecond))
        val token = listOf("""{"alg":"none","typ":"JWT"}""", claims).joinToString(".") { enc.encodeToString(it.toByteArray()) } +
            "." + enc.encodeToString(ByteArray(12).also { RANDOM.nextBytes(it) })
        tokens[token] = u
        return linkedMapOf("access_token" to token, "expires_in" to 31536000, "token_type" to "Bearer")
    }

    fun dropTokens(u: User) { tokens.values.removeAll { it === u } }

    fun newUser(status: String): User {
        val id = (users.maxOfOrNull { it.id } ?: 0) + 1
        return User(id, status, "%012d".format(900000000000 + id * 7919 % 1000000), "%04d".format(RANDOM.nextInt(10000)))
            .also { users += it }
    }

    // ---- seed access ----

    fun seed(file: String): Obj = data[file] as Obj
    fun list(file: String, key: String): MutableList<Obj> = objs(seed(file), key)

    companion object {
        val RANDOM = SecureRandom()
        val ZONE: ZoneId = ZoneId.of("Asia/Tokyo")
        private val moshi = Moshi.Builder().build()
        private val anyAdapter = moshi.adapter(Any::class.java).serializeNulls()

        @JvmStatic @JvmOverloads
        fun start(port: Int = 0, dataDir: File = findDataDir()): StubServer = StubServer(dataDir, port).also { it.http.start() }

        /** stubs/server/data: from the setting stub.server.data / STUB_SERVER_DATA, else found from the working directory up. */
        @JvmStatic
        fun findDataDir(): File {
            (System.getProperty("stub.server.data") ?: System.getenv("STUB_SERVER_DATA"))?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/server/data").takeIf { it.isDirectory }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/server/data not found; set -Dstub.server.data or STUB_SERVER_DATA")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = (args.firstOrNull() ?: System.getenv("STUB_SERVER_PORT"))?.toInt() ?: 18080
            val server = start(port)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stub API server on ${server.baseUrl} (data ${server.dataDir})")
            CountDownLatch(1).await()
        }

        fun json(v: Any?): String = anyAdapter.toJson(v)
        fun parse(s: String): Any? = norm(anyAdapter.fromJson(s))

        /** Moshi reads every number as Double; whole numbers become Long so they are written back without ".0". */
        private fun norm(v: Any?): Any? = when (v) {
            is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
            is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to norm(it.value) }
            is List<*> -> v.mapTo(ArrayList()) { norm(it) }
            else -> v
        }

        /** A deep copy without the server's own fields (names starting with "_"). */
        fun out(v: Any?): Any? = when (v) {
            is Map<*, *> -> v.entries.filter { !(it.key as String).startsWith("_") }
                .associateTo(LinkedHashMap<String, Any?>()) { it.key as String to out(it.value) }
            is List<*> -> v.map { out(it) }
            else -> v
        }

        /** Seed placeholders: {base} (this server's URL), {scheme} (the app's URL scheme) and dates relative to the start. */
        private fun load(f: File, vars: Map<String, String>): Any? =
            parse(vars.entries.fold(expand(f.readText())) { text, (k, v) -> text.replace("{$k}", v) })

        /** {now}, {now+3d}, {now-2h}, {now+30m}. */
        private fun expand(text: String): String = Regex("""\{now(?:([+-]\d+)([dhm]))?}""").replace(text) { m ->
            val n = m.groupValues[1].ifEmpty { "0" }.toLong()
            val unit = when (m.groupValues[2]) { "d" -> ChronoUnit.DAYS; "h" -> ChronoUnit.HOURS; else -> ChronoUnit.MINUTES }
            iso(Instant.now().plus(n, unit))
        }

        fun iso(t: Instant = Instant.now()): String =
            OffsetDateTime.ofInstant(t, ZONE).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        fun instant(s: Any?): Instant? = (s as? String)?.let { OffsetDateTime.parse(it).toInstant() }
    }
}
