/* Stand-in for AndEngine (not served by any registry here): there is no sound device, so it holds nothing. */
package org.andengine.audio.sound;

public class SoundManager {
}
