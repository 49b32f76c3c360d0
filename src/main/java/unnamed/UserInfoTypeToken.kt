/*
 * A Gson TypeToken subclass that captures UserInfoDTO for parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import mix.mixupload.data.login.dto.UserInfoDTO

class UserInfoTypeToken : TypeToken<UserInfoDTO>()
