package albezo;

import android.view.MotionEvent;

import org.junit.Test;

/**
 * The start: launches albezo.Main and plays the touch script in the system property "touches",
 * steps split by ";": wait S, tap X Y, down X Y, move X Y, up X Y (screen pixels), pause, resume
 * and restart. After each step it prints the texts that show and whether the music plays.
 */
public class Play extends Harness {
	@Test
	public void play() {
		launch();
		String script = System.getProperty("touches", "");
		// An empty or blank script runs "wait 2", so the splash shows and then gives way.
		for(String step : (script.isBlank() ? "wait 2" : script).split(";")) {
			String[] words = step.trim().split("\\s+");
			switch(words[0]) {
				// An empty step, from ";;" or a trailing ";", is skipped and prints nothing.
				case "": continue;
				case "wait": pass(Double.parseDouble(words[1])); break;
				case "tap": tap(at(words, 1), at(words, 2)); break;
				case "down": touch(MotionEvent.ACTION_DOWN, at(words, 1), at(words, 2)); break;
				case "move": touch(MotionEvent.ACTION_MOVE, at(words, 1), at(words, 2)); break;
				case "up": touch(MotionEvent.ACTION_UP, at(words, 1), at(words, 2)); break;
				case "pause": controller.pause(); break;
				case "resume": controller.resume(); break;
				case "restart": launch(); break;
				default: throw new IllegalArgumentException("Unknown step: " + step);
			}
			System.out.println("> " + step.trim());
			for(String text : texts()) System.out.println("  " + text.replace("\n", "\\n"));
			// The music is null until Main has loaded it.
			System.out.println("  music playing: " + (Main.Muzyka != null && Main.Muzyka.isPlaying()));
		}
	}

	private static float at(String[] words, int index) {
		// A missing or non-numeric coordinate throws, which ends the script.
		return Float.parseFloat(words[index]);
	}
}
