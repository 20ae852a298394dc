/* Stand-in for AndEngine (not served by any registry here): the orientation that the activity asks for. */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	LANDSCAPE_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

	public final int mActivityInfo;

	private ScreenOrientation(final int pActivityInfo) {
		this.mActivityInfo = pActivityInfo;
	}
}
