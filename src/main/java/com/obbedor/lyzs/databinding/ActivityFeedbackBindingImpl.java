/*
 * Turns the feedback layout's tree into a binding in four steps: a 14-slot mapBindings pass guided
 * by the id table, casts of eight slots into the base fields, root tagging, then an initial
 * invalidation. All later state is the single dirty flag, locked on this object, which
 * invalidateAll raises and executeBindings lowers.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232186, 1);
        // Unlike the literal keys, this slot's key is the id.content constant of the imported R
        // class, so that import decides which view ends up in content.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(2131231937, 3);
        sViewsWithIds.put(2131232139, 4);
        sViewsWithIds.put(2131231004, 5);
        sViewsWithIds.put(2131231069, 6);
        sViewsWithIds.put(2131232090, 7);
        sViewsWithIds.put(2131231882, 8);
        sViewsWithIds.put(2131231005, 9);
        sViewsWithIds.put(2131231883, 10);
        sViewsWithIds.put(2131232161, 11);
        sViewsWithIds.put(2131231074, 12);
        sViewsWithIds.put(2131232162, 13);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Routing by slot: content 2, phoneNumber 3, submitFeedbackBut 4, feedbackHistoryLayout 5,
     * newMessageRedPoint 8, newMessageText 10, telephoneServiceLayout 11, titleLayout 1.
     */
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.seldeno.lib_base.widget.TitleLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after the root's plain tag was cleared, so the binding
        // can later be found from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; the flag set above is what hasPendingBindings sees until the
        // pass runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
