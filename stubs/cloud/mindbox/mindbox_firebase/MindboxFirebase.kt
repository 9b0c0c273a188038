// Stand-in for the Firebase push module of the Mindbox SDK (cloud.mindbox:mindbox-firebase),
// which no registry serves.
package cloud.mindbox.mindbox_firebase

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

object MindboxFirebase : MindboxPushService
