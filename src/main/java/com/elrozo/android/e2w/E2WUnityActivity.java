/*
 * Bridges a Unity game to the Wrapper, WrapperAd and CloudSave SDKs. The activity keeps itself in
 * a static field, forwards lifecycle events to the SDK, and exposes public methods for requests
 * and queries. On create it starts a background fetch of a JSON remote configuration, falling back
 * to a bundled asset, then initialises the SDKs, optionally checks the license, and starts login.
 * SDK results arrive through listener objects and are relayed to Unity by UnitySendMessage, using
 * one fixed object name, a method name per event, and a string argument. The configuration, IAP
 * list, rating URL and downloaded save bytes are shared state written by the fetch thread or by
 * callbacks, so the getters see null or empty values until those writers have run.
 */
package com.elrozo.android.e2w;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.east2west.east2westsdk.Callback;
import com.east2west.east2westsdk.ConfigProducts;
import com.east2west.east2westsdk.Const;
import com.east2west.east2westsdk.Logger;
import com.east2west.east2westsdk.Utils;
import com.east2west.east2westsdk.Wrapper;
import com.east2west.east2westsdk.WrapperAd;
import com.east2west.east2westsdkex.CloudSave;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

//————————————————————————————————————————————————————
// 唯一入口
public class E2WUnityActivity extends UnityPlayerActivity {
// 测试付费下载与SDK分支设置
	enum kType {
   		/**
   		 * Selects the build branch. kPayDownload uses the "FufeiConfig" channel suffix and also
   		 * turns on the license check in VerifyPaidDownloads. kDebug uses the test endpoint and the
   		 * "DebugConfig" suffix. kIAPs uses the plain "Config" suffix.
   		 */
   		kPayDownload ,
   		kDebug ,
        kIAPs
    };
	// MyActivity static ref
	public static E2WUnityActivity mActivity;
	private static String LogTag = "east2west";
	/**
	 * Fixed at kIAPs and never reassigned in this class, so only the kIAPs branches of
	 * LoadConfiguration and VerifyPaidDownloads run.
	 */
	private kType mType = kType.kIAPs;
	/**
	 * Raw text last fetched or read from assets; it is null if both sources gave null.
	 */
	private String rawConfiguration = "";
	/**
	 * Filled by the fetch thread with each entry of the iaps array as a string. It is null until
	 * then, and also when parsing stops before the copy loop.
	 */
	public volatile String[] iaps;
	/**
	 * Read from configuration.ratingSettings.ratingURL; it is null until parsed or when that key
	 * is missing.
	 */
	public volatile String ratingURL;
	/**
	 * Created in onCreate before the fetch thread starts, so the object itself is present for the
	 * thread and the getters, though its fields stay null until parsed.
	 */
	private RatingService rsObject;
	
	/**
	 * Returns the most recently created activity, or null if onCreate has not run yet; it only
	 * logs which case applies.
	 */
	public static Object getInstance() {
		Log.e(LogTag, "getInstance");
		if (mActivity == null) {
			Log.e(LogTag, "mContext is null!");
		} else {
			Log.e(LogTag, "mContext is not null!");
		}

		return mActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stored first because the fetch thread and the SDK listeners reach this instance through
		// mActivity.
		mActivity = this;
		Log.e(LogTag, "onCreate");
		
		// Must exist before LoadConfiguration, since the fetch thread writes the parsed sections
		// into it.
		rsObject = new RatingService();
		
		// Returns at once because the fetch runs on its own thread, so SDK init and login do not
		// wait for the configuration and may call back before it is parsed.
		LoadConfiguration();
		
		Const.mIsDebug = true;
		InitE2WSDK();
		VerifyPaidDownloads();
		// Comes after InitE2WSDK, which registers the listener that receives the login result.
		Login();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Log.e(LogTag, "onNewIntent");
		
		Wrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		// Each override here calls super first and then notifies the SDK singleton.
		super.onPause();
		
		Wrapper.getInstance().onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		Wrapper.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		Wrapper.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Wrapper.getInstance().onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Wrapper.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Wrapper.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Wrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Wrapper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	//————————————————————————————————————————————————————
  	//—————————————————远程配置请求—————————————————————
	public void LoadConfiguration() {

		// Runs on a new thread because the HTTP call blocks. Every exception is caught inside, so
		// a failed load leaves the fields as they were instead of crashing.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
				// 联网逻辑，耗时请在子线程中进行
				// 拼装URL地址
				String strUrl = "https://config.example/wk/RemoteConfigService/jsonServerSetting.php";
				ContentValues values = new ContentValues();
				values.put("name", "IronMarine");
				// With channel "abc", the kIAPs branch sends channel "abcConfig". With a null or
				// empty channel it sends "east2westConfig" instead.
				String channel = Utils.getCurrentChannel(mActivity);	

				if (mType == kType.kPayDownload) {
        			strUrl = "https://config.example/wk/RemoteConfigService/jsonServerSetting.php";
		    		if (channel == null || channel.isEmpty()) {
						values.put("channel", "east2westFufeiConfig");
			    	} else {
    					values.put("channel",  channel + "FufeiConfig");
	    			}
               
                } else if (mType == kType.kDebug){
        			strUrl = "https://config.example/wk/RemoteConfigService/jsonServerSetting-test.php";
		    		if (channel == null || channel.isEmpty()) {
						values.put("channel", "east2westDebugConfig");
			    	} else {
    					values.put("channel",  channel + "DebugConfig");
	    			}
               
                } else if (mType == kType.kIAPs){
        			strUrl = "https://config.example/wk/RemoteConfigService/jsonServerSetting.php";
		    		if (channel == null || channel.isEmpty()) {
						values.put("channel", "east2westConfig");
			    	} else {
    					values.put("channel",  channel + "Config");
	    			}
               
                }  
				
				// 网络请求失败时使用本地配置
				String ret = Utils.httpGet(strUrl, values);
				// A null or empty network reply switches to the bundled "gameConfig" asset, so
				// offline starts still get a configuration when that asset exists.
				if (ret == null || ret.isEmpty()) ret = Utils.getAssers(mActivity, "gameConfig");
					
				Log.e(LogTag, "json-ret len:" + (ret == null ? "null!" : ret.length()));
				rawConfiguration = ret;
				
					JSONTokener jsonTokener = new JSONTokener(ret);
					// The top-level value must be a JSON object. Null, malformed or array text
					// ends in one of the catch blocks below.
					JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
					
					// direct array parsing
					rsObject.configuration = jsonObject.getJSONObject("configuration");
    				rsObject.iaps = jsonObject.getJSONArray("iaps");
    				rsObject.creditPackOffers = jsonObject.getJSONArray("creditPackOffers");
    				rsObject.heroOffers = jsonObject.getJSONArray("heroOffers");
    				rsObject.specialOffers = jsonObject.getJSONArray("specialOffers");
    				rsObject.powerOffers = jsonObject.getJSONArray("powerOffers");
    				rsObject.contentOffers = jsonObject.getJSONArray("contentOffers");
    				
					// further extract direct values from config.
					JSONObject obj = rsObject.configuration.getJSONObject("ratingSettings");
					ratingURL = obj.getString("ratingURL");
					
					int len = rsObject.iaps.length();
					// 取得IAPs
					String[] list = new String[len];
					for(int i = 0; i < len; i++){
						// getString turns object entries into their JSON text, which
						// PurchaseProduct parses again later.
						list[i] = rsObject.iaps.getString(i);
					}
					iaps = list;
				} catch (JSONException e) {
					Log.e(LogTag, "json-ret JSONException:" + e);
				} catch (NullPointerException e) {
					Log.e(LogTag, "json-ret NullPointerException:" + e);
				} catch (Exception e) {
					Log.e(LogTag, "json-ret Exception:" + e);
				}
			}
		}).start();
    }
	/**
	 * Holder of the parsed sections. The fetch thread writes its public fields, and
	 * GetRemoteValue, GetRemoteValuesWithPrefix and GetRemoteConfiguration read them.
	 */
	public class RatingService {
		public JSONObject configuration;
		public JSONArray iaps;
		public JSONArray creditPackOffers;
		public JSONArray heroOffers;
		public JSONArray specialOffers;
		public JSONArray powerOffers;
		public JSONArray contentOffers;
	};
	
	// 获取配置的IAP清单
	public String[] GetIAPs() {
		// Returns the shared array itself, which is null before a successful parse.
		return iaps;
	}
	
	// 获取Rating的网址。
	public String GetRatingURL() {
		// Returns "" for both null and empty, so callers never receive null.
		if (ratingURL != null && !ratingURL.isEmpty()) {
			return ratingURL;
		} else {
			return "";
		}
	}

	// remote configuration service values
	// 通过Key在配置中获取值。
	public String GetRemoteValue(String key) {
		try {
			// A missing key, or a configuration that is still null, is caught and becomes "".
			// Non-string values are turned into text by getString.
			return rsObject.configuration.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * True when p occurs anywhere in s, not only at its start: s "pack_gold_1" with p "gold" gives
	 * true. An empty p always matches, and a null s or p throws NullPointerException.
	 */
	public boolean SpecifiedPrefixMatching(String s, String p)  {

		if(s.indexOf(p) == -1){
			return false;
		}
		else{
			return true;
		}
	}
	
	public String[] GetRemoteValuesWithPrefix(String key) {
		try {
			// Scans the five offer arrays in a fixed order: credit packs, heroes, specials,
			// powers, content. Results keep that grouping, and each match is returned as the
			// entry's JSON text.
			ArrayList<String> array = new ArrayList<String>();
		String row;
			for (int i=0; i<rsObject.creditPackOffers.length(); i++)
			{
							 
				// An entry without "identifier" throws JSONException, which abandons the whole
				// scan and returns null rather than a partial list.
				row= SpecifiedPrefixMatching(rsObject.creditPackOffers.getJSONObject(i).getString("identifier"), key) ?  rsObject.creditPackOffers.getString(i) : null;
				if (row != null){
					array.add(row);
				}				
			}
			
			for (int i=0; i<rsObject.heroOffers.length(); i++)
			{

				row= SpecifiedPrefixMatching(rsObject.heroOffers.getJSONObject(i).getString("identifier"), key) ? rsObject.heroOffers.getString(i) : null;
				if (row != null){
					array.add(row);
				}				
			}

			for (int i=0; i<rsObject.specialOffers.length(); i++)
			{

				row= SpecifiedPrefixMatching(rsObject.specialOffers.getJSONObject(i).getString("identifier"), key) ? rsObject.specialOffers.getString(i) : null;
				if (row != null){
					array.add(row);
				}				
			}
			
			for (int i=0; i<rsObject.powerOffers.length(); i++)
			{

				row= SpecifiedPrefixMatching(rsObject.powerOffers.getJSONObject(i).getString("identifier"), key)? rsObject.powerOffers.getString(i) : null;
				if (row != null){
					array.add(row);
				}				
                
			}
			
			for (int i=0; i<rsObject.contentOffers.length(); i++)
			{
 
				row= SpecifiedPrefixMatching(rsObject.contentOffers.getJSONObject(i).getString("identifier"), key) ? rsObject.contentOffers.getString(i) : null;
				if (row != null){
					array.add(row);
				}				
            }
			
			
			
			// An empty array means the scan ran and nothing matched. The null below means an array
			// was still null or an entry could not be read.
			return array.toArray(new String[0]); 
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}


	// 游戏开始时判断是否需要请求Rating窗口。
	public boolean IsRatingAvailable() {
		// Same test as GetRatingURL, so availability and a non-empty URL always agree.
		if (ratingURL != null && !ratingURL.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
	
	// 游戏开始时判断后台开关开启状态
	public boolean IsVideoAdAvailable() {
		// Only the exact text "true" enables ads. A missing key gives "" from GetRemoteValue and
		// so false, as do "True" and "1".
		if (GetRemoteValue("ads_enabled").equals("true")) {
			return true;
		} else {
			return false;
		}
	}
	//————————————————————————————————————————————————————
	//—————————————————SDK初始化—————————————————————
	public void InitE2WSDK() {
		// Initialize east2west sdk
		Wrapper.getInstance().Initialise(this, new Callback.CallbackListener() {
			// 交易完成处理回调
			@Override
			public void onSupplementPurchaseSuccessCallBack(Const.GameItem item) {
				// A supplemental purchase reaches Unity as OnExchangeSuccess with the item index,
				// the same message a redeem sends.
				mActivity.onExchangeSuccessfulCallBack(item.index);
			}

			@Override
			public void onSupplementPurchaseFailedCallBack(Const.GameItem item, String code, String message) {
			}

			// 交易完成处理回调
			@Override
			public void onExchangeSuccessCallBack(String index, String productId) {
				// Only the index reaches Unity and productId is dropped. The one-argument overload
				// below has an empty body, so results arriving through it send no Unity message.
				mActivity.onExchangeSuccessfulCallBack(index);
				Logger.LOGD("onExchangeSuccessCallBack ");
			}

			@Override
			public void onExchangeSuccessCallBack(String index) {
			}

			// 交易失败处理回调
			@Override
			public void onExchangeFailedCallBack(String index, String productId) {
				// Failure sends OnExchangeFailed with the index, while the cancel callback below
				// only logs and sends nothing to Unity.
				mActivity.onExchangeFailedCallBack(index);
				Logger.LOGD("onExchangeFailedCallBack ");
			}

			// 交易取消处理回调
			@Override
			public void onExchangeCancelCallBack() {
				Logger.LOGD("onExchangeCancelCallBack ");
			}

			@Override
			public void onGameItemState(ArrayList<Const.GameItem> itemsList) {
			}

			@Override
			public void onGameItemPackage(ArrayList<Const.PackageGameItem> itemsList) {
			}

			// 购买完成回调
			@Override
			public void onPurchaseSuccessCallBack(Const.GameItem item) {
				// A null item is ignored, so Unity gets no purchase message at all in that case;
				// the failed and cancelled handlers below do the same.
				if (item == null)
					return;
				mActivity.onPurchaseSuccessCallBack(item.index);
			}

			// 购买失败回调
			@Override
			public void onPurchaseFailedCallBack(Const.GameItem item) {
				if (item == null)
					return;
				mActivity.onPurchaseFailedCallBack(item.index);
			}

			// 购买取消回调
			@Override
			public void onPurchaseCancelCallBack(Const.GameItem item) {
				if (item == null)
					return;
				mActivity.onPurchaseCancelCallBack(item.index);
			}

			// License验证回调
			@Override
			public void onLicenseSuccess() {
				// Unity receives a fixed text, and the outcome is carried only by the message name
				// OnCheckLicenseSuccess or OnCheckLicenseFailed.
				onLicenseSuccessfulCallBack("onLicenseSuccess CallBack");
			}
			
			// License验证回调
			@Override
			public void onLicenseFailed() {
				onLicenseFailedCallBack("onLicenseFailed CallBack");
			}

			// 登录成功回调
			@Override
			public void onLoginSuccessCallBack(Const.GameUser gameUser) {
				if (gameUser == null)
					return;
				// Unity is told first, then the same uid signs in to cloud save. A null user skips
				// both steps.
				mActivity.onLoginSuccessCallBack(gameUser.uid);
				DoAndroidCloudLogin(gameUser.uid);
			}

			// 登录失败回调
			@Override
			public void onLoginFailedCallBack() {
				// Failure and cancel both send an empty argument, so only the Unity method name
				// tells them apart.
				mActivity.onLoginFailedCallBack("");
		    }
			
			// 登录取消回调
			@Override
			public void onLoginCancelCallBack() {
				mActivity.onLoginCancelCallBack("");
		    }

			@Override
			public void onLoginSuccessCallBack(String extension) {
			}

			// 账号登出回调
			@Override
			public void onChannelAccountLogoutCallBack() {
			}

			// account switch
			// 切换账号登录回调
			@Override
			public void onChannelAccountSwitchedCallBack(String extension) {
			}

			// 登录无效回调
			// login invalid
			@Override
			public void onLoginInvalidCallBack() {
			}
			
			@Override
			public void onIsShowAds(boolean isShowAds) {
				
			}
		});
		
		// Results go to Unity as OnVideoCompleted or OnVideoFailed with fixed text; the failure
		// code is not forwarded.
		WrapperAd.getInstance().Initialise(mActivity, new Callback.VideoAdCallback() {

			@Override
			public void onVideoCompleted() {
				
				onOnVideoCompletedCallBack("sucess");
				
			}

			// Ad play fail callback
			@Override
			public void onVideoFailed(int code) {
				
				onOnVideoFailedCallBack("fail");
				
			}
		});
	}
	//————————————————————————————————————————————————————
	//——————————————————付费下载验证——————————————————
	public void VerifyPaidDownloads() {
		// The license check runs only for kPayDownload; its result returns through
		// onLicenseSuccess or onLicenseFailed.
		if (mType == kType.kPayDownload) {
			Wrapper.getInstance().CheckLience();
		}
    }
	
	//————————————————————————————————————————————————————
	//——————————————————登录函数————————————————————————
	public void Login()
	{
		Wrapper.getInstance().Login();
    }

	//————————————————————————————————————————————————————
	//——————————————————广告相关————————————————————————
	public boolean IsTencentChannel()
	{
		// Always false in this class.
		return false;
			
	}
	public void ShowVideoAd() {
		// The remote ads switch is checked first, so a request made before the configuration is
		// parsed is dropped without any Unity message. The SDK call itself runs on the UI thread.
		if(IsVideoAdAvailable()){
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		
					@Override
					public void run() {
						WrapperAd.getInstance().ShowVideoAd();
					}
				});
		}
		
	}
	//————————————————————————————————————————————————————
	//——————————————————函数调用————————————————————————
	public void GetRemoteConfiguration() {
		// Sends the fixed status right away, whatever state the fetch thread is in. Values must
		// then be read through the getters.
		onRemoteConfigurationCallBack(rsObject);
    }

	public void PurchaseProduct(String paramString) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Looked up in the SDK's local product table, and used only for its sProductType.
				ConfigProducts.Item productItem = Wrapper.getInstance().getProduct().getItem(paramString);
				
				// 在远程配置的IAP清单中查找对应商品
				String[] iaps = GetIAPs();
				String matchIAP = null;
				if (iaps == null) iaps = new String[0];
				for(String iap : iaps) {
					if (iap.indexOf(paramString) >= 0) {
						matchIAP = iap;
						break;
					}
				}
				
				if(null != matchIAP) {
					try {
						JSONTokener jsonTokener = new JSONTokener(matchIAP);
						JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
						
						// 直接在配置表中取出对应商品项的描述
						jsonObject = jsonObject.getJSONObject(paramString);
						ConfigProducts.Item lPurchaseProduct = new ConfigProducts.Item();
						lPurchaseProduct.sProductIndex = paramString;
						lPurchaseProduct.sProductId = jsonObject.getString("id");	
						lPurchaseProduct.sProductSamsungId = lPurchaseProduct.sProductId;
						lPurchaseProduct.sProductXiaomiId = jsonObject.getString("paycode");
						lPurchaseProduct.sProductPrice = jsonObject.getString("pricefloat");
						lPurchaseProduct.sProductName = jsonObject.getString("des");
						lPurchaseProduct.sProductType = productItem.sProductType;
					    
						Logger.LOGI("Index:" + paramString, true);
						Logger.LOGI("PIndex:" + lPurchaseProduct.sProductIndex, true);
						Logger.LOGI("PId:" + lPurchaseProduct.sProductId, true);
						Logger.LOGI("PName:" + lPurchaseProduct.sProductName, true);
						Logger.LOGI("PType:" + lPurchaseProduct.sProductType, true);
						
						Wrapper.getInstance().purchase(lPurchaseProduct);
					} catch (JSONException e) {
						Logger.LOGE("app param error[" + e.toString() +"]\n"
						+ matchIAP, true);
						e.printStackTrace();
						onPurchaseFailedCallBack(paramString);
					}
				}
			}
		});
	}

	public void DoSupplementPurchase()
	{
		// Runs on the calling thread, unlike the UI-thread wrappers around it. Results return
		// through the onSupplementPurchase callbacks.
		Wrapper.getInstance().supplementPurchase();
	}


	public void Exchange() {
		Log.e(LogTag, "Exchange！！"); 

		// Redeem runs on the UI thread, and its result returns through the exchange callbacks as
		// OnExchangeSuccess or OnExchangeFailed.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Wrapper.getInstance().redeem();
			}
		});
	}
	
	
	public void ExitGame() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Wrapper.getInstance().exitGame();
			}
		});
	}
	public void MoreGame() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Only shows a message through the SDK.
				Wrapper.getInstance().Message("MoreGame!");
			}
		});
	}
	//————————————————————————————————————————————————————
	//——————————————————云存档相关————————————————————————
	Callback.CloudSaveCallback cloudCallback = new Callback.CloudSaveCallback(){
		
		// Created as a field initialiser, so it exists before any cloud login, load or save is
		// issued.
		@Override
		public void onSaveSuccessful() {
			Logger.LOGD("onSaveSuccessful-");
			onSaveSuccessfulCallBack("onSaveSuccessful");
		}
	
		@Override
		public void onSaveFailed(int code) {
			Logger.LOGD("onSaveFailed-" + code);
			// The SDK's integer code goes to Unity as decimal text; code 3 becomes "3". Load
			// failures below work the same way.
			onSaveFailedCallBack(String.valueOf(code));
		}
		
		@Override
		public void onLoadSuccessful(String result) {
		}
		
		// Stores the bytes before telling Unity, so a ByteDataFromAndroid call made in response to
		// OnLoadSuccessful finds them. The String overload above has an empty body.
		public void onLoadSuccessful(byte[] result) {
			Logger.LOGD("onLoadSuccessful-");
			byteDataDownload = result;
			onLoadSuccessfulCallBack("loadSuccessful");
		}
		
		@Override
		public void onLoadFailed(int code) {
			Logger.LOGD("onLoadFailed-" + code);
			onLoadFailedCallBack(String.valueOf(code));
		}
		
		@Override
		public void onLoginCallback(int code, String message) {
			// Cloud login results are only logged and never reach Unity.
			Logger.LOGD("onLoginCallback-" + code + message);
		}
	};
	
	/**
	 * One slot name shared by load and save, so each save replaces the data a later load returns.
	 */
	private static String dataFileName = "钢铁战队存档";
	
	public void DoAndroidCloudLogin(String uid) {
		// Passes the SDK login uid with fixed literal game, token, channel and sign strings.
		// Results arrive at cloudCallback.onLoginCallback.
		CloudSave.LoginThird(uid,"IronMarines", "test token","testChannel","test sign", cloudCallback );
	}

	public void DoAndroidCloudLoad() {
		
		CloudSave.Load(dataFileName,cloudCallback);
	}

	public void DoAndroidCloudSave(byte[] data) {
		// Always tagged with the literal version "1.0.0"; the outcome arrives at onSaveSuccessful
		// or onSaveFailed.
		CloudSave.Save(dataFileName, "1.0.0", data, cloudCallback);
	}

	/**
	 * Holds the last loaded save. It is never cleared, so after a failed load the previous bytes
	 * are still returned.
	 */
	private byte[] byteDataDownload = null;
	public byte[] ByteDataFromAndroid() {		
		// Returns the stored array itself, not a copy, so any change the caller makes alters it.
		if (byteDataDownload != null) {
			return byteDataDownload;
		} else {
			Logger.LOGE("byteDataDownload is null", true);
			return null;
		}
	}

	//————————————————————————————————————————————————————
	//——————————————回调通知Unity函数———————————————————
	private String callBackObjectName = "~E2WUnityController";
	
	/**
	 * Every relay below uses UnitySendMessage with callBackObjectName, so the Unity scene needs an
	 * object of exactly that name with methods such as OnFunction.
	 */
	public void onFunctionCallBack(String arg0) {
		Log.e(LogTag, "onFunctionCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnFunction", arg0);
	}

	public void onExchangeSuccessfulCallBack(String arg0) {
		Log.e(LogTag, "onExchangeSuccessfulCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnExchangeSuccess", arg0);
	}

	public void onExchangeFailedCallBack(String arg0) {
		Log.e(LogTag, "onExchangeFailedCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnExchangeFailed", arg0);
	}
	/**
	 * Unity method OnLoginCancel; the login listener always passes "".
	 */
	public void onLoginCancelCallBack(String s) {
		Log.e(LogTag, "onLoginCancelCallBack s=" + s + ",callBackObjectName=" + callBackObjectName);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnLoginCancel", s);
    }
	
	public void onLoginFailedCallBack(String s) {
		Log.e(LogTag, "onLoginFailedCallBack s=" + s + ",callBackObjectName=" + callBackObjectName);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnLoginFailed", s);
    }
	
	/**
	 * Receives the SDK user's uid from the login listener.
	 */
	public void onLoginSuccessCallBack(String s) {
		Log.e(LogTag, "onLoginSuccessCallBack s=" + s + ",callBackObjectName=" + callBackObjectName);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnLoginSuccess", s);
	}

	public void onOnVideoCompletedCallBack(String arg0) {
		Log.e(LogTag, "onOnVideoCompletedCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnVideoCompleted", arg0);
	}

	public void onOnVideoFailedCallBack(String arg0) {
		Log.e(LogTag, "onOnVideoFailedCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnVideoFailed", arg0);
	}

	/**
	 * The argument is the SDK item's index, not a store product id.
	 */
	public void onPurchaseCancelCallBack(String strProductId) {
		Log.e(LogTag, "onPurchaseCancelCallBack strProductId=" + strProductId); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnPurchaseCancel", strProductId);
	}

	public void onPurchaseFailedCallBack(String strProductId) {
		Log.e(LogTag, "onPurchaseFailedCallBack strProductId=" + strProductId); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnPurchaseFailed", strProductId);
	}

	public void onPurchaseSuccessCallBack(String strProductId) {		
		Log.e(LogTag, "onPurchaseSuccessCallBack strProductId=" + strProductId); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnPurchaseSuccess", strProductId);
	}

	public void onSaveFailedCallBack(String arg0) {
		Log.e(LogTag, "onSaveFailedCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnSaveFailed", arg0);
	}

	public void onSaveSuccessfulCallBack(String arg0) {
		Log.e(LogTag, "onSaveSuccessfulCallBack arg0=" + arg0);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnSaveSuccessful", arg0);
	}
	
	public void onLoadFailedCallBack(String arg0) {
		Log.e(LogTag, "onLoadFailedCallBack arg0=" + arg0); 

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnLoadFailed", arg0);
	}

	/**
	 * Receives the fixed "loadSuccessful" text; the save bytes themselves must be fetched with
	 * ByteDataFromAndroid.
	 */
	public void onLoadSuccessfulCallBack(String arg0) {
		Log.e(LogTag, "onLoadSuccessfulCallBack s=" + arg0);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnLoadSuccessful", arg0);
	}

	public void onLicenseSuccessfulCallBack(String s) {
		Log.e(LogTag, "onLicenseSuccessfulCallBack s=" + s);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnCheckLicenseSuccess", s);
    }
	
	public void onLicenseFailedCallBack(String s) {
		Log.e(LogTag, "onLicenseFailedCallBack s=" + s);

		UnityPlayer.UnitySendMessage(callBackObjectName, "OnCheckLicenseFailed", s);
    }

	/**
	 * obj is not sent. Unity receives only "success", and the catch only logs an exception raised
	 * by the send.
	 */
	public void onRemoteConfigurationCallBack(RatingService obj) {
		try
		{   // the rating service itself is not passed to Unity.
			UnityPlayer.UnitySendMessage(callBackObjectName, "OnRemoteConfiguration", "success");
		} catch(Exception ex)
		{
			Log.e(LogTag, "something went wrong coping configuration");
			ex.printStackTrace();
		}
	}
}
