/*
 * Builds one Retrofit ServiceApi and hands it out through Koin as a single, with a new
 * ResponseHandler on each request. The OkHttp client gets a logging interceptor, 30-second read,
 * connect and write timeouts, and then a header interceptor. Retrofit adds a Gson converter and a
 * base URL. All of this runs while the file's top-level values initialize, before Koin resolves
 * anything.
 */
package co.jp.tallavia.di

import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.ResponseHandler
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * List of Dependencies which provides networking related classes and methods
 */
val networkModule = module {
    single { SERVICE_API }
    factory { ResponseHandler() }
}
/**
 * Must stay above retrofit, because top-level properties initialize in order and building the
 * client reads this level.
 */
private val sLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
private val retrofit: Retrofit = createNetworkClient()
private val SERVICE_API:ServiceApi = retrofit.create(ServiceApi::class.java)
/**
 * Get Logging Interceptor
 */
private fun getLogInterceptor(): HttpLoggingInterceptor {
    val httpLoggingInterceptor = HttpLoggingInterceptor()

    httpLoggingInterceptor.level = sLogLevel
    return httpLoggingInterceptor
}

/**
 * Creates and return Network Client
 */
fun createNetworkClient(): Retrofit {
    val okHttpClient = okHttpClient(true)
    // The JVM system property api.url overrides the base URL, and Retrofit rejects a base URL
    // whose path does not end in a slash.
    return retrofitClient(System.getProperty("api.url") ?: "https://api.service.example/api/", okHttpClient)
}

/**
 * creates and return OkHttp client
 */
private fun okHttpClient(addAuthHeader: Boolean): OkHttpClient {
    // Logging runs before the header interceptor, so when logging is on it would not show the
    // added Content-Type.
    val okHttpClientBuilder = OkHttpClient.Builder().addInterceptor(getLogInterceptor())
    setTimeOutToOkHttpClient(okHttpClientBuilder)
    return okHttpClientBuilder
        .addInterceptor(headersInterceptor(addAuthHeader)).build()
}

/**
 * Creates and return retrofit client
 */
private fun retrofitClient(baseUrl: String, httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Intercept and modify the Application header
 */
fun headersInterceptor(addAuthHeader: Boolean): Interceptor {
    return Interceptor {
        val original = it.request()
        // addHeader appends, so a request that already has Content-Type ends up with two values.
        val requestBuilder = original.newBuilder()
            .addHeader("Content-Type", "application/json")

        val request = requestBuilder.build()
        it.proceed(request)
    }
}

/**
 * Set the Timeout to OkHttpClient
 */
private fun setTimeOutToOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
    okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
    okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
    okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
    return okHttpClientBuilder
}
