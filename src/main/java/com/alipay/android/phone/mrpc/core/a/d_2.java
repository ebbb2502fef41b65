/*
 * Turns the bytes in b into a JSON object and checks resultStatus: any value other than 1000
 * becomes an RpcException with that status and the tips text. Otherwise the result field is
 * returned as text when a is String.class, or parsed by JsonParser into a.
 */
package com.alipay.android.phone.mrpc.core.a;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.lang.reflect.Type;

import org.json.JSONObject;

import json.JsonParser;

public final class d_2 extends a_2 {
	public d_2(Type type, byte[] resposne) {
		super(type, resposne);
	}

	@Override
	public final Object a() {
		String resp_json = null;
		try {
			resp_json = new String(b);
			Thread.currentThread().getId();
			JSONObject json = new JSONObject(resp_json);
			int status = json.getInt("resultStatus");

			if (status != 1000) { // 请求成功状态
				String errMsg = json.optString("tips");
				throw new RpcException(status, errMsg);
			}

			String resultData = json.optString("result");
			Object result = null;
			if (a == String.class) {
				result = resultData;
			} else {
				result = JsonParser.parse(resultData, a);
			}

			return result;

		} catch (RpcException e) {
			// Rethrown untouched so the server's status is not replaced by code 10 below.
			throw e;
		} catch (Exception e) {
			// throw rpc exception
			throw new RpcException(10,
					"response  =" + new String(b) + ":"
							+ (e == null ? "" : e.getMessage()));
		}
	}
}
