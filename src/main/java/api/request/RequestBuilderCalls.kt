@file:JvmName("RequestBuilderCallsKt")

package api.request

/** The request builder under the name that some request blocks import. */
typealias ApiRequestBuilder = ApiRequest.ApiRequestBuilder

/** [bodyFromNumber] in the call form bodyFromNumber(builder, n). */
fun <T : Number> bodyFromNumber(builder: ApiRequestBuilder, body: T) = builder.bodyFromNumber(body)
