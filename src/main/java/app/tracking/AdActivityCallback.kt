/*
 * Implements the bidding ad listener. Both click handlers return early when the activity list is
 * empty and otherwise take its first entry; onShow does nothing.
 */
package app.tracking

import android.app.Activity
import com.seldeno.lib_base.BaseApp
import com.zentetix.bidding.BiddingAdApplication

class AdActivityCallback: BiddingAdApplication.BiddingListener {
    override fun onPermissionsClick(permissionsCn: ArrayList<CharSequence>) {
        val act = BaseApp.activityStackHelper.activityList
        if (act.isEmpty()) return
        // The cast throws ClassCastException if that entry is not an Activity.
        val lastActivity = act.first() as Activity
    }
    override fun onUrlClick(url: String) {
        val act = BaseApp.activityStackHelper.activityList
        if (act.isEmpty()) return
        val lastActivity = act.first() as Activity
    }
    override fun onShow() {

    }
}
