/*
 * Drives the local backend server over HTTP with OkHttp to check its rules on coin spending, task
 * awards, daily check-in and paged feeds. Each test instance starts its own server and logs in
 * once while it is constructed, keeping the access token for later calls. call() builds GET query
 * strings or POST form bodies and parses every reply as a JSON object. Balances are read straight
 * from the server as coins plus bonus and compared before and after each request.
 */
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend rules the app's coins, tasks and feeds rest on. */
class BackendServerRulesTest {

    private val server = BackendServer.start()
    private val client = OkHttpClient()
    /**
     * auth = false is required here, because token is still unassigned while its own initializer
     * runs, so an authorised call would send a bearer of null. The initializers must keep this
     * order, since call() uses server and client.
     */
    private val token: String = call("GET", "app/login", auth = false)["data"].asJsonObject["accessToken"].asString

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, vararg form: Pair<String, Any>, auth: Boolean = true): JsonObject {
        // GET parameters go into the query string unencoded. For example, page(1) gives
        // .../app/language/recommend/foryou?page=1&limit=4, and with no parameters the URL just
        // ends in "?".
        val url = server.baseUrl() + path + if (method == "GET") form.joinToString("&", "?") { "${it.first}=${it.second}" } else ""
        // OkHttp rejects a GET with a body and a POST without one, so GET gets null and POST
        // always gets a form body, empty when there are no fields.
        val body = if (method == "POST") FormBody.Builder().apply { form.forEach { add(it.first, "${it.second}") } }.build() else null
        val request = Request.Builder().url(url).method(method, body)
            .apply { if (auth) header("Authorization", "Bearer $token") }.build()
        // use closes the response once the body is read. A reply that is not a JSON object fails
        // the test in asJsonObject.
        return client.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun read(chapterId: Int) =
        call("GET", "app/read/detail", "bookId" to 101, "chapterId" to chapterId, "isPay" to 1)["data"].asJsonObject

    @Test
    fun unlockingSpendsTheBalanceOnceAndNeverBelowZero() {
        val start = server.coins(token) + server.bonus(token)
        // Reading a paid chapter with isPay=1 must charge its price once. The second read of the
        // same chapter must report it free and charge nothing.
        val price = read(10104)["price"].asInt
        assertEquals(start - price, server.coins(token) + server.bonus(token))
        assertTrue(read(10104)["isFree"].asBoolean)
        assertEquals(start - price, server.coins(token) + server.bonus(token))

        read(10105)
        val left = server.coins(token) + server.bonus(token)
        // With less left than the price of 10104, the read of 10106 must come back locked, with an
        // empty sdUrl and the balance untouched.
        assertTrue(left < price)
        val locked = read(10106)
        assertFalse(locked["isFree"].asBoolean)
        assertEquals("", locked["sdUrl"].asString)
        assertEquals(left, server.coins(token) + server.bonus(token))
    }

    @Test
    fun anAwardIsPaidOnceAndCheckInOncePerDay() {
        // The open notification is sent before task 201 is claimed. The first claim returns code 0
        // and credits its coin to the bonus balance, and a repeat claim returns 1001 without
        // paying again.
        call("POST", "app/task/notify/open")
        val bonus = server.bonus(token)
        val first = call("POST", "app/task/receive/awad", "taskId" to 201)
        assertEquals(0, first["code"].asInt)
        assertEquals(1001, call("POST", "app/task/receive/awad", "taskId" to 201)["code"].asInt)
        assertEquals(bonus + first["data"].asJsonObject["coin"].asInt, server.bonus(token))

        assertEquals(0, call("POST", "app/task/check/in")["code"].asInt)
        // A second check-in on the same day returns 1003.
        assertEquals(1003, call("POST", "app/task/check/in")["code"].asInt)
    }

    @Test
    fun feedsComePageByPageWithinTheLimit() {
        fun page(n: Int) = call("GET", "app/language/recommend/foryou", "page" to n, "limit" to 4)["data"]
            .asJsonArray.map { it.asJsonObject["bookId"].asInt }
        val first = page(1)
        val second = page(2)
        assertEquals(4, first.size)
        assertTrue(second.isNotEmpty() && second.size <= 4)
        // Consecutive pages must not share books, and a page far past the end returns an empty
        // array rather than an error.
        assertTrue(first.intersect(second.toSet()).isEmpty())
        assertTrue(page(99).isEmpty())
    }
}
