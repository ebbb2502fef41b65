/*
 * Holds the views of a detail screen as typed final fields, including a custom SpeechInfoView, and
 * gives the generated binding a single constructor that fills them.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.widget.speech.SpeechInfoView;

public abstract class ActivitySpeechInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nextTv;
    @NonNull
    public final TextView previousTv;
    @NonNull
    public final SpeechInfoView speechInfoView;
    @NonNull
    public final ImageView topIv;

    /**
     * Arguments follow the Impl's order: close, next_tv, previous_tv, siv, title_tv (read as
     * contentText), top_iv.
     */
    public ActivitySpeechInfoBinding(Object _bindingComponent, View _root, ImageView close, TextView next_tv, TextView previous_tv, SpeechInfoView siv, TextView title_tv, ImageView top_iv) {
        // The 0 means no observable local fields are tracked, so this binding has no data to
        // watch.
        super(_bindingComponent, _root, 0);
        this.close = close;
        // The view passed as title_tv is stored as contentText. No field is named after it.
        this.contentText = title_tv;
        this.nextTv = next_tv;
        this.previousTv = previous_tv;
        this.speechInfoView = siv;
        this.topIv = top_iv;
    }
}
