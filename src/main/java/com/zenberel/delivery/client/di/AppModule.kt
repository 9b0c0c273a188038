/*
 * Supplies app-wide services: the log tree, the App instance, device identity, system info and the
 * intent factories for order and recipient-point detail. The logger needs the file log tree from
 * provideAntilog, and SystemInfo needs the DeviceId built from context and JSON storage.
 */
package com.zenberel.delivery.client.di

import android.content.Context
import com.talledor.base.jsonstorage.JsonStorage
import com.zenberel.delivery.client.App
import environment.AndroidSystemInfo
import buildinfo.AppConfig
import device.DeviceId
import buildinfo.SystemInfo
import java.io.File
import logs.LogTree
import app.logging.AndroidLogTree
import app.logging.FileLogTree
import orderdetail.DetailOrderIntentFactory
import orderdetail.RemoteDetailOrderIntentFactory
import recipientpoint.DefaultDetailRecipientPointIntentFactory
import recipientpoint.DetailRecipientPointIntentFactory
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

object AppModule {

    /**
     * With debugging enabled, the file log tree is passed into an AndroidLogTree given "Client";
     * otherwise the file log tree alone is returned.
     */
    fun provideLogger(antilog: FileLogTree): LogTree = when {
        AppConfig.debugEnabled -> AndroidLogTree("Client", antilog)
        else -> antilog
    }

    fun provideApplication(): App = App.getInstance()

    fun provideRemoteConfig(
        firebaseConfigProvider: FirebaseConfigProviderContract,
    ): DetailOrderIntentFactory =
        RemoteDetailOrderIntentFactory(firebaseConfigProvider)

    fun provideRecipientPointIntentFactory(): DetailRecipientPointIntentFactory =
        DefaultDetailRecipientPointIntentFactory()

    fun provideDeviceIdProvider(
        context: Context,
        storage: JsonStorage,
    ): DeviceId = DeviceId(context, storage)

    /**
     * Log files go in a logs directory under the app-private filesDir, with log.txt as the file
     * name.
     */
    fun provideAntilog(context: Context) = FileLogTree("_", File(context.filesDir, "logs").toString(), "log.txt")

    fun provideDeviceInfo(context: Context, deviceId: DeviceId): SystemInfo = AndroidSystemInfo(context, deviceId)
}
