/*
 * Hosts the registration flow and hands its result back to the launching screen. createIntent
 * packs the optional phone, title and subtitle and the fromLogin flag into extras, and the lazy
 * properties read them back from the launching intent on first access. The flow fragment is added
 * only on first creation; after recreation the fragment manager restores it. The flow ends through
 * finishWithCancel or finishWithUserName, which set RESULT_CANCELED, or RESULT_OK with the name
 * under user_name.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity
import javax.inject.Inject
import app.res.LayoutIds
import app.res.ViewIds
import ru.mibetec.model.appconfig.AppConfigRepository

class RegistrationActivity : FragmentStackActivity() {

  override val containerId: Int = ViewIds.fragmentContainer
  @Inject lateinit var appConfigProvider: AppConfigRepository

  val initialPhone: String? by lazy { intent.getStringExtra(INITIAL_PHONE) }
  val customTitle: String? by lazy { intent.getStringExtra(CUSTOM_TITLE) }
  val customSubtitle: String? by lazy { intent.getStringExtra(CUSTOM_SUBTITLE) }
  /**
   * fromLogin reads as false when the extra is absent.
   */
  val fromLogin: Boolean by lazy { intent.getBooleanExtra(FROM_LOGIN, false) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activityRegistration)
    setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

    if (savedInstanceState == null) {
      val fragment = RegistrationFlowFragment.newInstance(initialPhone, customTitle, customSubtitle, fromLogin)
      replaceFragment(fragment, animation = FragmentAnimation.NONE)
    }
  }

  fun finishWithCancel() {
    setResult(Activity.RESULT_CANCELED, Intent())
    finish()
  }

  fun finishWithUserName(userName: String) {
    val intent = Intent()
    intent.putExtra("user_name", userName)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /**
   * Chat visibility here follows the client config's chat support flag and is read again on each
   * call.
   */
  override fun isChatVisible(): Boolean = appConfigProvider.clientConfigDao.isChatSupportEnabled

  companion object {
    private const val INITIAL_PHONE = "initial_phone"
    private const val CUSTOM_TITLE = "custom_title"
    private const val CUSTOM_SUBTITLE = "custom_subtitle"
    private const val FROM_LOGIN = "fromLogin"

    /**
     * Null strings are still put as extras, and reading them back yields null, the same as for an
     * absent key.
     */
    fun createIntent(
      context: Context,
      initialPhone: String? = null,
      customTitle: String? = null,
      customSubtitle: String? = null,
      fromLogin: Boolean
    ): Intent = Intent(context, RegistrationActivity::class.java).apply {
      putExtra(INITIAL_PHONE, initialPhone)
      putExtra(CUSTOM_TITLE, customTitle)
      putExtra(CUSTOM_SUBTITLE, customSubtitle)
      putExtra(FROM_LOGIN, fromLogin)
    }
  }
}
