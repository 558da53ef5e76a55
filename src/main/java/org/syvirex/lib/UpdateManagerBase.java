/*
 * Checks a remote version XML for a newer build of the running app, hands update offers and
 * notices to a subclass, and downloads the new APK and opens the system installer for it.
 * checkUpdate runs on a background thread. getUrl picks the XML address from the game API id, the
 * parsed result is stored in mHashMap, and its version is compared with the installed versionCode
 * before results go out through onShowUpdateFrame. The download path (showNoticeDialog or
 * StartUpdateaa, then showDownloadDialog, then downloadApkThread) reads the "url" and "name" keys
 * of mHashMap, so a check must have finished first. The worker thread reports to the UI through
 * mHandler, which updates the progress dialog and calls installApk; every check ends with
 * DoDataTransfer.
 */
package org.syvirex.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentelio.talsalin.common.old.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Subclasses decide how each check result is shown by implementing onShowUpdateFrame; the class
 * itself only builds the download dialogs.
 */
public abstract class UpdateManagerBase {

	private ProgressBar mProgress;
	private TextView mTextview;
	private Dialog mDownloadDialog;
	/**
	 * Written by the download thread and read by mHandler on its own thread, as a whole
	 * percentage.
	 */
	private int progress;// 下载当前进度
	/**
	 * Set by the cancel button and checked by the download loop after each chunk; nothing in this
	 * class sets it back to false.
	 */
	private boolean cancelUpdate = false;// 取消更新标志位

	public Context mContext;// 环境，后续可以从它那里获取当前包的版本号
	/**
	 * Filled by the check thread; the keys read are versioncode, updateContent, forceupdate,
	 * updatelist, noticeCode, noticeContent, briefSwitch, noticeBrief, Params, url and name.
	 */
	HashMap<String, String> mHashMap;// 存储从xml文件中解析的内容
	/**
	 * Set by the download thread and read again by installApk to find the saved file, so both must
	 * build the same path.
	 */
	private String mSavePath;// 下载下来的文件保存的路径
	private int serviceVersion = 0; // 服务器上的版本号
	/**
	 * Stays 0 when getVersionCode fails, which keeps the update branch from ever being taken.
	 */
	private int localVersion = 0; // 用来存储获取本软件的版本号
	/**
	 * Taken from the forceupdate key; when true the download dialog is built without a cancel
	 * button.
	 */
	private boolean mIsForceUpdate = false;

	/**
	 * Message codes understood by mHandler.
	 */
	private static final int DOWNLOAD = 1;// 正在下载中
	private static final int DOWNLOAD_FINISH = 2;// 下载完成
	private static final int UPDATE_SHOW = 3;// 显示更新提示

	/**
	 * Created inside the staging directory before copying and deleted only at the very end, so a
	 * destination that still holds it was not completed.
	 */
	public static final String unsuccessfulMarkFileName = "_transfer_unfinish.data";
	public static String transferSrcDir; 
	public static String transferDstDir; 
	/**
	 * Other code must set this to 1 and set both directories before DoDataTransfer runs; otherwise
	 * the transfer is skipped and the state drops to 0.
	 */
	public static int transferState = 0; // 0 - no transfer or transfer failed, 1 - transfer started, 2 - transfer succeeded

	public static int GetDataTransferState(){return transferState;}

	/**
	 * Copies iworld.cfg and the data directory into transferDstDir + "_tmp", then renames the
	 * staging directory onto the destination so the destination appears only once both copies are
	 * done. It then moves the source data aside to a free backup name, removes the marker and sets
	 * the state to 2. Any failure at any step leaves the state at 0.
	 */
	static void DoDataTransfer() {
		if (transferSrcDir == null || transferDstDir == null || transferState != 1) {
			transferState = 0;
			return;
		}
		Log.i("guan", "DoDataTransfer...");
		try {
			File dstdir = new File(transferDstDir);
			// An existing destination is treated as an error, so a finished earlier transfer is
			// never overwritten.
			if (dstdir.exists()) throw new IOException("dstdir already exists: " + dstdir.getAbsolutePath());

			File dstTmp = new File(transferDstDir + "_tmp");
			// A staging directory left by an earlier failed run is removed, so the copy starts
			// from an empty directory.
			if (dstTmp.exists()) FileUtils.delete(dstTmp);
			if (!dstTmp.exists() && !dstTmp.mkdirs()) throw new IOException("mkdirs failed: " + dstTmp.getAbsolutePath());

			File unsuccessfulMarkFile = new File(transferDstDir + "_tmp/" + unsuccessfulMarkFileName);
			if (!unsuccessfulMarkFile.exists() && !unsuccessfulMarkFile.createNewFile()) throw new IOException("create unsuccessfulMarkFile failed: " + unsuccessfulMarkFile.getAbsolutePath());

			FileUtils.copy(new File(transferSrcDir + "/iworld.cfg"), new File(dstTmp.getAbsolutePath() + "/iworld.cfg"));

			FileUtils.copy(new File(transferSrcDir + "/data"), new File(dstTmp.getAbsolutePath() + "/data"));
			Log.i("guan", "renaming " + dstTmp.getAbsolutePath() + " -> " + dstdir.getAbsolutePath());
			// The rename comes only after both copies, so a failed copy never leaves a half-filled
			// destination under the final name.
			if (!dstTmp.renameTo(dstdir)) throw new IOException("rename failed: " + dstTmp.getAbsolutePath() + " -> " + dstdir.getAbsolutePath());

			File srcData = new File(transferSrcDir + "/data");
			if (srcData.exists()) {
				File srcDataBak = new File(transferSrcDir + "/data_backup");
				// Picks the first unused name. Example: if data_backup and data_backup1 exist, the
				// loop tries data_backup1 (id becomes 2) and then data_backup2, which is used.
				int id = 1;
				while (srcDataBak.exists()) {
					srcDataBak = new File(transferSrcDir + "/data_backup" + id++);
				}
				Log.i("guan", "renaming " + srcData.getAbsolutePath() + " -> " + srcDataBak.getAbsolutePath());
				if (!srcData.renameTo(srcDataBak)) throw new IOException("rename failed: " + srcData.getAbsolutePath() + " -> " + srcDataBak.getAbsolutePath());
			}
			// The marker moved with the staging directory during the rename, so it is now deleted
			// from its new place; the result of the delete is ignored.
			new File(transferDstDir + "/" + unsuccessfulMarkFileName).delete();
			transferState = 2;
			Log.i("guan", "transfer data succeed");
		} catch (Throwable e) {
			transferState = 0;
			Log.e("guan", "transfer data failed");
			Log.e("guan", e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Linear search of a fixed id list; getUrl treats any id found here as id 1.
	 */
	static boolean IsMiniCps(int apiid) {
		boolean found = false;
		int[] arr = new int[]{62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 76, 77, 78, 79, 80};
		for (int x : arr) {
			if (x == apiid) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Ids below 300 pick a per-channel file name on the first server, and any id below 300 without
	 * a case keeps "version". Ids 301, 302, 303 and 310 use version_10 on the second server, and
	 * every other id of 300 or more falls through to the fixed address at the end. Example: id 65
	 * is in the IsMiniCps list, becomes 1 and yields version.xml.
	 */
	String getUrl() {
		String xml = "version";
		int apiid = GameBaseActivity._GetGameApiId();
		if (IsMiniCps(apiid)) apiid = 1;
		if (apiid < 300) {
			switch (apiid) {
			case 1:
				xml = "version";
				break;
			case 2:
				xml = "version_4399";
				break;
			case 3:
				xml = "version_uc";
				break;
			case 4:
				xml = "version_migu";
				break;
			case 5:
				xml = "version_wo";
				break;
			case 6:
				xml = "version_egame";
				break;
			case 7:
				xml = "version_huawei";
				break;
			case 8:
				xml = "version_baidu91";
				break;
			case 9:
				xml = "version_dangle";
				break;
			case 10:
				xml = "version_lenoveyy";
				break;
			case 11:
				xml = "version_meizu";
				break;
			case 12:
				xml = "version_mi";
				break;
			case 13:
				xml = "version_oppo";
				break;
			case 14:
				xml = "version_anzhi";
				break;
			case 15:
				xml = "version_qihoo";
				break;
			case 16:
				xml = "version_kugou";
				break;
			case 17:
				xml = "version_baidudk";
				break;
			case 18:
				xml = "version_baidusjzs";
				break;
			case 19:
				xml = "version_baidutb";
				break;
			case 20:
				xml = "version_lenoveyx";
				break;
			case 21:
				xml = "version_tencentyyb";
				break;
			case 22:
				xml = "version_tencentqq";
				break;
			case 23:
				xml = "version_tencentjs";
				break;
			case 24:
				xml = "version_tencenthwyx";
				break;
			case 25:
				xml = "version_tencenthwyy";
				break;
			case 26:
				xml = "version_tencentsjjl";
				break;
			case 27:
				xml = "version_tencenthtc";
				break;
			case 28:
				xml = "version_tencentqlf";
				break;
			case 29:
				xml = "version_meitu";
				break;
			case 30:
				xml = "version_muzhiwan";
				break;
			case 31:
				xml = "version_jifeng";
				break;
			case 32:
				xml = "version_jinli";
				break;
			case 33:
				xml = "version_mumayi";
				break;
			case 34:
				xml = "version_wdj";
				break;
			case 35:
				xml = "version_coolpad";
				break;
			case 36:
				xml = "version_vivo";
				break;
			case 37:
				xml = "version_leshi";
				break;
			case 38:
				xml = "version_sougoullq";
				break;
			case 39:
				xml = "version_sougousjzs";
				break;
			case 40:
				xml = "version_sougousrf";
				break;
			case 41:
				xml = "version_sougouss";
				break;
			case 42:
				xml = "version_sougouyx";
				break;
			case 43:
				xml = "version_google";
				break;
			case 44:
				xml = "version_dianyou";
				break;
			case 45:
				xml = "version";
				break;
			case 46:
				xml = "version_tencentqqgj";
				break;
			case 47:
				xml = "version_tencentqqdt";
				break;
			case 49:
				xml = "version_samsung";
				break;
			case 50:
				xml = "version_haixin";
				break;
			case 54:
				xml = "version_oppoyz";
				break;
			case 60:
				xml = "version_kuaifa";
				break;
			case 61:
				xml = "version_tiantian";
				break;
			case 80:
				xml = "version";
				break;
			case 81:
				xml = "version_kuaikan";
				break;
			case 85:
				xml = "version_x7sy";
				break;
			case 86:
				xml = "version_ggzs";
				break;
			case 87:
				xml = "version_jrtt";
				break;
			case 89:
				xml = "version_Iqiyi";
				break;
			case 90:
				xml = "version_mangotv";
				break;
			case 99:
				xml = "version_test";
				break;
	        }
                String server = "https://static.updates.example/version/";
                return server + xml + ".xml";
		} else {
			switch (apiid) {
			case 301:
			case 302:
			case 303:
			case 310:
				xml = "version_10";
                String server = "https://en.updates.example/version/";
                return server + xml + ".xml";
			default:
				break;
			}
		}
		// Reached only for ids of 300 or more that the second switch does not list.
		return "https://www.game-site.example/version/version_399.xml";
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so the
	 * object must be created on the UI thread for the dialog work here to run there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Shows whatever progress holds when the message is handled, which can be newer than
			// when it was sent, because messages are queued.
			case DOWNLOAD:
				String title = progress + "%";
				Log.d("appplay.ap", "mBuildesettitle:" + title);
				mTextview.setText(title);
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:

				installApk();
				break;
			case UPDATE_SHOW:

				showNoticeDialog();
				break;

			default:
				break;
			}
		};
	};

	public UpdateManagerBase(Context context) {
		this.mContext = context;
	}

	/**
	 * Network access and parsing run on a new thread, so onShowUpdateFrame is called off the UI
	 * thread and implementations must move to it before touching views.
	 */
	public void checkUpdate() {

		Log.d("appplay.ap", "kecheckUpdate");
		new Thread(new Runnable() {
			public void run()
			{
				try {

				        String urlStr = getUrl();
					Log.i("appplay.ap", "keUrl = " + urlStr);
					URL url = new URL(urlStr);

					if (url == null) Log.d("appplay.ap", "ke11111url is null");

					HttpURLConnection conn =

							(HttpURLConnection)url.openConnection();
						 if (conn == null) Log.d("appplay.ap", "ke11111conn is null");

					// Only a connect timeout is set; reads have no limit here.
					conn.setConnectTimeout(5 * 1000);

					InputStream inStream = conn.getInputStream(); // 得到流

                    if (inStream == null) Log.d("appplay.ap", "ke11111inStream is null");

					ParseXmlService service = new ParseXmlService();
					try {
						mHashMap = service.parseXml(inStream);
						Log.d("appplay.ap", "kekeke get mHashMap_________");
						if (null != mHashMap) {

						    // A missing versioncode counts as 0, which never exceeds a real local
						    // version, so no update is offered.
						    if (mHashMap.containsKey("versioncode"))
							serviceVersion = Integer.valueOf(mHashMap.get("versioncode"));
						    else
							serviceVersion = 0;

							localVersion = getVersionCode(mContext);

							Log.d("appplay.ap", "kemHashMap is serviceVersion:" + serviceVersion
									+ "__localVersion:" + localVersion);

							// Example: server 12 and local 11 offers an update; local 0 means the
							// version lookup failed and the check falls to the notice branch.
							if (localVersion > 0 && serviceVersion > localVersion) {
								Log.i("appplay.ap", "kekekeUpdateUpdate");

								String content = mHashMap.get("updateContent");
								// Stays 0 when the key is absent; any positive value makes the
								// update forced.
								int forceUpdate = 0;
								if (mHashMap.containsKey("forceupdate")) {
									Log.i("appplay.ap", "{" + mHashMap.get("forceupdate") + "}");
									forceUpdate = Integer.valueOf(mHashMap
											.get("forceupdate"));
									if (forceUpdate > 0) {
										mIsForceUpdate = true;
									} else {
										mIsForceUpdate = false;
									}
								}

								// A present updatelist restricts the offer to the listed ids.
								// Example: "2,7" with apiId 7 allows it, with apiId 3 it does not.
								// The raw id is compared, not the one remapped by IsMiniCps. A
								// non-numeric entry throws and ends the check in the inner catch,
								// before Params is reported.
								boolean canUpdate = true;
								if (mHashMap.containsKey("updatelist")) {
									canUpdate = false;
									String updateList = mHashMap.get("updatelist");
									String[] apiIdList = updateList.split(",");
									int apiId = GameBaseActivity._GetGameApiId();

									Log.d("appplay.ap", "kekeke updatelist:" + Arrays.toString(apiIdList)
											+ "  apiId:" + apiId);
									for (int i = 0; i < apiIdList.length; ++i) {
										int id = Integer.parseInt(apiIdList[i]);
										Log.d("appplay.ap", "kekeke updatelist id:" + id);
										if (apiId == id) {
											canUpdate = true;
											break;
										}
									}
								}

								Log.d("appplay.ap", "kekekekeshowUpdateDialog:" + content);

								if (canUpdate) {
									onShowUpdateFrame(content, 1, serviceVersion, forceUpdate);
								}

							} else {

							    // Notices are considered only when no update was offered; a
							    // noticeCode of 1 or more is passed on as the code.
							    if (mHashMap.containsKey("noticeCode")) {
								int noticeCode = Integer.valueOf(mHashMap.get("noticeCode"));
								if (noticeCode >= 1) {
								    Log.d("appplay.ap", "kekekeke____showNoticeDialog");
								    String content = mHashMap.get("noticeContent");
								    onShowUpdateFrame(content, 2, noticeCode, 0);
								}
							    }

							    // The brief needs both keys and a switch value of exactly 1.
							    if (mHashMap.containsKey("briefSwitch")
								    && mHashMap.containsKey("noticeBrief"))
							    {
								int briefSwitch = Integer.valueOf(mHashMap.get("briefSwitch"));
								Log.d("appplay.ap", "kekekeke____briefSwitch:" + briefSwitch);
								if (briefSwitch == 1)
								{
								    String content = mHashMap.get("noticeBrief");
								    Log.d("appplay.ap", "kekekeke____showNoticeBrief:" + content.trim());
								    onShowUpdateFrame(content, 4, 0, 0);
							    	}
							    }
							}
						// Params is reported whether or not an update or notice was shown, and
						// always last.
						if (mHashMap.containsKey("Params"))
						{
								Log.d("appplay.ap", "kekeke mHashMap Params"
										+ mHashMap.get("Params"));

							onShowUpdateFrame(mHashMap.get("Params"), 3, 0, 0);
						}

						} else
							Log.d("appplay.ap", "kemHashMap is null_________");
					} catch (Exception e) {
						// Parse errors and number format errors from any key end up here, skipping
						// the callbacks that had not run yet.
						Log.d("appplay.ap", "kekeke configxml Exception");
						e.printStackTrace();
					}

				} catch (MalformedURLException e) {

                    e.printStackTrace();

				} catch (ProtocolException e) {

                    e.printStackTrace();

				} catch (IOException e) {

                    e.printStackTrace();

				} catch (Exception ex) {

                    ex.printStackTrace();

				}
				// Runs after every check, including ones whose network request failed, because it
				// sits outside the try block.
				DoDataTransfer();
				}
		}).start();
	}

	/**
	 * Type codes are 1 for an update (code is the server version), 2 for a notice (code is
	 * noticeCode), 3 for Params and 4 for a brief notice.
	 */
	abstract void  onShowUpdateFrame(String content, int type, int code, int forceUpdate);



	/**
	 * Skips the notice dialog and opens the download dialog directly; call it on the UI thread and
	 * only after a check has filled mHashMap.
	 */
	public void StartUpdateaa()
	{
		  Log.d("appplay.lib", "keke Updatemanager_StartUpdate11111");
		  showDownloadDialog();
	}

	// 获取本软件的version——当前应用程序的包的信息
	private int getVersionCode(Context context) {
		int i = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			i = packageInfo.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	// 当有新的版本需要更新的时候，对话框
	public void showNoticeDialog() {

		// Confirming opens the download dialog; "later" only dismisses, and the dialog cannot be
		// closed any other way.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本，立即更新吗");
		builder.setCancelable(false);
		// 更新
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// 消除对话框
				dialog.dismiss();
				// 显示对话框
				showDownloadDialog();

			}
		});
		// 稍后更新
		builder.setNegativeButton("稍后更新",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 消除对话框
						dialog.dismiss();

					}
				});
		Dialog noticeDialog = builder.create();
		noticeDialog.show();

	}

	private AlertDialog.Builder mBuilde;
	// 显示对话框

	private void showDownloadDialog() {
		// 构造软件下载对话框
		mBuilde = new AlertDialog.Builder(mContext);
		mBuilde.setTitle("更新");

		// 给下载对话框增加进度条
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// The layout must contain update_progress and textView, because the handler writes into
		// both views.
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		mProgress = v.findViewById(R.id.update_progress);
		mTextview = v.findViewById(R.id.textView);
		// Combined with no negative button when forced, the user cannot leave the download dialog
		// until the download ends.
		mBuilde.setCancelable(false);
		mBuilde.setView(v);
		// 对话框取消
		if (!mIsForceUpdate) {
			mBuilde.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							cancelUpdate = true;// 取消当前下载，标志位变true
						}
					});
		}
		mDownloadDialog = mBuilde.create();
		mDownloadDialog.show();

		/**
		 * 下载文件
		 */
		downloadApk();
	}

	/**
	 * 下载APK
	 */
	private void downloadApk() {
		// 启动新的线程，让它去启动下载
		new downloadApkThread().start();

	}

	/**
	 * 下载文件的线程
	 */
	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {

				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Log.d("appplay.ap", "downloadApk");
					// 获得存储卡的路径
					String sdPath = Environment.getExternalStorageDirectory()
							+ "/";
					// 保存目录
					mSavePath = sdPath + "download";
					// 检测HashMap是否正常
					if (mHashMap == null) {
						Log.d("appplay.ap", "mHashMap is null:");
					}
					Log.d("appplay.ap", "getdownloadApkUrl:" + mHashMap.get("url"));
					URL url = new URL(mHashMap.get("url"));
					Log.d("appplay.ap", "getdownloadApkConn");
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					// 获取文件大小
					int length = conn.getContentLength();
					// 创建输入流
					InputStream is = conn.getInputStream();

					Log.d("appplay.ap", "getdownloadApkmSavePath");
					File file = new File(mSavePath);

					// 判断目录是否存在，不存在就自动创建
					if (!file.exists()) {
						file.mkdir();
					}
					Log.d("appplay.ap",
							"getdownloadApkmapkFile:" + mHashMap.get("name"));
					File apkFile = new File(mSavePath, mHashMap.get("name"));
					FileOutputStream fos = new FileOutputStream(apkFile);
					int count = 0;
					// 创建缓冲区
					byte buf[] = new byte[1024];
					try {
						// 循环读取，将数据读取到缓冲区
						do {
							// Progress is count over length times 100. Example: with length 2048,
							// after the first 1024 bytes progress is 50. DOWNLOAD_FINISH is sent
							// only when read reaches the end of the stream, so a cancelled
							// download leaves a partial file and no install.
							int numread = is.read(buf);
							count += numread;
							// 进度增加
							progress = (int) (((float) count / length) * 100);
							mHandler.sendEmptyMessage(DOWNLOAD);
							if (numread <= 0) {
								// 发送安装应用的消息
								mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
								break;
							}

							// 将读取的内容写到文件里面
							fos.write(buf, 0, numread);

						} while (!cancelUpdate);
					} finally {
						// 关闭流
						fos.close();
						is.close();
					}
				}
			} catch (MalformedURLException e) {

                e.printStackTrace();

			} catch (IOException e) {

                e.printStackTrace();

			}
			// 关闭进度条
			mDownloadDialog.dismiss();

		}
	}

	/**
	 * 安装APK文件 ，根据之前下载的文件的路径进行安装
	 */
	private void installApk() {
		// 拿到之前下载的文件
		File apkfile = new File(mSavePath, mHashMap.get("name"));
		// Returns silently when no file was saved, such as after a storage or network failure.
		if (!apkfile.exists()) {
			return;
		}
		// 对file进行一些关联
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Opens the saved file with the package-archive MIME type so the system installer handles
		// it.
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		mContext.startActivity(i);

	}
}
