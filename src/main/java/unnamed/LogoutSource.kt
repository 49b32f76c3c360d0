package unnamed

/** Ends the session on the server before the device forgets it. */
class LogoutSource(val api: AccountApi, val handler: StringResolver) {

    suspend fun execute(call: ApiCall<LoginResponse>, handler: StringResolver): Boolean =
        AccountRemoteSource(api).execute(call, handler)
}
