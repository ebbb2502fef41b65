/*
 * Handles each submit response from a flow. On success it appends the submitted text as a new
 * type-0 message stamped with the current time, notifies the adapter of the insert and scrolls the
 * activity to the bottom. Failed responses change nothing, and emit returns Unit either way.
 */
package com.obbedor.lyzs.ui.feedback;

import app.content.model.ApiResponse;
import app.content.model.CommonResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 反馈提交成功后，把提交的内容作为新消息追加到反馈记录列表并滚动到底部。
 */
public final class FeedbackSubmitCollector<T> implements FlowCollector {
    public final FeedbackHistoryActivity activity;

    public final String content;

    public FeedbackSubmitCollector(FeedbackHistoryActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a CommonResponse; anything else throws ClassCastException.
        if (util.JsonUtils.isTrue(((CommonResponse) value).getSuccess())) {
            FeedbackHistoryAdapter adapter = activity.getAdapter();
            ApiResponse.FeedbackMessage newMsg = new ApiResponse.FeedbackMessage();
            newMsg.setMessageType(new Integer(0));
            newMsg.setContent(content);
            newMsg.setCreateTimeStamp(System.currentTimeMillis());
            List<ApiResponse.FeedbackMessage> items = adapter.getData();
            items.add(newMsg);
            // The position gains 1 when the adapter has a header. For example, 3 items with a header
            // gives position 3.
            adapter.notifyItemInserted(items.size() - 1 + (adapter.hasHeaderLayout() ? 1 : 0));
            // A size of 1 means the list was empty before this add, and a full refresh follows the
            // insert notice.
            if (adapter.getData().size() == 1) {
                adapter.notifyDataSetChanged();
            }
            activity.scrollToBottom(0L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
