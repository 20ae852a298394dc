/*
 * Plays single missions through taps, held fingers and forced ship positions (Harness.place), then
 * reads the game's static state. It covers the tutorial pausing play, thrust and gravity, the
 * arrow for an off-screen ship, the double-tap bomb rule, scoring on the city, mines and turrets,
 * the two ways to fail, comets, turret range and reload, and the one-at-a-time clearing of
 * leftovers once the city falls.
 */
package albezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.junit.Test;

public class MissionTest extends Harness {
	@Test
	public void tutorialCoversTheGameUntilTapped() {
		toMenu();
		startLevel(0);
		assertEquals("Samouczek", Main.Tryb);
		// The tutorial is the scene's last layer, and the tap below detaches it, so its parent
		// turns null.
		Entity tutorial = layer(Main.Scene.getChildCount() - 1);
		// An unchanged spin after 0.5 s shows that the game does not update while the tutorial
		// covers it.
		float spin = Gra.Planety.get(0).Obrot;
		pass(0.5);
		assertEquals(spin, Gra.Planety.get(0).Obrot, 0);

		tap(500, 300);
		assertEquals("Gra", Main.Tryb);
		assertEquals(null, tutorial.getParent());
		pass(0.5);
		assertNotEquals(spin, Gra.Planety.get(0).Obrot, 0);
	}

	@Test
	public void heldFingerPullsTheShipAndAnArrowShowsItOffScreen() {
		save(0, 2).commit();
		toMenu();
		startLevel(1);
		// The finger lands on the ship, then drags up.
		touch(MotionEvent.ACTION_DOWN, 50, 300);
		assertTrue(Gra.Silnik.isPlaying());
		pass(0.1);
		touch(MotionEvent.ACTION_MOVE, 50, 100);
		pass(1);
		// Flying straight up, the ship is pulled sideways toward the planet on its right.
		assertTrue(Gracz.X > 50);
		assertTrue(Gracz.Y < 300 - 20);

		touch(MotionEvent.ACTION_UP, 50, 100);
		assertFalse(Gra.Silnik.isPlaying());
		// The pull stops the coasting ship, so a finger at the top edge takes it out.
		touch(MotionEvent.ACTION_DOWN, 50, 0);
		// Steps of 0.1 s, at most 100 of them (10 s), stop once the ship is 50 above the top edge.
		for(int step = 0; step < 100 && Gracz.Y > -50; step++) pass(0.1);
		// The arrow is pinned at (50, 5) and the distance shows 25 below it.
		String distance = "" + Math.round(5 - Gracz.Y);
		// The distance is 5 - Y rounded: a ship at Y -60 shows 65, and any x is accepted.
		assertTrue(texts().stream().anyMatch(text -> text.matches(distance + "@-?\\d+,30")));
	}

	@Test
	public void doubleTapDropsABombOnlyWhenCloseAndQuick() {
		save(0, 2).commit();
		toMenu();
		startLevel(1);
		dropBomb();
		assertEquals(1, Gra.Bomby.size());
		// Five drops empty ship 0 in the last-bomb test, so one drop here leaves 4 icons.
		assertEquals(4, bombIcons());

		// Taps 60 px apart within 0.1 s, then the same spot after 0.8 s: neither pair counts as a
		// double tap, so no second bomb falls.
		tap(500, 300);
		pass(0.1);
		tap(560, 300);
		pass(0.8);
		tap(560, 300);
		assertEquals(1, Gra.Bomby.size());
		assertEquals(4, bombIcons());
	}

	@Test
	public void bombsScoreOnTheCityMinesAndTurrets() {
		save(0, 8).commit();
		toMenu();
		startLevel(1);
		place(Gra.Miasto.X, Gra.Miasto.Y);
		dropBomb();
		assertTrue(Gra.Miasto.Zniszczony);
		// The city scores 250 and opens the exit prompt.
		assertEquals(250, Gra.Punkty.Punkty, 0);
		assertTrue(shows("<- Exit area ->"));

		toMenu();
		startLevel(2);
		// A bomb 22 right of (250, 400) on the third level scores 40 and leaves 2 mines.
		place(250 + 22, 400);
		dropBomb();
		assertEquals(40, Gra.Punkty.Punkty, 0);
		assertEquals(2, Gra.Miny.size());

		toMenu();
		startLevel(7);
		place(Gra.Wiezyczki.get(0).X, Gra.Wiezyczki.get(0).Y);
		dropBomb();
		assertEquals(120, Gra.Punkty.Punkty, 0);
		assertTrue(Gra.Wiezyczki.isEmpty());
	}

	@Test
	public void flyingIntoAPlanetFailsAndZeroesTheScore() {
		save(0, 3).commit();
		toMenu();
		startLevel(2);
		place(250 + 22, 400);
		dropBomb();
		assertEquals(40, Gra.Punkty.Punkty, 0);

		// A finger held at (100, 300) for 4 s flies the ship into a planet; the failure zeroes the
		// 40 already scored.
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		pass(4);
		assertTrue(shows("Mission Failed!"));
		assertTrue(shows("Tap to continue..."));
		assertEquals(0, Gra.Punkty.Punkty, 0);
	}

	@Test
	public void spendingTheLastBombWithTheCityStandingFails() {
		save(0, 6).commit();
		toMenu();
		startLevel(5);
		// Each of these spots, shifted 22 right, is bombed in turn; the mission fails only after
		// the fifth drop spends the last bomb with the city still standing.
		float[][] mines = {{200, 150}, {200, 300}, {200, 450}, {500, 100}, {500, 500}};
		for(float[] mine : mines) {
			assertFalse(shows("Mission Failed!"));
			place(mine[0] + 22, mine[1]);
			dropBomb();
		}
		assertEquals(0, bombIcons());
		assertFalse(Gra.Miasto.Zniszczony);
		assertTrue(shows("Mission Failed!"));
	}

	@Test
	public void upToThreeCometsCrossBehindTheGame() {
		save(0, 2).commit();
		toMenu();
		startLevel(1);
		// The child at Gra.TLO holds the comets: over 3 s there are never more than 3, and at
		// least one appears.
		Entity behind = layer(Main.GRA).getChildByIndex(Gra.TLO);
		for(int step = 0; step < 30; step++) {
			pass(0.1);
			assertTrue(Gra.Komety.size() <= 3);
			assertTrue(behind.getChildCount() <= 3);
		}
		assertTrue(behind.getChildCount() > 0);
	}

	@Test
	public void turretFiresOnlyWithin400AfterReloadingAndItsLaserFails() {
		save(0, 8).commit();
		toMenu();
		startLevel(7);
		Wiezyczka turret = Gra.Wiezyczki.get(0);
		Planeta planet = Gra.Planety.get(1);
		place(20, 580);
		// 2.1 s parked far off lets the turret pass its 2 s reload.
		pass(2.1);
		assertTrue(turret.czasOdWystrzalu > 2);

		// Straight out from the planet through the turret, 410 and then 390 from it.
		float length = Gra.ZmierzOdleglosc(planet.X, planet.Y, turret.X, turret.Y);
		// A unit vector from the planet's centre through the turret: with the planet at (500, 300)
		// and the turret at (500, 200) it is (0, -1), so 410 out puts the ship at (500, -210).
		float outX = (turret.X - planet.X) / length, outY = (turret.Y - planet.Y) / length;
		place(turret.X + 410 * outX, turret.Y + 410 * outY);
		// One 16 ms frame is enough for the turret to check its range.
		pass(0.016);
		assertTrue(Gra.Lasery.isEmpty());
		place(turret.X + 390 * outX, turret.Y + 390 * outY);
		pass(0.016);
		assertEquals(1, Gra.Lasery.size());

		// Reloading takes 2 s; the ship waits beyond the planet, out of the laser's way.
		place(planet.X - 110 * outX, planet.Y - 110 * outY);
		pass(1.5);
		// Above 1.4 after 1.5 s shows that the turret has not fired again while reloading.
		assertTrue(turret.czasOdWystrzalu > 1.4);
		place(planet.X + 110 * outX, planet.Y + 110 * outY);
		pass(0.6);
		// Below 0.6 after 0.6 s shows that it fired again once 2 s had passed, with the ship back
		// in range.
		assertTrue(turret.czasOdWystrzalu < 0.6);
		assertFalse(shows("Mission Failed!"));
		pass(0.5);
		// The laser takes up to another 0.5 s to reach the ship and fail the mission.
		assertTrue(shows("Mission Failed!"));
	}

	@Test
	public void afterTheCityFallsLeftoversGoOneAtATimeTurretsFirst() {
		save(0, 9).commit();
		toMenu();
		startLevel(8);
		// 30 out from the city, so that no turret on the rim is in the bomb's reach.
		Planeta planet = Gra.Planety.get(0);
		// Scaling the planet-to-city offset by 180/150 puts a city 150 from the centre at 180: a
		// city at (X, Y - 150) gives the ship (X, Y - 180).
		place(planet.X + (Gra.Miasto.X - planet.X) * 180 / 150, planet.Y + (Gra.Miasto.Y - planet.Y) * 180 / 150);
		tap(500, 300);
		pass(0.1);
		tap(500, 300);
		// 0.02 s after the second tap the city has fallen but no leftover is gone yet.
		pass(0.02);
		assertTrue(Gra.Miasto.Zniszczony);
		int left = Gra.Wiezyczki.size() + Gra.Miny.size();
		assertEquals(14, left);
		float sinceLast = 0;
		while(left > 0) {
			pass(0.016);
			sinceLast += 0.016;
			int now = Gra.Wiezyczki.size() + Gra.Miny.size();
			if(now < left) {
				assertEquals(left - 1, now);
				// The first removal comes at once; each later one comes 0.3 s or more after the
				// last, and never 0.4 s or more.
				assertTrue(left == 14 || sinceLast >= 0.3);
				// While any turret is left all 12 mines remain, so turrets go first.
				assertTrue(Gra.Wiezyczki.isEmpty() || Gra.Miny.size() == 12);
				sinceLast = 0;
				left = now;
			}
			assertTrue(sinceLast < 0.4);
		}
	}
}
