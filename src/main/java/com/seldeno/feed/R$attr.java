/*
 * Holds the integer identifiers of custom XML attributes as constants, one per name, with no
 * behaviour. The same values appear literally as the elements of the R$styleable arrays, so
 * changing a value here means changing the matching array element there as well.
 */
package com.seldeno.feed;

public final class R$attr {
    public static final int bg_visiable = 0x7f030071;
    /**
     * The seven cj_shimmer constants run consecutively from 0x7f0300e1 to 0x7f0300e7, in the same
     * order as positions 0 to 6 of R$styleable.CjShimmerLayout.
     */
    public static final int cj_shimmer_angle = 0x7f0300e1;
    public static final int cj_shimmer_animation_duration = 0x7f0300e2;
    public static final int cj_shimmer_auto_start = 0x7f0300e3;
    public static final int cj_shimmer_color = 0x7f0300e4;
    public static final int cj_shimmer_gradient_center_color_width = 0x7f0300e5;
    public static final int cj_shimmer_mask_width = 0x7f0300e6;
    public static final int cj_shimmer_reverse_animation = 0x7f0300e7;
    /**
     * The nine cornerview constants, 0x7f030167 to 0x7f03016f, fill all three RC arrays in
     * R$styleable, in this order.
     */
    public static final int cornerview_clip_background = 0x7f030167;
    public static final int cornerview_round_as_circle = 0x7f030168;
    public static final int cornerview_round_corner = 0x7f030169;
    public static final int cornerview_round_corner_bottom_left = 0x7f03016a;
    public static final int cornerview_round_corner_bottom_right = 0x7f03016b;
    public static final int cornerview_round_corner_top_left = 0x7f03016c;
    public static final int cornerview_round_corner_top_right = 0x7f03016d;
    public static final int cornerview_stroke_color = 0x7f03016e;
    public static final int cornerview_stroke_width = 0x7f03016f;
    public static final int layout_center = 0x7f03032f;
    public static final int left_visiable = 0x7f03037e;
    public static final int texts_color = 0x7f0305e4;

    /**
     * The private constructor keeps the class from being instantiated, so callers only read its
     * static fields.
     */
    private R$attr() {
    }
}
