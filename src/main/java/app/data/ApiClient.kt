/*
 * Sends HTTP requests through one shared OkHttpClient and reports each outcome to a ResultCallback
 * on the Android main thread. Each request method builds a form, multipart or JSON body. It posts
 * that body to BASE_URL plus the given path and enqueues the call asynchronously. On OkHttp's
 * worker thread, the response body is read as a string, or the IOException message is taken, and
 * passed to notifySuccess or notifyError. Those post to mainHandler, and the companion's deliver
 * methods then invoke the callback.
 */
package app.data

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class ApiClient {

    var BASE_URL = System.getProperty("bus.api.url") ?: "https://api.example/"
    private val client: OkHttpClient
    var interceptor: Interceptor = Interceptor { chain -> intercept(chain) }
    /**
     * Bound to the main looper, so every callback invocation runs on the UI thread, whichever
     * OkHttp thread finished the call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    interface ResultCallback {
        fun onSuccess(result: String?)
        fun onError(error: String?)
    }

    companion object {

        const val CONNECT_TIMEOUT_SECONDS = 60
        const val READ_TIMEOUT_SECONDS = 60

        @Volatile
        private var instance: ApiClient? = null

        fun getInstance(): ApiClient {
            if (instance == null) {
                synchronized(ApiClient::class.java) {
                    if (instance == null) {
                        instance = ApiClient()
                    }
                }
            }
            return instance!!
        }

        /**
         * Passes the request on unchanged and returns whatever the rest of the chain produces.
         */
        private fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // 继续处理请求
            return chain.proceed(originalRequest)
        }

        private fun deliverSuccess(
            result: String?,
            callback: ResultCallback
        ) {
            // A null or empty body calls neither onSuccess nor onError, so for such a response the
            // caller receives no callback at all.
            if (!TextUtils.isEmpty(result)) {
                callback.onSuccess(result)
            }
        }

        private fun deliverError(
            callback: ResultCallback,
            errorMessage: String?
        ) {
            callback.onError(errorMessage)
        }
    }

    init {
        // The write timeout reuses the connect constant, so all three limits are 60 seconds. A
        // call exceeding one fails through onFailure, and its message reaches onError.
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(CONNECT_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        client = builder.build()
    }

    /**
     * 表单提交，自动添加通用参数
     */
    fun post(url: String, params: MutableMap<String, String>?, callback: ResultCallback?) {
        // The common field is written straight into the caller's map and stays there after the
        // call. A null or empty map gets no common field, and the request posts an empty form.
        if (params != null && params.size > 0) {
            params["cottonMotorbikePicture"] = "es" // 添加通用参数
        }
        val builder = FormBody.Builder()
        // 添加其他参数
        if (params != null && params.size > 0) {
            for ((key, value) in params) {
                // Entries with empty values are dropped from the form rather than sent as empty
                // fields.
                if (!TextUtils.isEmpty(value)) {
                    builder.add(key, value)
                }
            }
        }
        val requestBody = builder.build()
        val request = Request.Builder()
            .url(BASE_URL + url)
            .post(requestBody)
            .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
            .addHeader("endlessPowder","")
            .build()
        client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    notifyError(callback, e.message)
                }

                @Throws(IOException::class)
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    // Runs on an OkHttp worker thread. The status code is not checked, so the body
                    // of any HTTP response goes to notifySuccess; only transport failures reach
                    // onFailure.
                    val result = response.body()!!.string()
                    notifySuccess(callback, result)
                }
            })
    }

    /**
     * type selects the file parts. "00" sends the front and back images, "01" sends
     * single as the front image, and "02" sends text fields only. Any other value leaves
     * builder null, and the build below throws.
     */
    fun postMultipart(url: String, params: MutableMap<String, String>?, type: String, front: File?, back: File?, single: File?, callback: ResultCallback?) {
        // As in post, the caller's map gains the common field only when it already has entries.
        if (params != null && params.size > 0) {
            params["cottonMotorbikePicture"] = "es" // 添加通用参数
        }

        val requestBody: RequestBody
        var builder: MultipartBody.Builder? = null
        when (type) {
            "00" -> {
                val frontMediaType = MediaType.parse("image/png")
                val frontFile = RequestBody.create(
                    frontMediaType, front
                )
                val backMediaType = MediaType.parse("image/png")
                val backFile = RequestBody.create(
                    backMediaType, back
                )
                builder =
                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                            "contraryHappyGovernment",
                            "frontImage",
                            frontFile
                        ).addFormDataPart("communistProBasicMicrowave", "backImage", backFile)
            }

            "01" -> {
                val MEDIA_TYPE_PNG = MediaType.parse("image/png")
                val file = RequestBody.create(
                    MEDIA_TYPE_PNG, single
                )
                builder =
                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                        "contraryHappyGovernment",
                        "frontImage",
                        file
                    )
            }

            "02" -> {
                // With no params this builder has no parts, and MultipartBody.Builder.build throws
                // IllegalStateException when a body has no parts.
                builder =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
            }
        }
        //添加其他参数
        if (params != null && params.size > 0) {
            for ((key, value) in params) {
                if (!TextUtils.isEmpty(value)) {
                    // Text fields follow any file parts, in the map's iteration order, and entries
                    // with empty values are skipped.
                    builder!!.addFormDataPart(key, value)
                }
            }
        }
        requestBody = builder!!.build()
        val request = Request.Builder()
            .url(BASE_URL + url)
            .post(requestBody)
            .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
            .addHeader("unsafeToday", "1")
            .addHeader("endlessPowder","")
            .build()
        client.newCall(request)
            .enqueue(object : Callback {
                @Throws(IOException::class)
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    val result = response.body()!!.string()
                    notifySuccess(callback, result)
                }

                override fun onFailure(call: Call, e: IOException) {
                    notifyError(callback, e.message)
                }
            })
    }


    /**
     * 上传文件
     */
    fun uploadFile(
        url: String,
        md5: String?,
        orderNo: String?,
        filePath: String?,
        callback: ResultCallback?
    ) {
        // 构建请求体
        val requestBody: RequestBody
        // Sends two text fields and one file part with no extra headers. Unlike post and
        // postMultipart, no common field is added.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // 添加普通文本参数
        builder.addFormDataPart("md5", md5)
        builder.addFormDataPart("orderNo", orderNo)

        // 添加文件参数
        val file = File(filePath)
        // The part's filename is the file's own name and its type is generic binary. The file's
        // bytes are read while OkHttp writes the body, not at this point.
        builder.addFormDataPart(
            "file",  // 这里的"file"是服务器端的参数名
            file.name,
            RequestBody.create(MediaType.parse("application/octet-stream"), file)
        )

        requestBody = builder.build()

        // 构建请求
        val request: Request = Request.Builder()
            .url(BASE_URL + url)
            .post(requestBody)
            .build()

        // 发送请求并异步处理响应
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                notifyError(callback, e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                notifySuccess(callback, result)
            }
        })
    }


    /**
     * 上传json字符串
     */
    fun postJson(url: String, json: String?, callback: ResultCallback?) {
        // The JSON string is sent as given with a UTF-8 content type. Nothing is parsed or
        // validated before the call.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val request = Request.Builder()
            .url(BASE_URL + url)
            .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
            .addHeader("unsafeToday", "1")
            .addHeader("endlessPowder","")
            .post(RequestBody.create(JSON, json))
            .build()
        client.newCall(request)
            .enqueue(object : Callback {
                @Throws(IOException::class)
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    val result = response.body()!!.string()
                    notifySuccess(callback, result)
                }

                override fun onFailure(call: Call, e: IOException) {
                    notifyError(callback, e.message)
                }
            })
    }

    fun notifyError(callback: ResultCallback?, errorMessage: String?) {
        if (callback != null) {
            // With a null callback the request still runs, but its result is discarded.
            mainHandler.post { deliverError(callback, errorMessage) }
        }
    }

    fun notifySuccess(callback: ResultCallback?, result: String?) {
        if (callback != null) {
            mainHandler.post { deliverSuccess(result, callback) }
        }
    }

    fun postEmptyForm(url: String, params: String?, md5: String?, callback: ResultCallback?) {
        val requestBody: RequestBody
        // Builds a form with no fields, so the request carries an empty body. It also omits the
        // headers the other form methods add.
        val builder = FormBody.Builder()

        requestBody = builder.build()
        val request = Request.Builder()
            .url(BASE_URL + url)
            .post(requestBody)
            .build()
        client.newCall(request)
            .enqueue(object : Callback {
                @Throws(IOException::class)
                override fun onResponse(
                    call: Call, response: Response
                ) {
                    val responseData = response.body()!!.string()
                    notifySuccess(callback, responseData)
                }

                override fun onFailure(call: Call, e: IOException) {
                    notifyError(callback, e.message)
                }
            })
    }

    /**
     * 上传JSONObject
     *
     * @param url      接口地址
     * @param jsonObject 需要上传的JSON对象
     * @param callback 请求的回调
     */
    fun postJsonObject(url: String, jsonObject: JSONObject, callback: ResultCallback?) {
        // 构建请求体
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The fastjson object is serialized here, before the request is built, so later changes to
        // jsonObject do not affect the body that is sent.
        val json = jsonObject.toString()
        val requestBody: RequestBody = RequestBody.create(JSON, json)

        // 构建请求
        val request = Request.Builder()
            .url(BASE_URL + url)
            .post(requestBody)
            .build()

        // 发送请求并异步处理响应
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                notifyError(callback, e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()!!.string()
                notifySuccess(callback, result)
            }
        })
    }

}
