/* Stand-in for AndEngine (not served by any registry here): there is no GL, so there is no state to change. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
