package com.app.xijiexiangqin.api

import com.app.xijiexiangqin.BuildConfig
import com.app.xijiexiangqin.models.UserManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The base URL is BuildConfig.BaseUrl unless the JVM property app.baseUrl names another; it is
 * read once, when the object is created.
 */
object RetrofitUtil {

    private val baseUrl: String = System.getProperty("app.baseUrl") ?: BuildConfig.BaseUrl

    // Every request carries the signed-in user's token and the app version.
    private val headerInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
            .header("version", BuildConfig.VERSION_NAME)
        UserManager.currentUser?.let {
            if (!it.accessToken.isNullOrEmpty()) {
                builder.header("Authorization", "${it.tokenType ?: "Bearer"} ${it.accessToken}")
            }
        }
        chain.proceed(builder.build())
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val apiService: ApiService = retrofit(client).create(ApiService::class.java)

    // The streamed text may take long between chunks, so reads have no timeout here.
    val streamApiService: StreamApiService = retrofit(
        client.newBuilder().readTimeout(0, TimeUnit.SECONDS).build()
    ).create(StreamApiService::class.java)
}
