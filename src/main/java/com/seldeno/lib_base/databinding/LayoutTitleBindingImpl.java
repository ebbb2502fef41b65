/*
 * Builds a LayoutTitleBinding from an inflated title-bar view. The static table gives each view id
 * a slot, mapBindings fills an array of those slots from the tree, and the private constructor
 * casts each slot into its field. The dirty-flag methods keep ViewDataBinding's rebind cycle
 * working, although with no variables a rebind only clears the flag.
 */
package com.seldeno.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seldeno.lib_base.R;

public class LayoutTitleBindingImpl extends LayoutTitleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The numbers 1 to 8 here must match the indexes cast in the private
        // constructor, or views land in the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_statusbar, 1);
        sViewsWithIds.put(R.id.cl_titleBar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_leftTitleText, 4);
        sViewsWithIds.put(R.id.tv_titleText, 5);
        sViewsWithIds.put(R.id.fl_titleCustomViewContainer, 6);
        sViewsWithIds.put(R.id.iv_menu, 7);
        sViewsWithIds.put(R.id.tv_menu, 8);
    }

    public long mDirtyFlags = -1L;

    public LayoutTitleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is the size of the slot array: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ConstraintLayout) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (FrameLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 marks the whole layout as pending, so hasPendingBindings reports true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // Nothing is bound here, so executing bindings only resets the dirty flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
