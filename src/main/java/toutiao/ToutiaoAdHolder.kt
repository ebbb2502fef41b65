package toutiao

/** The CSJ SDK holder under the name the splash screen uses. */
typealias ToutiaoAdHolder = ttad.TTAdManagerHolder
