/*
 * Plain JUnit tests of ResponseParser.onParse on OkHttp responses built in memory, so nothing goes
 * over the network. The envelope's data is turned into the parser's type argument, a String target
 * receives the data's JSON text, and a failure code such as 10 is thrown as ResponseException
 * carrying the server's code and msg.
 */
package com.velnolix.net

import com.velnolix.common.bean.StartDto
import com.velnolix.net.entity.base.ApiPagerResponse
import com.velnolix.net.error.ResponseException
import com.velnolix.net.error.errorCode
import com.velnolix.net.parser.ResponseParser
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseParserTest {

    /**
     * Response.Builder requires a request, protocol, code and message; the URL is only attached to
     * the response, never called.
     */
    private fun response(body: String) = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()

    @Test
    fun theEnvelopesDataIsParsedAsTheRequestedType() {
        // The empty anonymous subclass records ApiPagerResponse<StartDto> in its superclass
        // signature, where the type argument stays available at runtime.
        val page = object : ResponseParser<ApiPagerResponse<StartDto>>() {}
            .onParse(response("""{"code":0,"msg":"","data":{"list":[{"api":{"LOGIN":"x"}}],"page":2,"limit":1,"total":3}}"""))
        assertEquals("x", page.list[0].api!!["LOGIN"])
        // With page 2, limit 1 and total 3, this is not the first page, and the two pages read so
        // far hold 2 of the 3 items, so more remain.
        assertFalse(page.isRefresh)
        assertTrue(page.hasMore())
    }

    @Test
    fun aStringReceivesAnObjectAsItsJsonText() {
        val text = object : ResponseParser<String>() {}.onParse(response("""{"code":0,"data":{"android":{"v":1}}}"""))
        // The object under data comes back as compact JSON text, without spaces.
        assertEquals("""{"android":{"v":1}}""", text)
    }

    @Test
    fun aFailureCodeIsThrownWithTheServersCodeAndMessage() {
        val error = assertThrows(ResponseException::class.java) {
            object : ResponseParser<String>() {}.onParse(response("""{"code":10,"msg":"请重新登录","data":null}"""))
        }
        // errorCode gives the code as text, "10", not as a number.
        assertEquals("10", error.errorCode())
        assertEquals("请重新登录", error.message)
    }
}
