/*
 * Runs the game's activity on AndEngine. It sizes a 1024-wide camera to the screen's aspect ratio
 * and shows a one-word splash scene; one second later it builds the main scene, loads the
 * textures, font, sounds and music, and hands them to the Wstep, Menu and Gra objects. The main
 * Scene holds the background sprite at child 0 and three layer entities at indices WSTEP, MENU and
 * GRA. ZmienTryb switches which layer is visible as Tryb moves from "Wstęp" to "Menu" and then
 * back and forth between "Menu" and "Gra". One update handler passes each frame's delta to the
 * object matching Tryb, and Zapisz and Wczytaj keep progress in SharedPreferences through the
 * static Menu, so they must run after Menu is built.
 */
package albezo;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

@SuppressLint("NewApi")
public class Main extends BaseGameActivity {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	public static int ScreenWidth, ScreenHeight;

	/**
	 * Child indices of Scene used by loadResources and ZmienTryb; index 0 is taken by the
	 * background sprite, which is attached first.
	 */
	public static final int WSTEP = 1;
	public static final int MENU = 2;
	public static final int GRA = 3;

	/**
	 * Current mode, compared by string against "Wstęp", "Menu" and "Gra" in the touch handler, the
	 * update handler and ZmienTryb.
	 */
	public static String Tryb;

	public static Music Muzyka;
	private boolean MuzykaGrala;

	/**
	 * CAMERA_HEIGHT starts at 600 but is recomputed from the screen ratio in onCreateEngineOptions
	 * before the camera is built.
	 */
	public static int CAMERA_WIDTH = 1024;
	public static int CAMERA_HEIGHT = 600;

	/**
	 * Both are assigned in onCreateEngineOptions, so Zapisz and Wczytaj only work after the engine
	 * options have been created.
	 */
	public static SharedPreferences Preferences;
	public static SharedPreferences.Editor Zapisywanie;

	public static VertexBufferObjectManager VertexBufferObjectManager;

	public static Scene Scene;
	public static Scene ScenaLadowania;

	public static Sprite TloGry;

	/**
	 * Double-tap state: the first tap's position and the seconds since it, which the scene update
	 * handler advances while PierwszyDotyk is true.
	 */
	public static boolean PierwszyDotyk = false;
	public static float XDotyku;
	public static float YDotyku;
	public static float CzasDotyku = 0;

	private Wstep Wstep;
	public static Menu Menu;
	private static Gra Gra;

	private BitmapTextureAtlas TextureAtlasGra;
	private BitmapTextureAtlas TextureAtlasMenu;

	private Font CzcionkaLoading;
	
	/**
	 * Stores gold, the count of levels up to the first locked one under "Poziomy", and their
	 * records joined by ":". For example, with levels 0–2 unlocked at records 5, 7 and 9 and level
	 * 3 locked, it stores "5:7:9" and 3. Tile 0's record is written before the loop, so it is
	 * included even when tile 0 is locked.
	 */
	public static void Zapisz() {
		Zapisywanie.putInt("Kasa", Menu.Zloto);
		String Rekordy = "" + Menu.KaflePoziomow[0].Rekord;
		int PierwszyNieOdblokowany = Menu.KaflePoziomow.length;
		for(int P = 0; P < Menu.KaflePoziomow.length; P++) {
			if(!Menu.KaflePoziomow[P].Odblokowany) {
				PierwszyNieOdblokowany = P;
				break;
			}
			// Index 0 is already in the string, so appending starts from the second unlocked tile.
			if(P > 0)
				Rekordy += ":" + Menu.KaflePoziomow[P].Rekord;
		}
		Zapisywanie.putInt("Poziomy", PierwszyNieOdblokowany);
		Zapisywanie.putString("Rekordy", Rekordy);
		// Each ship's unlocked flag gets its own key, "Statek 0", "Statek 1" and so on, which
		// Wczytaj reads back by the same index.
		for(int S = 0; S < Menu.Statki.length; S++) {
			Zapisywanie.putBoolean("Statek " + S, Menu.Statki[S].Odblokowany);
		}
		Zapisywanie.commit();
	}
	/**
	 * Reverses Zapisz: it unlocks the first "Poziomy" level tiles with their records and reloads
	 * each ship whose key is true. If the flag key is missing or false, all stored preferences are
	 * wiped and only the flag is written, so nothing is loaded on that run.
	 */
	public static void Wczytaj() {
		if(Preferences.getBoolean("Czystka Totalnego Zniszczenia", false)) {
			Menu.Zloto = Preferences.getInt("Kasa", 0);
			Menu.ZlotoText.setText(Menu.Zloto + " $");
			String Rekordy[] = Preferences.getString("Rekordy", "0").split(":");
			// The loop bound comes from "Poziomy", so the split record string must have at least
			// that many parts, as Zapisz produces.
			for(int P = 0; P < Preferences.getInt("Poziomy", 0); P++) {
				Menu.KaflePoziomow[P].Rekord = Integer.parseInt(Rekordy[P]);
				Menu.KaflePoziomow[P].Odblokuj();
				Menu.KaflePoziomow[P].Update(1);
			}
			for(int S = 0; S < Menu.Statki.length; S++) {
				if(Preferences.getBoolean("Statek " + S, false))
					Menu.Statki[S].Wczytaj();
			}
		}
		else {
			Zapisywanie.clear();
			Zapisywanie.putBoolean("Czystka Totalnego Zniszczenia", true);
			Zapisywanie.commit();
		}
		// Runs on both paths, so the ship display is refreshed even after a wipe.
		Menu.AktualizujStateczki();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Tryb = "Wstęp";

		Preferences = getSharedPreferences("AlbeZo Save", 0);
		Zapisywanie = Preferences.edit();

		// These locals shadow the static ScreenWidth and ScreenHeight fields, which this method
		// leaves untouched.
		float ScreenWidth;
		float ScreenHeight;
		// Display.getSize exists from API 13; older systems fall back to getWidth and getHeight,
		// which is why the class suppresses the NewApi lint check.
		if(Build.VERSION.SDK_INT >= 13) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			ScreenWidth = size.x;
			ScreenHeight = size.y;
		}
		else {
			Display display = getWindowManager().getDefaultDisplay();
			ScreenWidth = display.getWidth();
			ScreenHeight = display.getHeight();
		}

		// camera height follows the screen's aspect ratio
		if(ScreenWidth != 0 && ScreenHeight != 0) {
			// Example: a 1920x1080 screen gives a ratio of about 1.778, so CAMERA_HEIGHT becomes
			// round(1024 / 1.778) = 576. If either size is zero, the division is skipped and the
			// default 600 stays.
			float Skala = ScreenWidth / ScreenHeight;
			CAMERA_HEIGHT = Math.round(CAMERA_WIDTH / Skala);
		}

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's ratio on screen; since the height was already
		// fitted to the screen ratio, the view fills the display.
		final EngineOptions Options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);

		Options.getAudioOptions().setNeedsSound(true);
		Options.getAudioOptions().setNeedsMusic(true);
		Options.getRenderOptions().setMultiSampling(true);

		return Options;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Only the large loading font is created here, because the splash scene needs it; all
		// other assets wait for loadResources, which onPopulateScene calls after a one-second
		// timer.
		SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("sounds/");
		MusicFactory.setAssetBasePath("sounds/");
		FontFactory.setAssetBasePath("fonts/");

		final ITexture TexturaLoading = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		CzcionkaLoading = FontFactory.createFromAsset(this.getFontManager(), TexturaLoading, this.getAssets(), "Transformers.ttf", 96, true, Color.rgb(255, 255, 255));

		CzcionkaLoading.load();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Builds the main scene and all game assets, creates Wstep, Menu and Gra, loads saved progress
	 * and replaces the splash. The order matters: Menu must exist before Wczytaj, and the layer
	 * entities must be attached before anything uses Scene.getChildByIndex.
	 */
	public void loadResources() {
		Scene = new Scene();
		ITexture Texture = null;
		// If the image fails to open, the error is only logged and Texture stays null when the
		// region is extracted below.
		try {
			Texture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/Tlo.jpg");
				}
			});
			Texture.load();
		} catch (final IOException e) {
			Debug.e(e);
		}
		final TextureRegion Tlo = TextureRegionFactory.extractFromTexture(Texture);
		TloGry = new Sprite(0, 0, Tlo, VertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
				// The bomb check runs only on a down event in "Gra" mode, and every such down
				// restarts the timer, so each tap can be the first of a new pair.
				if(Event.isActionDown() && Tryb.equals("Gra")) {
					// a second tap close to the first one, within 0.75 s, drops a bomb
					if(PierwszyDotyk) {
						if(CzasDotyku < 0.75f) {
							// The second tap must land inside an 80x80 box centred on the first.
							// Example: first tap at (100,100); (130,90) after 0.5 s fires, but
							// (150,100) does not, because 150 is not below 140.
							if(Event.getX() > XDotyku - 40 && Event.getX() < XDotyku + 40 && Event.getY() > YDotyku - 40 && Event.getY() < YDotyku + 40) {
								if(Gra != null) {
									Gra.Gracz.WystarzelBombe();
								}
							}
						}
					}

					PierwszyDotyk = true;
					XDotyku = Event.getX();
					YDotyku = Event.getY();
					CzasDotyku = 0.0f;
				}

				// Returning false in the menu lets the touch reach the menu's own registered touch
				// areas.
				if(Tryb.equals("Menu")) {
					return false;
				}

				if(Tryb.equals("Wstęp")) {
					if(Event.isActionUp()) {
						// The arguments are ignored on the "Wstęp" branch of ZmienTryb, which only
						// switches to the menu.
						ZmienTryb(0, 0, 0);
					}
				}

				if(Tryb.equals("Gra")) {
					if(Gra.Aktywny) {
						// Forwards the raw event so the player can follow moves and ups as well as
						// downs; touch-area binding enabled below keeps those events coming here
						// after the down.
						Gra.Gracz.SetXY(Event.getX(), Event.getY(), Event);
						return true;
					}
					return false;
				}

				return false;
			}
		};
		Scene.attachChild(TloGry);
		Scene.registerTouchArea(TloGry);

		ITexture SamouczekTexture = null;
		try {
			SamouczekTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/Samouczek.jpg");
				}
			});
			SamouczekTexture.load();
		} catch (final IOException e) {
			Debug.e(e);
		}
		final TextureRegion SamouczekTmp = TextureRegionFactory.extractFromTexture(SamouczekTexture);
		// This sprite is neither attached nor registered here; it is passed to the Gra
		// constructor. A touch on it starts play and removes Gra.Samouczek from the scene and from
		// the touch areas.
		Sprite Samouczek = new Sprite(0, 0, SamouczekTmp, VertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
				Tryb = "Gra";
				Gra.Samouczek.detachSelf();
				Scene.unregisterTouchArea(Gra.Samouczek);
				return true;
			}
		};

		// The attach order sets the indices: TloGry is 0, then 1 (WSTEP), 2 (MENU) and 3 (GRA);
		// MENU and GRA each get one inner entity to hold their content.
		Scene.attachChild(new Entity());
		Scene.attachChild(new Entity());
		Scene.getChildByIndex(MENU).attachChild(new Entity());
		Scene.attachChild(new Entity());
		Scene.getChildByIndex(GRA).attachChild(new Entity());

		Scene.getChildByIndex(MENU).setVisible(false);
		Scene.getChildByIndex(GRA).setVisible(false);

		// Each region is rendered from SVG into a fixed pixel rectangle of this 1024x1024 atlas.
		// The x and y offsets must keep rectangles inside the atlas and apart from each other, or
		// images drawn into it will overlap.
		TextureAtlasGra = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.NEAREST);
		// Tiled regions split their width into the given columns; for example, the 500x100
		// explosion at (500,650) becomes five 100x100 frames.
		final ITiledTextureRegion Stateczek = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.TextureAtlasGra, this, "Stateczek1.svg", 250, 50, 0, 0, 6, 1);
		final ITiledTextureRegion Bomba = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.TextureAtlasGra, this, "Bomba.svg", 26, 24, 250, 0, 3, 1);
		final ITextureRegion Wiezyczka = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Wiezyczka.svg", 25, 25, 280, 0);
		final ITextureRegion Laser = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Laser.svg", 2, 14, 310, 0);
		final ITextureRegion Mina = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Mina.svg", 25, 25, 315, 0);
		final ITextureRegion Kometa = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Kometa.svg", 25, 50, 340, 0);
		final ITextureRegion Miasto = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Miasto.svg", 50, 33, 370, 0);
		final ITextureRegion Strzaleczka = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Strzaleczka.svg", 25, 25, 420, 0);
		final ITiledTextureRegion Stateczek2 = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.TextureAtlasGra, this, "Stateczek2.svg", 100, 50, 520, 0, 2, 1);
		final ITiledTextureRegion Stateczek3 = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.TextureAtlasGra, this, "Stateczek3.svg", 100, 50, 620, 0, 2, 1);
		final ITiledTextureRegion Stateczek4 = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.TextureAtlasGra, this, "Stateczek4.svg", 100, 50, 720, 0, 2, 1);
		final ITiledTextureRegion Eksplozja = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.TextureAtlasGra, this, "Wybuch.svg", 500, 100, 500, 650, 5, 1);

		// The same planet SVG is rendered several times at different Planeta sizes, each at its
		// own atlas position.
		final ITextureRegion NiebieskaOgromna = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Niebieska.svg", Planeta.OGROMNA, Planeta.OGROMNA, 0, 50);
		final ITextureRegion BlekitnaOgromna = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Blekitna.svg", Planeta.OGROMNA, Planeta.OGROMNA, 300, 50);
		final ITextureRegion FioletowaOgromna = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Fioletowa.svg", Planeta.OGROMNA, Planeta.OGROMNA, 600, 50);

		final ITextureRegion NiebieskaDuza = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Niebieska.svg", Planeta.DUZA, Planeta.DUZA, 0, 350);
		final ITextureRegion BlekitnaDuza = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Blekitna.svg", Planeta.DUZA, Planeta.DUZA, 200, 350);
		final ITextureRegion FioletowaDuza = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Fioletowa.svg", Planeta.DUZA, Planeta.DUZA, 400, 350);
		final ITextureRegion BrazowaDuza = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Brazowa.svg", Planeta.DUZA, Planeta.DUZA, 600, 350);
		final ITextureRegion ZielonaDuza = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Zielona.svg", Planeta.DUZA, Planeta.DUZA, 800, 350);
		final ITextureRegion CzerwonaDuza = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Czerwona.svg", Planeta.DUZA, Planeta.DUZA, 0, 550);

		final ITextureRegion Fioletowa = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Fioletowa.svg", Planeta.SREDNIA, Planeta.SREDNIA, 200, 550);
		final ITextureRegion Brazowa = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Brazowa.svg", Planeta.SREDNIA, Planeta.SREDNIA, 300, 550);
		final ITextureRegion Zielona = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Zielona.svg", Planeta.SREDNIA, Planeta.SREDNIA, 400, 550);
		final ITextureRegion Czerwona = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Czerwona.svg", Planeta.SREDNIA, Planeta.SREDNIA, 500, 550);
		final ITextureRegion Ksiezyc = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Ksiezyc.svg", Planeta.SREDNIA, Planeta.SREDNIA, 600, 550);
		final ITextureRegion KsiezycMala = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Ksiezyc.svg", Planeta.MALA, Planeta.MALA, 700, 550);
		final ITextureRegion BrazowaMala = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Brazowa.svg", Planeta.MALA, Planeta.MALA, 750, 550);
		final ITextureRegion ZielonaMala = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "Planeta - Zielona.svg", Planeta.MALA, Planeta.MALA, 800, 550);

		// Loaded after every region has been added, so all the SVG images above are in the
		// uploaded texture.
		TextureAtlasGra.load();

		TextureAtlasMenu = new BitmapTextureAtlas(getTextureManager(), 512, 1024, TextureOptions.NEAREST);
		final ITextureRegion KafelDostepny = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "Kafel Dostepny.svg", 200, 200, 0, 0);
		final ITextureRegion ButtonBok = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "Button - Bok.svg", 50, 200, 200, 0);
		final ITextureRegion MuzykaNIE = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "MuzykaNIE.svg", 50, 50, 400, 200);
		final ITextureRegion IkonkaBomby = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "Ikonka - Bomba.svg", 25, 25, 450, 200);
		final ITextureRegion IkonkaSzybkosc = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "Ikonka - Szybkosc.svg", 25, 25, 475, 200);
		final ITextureRegion KafelNieDostepny = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "Kafel Nie Dostepny.svg", 200, 200, 0, 200);
		final ITextureRegion KafelStatek1 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "KafelStatku1.svg", 200, 200, 0, 400);
		final ITextureRegion KafelStatek2 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "KafelStatku2.svg", 200, 200, 0, 600);
		final ITextureRegion KafelStatek3 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "KafelStatku3.svg", 200, 200, 0, 800);
		final ITextureRegion KafelStatek4 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "KafelStatku4.svg", 200, 200, 200, 200);
		final ITextureRegion KafelStatkuZablokowany = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasGra, this, "KafelStatkuZablokowany.svg", 200, 200, 0, 800);
		final ITextureRegion Zaznaczenie = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextureAtlasMenu, this, "Zaznaczenie.svg", 32, 32, 400, 300);

		TextureAtlasMenu.load();

		final ITexture CzcionkaTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		Font Czcionka = FontFactory.createFromAsset(this.getFontManager(), CzcionkaTexture, this.getAssets(), "Transformers.ttf", 32, true, Color.WHITE);
		Czcionka.load();

		Sound SLaser = null;
		Music Silnik = null;
		Sound Wybuch = null;
		Sound Wystrzal = null;
		Sound Click = null;
		Sound Cash = null;
		// Each asset has its own try block, so a missing file leaves only its own variable null
		// and logs the error while the others still load.
		try {
			SLaser = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Laser.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			Silnik = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "Silnik.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			Wybuch = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Wybuch.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			Wystrzal = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Wystrzal.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			Click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Click.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			Cash = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Cash.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			Muzyka = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "SynthR - Battalion.mp3");
			// Looping is set once here; onPause and onResume only pause and resume this same
			// instance.
			Muzyka.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		Wstep = new Wstep(Czcionka, BlekitnaOgromna);
		Muzyka.play();
		Menu = new Menu(Czcionka, KafelDostepny, KafelNieDostepny, ButtonBok, KafelStatek1, KafelStatek2, KafelStatek3, KafelStatek4, KafelStatkuZablokowany, Zaznaczenie, MuzykaNIE, IkonkaBomby, IkonkaSzybkosc, Zielona, Czerwona, Click, Cash);
		Gra = new Gra(Stateczek, Stateczek2, Stateczek3, Stateczek4, Bomba, NiebieskaOgromna, BlekitnaOgromna, FioletowaOgromna, NiebieskaDuza, BlekitnaDuza, FioletowaDuza, BrazowaDuza, ZielonaDuza, CzerwonaDuza, Fioletowa, Brazowa, Zielona, Czerwona, Ksiezyc, KsiezycMala, BrazowaMala, ZielonaMala, Wiezyczka, Kometa, Laser, Mina, Miasto, Eksplozja, Strzaleczka, Samouczek, Czcionka, SLaser, Silnik, Wybuch, Wystrzal);

		// Must follow the Menu constructor, because Wczytaj writes into Menu's tiles, ships and
		// gold text.
		Wczytaj();

		// The splash scene is torn down here; onPopulateScene then sets Scene as the engine's
		// scene.
		ScenaLadowania.detachChildren();
		ScenaLadowania.detachSelf();

		// With binding on, after a down event on an area, the following move and up events go to
		// that same area even when the finger leaves it.
		Scene.setTouchAreaBindingOnActionDownEnabled(true);

		mEngine.registerUpdateHandler(new FPSLogger());
		Scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float Delta) {
				// This advances the double-tap timer that the background sprite's touch handler
				// checks against 0.75 s.
				if(PierwszyDotyk) {
					CzasDotyku += Delta;
				}

				if(Tryb.equals("Wstęp")) {
					Wstep.Update(Delta);
				}

				if(Tryb.equals("Menu")) {
					Menu.Update(Delta);
				}

				if(Tryb.equals("Gra")) {
					Gra.Update(Delta);
				}
			}
		});
	}

	/**
	 * Advances Tryb by one step per call: "Wstęp" to "Menu", "Menu" to "Gra", or "Gra" back to
	 * "Menu". Poziom, Szybkosc and Bomby are used only when leaving the menu, where they are
	 * passed to Gra.Start with the selected ship.
	 */
	public static void ZmienTryb(int Poziom, int Szybkosc, int Bomby) {
		if(Tryb.equals("Wstęp")) {
			Tryb = "Menu";
			Scene.getChildByIndex(WSTEP).setVisible(false);
			Scene.getChildByIndex(MENU).setVisible(true);
		}
		else if(Tryb.equals("Menu")) {
			Tryb = "Gra";
			// Level and ship tiles are unregistered so taps during play do not reach the hidden
			// menu; the "Gra" branch registers the same areas again.
			for(int P = 0; P < Menu.KaflePoziomow.length; P++) {
				Scene.unregisterTouchArea(Menu.KaflePoziomow[P].KafelDostepny);
			}
			for(int S = 0; S < Menu.Statki.length; S++) {
				Scene.unregisterTouchArea(Menu.Statki[S].KafelDostepny);
				Scene.unregisterTouchArea(Menu.Statki[S].KafelNieDostepny);
			}
			Gra.Start(Menu.Wybrany, Poziom, Szybkosc, Bomby);
			Scene.getChildByIndex(MENU).setVisible(false);
			Scene.getChildByIndex(GRA).setVisible(true);
		}
		else if(Tryb.equals("Gra")) {
			Tryb = "Menu";
			Gra.Silnik.pause();
			for(int P = 0; P < Menu.KaflePoziomow.length; P++) {
				Scene.registerTouchArea(Menu.KaflePoziomow[P].KafelDostepny);
			}
			for(int S = 0; S < Menu.Statki.length; S++) {
				Scene.registerTouchArea(Menu.Statki[S].KafelDostepny);
				Scene.registerTouchArea(Menu.Statki[S].KafelNieDostepny);
			}
			// The background sprite is registered again along with the menu tiles.
			Scene.registerTouchArea(TloGry);
			// Progress is saved on each return from a game to the menu.
			Zapisz();
			Scene.getChildByIndex(GRA).setVisible(false);
			Scene.getChildByIndex(MENU).setVisible(true);
			// Clears the game layer and puts back a single empty entity, so it has the same shape
			// it had after loadResources.
			Scene.getChildByIndex(GRA).detachChildren();
			Scene.getChildByIndex(GRA).attachChild(new Entity());
			Menu.AktualizujStateczki();
		}
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The splash scene is built here because CzcionkaLoading was already loaded in
		// onCreateResources.
		initSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(ScenaLadowania);
	}

	private void initSplashScene() {
		ScenaLadowania = new Scene();

		ScenaLadowania.setBackground(new Background(0f, 0f, 0f));

		final Text Ladowanie = new Text(0, 0, CzcionkaLoading, "Loading", VertexBufferObjectManager) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);

				pGLState.enableDither();
			}
		};
		// Centres the text using the camera size, which onCreateEngineOptions already fitted to
		// the screen.
		Ladowanie.setPosition((CAMERA_WIDTH / 2 - Ladowanie.getWidth() / 2), (CAMERA_HEIGHT / 2 - Ladowanie.getHeight() / 2));
		ScenaLadowania.attachChild(Ladowanie);
	}

	private SceneType currentScene = SceneType.SPLASH;

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// A one-second timer defers loadResources until after the splash has been shown. The
		// handler unregisters itself, so the heavy load runs once.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				Main.this.loadResources();
				mEngine.setScene(Main.Scene);
				currentScene = SceneType.MAIN;
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(this.Muzyka != null) {
			try {
				// Remembers whether music was playing before pausing it, so onResume does not
				// start music that was off. A released music object throws, and that case is
				// ignored.
				this.MuzykaGrala = this.Muzyka.isPlaying();
				this.Muzyka.pause();
			} catch(final MusicReleasedException e) {
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only music that onPause stopped plays again, so music turned off in the menu stays off.
		if(this.Muzyka != null && this.MuzykaGrala) {
			try {
				this.Muzyka.resume();
			} catch(final MusicReleasedException e) {
			}
		}
	}

	private enum SceneType {
		SPLASH, MAIN, OPTIONS, WORLD_SELECTION, LEVEL_SELECTION, CONTROLLER,
	}

}
