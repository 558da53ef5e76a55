/*
 * Stand-in for the QR scanner screen and its camera: no served package holds this class.
 * GameBaseActivity.ShowCameraQRScanner starts it; it shows an empty screen.
 */
package com.google.zxing.client.android;

import android.app.Activity;

/**
 * Unlike zxing's scanner, it sets no layout, opens no camera and never sets a result.
 */
public class CaptureActivity extends Activity {
}
