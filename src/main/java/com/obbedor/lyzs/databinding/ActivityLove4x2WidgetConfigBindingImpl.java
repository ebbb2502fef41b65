/*
 * Connects a layout's views to ActivityLove4x2WidgetConfigBinding by slot. The id table and
 * mapBindings produce a 15-slot array, with slot 0 holding the root ConstraintLayout, and the
 * private constructor casts eleven of the slots into the base fields. After tagging the root it
 * calls invalidateAll, whose flag hasPendingBindings reports and executeBindings resets without
 * touching any view.
 */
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
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView;
import com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView;

public class ActivityLove4x2WidgetConfigBindingImpl extends ActivityLove4x2WidgetConfigBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a distinct slot from 1 to 14; mapBindings looks each id up here as it walks
        // the tree and stores the view at that slot.
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131232022, 2);
        sViewsWithIds.put(2131231766, 3);
        sViewsWithIds.put(2131230917, 4);
        sViewsWithIds.put(2131232189, 5);
        sViewsWithIds.put(2131231027, 6);
        sViewsWithIds.put(2131232292, 7);
        sViewsWithIds.put(2131232352, 8);
        sViewsWithIds.put(2131232345, 9);
        sViewsWithIds.put(2131232291, 10);
        sViewsWithIds.put(2131230985, 11);
        sViewsWithIds.put(2131230879, 12);
        sViewsWithIds.put(2131230880, 13);
        sViewsWithIds.put(2131232331, 14);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityLove4x2WidgetConfigBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityLove4x2WidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ColorImageSelectView arguments are slots 12 and 13 and the DateSelectView is
        // slot 11; the five TextViews follow as slots 10, 7, 14, 9 and 8.
        super(bindingComponent, root
            , (ColorImageSelectView) bindings[12]
            , (ColorImageSelectView) bindings[13]
            , (ImageView) bindings[4]
            , (DateSelectView) bindings[11]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero flag value counts as pending; after construction it is 1.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
