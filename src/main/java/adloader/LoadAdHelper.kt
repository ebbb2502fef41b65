package adloader

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import bidding.SplashBiddingManager
import com.zentetix.bidding.bean.AdConfigBaseInfo

/**
 * State of the splash ad in flight (read by the GroMore bidding) and the config check shared by
 * the splash flows.
 */
object LoadAdHelper {
    var adConfig: AdConfigBaseInfo? = null
    var container: ViewGroup? = null
    var activity: AppCompatActivity? = null
    var adStateSend2Activity: SplashCallback? = null
    var biddingManager: SplashBiddingManager? = null

    /**
     * A config can be loaded when it has a detail with a non-zero resource and at least one
     * commonSwitch entry.
     */
    @JvmStatic
    fun isValid(config: AdConfigBaseInfo?): Boolean {
        val detail = config?.detail ?: return false
        return !detail.commonSwitch.isNullOrEmpty() && detail.resource != 0
    }
}
