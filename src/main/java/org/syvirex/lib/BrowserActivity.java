package org.syvirex.lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.BaseBrowserActivity;
import com.zentelio.talsalin.TalsaLinActivity;

public class BrowserActivity extends BaseBrowserActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}
	
	/**
	 * Brings a running TalsaLinActivity to the front instead of stacking a new copy, then closes
	 * this browser.
	 */
	public void stop(View view) {
		Intent intent = new Intent(this, TalsaLinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
		finish();
	}
}
