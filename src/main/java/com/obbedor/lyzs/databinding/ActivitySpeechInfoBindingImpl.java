/*
 * Wraps an inflated layout whose root must be a ConstraintLayout. The public constructor has
 * mapBindings fill a 9-slot array from sViewsWithIds, and the private constructor casts six of
 * those slots into the base binding's fields. A dirty flag is set by invalidateAll and cleared by
 * executeBindings, and no view is updated.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpeechInfoBindingImpl extends ActivitySpeechInfoBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots 1 to 8. Slot 0 belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131230917, 2);
        sViewsWithIds.put(2131232189, 3);
        sViewsWithIds.put(2131231053, 4);
        sViewsWithIds.put(2131232047, 5);
        sViewsWithIds.put(2131232080, 6);
        sViewsWithIds.put(2131231958, 7);
        sViewsWithIds.put(2131231890, 8);
    }

    public ActivitySpeechInfoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 9 is one root slot plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivitySpeechInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 2 becomes close, slot 8 nextTv, slot 7 previousTv, and slot 6
        // speechInfoView, which must be a SpeechInfoView. Slot 3 becomes contentText, and slot 1
        // becomes topIv. A wrong view type at any of these slots throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.obbedor.lyzs.widget.speech.SpeechInfoView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Replaces the root tag cleared just above with a reference to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this binding has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bind pass resets the flag and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The constructor then sets it to 1 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
