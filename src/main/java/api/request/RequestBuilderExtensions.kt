/*
 * Extensions that replace the builder's body, which starts as the empty body, with a typed one;
 * each call overwrites whatever body an earlier call set.
 */
@file:JvmName("RequestBuilderExtensionsKt")

package api.request


fun ApiRequest.ApiRequestBuilder.bodyFromObject(body: Any) {
	this.body = ObjectRequestBody(body)
}

fun ApiRequest.ApiRequestBuilder.bodyFromNumber(body: Number) {
	this.body = NumberRequestBody(body)
}

fun ApiRequest.ApiRequestBuilder.bodyFromString(body: String) {
	this.body = StringRequestBody(body)
}

fun ApiRequest.ApiRequestBuilder.bodyFromBoolean(value: Boolean) {
	this.body = BooleanRequestBody(value)
}

/**
 * Same as bodyFromNumber(1).
 */
fun ApiRequest.ApiRequestBuilder.bodyFromOne() {
	this.body = NumberRequestBody(1)
}
