package responses

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** The page the captcha challenge is solved on (GET captcha-url). */
class CaptchaUrlResponse(@SerializedName("captcha_url") val url: String?) : ApiResponse()
