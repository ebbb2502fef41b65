/*
 * Holds five typed views as final fields: a list, a refresh layout, two ImageViews and a title
 * TextView. Unlike the sibling bindings, the constructor takes the binding component as its last
 * argument.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTutorialClassifyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView classifyList;
    @NonNull
    public final ImageView topIv;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    public ActivityTutorialClassifyBinding(View _root, ImageView close, ImageView top_iv, TextView title_text, RecyclerView classify_list, SmartRefreshLayout refresh_layout, Object _bindingComponent) {
        // The component moves back to the first super argument here. The 0 means no observable
        // local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.classifyList = classify_list;
        this.topIv = top_iv;
        this.refreshLayout = refresh_layout;
        // Each field is set from the parameter of the matching name, whatever order the parameters
        // arrive in.
        this.titleText = title_text;
    }
}
