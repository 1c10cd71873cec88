/*
 * Sends requests through one shared OkHttpClient and hands every outcome back on the main thread.
 * Each call first runs callback.onBeforeRequest on the caller's thread, then enqueues the request.
 * Network failures and body read errors go to onFailure. A body that was read goes to deliver(),
 * which calls onResponse and then exactly one of onError or onSuccess. A result that is a BaseBean
 * with a non-zero code counts as an error, and its msg is shown as a toast.
 */
package com.dorrivik.baselibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrivik.baselibrary.bean.BaseBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST JSON 或上传文件，回复用 Gson 解析后在主线程交给回调
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private static OkHttpHelper instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily; synchronized so that first calls from several threads at once all get the
     * same object.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /** 以 JSON 对象发送 map（null 值不发送） */
    public <T> void post_json(Context context, String url, Map<String, ?> map, BaseCallback<T> callback) {
        RequestBody body = RequestBody.create(JSON, gson.toJson(map));
        request(context, new Request.Builder().url(url).post(body).build(), callback);
    }

    /** multipart 上传，map 的键为文件部分的名字（"file"），没有文件时发空请求体 */
    public <T> void uploadFile(Context context, String url, Map<String, List<File>> files, BaseCallback<T> callback) {
        RequestBody body;
        if (files.isEmpty()) {
            body = RequestBody.create(null, new byte[0]);
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    // Each file becomes its own part under the map key, so several files under one
                    // key are sent as repeated parts with the same name.
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE, file));
                }
            }
            body = builder.build();
        }
        request(context, new Request.Builder().url(url).post(body).build(), callback);
    }

    private <T> void request(Context context, Request request, BaseCallback<T> callback) {
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try {
                    // The body is read here on OkHttp's background thread, so no network reading
                    // happens on the main thread. A read failure is handled like a network
                    // failure.
                    json = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(() -> deliver(context, response, json, callback));
            }
        });
    }

    private <T> void deliver(Context context, Response response, String json, BaseCallback<T> callback) {
        callback.onResponse(response);
        if (!response.isSuccessful()) {
            callback.onError(response, response.code(), null);
            return;
        }
        T t;
        try {
            // mType comes from the callback's generic parameter, so the JSON is parsed straight
            // into the caller's type. Malformed JSON makes Gson throw a RuntimeException.
            t = gson.fromJson(json, callback.mType);
        } catch (RuntimeException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        // Only results that extend BaseBean are checked for a business code; any other non-null
        // result goes straight to onSuccess.
        if (t instanceof BaseBean && ((BaseBean) t).code != 0) {
            BaseBean bean = (BaseBean) t;
            if (!TextUtils.isEmpty(bean.msg)) {
                Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
            }
            callback.onError(response, bean.code, null);
        } else if (t == null) {
            callback.onError(response, response.code(), null);
        } else {
            callback.onSuccess(response, t);
        }
    }
}
