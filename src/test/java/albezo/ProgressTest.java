/*
 * Plays levels to their end and checks what is kept. winLevel bombs the city from a clear spot
 * found by placeNearCity, then leaves by the left edge. The tests check the summary's score, bombs
 * and gold, gold only for beating the record, the unlocking of the next level, the store written
 * on return to the menu and restored on relaunch, the credits after the last level, and that every
 * level's city and turrets sit on a planet's rim.
 */
package albezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class ProgressTest extends Harness {
	/** Bombs the city of the running level from a spot clear of planets and mines, then flies
	 * off the left edge. */
	private void winLevel() {
		placeNearCity();
		dropBomb();
		// From (5, 300), a finger held at (0, 300) for 1 s pulls the ship over the left edge and
		// out of the area.
		place(5, 300);
		touch(MotionEvent.ACTION_DOWN, 0, 300);
		pass(1);
		touch(MotionEvent.ACTION_UP, 0, 300);
	}

	private static void placeNearCity() {
		// Tries rings of radius 0, 20 and 40 in 45° steps and takes the first spot clear of every
		// planet (more than 0.45 of its width plus 2 from its centre) and every mine (more than
		// 25). Distance 20 at angle 90 gives (X, Y + 20).
		for(int distance = 0; distance <= 40; distance += 20) {
			for(int angle = 0; angle < 360; angle += 45) {
				final float x = Gra.Miasto.X + distance * (float) Math.cos(Math.toRadians(angle));
				final float y = Gra.Miasto.Y + distance * (float) Math.sin(Math.toRadians(angle));
				if(Gra.Planety.stream().allMatch(planet -> Gra.ZmierzOdleglosc(planet.X, planet.Y, x, y) > planet.Planeta.getWidth() * 0.45 + 2)
						&& Gra.Miny.stream().allMatch(mine -> Gra.ZmierzOdleglosc(mine.X, mine.Y, x, y) > 25)) {
					place(x, y);
					return;
				}
			}
		}
		fail("No room near the city");
	}

	private static boolean onRim(float x, float y) {
		// Within 1 of half a planet's width from its centre, that is, on the rim of a round planet
		// sprite.
		return Gra.Planety.stream().anyMatch(planet -> Math.abs(Gra.ZmierzOdleglosc(planet.X, planet.Y, x, y) - planet.Planeta.getWidth() / 2) < 1);
	}

	private String earned() {
		// Drops the label and the @x,y suffix: "You earn: 412@500,300" gives "412".
		return texts().stream().filter(text -> text.startsWith("You earn: ")).findFirst().get().replaceAll("You earn: |@.*", "");
	}

	@Test
	public void leavingAfterTheCityFallsWinsGoldARecordAndTheNextLevel() {
		save(0, 2).commit();
		toMenu();
		startLevel(1);
		winLevel();
		assertTrue(shows("Mission Complete!"));
		assertTrue(shows("Score: 250"));
		assertTrue(shows("Bombs: 80"));
		int gold = Integer.parseInt(earned());
		assertTrue(gold > 250 + 80);
		assertEquals(gold, Menu.Zloto);
		// The saved record was 0, so the new record equals the gold earned.
		assertEquals(gold, Menu.KaflePoziomow[1].Rekord);
		assertTrue(Menu.KaflePoziomow[2].Odblokowany);
		assertFalse(Menu.KaflePoziomow[3].Odblokowany);
	}

	@Test
	public void tapOnTheSummaryReturnsToTheMenuAndSavesWhatARelaunchRestores() {
		save(3100, 2).commit();
		toMenu();
		tap(387, 410);
		startLevel(1);
		winLevel();
		tap(500, 300);
		assertEquals("Menu", Main.Tryb);
		assertTrue(shows(Menu.Zloto + " $"));
		assertEquals(Menu.Zloto, store().getInt("Kasa", -1));
		assertEquals(3, store().getInt("Poziomy", -1));
		// Records are joined by ":" for each open level: 0 for the first, the new record, then 0
		// for the newly opened third.
		assertEquals("0:" + Menu.KaflePoziomow[1].Rekord + ":0", store().getString("Rekordy", ""));
		assertTrue(store().getBoolean("Statek 0", false));
		assertTrue(store().getBoolean("Statek 1", false));
		assertFalse(store().getBoolean("Statek 2", true));
		// The strip has moved on by one tile.
		pass(1);
		assertFalse(Menu.KaflePoziomow[0].KafelDostepny.isVisible());
		assertTrue(Menu.KaflePoziomow[3].KafelDostepny.isVisible());

		int gold = Menu.Zloto, record = Menu.KaflePoziomow[1].Rekord;
		launch();
		pass(1.1);
		assertEquals(gold, Menu.Zloto);
		assertEquals(gold + " $", Menu.ZlotoText.getText().toString());
		assertEquals(record, Menu.KaflePoziomow[1].Rekord);
		assertTrue(Menu.KaflePoziomow[2].Odblokowany);
		assertFalse(Menu.KaflePoziomow[3].Odblokowany);
		assertTrue(Menu.Statki[1].Odblokowany);
		assertFalse(Menu.Statki[2].Odblokowany);
	}

	@Test
	public void goldIsOnlyWhatBeatsTheRecord() {
		// A record of 99999 beats this run, so nothing is earned and the record stays.
		save(0, 2).putString("Rekordy", "0:99999").commit();
		toMenu();
		startLevel(1);
		winLevel();
		assertEquals("0", earned());
		assertEquals(0, Menu.Zloto);
		assertEquals(99999, Menu.KaflePoziomow[1].Rekord);

		// The same run twice ties the record it set the first time.
		save(0, 2).commit();
		toMenu();
		startLevel(1);
		winLevel();
		int gold = Menu.Zloto;
		assertTrue(gold > 0);
		tap(500, 300);
		startLevel(1);
		winLevel();
		// A tie earns nothing.
		assertEquals("0", earned());
		assertEquals(gold, Menu.Zloto);
	}

	@Test
	public void lastLevelEndsWithTheCredits() {
		// The last level pulls harder than the first ship's thrust at the edge, so the fastest one
		// flies off.
		save(7500, 30).commit();
		toMenu();
		// 887 is the fourth ship's column, 250 right of the third at 637.
		tap(887, 410);
		startLevel(29);
		winLevel();
		assertTrue(shows("Game Complete!"));
		assertTrue(shows("You rock!"));
		assertFalse(shows("Mission Complete!"));
		tap(500, 300);
		assertEquals("Menu", Main.Tryb);
		// The saved level count stays 30: nothing opens past the last level.
		assertEquals(30, store().getInt("Poziomy", -1));
	}

	@Test
	public void everyLevelBuildsItsCityOnAPlanet() {
		save(0, 30).commit();
		toMenu();
		for(int level = 0; level < 30; level++) {
			startLevel(level);
			// The first level shows the tutorial, which this tap clears.
			if(level == 0) tap(500, 300);
			assertEquals(level, Gra.Poziom);
			pass(0.05);
			// The middle of the city's base and each turret's centre stay on a rim as the planets turn.
			Sprite city = Gra.Miasto.Miasto;
			assertTrue("level " + (level + 1), onRim(city.getX() + city.getWidth() / 2, city.getY() + city.getHeight()));
			for(Wiezyczka turret : Gra.Wiezyczki) {
				Sprite sprite = turret.Wiezyczka;
				assertTrue("level " + (level + 1), onRim(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2));
			}
			assertTrue(Gra.Miasto.Miasto.getParent() != null);
			// The ship on the first planet's centre fails the level at once, and the tap back
			// returns to the menu for the next one.
			place(Gra.Planety.get(0).X, Gra.Planety.get(0).Y);
			pass(0.05);
			assertTrue(shows("Mission Failed!"));
			tap(500, 300);
		}
	}
}
