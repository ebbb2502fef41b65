package app.tracking

import android.app.Activity
import com.seldeno.lib_base.BaseApp
import com.zentetix.bidding.BiddingAdApplication

class AdActivityCallback: BiddingAdApplication.BiddingListener {
    override fun onPermissionDenied(permissionsCn: ArrayList<CharSequence>) {
        val act = BaseApp.properties.getInstance().activityList
        // Returns on an empty list so first() does not throw.
        if (act.isEmpty()) return
        // The cast throws if the first entry is not an Activity.
        val lastActivity = act.first() as Activity
    }
    override fun onUrlOpened(url: String) {
        val act = BaseApp.properties.getInstance().activityList
        if (act.isEmpty()) return
        val lastActivity = act.first() as Activity
    }
    override fun onShow() {

    }
}
