/*
 * A Retrofit adapter factory for ApiCall return types: it takes the type argument as the body type
 * and wraps each call so that await returns the body or throws.
 */
package unnamed

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.HttpException
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API interfaces return [ApiCall]: the Retrofit call is sent when the caller awaits it.
 */
class RxCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other factories for other return types.
        if (getRawType(returnType) != ApiCall::class.java) {
            return null
        }
        // For ApiCall<LoginResponse> the body type is LoginResponse.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, ApiCall<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): ApiCall<Any> = object : ApiCall<Any> {
                override suspend fun await(): Any {
                    // A Retrofit Call can be executed only once, so each await clones it and sends
                    // a fresh request.
                    val response = call.clone().awaitResponse()
                    // A status outside 2xx throws HttpException, and a 2xx reply with no body
                    // throws and names the request.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    return response.body() ?: throw KotlinNullPointerException("Response body is null: " + call.request())
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): RxCallAdapterFactory = RxCallAdapterFactory()
    }
}
