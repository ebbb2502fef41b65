/*
 * Builds a FragmentLevitateWindowBinding from a LinearLayout root by mapping 22 id'd views into a
 * 27-slot array. It hands 23 views to the base constructor: the frames, constraint layouts,
 * images, scene view, progress bar and text views, plus the root itself. Once mapped, the views
 * are fixed, and the binding never writes to them. The only state it keeps is mDirtyFlags. The
 * constructor sets it to 0x1, hasPendingBindings reports it, and executeBindings zeroes it, all
 * under the binding's own lock.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentLevitateWindowBindingImpl extends FragmentLevitateWindowBinding  {

    /**
     * Static and shared by all instances; mapBindings reads it on every construction.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 ids take slots 1-26 (slots 7, 10, 17 and 20 are unused). Slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obbedor.lyzs.R.id.top_view, 1);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.iv_logo, 2);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.iv_app_icon, 3);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_app_name, 4);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_user_guidance, 5);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.iv_user_guidance, 6);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_paste_search, 8);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.cl_paste_text_lay, 9);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_paste_rel_text, 11);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.iv_close, 12);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_paste_text, 13);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_select_scene, 14);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.lsv_scene, 15);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.cl_copy, 16);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.loading_progress, 18);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_copy, 19);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.levitate_lay, 21);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.iv_arrow, 22);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.ll_logo_lay, 23);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.iv_levitate_logo, 24);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_cut_input, 25);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.tv_floating_keyboard, 26);
    }

    public FragmentLevitateWindowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 27 is the highest slot, 26, plus 1. Slots with no id in the table stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private FragmentLevitateWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: 21, 16, 9, 22, 12, 3, 24,
        // 6, 0, 23, 15, 2, 1, 4, 19, 18, 25, 26, 11, 13, 8, 14, 5. The root in slot 0 is also
        // passed as a field (i). Slots 7, 10, 17 and 20 hold nothing. Every cast must match
        // the layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (com.obbedor.lyzs.ui.levitate.LevitateSceneView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.seldeno.lib_base.widget.minminaya.widget.GeneralRoundConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can return it for that view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x1 and one rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit ever set; any nonzero value counts as dirty.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass, which calls executeBindings while the flag is
        // set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so another thread sees either 0x1 or 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the base constructor, so there is nothing to
        // react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; none of the 23 views is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
