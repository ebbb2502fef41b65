/*
 * Builds the clipboard dialog binding: mapBindings fills a 9-slot array by view id, and the
 * private constructor passes six slots to DiaClipboardBinding in its parameter order. The rounded
 * root layout in slot 0 has its tag cleared, then the binding is stored on it and a first rebind
 * is requested. No variables exist, so the lock-guarded dirty flag is the only state and a rebind
 * just resets it.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldeno.lib_base.widget.minminaya.widget.GeneralRoundConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public class DiaClipboardBindingImpl extends DiaClipboardBinding {

    /**
     * Slot number for each view id. Id 2131232130 (stv_clip_text) maps to slot 6, passed as stvClipText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131231114, 2);
        sViewsWithIds.put(2131232344, 3);
        sViewsWithIds.put(2131232315, 4);
        sViewsWithIds.put(2131232072, 5);
        sViewsWithIds.put(2131232130, 6);
        sViewsWithIds.put(2131232134, 7);
        sViewsWithIds.put(2131232302, 8);
    }
    public long mDirtyFlags = -1L;

    public DiaClipboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DiaClipboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: slot 2 becomes ivClose, 7 stvSearch, 1 topIv, 8 tvFreeTrial and 4
        // tvOpenVipIp.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ShapeTextView) bindings[6]
            , (ShapeTextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        ((GeneralRoundConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, so the requested rebind sees a fully built
        // binding.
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
}
