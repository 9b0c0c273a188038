/*
 * Shows the launch screen and lets SplashPresenter pick one of three exits: the main screen, a
 * chat deep link handled by the injected chat facade, or the welcome screen. Each exit finishes
 * this activity. The presenter comes from presenterProvider through the Moxy delegate. The launch
 * intent's data URI and extras are passed on only to the main screen.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.res.LayoutIds
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BaseMoxyActivity
import ru.mibetec.client.ui.chat.ChatMessengerFacade

class SplashActivity : BaseMoxyActivity(), SplashView {
    companion object {
        /**
         * NEW_TASK combined with CLEAR_TASK clears every existing activity in the task first, so
         * the splash becomes its root; a null pushId is still stored under "PUSH_ID".
         */
        fun createIntent(context: Context, pushId: String?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("PUSH_ID", pushId)
            }
            return intent
        }
    }

    /**
     * The key is built from the presenter class name, so Moxy finds the same presenter again when
     * the activity is recreated.
     */
    private val presenter: SplashPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SplashPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get() as SplashPresenter
    }

    @Inject
    lateinit var chat: ChatMessengerFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the androidx splashscreen
        // library requires.
        val splashScreen = installSplashScreen()

        // With no extras or no such key this is false, so the system splash is used.
        val useCustomSplashScreen = intent?.extras?.getBoolean("SHOULD_USE_CUSTOM_LAYOUT") ?: false

        // The condition always returns true, so the system splash stays up until one of the exit
        // methods below finishes the activity.
        if (!useCustomSplashScreen) {
            // Keep the system splash screen visible
            splashScreen.setKeepOnScreenCondition { true }
        }

        super.onCreate(savedInstanceState)

        if (useCustomSplashScreen) setContentView(LayoutIds.activity_splash)
    }

    override fun proceedToMain(shouldSkipOnboarding: Boolean) {
        // The copied data and extras let the main screen handle the deep link or push payload that
        // opened the app.
        startActivity(MainActivity.createMainIntent(this, MainPath.Root, shouldSkipOnboarding)!!.apply {
            copyIntentData(this)
        })

        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    override fun handleChatDeepLink(path: String) {
        chat.handleChatDeepLink(path, this)
        finish()
    }

    override fun proceedToWelcome() {
        WelcomeActivity.start(this)
        finish()
    }

    /**
     * Copies the data URI and extras from our intent for further processing by the next Activity.
     */
    private fun copyIntentData(destinationIntent: Intent) {
        // Nothing is copied when the data or extras are null; putExtras overwrites destination
        // extras that use the same keys.
        intent?.data?.let {
            destinationIntent.data = it
        }

        intent?.extras?.let {
            destinationIntent.putExtras(it)
        }
    }
}
