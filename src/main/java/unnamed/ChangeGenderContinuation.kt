/*
 * Sends the chosen gender to the remote API: true becomes "M", false "F", with the bearer token
 * and current locale.
 */
package unnamed

suspend fun MyProfileInteractor.changeGender(info: Boolean) {
        val dataSource = accountRepository.remote
        val gender: String = if (info) {
            "M"
        } else
            "F"
        val token = accountRepository.bearerToken()
        dataSource.execute(dataSource.api.saveGender(token, gender, accountRepository.currentLocale()), dataSource.responseHandler)
    }
