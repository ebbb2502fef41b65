package ad

/** The CSJ SDK holder under the name AppSdkInit uses. */
typealias TTAdSdk2 = ttad.TTAdManagerHolder
