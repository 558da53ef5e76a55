/*
 * Makes Environment.getExternalStoragePublicDirectory return the type joined to the external
 * storage root as a plain path. Whether that folder exists is left to the code under test.
 */
package org.syvirex.lib;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/** Environment as on a device: a public directory of external storage is named, not made. */
@Implements(Environment.class)
public class ShadowDeviceEnvironment extends ShadowEnvironment {

	@Implementation
	protected static File getExternalStoragePublicDirectory(String type) {
		return new File(Environment.getExternalStorageDirectory(), type);
	}
}
