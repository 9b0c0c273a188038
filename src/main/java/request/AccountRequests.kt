/*
 * Each body carries one string, which Gson writes under the key named in SerializedName.
 */
package request

import com.google.gson.annotations.SerializedName

/** Request bodies of the auth API (AuthApi): account deletion and store password recovery. */
class DeleteAccountRequest(@SerializedName("code") val code: String)

class StorePasswordRecoveryRequest(@SerializedName("email") val email: String)
