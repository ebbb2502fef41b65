/*
 * Holds the search results screen's twelve views as public final fields that the constructor fills
 * once, for callers to read directly. The base class is given no observable fields, so this
 * binding only carries view references.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The search results page's views. Arguments follow ActivitySearchSpeechBindingImpl's order (the
 * layout ids in alphabetical order); fields carry the names SearchSpeechAc reads.
 */
public abstract class ActivitySearchSpeechBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cleanTxtIv;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout noMoreLay;
    @NonNull
    public final ConstraintLayout resultLay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView topIv;
    @NonNull
    public final LinearLayout tryoutLay;
    @NonNull
    public final TextView tryoutNumTv;
    @NonNull
    public final TextView unlockVipTv;

    /**
     * Arguments are matched by position, not by name. Swapping two parameters of the same type,
     * such as tryout_num_tv and unlock_vip_tv or any of the four ImageViews, still compiles but
     * binds each field to the other view.
     */
    public ActivitySearchSpeechBinding(Object _bindingComponent, View _root, ImageView clean_txt_iv,
            ImageView close, LinearLayout no_more_lay, ConstraintLayout result_lay, RecyclerView result_rv,
            EditText search_et, ImageView search_iv, SmartRefreshLayout srl, ImageView top_iv,
            LinearLayout tryout_lay, TextView tryout_num_tv, TextView unlock_vip_tv) {
        // The third argument tells ViewDataBinding how many observable fields to track; 0 means
        // none.
        super(_bindingComponent, _root, 0);
        this.cleanTxtIv = clean_txt_iv;
        this.close = close;
        this.noMoreLay = no_more_lay;
        this.resultLay = result_lay;
        // The id result_rv is exposed as recyclerView, and srl below is exposed as refreshLayout,
        // so here the layout id and the field name differ.
        this.recyclerView = result_rv;
        this.searchEt = search_et;
        this.searchIv = search_iv;
        this.refreshLayout = srl;
        this.topIv = top_iv;
        this.tryoutLay = tryout_lay;
        this.tryoutNumTv = tryout_num_tv;
        this.unlockVipTv = unlock_vip_tv;
    }
}
