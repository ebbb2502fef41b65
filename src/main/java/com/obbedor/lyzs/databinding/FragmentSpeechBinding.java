/*
 * Holds the home tab's twenty-six views as final fields, set once by the constructor for callers
 * to read directly. The constructor's parameters keep the layout ids, while several fields take
 * other names, so the mapping between the two exists only in the assignments below. The base class
 * is given no observable fields.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.lyzs.ui.speech.ImageListLayout;
import com.obbedor.lyzs.widget.LoadMoreFooter;
import com.obbedor.lyzs.widget.LoadMoreHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The home tab's views. Arguments follow FragmentSpeechBindingImpl's order (the layout ids in
 * alphabetical order); fields carry the names SpeechFrag reads.
 */
public abstract class FragmentSpeechBinding extends ViewDataBinding {

    /**
     * Bound from block1, a plain View.
     */
    @NonNull
    public final View viewBg;
    @NonNull
    public final ConstraintLayout clClassify;
    @NonNull
    public final ConstraintLayout clFloatPermission;
    @NonNull
    public final ConstraintLayout clTutorialLay;
    /**
     * iconGender holds the guide_iv view, not a view named for gender.
     */
    @NonNull
    public final ImageView iconGender;
    @NonNull
    public final ImageListLayout illEmoticons;
    @NonNull
    public final ImageListLayout illHeadPortrait;
    @NonNull
    public final ImageView ivNewTag;
    @NonNull
    public final LinearLayout llGuide;
    @NonNull
    public final LoadMoreFooter lmf;
    @NonNull
    public final LoadMoreHeader lmh;
    /**
     * rvSpeechTab comes from rv_hot_tab, and rvClassifyTab comes from rv_tab. The names do not
     * line up, so check the assignments before reusing either field.
     */
    @NonNull
    public final RecyclerView rvSpeechTab;
    @NonNull
    public final RecyclerView rvClassifyTab;
    @NonNull
    public final RecyclerView rvTutorial;
    @NonNull
    public final RecyclerView rvClassifyTxt;
    @NonNull
    public final View searchLay;
    @NonNull
    public final ConstraintLayout speechCard1;
    @NonNull
    public final ConstraintLayout speechCard2;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    /**
     * switchFloat is bound from sw_float_permission, an AppCompatCheckBox.
     */
    @NonNull
    public final AppCompatCheckBox switchFloat;
    @NonNull
    public final ImageView topIv;
    @NonNull
    public final ImageView topTxt;
    @NonNull
    public final TextView tryout;
    /**
     * tvTip is the tv_speech_number view.
     */
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTutorialMore;
    @NonNull
    public final View vTutorialBlock;

    /**
     * Four RecyclerView parameters run in a row (rv_hot_tab, rv_tab, rv_tutorial, rv_txt), as do
     * the two ImageListLayouts and the two speech cards. Binding is by position, so a swap among
     * them compiles but wires fields to the wrong views.
     */
    public FragmentSpeechBinding(Object _bindingComponent, View _root, View block1, ConstraintLayout cl_classify,
            ConstraintLayout cl_float_permission, ConstraintLayout cl_tutorial_lay, ImageView guide_iv,
            ImageListLayout ill_emoticons, ImageListLayout ill_head_portrait, ImageView iv_new_tag,
            LinearLayout ll_guide, LoadMoreFooter lmf, LoadMoreHeader lmh, RecyclerView rv_hot_tab,
            RecyclerView rv_tab, RecyclerView rv_tutorial, RecyclerView rv_txt, View search_lay,
            ConstraintLayout speech_card1, ConstraintLayout speech_card2, SmartRefreshLayout srl,
            AppCompatCheckBox sw_float_permission, ImageView top_iv, ImageView top_txt, TextView tryout,
            TextView tv_speech_number, TextView tv_tutorial_more, View v_tutorial_block) {
        // 0 observable fields for ViewDataBinding to track.
        super(_bindingComponent, _root, 0);
        this.viewBg = block1;
        this.clClassify = cl_classify;
        this.clFloatPermission = cl_float_permission;
        this.clTutorialLay = cl_tutorial_lay;
        this.iconGender = guide_iv;
        this.illEmoticons = ill_emoticons;
        this.illHeadPortrait = ill_head_portrait;
        this.ivNewTag = iv_new_tag;
        this.llGuide = ll_guide;
        this.lmf = lmf;
        this.lmh = lmh;
        this.rvSpeechTab = rv_hot_tab;
        this.rvClassifyTab = rv_tab;
        this.rvTutorial = rv_tutorial;
        // rv_txt becomes rvClassifyTxt, which pairs it by name with rvClassifyTab.
        this.rvClassifyTxt = rv_txt;
        this.searchLay = search_lay;
        this.speechCard1 = speech_card1;
        this.speechCard2 = speech_card2;
        this.srlRefresh = srl;
        this.switchFloat = sw_float_permission;
        this.topIv = top_iv;
        this.topTxt = top_txt;
        this.tryout = tryout;
        this.tvTip = tv_speech_number;
        this.tvTutorialMore = tv_tutorial_more;
        this.vTutorialBlock = v_tutorial_block;
    }
}
