package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.ui.levitate.LevitateSceneView;

/**
 * 场景结果列表项的视图绑定类。
 *
 * @see ItemSceneResultBindingImpl
 */
public abstract class ItemSceneResultBinding extends ViewDataBinding {
    /** 列表项根容器。 */
    @NonNull
    public final ConstraintLayout layout;

    /** 悬浮场景视图。 */
    @NonNull
    public final LevitateSceneView sceneView;

    /** AI 回复文本（tv_copy）。 */
    @NonNull
    public final TextView tvCopy;

    /** AI 回复加载中（tv_copy_load）。 */
    @NonNull
    public final ProgressBar tvCopyLoad;

    /** 副标题文本。 */
    @NonNull
    public final TextView subtitleView;

    /**
     * @param bindingComponent DataBinding 组件
     * @param root             inflate 后的根视图
     * @param layout           根容器
     * @param sceneView        悬浮场景视图
     * @param titleView        标题文本
     * @param progressBar      进度条
     * @param subtitleView     副标题文本
     */
    public ItemSceneResultBinding(Object bindingComponent, View root, ConstraintLayout layout, LevitateSceneView sceneView, TextView titleView, ProgressBar progressBar, TextView subtitleView) {
        // The 0 is the number of observable local fields. This layout observes none.
        super(bindingComponent, root, 0);
        // The fields are final and assigned only here, so each one keeps the same view for the
        // life of the binding.
        this.layout = layout;
        this.sceneView = sceneView;
        this.tvCopy = titleView;
        this.tvCopyLoad = progressBar;
        this.subtitleView = subtitleView;
    }
}
