// Stand-in for the push-provider type of the Mindbox SDK (cloud.mindbox:mobile-sdk), which no
// registry serves: the common type of the Firebase and Huawei push modules handed to Mindbox.
package cloud.mindbox.mobile_sdk.pushes

interface MindboxPushService
