package indicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Drives MagicIndicators without a ViewPager: the caller animates from lastIndex to the new index
 * with scrollAnimator, and the listeners here turn each frame into page-scroll events.
 */
class PageSwitchState {
    val magicIndicators = ArrayList<MagicIndicator>()
    var lastIndex = 0
    var scrollAnimator: ValueAnimator? = null
    var duration = 150
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    /** At the end of the animation the indicators go back to idle. */
    val animatorListener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            dispatchScrollState(0)
            scrollAnimator = null
        }
    }

    /** Splits the animated value into a page and an offset: 1.25 is page 1 at offset 0.25. */
    val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        val offsetSum = animation.animatedValue as Float
        var position = offsetSum.toInt()
        var offset = offsetSum - position
        if (offsetSum < 0) {
            position--
            offset += 1.0f
        }
        for (indicator in magicIndicators) {
            indicator.onPageScrolled(position, offset, 0)
        }
    }

    fun dispatchScrollState(state: Int) {
        for (indicator in magicIndicators) {
            indicator.onPageScrollStateChanged(state)
        }
    }
}
