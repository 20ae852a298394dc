/* Stand-in for AndEngine (not served by any registry here): there is no sound device, so music keeps its playing state and logs it. */
package org.andengine.audio.music;

import org.andengine.util.debug.Debug;

public class Music {
	private final String mName;
	private boolean mPlaying;
	private boolean mLooping;

	Music(final String pName) {
		this.mName = pName;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		// Only the flag changes. AndEngine's Music starts real playback.
		this.mPlaying = true;
		Debug.d("Music plays: " + this.mName);
	}

	public void resume() {
		this.play();
	}

	public void pause() {
		this.mPlaying = false;
		Debug.d("Music pauses: " + this.mName);
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
