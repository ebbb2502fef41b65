/*
 * Holds the search page's sixteen views as final fields set once by the constructor, with 0 local
 * fields so no observable variables are tracked. Two fields are named differently from their
 * arguments: lsv_scene is stored as sceneSelector and tv_select_scene as sceneText. Every other
 * field is its argument's name with the underscores removed in camelCase.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.lyzs.ui.levitate.LevitateSceneView;

/**
 * The search page's views. Arguments follow ActivitySearchBindingImpl's order (the layout ids in
 * alphabetical order); fields carry the names SearchAc reads.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clAiLay;
    @NonNull
    public final ImageView cleanTxtIv;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView historyClean;
    @NonNull
    public final RecyclerView historyRv;
    @NonNull
    public final RecyclerView hotRv;
    @NonNull
    public final TextView hotSearch;
    /**
     * Filled from the lsv_scene argument, so the same view appears under both names.
     */
    @NonNull
    public final LevitateSceneView sceneSelector;
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final TextView searchHistory;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final ImageView topIv;
    @NonNull
    public final LinearLayout tryoutLay;
    @NonNull
    public final TextView tryoutNumTv;
    /**
     * Filled from the tv_select_scene argument, not from an argument named sceneText.
     */
    @NonNull
    public final TextView sceneText;
    @NonNull
    public final TextView unlockVipTv;

    /**
     * Arguments keep snake_case names while fields use camelCase, so renaming a field leaves what
     * the constructor expects unchanged. Only the position of each argument decides which view
     * lands in which field.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, ConstraintLayout cl_ai_lay,
            ImageView clean_txt_iv, ImageView close, ImageView history_clean, RecyclerView history_rv,
            RecyclerView hot_rv, TextView hot_search, LevitateSceneView lsv_scene, EditText search_et,
            TextView search_history, ImageView search_iv, ImageView top_iv, LinearLayout tryout_lay,
            TextView tryout_num_tv, TextView tv_select_scene, TextView unlock_vip_tv) {
        super(_bindingComponent, _root, 0);
        this.clAiLay = cl_ai_lay;
        this.cleanTxtIv = clean_txt_iv;
        this.close = close;
        this.historyClean = history_clean;
        this.historyRv = history_rv;
        this.hotRv = hot_rv;
        this.hotSearch = hot_search;
        this.sceneSelector = lsv_scene;
        this.searchEt = search_et;
        this.searchHistory = search_history;
        this.searchIv = search_iv;
        this.topIv = top_iv;
        this.tryoutLay = tryout_lay;
        this.tryoutNumTv = tryout_num_tv;
        this.sceneText = tv_select_scene;
        this.unlockVipTv = unlock_vip_tv;
    }
}
