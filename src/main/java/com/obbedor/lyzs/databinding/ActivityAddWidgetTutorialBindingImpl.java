package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityAddWidgetTutorialBindingImpl extends ActivityAddWidgetTutorialBinding {

    /**
     * Thirteen view ids fill slots 1 to 13. Slot 0 is the root, which the constructor reads
     * without an id.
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
        sViewsWithIds.put(2131232234, 6);
        sViewsWithIds.put(2131231098, 7);
        sViewsWithIds.put(2131232235, 8);
        sViewsWithIds.put(2131232331, 9);
        sViewsWithIds.put(2131232236, 10);
        sViewsWithIds.put(2131231099, 11);
        sViewsWithIds.put(2131232237, 12);
        sViewsWithIds.put(2131231100, 13);
    }

    public long mDirtyFlags = -1L;

    public ActivityAddWidgetTutorialBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 slots: the 13 mapped ids plus the root. This must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityAddWidgetTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared first. This binding is then attached to the root, so it
        // can be looked up from the view.
        setRootTag(root);
        // Runs last, so the first rebind starts with every view field already assigned by the
        // super call.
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
        // Only clears the flag; no view values are written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
