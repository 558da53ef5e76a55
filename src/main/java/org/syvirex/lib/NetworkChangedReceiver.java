/*
 * Listens for connectivity broadcasts and passes the connection type to a callback only when it
 * differs from the last one seen. The constructor samples the current state, so the first
 * broadcast does not report a type that has not changed. getNetworkState reduces the active
 * network to none, Wi-Fi or mobile; other connected types, a disconnected network and any error
 * all count as none.
 */
package org.syvirex.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangedReceiver extends BroadcastReceiver {

	private static final int TYPE_NONE = 0;
	private static final int TYPE_WIFI = 1;
	private static final int TYPE_MOBILE = 2;
	
	public interface Callback {
		public void onNetworkCallback(int networkType) throws UnsatisfiedLinkError;
	}
	
	private Callback mCallback;
	private int mLastNetworkType = TYPE_WIFI;
	
	public NetworkChangedReceiver(Context context, Callback cb) {
		super();
		mCallback = cb;
		mLastNetworkType = getNetworkState(context);
	}
	
	private static int getNetworkState(Context context) {
		int networkType = TYPE_NONE;
		try {
			final ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
			if (activeInfo != null && activeInfo.isConnected()) {
				final int typeId = activeInfo.getType();
				switch (typeId) {
				case ConnectivityManager.TYPE_MOBILE:
					networkType = TYPE_MOBILE;
					break;
				case ConnectivityManager.TYPE_WIFI:
					networkType = TYPE_WIFI;
					break;
				default:
					break;
				}
			}
		} catch (Exception exc) {
		}
		return networkType;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (mCallback != null) {
			try {
				int networkType = getNetworkState(context);
				Log.d("NetworkChangedReceiver", "onReceive(): mLastNetworkType = " + mLastNetworkType);
				Log.d("NetworkChangedReceiver", "onReceive(): networkType = " + networkType);
				// Repeated broadcasts for the same type, such as two Wi-Fi events in a row, do not
				// reach the callback.
				if (networkType != mLastNetworkType) {
					Log.i("NetworkChangedReceiver", "onReceive(): mCallback.onNetworkCallback(networkType)");
					mLastNetworkType = networkType;
					mCallback.onNetworkCallback(networkType);
				}
				mLastNetworkType = networkType;
			} catch (UnsatisfiedLinkError err) {
				Log.e("appplay.lib", "NetworkChangedReceiver::onReceive():", err);
			}
		}
	}

}
