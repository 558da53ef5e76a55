/*
 * Bridges Android services to native game code through static methods, each of which delegates to
 * the most recently constructed instance held in sBaseActivity. On creation the activity registers
 * a connectivity receiver that forwards network state to CommonNatives. It also turns launch
 * extras, saved preferences or scheme URI parameters into a JSON string that native code reads
 * back later. Image picking spans two calls: ShowImagePicker stores the target path, crop settings
 * and a temp file in static fields and launches a gallery, camera or crop activity, then
 * onActivityResult finishes the work and reports a status code through
 * CommonNatives.OnImagePicked. Contacts are gathered into a static list that is first counted,
 * then read by index.
 */
package org.syvirex.lib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.zxing.client.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.syvirex.minishare.MiniShare;
import org.json.JSONException;
import org.json.JSONObject;

public class GameBaseActivity extends Activity{
	
	/**
	 * The constructor sets this field, so the static wrappers reach whichever instance was
	 * constructed last. Calling any of them before an instance exists throws NullPointerException.
	 */
	public static GameBaseActivity sBaseActivity = null;
	
	private static final String PREFRENCE_FILE_KEY = "talsalin.shared_prefs";
	/**
	 * Holds the last JSON built by GetIntentJson. It is the empty string when the intent carried
	 * no scheme type.
	 */
	public static String mSchemeJson = "";
	/**
	 * Becomes "ColdStart" after onCreate and "HotStart" after onNewIntent. IgnoreTPPaySDK branches
	 * on it.
	 */
	public static String mStartupType = "";
	/**
	 * This is the target file for the picked image. ShowImagePicker sets it and the result
	 * handlers read it, so it must survive the round trip through another activity.
	 */
	static String s_imagePickerImagePath = null;
	static ArrayList<ContactPerson> contactPersons = null;
	
	/**
	 * These request codes tell onActivityResult which of the three launched activities is
	 * returning.
	 */
	private static final int PHOTO_REQUEST_GALLERY = 123;
	private static final int SELECT_CAMER = 124;
	private static final int CROP_PHOTO = 125;
	/**
	 * One scratch file serves both outputs: the camera intent and cropImage both write into it
	 * through mTempImageUri, and the camera and crop handlers decode it.
	 */
	private static File tempFile;
	private static Uri mTempImageUri;
	/**
	 * The crop flag and size are copied from ShowImagePicker's arguments. cropImage uses the size
	 * both as the aspect ratio and as the output pixel size.
	 */
	private static boolean mCrop = false;
	private static int mCropX = 0;
	private static int mCropY = 0;

	protected static String msPackageName = null;
	/**
	 * Starts as the app's data dir and may be replaced by the external directory in
	 * DoSetPackageName. OnImagePickedByBitmap builds its photo folder under whichever value is
	 * current.
	 */
	protected static String msPackageDataDir = null;
	protected static String msPkgSourcePath = null;
	public FrameLayout mFramelayout = null;

	protected NetworkChangedReceiver mNetworkChangedReceiver;
	private MiniShare shareMini;

	/**
	 * The callback declares UnsatisfiedLinkError because the native call raises it if the native
	 * library is not loaded.
	 */
	private final NetworkChangedReceiver.Callback mNetworkCallback = new NetworkChangedReceiver.Callback() {
		@Override
		public void onNetworkCallback(int networkState) throws UnsatisfiedLinkError {
			CommonNatives.OnNetworkChanged(networkState);
		}
	};

	public GameBaseActivity() {
		super();

		sBaseActivity = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The api id is read first because MiniShare is constructed with it.
		int apiid = _GetGameApiId();
		shareMini = new MiniShare(this, apiid);

		// If this instance already holds a receiver, it is unregistered before a new one is
		// created. Any exception is only logged, and the finally block registers a fresh receiver
		// either way.
		try {
			if (mNetworkChangedReceiver != null) {
				unregisterReceiver(mNetworkChangedReceiver);
			}
		}catch(Exception e) {
			Log.i("appplay.lib", "The first time to register NetworkChangedReceiver.", e);
		} finally {
			try {
				mNetworkChangedReceiver = new NetworkChangedReceiver(getApplicationContext(), mNetworkCallback);
				final IntentFilter netFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
				registerReceiver(mNetworkChangedReceiver, netFilter);
			}catch(Exception e) {
				Log.e("appplay.lib", "NetworkChangedReceiver has not been registered:", e);
			}
		}

		// Cold-start scheme data is captured here and waits until native code pulls it through
		// _GetSchemeJson.
		final Intent intent = getIntent();
		if (intent != null) {
			GameBaseActivity.mSchemeJson = GetIntentJson(intent);
		}
		GameBaseActivity.mStartupType = "ColdStart";
	}

	protected void onResume(){
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (mNetworkChangedReceiver != null) {
				unregisterReceiver(mNetworkChangedReceiver);
			}
		}catch(Exception e) {
			Log.e("appplay.lib", "NetworkChangedReceiver has not been unregistered:", e);
		}
	}

	@SuppressLint("LongLogTag")
	@Override
	protected void onNewIntent(Intent intent) {
		// A relaunch replaces the stored JSON and marks a hot start. Unlike the cold path, it
		// pushes the JSON to native code at once; a native failure is logged and not rethrown.
		GameBaseActivity.mSchemeJson = GetIntentJson(intent);
		GameBaseActivity.mStartupType = "HotStart";
		Log.d("GameBaseActivity", "onNewIntent(): mSchemeJson = " + GameBaseActivity.mSchemeJson);
		try {
			CommonNatives.OnNewIntent(GameBaseActivity.mSchemeJson);
		}catch(Exception e){
			Log.e("GameBaseActivity", "onNewIntent():", e);
		}
	}

	@SuppressLint("LongLogTag")
	public String GetIntentJson(Intent intent) {

		String type = "";
		int uin = 0;
		String pw = "";

		Bundle bundle = intent.getExtras();
		final SharedPreferences sharedPrefs = getSharedPreferences(PREFRENCE_FILE_KEY, MODE_PRIVATE);
		if (bundle != null) {
			type = bundle.getString("schemetype");
			uin = bundle.getInt("schemeuin");
			pw = bundle.getString("schemepw");
		} else {
			if (sharedPrefs.contains("schemetype")) {
				type = sharedPrefs.getString("schemetype", "");
				uin = sharedPrefs.getInt("schemeuin", 0);
				pw = sharedPrefs.getString("schemepw", "");

				SharedPreferences.Editor shareEdit = sharedPrefs.edit();
				shareEdit.clear();
				shareEdit.commit();
			}
		}

		// Without a scheme type the result is empty, and URI parameters are ignored entirely.
		if (null == type || type.isEmpty()) {

			return "";
		}

		JSONObject json = new JSONObject();
		try {
			json.put("type", type);
			json.put("uin", uin);
			json.put("password", pw);

			// copy the query parameters of the scheme uri into the json,
			// keeping the fields that are already set above
			final Uri uri = intent.getData();
			if (null != uri) {
				Set<String> names = uri.getQueryParameterNames();
				for (String name : names) {
					if (json.has(name)) {
						continue;
					}
					json.put(name, uri.getQueryParameter(name));
				}

				final String fromowid = uri.getQueryParameter("wid");
				if (false == TextUtils.isEmpty(fromowid)) {

					json.put("type", "standalone_game");
					json.put("fromowid", fromowid);
				}
			}

			return json.toString();
		} catch (JSONException e) {
			Log.e("GameBaseActivity", "GetIntentJson():",  e);
		}
		// Reached only when a JSONException was caught.
		return "";
	}

	public static String _GetSchemeJson() {
		Log.d("appplay.ap", "_GetSchemeJson ");
		return GameBaseActivity.mSchemeJson;
	}

	/**
	 * Returns true only on a cold start whose scheme JSON has type "auz". An empty JSON string or
	 * a missing "type" key throws JSONException, which is logged and yields false.
	 */
	public static boolean IgnoreTPPaySDK() {
		Log.d("appplay.lib", "end - IgnoreTPPaySDK");
		if (GameBaseActivity.mStartupType.equals("HotStart")) {
			return false;
		}
		try{
			final JSONObject schemeJsonObj =
					new JSONObject(GameBaseActivity.mSchemeJson);
			if (schemeJsonObj != null) {

				final String schemeType = schemeJsonObj.getString("type");
				if (schemeType != null && schemeType.length() > 0) {
					if (schemeType.equals("auz")) {
						return true;
					}
				}
			}
		} catch (JSONException e) {
			Log.d("appplay.lib", "end - IgnoreTPPaySDK JSONException");
		}
		return false;
	}
	
	/**
	 * Returns the default locale's country code, which is an empty string when the locale has
	 * none.
	 */
	public static String _GetConfigCountry() {
		Log.d("appplay.ap", "kekeke _GetConfigCountry");
		String sCountry = null;
		Locale locale = Locale.getDefault();
		if (locale != null) {
			sCountry = locale.getCountry();
		}
		Log.d("appplay.ap", "kekeke _GetConfigCountry:" + sCountry);
		return sCountry;
	}
	
	/**
	 * Maps the resource configuration's language to the integer sent to native code under the key
	 * "lang". Unlisted languages keep the default 1; for example "de" sends 1. When the locale is
	 * null, nothing is sent.
	 */
	public static void SetGameEnvJNI() {
		Log.d("appplay.ap", "kekeke SetGameEnvJNI");
		int val = 1;
		Locale locale = GameBaseActivity.sBaseActivity.getResources().getConfiguration().locale;
		if ( locale != null ) {
			String lang = locale.getLanguage();
			Log.d("appplay.ap", "kekeke SetGameEnvJNI lang:" + lang);
			if (lang.equals("zh")) {
				if (locale.getCountry().equals("CN")) {
					val = 0; // zh-CN
				} else {
					val = 2; // zh-TW
				}
			} else if (lang.equals("en")) {
				val = 1; // en
			} else if (lang.equals("th")) {
				val = 3; // th
			} else if (lang.equals("es")) {
				val = 4; // es
			} else if (lang.equals("pt")) {
				val = 5; // pt
			} else if (lang.equals("fr")) {
				val = 6; // fr
			} else if (lang.equals("ja")) {
				val = 7; // ja
			} else if (lang.equals("ar")) {
				val = 8; // ar
			}
			Log.d("appplay.ap", "kekeke SetGameEnvJNI val:" + val);
			CommonNatives.OnSetGameData("lang", val);
		}
	}

	/**
	 * Defaults to 1 when the "apiid" metadata lookup returns null. A non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public static  int _GetGameApiId() {
		int apiId = 1;
		String msg = AppPlayMetaData.GetMetaData(GameBaseActivity.sBaseActivity, "apiid");
		if (msg != null) {
			apiId = Integer.parseInt(msg);
		}
		Log.d("appplay.lib", "apiId " +  apiId);
		return apiId;
	}

	public static boolean PullTPApp (final String appName, final String jsonStr){
		return GameBaseActivity.sBaseActivity._PullTPApp(appName, jsonStr);
	}

	/**
	 * Only "miniapp" builds a URI, with jsonStr appended unencoded; any other name leaves the URI
	 * empty. The result is true exactly when startActivity returns without throwing.
	 * FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
	 */
	public boolean _PullTPApp (final String appName, final String jsonStr){

		Log.d("appplay.lib", "_PullTPApp appName:"+appName + " jsonStr:" + jsonStr);
		boolean bRet = false;
		String sUri = "";
		if (appName.equals("miniapp")) {
			sUri = "miniw://app?jsonStr=" + jsonStr;
		}

		try {
			Log.d("appplay.lib", "_PullTPApp sUri:"+sUri);
			final Intent startIntent = new Intent();
			startIntent.setData(Uri.parse(sUri));
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			//启动目标应用
			startActivity(startIntent);
			bRet = true;
		}catch (Exception e) {
			e.printStackTrace();
			Log.d("appplay.lib", "_PullTPApp Exception");
		}

		return bRet;
	}

	public static void StartOnlineShare(final String jsonStr, final String imgPath, final String url, final String title, final String content) {
		GameBaseActivity.sBaseActivity._StartOnlineShare(jsonStr, imgPath, url, title, content);
	}

	@SuppressLint("LongLogTag")
	void _StartOnlineShare(final String jsonStr, final String imgPath, final String url, final String title, final String content) {
		Log.i("guan", "StartOnlineShare: '" + imgPath + "', '" + url + "'");

		// When the api id equals 13, sharing is skipped entirely.
		if (_GetGameApiId() == 13) {
			return;
		}

		shareMini.StartTalsaLinShare(jsonStr, imgPath, url, title, content);
	}

	public static boolean IsAppExist(final String pkgname){
			return GameBaseActivity.sBaseActivity._IsAppExist(pkgname);
	}

	/**
	 * Relies on getPackageInfo throwing NameNotFoundException for packages that are not installed.
	 */
	public boolean _IsAppExist(final String pkgname){
		boolean installed = false;
		PackageInfo packageInfo = null;

		try {
			packageInfo = getPackageManager().getPackageInfo(pkgname, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
		}

		if (packageInfo != null) {
			installed = true;
		}
		return installed;
	}

	public static float GetScreenDpi(){
		return GameBaseActivity.sBaseActivity._GetScreenDpi();
	}

	@SuppressLint("LongLogTag")
	public static String GetDeviceModel(){
		String model = NotchesUtil.getModel();
		boolean bisNotch = NotchesUtil.isNotchScreen(GameBaseActivity.sBaseActivity);
		if (bisNotch) {
			model = "([TRUE])" + model;
		}else{
			model = "([FALSE])" + model;
		}
		return model.toUpperCase();
	}

	public static String GenerateUUID(){
		return UUID.randomUUID().toString();
	}

	@SuppressLint("LongLogTag")
	float _GetScreenDpi(){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Log.d("guan", "densityDpi = " + dm.densityDpi);
		Log.d("guan", "xdpi = " + dm.xdpi);
		Log.d("guan", "ydpi = " + dm.ydpi);
		Log.d("guan", "avgdpi = " + (dm.xdpi + dm.ydpi) * 0.5f);
		return (dm.xdpi + dm.ydpi) * 0.5f;
	}

	/**
	 * Records the package name, APK path and data dir in static fields, and chooses where game
	 * data lives. If an old internal "data" folder exists, it only schedules a move to the
	 * external public directory by setting UpdateManagerBase transfer fields. Otherwise it
	 * switches msPackageDataDir to that external directory when the directory exists or can be
	 * created with more than 5 MiB usable.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void DoSetPackageName() {
		msPackageName = getApplication().getPackageName();
		PackageManager packMgmr = getApplication().getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = packMgmr.getApplicationInfo(msPackageName, 0);
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A missing own package is treated as fatal and aborts with a RuntimeException.
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		msPkgSourcePath = appInfo.sourceDir;
		msPackageDataDir = appInfo.dataDir;
		Log.i("guan", "old dir = " + (new File(appInfo.dataDir)).getAbsolutePath());

		// move old internal data to external storage when there is enough free space
		File olddatapath = new File(appInfo.dataDir + "/data");
		File extpath = Environment.getExternalStoragePublicDirectory("miniplay/" + msPackageName);
		if ( olddatapath.exists() ) {
			Log.d("appplay.lib", olddatapath.getAbsolutePath() + " exists");
			String logTag = "guan";
			try {
				// An external copy that carries the unsuccessful mark is deleted, so the next
				// check treats the move as not yet done.
				if ( extpath.exists() ) {
					File unsuccessfulMarkFile = new File(extpath.getAbsolutePath() + "/" + UpdateManagerBase.unsuccessfulMarkFileName);
					if (unsuccessfulMarkFile.exists()) {
						Log.i(logTag, "found dir " + extpath.getAbsolutePath() + " but has unsuccessful mark.");
						FileUtils.delete(extpath);
					}
				}

				if (!extpath.exists()) {
					File srcDir = new File(appInfo.dataDir);
					long iSrcDirSize = FileUtils.getSize(srcDir);
					long iFreeSpace = FileUtils.getExternalStorageFreeSpace();

					Log.i(logTag, "transfer check: free=" + iFreeSpace + ", required=" + iSrcDirSize + " + " + (1024 * 1024 * 5));
					// The move needs the whole data dir plus a 5 MiB (5,242,880 byte) margin. For
					// example, a 100 MiB data dir needs more than 105 MiB free.
					if (iFreeSpace > iSrcDirSize + (1024 * 1024 * 5)) {
						Log.i(logTag, "can transfer");
						UpdateManagerBase.transferSrcDir = srcDir.getAbsolutePath();
						UpdateManagerBase.transferDstDir = extpath.getAbsolutePath();
						// Only the paths and state 1 are recorded here; no files are copied in
						// this method.
						UpdateManagerBase.transferState = 1;
					} else {
						Log.i(logTag, "can not transfer: not enough space");
					}
				}
			}catch(IllegalArgumentException e){
				Log.i("keke", "DoSetPackageName IllegalArgumentException");
			}

		}else{
			boolean direxist = extpath.exists();
			// A directory that already exists is accepted without a space check. A newly created
			// one must also have more than 5 MiB usable.
			if(direxist || (!direxist && extpath.mkdirs() && extpath.getUsableSpace() > 1024 * 1024 * 5)){
				msPackageDataDir = extpath.getAbsolutePath();
			}
		}

		Log.i("guan", "new dir = " + Environment.getExternalStoragePublicDirectory("miniplay/" + msPackageName).getAbsolutePath());
		Log.i("guan", "msPackageDataDir = " + msPackageDataDir);
	}


	/**
	 * Type 1 opens the gallery, but only if some activity resolves ACTION_PICK. Type 2 opens the
	 * camera with the temp file as output. Any other type launches nothing and still returns true.
	 * The only failure reported here is -4005, when the temp file cannot be recreated.
	 */
	public static boolean ShowImagePicker(String targetPath, int type,boolean crop,int x,int y)
	{
		Log.i("kekeke", "@ShowImagePicker: " + targetPath);
		s_imagePickerImagePath = targetPath;
		mCrop = crop;
		mCropX = x;
		mCropY = y;
		// The temp file is deleted and recreated on every call, so stale camera or crop output is
		// not decoded.
		tempFile = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
		try {
			if (tempFile.exists()) {
				tempFile.delete();
			}
			tempFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			CommonNatives.OnImagePicked(-4005);
			return false;
		}
		mTempImageUri = Uri.fromFile(tempFile);
		if(type == 1)
		{
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			if (intent.resolveActivity(GameBaseActivity.sBaseActivity.getPackageManager()) != null) {
				GameBaseActivity.sBaseActivity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
			}

		}
		else if(type == 2)
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempImageUri);
			GameBaseActivity.sBaseActivity.startActivityForResult(intent, SELECT_CAMER);
		}

		return true;
	}

	@SuppressLint("LongLogTag")
	void OnImagePicked(Uri selectedImage){
		Log.i("guan", "@OnImagePicked: " + selectedImage.toString());
		try
		{
			final String[] filePathColumn = { MediaStore.Images.Media.DATA };
			final Cursor cursor = getContentResolver().query(
					selectedImage,
					filePathColumn,
					null,
					null,
					null);
			final String picturePath;
			try {
				cursor.moveToFirst();
				final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}
			Log.i("guan", "picturePath = '" + picturePath + "'");
			final Bitmap bitmap = BitmapFactory.decodeFile(picturePath);

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(s_imagePickerImagePath);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				CommonNatives.OnImagePicked(0);
			} catch (final Exception e) {
				e.printStackTrace();
				CommonNatives.OnImagePicked(-4002);
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (final IOException e) {
					e.printStackTrace();
					CommonNatives.OnImagePicked(-4003);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			CommonNatives.OnImagePicked(-4001);
		}
	}
	@SuppressLint("LongLogTag")
	void OnImagePickedByBitmap(Bitmap bitmap)
	{
		Log.i("kekeke", "@OnImagePickedByBitmap:" + msPackageDataDir);
		try
		{
			// mkdir creates only the last path level, so the parent folders must already exist.
			File file = new File(msPackageDataDir+"/data/http/photo");
			if (!file.exists()) {
				file.mkdir();
			}

			// Any earlier file at the target path is deleted first, so the PNG is always written
			// fresh.
			final File imageFile = new File(s_imagePickerImagePath);
			if (imageFile.exists()) {
				imageFile.delete();
			}
			FileOutputStream fos = null;
			try {
				Log.i("kekeke", "@OnImagePickedByBitmap new FileOutputStream");
				fos = new FileOutputStream(imageFile);
				Log.i("kekeke", "@OnImagePickedByBitmap new end");
				// A compress call that returns false reports -4004 instead of 0.
				if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos))
				{
					fos.flush();
					fos.close();
					Log.i("kekeke", "@OnImagePickedByBitmap compress end");
					CommonNatives.OnImagePicked(0);
				}else{
					CommonNatives.OnImagePicked(-4004);
				}

			} catch (final Exception e) {
				e.printStackTrace();
				CommonNatives.OnImagePicked(-4002);
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (final IOException e) {
					e.printStackTrace();
					CommonNatives.OnImagePicked(-4003);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			CommonNatives.OnImagePicked(-4001);
		}
	}

	/**
	 * Cancelled results are ignored, so native code receives no status for them. A gallery result
	 * is cropped or read from its URI. A camera result is cropped or taken as a bitmap. A crop
	 * result is decoded from the temp file written through mTempImageUri.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("kekeke","onActivityResult resultCode:" + resultCode + " requestCode:" + requestCode);
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}

		if(requestCode == PHOTO_REQUEST_GALLERY) {
			if(data != null) {
				final Uri selectedImage = data.getData();
				Log.i("guan", "selectedImage = " + selectedImage);
				if (selectedImage != null) {
					if(mCrop)
						cropImage(selectedImage);
					else
						OnImagePicked(selectedImage);
				}
			}
		}
		else if(requestCode == SELECT_CAMER)
		{
			// With cropping on, the camera photo in mTempImageUri goes to the crop activity
			// instead of being read here.
			if(mCrop && null != mTempImageUri) {
				cropImage(mTempImageUri);
			}
			else
			{
				// The bitmap comes first from the intent's "data" extra, with the temp file as
				// fallback.
				Bundle extras = data != null ? data.getExtras() : null;
				Bitmap bitmap = extras != null ? (Bitmap) extras.get("data") : null;
				// a camera that wrote the photo to mTempImageUri returns no thumbnail
				if (null == bitmap && tempFile != null) {
					bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
				}
				if (null != bitmap) {
					OnImagePickedByBitmap(bitmap);
				}
			}
		}
		else if(requestCode == CROP_PHOTO) {
			if(tempFile != null) {
				Bitmap bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
				if (bm != null) {
					OnImagePickedByBitmap(bm);
				}else{
					Log.i("kekeke","CROP_PHOTO bitmap is null");
				}
			}
		}
	}

	// crop result is written to mTempImageUri
	private void cropImage(Uri uri) {
		// Aspect and output sizes both come from mCropX and mCropY. Because return-data is false,
		// the cropped image arrives only as a file. If the crop activity cannot be started, this
		// is only logged, so no result follows.
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", mCropX);
			intent.putExtra("aspectY", mCropY);
			intent.putExtra("outputX",mCropX);
			intent.putExtra("outputY", mCropY);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			intent.putExtra("output", mTempImageUri);
			startActivityForResult(intent, CROP_PHOTO);
		}catch(Exception e){
			Log.i("kekeke","cropImage fail");
		}
	}

	/**
	 * When the api id is 300 or above, the scanner is not opened and the method returns false.
	 */
	@SuppressLint("LongLogTag")
	public static boolean ShowCameraQRScanner() {
		if ( _GetGameApiId() >= 300) {
			return false;
		}

		final Intent myIntent = new Intent(GameBaseActivity.sBaseActivity, CaptureActivity.class);
		GameBaseActivity.sBaseActivity.startActivity(myIntent);
		return true;
	}

	/**
	 * Opens an SMS composer prefilled with the number and body. It returns false only when
	 * starting the activity throws; the message is never sent from here.
	 */
	@SuppressLint("LongLogTag")
	public static boolean SendTextMessage (String phoneNumber, String message) {
		try {
			Log.i("guan", "SendTextMessage: '" + phoneNumber + "', '" + message + "'");
			final Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
			sendIntent.putExtra("sms_body", message);
			GameBaseActivity.sBaseActivity.startActivity(sendIntent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Collects entries from the phone contacts provider and the SIM provider, drops those with an
	 * empty number, and removes exact duplicates. It stores the result in contactPersons and
	 * returns its size. It returns 0 when the api id is 300 or above, or when any exception
	 * occurs.
	 */
	@SuppressLint("LongLogTag")
	public static int QueryContactPersons() {

		if ( _GetGameApiId() >= 300) {
			return 0;
		}

		try {
			Log.i("guan", "QueryContactPersons");
			ContentResolver resolver = GameBaseActivity.sBaseActivity.getContentResolver();
			ArrayList<ContactPerson> cps = new ArrayList<ContactPerson>();

			// get contact persons from phone
			Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
			if (phoneCursor != null) {
				while (phoneCursor.moveToNext()) {

					//得到手机号码
					int nameIndex = phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
					String name = phoneCursor.getString(nameIndex);
					String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					if (TextUtils.isEmpty(phoneNumber))
						continue;

					ContactPerson cp = new ContactPerson();
					cp.name = name;
					cp.phone = phoneNumber;
					cps.add(cp);
				}
				phoneCursor.close();
			}

			// get contact persons from SIM
			Uri uri = Uri.parse("content://icc/adn");
			phoneCursor = resolver.query(uri, null, null, null, null);
			if (phoneCursor != null) {
				while (phoneCursor.moveToNext()) {

					//得到手机号码
					String name = phoneCursor.getString(phoneCursor.getColumnIndex("name"));
					String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("number"));
					if (TextUtils.isEmpty(phoneNumber))
						continue;

					ContactPerson cp = new ContactPerson();
					cp.name = name;
					cp.phone = phoneNumber;
					cps.add(cp);
				}
				phoneCursor.close();
			}

			// The duplicate check is a quadratic scan that keeps the first occurrence. Names are
			// compared with TextUtils.equals, which accepts null. Phones use equals, which is safe
			// because empty numbers were already skipped. For example, a contact stored on both
			// the phone and the SIM is kept once.
			contactPersons = new ArrayList<ContactPerson>();
			for (int i = 0; i < cps.size(); ++i) {

				ContactPerson cp = cps.get(i);
				boolean isSame = false;
				for (int j = 0; j < contactPersons.size(); ++j) {
					ContactPerson cp2 = contactPersons.get(j);
					if (TextUtils.equals(cp.name, cp2.name) && cp.phone.equals(cp2.phone)) {
						isSame = true;
					}
				}

				if (!isSame) {
					Log.i("guan", "cp: " + cp.name + " = " + cp.phone);
					contactPersons.add(cp);
				}
			}
			return contactPersons.size();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

    /**
     * These getters require QueryContactPersons to have run first, with i from 0 to its returned
     * count minus 1.
     */
    public static String GetContactPersonName(int i) {
		return contactPersons.get(i).name;
	}

	public static String GetContactPersonPhone(int i) {
		return contactPersons.get(i).phone;
	}

	static boolean CheckHasPermission(int i) {
		return true;
	}
	public void AdInformServer(final int  result )
	{
		CommonNatives.OnWatchAD(result);
	}

	/**
	 * Renders the throwable's full printed trace, including causes, into one string.
	 */
	public static String getStackTrace(final Throwable throwable) {
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		return sw.toString();
	}

	/**
	 * Forwards a line to the crash-report logger class only when it is present. The first
	 * Class.forName probe returns early when the class is absent. The static method d(tag,
	 * message) is then invoked by reflection, where the receiver argument is ignored for static
	 * methods. Any reflection failure is only logged.
	 */
	@SuppressLint("LongLogTag")
	public static void BuglyLog(String log){
		try {
			Class.forName("com.tencent.bugly.crashreport.BuglyLog");
		}catch(Exception e){
			Log.e("GameBaseActivity", "BuglyLog():e1",  e);
			return;
		}
		try {
			final Class<?> cls = Class.forName("com.tencent.bugly.crashreport.BuglyLog");
			Method m = cls.getDeclaredMethod("d", String.class, String.class);
			m.invoke(cls, "TalsaLinBuglyLog", log);
		}catch(Exception ex){
			Log.e("GameBaseActivity", "BuglyLog():e2",  ex);
		}
	}
	
}
