package com.obbedor.lyzs.ui.feedback

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import app.content.model.ApiResponse.FeedbackMessage
import image.ImageTransformation
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds one feedback message per row; messageType 0 is the user's own message (as sent by
 * FeedbackSubmitCollector and read by FeedbackMessage.getCommunContent), and any other value is
 * treated as a service reply.
 */
class FeedbackHistoryAdapter: BaseQuickAdapter<FeedbackMessage, BaseViewHolder>(
    R.layout.item_feedback_history
) {
    var imageUrl = ""

    override fun convert(holder: BaseViewHolder, item: FeedbackMessage) {
        // User messages (type 0) sit on the left, replies on the right
        val gravity = if(item.messageType == 0) Gravity.LEFT else Gravity.RIGHT
        holder.getViewOrNull<View>(R.id.feedback_user)?.let {
            (it.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.gravity = gravity
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // gravity takes effect.
                it.layoutParams = params
            }
        }

        holder.getViewOrNull<View>(R.id.feedback_reply)?.let {
            (it.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.gravity = gravity
                it.layoutParams = params
            }
        }

        // This also aligns the children inside feedback_reply, not just its own position.
        holder.getView<LinearLayout>(R.id.feedback_reply).gravity = gravity

        if (item.messageType != 0) {
            holder.setText(R.id.index, R.string.customer_service)
            // Both branches set the text, image and background, because a recycled holder still
            // shows the previous row's values.
            holder.setImageResource(R.id.feedback_reply_image, R.mipmap.icon_customer_service);
            holder.setBackgroundResource(R.id.content, R.drawable.bg_feedback_history_right);
        } else {
            holder.setText(R.id.index, R.string.user_feedback)
            // Every user row shares the one imageUrl, the user's photo; when it is empty, the
            // default head is shown instead.
            if(imageUrl.isNotEmpty()) {
                val view = holder.getView<ImageView>(R.id.feedback_reply_image)
                Glide.with(view.context).load(imageUrl).downsample(DownsampleStrategy.CENTER_OUTSIDE).optionalTransform(ImageTransformation()).into(view)
            } else {
                holder.setImageResource(R.id.feedback_reply_image, R.mipmap.icon_user_def_head_image)
            }
            holder.setBackgroundResource(R.id.content, R.drawable.bg_feedback_history_left);
        }
        holder.setText(R.id.content, item.communContent)
        // A createTimeStamp of 0 from a failed parse prints as the epoch in the device's time
        // zone.
        holder.setText(R.id.time, SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(item.createTimeStamp)))
    }
}
