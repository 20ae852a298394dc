/* Stand-in for AndEngine (not served by any registry here): there is no sound device, so it holds nothing. */
package org.andengine.audio.music;

public class MusicManager {
}
