/*
 * One observer class serves three targets, chosen by kind. Kind 0 refreshes a floating window's
 * logo and scenes. Kind 1 closes a search ad dialog once the current user is VIP. Any other kind
 * clears a user fragment's user data.
 */
package com.obbedor.lyzs.ui.levitate

import androidx.lifecycle.Observer
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.ui.search.SearchExcitationAD
import com.obbedor.lyzs.ui.user.UserFragment

class LevitateSwitchObserver(
    private val kind : Int,
    private val target : Any
) : Observer<Any?> {

    override fun onChanged(value : Any?) {
        when (kind) {

            0 -> {
                // These casts throw if target or value does not match the kind.
                target as LevitateWindowView
                value as Int?

                target.updateLogoAndScenes()
            }

            1 -> {
                target as SearchExcitationAD
                value as Long?

                if (UserDataController.currentUser?.vipStatus == 1 && target.adDia.isShowing) {
                    target.adDia.dismiss()
                }
            }

            else -> {
                target as UserFragment

                target.viewModel.userData.value = null
            }
        }
    }
}
