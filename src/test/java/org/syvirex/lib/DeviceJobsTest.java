/*
 * Tests device jobs the engine asks of GameBaseActivity: reading phone and SIM contacts, and
 * picking an image from the gallery or camera, with or without cropping. It also checks that the
 * QR scanner starts. Contacts and the QR scanner are also checked with the channel id set to 300,
 * where contacts come back as 0 and the scanner does not start.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.client.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeviceJobsTest extends GameTestBase {

	@Test
	public void contactsOfPhoneAndSimWithoutRepeats() {
		// Phone contacts hold Ann twice with the same number and Bob with no number.
		TableProvider.serve("com.android.contacts", new String[] {"display_name", "data1"},
				new Object[] {"Ann", "111"}, new Object[] {"Bob", null}, new Object[] {"Ann", "111"});
		TableProvider.serve("icc", new String[] {"name", "number"},
				new Object[] {"Cid", "333"}, new Object[] {"Ann", "111"}, new Object[] {"Ann", "112"});
		start(null);
		// The phone rows give Ann/111, dropping the repeat and Bob's empty number. The SIM then
		// adds Cid/333 and Ann/112, while its Ann/111 is a repeat. That makes 3 contacts: Cid is
		// at index 1 and 112 at index 2, so phone contacts come first.
		assertEquals(3, GameBaseActivity.QueryContactPersons());
		assertEquals("Cid", GameBaseActivity.GetContactPersonName(1));
		assertEquals("112", GameBaseActivity.GetContactPersonPhone(2));

		// Under channel id 300 the query returns 0 contacts.
		setApiId(300);
		assertEquals(0, GameBaseActivity.QueryContactPersons());
	}

	/**
	 * Writes an 8x8 PNG, creating the parent folders first.
	 */
	private static File png(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static void assertPng(File file) throws Exception {
		byte[] head = new byte[4];
		try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
			assertEquals(4, in.read(head));
		}
		// Every PNG file begins with byte 0x89 and then "PNG"; ISO-8859-1 maps each byte to one
		// char.
		assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
	}

	/**
	 * Sends RESULT_OK with result to the activity for started, then returns whatever it starts
	 * next, such as a crop request.
	 */
	private Intent answer(Intent started, Intent result) {
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Object lastPicked() {
		// The first argument of the latest OnImagePicked engine call is the result code, which is
		// 0 on success.
		List<List<Object>> calls = engineCalls("OnImagePicked");
		return calls.get(calls.size() - 1).get(0);
	}

	@Test
	public void imagePickerWritesThePngForTheEngine() throws Exception {
		File picked = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery/p.png"));
		TableProvider.serve("com.example.gallery", new String[] {MediaStore.Images.Media.DATA}, new Object[] {picked.getPath()});
		TableProvider.serve("media", null);
		// ACTION_PICK for images must resolve to an activity, or the picker could not start one.
		ResolveInfo gallery = new ResolveInfo();
		gallery.activityInfo = new ActivityInfo();
		gallery.activityInfo.packageName = "com.example.gallery";
		gallery.activityInfo.name = "com.example.gallery.Pick";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
		start(null);
		File target = new File(activity.getFilesDir(), "head.png");

		// The second argument picks the source: 1 starts ACTION_PICK and 2 starts the camera.
		GameBaseActivity.ShowImagePicker(target.getPath(), 1, false, 0, 0);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The content URI is resolved to the PNG's path through the served gallery table, and the
		// image is written to the target path as a PNG.
		answer(pick, new Intent().setData(Uri.parse("content://com.example.gallery/images/1")));
		assertPng(target);
		assertEquals(0, lastPicked());

		target.delete();
		GameBaseActivity.ShowImagePicker(target.getPath(), 2, false, 0, 0);
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A camera that answers with a thumbnail in the "data" extra gets that bitmap saved as the
		// PNG.
		answer(camera, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertPng(target);
		assertEquals(0, lastPicked());

		target.delete(); // a camera that writes the photo to the given output returns no thumbnail
		GameBaseActivity.ShowImagePicker(target.getPath(), 2, false, 0, 0);
		camera = shadowOf(activity).getNextStartedActivity();
		// Here the photo is written to the EXTRA_OUTPUT path, and the result intent is null.
		png(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		answer(camera, null);
		assertPng(target);

		target.delete();
		// With crop on and a size of 64x48, the gallery answer is followed by a CROP request
		// carrying aspectX 64 and outputY 48.
		GameBaseActivity.ShowImagePicker(target.getPath(), 1, true, 64, 48);
		Intent crop = answer(shadowOf(activity).getNextStartedActivity(), new Intent().setData(Uri.parse("content://com.example.gallery/images/1")));
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(64, crop.getIntExtra("aspectX", 0));
		assertEquals(48, crop.getIntExtra("outputY", 0));
		// The crop app writes to the request's "output" URI, and that file becomes the target PNG.
		png(new File(((Uri) crop.getParcelableExtra("output")).getPath()));
		answer(crop, new Intent());
		assertPng(target);
		assertEquals(0, lastPicked());

		GameBaseActivity.ShowImagePicker(target.getPath(), 1, false, 0, 0);
		answer(shadowOf(activity).getNextStartedActivity(), new Intent().setData(Uri.parse("content://unknown/1")));
		// A URI no provider can answer is reported to the engine as -4001.
		assertEquals(-4001, lastPicked());
	}

	@Test
	public void qrScannerStartsUnlessTheChannelHasNone() {
		start(null);
		// With the manifest's channel the scanner starts CaptureActivity and returns true.
		assertTrue(GameBaseActivity.ShowCameraQRScanner());
		assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		setApiId(300);
		// Under channel id 300 the call returns false and starts nothing.
		assertFalse(GameBaseActivity.ShowCameraQRScanner());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
