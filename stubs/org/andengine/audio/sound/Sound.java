/* Stand-in for AndEngine (not served by any registry here): there is no sound device, so a sound logs when it plays. */
package org.andengine.audio.sound;

import org.andengine.util.debug.Debug;

public class Sound {
	private final String mName;

	Sound(final String pName) {
		this.mName = pName;
	}

	public void play() {
		// Only logs. AndEngine plays the sound.
		Debug.d("Sound plays: " + this.mName);
	}
}
