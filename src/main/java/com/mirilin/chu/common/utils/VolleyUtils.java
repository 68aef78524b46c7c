/*
 * Keeps one Volley RequestQueue bound to the application context. Form POSTs merge the stored base
 * parameters with per-call parameters and report the body text through CallBack.successByStr or
 * CallBack.error. Image loads write the bitmap into an ImageView. Every request is tagged with its
 * URL string, so cancelAll(url) drops both posts and image loads for that URL.
 */
package com.mirilin.chu.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求: 表单POST(每个请求都带上基础参数, 以URL为tag), 图片加载
 */
public class VolleyUtils {
    private static final int TIMEOUT_MS = 10 * 1000;
    private static VolleyUtils mInstance;
    private final Context mContext;
    private final RequestQueue mRequestQueue;
    /**
     * Held by reference, not copied; each POST copies it, so per-call params leave it unchanged.
     */
    private final Map<String, String> mBaseParams;

    public interface CallBack {
        void success(JSONObject response);

        void error(VolleyError error);

        void successByStr(String response);
    }

    private VolleyUtils(Context context, Map<String, String> baseParams) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(context);
        mBaseParams = baseParams;
    }

    /**
     * The instance is rebuilt only when the application context differs, so baseParams from later
     * calls are ignored while it is reused; synchronized keeps two threads from creating two
     * queues.
     */
    public static synchronized VolleyUtils getInstance(Context context, Map<String, String> baseParams) {
        Context appContext = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new VolleyUtils(appContext, baseParams);
        }
        return mInstance;
    }

    public void getStrVolleyByPost(String url, Map<String, String> params, Map<String, String> headers, final CallBack callBack) {
        // Caller params override base ones on equal keys: base {token: a} with params {token: b,
        // id: 1} sends {token: b, id: 1}.
        final Map<String, String> postParams = new HashMap<String, String>(mBaseParams);
        if (params != null) {
            postParams.putAll(params);
        }
        // An empty map keeps getHeaders from returning null when no headers are given.
        final Map<String, String> postHeaders = headers == null ? new HashMap<String, String>() : headers;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                callBack.successByStr(response);
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                callBack.error(error);
            }
        }) {
            @Override protected Map<String, String> getParams() {
                return postParams;
            }

            @Override public Map<String, String> getHeaders() {
                return postHeaders;
            }
        };
        // A POST changes the server's state, so it is never sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        request.setTag(url);
        mRequestQueue.add(request);
    }

    /**
     * tag must not be null, since it is the receiver of equals.
     */
    public void cancelAll(final String tag) {
        // Volley matches a tag by identity, and callers build the URL anew, so it is matched by equals.
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override public boolean apply(Request<?> request) {
                return tag.equals(request.getTag());
            }
        });
    }

    public void loadImageVolley(final ImageView imageView, String url) {
        loadImage(url, new Response.Listener<Bitmap>() {
            @Override public void onResponse(Bitmap response) {
                imageView.setImageBitmap(response);
            }
        });
    }

    public void loadImagePoolBk(final ImageView imageView, String url) {
        loadImage(url, new Response.Listener<Bitmap>() {
            @Override public void onResponse(Bitmap response) {
                // The drawable is built with the app's resources so the bitmap's density is
                // applied.
                imageView.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), response));
            }
        });
    }

    private void loadImage(String url, Response.Listener<Bitmap> listener) {
        // Width and height limits of 0 decode the full-size image; RGB_565 takes two bytes a pixel
        // and drops alpha. A failure is only logged, so the ImageView keeps what it showed.
        ImageRequest request = new ImageRequest(url, listener, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                LogUtils.e("VolleyUtils", "image failed: " + error);
            }
        });
        request.setTag(url);
        mRequestQueue.add(request);
    }
}
