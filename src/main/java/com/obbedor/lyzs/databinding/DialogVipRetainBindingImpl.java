/*
 * Builds a DialogVipRetainBinding from a LinearLayout root by mapping nine id'd views into slots 1
 * to 9 of a ten-slot array. Eight of those slots go to the base constructor in its parameter
 * order, with each slot cast to its expected widget type. The root is then tagged and the binding
 * invalidated. Afterwards the three flag methods only set, test and clear mDirtyFlags under the
 * binding's lock.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogVipRetainBindingImpl extends DialogVipRetainBinding  {

    /**
     * Nine ids in slots 1 to 9; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obbedor.lyzs.R.id.bg, 1);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.white_bg, 2);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.red_crown, 3);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.ll_holder, 4);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.blue_crown, 5);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.vip_title_text, 6);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.price_text, 7);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.vip_desc_text, 8);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.close_img, 9);
    }

    public DialogVipRetainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 10 is root slot 0 plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogVipRetainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes titleText, 5 closeImage, 3 crownImage, 4 firstOptionContainer and 2
        // secondOptionContainer. Slot 9 becomes badgeImage, 7 priceText and 8 descriptionText. A
        // view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Turns the all-ones initial flags into 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single flag bit, written under the binding's lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
