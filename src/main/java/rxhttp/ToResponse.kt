package rxhttp

import com.velnolix.net.parser.ResponseParser

/**
 * What RxHttp's annotation processor generates for the app's @Parser(name = "Response") class,
 * ResponseParser: the request's envelope data as T.
 */
inline fun <reified T : Any> IRxHttp.toResponse(): IAwait<T> = toParser(object : ResponseParser<T>() {})
