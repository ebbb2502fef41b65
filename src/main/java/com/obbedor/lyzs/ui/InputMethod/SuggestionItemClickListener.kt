/*
 * Handles taps on a scene suggestion in the keyboard when both scene text and clipboard text are
 * present. Users for whom ApkFileReader.isVip() is true start an AI search whose results flow to
 * InputResultCollector. Other users get the keyboard hidden and MainAc opened with a VIP step.
 */
package com.obbedor.lyzs.ui.InputMethod

import android.content.Intent
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputMethodManager
import apk.ApkFileReader
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ext.collectMain
import com.obbedor.lyzs.ui.levitate.SceneItem
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.util.AnalyticsUtil
import json.JsonUtils

class SuggestionItemClickListener(
    private val adapter: InputSceneAdaper,
    private val service: AppInputService
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItemOrNull(position) as SceneItem?
        val sceneText = item?.let { service.getString(it.textResId) }
        // Both texts must be non-empty; otherwise the tap does nothing, not even the VIP redirect.
        if (!sceneText.isNullOrEmpty()&&!service.clipText.isNullOrEmpty()) {
            if (ApkFileReader.isVip()) {
                // The value tested is whether the flLoading overlay is visible; with no binding,
                // null reaches JsonUtils.isTrue.
                if(!JsonUtils.isTrue(service.binding?.flLoading?.let { it.visibility==View.VISIBLE })){
                    val textBeforeCursor = service.currentInputConnection.getExtractedText(
                        ExtractedTextRequest(), 0
                    )?.text
                    // Only a null result stops the tap; an empty but non-null CharSequence matches
                    // neither collection branch and proceeds.
                    val isEmpty = when (textBeforeCursor) {
                        null -> true
                        is List<*> -> textBeforeCursor.isEmpty()
                        is Map<*, *> -> textBeforeCursor.isEmpty()
                        else -> false
                    }

                    if (isEmpty) {
                        logError("获取文本为null，输入框失去焦点")
                        return
                    }
                    AnalyticsUtil.trackEvent("love_input_aichat_request")
                   // Gender 0 is treated as not yet loaded and is read from SpUtils key "GENDER",
                   // default 0, before the gender-specific event is logged.
                   if(ApkFileReader.gender==0){
                       ApkFileReader.gender=SpUtils.getInt("GENDER",0)
                   }
                  if(ApkFileReader.gender==1){
                      AnalyticsUtil.trackEvent("love_input_aichat_request_meal")
                  }else{
                      AnalyticsUtil.trackEvent("love_input_aichat_request_femeal")
                  }
                    // Loading is switched on before the flow is collected; InputResultCollector
                    // switches it off once a result arrives.
                    service.setLoading(true)
                    service.viewModel.value.resetSearch(ApkFileReader.currentQuery(), "")
                    collectMain(
                        flow = service.viewModel.value.searchAi(service.clipText,
                            sceneText
                        ),
                        scope = service.levitateScope.value,
                        collector = InputResultCollector(service)
                    )
                }
            } else {
               service.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
                service.applicationContext.startActivity( Intent(service.applicationContext, MainAc::class.java).apply {
                    // Starting an activity from the service's application context needs
                    // FLAG_ACTIVITY_NEW_TASK, since there is no calling activity task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("NEXT_STEP", "VIP")
                })
            }
        }
    }


}
