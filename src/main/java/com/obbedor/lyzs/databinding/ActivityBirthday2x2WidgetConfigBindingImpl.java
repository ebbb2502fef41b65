package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView;
import com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView;

public class ActivityBirthday2x2WidgetConfigBindingImpl extends ActivityBirthday2x2WidgetConfigBinding {

    /**
     * Twenty view ids fill slots 1 to 20, with the root at slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131232022, 2);
        sViewsWithIds.put(2131231766, 3);
        sViewsWithIds.put(2131230917, 4);
        sViewsWithIds.put(2131232189, 5);
        sViewsWithIds.put(2131231027, 6);
        sViewsWithIds.put(2131232345, 7);
        sViewsWithIds.put(2131232292, 8);
        sViewsWithIds.put(2131232352, 9);
        sViewsWithIds.put(2131232291, 10);
        sViewsWithIds.put(2131232356, 11);
        sViewsWithIds.put(2131232357, 12);
        sViewsWithIds.put(2131232276, 13);
        sViewsWithIds.put(2131232277, 14);
        sViewsWithIds.put(2131232251, 15);
        sViewsWithIds.put(2131232252, 16);
        sViewsWithIds.put(2131230985, 17);
        sViewsWithIds.put(2131230879, 18);
        sViewsWithIds.put(2131230880, 19);
        sViewsWithIds.put(2131232331, 20);
    }

    public long mDirtyFlags = -1L;

    public ActivityBirthday2x2WidgetConfigBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 slots: the 20 mapped ids plus the root. Raise it whenever an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityBirthday2x2WidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slots 18 and 19 go first as the two ColorImageSelectViews, and slot 17 goes fourth as
        // the DateSelectView. Each cast must match the layout's view at that id.
        super(bindingComponent, root, (ColorImageSelectView) bindings[18], (ColorImageSelectView) bindings[19], (ImageView) bindings[4], (DateSelectView) bindings[17], (FrameLayout) bindings[6], (ImageView) bindings[1], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until executeBindings sets the flag back to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable; every id is reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
