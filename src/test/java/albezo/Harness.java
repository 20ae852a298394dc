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

	/** Starts the app, after closing the one already running, as a user would. */
	protected void launch() {
		// A second launch first takes the running activity through pause, stop and destroy, so two
		// never run at once and the old one's music and looper work end.
		if(controller != null) controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(Main.class).setup();
	}

	/** Lets the given seconds pass on the main looper, so the engine runs its frames. */
	protected void pass(double seconds) {
		// The paused looper moves its clock on by this much and runs whatever falls due. For
		// example, 1.1 s becomes 1100 ms, about 68 engine frames of 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** A finger's down, move or up at screen pixels, dispatched to the activity's window. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same moment, with no modifier keys.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		controller.get().getWindow().getDecorView().dispatchTouchEvent(event);
		// The event goes back to the pool once dispatched, so it must not be read after this.
		event.recycle();
		// Runs anything the touch posted to the main looper before the caller checks the result.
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
		// A hidden entity hides its whole subtree, so none of its children are listed.
		if(!entity.isVisible()) return;
		if(entity instanceof Text) {
			// Where the text's own origin lands in the scene, rounded to whole units in the
			// string.
			float[] at = entity.convertLocalToSceneCoordinates(0, 0);
			texts.add(((Text) entity).getText() + "@" + Math.round(at[0]) + "," + Math.round(at[1]));
		}
		for(int i = 0; i < entity.getChildCount(); i++) collect(entity.getChildByIndex(i), texts);
	}

	/** The save store that Main reads and writes. */
	protected static SharedPreferences store() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("AlbeZo Save", Context.MODE_PRIVATE);
	}

	/** A returning player's store: the marker, gold and the first levels open with no records. */
	protected static SharedPreferences.Editor save(int gold, int levels) {
		// The marker key is needed, because a store without it is wiped at launch. Records hold
		// one "0" per open level, so 3 levels give "0:0:0". A levels value under 1 makes repeat
		// throw.
		return store().edit().putBoolean("Czystka Totalnego Zniszczenia", true).putInt("Kasa", gold)
				.putInt("Poziomy", levels).putString("Rekordy", "0" + ":0".repeat(levels - 1));
	}

	/** Launches the game and taps the intro away. */
	protected void toMenu() {
		launch();
		// After 1.1 s the splash has given way to the intro.
		pass(1.1);
		tap(500, 500);
	}

	/** Taps the right scroll button until the level's tile shows, then taps the tile and lets
	 * the level run long enough that the next tap is a first tap. */
	protected void startLevel(int level) {
		Menu.Kafl tile = Menu.KaflePoziomow[level];
		// Each tap slides the strip one tile of 250 at 600 a second, about 0.42 s, so 0.5 s lets
		// the slide finish.
		while(!tile.KafelDostepny.isVisible()) {
			tap(937, 185);
			pass(0.5);
		}
		// Taps 100 right of the tile's left edge, on the row the tiles sit on.
		tap(tile.KafelDostepny.getX() + 100, 185);
		pass(0.8);
	}

	protected static void place(float x, float y) {
		Gracz.X = x;
		Gracz.Y = y;
	}

	/** Two taps 0.1 s apart on the same spot, then time enough that the next tap is a first tap. */
	protected void dropBomb() {
		tap(500, 300);
		pass(0.1);
		tap(500, 300);
		pass(0.8);
	}

	protected static Entity layer(int index) {
		return Main.Scene.getChildByIndex(index);
	}

	/** The bomb icons along the bottom of the game layer. */
	protected static int bombIcons() {
		int icons = 0;
		for(int i = 0; i < layer(Main.GRA).getChildCount(); i++) {
			// Icons are told from the other children only by this exact y, so anything else at
			// that height counts too.
			if(layer(Main.GRA).getChildByIndex(i).getY() == Main.CAMERA_HEIGHT - 5 - 2 * 24) icons++;
		}
		return icons;
	}

	protected boolean shows(String text) {
		// The "@" makes this match the whole text, so "Score: 25" does not match "Score: 250".
		return texts().stream().anyMatch(shown -> shown.startsWith(text + "@"));
	}
}
