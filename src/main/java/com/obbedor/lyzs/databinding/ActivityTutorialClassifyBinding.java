package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exposes the tutorial classify layout's views as non-null fields.
 */
public abstract class ActivityTutorialClassifyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView classifyList;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Unlike the other bindings here, the root comes first and the binding component comes last.
     * Callers must follow this order.
     */
    public ActivityTutorialClassifyBinding(View _root, ImageView back_icon, ImageView filter_icon, TextView title_text, RecyclerView classify_list, SmartRefreshLayout refresh_layout, Object _bindingComponent) {
        // Zero local observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.backIcon = back_icon;
        this.classifyList = classify_list;
        this.filterIcon = filter_icon;
        this.refreshLayout = refresh_layout;
        this.titleText = title_text;
    }
}
