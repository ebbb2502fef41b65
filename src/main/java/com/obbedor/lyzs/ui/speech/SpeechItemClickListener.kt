/*
 * Dispatches list clicks on a type code fixed at construction. Type 0 opens a search for the
 * clicked classify name. Type 1 sends each fixed tab position to a classify page, a tutorial
 * screen or an existing header view. Any other type reaches the else branch, which only reads the
 * item. Owner and adapter are stored untyped and cast back in each branch, so a type that does not
 * match the constructor used throws ClassCastException. The adapter passed to onItemClick is
 * ignored, and navigating branches report an analytics event afterwards.
 */
package com.obbedor.lyzs.ui.speech

import android.content.Intent
import android.view.View
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ui.search.SearchAc
import com.obbedor.lyzs.ui.tutorial.TutorialClassifyAc
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import config.SpeechSettings

/**
 * Item click listener for the classify and tab lists of [SpeechFrag] and for [ClassifyAdapter].
 */
class SpeechItemClickListener private constructor(
    private val type: Int,
    private val owner: Any,
    private val adapter: BaseQuickAdapter<*, *>
) : OnItemClickListener {

    /**
     * Callers should pass 0 or 1, because any other value reaches the else branch, whose cast of a
     * SpeechFrag owner to ClassifyAdapter fails.
     */
    constructor(frag: SpeechFrag, adapter: BaseQuickAdapter<*, *>, type: Int) : this(type, frag, adapter)

    /**
     * Fixes the type at 2, so every click from this constructor takes the else branch.
     */
    constructor(adapter: ClassifyTxtAdapter, owner: ClassifyAdapter) : this(2, owner, adapter)

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                with(owner as SpeechFrag) {
                    // The labelled this selects the stored adapter, since a plain adapter would
                    // resolve to the onItemClick parameter.
                    with(this@SpeechItemClickListener.adapter as ClassifyTxtAdapter) {
                        // A null item name launches the search with an empty query instead of
                        // skipping it.
                        SearchAc.Launcher.start(requireContext(), getItem(position).name ?: "")

                        reportEvent("love_home_classify_click")
                    }
                }
            }

            1 -> {
                with(owner as SpeechFrag) {
                    with(this@SpeechItemClickListener.adapter as SpeechTabAdapter) {
                        // Positions follow a fixed tab order. Positions above 5 match no case, so
                        // nothing opens and no event is sent.
                        when (position) {
                            //开场白
                            0 -> {
                                // The id is read from SpUtils only while the in-memory value is
                                // empty. It is then kept in SpeechSettings for later clicks.
                                if (SpeechSettings.prologueId.isEmpty()) {
                                    // If the stored key is also missing, the empty default is
                                    // cached, so the lookup runs again on the next click.
                                    SpeechSettings.prologueId = SpUtils.getStringWithDefault("SPEECH_PROLOGUE_ID", "")
                                }
                                // The id passed on may still be empty if neither memory nor
                                // SpUtils held one.
                                SpeechFrag.toClassifyInfo(owner as SpeechFrag, SpeechSettings.prologueId)

                                reportEvent("love_home_kaichangbai_click")
                            }
                            //相亲
                            1 -> {
                                val context = requireContext()
                                // The screen title comes from the tab item at this position.
                                val title = getItem(position).title
                                if (SpeechSettings.blindId.isEmpty()) {
                                    SpeechSettings.blindId = SpUtils.getStringWithDefault("SPEECH_BLIND_ID", "")
                                }
                                // Unlike the other content tabs, this one starts
                                // TutorialClassifyAc directly, with TITLE and ID extras, from the
                                // fragment's context.
                                val intent = Intent(context, TutorialClassifyAc::class.java)
                                intent.putExtra("TITLE", title)
                                intent.putExtra("ID", SpeechSettings.blindId)
                                context.startActivity(intent)

                                reportEvent("love_home_xq_theme_click")
                            }
                            //土味情话
                            2 -> {
                                if (SpeechSettings.loveWordsId.isEmpty()) {
                                    SpeechSettings.loveWordsId = SpUtils.getStringWithDefault("SPEECH_LOVE_WORDS_ID", "")
                                }
                                SpeechFrag.toClassifyInfo(owner as SpeechFrag, SpeechSettings.loveWordsId)

                                reportEvent("love_home_tuweiqinghua_click")
                            }
                            //朋友圈文案
                            3 -> {
                                if (SpeechSettings.copywritingId.isEmpty()) {
                                    SpeechSettings.copywritingId = SpUtils.getStringWithDefault("SPEECH_COPYWRITING_ID", "")
                                }
                                SpeechFrag.toClassifyInfo(owner as SpeechFrag, SpeechSettings.copywritingId)

                                reportEvent("love_home_pengyouquan_click")
                            }
                            4 -> {
                                // Positions 4 and 5 reuse whatever click handlers the header views
                                // in the binding already have, and report no event here.
                                mBinding.illEmoticons.callOnClick()
                            }
                            5 -> {
                                mBinding.illHeadPortrait.callOnClick()
                            }
                        }
                    }
                }
            }

            else -> {
                with(this@SpeechItemClickListener.adapter as ClassifyTxtAdapter) {
                    // This bare cast only checks the owner's type and throws ClassCastException
                    // when the owner is not a ClassifyAdapter.
                    owner as ClassifyAdapter
                    // The item's name is read but not used.
                    getItem(position).name
                }
            }
        }
    }

    // mContext is lateinit; events are only reported once it has been set.
    private fun reportEvent(eventId: String) {
        // Mapping the uninitialized-property exception to null means a click made before
        // AnalyticsUtil is set up still navigates, and only the event is dropped.
        val context = try {
            AnalyticsUtil.mContext
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (context != null) {
            // Each event is also passed to logError with EVENT_ID before it is sent to
            // MobclickAgent.
            logError(eventId, "EVENT_ID")
            MobclickAgent.onEvent(context, eventId)
        }
    }
}
