package image

/** The feedback reply picture's Glide transformation: scaled to fill its box, the overflow cropped. */
typealias ImageTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop
