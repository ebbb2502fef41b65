/*
 * Receives callbacks from the WeChat SDK and turns them into app events on LiveEventBus. onCreate
 * and onNewIntent hand the intent to IWXAPI.handleIntent, which calls back onReq or onResp. onResp
 * posts a login result to event_wx_auth or a payment result to event_wx_pay, each tagged with a
 * source read from WeChatApi, and then finishes. The activity also finishes when onCreate fails to
 * handle its intent and whenever it is paused.
 */
package com.obbedor.lyzs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.result.WxAuthResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.BuildConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.LogUtil
import pay.PayResultEvent
import app.wechat.WeChatApi

open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    //接口 参数配置
    lateinit var wxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过WXAPIFactory工厂，获取IWXAPI实例
        //设置属性值
        wxapi = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID, true)
        // Either an exception or a false return from handleIntent closes the activity immediately.
        try {
            //如果处理失败，
            if (!wxapi.handleIntent(intent, this)) {
                //结束
                finish()
            }
        } catch (e: Exception) {
            //结束
            finish()
        }
    }

    /**
     * Relies on wxapi having been assigned in onCreate, and unlike onCreate, a false result here
     * does not finish the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //设置
        setIntent(intent)
        //处理新的请求
        wxapi.handleIntent(intent, this)
    }

    /**
     * Finishing on pause closes the activity as soon as anything covers it, whether or not a
     * response has arrived.
     */
    override fun onPause() {
        super.onPause()
        //直接结束
        finish()
    }

    override fun onReq(req: BaseReq) {
        when (req) {
            is SendAuth.Req -> {
                LogUtil.debug("WXEntryActivity", "onReq  req.extData = ${req.extData}")
            }
        }
    }

    override fun onResp(resp: BaseResp) {
        LogUtil.debug(
            "WXEntryActivity",
            "resp.type = ${resp.type} resp.errCode = ${resp.errCode} resp.errStr = ${resp.errStr}"
        )
        // paySource and loginSource are read from shared state in WeChatApi when the response
        // arrives, so they must be set before the WeChat request is sent.
        LogUtil.debug("WXEntryActivity", "WxApiUtil.wxPayPage = ${WeChatApi.paySource}")
        LogUtil.debug("WXEntryActivity", "WxApiUtil.wxLoginPage = ${WeChatApi.loginSource}")
        // Response types other than auth and pay post nothing but still reach finish below.
        when (resp.type) {
            //微信认证加载
            ConstantsAPI.COMMAND_SENDAUTH -> {
                //如果是登录
                resp as SendAuth.Resp

                //如果是正常返回0
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //成功
                    LogUtil.debug("WXEntryActivity", "COMMAND_SENDAUTH success")
                } else {
                    //失败
                    LogUtil.debug("WXEntryActivity", "COMMAND_SENDAUTH fail")
                }
                // This is posted for success and failure alike, so subscribers must check errCode
                // before using the code. A cancelled or denied login carries no code, so it is
                // posted as "".
                LiveEventBus.get(
                    "event_wx_auth",
                    WxAuthResult::class.java
                ).post(
                    WxAuthResult(
                        resp.errCode,
                        WeChatApi.loginSource,
                        resp.code.orEmpty()
                    )
                )
            }
            //如果是支付
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                //如果是正常返回0
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //成功
                    LogUtil.debug("WXEntryActivity", "COMMAND_PAY_BY_WX success")
                } else {
                    //失败
                    LogUtil.debug("WXEntryActivity", "COMMAND_PAY_BY_WX fail")
                }
                //发起，推送的消息
                LiveEventBus.get(
                    "event_wx_pay",
                    PayResultEvent::class.java
                ).post(
                    PayResultEvent(
                        resp.errCode,
                        resp.errStr,
                        WeChatApi.paySource
                    )
                )
            }
        }
        //退出
        finish()
    }
}
