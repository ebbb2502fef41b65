package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView;
import com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView;

public class ActivityCountdown4x2WidgetConfigBindingImpl extends ActivityCountdown4x2WidgetConfigBinding {

    /**
     * 20 view ids fill slots 1 to 20; slot 0 is the root.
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
        sViewsWithIds.put(2131231153, 7);
        sViewsWithIds.put(2131232345, 8);
        sViewsWithIds.put(2131232293, 9);
        sViewsWithIds.put(2131232292, 10);
        sViewsWithIds.put(2131232352, 11);
        sViewsWithIds.put(2131232291, 12);
        sViewsWithIds.put(2131232344, 13);
        sViewsWithIds.put(2131231782, 14);
        sViewsWithIds.put(2131230999, 15);
        sViewsWithIds.put(2131231119, 16);
        sViewsWithIds.put(2131230985, 17);
        sViewsWithIds.put(2131230879, 18);
        sViewsWithIds.put(2131230880, 19);
        sViewsWithIds.put(2131232331, 20);
    }

    public long mDirtyFlags = -1L;

    public ActivityCountdown4x2WidgetConfigBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Must be the 20 ids plus one for the root; adding an id requires raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityCountdown4x2WidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the parent constructor. The EditText (slot 15) and the
        // ConstraintLayout (slot 14) must keep those types at their ids.
        super(bindingComponent, root, (ColorImageSelectView) bindings[18], (ColorImageSelectView) bindings[19], (ImageView) bindings[4], (DateSelectView) bindings[17], (EditText) bindings[15], (FrameLayout) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[14], (ImageView) bindings[1], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[20], (TextView) bindings[8], (TextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind once construction is done.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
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
