/*
 * Crops a caller-supplied image to the caller's aspect ratio and writes it to a file at an exact
 * pixel size. initView reads the source Uri, output path, target size and optional corner radius
 * from the launching Intent, and finishes cancelled if a required value is missing. It then sizes
 * the crop rectangle and decodes the image off the main thread into clipImage. Save clips,
 * rescales, writes the file and returns its path with RESULT_OK, while failure, close or back
 * returns RESULT_CANCELED.
 */
package com.obbedor.lyzs.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.recycleBitmap
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.saveBitmap
import com.seldeno.lib_base.ext.setOnClick
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityCropImgBinding
import com.obbedor.lyzs.ui.emoticon.NullVM
import kotlinx.coroutines.Job

class CropImgAc : BaseVMBActivity<NullVM, ActivityCropImgBinding>(R.layout.activity_crop_img) {
    var imageUri: Uri? = null
    var targetWidth: Int = 0
    var targetHeight: Int = 0
    var cornerRadius: Int = 0
    /**
     * Holds the running save so that a repeated tap can pass it to cancelJob before a new save
     * starts.
     */
    var saveJob: Job? = null
    var outputPath: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        imageUri = intent.getParcelableExtra(EXTRA_IMAGE_URI)
        outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH).orEmpty()
        targetWidth = intent.getIntExtra(EXTRA_TARGET_WIDTH, 0)
        targetHeight = intent.getIntExtra(EXTRA_TARGET_HEIGHT, 0)
        cornerRadius = intent.getIntExtra(EXTRA_CORNER_RADIUS, 0)

        // The positive-size check also keeps targetWidth from being zero in the division that
        // derives the crop height.
        if (imageUri == null || outputPath.isEmpty() || targetWidth <= 0 || targetHeight <= 0) {
            cancelAndFinish()
            return
        }

        val cropWidth = dpToPxInt(CROP_PREVIEW_SIZE_DP)
        mBinding.clipImage.setRectWidth(cropWidth)
        // Keeps the target aspect ratio: for a 300x400 target and an 840px crop width, the height
        // is 400/300*840 = 1120px.
        val cropHeight = (targetHeight * 1.0f / targetWidth * cropWidth).toInt()
        mBinding.clipImage.setRectHeight(cropHeight)
        if (cornerRadius > 0) {
            mBinding.clipImage.setRectRadius(cornerRadius)
        }

        mBinding.close.setOnClick { cancelAndFinish() }
        mBinding.save.setOnClick {
            // Taps before clipImage reports it is ready are ignored.
            if (!mBinding.clipImage.isCropReady) {
                return@setOnClick
            }
            cancelJob(saveJob)
            saveJob = launchIoInActivity {
                val saved = runOnDefault {
                    var clippedBitmap: Bitmap? = null
                    try {
                        // A null clip counts as a failed save.
                        clippedBitmap = mBinding.clipImage.clipBitmap()
                        if (clippedBitmap == null) {
                            return@runOnDefault false
                        }
                        // Scale the clipped bitmap to the requested output size
                        if (clippedBitmap.width != targetWidth || clippedBitmap.height != targetHeight) {
                            // Width and height scale independently, so the output is always
                            // exactly targetWidth by targetHeight: an 840x1120 clip scaled to
                            // 300x400 uses about 0.357 on both axes.
                            val sx = targetWidth.toFloat() / clippedBitmap.width
                            val sy = targetHeight.toFloat() / clippedBitmap.height
                            val matrix = Matrix().apply {
                                postScale(sx, sy)
                            }
                            val scaledBitmap = Bitmap.createBitmap(
                                clippedBitmap,
                                0,
                                0,
                                clippedBitmap.width,
                                clippedBitmap.height,
                                matrix,
                                true
                            )
                            // The source is recycled only after the scaled copy exists, and the
                            // reassignment means the finally block handles the scaled bitmap
                            // rather than the recycled one.
                            clippedBitmap.recycle()
                            clippedBitmap = scaledBitmap
                        }
                        // The result of saveBitmap becomes the value of this block.
                        saveBitmap(outputPath, clippedBitmap)
                    } catch (_: Throwable) {
                        // Any throwable, including running out of memory while scaling, becomes a
                        // false result that leads to the toast and a cancelled result.
                        false
                    } finally {
                        // The bitmap held at this point goes to recycleBitmap whether saving
                        // succeeded or not.
                        clippedBitmap.recycleBitmap()
                    }
                }
                if (saved) {
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_OUTPUT_PATH, outputPath))
                    finish()
                    return@launchIoInActivity
                }
                Toast.makeText(applicationContext, "图片保存失败", Toast.LENGTH_SHORT).show()
                cancelAndFinish()
            }
        }

        launchIoInActivity {
            val bitmap = runOnDefault {
                try {
                    // A null stream or an undecodable image both give null, which finishes the
                    // screen as cancelled.
                    contentResolver.openInputStream(imageUri!!)?.use { BitmapFactory.decodeStream(it) }
                } catch (_: Throwable) {
                    null
                }
            }
            if (bitmap == null) {
                cancelAndFinish()
                return@launchIoInActivity
            }
            // The view keeps drawing this bitmap, so it is not recycled here.
            mBinding.clipImage.setImageBitmap(bitmap)
        }
    }

    fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        cancelAndFinish()
    }

    companion object {
        const val EXTRA_IMAGE_URI = "URI"
        const val EXTRA_OUTPUT_PATH = "OUTPUT_PATH"
        const val EXTRA_TARGET_WIDTH = "WIDTH"
        const val EXTRA_TARGET_HEIGHT = "HEIGHT"
        const val EXTRA_CORNER_RADIUS = "RADIUS"

        const val DEFAULT_CODE = Activity.RESULT_CANCELED
        /**
         * Width of the crop rectangle in dp, converted to pixels in initView.
         */
        private const val CROP_PREVIEW_SIZE_DP = 280
    }
}
