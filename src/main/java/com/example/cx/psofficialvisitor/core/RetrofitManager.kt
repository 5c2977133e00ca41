/*
 * Builds the Retrofit used for API calls on top of one OkHttpClient held in the companion and
 * shared by every instance. Each builder() call makes a new manager whose init first ensures the
 * client exists, then adds the base URL, RxJava2 adapter and Gson converter. Requests pass three
 * interceptors in order: Basic header, optional WeChat host redirect, body logging.
 */
package com.example.cx.psofficialvisitor.core

import com.example.cx.psofficialvisitor.api.HttpPath
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {

    val retrofit: Retrofit
    private val DEFAULT_TIME_OUT: Long = 30 //超时时间 s


    private fun initOkHttpClient() {
        //增加头部信息
        val headerInterceptor = run {
            // Runs on each request, so getCrypt builds a fresh timestamped header for every call
            // rather than once per client.
            Interceptor { chain ->
                val request = chain.request()
                    .newBuilder()
                    .header("Basic", getCrypt())
                    .build()
                chain.proceed(request)
            }
        }

        //微信登录服务（api.weixin.qq.com）的地址可由 visitor.wx 另行指定
        val wxInterceptor = Interceptor { chain ->
            val wx = System.getProperty("visitor.wx")?.let { HttpUrl.parse(it) }
            // The property is read on every request; if it is unset or HttpUrl.parse rejects it,
            // wx is null and the request goes out unchanged. Only scheme, host and port are
            // replaced, so path and query are kept.
            val url = chain.request().url()
            chain.proceed(if (wx == null || url.host() != "api.weixin.qq.com") chain.request()
                else chain.request().newBuilder().url(url.newBuilder().scheme(wx.scheme()).host(wx.host()).port(wx.port()).build()).build())
        }

        //日志显示级别
        val level = HttpLoggingInterceptor.Level.BODY
        //新建log拦截器
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            LogUtil.e("OkHttp: $message") })
        loggingInterceptor.setLevel(level)
        // Interceptors are rebuilt on every construction, but only those of the first manager to
        // get here end up in the shared client.
        if (mOkHttpClient == null) {
            synchronized(RetrofitManager::class.java) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = OkHttpClient.Builder()
                        .proxy(Proxy.NO_PROXY) // 禁用系统代理
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(wxInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .retryOnConnectionFailure(true)//连接失败后是否重新连接：是
                        .connectTimeout(DEFAULT_TIME_OUT,TimeUnit.SECONDS)//超时时间
                        .build()
                }
            }
        }

    }


    //加密算法
    private fun getCrypt():String{
        LogUtil.e("okhttp", "time=== ${System.currentTimeMillis()}28800000")
        // 时间戳加 8 小时
        val timeStamp = System.currentTimeMillis() + 28800000
        // The timestamp is encrypted, the fixed suffix appended, and that whole string encrypted
        // again to form the header value.
        val keyStr = AESCrypt.encrypt("$timeStamp")+"YOUR_API_SECRET"
        val input = AESCrypt.encrypt("$keyStr")
        LogUtil.e("okhttp", "encrypt=== $input")
        return input
    }

    companion object {
        private var mOkHttpClient: OkHttpClient? = null

        /**
         * Returns a new Retrofit on each call; only the OkHttpClient under it is reused.
         */
        fun builder(): Retrofit {
            return RetrofitManager().retrofit
        }
    }

    init {
        initOkHttpClient()
        retrofit = Retrofit.Builder()
            .baseUrl(HttpPath.BASE_URL)
            .client(mOkHttpClient!!)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
