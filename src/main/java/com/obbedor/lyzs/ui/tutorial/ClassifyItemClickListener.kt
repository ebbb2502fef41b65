/*
 * Each click passes the position fixed at construction to the adapter's onTabClick, when one is
 * set.
 */
package com.obbedor.lyzs.ui.tutorial

import android.view.View

class ClassifyItemClickListener(
    private val adapter: ClassifyMIdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onTabClick?.invoke(position)
    }
}
