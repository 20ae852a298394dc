/*
 * Walks the app's first moments through the Harness. Right after launch a loading text shows, and
 * 1.1 s later the intro shows with music playing and the save marker written. A tap opens the menu
 * with only the first level and the first ship open. A store that lacks the marker is wiped, and
 * the music follows the activity's pause and resume.
 */
package albezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class LaunchTest extends Harness {
	@Test
	public void splashThenIntroWithMusicAndTheStoreMarked() {
		launch();
		assertTrue(texts().get(0).startsWith("Loading@"));

		pass(1.1);
		assertEquals("Wstęp", Main.Tryb);
		assertTrue(shows("Tap to Start"));
		assertTrue(Main.Muzyka.isPlaying());
		assertTrue(store().getBoolean("Czystka Totalnego Zniszczenia", false));
	}

	@Test
	public void tapOnTheIntroOpensTheMenu() {
		toMenu();
		assertEquals("Menu", Main.Tryb);
		assertFalse(shows("Tap to Start"));
		assertTrue(shows("0 $"));
		assertTrue(Menu.KaflePoziomow[0].Odblokowany);
		for(int level = 1; level < 30; level++) assertFalse(Menu.KaflePoziomow[level].Odblokowany);
		assertEquals(4, Menu.Statki.length);
		assertTrue(Menu.Statki[0].Odblokowany);
		for(int ship = 1; ship < 4; ship++) assertFalse(Menu.Statki[ship].Odblokowany);
	}

	@Test
	public void storeWithoutTheMarkerIsWiped() {
		store().edit().putInt("Kasa", 5000).putInt("Poziomy", 30).commit();
		launch();
		pass(1.1);
		assertEquals(0, Menu.Zloto);
		assertFalse(Menu.KaflePoziomow[1].Odblokowany);
		// getAll equals a one-entry map, so every key put before launch is gone and only the
		// marker was written back.
		assertEquals(Map.of("Czystka Totalnego Zniszczenia", true), store().getAll());
	}

	@Test
	public void leavingTheAppPausesTheMusicUntilItComesBack() {
		launch();
		pass(1.1);
		controller.pause();
		assertFalse(Main.Muzyka.isPlaying());
		controller.resume();
		assertTrue(Main.Muzyka.isPlaying());
	}
}
