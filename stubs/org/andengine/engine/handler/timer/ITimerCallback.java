/* Stand-in for AndEngine (not served by any registry here): what a TimerHandler calls. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
