/*
 * Maps share-panel entry ids to target app packages and remembers the chosen entry. It then sends
 * an ACTION_SEND intent limited to that package. ShareInit must run before ShareUrl, or the id
 * lookup finds nothing.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import com.zentelio.talsalin.common.old.R;

import java.io.File;

/**
 * Shares through Android to the app of the tapped share panel entry: the platforms' own SDKs are
 * not part of this project.
 */
public class OnlineShare {

	private final Activity mActivity;
	/**
	 * Keys are panel view ids, and values are the package that receives the share.
	 */
	private final SparseArray<String> mPlatformPackages = new SparseArray<String>();
	private int mPlatform;

	public OnlineShare(Activity activity) {
		mActivity = activity;
	}

	public void ShareInit() {
		mPlatformPackages.put(R.id.view_minishare_qq, "com.tencent.mobileqq");
		mPlatformPackages.put(R.id.view_minishare_qzone, "com.qzone");
		mPlatformPackages.put(R.id.view_minishare_wechat, "com.tencent.mm");
		// WeChat and Moments both go to the same package, so their intents are identical.
		mPlatformPackages.put(R.id.view_minishare_moments, "com.tencent.mm");
		mPlatformPackages.put(R.id.view_minishare_sina, "com.sina.weibo");
	}

	/**
	 * platform is the id of the tapped panel entry.
	 */
	public OnlineShare setSharePlatform(int platform) {
		mPlatform = platform;
		return this;
	}

	public void ShareUrl(String imgPath, String url, String title, String content) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		// SparseArray.get returns null for an id not put by ShareInit, and the intent is then left
		// without a package.
		intent.setPackage(mPlatformPackages.get(mPlatform));
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
		// An image is attached only when the path names an existing file; otherwise the share is
		// plain text.
		if (imgPath != null && new File(imgPath).isFile()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
		} else {
			intent.setType("text/plain");
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A missing target app makes startActivity throw, and that is logged, so the share quietly
		// does nothing.
		try {
			mActivity.startActivity(intent);
		} catch (Exception e) {
			Log.d("appplay.lib", "ShareUrl: no app for " + intent.getPackage(), e);
		}
	}
}
