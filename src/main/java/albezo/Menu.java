/*
 * Builds and drives the start screen: a sideways-scrolling strip of thirty level tiles, four ship
 * tiles the player can buy, a gold counter and a music toggle, all under the menu layer of
 * Main.Scene. Touch handlers act only while Main.Tryb is "Menu". The scroll buttons queue a
 * distance in WartoscPrzesuwania, and Update drains it into the shared offset Przesuniecie, which
 * each level tile reads to place itself. Gold lives in the static Zloto, and buying a ship spends
 * it through AddZloto. Touching a level tile starts play with the chosen ship's speed and bomb
 * values.
 */
package albezo;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Menu {
	/**
	 * Child index of the background entity inside the menu layer; most tiles, buttons and texts
	 * are attached under it.
	 */
	public static int TLO = 0;
	
	/**
	 * Level tiles; index i is level i+1, placed at 162 + i*250 before scrolling.
	 */
	public static Kafl KaflePoziomow[];
	private Font Czcionka;
	private ITextureRegion KafelDostepny;
	private ITextureRegion KafelNieDostepny;

	public static KaflStatek Statki[];
	private Sprite Zaznaczenie;
	/**
	 * Current horizontal scroll offset, added to every level tile's base X; only Update changes
	 * it, as it drains WartoscPrzesuwania.
	 */
	private float Przesuniecie;
	/**
	 * Scroll distance still to travel; each button press adds ±250, one tile spacing, and Update
	 * drains it at 600 px per second.
	 */
	public static float WartoscPrzesuwania;
	
	/**
	 * Player gold; ZlotoText shows it, and each ship's price is compared with it.
	 */
	public static int Zloto;
	public static Text ZlotoText;
	
	public ITextureRegion IkonkaBomby;
	public ITextureRegion IkonkaSzybkosc;
	/**
	 * Shared fade direction (+1 or -1) for every ship's description text; AlfaIkonek does the same
	 * for the icons, and the two start opposite so that text and icons cross-fade.
	 */
	private static float AlfaParametrow;
	private static float AlfaIkonek;
	
	private Sound Click;
	private Sound Cash;
	
	private Sprite MuzykaNIE;
	
	public static ITextureRegion KafelStatkuZablokowany;
	
	/**
	 * Index into Statki of the ship passed to the game when a level starts.
	 */
	public static int Wybrany = 0;
	
	/**
	 * Order matters here: the font, tile textures, icons, sounds and Zaznaczenie are assigned
	 * before the Kafl and KaflStatek constructors read them, and Zloto is zeroed before the free
	 * first ship is unlocked.
	 */
	public Menu(Font Czcionka,
			ITextureRegion KafelDostepny,
			ITextureRegion KafelNieDostepny,
			ITextureRegion ButtonBok,
			ITextureRegion KafelStatek1,
			ITextureRegion KafelStatek2,
			ITextureRegion KafelStatek3,
			ITextureRegion KafelStatek4,
			ITextureRegion KafelStatkuZablokowany,
			ITextureRegion Zaznaczenie,
			ITextureRegion MuzykaNIE,
			ITextureRegion IkonkaBomby,
			ITextureRegion IkonkaSzybkosc,
			ITextureRegion Zielona,
			ITextureRegion Czerwona,
			Sound Click,
			Sound Cash) {
		
		this.Czcionka = Czcionka;
		this.KafelDostepny = KafelDostepny;
		this.KafelNieDostepny = KafelNieDostepny;
		
		this.MuzykaNIE = new Sprite(Main.CAMERA_WIDTH - 50, 60, MuzykaNIE, Main.VertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
				// Each press flips Main.Muzyka between pause and resume.
				if(Event.isActionDown() && Main.Tryb.equals("Menu")) {
					if(Main.Muzyka.isPlaying()) Main.Muzyka.pause();
					else Main.Muzyka.resume();
					Click.play();
					return true;
				}
				
				return false;
			}
		};
		
		this.Zaznaczenie = new Sprite(121, 450, Zaznaczenie, Main.VertexBufferObjectManager);
		
		Sprite ButtonLewy = new Sprite(62, 85, ButtonBok, Main.VertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
				if(Main.Tryb.equals("Menu") && Event.isActionDown()) {
					// A negative distance, so Update shifts the tiles right by 250 and shows
					// earlier levels.
					WartoscPrzesuwania -= 250;
					Click.play();
					return true;
				}
				return false;
			}
		};
		// Both buttons use the same arrow texture; turning this one 180 degrees makes it point the
		// other way.
		ButtonLewy.setRotation(180);
		
		Sprite ButtonPrawy = new Sprite(Main.CAMERA_WIDTH - 62 - 50, 85, ButtonBok, Main.VertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
				if(Main.Tryb.equals("Menu") && Event.isActionDown()) {
					// Queues a positive scroll, so Update drains it by moving tiles left.
					WartoscPrzesuwania += 250;
					Click.play();
					return true;
				}
				return false;
			}
		};
		// Registering makes these sprites receive onAreaTouched; attaching them below only makes
		// them drawn.
		Main.Scene.registerTouchArea(ButtonLewy);
		Main.Scene.registerTouchArea(ButtonPrawy);
		Main.Scene.registerTouchArea(this.MuzykaNIE);
		
		Przesuniecie = 0;
		WartoscPrzesuwania = 0;
		
		this.IkonkaBomby = IkonkaBomby;
		this.IkonkaSzybkosc = IkonkaSzybkosc;

		// The text starts opaque and the icons hidden; the first Update clamps each and reverses
		// its direction, so the text then fades out while the icons fade in.
		AlfaParametrow = 1f;
		AlfaIkonek = -1f;
		
		this.Click = Click;
		this.Cash = Cash;
		
		Zloto = 0;
		ZlotoText = new Text(Main.CAMERA_WIDTH/2, 585, this.Czcionka, Zloto + " $", 30, Main.VertexBufferObjectManager);
		ZlotoText.setScale(2.5f);
		ZlotoText.setColor(0.9f, 0.9f, 0);
		// Centres the label: its X becomes CAMERA_WIDTH/2 minus half its width.
		ZlotoText.setX(ZlotoText.getX() - ZlotoText.getWidth()/2);
		
		KaflePoziomow = new Kafl[30];
		for(int i=0; i<KaflePoziomow.length; i++) {
			// Tile 2, for example, starts at 162 + 2*250 = 662.
			KaflePoziomow[i] = new Kafl(i, 162 + i*250, Zielona, Czerwona);
		}
		
		// Only the first level is open at the start; OdblokujPoziom opens the rest one at a time.
		KaflePoziomow[0].Odblokuj();
		
		Menu.KafelStatkuZablokowany = KafelStatkuZablokowany;
		Statki = new KaflStatek[4];
		// The arguments are id, X, price, texture, speed and bombs; the ships sit 250 px apart and
		// cost 0, 3100, 5900 and 7500 gold.
		Statki[0] = new KaflStatek(0, 37, 0, KafelStatek1, 10, 5);
		Statki[1] = new KaflStatek(1, 287, 3100, KafelStatek2, 13, 7);
		Statki[2] = new KaflStatek(2, 537, 5900, KafelStatek3, 19, 8);
		Statki[3] = new KaflStatek(3, 787, 7500, KafelStatek4, 24, 10);
		
		// The first ship costs 0, so with Zloto at 0 this buys it for free, selects it and plays
		// no cash sound.
		Statki[0].Odblokuj();
		
		Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(ButtonLewy);
		Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(ButtonPrawy);
		Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(ZlotoText);
		Main.Scene.getChildByIndex(Main.MENU).attachChild(this.Zaznaczenie);
		Main.Scene.getChildByIndex(Main.MENU).attachChild(this.MuzykaNIE);
	}
	
	/**
	 * Sets each ship's price colour (bright yellow when Zloto covers the price, dim otherwise) and
	 * restarts the text/icon cross-fade from its starting state.
	 */
	public static void AktualizujStateczki() {
		for(int i=0; i<Statki.length; i++) {
			if(Statki[i].Cena <= Zloto) {
				Statki[i].Numer.setColor(0.9f, 0.9f, 0);
			} else {
				Statki[i].Numer.setColor(0.5f, 0.5f, 0);
			}
			
			Statki[i].Opis.setAlpha(1f);
			AlfaParametrow = 1f;
			
			Statki[i].IkonkaBomby.setAlpha(0f);
			Statki[i].IkonkaSzybkosc.setAlpha(0f);
			AlfaIkonek = -1f;
		}
	}
	
	/**
	 * Negative values spend gold. The label is centred again after the text changes width, e.g.
	 * when it grows to "1000 $".
	 */
	public static void AddZloto(int Wartosc) {
		Zloto += Wartosc;
		ZlotoText.setText(Zloto + " $");
		ZlotoText.setX(Main.CAMERA_WIDTH/2 - ZlotoText.getWidth()/2);
	}
	
	/**
	 * Opens the level after Gra.Poziom. After the last level (Poziom 29) index 30 is out of range;
	 * the exception is swallowed and nothing changes.
	 */
	public static void OdblokujPoziom() {
		try {
			KaflePoziomow[Gra.Poziom+1].Odblokuj();
		} catch (IndexOutOfBoundsException e) {
		}
	}
	
	/**
	 * Runs every frame: drains the scroll queue, moves the level tiles only while scrolling, steps
	 * the fades and spins every tile's planets.
	 */
	public void Update(float Delta) {
		// A leftover under 5 px is dropped; e.g. with 10 px steps a leftover of 7 becomes -3 and
		// is then snapped to 0, rather than swinging back and forth.
		if(WartoscPrzesuwania < 5 && WartoscPrzesuwania > -5) WartoscPrzesuwania = 0;
		// Both values move by the same 600*Delta, so by the time the queue reaches zero the offset
		// has moved the whole queued distance, e.g. 250 px in about 0.42 s.
		if(Math.round(WartoscPrzesuwania) != 0) {
			if(WartoscPrzesuwania < 0) {
				WartoscPrzesuwania += 600 * Delta;
				Przesuniecie += 600 * Delta;
			} else {
				WartoscPrzesuwania -= 600 * Delta;
				Przesuniecie -= 600 * Delta;
			}
			
			for(int i=0; i<KaflePoziomow.length; i++) {
				KaflePoziomow[i].Update(Delta);
			}
		}
		
		for(int i=0; i<Statki.length; i++) {
			// Alpha changes by Delta/2 per frame, so a sweep between 0.1 and 1 takes 1.8 s;
			// reaching either bound clamps the alpha and reverses the shared direction.
			Statki[i].Opis.setAlpha(Statki[i].Opis.getAlpha() + AlfaParametrow*(Delta/2));
			if(Statki[i].Opis.getAlpha() < 0.1) {
				AlfaParametrow*=-1;
				Statki[i].Opis.setAlpha(0.1f);
			}
			if(Statki[i].Opis.getAlpha() > 1f) {
				AlfaParametrow*=-1;
				Statki[i].Opis.setAlpha(1f);
			}
			
			// The speed icon follows the bomb icon's alpha; only the bomb icon is checked against
			// the bounds.
			Statki[i].IkonkaBomby.setAlpha(Statki[i].IkonkaBomby.getAlpha() + AlfaIkonek*(Delta/2));
			Statki[i].IkonkaSzybkosc.setAlpha(Statki[i].IkonkaSzybkosc.getAlpha() + AlfaIkonek*(Delta/2));
			if(Statki[i].IkonkaBomby.getAlpha() < 0.1) {
				AlfaIkonek*=-1;
				Statki[i].IkonkaBomby.setAlpha(0.1f);
				Statki[i].IkonkaSzybkosc.setAlpha(0.1f);
			}
			if(Statki[i].IkonkaBomby.getAlpha() > 1f) {
				AlfaIkonek*=-1;
				Statki[i].IkonkaBomby.setAlpha(1f);
				Statki[i].IkonkaSzybkosc.setAlpha(1f);
			}
		}
		
		// Planets spin every frame, whether or not a scroll is running.
		for(int i=0; i<KaflePoziomow.length; i++) {
			KaflePoziomow[i].Zielona.Update(Delta);
			KaflePoziomow[i].Czerwona.Update(Delta);
		}
	}
	
	
	/**
	 * One ship slot the player can buy. It shows a locked tile with the price until bought, then
	 * an unlocked tile with the speed/bomb description and icons, and touching that tile selects
	 * the ship.
	 */
	public class KaflStatek {
		private int ID;
		private Text Numer;
		private int X;
		
		private int Cena;
		private int Szybkosc;
		private int Bomby;
		private Text Opis;
		
		public boolean Odblokowany;
		public Sprite KafelDostepny;
		public Sprite KafelNieDostepny;
		
		public Sprite IkonkaBomby;
		public Sprite IkonkaSzybkosc;
		
		public KaflStatek(int ID, int X, int Cena, ITextureRegion Kafel, int Szybkosc, int Bomby) {
			this.ID = ID;
			// Price label centred on X+100, the tile's centre line.
			Numer = new Text(X + 100, 375, Czcionka, Cena + "$", Main.VertexBufferObjectManager);
			Numer.setScale(1.5f);
			Numer.setX(X+100 - Numer.getWidth()/2);
			Numer.setColor(0.5f, 0.5f, 0);
			this.X = X;
			
			this.Cena = Cena;
			this.Szybkosc = Szybkosc;
			this.Bomby = Bomby;
			
			// The description shows speed, then bombs, centred near X+88.
			Opis = new Text(X + 88, 445, Czcionka, " " + Szybkosc + "     " + Bomby, Main.VertexBufferObjectManager);
			Opis.setX(Opis.getX() - Opis.getWidth()/2);
			
			Odblokowany = false;
			KafelDostepny = new Sprite(X, 310, Kafel, Main.VertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
					// Only ships already bought can be selected.
					if(Main.Tryb.equals("Menu") && Odblokowany && Event.isActionDown()) {
						Wybierz();
						return true;
					}
					return false;
				}
			};
			// Touching a locked tile tries to buy it; Odblokuj does nothing if there is not enough
			// gold.
			KafelNieDostepny = new Sprite(X, 310, KafelStatkuZablokowany, Main.VertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
					if(Main.Tryb.equals("Menu") && Event.isActionDown()) {
						Odblokuj();
						return true;
					}
					return false;
				}
			};
			
			// Icon positions are relative to the unlocked tile, which carries them as children.
			IkonkaBomby = new Sprite(33, 133, Menu.this.IkonkaBomby, Main.VertexBufferObjectManager);
			IkonkaSzybkosc = new Sprite(138, 133, Menu.this.IkonkaSzybkosc, Main.VertexBufferObjectManager);
			IkonkaBomby.setAlpha(0);
			IkonkaSzybkosc.setAlpha(0);
			
			Main.Scene.registerTouchArea(KafelDostepny);
			Main.Scene.registerTouchArea(KafelNieDostepny);
			
			// At first only the locked tile and the price are shown; on purchase the unlocked tile
			// and the description replace them.
			Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(KafelNieDostepny);
			
			KafelDostepny.attachChild(IkonkaBomby);
			KafelDostepny.attachChild(IkonkaSzybkosc);
			
			Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(Numer);
		}
	
		/**
		 * Marks this ship for the next level and moves the marker under it; e.g. ship 1 at X=287
		 * puts the marker at 371.
		 */
		public void Wybierz() {
			Wybrany = ID;
			Zaznaczenie.setX(X+100 - 16);
			Click.play();
		}
		
		public void Odblokuj() {
			// Buys only when the ship is affordable and not yet owned, so touching it again cannot
			// charge twice.
			if(Zloto >= Cena && !Odblokowany) {
				KafelNieDostepny.detachSelf();
				Numer.detachSelf();
				
				Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(KafelDostepny);
				Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(Opis);
				
				Odblokowany = true;
				
				AddZloto(-Cena);
				Wybrany = ID;
				
				// The free first ship plays no cash sound.
				if(Cena > 0) Cash.play();
				
				Zaznaczenie.setX(X+100 - 16);
			}
		}
		
		/**
		 * Unlocks and selects the ship without spending gold or playing a sound; a ship already
		 * owned is left untouched.
		 */
		public void Wczytaj() {
			if(!Odblokowany) {
				KafelNieDostepny.detachSelf();
				Numer.detachSelf();
				
				Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(KafelDostepny);
				Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(Opis);
				
				Odblokowany = true;
				
				Wybrany = ID;
				
				Zaznaczenie.setX(X+100 - 16);
			}
		}
	}
	
	/**
	 * One level tile whose X follows the scroll offset. A locked tile with its own planet is
	 * swapped for an unlocked tile that carries another planet, the level number and the record.
	 */
	public class Kafl {
		private int ID;
		private Text Numer;
		private int X;
	
		public int Rekord;
		public Text TextRekord;
		
		public boolean Odblokowany;
		public Sprite KafelDostepny;
		private Sprite KafelNieDostepny;
		
		private Planeta Zielona;
		private Planeta Czerwona;
		
		
		public Kafl(int Numer, int X,
				ITextureRegion Zielona,
				ITextureRegion Czerwona) {
			ID = Numer;
			// Shows the level as a one-based number, e.g. tile 0 reads "1".
			this.Numer = new Text(X + 90, 125, Czcionka, "" + (Numer+1), Main.VertexBufferObjectManager);
			this.Numer.setScale(3);
			this.Numer.setX(this.Numer.getX() - this.Numer.getWidth()/2);
			this.X = X;
		
			Rekord = 0;
			TextRekord = new Text(100, 100, Czcionka, "000000", Main.VertexBufferObjectManager);
			
			Odblokowany = false;
			KafelDostepny = new Sprite(X, 85, Menu.this.KafelDostepny, Main.VertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY) {
					// While the tile is unlocked and visible, every touch phase is consumed, but
					// only a press starts play.
					if(Main.Tryb.equals("Menu") && Odblokowany && KafelDostepny.isVisible()) {
						if(Event.isActionDown()) {
							// Starts the level with this tile's index and the selected ship's
							// speed and bomb count.
							Main.ZmienTryb(ID, Statki[Wybrany].Szybkosc, Statki[Wybrany].Bomby);
							Click.play();
						}
						return true;
					}
					return false;
				}
			};
			Main.Scene.registerTouchArea(KafelDostepny);
			KafelNieDostepny = new Sprite(X, 85, Menu.this.KafelNieDostepny, Main.VertexBufferObjectManager);
			
			// Each planet is a child of its tile at local (100, 48), so it moves with the tile;
			// Menu.Update spins them.
			this.Zielona = new Planeta(100, 48, Zielona, KafelDostepny);
			this.Czerwona = new Planeta(100, 48, Czerwona, KafelNieDostepny);
			
			TextRekord.setText(Rekord + "");
			// Record label centred around local x 95.
			TextRekord.setX(100 - 5 - TextRekord.getWidth()/2);
			KafelDostepny.attachChild(TextRekord);
			Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(KafelNieDostepny);
			
			// Places the tile at the current offset and applies the visibility band as soon as it
			// is built.
			Update(1f);
		}
		
		/**
		 * Unlocking also attaches the level number, which stays hidden until then.
		 */
		public void Odblokuj() {
			if(!Odblokowany) {
				KafelNieDostepny.detachSelf();
				
				Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(KafelDostepny);
				Main.Scene.getChildByIndex(Main.MENU).getChildByIndex(TLO).attachChild(Numer);
				
				Odblokowany = true;
			}
		}
	
		public void Update(float Delta) {
			KafelDostepny.setX(X + Menu.this.Przesuniecie);
			KafelNieDostepny.setX(X + Menu.this.Przesuniecie);
			Numer.setX(X + 90 + Menu.this.Przesuniecie);
			
			// A tile is shown only while its left edge lies in [112, CAMERA_WIDTH - 262); e.g.
			// with an offset of -250, tile 1 (X=412) sits at 162 and is shown.
			if(X + Menu.this.Przesuniecie >= Main.CAMERA_WIDTH - 62 - 200 || X + Menu.this.Przesuniecie < 112) {
				KafelDostepny.setVisible(false);
				KafelNieDostepny.setVisible(false);
				Numer.setVisible(false);
			} else {
				KafelDostepny.setVisible(true);
				KafelNieDostepny.setVisible(true);
				Numer.setVisible(true);
			}
			
			// Refreshes the record text on each call, so a changed Rekord appears the next time
			// the tile is updated.
			TextRekord.setText(Rekord + "");
			TextRekord.setX(100 - 5 - TextRekord.getWidth()/2);
		}
	}
} // Menu
