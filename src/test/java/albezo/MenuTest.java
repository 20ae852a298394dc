/*
 * Drives the menu by taps at fixed screen pixels: the level strip scrolls 250 per button press at
 * about 600 a second, the music button toggles, ships are bought with gold or picked when owned,
 * and an open tile starts its level while a locked one is ignored. Each store is seeded with
 * Harness.save before launch, so the gold and the open levels are known.
 */
package albezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.junit.Test;

public class MenuTest extends Harness {
	@Test
	public void rightButtonSlidesTheStripOneTileOverTime() {
		toMenu();
		Menu.Kafl first = Menu.KaflePoziomow[0];
		Menu.Kafl fourth = Menu.KaflePoziomow[3];
		assertFalse(fourth.KafelDostepny.isVisible());

		tap(937, 185);
		pass(0.2);
		// 600 a second: about 120 of the 250 so far.
		assertEquals(162 - 120, first.KafelDostepny.getX(), 12);

		pass(1);
		// After 1.2 s the 250 slide is done, so the first tile sits at 162 - 250 = -88 and is
		// hidden.
		assertEquals(162 - 250, first.KafelDostepny.getX(), 12);
		assertFalse(first.KafelDostepny.isVisible());
		assertTrue(fourth.KafelDostepny.isVisible());

		tap(87, 185);
		pass(1);
		assertEquals(162, first.KafelDostepny.getX(), 12);
		assertTrue(first.KafelDostepny.isVisible());
	}

	@Test
	public void musicButtonPausesAndResumes() {
		toMenu();
		tap(999, 85);
		assertFalse(Main.Muzyka.isPlaying());
		tap(999, 85);
		assertTrue(Main.Muzyka.isPlaying());
	}

	@Test
	public void lockedShipIsBoughtWithEnoughGoldAndOwnedShipsArePicked() {
		save(5000, 1).commit();
		launch();
		pass(1.1);
		// The intro hides the menu: a finger on a locked ship or an open level there does nothing.
		touch(MotionEvent.ACTION_DOWN, 387, 410);
		touch(MotionEvent.ACTION_DOWN, 262, 185);
		assertEquals("Wstęp", Main.Tryb);
		assertFalse(Menu.Statki[1].Odblokowany);
		touch(MotionEvent.ACTION_UP, 262, 185);
		assertEquals("Menu", Main.Tryb);
		assertEquals(5000, Menu.Zloto);
		Entity marker = layer(Main.MENU).getChildByIndex(1);

		tap(387, 410);
		assertTrue(Menu.Statki[1].Odblokowany);
		// Buying ship 1 costs 3100, so 5000 leaves 1900, and the bought ship is also selected.
		assertEquals(5000 - 3100, Menu.Zloto);
		assertTrue(shows("1900 $"));
		assertEquals(1, Menu.Wybrany);
		// The marker sits at the ship's column plus 100 minus 16: for ship 1, 287 + 100 - 16 =
		// 371.
		assertEquals(287 + 100 - 16, marker.getX(), 0);

		// With 1900 left, tapping ship 2 neither buys it nor moves the selection off ship 1.
		tap(637, 410);
		assertFalse(Menu.Statki[2].Odblokowany);
		assertEquals(1900, Menu.Zloto);
		assertEquals(1, Menu.Wybrany);

		tap(137, 410);
		assertEquals(0, Menu.Wybrany);
		assertEquals(37 + 100 - 16, marker.getX(), 0);
		assertEquals(1900, Menu.Zloto);
	}

	@Test
	public void openTileStartsItsLevelWithTheShipsBombsAndLockedTileDoesNothing() {
		save(3100, 2).commit();
		toMenu();
		tap(387, 410);

		// Tiles sit 250 apart with taps at 262, 512, 762, so 762 is the third tile, which is
		// locked when two levels are saved.
		tap(762, 185);
		assertEquals("Menu", Main.Tryb);

		startLevel(1);
		assertEquals("Gra", Main.Tryb);
		assertEquals(1, Gra.Poziom);
		// Ship 1, bought above, starts the level with 7 bomb icons.
		assertEquals(7, bombIcons());
	}
}
