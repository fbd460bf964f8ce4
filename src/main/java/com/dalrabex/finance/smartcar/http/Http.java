/*
 * Builds the shared OkHttp client and Retrofit instance that create ApiService proxies, and wraps
 * request conditions in the common JSON envelope. getService lazily builds one Retrofit on the
 * smartcar.api property or Api.SERVICE, setting up the client first. getCurrentService reuses that
 * client but builds a new Retrofit on mCurrentService on every call. A network interceptor
 * rewrites Cache-Control so the disk cache serves entries for one minute online and up to four
 * weeks stale offline.
 */
package com.dalrabex.finance.smartcar.http;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.cofig.Api;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class Http {
	public static OkHttpClient client;

    /**
     * 10 * 1024 * 1024 = 10485760 bytes of disk cache.
     */
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;

	private static Retrofit retrofit_2;

	// 当前服务器地址，mHasNewService 为 true 时是服务器返回的最新地址
	public static String mCurrentService = System.getProperty("smartcar.api", Api.SERVICE);
	public static boolean mHasNewService;

	/**
	 * okhttp 参数初始化
	 */
	public static void initokHttp() {
		client = new OkHttpClient();
		client.setReadTimeout(20 * 1000, TimeUnit.MILLISECONDS);
		client.setConnectTimeout(15 * 1000, TimeUnit.MILLISECONDS);
		client.setWriteTimeout(20 * 1000, TimeUnit.MILLISECONDS);

		// As a network interceptor it sees responses before the cache stores them, so the cache
		// keeps the rewritten headers.
		client.networkInterceptors().add(REWRITE_CACHE_CONTROL_INTERCEPTOR);
		File cacheDirectory = new File(AppContext.getAppDir(), "HttpResponseCache");
        Cache responseCache = new Cache(cacheDirectory, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
		client.setCache(responseCache);
	}

	private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
		@Override public Response intercept(Chain chain) throws IOException {
			Context context = AppContext.getInstance();
			Response originalResponse = chain.proceed(chain.request());
			if (NetUtil.isConnnected(context)) {
				int maxAge = 60*1; // read from cache for 1 minute
				return originalResponse.newBuilder()
						.header("Cache-Control", "public, max-age=" + maxAge)
						.build();
			} else {
				// 60 * 60 * 24 * 28 = 2419200 seconds, which is 28 days.
				int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
				return originalResponse.newBuilder()
						.header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
						.build();
			}
		}
	};

	/**
	 * 
	 * @Description: retrofit 网络请求初始化 
	 * @param: @return
	 *
	 */
	private static Retrofit getInstance() {
		
		// The first call creates the client and the Retrofit instance under a lock, and later
		// calls return the same instance.
		if(retrofit_2 == null){
			synchronized (Retrofit.class) {
				if (retrofit_2 == null) {
					initokHttp();
					retrofit_2 = new Retrofit.Builder()
					.baseUrl(System.getProperty("smartcar.api", Api.SERVICE))
					.addConverterFactory(GsonConverterFactory.create())
					.client(client)
					.build();
				}
			}
		}

		return retrofit_2;
	}

	/**
	 * 
	 * @Description: 构建common参数
	 * @param: params
	 * @param: @return
	 *
	 */
	public static String getParams(Map<String, Object> params) {
		Context context = AppContext.getInstance();
		// If the JSON step throws, the method returns this empty string.
		String str = "";
		Map<String, Object> map = new HashMap<String, Object>();
		String ClientType = "1";
		String UserId = SPUtil.getUserId(context);
		String ToKen = SPUtil.getToken(context);
		String DeviceToKen = SPUtil.getDeviceToken(context);
		String EquipmentNo = SPUtil.getDeviceId(context);
		// Both timestamps are always sent as "0", and the caller's map is nested under Condition.
		String RequestTimeStamp = "0";
		String UpdateTimeStamp = "0";

		map.put("ClientType", ClientType);
		map.put("UserId", UserId);
		map.put("ToKen", ToKen);
		map.put("AppVersion", Tools.getVersionCode(context));
		map.put("DeviceToKen", DeviceToKen);
		map.put("EquipmentNo", EquipmentNo);
		map.put("RequestTimeStamp", RequestTimeStamp);
		map.put("UpdateTimeStamp", UpdateTimeStamp);
		map.put("Condition", params);
		try {
			str = new JSONObject(new Gson().toJson(map)).toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	public static ApiService getService() {
		ApiService service = null;

		// Each call creates a new proxy from the shared Retrofit instance.
		service = getInstance().create(ApiService.class);

		return service;
	}

	/**
	 * 以 mCurrentService 为地址的接口
	 */
	public static ApiService getCurrentService() {
		// Called first so client is set before it is passed to the builder.
		getInstance();
		return new Retrofit.Builder().baseUrl(mCurrentService)
				.addConverterFactory(GsonConverterFactory.create())
				.client(client).build().create(ApiService.class);
	}
}
