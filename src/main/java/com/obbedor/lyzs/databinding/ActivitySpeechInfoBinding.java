package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.widget.speech.SpeechInfoView;

/**
 * Exposes the speech info layout's views, including the custom SpeechInfoView, as non-null fields.
 */
public abstract class ActivitySpeechInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final SpeechInfoView speechInfoView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order is not field order. For example, subtitle_text comes second and close_icon
     * comes last.
     */
    public ActivitySpeechInfoBinding(Object _bindingComponent, View _root, ImageView back_icon, TextView subtitle_text, TextView content_text, SpeechInfoView speech_info_view, TextView title_text, ImageView close_icon) {
        // A count of 0 local observable fields means nothing is watched for changes.
        super(_bindingComponent, _root, 0);
        this.backIcon = back_icon;
        this.closeIcon = close_icon;
        this.contentText = content_text;
        this.speechInfoView = speech_info_view;
        this.subtitleText = subtitle_text;
        this.titleText = title_text;
    }
}
