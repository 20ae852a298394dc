/* Stand-in for AndEngine (not served by any registry here): something that runs every frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
