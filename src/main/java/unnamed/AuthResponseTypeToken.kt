/*
 * Gives Gson the AuthResponseDTO type as a TypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import mix.mixupload.data.login.dto.AuthResponseDTO

class AuthResponseTypeToken : TypeToken<AuthResponseDTO>()
