package com.obbedor.lyzs.ui.tutorial

import ad.loader.InsertAdLoader
import androidx.appcompat.app.AppCompatActivity
import com.zentetix.bidding.bean.AdConfigBaseInfo
import kotlinx.coroutines.flow.FlowCollector

class FullScreenAdCollector(private val frag: TutorialFrag) : FlowCollector<AdConfigBaseInfo> {
    /**
     * Each config loads an ad into the host activity; nothing happens unless it is an
     * AppCompatActivity. A shown ad sends the cp-start-show event.
     */
    override suspend fun emit(value: AdConfigBaseInfo) {
        (frag.requireActivity() as? AppCompatActivity)?.run {
            InsertAdLoader.loadInsertAd(value, this, { CpStartShowEvent() }) {}
        }

    }

}
