/*
 * Builds a DialogExcitationAdBinding from a FrameLayout root by mapping five id'd views into slots
 * 1 to 5 of a six-slot array. The constructor passes four of those slots to the base class, tags
 * the root and requests a first pass. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags under the binding's own lock.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogExcitationAdBindingImpl extends DialogExcitationAdBinding  {

    /**
     * Static and shared by every instance; mapBindings reads it to decide which slot each view
     * with these ids lands in.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obbedor.lyzs.R.id.close_img, 1);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.title_text, 2);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.message_text, 3);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.btn_border, 4);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.secondary_image, 5);
    }

    public DialogExcitationAdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 6 is root slot 0 plus the five ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogExcitationAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to ivClose, slot 5 to ivHeadImg, slot 4 to tvExcitationAd and slot 3 to
        // tvPayVip. If a view has a different widget type, the cast throws ClassCastException
        // here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the all-ones initial flags become 0x1 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so hasPendingBindings on another thread sees either 0x1
                // or 0.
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
        // Any variable id is accepted and ignored.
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
            // Only resets the flag; there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
