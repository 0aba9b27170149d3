// Stand-in for the bus backend (ApiClient's api/bus/*) and the weather API (ApiClient2's
// whapi/json/alicityweather/*), neither of which can be had here: a small HTTP server on 127.0.0.1
// that answers from the request, the clock and backend.json beside this file (weather by cityId,
// stops with their lines, lines with their timetable and stops; a line's reverse direction is its
// id with "R" added).
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object BackendServer {
    private const val WALKING_METRES = 1500.0
    private val gson = Gson()
    private val data: JsonObject = javaClass.getResourceAsStream("/backend/backend.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    private val weather = data.getAsJsonObject("weather")
    private val stops = data.getAsJsonArray("stops").associate { val s = it.asJsonArray; s[0].asString to s }
    private val lines = data.getAsJsonArray("lines").flatMap { val l = it.asJsonArray
        listOf(l[0].asString to l, l[0].asString + "R" to reversed(l)) }.toMap()

    /** Feedback texts received, in order. */
    val feedback = mutableListOf<String>()

    var now: () -> LocalDateTime = { LocalDateTime.now(ZoneId.of("Asia/Shanghai")) }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns it. */
    fun start(port: Int = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex ->
            // the raw target: a doubled slash would make URI read the first segment as a host
            val path = ex.requestURI.toString().substringBefore("?").replace(Regex("/+"), "/").trimStart('/')
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = try {
                route(path, body)
            } catch (e: RuntimeException) {
                mapOf("code" to 400, "msg" to "请求无法解析: ${e.message}")
            }
            val bytes = gson.toJson(answer).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }

    private fun route(path: String, body: String): Any = when {
        path.startsWith("api/bus/") -> bus(path.removePrefix("api/bus/"), JsonParser.parseString(body).asJsonObject)
        path.startsWith("whapi/json/alicityweather/") -> {
            val form = body.split("&").filter { "=" in it }.associate {
                val (k, v) = it.split("=", limit = 2); k to URLDecoder.decode(v, "UTF-8") }
            forecast(path.removePrefix("whapi/json/alicityweather/"), form["cityId"])
        }
        else -> mapOf("code" to 404, "msg" to "没有这个接口")
    }

    private fun bus(api: String, req: JsonObject): Any {
        val arg = req.get(mapOf("nearBus" to "location", "weather" to "cityId", "addFeedback" to "content")[api] ?: "id")
        val key = if (arg == null || arg.isJsonNull) "" else arg.asString
        return when (api) {
            "nearBus" -> {
                val (lng, lat) = key.split(",").map { it.trim().toDouble() }
                val near = stops.values.map { it to metres(lat, lng, it[2].asString) }
                    .filter { it.second <= WALKING_METRES }.sortedBy { it.second }
                ok(near.map { (s, d) -> mapOf("id" to s[0].asString, "name" to s[1].asString, "location" to s[2].asString,
                    "distance" to "${d.roundToInt()}米", "busstops" to s[3].asJsonArray.map { lines[it.asString]!![1].asString }) })
            }
            "busDetail" -> stops[key]?.let { s ->
                ok(mapOf("id" to key, "name" to s[1].asString, "location" to s[2].asString,
                    "buslines" to s[3].asJsonArray.map { lineAt(lines[it.asString]!!) }))
            } ?: notFound(key)
            "refreshBusTime" -> lines[key]?.let { ok(mapOf("time" to nextBus(it))) } ?: notFound(key)
            "busLine" -> lines[key]?.let { l ->
                val ids = l[6].asJsonArray.map { it.asString }
                ok(mapOf("id" to key, "direc" to if (key.endsWith("R")) key.dropLast(1) else key + "R",
                    "start_time" to l[2].asString, "end_time" to l[3].asString, "total_price" to l[5].asString,
                    "start_stop" to stops[ids.first()]!![1].asString, "end_stop" to stops[ids.last()]!![1].asString,
                    "currentSequence" to busSequence(l),
                    "busLineDetail" to ids.mapIndexed { i, id -> mapOf("sequence" to i + 1, "id" to id,
                        "name" to stops[id]!![1].asString, "location" to stops[id]!![2].asString) }))
            } ?: notFound(key)
            "weather" -> weather.getAsJsonArray(key)?.let { w ->
                ok(mapOf("weather" to w[1].asString, "temperature" to temp(w, now().hour).toString()))
            } ?: notFound(key)
            "addFeedback" -> if (key.isBlank()) mapOf("code" to 400, "msg" to "反馈内容为空") else {
                feedback.add(key)
                mapOf("code" to 200, "data" to feedback.size, "msg" to "ok")
            }
            else -> mapOf("code" to 404, "msg" to "没有这个接口")
        }
    }

    private fun forecast(api: String, cityId: String?): Any {
        val w = cityId?.let { weather.getAsJsonArray(it) } ?: return mapOf("code" to 10, "msg" to "城市不存在: $cityId")
        val time = now()
        val city = mapOf("cityId" to cityId.toInt(), "name" to w[0].asString)
        val data: Map<String, Any> = when (api) {
            "forecast24hours" -> mapOf("city" to city, "hourly" to (0 until 24).map { i ->
                val hour = (time.hour + i) % 24
                mapOf("hour" to hour, "date" to time.plusHours(i.toLong()).toLocalDate().toString(),
                    "temp" to temp(w, hour), "humidity" to w[4].asString, "condition" to w[1].asString,
                    "conditionId" to w[2].asInt, "windDir" to w[5].asString, "windlevel" to w[6].asString)
            })
            "aqi" -> mapOf("city" to city, "aqi" to mapOf("value" to w[7].asInt, "cityName" to w[0].asString))
            "condition" -> {
                val day = time.toLocalDate().toString()
                mapOf("city" to city, "condition" to mapOf("condition" to w[1].asString, "temp" to temp(w, time.hour).toString(),
                    "humidity" to w[4].asString, "sunRise" to "$day ${w[8].asString}:00", "sunSet" to "$day ${w[9].asString}:00"))
            }
            else -> return mapOf("code" to 404, "msg" to "没有这个接口")
        }
        return mapOf("code" to 0, "msg" to "success", "data" to data)
    }

    /** The day's temperature curve: the city's mean, 3 degrees warmer at 14:00 and colder at 02:00. */
    private fun temp(w: JsonArray, hour: Int) = w[3].asInt + (3 * sin((hour - 8) * PI / 12)).roundToInt()

    private fun lineAt(l: JsonArray): Map<String, Any> {
        val ids = l[6].asJsonArray
        return mapOf("id" to l[0].asString, "name" to l[1].asString, "time" to nextBus(l),
            "start_stop" to stops[ids.first().asString]!![1].asString, "end_stop" to stops[ids.last().asString]!![1].asString)
    }

    private fun minutes(hhmm: String) = hhmm.substring(0, 2).toInt() * 60 + hhmm.substring(2).toInt()

    /** Minutes since the line's first departure today. */
    private fun sinceFirst(l: JsonArray) = now().let { it.hour * 60 + it.minute } - minutes(l[2].asString)

    private fun inService(l: JsonArray) = sinceFirst(l) in 0..minutes(l[3].asString) - minutes(l[2].asString)

    /** Minutes until the next departure from the line's first stop, by its timetable. */
    private fun nextBus(l: JsonArray): String = when {
        sinceFirst(l) < 0 -> "首班" + l[2].asString.substring(0, 2) + ":" + l[2].asString.substring(2)
        !inService(l) -> "已收班"
        else -> ((l[4].asInt - sinceFirst(l) % l[4].asInt) % l[4].asInt).let { if (it == 0) "即将到站" else "${it}分钟" }
    }

    /** The stop the latest bus has reached, two minutes a stop; 0 outside service hours. */
    private fun busSequence(l: JsonArray): Int =
        if (!inService(l)) 0 else minOf(sinceFirst(l) % l[4].asInt / 2 + 1, l[6].asJsonArray.size())

    private fun reversed(l: JsonArray) = l.deepCopy().also { r ->
        r[0] = com.google.gson.JsonPrimitive(l[0].asString + "R")
        r[6] = JsonArray().apply { l[6].asJsonArray.reversed().forEach { add(it) } }
    }

    private fun metres(lat: Double, lng: Double, location: String): Double {
        val (lng2, lat2) = location.split(",").map { it.toDouble() }
        val rad = PI / 180
        val a = sin((lat2 - lat) * rad / 2).let { it * it } +
                cos(lat * rad) * cos(lat2 * rad) * sin((lng2 - lng) * rad / 2).let { it * it }
        return 2 * 6371000 * asin(sqrt(a))
    }

    private fun ok(data: Any) = mapOf("code" to 200, "msg" to "ok", "data" to data)

    private fun notFound(id: String) = mapOf("code" to 404, "msg" to "没有找到: $id")
}
