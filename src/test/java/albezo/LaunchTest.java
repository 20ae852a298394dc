package albezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends Harness {
	@Test
	public void splashThenIntroWithMusicAndTheStoreMarked() {
		launch();
		assertTrue(texts().get(0).startsWith("Loading@"));

		pass(1.1);
		assertEquals("Wstęp", Main.Tryb);
		assertTrue(texts().stream().anyMatch(text -> text.startsWith("Tap to Start@")));
		assertTrue(Main.Muzyka.isPlaying());
		assertTrue(store().getBoolean("Czystka Totalnego Zniszczenia", false));
	}
}
