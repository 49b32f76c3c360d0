package unnamed

/** Hands a store purchase to the server, which checks it with the store and grants the plan. */
class PurchaseRemoteSource(val purchaseApi: PurchaseApi) : ApiRequestRunner() {

    val service: PurchaseApi get() = purchaseApi

    val requestBuilder = RequestBuilder()

    /** The session token and the purchase's JSON as the store gave it. */
    data class VerifyRequest(val token: String?, val purchaseData: String)

    class RequestBuilder {
        fun build(token: String?, purchaseData: String) = VerifyRequest(token, purchaseData)
    }

    /** True when the server took the purchase; a refusal throws with the server's message. */
    suspend fun send(request: VerifyRequest, service: PurchaseApi): Boolean {
        val response = service.verifyPurchase(request.token, request.purchaseData, "2").await()
        if (!response.status.equals("ok", ignoreCase = true)) {
            throw ApiErrorException(response.message)
        }
        return true
    }
}
