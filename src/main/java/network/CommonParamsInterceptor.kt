/*
 * OkHttp interceptor that adds the same set of common parameters to every request. It adds app
 * version, channel, device id, a first-link value, a fresh tid and a sign built from it. A POST
 * with a form body gets a rebuilt form body with the original fields first and the common ones
 * appended. Any other request keeps its body, and the parameters go into the URL query instead.
 * Several values are sent under two names each: union_id/unionId, FirstLinkTime/firstLinkTime,
 * tid/_tid and sign/_sign.
 */
package network

import android.text.TextUtils
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import crypto.hash
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import runtime.AppRuntime
import app.util.DeviceInfo
import java.util.UUID

class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val properties = BaseApp.properties

        // 定义公共参数变量
        val coid = BaseApp.coid
        val ncoid = BaseApp.ncoid
        val verCode = BaseApp.version.toString()
        val verName = BaseApp.versionName
        val installChannel = DeviceInfo.getChannelId()
        // DeviceInfo.cachedSourceName is shared state that is filled once and reused by later
        // requests. It is taken first from AppRuntime.firstLinkTime and, if that is empty, from
        // the KEY_FIRST_LINK_TIME preference.
        properties.also {
            if (TextUtils.isEmpty(DeviceInfo.cachedSourceName)) {
                DeviceInfo.cachedSourceName = AppRuntime.firstLinkTime(it.appContext)
            }

            if (TextUtils.isEmpty(DeviceInfo.cachedSourceName)) {
                DeviceInfo.cachedSourceName = SpUtils.getString("KEY_FIRST_LINK_TIME")
            }
        }
        // If both lookups left the value null, the !! throws a NullPointerException here and the
        // request is never sent.
        val firstLinkTime = DeviceInfo.cachedSourceName!!
        val sourceChannel = SpUtils.getString("sourceChannel")
        // Each request gets a new random UUID and the current time in whole seconds, so tid and
        // sign are never reused across calls.
        val tid = UUID.randomUUID()
        val timestamp = System.currentTimeMillis() / 1000
        // The tid value is "<seconds>,<uuid>", lowercased; the whole string is sent as tid and
        // _tid, not just the UUID.
        val parameStr = "$timestamp,$tid".lowercase()
        val modifiedString = "SIGN_SECRET_PLACEHOLDER"
        // The fixed string is hashed once per request, and that digest becomes the salt appended
        // below.
        val modifiedHexSha1: String = modifiedString.hash()
        val stringToBeHashed: String = parameStr.lowercase() + modifiedHexSha1
        // The sign is hash(tid + hash(fixed string)); because parameStr is already lowercase, the
        // second lowercase() leaves it unchanged.
        val sign: String = stringToBeHashed.hash()
        val union_id = DeviceInfo.getDeviceIdentifier()

        // 根据请求方法添加公共参数
        val newRequest: Request
        if (originRequest.method == "POST") {
            val requestBody = originRequest.body
            // Only FormBody is rebuilt; a POST with any other body type, such as JSON or
            // multipart, falls to the else branch and gets its parameters in the query.
            if (requestBody is FormBody) {
                val newFormBodyBuilder = FormBody.Builder()
                // 复制原始请求体中的参数
                for (i in 0 until requestBody.size) {
                    // Encoded name and value are copied and re-added with addEncoded, so
                    // percent-escapes already in the form are not escaped a second time.
                    val name = requestBody.encodedName(i)
                    val value = requestBody.encodedValue(i)
                    // Check if the value is null, and skip adding if it is
                    if (value != null) {
                        newFormBodyBuilder.addEncoded(name, value)
                    }
                }
                // Add common parameters only if they are not null
                addEncodedParam(newFormBodyBuilder, "coid", coid)
                addEncodedParam(newFormBodyBuilder, "ncoid", ncoid)
                // The stored sourceChannel wins unless it is empty or "-1". For example, "-1"
                // makes channel equal to DeviceInfo.getChannelId(), the same value as
                // installChannel.
                addEncodedParam(
                    newFormBodyBuilder,
                    "channel",
                    if (TextUtils.isEmpty(sourceChannel) || "-1" == sourceChannel)
                        DeviceInfo.getChannelId()
                    else
                        sourceChannel
                )
                addEncodedParam(newFormBodyBuilder, "installChannel", installChannel)
                addEncodedParam(newFormBodyBuilder, "FirstLinkTime", firstLinkTime)
                addEncodedParam(newFormBodyBuilder, "verCode", verCode)
                addEncodedParam(newFormBodyBuilder, "verName", verName)
                addEncodedParam(newFormBodyBuilder, "union_id", union_id)
                addEncodedParam(newFormBodyBuilder, "tid", parameStr)
                addEncodedParam(newFormBodyBuilder, "sign", sign)
                addEncodedParam(newFormBodyBuilder, "unionId", union_id)
                addEncodedParam(newFormBodyBuilder, "firstLinkTime", firstLinkTime)
                addEncodedParam(newFormBodyBuilder, "_tid", parameStr)
                addEncodedParam(newFormBodyBuilder, "_sign", sign)
                val newFormBody = newFormBodyBuilder.build()
                newRequest = originRequest.newBuilder().post(newFormBody).build()
            } else {
                val requestBuilder = originRequest.newBuilder()
                val urlBuilder = originRequest.url.newBuilder()
                // addQueryParameter appends rather than replaces, so a parameter already in the
                // URL appears twice. A null value adds the bare name, whereas addEncodedParam
                // drops nulls in the form branch.
                urlBuilder.addQueryParameter("coid", coid)
                urlBuilder.addQueryParameter("ncoid", ncoid)
                urlBuilder.addQueryParameter("verName", verName)
                urlBuilder.addQueryParameter("verCode", verCode)
                urlBuilder.addQueryParameter("installChannel", installChannel)
                urlBuilder.addQueryParameter("union_id", union_id)
                urlBuilder.addQueryParameter("FirstLinkTime", firstLinkTime)
                urlBuilder.addQueryParameter("tid", parameStr)
                urlBuilder.addQueryParameter(
                    "channel",
                    if (TextUtils.isEmpty(sourceChannel) || "-1" == sourceChannel)
                        DeviceInfo.getChannelId()
                    else
                        sourceChannel
                )
                urlBuilder.addQueryParameter("sign", sign)
                urlBuilder.addQueryParameter("unionId", union_id)
                urlBuilder.addQueryParameter("firstLinkTime", firstLinkTime)
                urlBuilder.addQueryParameter("_tid", parameStr)
                urlBuilder.addQueryParameter("_sign", sign)
                newRequest = requestBuilder.url(urlBuilder.build()).build()
            }
        } else {
            // 非 POST 请求添加公共参数
            val requestBuilder = originRequest.newBuilder()
            val urlBuilder = originRequest.url.newBuilder()
            urlBuilder.addQueryParameter("coid", coid)
            urlBuilder.addQueryParameter("ncoid", ncoid)
            urlBuilder.addQueryParameter("verName", verName)
            urlBuilder.addQueryParameter("verCode", verCode)
            urlBuilder.addQueryParameter("installChannel", installChannel)
            urlBuilder.addQueryParameter("union_id", union_id)
            urlBuilder.addQueryParameter("FirstLinkTime", firstLinkTime)
            urlBuilder.addQueryParameter("tid", parameStr)
            urlBuilder.addQueryParameter("sign", sign)
            urlBuilder.addQueryParameter(
                "channel",
                if (TextUtils.isEmpty(sourceChannel) || "-1" == sourceChannel)
                    DeviceInfo.getChannelId()
                else
                    sourceChannel
            )
            urlBuilder.addQueryParameter("unionId", union_id)
            urlBuilder.addQueryParameter("firstLinkTime", firstLinkTime)
            urlBuilder.addQueryParameter("_tid", parameStr)
            urlBuilder.addQueryParameter("_sign", sign)
            newRequest = requestBuilder.url(urlBuilder.build()).build()
            requestBuilder.build()
        }
        return chain.proceed(newRequest)
    }

    companion object {

        /**
         * Appends a form field only when value is non-null, so a null common parameter is left out
         * of the form entirely. addEncoded treats the value as already percent-encoded, so
         * existing %xx sequences are kept as they are.
         */
        @JvmStatic
        fun addEncodedParam(formBodyBuilder: FormBody.Builder, name: String, value: String?) {
            if (value != null) {
                formBodyBuilder.addEncoded(name, value)
            }
        }
    }
}
