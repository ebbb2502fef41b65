package com.obbedor.lyzs.ui.help

import com.seldeno.lib_base.base.BaseViewModel

/**
 * The help screen loads nothing; the view model only completes BaseVMBActivity's pair.
 */
class HelpViewModel : BaseViewModel()
