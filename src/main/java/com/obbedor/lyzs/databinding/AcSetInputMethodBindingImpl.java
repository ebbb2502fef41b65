package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class AcSetInputMethodBindingImpl extends AcSetInputMethodBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * these ids fill slots 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131230917, 2);
        sViewsWithIds.put(2131232189, 3);
        sViewsWithIds.put(2131232381, 4);
        sViewsWithIds.put(2131231783, 5);
        sViewsWithIds.put(2131231772, 6);
        sViewsWithIds.put(2131231784, 7);
        sViewsWithIds.put(2131232336, 8);
        sViewsWithIds.put(2131231773, 9);
        sViewsWithIds.put(2131231785, 10);
        sViewsWithIds.put(2131231781, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * own invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public AcSetInputMethodBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 12 must equal the highest slot plus one (11 ids plus the root); adding an id without
        // raising it leaves no room for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AcSetInputMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[10], (ImageView) bindings[1], (TextView) bindings[8]);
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
