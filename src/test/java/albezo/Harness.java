package albezo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs albezo.Main as Android would, and acts on it as a user does: time and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
	protected ActivityController<Main> controller;

	protected void launch() {
		controller = Robolectric.buildActivity(Main.class).setup();
	}

	/** Lets the given seconds pass on the main looper, so the engine runs its frames. */
	protected void pass(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** A finger's down, move or up at screen pixels, dispatched to the activity's window. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		controller.get().getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Every text of the engine's scene that shows, as "text@x,y", in tree order. */
	protected List<String> texts() {
		List<String> texts = new ArrayList<>();
		collect(controller.get().getEngine().getScene(), texts);
		return texts;
	}

	private static void collect(Entity entity, List<String> texts) {
		if(!entity.isVisible()) return;
		if(entity instanceof Text) {
			float[] at = entity.convertLocalToSceneCoordinates(0, 0);
			texts.add(((Text) entity).getText() + "@" + Math.round(at[0]) + "," + Math.round(at[1]));
		}
		for(int i = 0; i < entity.getChildCount(); i++) collect(entity.getChildByIndex(i), texts);
	}

	/** The save store that Main reads and writes. */
	protected static SharedPreferences store() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("AlbeZo Save", Context.MODE_PRIVATE);
	}
}
