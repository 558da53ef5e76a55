/*
 * Shows a bottom-anchored share dialog over an activity, hides the share targets that a JSON flag
 * object switches off, and sends the chosen target either to a Lua string call or to OnlineShare's
 * URL share. StartTalsaLinShare moves to the UI thread, showShareDialog builds a fresh dialog
 * through createShareDialog and wires one click listener to every target, and that listener posts
 * the clicked view's id and the share strings to mHandler, which dispatches them. The constructor
 * must run first, because it sets the activity and initializes OnlineShare.
 */
package org.syvirex.minishare;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zentelio.talsalin.common.old.R;

import org.syvirex.lib.CommonNatives;
import org.syvirex.lib.OnlineShare;
import org.json.JSONObject;

public class MiniShare {

    public static final String TAG = "MiniShare";
    /**
     * Static and overwritten by every constructor call, so all instances use the activity passed
     * to the most recent constructor.
     */
    public static Activity sTheActivtiy = null;
    /**
     * Replaced by a new inflated view and a new dialog on every showShareDialog call.
     */
    private View shareView = null;
    private Dialog shareDialog = null;

    private OnlineShare onlineShare;


    public MiniShare( Activity activity, int apiid) {
        sTheActivtiy = activity;
        onlineShare = new OnlineShare(activity);
        // ShareInit runs once per instance here, before any share call can reach onlineShare.
        onlineShare.ShareInit();
    }


    public void StartTalsaLinShare(final String jsonStr,
                                    final String imgPath,
                                    final String url,
                                    final String title,
                                    final String content) {
        // Building and showing a Dialog must happen on the UI thread, so callers on other threads
        // are routed through runOnUiThread.
        sTheActivtiy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShareDialog(jsonStr,imgPath, url,title,content);
            }
        });
    }

    /*
    分享面板初始化
     */
    private void createShareDialog(String jsonStr) {
        Log.d("appplay.lib", "createShareDialog start");
        shareView = LayoutInflater.from(sTheActivtiy).inflate(R.layout.bottomdialog_minishare, null);
        shareDialog = new Dialog(sTheActivtiy, R.style.BottomDialogStyle);
        try {
            // Each flag is read with getBoolean, which throws if the key is missing or is not a
            // boolean, and the catch then skips the remaining checks. For example, if "wxfriends"
            // is absent, the log line below throws and no target is hidden at all. If only "qq" is
            // absent, mini friends, moments and wechat can be hidden, but qq and qzone stay
            // visible.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject != null){

                Log.d("appplay.lib", "jsonObject = " + jsonObject.getBoolean("wxfriends"));

                //不分享给迷你饭
                if (!jsonObject.getBoolean("minifriends")) {
                    // GONE takes the target out of the layout, while INVISIBLE keeps the paired
                    // placeholder's space.
                    shareView.findViewById(R.id.view_minishare_mini_friends).setVisibility(View.GONE);
                    shareView.findViewById(R.id.view_minishare_occupy0).setVisibility(View.INVISIBLE);
                }

                //不分享给朋友圈
                if (!jsonObject.getBoolean("wxfriends")) {
                    shareView.findViewById(R.id.view_minishare_moments).setVisibility(View.GONE);
                    shareView.findViewById(R.id.view_minishare_occupy1).setVisibility(View.INVISIBLE);
                }

                //不分享给微信好友
                if (!jsonObject.getBoolean("wx")) {
                    shareView.findViewById(R.id.view_minishare_wechat).setVisibility(View.GONE);
                    shareView.findViewById(R.id.view_minishare_occupy2).setVisibility(View.INVISIBLE);
                }

                //不分享给QQ好友
                if (!jsonObject.getBoolean("qq")) {
                    shareView.findViewById(R.id.view_minishare_qq).setVisibility(View.GONE);
                    shareView.findViewById(R.id.view_minishare_occupy3).setVisibility(View.INVISIBLE);
                }

                //不分享给QQ空间
                if (!jsonObject.getBoolean("qzone")) {
                    shareView.findViewById(R.id.view_minishare_qzone).setVisibility(View.GONE);
                    shareView.findViewById(R.id.view_minishare_occupy4).setVisibility(View.INVISIBLE);
                }
            }
        }
        catch(Exception e){
            Log.d("appplay.lib", "string to json error!");
            e.printStackTrace();
        }
    }

    private void showShareDialog(final String jsonStr,
                                 final String imgPath,
                                 final String url,
                                 final String title,
                                 final String content) {



        Log.d(TAG, "showShareDialog():jsonStr = " + jsonStr);
        Log.d(TAG, "showShareDialog():imgPath = " + imgPath);
        Log.d(TAG, "showShareDialog():url = " + url);
        Log.d(TAG, "showShareDialog():title = " + title);
        Log.d(TAG, "showShareDialog():content = " + content);

        // Must come first, since setContentView and the findViewById calls below use the shareView
        // and shareDialog fields it assigns.
        createShareDialog(jsonStr);

        shareDialog.setContentView(shareView);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();


        // message.what carries the clicked view's id. Mini friends sends only a fixed Lua string
        // in slot 0. Every other target sends imgPath, url, title and content in slots 0 to 3,
        // which is the order in which the handler passes them to ShareUrl.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = mHandler.obtainMessage();
                message.what = v.getId();

                String[] array = new String[4];
                if (v.getId() == R.id.view_minishare_mini_friends) {
                    array[0] = "getglobal(\"MiniWorksShareMapFrame\"):Show();";
                } else {
                    array[0] = imgPath;
                    array[1] = url;
                    array[2] = title;
                    array[3] = content;
                }
                message.obj = array;
                mHandler.sendMessage(message);
                // The message is only queued at this point, so the handler runs after the dialog
                // is dismissed.
                shareDialog.dismiss();
            }
        };

        ViewGroup mViewMiniFriends = shareView.findViewById(R.id.view_minishare_mini_friends);
        ViewGroup mViewQQ = shareView.findViewById(R.id.view_minishare_qq);
        ViewGroup mViewQzone = shareView.findViewById(R.id.view_minishare_qzone);
        ViewGroup mViewWechat = shareView.findViewById(R.id.view_minishare_wechat);
        ViewGroup mViewMoments = shareView.findViewById(R.id.view_minishare_moments);
        // Sina has no JSON flag, so createShareDialog never hides it.
        ViewGroup mViewSina = shareView.findViewById(R.id.view_minishare_sina);


        mViewMiniFriends.setOnClickListener(mOnClickListener);
        mViewQQ.setOnClickListener(mOnClickListener);
        mViewQzone.setOnClickListener(mOnClickListener);
        mViewWechat.setOnClickListener(mOnClickListener);
        mViewMoments.setOnClickListener(mOnClickListener);
        mViewSina.setOnClickListener(mOnClickListener);

        Window window = shareDialog.getWindow();
        // Zeroing the decor padding and setting MATCH_PARENT with BOTTOM gravity lets the panel
        // span the full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs MiniShare, so that
     * thread must have a Looper.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Resource ids of a library module are not constants, so no switch here
            if (msg.what == R.id.view_minishare_mini_friends) {
                String[] array = (String[]) msg.obj;

                CommonNatives.CallLuaString(array[0]);

                return true;
            } else if (msg.what == R.id.view_minishare_qq
                    || msg.what == R.id.view_minishare_qzone
                    || msg.what == R.id.view_minishare_wechat
                    || msg.what == R.id.view_minishare_moments
                    || msg.what == R.id.view_minishare_sina) {
                String[] array = (String[]) msg.obj;

                // The raw view id is passed as the platform value, and the object returned by
                // setSharePlatform carries the ShareUrl call.
                onlineShare.setSharePlatform(msg.what)
                        .ShareUrl(array[0], array[1], array[2], array[3]);
                return true;
            }
            // Returning false for any other id lets the Handler fall back to its own
            // handleMessage.
            return false;
        }
    });


}
