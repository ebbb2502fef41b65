/*
 * Builds a form-encoded request body from up to four parameters, in this order: extParam (only
 * when set through a(Object)), operationType, id and requestData. The objects are serialized to
 * JSON by JsonSerializer, and the list is URL-encoded as UTF-8 and returned as bytes. Any failure
 * becomes an RpcException with code 9 that keeps the cause.
 */
package com.alipay.android.phone.mrpc.core.a;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import json.JsonSerializer;

public final class e_2 extends b_2 {
    /**
     * Request id from the constructor, sent as decimal text in the id parameter.
     */
    public int c;
    public Object d;

    public e_2(int requestId, String operationType, Object requestData) {
        super(operationType, requestData);
        this.c = requestId;
    }

    @Override
    public final void a(Object extParam) {
        this.d = extParam;
    }

    @Override
    public final byte[] a() {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            if (d != null) {
                params.add(new BasicNameValuePair("extParam", JsonSerializer.serialize(d)));
            }
            params.add(new BasicNameValuePair("operationType", a));
            params.add(new BasicNameValuePair("id", c + ""));
            Objects.toString(b);
            // A null b is sent as the text of an empty JSON array rather than being serialized.
            params.add(new BasicNameValuePair("requestData", b == null ? "[]" : JsonSerializer.serialize(b)));

            return URLEncodedUtils.format(params, "utf-8").getBytes();
        } catch (Exception e) {
            throw new RpcException(9, "request  =" + b + ":"
                    + (e == null ? "" : e.getMessage()), e);
        }
    }
}
