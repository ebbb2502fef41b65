/*
 * Shows a tip text above a RecyclerView of color and image choices, and routes a chosen image
 * through a crop screen before reporting its saved path. In init the XML attributes give the tip
 * and the mode. The mode picks the list: 1 uses bgData, 2 uses colorData. setData turns a stored
 * value back into a highlighted position. startCrop reads cropWidth, cropHeight and cropRadius
 * when it builds the intent, so set them before calling it. Only mode 1 passes a cropped path to
 * selectDataAction.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.registerResult
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.databinding.ItemColorImageSelectViewBinding
import com.obbedor.lyzs.ui.activity.CropImgAc
import util.prepareFile
import java.io.File
import java.util.ArrayList
import java.util.UUID

class ColorImageSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so inflation (attached to this view) first happens in init after removeAllViews(), and
     * the removal cannot drop the inflated layout.
     */
    private val binding by lazy {
        ItemColorImageSelectViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    private var mode = 1
    var selectDataAction: ((String) -> Unit)? = null

    var cropWidth = 0

    var cropHeight = 0

    var cropRadius = 0
    /**
     * Lazy, so the adapter is built on first access in init, after mode has been read from the
     * attributes.
     */
    private val adapter by lazy {
        ColorImageAdapter(mode).apply {
            setOnItemClickListener(ColorImageClickListener(this, context, this@ColorImageSelectView))
        }
    }
    private val colorData by lazy {
        mutableListOf(
            ColorType(1),
            ColorType(3, "#FFFFFF", true),
            ColorType(3, "#000000"),
            ColorType(3, "#F74A4B"),
            ColorType(3, "#F9BB6B"),
            ColorType(3, "#F3EA7E"),
            ColorType(3, "#96F561"),
            ColorType(3, "#69EADF")
        )
    }
    /**
     * Copies colorData and inserts ColorType(2) at index 1, which shifts each color down by one.
     * For example, "#000000" is at index 2 in colorData and index 3 here. Index 1 is the position
     * that setData and startCrop select for file paths.
     */
    private val bgData by lazy {
        ArrayList<ColorType>().apply {
            addAll(colorData)
            add(1, ColorType(2))
        }
    }

    /**
     * Each call gets a new jpg name in widgetTempPath, so earlier crops are not overwritten.
     */
    fun startCrop(activity: AppCompatActivity, uri: Uri) {
        val file = File(AppConst.widgetTempPath, UUID.randomUUID().toString().replace("-", "") + ".jpg")
        file.prepareFile()
        logError(file.absolutePath, "裁剪图片保存路径")
        val intent = Intent(context, CropImgAc::class.java)
        intent.putExtra("URI", uri)
        intent.putExtra("OUTPUT_PATH", file.absolutePath)
        intent.putExtra("WIDTH", cropWidth)
        intent.putExtra("HEIGHT", cropHeight)
        intent.putExtra("RADIUS", cropRadius)
        registerResult(activity, intent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK && file.length() > 0L) {
                when (mode) {
                    1 -> {
                        // Skips the full refresh when position 1 is already selected.
                        if (adapter.selectedPosition != 1) {
                            adapter.selectedPosition = 1
                            adapter.notifyDataSetChanged()
                        }
                        selectDataAction?.invoke(file.absolutePath)
                    }
                }
            }
        }
    }

    init {
        var tipString = ""
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ColorImageSelectView)?.run {
                getString(0)?.let { s -> tipString = s }
                mode = getInt(1, 1)
                recycle()
            }
        }
        removeAllViews()
        binding.apply {
            textView.text = tipString
            recyclerView.adapter = adapter
            adapter.selectedPosition = 0

            when (mode) {
                1 -> adapter.setList(bgData)
                2 -> adapter.setList(colorData)
            }
        }
    }

    /**
     * Does nothing until a list is set, which happens only for mode 1 or 2. An empty value selects
     * 0 and a value starting with "/" selects 1. A value starting with "#" selects the entry with
     * that exact text, so "#F74A4B" selects 3 in mode 2 and 4 in mode 1. Any other value returns
     * with no change.
     */
    fun setData(data: String) {
        if (adapter.itemCount > 0) {
            val selectPosition = when {
                data.isEmpty() -> 0
                data.startsWith("/") -> 1

                data.startsWith("#") -> adapter.data.indexOfFirst { colorType -> colorType.text == data }

                else -> return
            }
            // indexOfFirst gives -1 when no color matches, and that leaves the selection as it
            // was.
            if (selectPosition >= 0 && adapter.selectedPosition != selectPosition) {
                adapter.selectedPosition = selectPosition
                adapter.notifyDataSetChanged()
            }
        }
    }

}
