/*
 * Adapter that shows each character sequence in its list as the text of a row's tv_name view, and
 * clears that view's padding on every row.
 */
package com.seldeno.feed.widget.adapter;

import android.widget.TextView;

import com.seldeno.feed.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AdFeedPermissionAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, CharSequence str) {
        // The position comes from an equality search, so duplicate items all report the index of
        // the first match.
        int indexOf = getData().indexOf(str);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        if (indexOf == 0) {
            textView.setPadding(0, 0, 0, 0);
        } else {
            textView.setPadding(0, 0, 0, 0);
        }
        baseViewHolder.setText(R.id.tv_name, str + "");
    }

    protected AdFeedPermissionAdapter() {
        super(0, null);
    }
}
