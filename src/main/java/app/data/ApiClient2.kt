/*
 * Sends HTTP POST requests through one shared OkHttpClient and hands each result to a
 * ResultCallback on the main thread. Each public post or upload method builds the URL by appending
 * its path to baseUrl. It then builds a form, multipart or JSON body, adds its own headers and
 * enqueues the call, which OkHttp runs on a background thread. Both OkHttp callbacks go through
 * dispatchSuccess or dispatchFailure, which post to mainHandler; the companion's deliver methods
 * then invoke the callback. Callers normally reach the instance through obtainInstance, so
 * changing baseUrl or appCode there affects every later request.
 */
package app.data

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class ApiClient2 {

    /**
     * Bound to the main looper so that callback methods run on the UI thread, not on OkHttp's
     * dispatcher thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    var baseUrl = System.getProperty("weather.api.url") ?: "http://aliv18.data.moji.com/"
    /**
     * Only postFormWithAppCode reads this, sending it in both the Authorization and appcode
     * headers.
     */
    var appCode = "YOUR_APP_CODE"


    /**
     * Every request uses this one client, so all calls share its connection pool and dispatcher.
     * Connect, read and write each time out after 60 seconds.
     */
    private val httpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .build()

    var interceptor = Interceptor { intercept(it) }




    /**
     * Receives either the raw response body or the IOException message, always on the main thread.
     */
    interface ResultCallback {
        fun onSuccess(responseInfo: String?)
        fun onFailure(errorMsg: String?)
    }

    /**
     * A null callback discards the result without posting anything. Otherwise delivery goes to the
     * main thread through deliverSuccess, which also drops null or empty bodies.
     */
    fun dispatchSuccess(callback: ResultCallback?, responseInfo: String?) {
        if (callback != null) {
            mainHandler.post { deliverSuccess(responseInfo, callback) }
        }
    }

    /**
     * Posts the failure to the main thread; errorMsg is null when the IOException carries no
     * message.
     */
    fun dispatchFailure(callback: ResultCallback?, errorMsg: String?) {
        if (callback != null) {
            mainHandler.post { deliverFailure(callback, errorMsg) }
        }
    }


    /**
     * Uploads PNG images plus text fields as multipart/form-data, with the layout chosen by
     * typeCode. "00" sends front and back as two parts, "01" sends single under the front part's
     * name, and "02" sends only the text fields. Any other code leaves bodyBuilder null, so the !!
     * at build throws NullPointerException on the caller's thread. The file that the chosen code
     * uses must be non-null, because OkHttp rejects a null file when the part is created.
     */
    fun uploadImages(url: String, params: MutableMap<String, String>?, typeCode: String, front: File?, back: File?, single: File?, callback: ResultCallback?) {
        // Adds a fixed entry to the caller's own map, so the map stays changed after the call. A
        // null or empty map gets nothing added.
        if (params != null && params.size > 0) {
            params.put("cottonMotorbikePicture", "es")
        }

        var bodyBuilder: okhttp3.MultipartBody.Builder? = null

        when (typeCode) {
            // 正反面两张图片
            "00" -> {
                val frontRequest = RequestBody.create(MediaType.parse("image/png"), front)
                val backRequest = RequestBody.create(MediaType.parse("image/png"), back)
                bodyBuilder = okhttp3.MultipartBody.Builder()
                        .setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("contraryHappyGovernment", "frontImage", frontRequest)
                        .addFormDataPart("communistProBasicMicrowave", "backImage", backRequest)
            }

            // 单张图片
            "01" -> {
                val businessRequest = RequestBody.create(MediaType.parse("image/png"), single)
                bodyBuilder = okhttp3.MultipartBody.Builder()
                        .setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("contraryHappyGovernment", "frontImage", businessRequest)
            }

            // 无图片，只传文本信息
            "02" -> {
                bodyBuilder = okhttp3.MultipartBody.Builder()
                        .setType(okhttp3.MultipartBody.FORM)
            }
        }

        // 添加文本参数
        if (params != null && params.size > 0) {
            val entries = params.entries
            for ((key, value) in entries) {
                // Null or empty values are skipped, so a field holding "" is left out rather than
                // sent blank.
                if (!TextUtils.isEmpty(value)) {
                    bodyBuilder!!.addFormDataPart(key, value)
                }
            }
        }

        // A multipart body needs at least one part. With typeCode "02" and null or empty params,
        // OkHttp therefore throws IllegalStateException here.
        val requestBody = bodyBuilder!!.build()

        // Unlike postForm, this request and the one in postJson also send the unsafeToday header.
        val request = Request.Builder()
                .url(baseUrl + url)
                .post(requestBody)
                .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
                .addHeader("unsafeToday", "1")
                .addHeader("endlessPowder", "")
                .build()

        // Any HTTP status, including 4xx and 5xx, arrives in onResponse and is delivered as a
        // success with its body. Only transport errors such as timeouts or refused connections
        // reach onFailure.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Reads the whole body into memory on the OkHttp thread, which also closes the
                // response.
                val responseBody = response.body()!!.string()
                dispatchSuccess(callback, responseBody)
            }

            override fun onFailure(call: Call, e: IOException) {
                dispatchFailure(callback, e.message)
            }
        })

    }


    /** 无参数POST请求 */
    fun postEmpty(url: String, extraParam: String?, extraValue: String?, callback: ResultCallback?) {
        // The form has no fields, so the POST carries an empty URL-encoded body and none of the
        // custom headers the other methods add.
        val builder = FormBody.Builder()
        val body = builder.build()
        val request = Request.Builder()
                .url(baseUrl + url)
                .post(body)
                .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                dispatchFailure(callback, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()!!.string()
                dispatchSuccess(callback, responseBody)
            }
        })

    }


    /**
     * Sends params as a URL-encoded form. As in uploadImages, a non-empty map first gets the fixed
     * cottonMotorbikePicture entry added in place.
     */
    fun postForm(url: String, params: MutableMap<String, String>?, callback: ResultCallback?) {
        if (params != null && params.size > 0) {
            params.put("cottonMotorbikePicture", "es")
        }

        val builder = FormBody.Builder()
        if (params != null && params.size > 0) {
            val entries = params.entries
            for ((key, value) in entries) {
                // For example, {"a":"1","b":""} is sent as a=1 plus the added entry; b is dropped.
                if (!TextUtils.isEmpty(value)) {
                    builder.add(key, value)
                }
            }
        }

        val formBody = builder.build()
        val request = Request.Builder()
                .url(baseUrl + url)
                .post(formBody)
                .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
                .addHeader("endlessPowder", "")
                .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                dispatchFailure(callback, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()!!.string()
                dispatchSuccess(callback, responseBody)
            }
        })

    }


    /**
     * Sends json as a UTF-8 JSON body without checking that it parses.
     */
    fun postJson(url: String, json: String?, callback: ResultCallback?) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val request = Request.Builder()
                .url(baseUrl + url)
                .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
                .addHeader("unsafeToday", "1")
                .addHeader("endlessPowder", "")
                .post(RequestBody.create(JSON, json))
                .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()!!.string()
                dispatchSuccess(callback, responseBody)
            }

            override fun onFailure(call: Call, e: IOException) {
                dispatchFailure(callback, e.message)
            }
        })
    }


    /**
     * Encodes params the same way postForm does but adds no extra entry. It authenticates with
     * appCode in two headers and sets Content-Type explicitly.
     */
    fun postFormWithAppCode(url: String, params: MutableMap<String, String>?, callback: ResultCallback?) {
        val builder = FormBody.Builder()
        if (params != null && params.size > 0) {
            val entries = params.entries
            for ((key, value) in entries) {
                if (!TextUtils.isEmpty(value)) {
                    builder.add(key, value)
                }
            }
        }

        val formBody = builder.build()
        val request = Request.Builder()
                .url(baseUrl + url)
                .post(formBody)
                .addHeader("Authorization", "APPCODE $appCode")
                .addHeader("appcode", appCode)
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()!!.string()
                dispatchSuccess(callback, responseBody)
            }

            override fun onFailure(call: Call, e: IOException) {
                dispatchFailure(callback, e.message)
            }
        })

    }


    /**
     * Sends md5, orderNo and the file at filePath as a multipart form. The file part is typed
     * application/octet-stream and named after the file's last path segment.
     */
    fun uploadFile(url: String, md5: String?, orderNo: String?, filePath: String?, callback: ResultCallback?) {
        val builder = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)

        builder.addFormDataPart("md5", md5)
        builder.addFormDataPart("orderNo", orderNo)

        val file = File(filePath)
        // The file is read only while OkHttp writes the body, so a missing or unreadable file
        // shows up in onFailure rather than here.
        builder.addFormDataPart("file", file.name,
                RequestBody.create(MediaType.parse("application/octet-stream"), file))

        val build = builder.build()

        val request = Request.Builder()
                .url(baseUrl + url)
                .post(build)
                .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()!!.string()
                dispatchSuccess(callback, responseBody)
            }

            override fun onFailure(call: Call, e: IOException) {
                dispatchFailure(callback, e.message)
            }
        })
    }


    companion object {

        /**
         * Connect and read use TIMEOUT_SECONDS; write uses WRITE_TIMEOUT_SECONDS.
         */
        const val TIMEOUT_SECONDS = 60
        const val WRITE_TIMEOUT_SECONDS = 60

        @Volatile
        private var instance: ApiClient2? = null

        @JvmStatic
        fun obtainInstance(): ApiClient2? {
            if (instance == null) {
                synchronized(ApiClient2::class.java) {
                    if (instance == null) {
                        instance = ApiClient2()
                    }
                }
            }
            return instance
        }

        private fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()


            return chain.proceed(request)
        }

        /**
         * Runs on the main thread. A null or empty body is dropped, so the callback hears nothing
         * for an empty 200 response.
         */
        private fun deliverSuccess(responseInfo: String?, callback: ResultCallback) {
            if (!TextUtils.isEmpty(responseInfo)) {
                callback.onSuccess(responseInfo)
            }
        }

        private fun deliverFailure(callback: ResultCallback, errorMsg: String?) {
            callback.onFailure(errorMsg)
        }
    }
}
