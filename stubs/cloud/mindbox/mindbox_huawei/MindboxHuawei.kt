// Stand-in for the Huawei push module of the Mindbox SDK (cloud.mindbox:mindbox-huawei), which no
// registry serves.
package cloud.mindbox.mindbox_huawei

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

object MindboxHuawei : MindboxPushService
