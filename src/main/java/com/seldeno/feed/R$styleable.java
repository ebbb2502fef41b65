/*
 * Pairs each attribute-group array with index constants giving each attribute's position in that
 * array. Each array holds attribute ids from R$attr in ascending order, and each index constant is
 * the position of its attribute there, so Android's obtainStyledAttributes, given one of these
 * arrays, returns a TypedArray that the same index constants can read. Changing the order of an
 * array, or adding an element to it, means renumbering its index constants to match.
 */
package com.seldeno.feed;

public final class R$styleable {
    public static final int CjShimmerLayout_cj_shimmer_angle = 0;
    public static final int CjShimmerLayout_cj_shimmer_animation_duration = 1;
    public static final int CjShimmerLayout_cj_shimmer_auto_start = 2;
    public static final int CjShimmerLayout_cj_shimmer_color = 3;
    public static final int CjShimmerLayout_cj_shimmer_gradient_center_color_width = 4;
    public static final int CjShimmerLayout_cj_shimmer_mask_width = 5;
    public static final int CjShimmerLayout_cj_shimmer_reverse_animation = 6;
    /**
     * Worked example: CjShimmerLayout_cj_shimmer_color is 3, and CjShimmerLayout[3] is 0x7f0300e4,
     * the value of R$attr.cj_shimmer_color.
     */
    public static final int[] CjShimmerLayout = {0x7f0300e1, 0x7f0300e2, 0x7f0300e3, 0x7f0300e4, 0x7f0300e5, 0x7f0300e6, 0x7f0300e7};
    public static final int CleanAdAppComplianceInfoView_bg_visiable = 0;
    public static final int CleanAdAppComplianceInfoView_layout_center = 1;
    public static final int CleanAdAppComplianceInfoView_left_visiable = 2;
    public static final int CleanAdAppComplianceInfoView_texts_color = 3;
    /**
     * Index 1, CleanAdAppComplianceInfoView_layout_center, selects 0x7f03032f, the value of
     * R$attr.layout_center, and index 3 selects texts_color at 0x7f0305e4.
     */
    public static final int[] CleanAdAppComplianceInfoView = {0x7f030071, 0x7f03032f, 0x7f03037e, 0x7f0305e4};
    public static final int RCAttrs_cornerview_clip_background = 0;
    public static final int RCAttrs_cornerview_round_as_circle = 1;
    public static final int RCAttrs_cornerview_round_corner = 2;
    public static final int RCAttrs_cornerview_round_corner_bottom_left = 3;
    public static final int RCAttrs_cornerview_round_corner_bottom_right = 4;
    public static final int RCAttrs_cornerview_round_corner_top_left = 5;
    public static final int RCAttrs_cornerview_round_corner_top_right = 6;
    public static final int RCAttrs_cornerview_stroke_color = 7;
    public static final int RCAttrs_cornerview_stroke_width = 8;
    /**
     * RCAttrs lists the nine cornerview attributes in ascending value order; for example index 7,
     * stroke_color, selects 0x7f03016e.
     */
    public static final int[] RCAttrs = {0x7f030167, 0x7f030168, 0x7f030169, 0x7f03016a, 0x7f03016b, 0x7f03016c, 0x7f03016d, 0x7f03016e, 0x7f03016f};
    public static final int RCImageView_cornerview_clip_background = 0;
    public static final int RCImageView_cornerview_round_as_circle = 1;
    public static final int RCImageView_cornerview_round_corner = 2;
    public static final int RCImageView_cornerview_round_corner_bottom_left = 3;
    public static final int RCImageView_cornerview_round_corner_bottom_right = 4;
    public static final int RCImageView_cornerview_round_corner_top_left = 5;
    public static final int RCImageView_cornerview_round_corner_top_right = 6;
    public static final int RCImageView_cornerview_stroke_color = 7;
    public static final int RCImageView_cornerview_stroke_width = 8;
    /**
     * RCImageView holds the same nine values in the same order as RCAttrs, so its index constants
     * equal the RCAttrs ones name for name.
     */
    public static final int[] RCImageView = {0x7f030167, 0x7f030168, 0x7f030169, 0x7f03016a, 0x7f03016b, 0x7f03016c, 0x7f03016d, 0x7f03016e, 0x7f03016f};
    public static final int RCRelativeLayout_cornerview_clip_background = 0;
    public static final int RCRelativeLayout_cornerview_round_as_circle = 1;
    public static final int RCRelativeLayout_cornerview_round_corner = 2;
    public static final int RCRelativeLayout_cornerview_round_corner_bottom_left = 3;
    public static final int RCRelativeLayout_cornerview_round_corner_bottom_right = 4;
    public static final int RCRelativeLayout_cornerview_round_corner_top_left = 5;
    public static final int RCRelativeLayout_cornerview_round_corner_top_right = 6;
    public static final int RCRelativeLayout_cornerview_stroke_color = 7;
    public static final int RCRelativeLayout_cornerview_stroke_width = 8;
    /**
     * RCRelativeLayout again repeats the RCAttrs values and positions, so any of the three index
     * sets reads any of the three arrays' TypedArray correctly while the arrays stay identical.
     */
    public static final int[] RCRelativeLayout = {0x7f030167, 0x7f030168, 0x7f030169, 0x7f03016a, 0x7f03016b, 0x7f03016c, 0x7f03016d, 0x7f03016e, 0x7f03016f};

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$styleable() {
    }
}
