package com.obbedor.lyzs.ui.main

import com.seldeno.lib_base.base.BaseViewModel

/**
 * MainAc's view model: the main screen loads nothing of its own; its tabs have their own.
 */
class MainVM : BaseViewModel()
