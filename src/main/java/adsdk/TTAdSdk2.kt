package adsdk

/** The CSJ SDK holder under the name InsertAdLoader uses. */
typealias TTAdSdk2 = ttad.TTAdManagerHolder
