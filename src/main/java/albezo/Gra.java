/*
 * Runs one level of the game. The constructor stores the shared textures, sounds and font in
 * static fields and builds the overlay widgets that every level reuses. Start resets the object
 * lists and the player, then WczytajPoziom fills the lists with the planets, city, mines and
 * turrets of the chosen level. Update then runs each frame: it moves everything, removes destroyed
 * objects, calls Kolizje, steers the off-screen arrow and blinks the captions. Most state is
 * public and static, so Start must run before the first Update, since Update needs Gracz, Miasto
 * and Punkty. A level ends through Wygrana, which leads to Podsumowanie or NapisyKoncowe, or
 * through the static Przegrana; each of these dims the screen with Tlo.
 */
package albezo;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Gra {
	public Gracz Gracz;				// reprezentuje obiekt gracza
	public static ArrayList <Planeta> Planety;	// array w którym są obiekty planet
	public static ArrayList <Bomba> Bomby;		// array w którym są obiekty bomb
	public static ArrayList <Wiezyczka> Wiezyczki;	// array w którym są obiekty wiezyczek
	public static ArrayList <Laser> Lasery;		// array w którym są obiekty laserów
	public static ArrayList <Mina> Miny;		// array w którym są obiekty min
	public static ArrayList <Kometa> Komety;	// array w którym są obiekty komet
	public static ArrayList<AnimatedSprite> Wybuchy;// array w którym są animacje wybuchów
	/**
	 * Planet textures stored by the constructor and chosen per level in WczytajPoziom; being
	 * static, every class can read them without a Gra instance.
	 */
	public static ITextureRegion NiebieskaOgromna,BlekitnaOgromna,FioletowaOgromna;
	public static ITextureRegion NiebieskaDuza,BlekitnaDuza,FioletowaDuza,BrazowaDuza,ZielonaDuza, CzerwonaDuza;
	public static ITextureRegion Fioletowa, Brazowa, Zielona, Czerwona;
	public static ITextureRegion Ksiezyc,KsiezycMala,BrazowaMala,ZielonaMala;
	public static int TLO = 0;
	/**
	 * Eksplozja gives the frames for every AnimatedSprite that Wybuch creates.
	 */
	public static ITiledTextureRegion Stateczek1, Stateczek2, Stateczek3, Stateczek4, Eksplozja;
	public ITiledTextureRegion Bomba;		// klatki animacji bomby
	public ITextureRegion Wiezyczka;		// tekstura wieżyczki
	public ITextureRegion LaserTextura;		// tekstura lasera
	public ITextureRegion Mina;			// tekstura miny
	public ITextureRegion MiastoTextura;		// tekstura miasta
	public static boolean Aktywny;			// określa czy rozgrywka jest aktualizowana
	public Sprite Samouczek;			// sprite wyświetlający się w samouczku
	/**
	 * Arrow pinned to the screen edge and turned towards the ship while the ship is outside the
	 * camera; built by the constructor from the passed texture region.
	 */
	public Sprite Strzaleczka;
	public static Rectangle Tlo;			// reprezentuje element okna z przyciemnionym tłem / napisami
	public static Punkty Punkty;			// licznik punktów w prawym dolnym rogu
	private double Odleglosc;			// odległość gracza poza ekranem od strzałeczki
	private Text OdlegloscText;			// wyświetla tę odległość przy strzaleczce
	public ITextureRegion Kometa;			// tekstura komety
	public static Text Kontynuacja;			// napis "tap to continue" wyświetlana po zakończeniu gry
	public static Text Exit;			// napis wskazujący strefę wyjścia
	public static Music Silnik;			// dźwięk silnika
	public static Sound Laser;			// dźwięk strzału lasera
	public static Sound Wybuch;			// dźwięk wybuchu
	public static Sound Wystrzal;			// dźwięk wystrzału
	/**
	 * It starts at -2, so alpha changes by 2 per unit of Delta, and one sweep between 0.1 and 1.0
	 * takes 0.45 of Delta. Update flips the sign at each limit.
	 */
	public float KierunekAlfy;			// kierunek zmiany przezroczystości migających napisów
	/**
	 * Font used by every Text this class makes, including the failure caption built in the static
	 * Przegrana.
	 */
	public static Font Czcionka;
	public static int Poziom;			// numer aktualnie granego poziomu
	public static Miasto Miasto;			// obiekt miasta
	/**
	 * Smierc lowers it by Delta. Once it is negative, Smierc removes one object and sets it back
	 * to 0.3.
	 */
	public static float LicznikSmierci;		// odlicza moment usuwania kolejnych wieżyczek, min, bomb i laserów (-999 = wyłączony)
	/**
	 * Start sets it to 100, and Update lowers it by Delta on each active frame with no lower
	 * bound, so a long run gives a negative time bonus in Podsumowanie.
	 */
	public float Czas;				// pozostały czas, doliczany do wyniku


/**
 * Stores the passed assets and prepares the hidden arrow and distance label, the dim overlay and
 * the two blinking captions. It also creates empty bomb, turret, laser, mine and comet lists;
 * Planety and Wybuchy are first created in Start.
 */
public Gra(ITiledTextureRegion Stateczek1, ITiledTextureRegion Stateczek2,
			ITiledTextureRegion Stateczek3, ITiledTextureRegion Stateczek4, ITiledTextureRegion Bomba,
			ITextureRegion NiebieskaOgromna, ITextureRegion BlekitnaOgromna, ITextureRegion FioletowaOgromna,
			ITextureRegion NiebieskaDuza, ITextureRegion BlekitnaDuza, ITextureRegion FioletowaDuza,
			ITextureRegion BrazowaDuza, ITextureRegion ZielonaDuza, ITextureRegion CzerwonaDuza,
			ITextureRegion Fioletowa, ITextureRegion Brazowa, ITextureRegion Zielona, ITextureRegion Czerwona,
			ITextureRegion Ksiezyc, ITextureRegion KsiezycMala,ITextureRegion BrazowaMala,ITextureRegion ZielonaMala,
			ITextureRegion Wiezyczka, ITextureRegion Kometa, ITextureRegion Laser, ITextureRegion Mina,
			ITextureRegion Miasto, ITiledTextureRegion Eksplozja, ITextureRegion Strzaleczka, Sprite Samouczek,
			Font Czcionka, Sound SLaser, Music Silnik, Sound Wybuch, Sound Wystrzal) {
	// The this. prefix writes static fields, so a second Gra would overwrite these values for
	// every instance.
	this.NiebieskaOgromna = NiebieskaOgromna;
	this.BlekitnaOgromna = BlekitnaOgromna;
	this.FioletowaOgromna = FioletowaOgromna;
	this.NiebieskaDuza = NiebieskaDuza;
	this.BlekitnaDuza = BlekitnaDuza;
	this.FioletowaDuza = FioletowaDuza;
	this.BrazowaDuza = BrazowaDuza;
	this.ZielonaDuza = ZielonaDuza;
	this.CzerwonaDuza = CzerwonaDuza;
	this.Fioletowa = Fioletowa;
	this.Brazowa = Brazowa;
	this.Zielona = Zielona;
	this.Czerwona = Czerwona;
	this.Ksiezyc = Ksiezyc;
	this.KsiezycMala = KsiezycMala;
	this.BrazowaMala = BrazowaMala;
	this.ZielonaMala = ZielonaMala;
	this.Stateczek1=Stateczek1;
	this.Stateczek2=Stateczek2;
	this.Stateczek3=Stateczek3;
	this.Stateczek4=Stateczek4;
	this.Bomba=Bomba;
	this.Wiezyczka=Wiezyczka;
	// The laser texture goes to LaserTextura because the static field Laser holds the laser sound,
	// which is set from SLaser below.
	this.LaserTextura=Laser;
	this.Mina=Mina;
	this.Eksplozja=Eksplozja;
	this.MiastoTextura=Miasto;
	// The Strzaleczka parameter is a texture region that shadows the field. It is wrapped in a
	// Sprite at the origin and stays hidden until Update finds the ship off screen.
	this.Strzaleczka=new Sprite(0, 0, Strzaleczka, Main.VertexBufferObjectManager);
	this.Czcionka=Czcionka;
	this.Laser=SLaser;
	this.Wybuch=Wybuch;
	this.Wystrzal=Wystrzal;
	this.Silnik=Silnik;
	this.Kometa=Kometa;
	this.Aktywny=true;
	Bomby=new ArrayList<Bomba>();
	Wiezyczki=new ArrayList<Wiezyczka>();
	Lasery=new ArrayList<Laser>();
	Miny=new ArrayList<Mina>();
	Komety=new ArrayList<Kometa>();
	this.Samouczek=Samouczek;
	// The arrow and the distance label are attached once here and afterwards only shown or hidden,
	// so they stay in the scene across levels.
	Main.Scene.attachChild(this.Strzaleczka);
	// AndEngine sizes a Text's character buffer from its first string, so the eleven placeholder
	// digits let later setText calls show up to eleven characters.
	OdlegloscText = new Text(0, 0, Czcionka, "00000000000", Main.VertexBufferObjectManager);
	Main.Scene.attachChild(OdlegloscText);
	this.Strzaleczka.setVisible(false);
	OdlegloscText.setVisible(false);
	OdlegloscText.setScale(0.75f);
	// Full-screen rectangle reused as the backdrop of every end screen. Przegrana, Podsumowanie
	// and NapisyKoncowe attach their texts to it, and Start detaches them again.
	Tlo=new Rectangle(0, 0, Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT, Main.VertexBufferObjectManager){
		@Override
		public boolean onAreaTouched(TouchEvent Event, float LocalX, float LocalY)
		{
			// Taps count only while Main.Tryb is "Gra". The mode switch then runs, the overlay
			// stops listening, and true marks the event as handled. In any other mode false is
			// returned and the tap passes on.
			boolean Zwrot = false;
			if(Main.Tryb.equals("Gra"))
			{
				Main.ZmienTryb(0, 0, 0);
				Main.Scene.unregisterTouchArea(Tlo);
				Zwrot=true;
			}
			return Zwrot;
		}
	};
	// Registered here; Start unregisters it and each end screen registers it again. After Start it
	// therefore catches taps only while an end screen is shown.
	Main.Scene.registerTouchArea(Tlo);
	Tlo.setColor(0f, 0f, 0f);
	// Black at half alpha dims the game layer behind the end-screen texts.
	Tlo.setAlpha(0.5f);
	KierunekAlfy=-2;
	Kontynuacja=new Text(25, 550, Czcionka, "Tap to continue...", Main.VertexBufferObjectManager);
	Kontynuacja.setScale(3f);
	Kontynuacja.setColor(1, 1, 1);
	// AndEngine scales a Text about its centre, while getWidth returns the unscaled width.
	// Centring the unscaled box therefore also centres the threefold-scaled caption.
	Kontynuacja.setX(Main.CAMERA_WIDTH/2-Kontynuacja.getWidth()/2);
	// Created hidden. Update lets the player win by leaving the screen only while this caption is
	// visible.
	Exit=new Text(0, Main.CAMERA_HEIGHT/2, Czcionka, "<- Exit area ->", Main.VertexBufferObjectManager);
	Exit.setScale(3f);
	Exit.setColor(1, 1, 1);
	Exit.setX(Main.CAMERA_WIDTH/2-Exit.getWidth()/2);
	Exit.setVisible(false);
}

/**
 * Prepares a new run of the given level. It clears the previous end screen, replaces all object
 * lists, makes a new player with the given speed, bomb count and bomb frames, sets the time to
 * 100, and builds the level.
 */
public void Start(int Statek, int Poziom, int Szybkosc, int IloscBomb)
{
	// Sets the static level number that WczytajPoziom, Wygrana and Podsumowanie read.
	this.Poziom=Poziom;
	// Detaching the children first takes the last end screen's texts, Kontynuacja among them, off
	// Tlo. AndEngine will not attach an entity that still has a parent, so they could not be
	// attached again otherwise.
	Tlo.detachChildren();
	Tlo.detachSelf();
	Main.Scene.unregisterTouchArea(Tlo);
	Gra.Aktywny=true;
	// The lists are replaced rather than cleared, so nothing from the previous level stays in
	// them.
	Planety=new ArrayList<Planeta>();
	Bomby=new ArrayList<Bomba>();
	Wiezyczki=new ArrayList<Wiezyczka>();
	Lasery=new ArrayList<Laser>();
	Miny=new ArrayList<Mina>();
	Komety=new ArrayList<Kometa>();
	Wybuchy=new ArrayList<AnimatedSprite>();
	// The ship starts 50 units from the left edge at mid height; WczytajPoziom then calls
	// Gracz.Pozycja with a number chosen per level.
	Gracz=new Gracz(50, Main.CAMERA_HEIGHT/2, Szybkosc,IloscBomb, Bomba);
	Czas=100;
	// This must come after the lists and Gracz exist, because every level branch adds to the lists
	// and calls Gracz.Pozycja.
	WczytajPoziom();
}

/**
 * Builds the level as a chain of independent if blocks for levels 0 to 29; a level number outside
 * that range adds nothing and leaves Miasto as it was. Each Planety.get index counts planets in
 * the order they were added, so reordering the add calls moves the city and turrets to other
 * planets. After the branch, every level gets a new score counter and the Exit caption on the game
 * layer.
 */
private void WczytajPoziom()
{
	// Level 0 shows the tutorial sprite, makes it touchable and sets Main.Tryb to "Samouczek", so
	// Tlo's handler ignores taps until the mode changes again.
	if(Poziom==0)	// samouczek
	{
		Main.Scene.attachChild(Samouczek);
		Main.Scene.registerTouchArea(Samouczek);
		Main.Tryb="Samouczek";
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 300, BlekitnaOgromna);
		Planety.add(P1);
		// The city always goes on one of the planets just added; here there is only one.
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Gracz.Pozycja(1);
	}
	if(Poziom==1)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 125, Ksiezyc);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2-150, Main.CAMERA_HEIGHT-200, 75, KsiezycMala);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+150, 200, 75, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Gracz.Pozycja(1);
	}
	if(Poziom==2)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2+150, Main.CAMERA_HEIGHT/2, 200, FioletowaDuza);
		Planeta P2 = new Planeta (100, Main.CAMERA_HEIGHT/2, 75, Ksiezyc);
		Planety.add(P1);
		Planety.add(P2);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		// Three mines on a diagonal, each 50 units right of and 50 below the one before.
		Miny.add(new Mina(250, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(300, Main.CAMERA_HEIGHT/2+150, Mina));
		Miny.add(new Mina(350, Main.CAMERA_HEIGHT/2+200, Mina));
		Gracz.Pozycja(2);
	}
	if(Poziom==3)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2 + 50, Main.CAMERA_HEIGHT/2 - 75, 25, KsiezycMala);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2 + 100, Main.CAMERA_HEIGHT/2, 125, Czerwona);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2 + 50, Main.CAMERA_HEIGHT/2 + 75, 25, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		// Index 1 is the larger middle planet, so the city sits between the two small moons.
		Miasto=new Miasto(Planety.get(1), MiastoTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300, Main.CAMERA_HEIGHT-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300, 200, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==4)
	{
		// Below P2 there is a column of four mines, and above P1 a column of three, 50 units apart
		// in both.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH-300, Main.CAMERA_HEIGHT/2, 100, ZielonaDuza);
		Planeta P2 = new Planeta (300, Main.CAMERA_HEIGHT/2, 100, Brazowa);
		Planety.add(P1);
		Planety.add(P2);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Miny.add(new Mina(300, Main.CAMERA_HEIGHT/2+75, Mina));
		Miny.add(new Mina(300, Main.CAMERA_HEIGHT/2+125, Mina));
		Miny.add(new Mina(300, Main.CAMERA_HEIGHT/2+175, Mina));
		Miny.add(new Mina(300, Main.CAMERA_HEIGHT/2+225, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300, Main.CAMERA_HEIGHT/2-150-25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300, Main.CAMERA_HEIGHT/2-150-75, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300, Main.CAMERA_HEIGHT/2-150-125, Mina));
		Gracz.Pozycja(2);
	}
	if(Poziom==5)
	{
		Planeta PlanetaDuza = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 175, NiebieskaOgromna);
		Planety.add(PlanetaDuza);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		// Eight mines around the single planet: columns of three at x 200 and x 800, and a pair at
		// x 500 above and below.
		Miny.add(new Mina(200, 150, Mina));
		Miny.add(new Mina(200, 300, Mina));
		Miny.add(new Mina(200, 450, Mina));
		Miny.add(new Mina(500, 100, Mina));
		Miny.add(new Mina(500, 500, Mina));
		Miny.add(new Mina(800, 150, Mina));
		Miny.add(new Mina(800, 300, Mina));
		Miny.add(new Mina(800, 450, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==6)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2-25, 75, 200, NiebieskaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH-50, Main.CAMERA_HEIGHT-50, 200, BlekitnaOgromna);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH-300, 300, 100, Zielona);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Miasto=new Miasto(Planety.get(2), MiastoTextura);
		// Five mines on a diagonal stepping 33 right and 33 down, ending straight below the centre
		// of the city planet.
		Miny.add(new Mina(Main.CAMERA_WIDTH-300-66-66, 300, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300-66-33, 333, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300-66, 366, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300-66+33, 399, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-300-66+66, 432, Mina));
		Gracz.Pozycja(2);
	}
	if(Poziom==7)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2 + 150, Main.CAMERA_HEIGHT/2, 175, ZielonaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2 - 60, Main.CAMERA_HEIGHT/2, 75, Brazowa);
		Planety.add(P1);
		Planety.add(P2);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Miny.add(new Mina(75, 125, Mina));
		Miny.add(new Mina(125, 75, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-125, 75, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-75, 125, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-125, Main.CAMERA_HEIGHT-75, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH-75, Main.CAMERA_HEIGHT-125, Mina));
		// Level 7 is the first with a turret, placed on the planet that does not carry the city.
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(1);
	}
	if(Poziom==8)	// miny + wiezyczki
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 400, BlekitnaOgromna);
		Planety.add(P1);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		// The city planet also gets two turrets. The twelve mines form groups of three, 275 units
		// left of, right of, above and below its centre.
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-275, Main.CAMERA_HEIGHT/2-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-275, Main.CAMERA_HEIGHT/2, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-275, Main.CAMERA_HEIGHT/2+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+275, Main.CAMERA_HEIGHT/2-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+275, Main.CAMERA_HEIGHT/2, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+275, Main.CAMERA_HEIGHT/2+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-50, Main.CAMERA_HEIGHT/2-275, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2-275, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+50, Main.CAMERA_HEIGHT/2-275, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-50, Main.CAMERA_HEIGHT/2+275, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2+275, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+50, Main.CAMERA_HEIGHT/2+275, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==9)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2 + 250, Main.CAMERA_HEIGHT/2, 200, NiebieskaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2 - 150, Main.CAMERA_HEIGHT/2, 150, BlekitnaDuza);
		Planety.add(P1);
		Planety.add(P2);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		// One turret on each planet, the city planet included.
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(1);
	}
	if(Poziom==10)
	{
		// The first planet carries all eight turrets, while the city sits on the small moon at
		// index 1.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH-150, Main.CAMERA_HEIGHT-100, 600, NiebieskaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH-400, 200, 50, Ksiezyc);
		Planety.add(P1);
		Planety.add(P2);
		Miasto=new Miasto(Planety.get(1), MiastoTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(2);
	}
	if(Poziom==11)
	{
		// Same three planets and city as level 3; only the mines differ. There is one mine at the
		// screen centre and two rows of five, 100 units above and below the red planet.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2 + 50, Main.CAMERA_HEIGHT/2 - 75, 25, KsiezycMala);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2 + 100, Main.CAMERA_HEIGHT/2, 125, Czerwona);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2 + 50, Main.CAMERA_HEIGHT/2 + 75, 25, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Miasto=new Miasto(Planety.get(1), MiastoTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+300, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+300, Main.CAMERA_HEIGHT/2+100, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==12)
	{
		// Three purple planets in a row with no mines or turrets; the city is on the first one.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2 + 250, Main.CAMERA_HEIGHT/2, 250, FioletowaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2 - 70, Main.CAMERA_HEIGHT/2, 100, FioletowaDuza);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2 - 300, Main.CAMERA_HEIGHT/2, 75, Fioletowa);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Gracz.Pozycja(1);
	}
	if(Poziom==13)
	{
		// The city goes on index 2, the moon at (425, 150). The turret goes on index 4, the moon
		// at mid height.
		Planeta P1 = new Planeta (150, 150, 150, ZielonaDuza);
		Planeta P2 = new Planeta (350, 125, 25, KsiezycMala);
		Planeta P3 = new Planeta (425, 150, 25, KsiezycMala);
		Planeta P4 = new Planeta (525, 250, 25, KsiezycMala);
		Planeta P5 = new Planeta (360, Main.CAMERA_HEIGHT/2, 25, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Miasto=new Miasto(Planety.get(2), MiastoTextura);
		Miny.add(new Mina(458, 183, Mina));
		Miny.add(new Mina(491, 216, Mina));
		Planety.get(4).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(2);
	}
	if(Poziom==14)
	{
		// The mines form a grid of seven columns from x 200 to 800 and six rows from y 50 to 550,
		// 100 apart. The cells at x 500, y 250 and 350 are left empty, giving 40 mines in all.
		Planeta PlanetaDuza = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 75, CzerwonaDuza);
		Planety.add(PlanetaDuza);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Miny.add(new Mina(200, 50, Mina));
		Miny.add(new Mina(200, 150, Mina));
		Miny.add(new Mina(200, 250, Mina));
		Miny.add(new Mina(200, 350, Mina));
		Miny.add(new Mina(200, 450, Mina));
		Miny.add(new Mina(200, 550, Mina));
		Miny.add(new Mina(300, 50, Mina));
		Miny.add(new Mina(300, 150, Mina));
		Miny.add(new Mina(300, 250, Mina));
		Miny.add(new Mina(300, 350, Mina));
		Miny.add(new Mina(300, 450, Mina));
		Miny.add(new Mina(300, 550, Mina));
		Miny.add(new Mina(400, 50, Mina));
		Miny.add(new Mina(400, 150, Mina));
		Miny.add(new Mina(400, 250, Mina));
		Miny.add(new Mina(400, 350, Mina));
		Miny.add(new Mina(400, 450, Mina));
		Miny.add(new Mina(400, 550, Mina));
		Miny.add(new Mina(500, 50, Mina));
		Miny.add(new Mina(500, 150, Mina));
		Miny.add(new Mina(500, 450, Mina));
		Miny.add(new Mina(500, 550, Mina));
		Miny.add(new Mina(600, 50, Mina));
		Miny.add(new Mina(600, 150, Mina));
		Miny.add(new Mina(600, 250, Mina));
		Miny.add(new Mina(600, 350, Mina));
		Miny.add(new Mina(600, 450, Mina));
		Miny.add(new Mina(600, 550, Mina));
		Miny.add(new Mina(700, 50, Mina));
		Miny.add(new Mina(700, 150, Mina));
		Miny.add(new Mina(700, 250, Mina));
		Miny.add(new Mina(700, 350, Mina));
		Miny.add(new Mina(700, 450, Mina));
		Miny.add(new Mina(700, 550, Mina));
		Miny.add(new Mina(800, 50, Mina));
		Miny.add(new Mina(800, 150, Mina));
		Miny.add(new Mina(800, 250, Mina));
		Miny.add(new Mina(800, 350, Mina));
		Miny.add(new Mina(800, 450, Mina));
		Miny.add(new Mina(800, 550, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==15)	// 3 ksiezyce
	{
		// The six mines form two short diagonals of three, stepping by 33, to the left and right
		// of the central planet.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2-25, 100, CzerwonaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2+125, 15, Ksiezyc);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2-150, 15, Ksiezyc);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2-150, 15, Ksiezyc);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-150, Main.CAMERA_HEIGHT/2-50+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-150-33, Main.CAMERA_HEIGHT/2-50+66, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-150-66, Main.CAMERA_HEIGHT/2-50+33, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150, Main.CAMERA_HEIGHT/2-50+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150+33, Main.CAMERA_HEIGHT/2-50+66, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150+66, Main.CAMERA_HEIGHT/2-50+33, Mina));
		Gracz.Pozycja(3);
	}
	if(Poziom==16)
	{
		// P1 is centred 100 units above the top of the camera and P4 100 units below its bottom.
		// The turret is added before the city exists, on the small planet at index 2, and the city
		// goes on the last planet.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2+200, -100, 100, FioletowaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2+200, 175, 50, FioletowaDuza);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+200, 350, 25, Fioletowa);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT+100, 100, BlekitnaOgromna);
		Planeta P5 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT-175, 50, BlekitnaDuza);
		Planeta P6 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT-350, 25, Zielona);
		Planeta P7 = new Planeta (Main.CAMERA_WIDTH-150, Main.CAMERA_HEIGHT-150, 75, Brazowa);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Planety.add(P6);
		Planety.add(P7);
		Planety.get(2).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miasto=new Miasto(Planety.get(6), MiastoTextura);
		Gracz.Pozycja(2);
	}
	if(Poziom==17)
	{
		// One turret on each of the three moons, and a column of five mines at x 800, 100 apart.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH-400, Main.CAMERA_HEIGHT/2, 200, ZielonaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2-150, Main.CAMERA_HEIGHT/2, 100, Ksiezyc);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2-50, 150, 40, KsiezycMala);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2-50, Main.CAMERA_HEIGHT-150, 40, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(2).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(3).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(800, 100, Mina));
		Miny.add(new Mina(800, 200, Mina));
		Miny.add(new Mina(800, 300, Mina));
		Miny.add(new Mina(800, 400, Mina));
		Miny.add(new Mina(800, 500, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==18)
	{
		// Index 3, the brown planet, holds the city and index 2 the turret. The four mines lead
		// away from P8 on a diagonal in steps of about 33.
		Planeta P1 = new Planeta (110, 110, 150, FioletowaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT-110, 150, ZielonaDuza);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+300, 150, 175, NiebieskaDuza);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH-200, Main.CAMERA_HEIGHT-200, 100, Brazowa);
		Planeta P5 = new Planeta (195, 245, 10, KsiezycMala);
		Planeta P6 = new Planeta (225, 305, 10, KsiezycMala);
		Planeta P7 = new Planeta (Main.CAMERA_WIDTH/2-115, Main.CAMERA_HEIGHT-110-100, 10, KsiezycMala);
		Planeta P8 = new Planeta (Main.CAMERA_WIDTH/2-145, Main.CAMERA_HEIGHT-110-100-60, 10, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Planety.add(P6);
		Planety.add(P7);
		Planety.add(P8);
		Miasto=new Miasto(Planety.get(3), MiastoTextura);
		Planety.get(2).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-145+33, Main.CAMERA_HEIGHT-110-100-60-33, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-145+66, Main.CAMERA_HEIGHT-110-100-60-66, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-145+99, Main.CAMERA_HEIGHT-110-100-60-99, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-145+133, Main.CAMERA_HEIGHT-110-100-60-133, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==19)
	{
		// Eight moons ring the central planet. Each pair of mines lies on the way from one moon
		// towards the centre, 25 or 50 units in on both axes. The turret goes on index 6, the moon
		// below and to the right.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 100, CzerwonaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2-200, 25, KsiezycMala);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2-200, 25, KsiezycMala);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2-75, 25, KsiezycMala);
		Planeta P5 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-75, 25, KsiezycMala);
		Planeta P6 = new Planeta (Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2+200, 25, KsiezycMala);
		Planeta P7 = new Planeta (Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2+200, 25, KsiezycMala);
		Planeta P8 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2+75, 25, KsiezycMala);
		Planeta P9 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+75, 25, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Planety.add(P6);
		Planety.add(P7);
		Planety.add(P8);
		Planety.add(P9);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Planety.get(6).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-100+25, Main.CAMERA_HEIGHT/2-200+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-100+25+25, Main.CAMERA_HEIGHT/2-200+50+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100-25, Main.CAMERA_HEIGHT/2-200+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100-25-25, Main.CAMERA_HEIGHT/2-200+50+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200+50, Main.CAMERA_HEIGHT/2-75+25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200+50+50, Main.CAMERA_HEIGHT/2-75+25+25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200-50, Main.CAMERA_HEIGHT/2-75+25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200-50-50, Main.CAMERA_HEIGHT/2-75+25+25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-100+25, Main.CAMERA_HEIGHT/2+200-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-100+25+25, Main.CAMERA_HEIGHT/2+200-50-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100-25, Main.CAMERA_HEIGHT/2+200-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100-25-25, Main.CAMERA_HEIGHT/2+200-50-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200+50, Main.CAMERA_HEIGHT/2+75-25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200+50+50, Main.CAMERA_HEIGHT/2+75-25-25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200-50, Main.CAMERA_HEIGHT/2+75-25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200-50-50, Main.CAMERA_HEIGHT/2+75-25-25, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==20)
	{
		// The city planet has a column of three mines near the top edge and three near the bottom
		// edge, at 10, 80 and 150 units in.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2 + 250, Main.CAMERA_HEIGHT/2, 100, CzerwonaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2 - 50, Main.CAMERA_HEIGHT/2, 200, BlekitnaOgromna);
		Planety.add(P1);
		Planety.add(P2);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, 10, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, 80, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, 150, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, Main.CAMERA_HEIGHT-10, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, Main.CAMERA_HEIGHT-80, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+250, Main.CAMERA_HEIGHT-150, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==21)
	{
		// The 28 mines outline a square around the planet: seven on each side, 50 apart, with the
		// corner points left empty.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 200, NiebieskaDuza);
		Planety.add(P1);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2-150, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2+150, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-150, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+100, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+150, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-150, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-50, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+50, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150, Main.CAMERA_HEIGHT/2-200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-150, Main.CAMERA_HEIGHT/2+200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2+200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2-50, Main.CAMERA_HEIGHT/2+200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2+200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+50, Main.CAMERA_HEIGHT/2+200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2+200, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+150, Main.CAMERA_HEIGHT/2+200, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==22)
	{
		// The city is on the large planet at index 0; the turrets go on the moons at indexes 2 and
		// 4.
		Planeta P1 = new Planeta (300, 200, 175, FioletowaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH-150, Main.CAMERA_HEIGHT-150, 150, ZielonaDuza);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH-150-160, Main.CAMERA_HEIGHT-150, 25, KsiezycMala);
		Planeta P4 = new Planeta (100, 250, 25, KsiezycMala);
		Planeta P5 = new Planeta (520, 175, 50, Ksiezyc);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Planety.get(2).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(4).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(3);
	}
	if(Poziom==23)
	{
		// Four large planets sit at the corners of a 400 by 400 square around the centre, one
		// turret each. The city is on the small planet in the middle.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2-200, 200, BlekitnaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-200, 200, FioletowaOgromna);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2+200, 200, NiebieskaOgromna);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+200, 200, FioletowaOgromna);
		Planeta P5 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 75, Zielona);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Miasto=new Miasto(Planety.get(4), MiastoTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(2).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(3).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(3);
	}
	if(Poziom==24)
	{
		Planeta P1 = new Planeta (125, 125, 150, Fioletowa);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH-125, 125, 150, Czerwona);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH-125, Main.CAMERA_HEIGHT-125, 150, Brazowa);
		Planeta P4 = new Planeta (125, Main.CAMERA_HEIGHT-125, 150, Ksiezyc);
		Planeta P5 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 150, CzerwonaDuza);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		// Here the mines are added before the city. These 24 positions are reused as the first 24
		// mines of level 28.
		Miny.add(new Mina(200, 50, Mina));
		Miny.add(new Mina(220, 90, Mina));
		Miny.add(new Mina(265, 80, Mina));
		Miny.add(new Mina(400, 150, Mina));
		Miny.add(new Mina(420, 90, Mina));
		Miny.add(new Mina(465, 180, Mina));
		Miny.add(new Mina(600, 150, Mina));
		Miny.add(new Mina(620, 190, Mina));
		Miny.add(new Mina(665, 80, Mina));
		Miny.add(new Mina(800, 50, Mina));
		Miny.add(new Mina(820, 190, Mina));
		Miny.add(new Mina(865, 180, Mina));
		Miny.add(new Mina(200, 250, Mina));
		Miny.add(new Mina(220, 190, Mina));
		Miny.add(new Mina(265, 280, Mina));
		Miny.add(new Mina(400, 250, Mina));
		Miny.add(new Mina(420, 390, Mina));
		Miny.add(new Mina(465, 280, Mina));
		Miny.add(new Mina(600, 250, Mina));
		Miny.add(new Mina(620, 290, Mina));
		Miny.add(new Mina(665, 380, Mina));
		Miny.add(new Mina(800, 250, Mina));
		Miny.add(new Mina(820, 290, Mina));
		Miny.add(new Mina(865, 280, Mina));
		Miasto=new Miasto(Planety.get(1), MiastoTextura);
		Planety.get(4).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(4).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(3);
	}
	if(Poziom==25)
	{
		// Same nine-planet ring as level 19 but around a brown planet, with turrets on the moons
		// at indexes 1, 3, 5 and 8 and no mines.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 100, BrazowaDuza);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2-200, 25, KsiezycMala);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2-200, 25, KsiezycMala);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2-75, 25, KsiezycMala);
		Planeta P5 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-75, 25, KsiezycMala);
		Planeta P6 = new Planeta (Main.CAMERA_WIDTH/2-100, Main.CAMERA_HEIGHT/2+200, 25, KsiezycMala);
		Planeta P7 = new Planeta (Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2+200, 25, KsiezycMala);
		Planeta P8 = new Planeta (Main.CAMERA_WIDTH/2-200, Main.CAMERA_HEIGHT/2+75, 25, KsiezycMala);
		Planeta P9 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+75, 25, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Planety.add(P6);
		Planety.add(P7);
		Planety.add(P8);
		Planety.add(P9);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(3).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(5).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(8).DodajWiezyczke(Wiezyczka, LaserTextura);
		Gracz.Pozycja(1);
	}
	if(Poziom==26)
	{
		// The city is on the green planet at index 1 and the turret on the moon at index 2. The
		// nine mines cluster near the bottom left; the first one lies exactly on the bottom edge.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH-100, Main.CAMERA_HEIGHT-100, 400, BlekitnaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2-150, Main.CAMERA_HEIGHT/2-100, 100, ZielonaDuza);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2-100, 25, KsiezycMala);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH-150, 150, 50, Ksiezyc);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Miasto=new Miasto(Planety.get(1), MiastoTextura);
		Planety.get(2).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(200, Main.CAMERA_HEIGHT, Mina));
		Miny.add(new Mina(345, Main.CAMERA_HEIGHT-25, Mina));
		Miny.add(new Mina(290, Main.CAMERA_HEIGHT-10, Mina));
		Miny.add(new Mina(250, Main.CAMERA_HEIGHT-100, Mina));
		Miny.add(new Mina(280, Main.CAMERA_HEIGHT-80, Mina));
		Miny.add(new Mina(315, Main.CAMERA_HEIGHT-125, Mina));
		Miny.add(new Mina(260, Main.CAMERA_HEIGHT-210, Mina));
		Miny.add(new Mina(210, Main.CAMERA_HEIGHT-260, Mina));
		Miny.add(new Mina(300, Main.CAMERA_HEIGHT-290, Mina));
		Gracz.Pozycja(3);
	}
	if(Poziom==27)
	{
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2-215, 200, BlekitnaOgromna);
		Planeta P2 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2+215, 200, NiebieskaOgromna);
		Planeta P3 = new Planeta (Main.CAMERA_WIDTH/2+200, Main.CAMERA_HEIGHT/2, 75, Czerwona);
		Planeta P4 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 25, KsiezycMala);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Miasto=new Miasto(Planety.get(2), MiastoTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(1).DodajWiezyczke(Wiezyczka, LaserTextura);
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+75, Main.CAMERA_HEIGHT/2+50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+75, Main.CAMERA_HEIGHT/2-50, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2+25, Mina));
		Miny.add(new Mina(Main.CAMERA_WIDTH/2+100, Main.CAMERA_HEIGHT/2-25, Mina));
		Gracz.Pozycja(1);
	}
	if(Poziom==28)
	{
		// One planet carries the city and eight turrets; here Gracz.Pozycja runs before the
		// turrets are added.
		Planeta P1 = new Planeta (Main.CAMERA_WIDTH/2, Main.CAMERA_HEIGHT/2, 200, BlekitnaOgromna);
		Planety.add(P1);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Gracz.Pozycja(1);
		
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);
		Planety.get(0).DodajWiezyczke(Wiezyczka, LaserTextura);

		// The first 24 mines repeat level 24's positions, and the last six sit near the bottom
		// edge.
		Miny.add(new Mina(200, 50, Mina));
		Miny.add(new Mina(220, 90, Mina));
		Miny.add(new Mina(265, 80, Mina));
		Miny.add(new Mina(400, 150, Mina));
		Miny.add(new Mina(420, 90, Mina));
		Miny.add(new Mina(465, 180, Mina));
		Miny.add(new Mina(600, 150, Mina));
		Miny.add(new Mina(620, 190, Mina));
		Miny.add(new Mina(665, 80, Mina));
		Miny.add(new Mina(800, 50, Mina));
		Miny.add(new Mina(820, 190, Mina));
		Miny.add(new Mina(865, 180, Mina));
		Miny.add(new Mina(200, 250, Mina));
		Miny.add(new Mina(220, 190, Mina));
		Miny.add(new Mina(265, 280, Mina));
		Miny.add(new Mina(400, 250, Mina));
		Miny.add(new Mina(420, 390, Mina));
		Miny.add(new Mina(465, 280, Mina));
		Miny.add(new Mina(600, 250, Mina));
		Miny.add(new Mina(620, 290, Mina));
		Miny.add(new Mina(665, 380, Mina));
		Miny.add(new Mina(800, 250, Mina));
		Miny.add(new Mina(820, 290, Mina));
		Miny.add(new Mina(865, 280, Mina));
		Miny.add(new Mina(200, Main.CAMERA_HEIGHT-50, Mina));
		Miny.add(new Mina(220, Main.CAMERA_HEIGHT-90, Mina));
		Miny.add(new Mina(265, Main.CAMERA_HEIGHT-80, Mina));
		Miny.add(new Mina(600, Main.CAMERA_HEIGHT-150, Mina));
		Miny.add(new Mina(620, Main.CAMERA_HEIGHT-190, Mina));
		Miny.add(new Mina(665, Main.CAMERA_HEIGHT-80, Mina));
	}
	if(Poziom==29)
	{
		// Thirty planets: the moon that carries the city is added first, so index 0 is P0,
		// followed by 29 small moons across the screen. Level 29 is the last level, so winning it
		// leads to NapisyKoncowe.
		Planeta P0 = new Planeta (Main.CAMERA_WIDTH-300, 300, 50, Ksiezyc);
		Planeta P1 = new Planeta (100, 100, 20, KsiezycMala);
		Planeta P2 = new Planeta (110, 200, 20, KsiezycMala);
		Planeta P3 = new Planeta (80, 330, 20, KsiezycMala);
		Planeta P4 = new Planeta (200, 460, 20, KsiezycMala);
		Planeta P5 = new Planeta (210, 190, 20, KsiezycMala);
		Planeta P6 = new Planeta (180, 220, 20, KsiezycMala);
		Planeta P7 = new Planeta (300, 110, 20, KsiezycMala);
		Planeta P8 = new Planeta (310, 230, 20, KsiezycMala);
		Planeta P9 = new Planeta (280, 310, 20, KsiezycMala);
		Planeta P10 = new Planeta (400, 420, 20, KsiezycMala);
		Planeta P11 = new Planeta (410, 550, 20, KsiezycMala);
		Planeta P12 = new Planeta (380, 260, 20, KsiezycMala);
		Planeta P13 = new Planeta (600, 450, 20, KsiezycMala);
		Planeta P14 = new Planeta (610, 170, 20, KsiezycMala);
		Planeta P15 = new Planeta (580, 240, 20, KsiezycMala);
		Planeta P16 = new Planeta (500, 100, 20, KsiezycMala);
		Planeta P17 = new Planeta (510, 210, 20, KsiezycMala);
		Planeta P18 = new Planeta (480, 330, 20, KsiezycMala);
		Planeta P19 = new Planeta (600, 480, 20, KsiezycMala);
		Planeta P20 = new Planeta (610, 140, 20, KsiezycMala);
		Planeta P21 = new Planeta (580, 210, 20, KsiezycMala);
		Planeta P22 = new Planeta (700, 120, 20, KsiezycMala);
		Planeta P23 = new Planeta (710, 240, 20, KsiezycMala);
		Planeta P24 = new Planeta (900, 100, 20, KsiezycMala);
		Planeta P25 = new Planeta (910, 200, 20, KsiezycMala);
		Planeta P26 = new Planeta (880, 330, 20, KsiezycMala);
		Planeta P27 = new Planeta (1000, 460, 20, KsiezycMala);
		Planeta P28 = new Planeta (1010, 190, 20, KsiezycMala);
		Planeta P29 = new Planeta (980, 220, 20, KsiezycMala);
		Planety.add(P0);
		Planety.add(P1);
		Planety.add(P2);
		Planety.add(P3);
		Planety.add(P4);
		Planety.add(P5);
		Planety.add(P6);
		Planety.add(P7);
		Planety.add(P8);
		Planety.add(P9);
		Planety.add(P10);
		Planety.add(P11);
		Planety.add(P12);
		Planety.add(P13);
		Planety.add(P14);
		Planety.add(P15);
		Planety.add(P16);
		Planety.add(P17);
		Planety.add(P18);
		Planety.add(P19);
		Planety.add(P20);
		Planety.add(P21);
		Planety.add(P22);
		Planety.add(P23);
		Planety.add(P24);
		Planety.add(P25);
		Planety.add(P26);
		Planety.add(P27);
		Planety.add(P28);
		Planety.add(P29);
		Miasto=new Miasto(Planety.get(0), MiastoTextura);
		Gracz.Pozycja(2);
	}
	// Each level gets a new counter starting at zero, whose text and bubble go on the layer picked
	// by Main.GRA.
	Punkty = new Punkty(Main.CAMERA_WIDTH-100, Main.CAMERA_HEIGHT-32, Czcionka, 0);
	Main.Scene.getChildByIndex(Main.GRA).attachChild(Punkty.Tekst);
	Main.Scene.getChildByIndex(Main.GRA).attachChild(Punkty.Dymek);
	// Exit is attached to the layer for each level and detached by Wygrana and Przegrana; whether
	// it shows depends on its visible flag.
	Main.Scene.getChildByIndex(Main.GRA).attachChild(Exit);
	// -999 turns Smierc off until some code sets a countdown.
	LicznikSmierci=-999;
}

/**
 * Update calls this when the ship leaves the screen while Exit is visible. It unlocks progress in
 * Menu, removes the exit caption and shows the result screen.
 */
public void Wygrana()
{
	Menu.OdblokujPoziom();
	Exit.detachSelf();
	// Any level from 29 up leads to the closing screen instead of a score summary.
	if(Poziom<29)
		Podsumowanie();
	else
		NapisyKoncowe();
}

/**
 * Static, so code without the Gra instance can end the level as lost. It stops the active update,
 * moves taps from Main.TloGry to Tlo, shows a red centred failure caption with the blinking
 * prompt, and sets the score to zero.
 */
public static void Przegrana()
{
	Exit.detachSelf();
	Aktywny=false;
	// Swapping the touch areas makes the next tap reach Tlo's handler rather than the game
	// background.
	Main.Scene.unregisterTouchArea(Main.TloGry);
	Main.Scene.registerTouchArea(Tlo);
	Main.Scene.getChildByIndex(Main.GRA).attachChild(Tlo);
	Text Misja = new Text(20, 100, Czcionka, "Mission Failed!", Main.VertexBufferObjectManager);
	Misja.setScale(3f);
	Misja.setColor(0.8f, 0.0f, 0.0f);
	Misja.setX(Main.CAMERA_WIDTH/2-Misja.getWidth()/2);
	Tlo.attachChild(Misja);
	Punkty.Punkty=0;
	Tlo.attachChild(Kontynuacja);
}

/**
 * Returns a random whole number from MIN to MAX inclusive: nextInt(round(MAX-MIN+1)) gives 0 to
 * MAX-MIN, and MIN is then added. For Losuj(2, 5), nextInt(4) gives 0 to 3, so the result is 2 to
 * 5. Equal bounds return that bound. When MAX-MIN+1 rounds to zero or less, nextInt throws
 * IllegalArgumentException. A new Random is made on every call.
 */
public static int Losuj(double MIN, double MAX)
{
	Random rand = new Random();
	double LOS=rand.nextInt((int) Math.round(MAX-MIN+1));
	return (int) Math.round(LOS+MIN);
}

/**
 * Euclidean distance between two points; (0,0) and (3,4) give 5. Kolizje compares it with radii
 * taken from sprite widths.
 */
public static float ZmierzOdleglosc(float X1, float Y1, float X2, float Y2)
{
	return (float) Math.sqrt(Math.pow(X2-X1, 2)+Math.pow(Y2-Y1, 2));
}

/**
 * Plays a one-shot explosion. The sprite is placed 50 units up and left of the point, shows a new
 * frame every 100 ms without looping, and is kept in Wybuchy so Update can detach it once it
 * stops. Wybuchy must already exist, as Start ensures. The method shares its name with the static
 * sound field Wybuch; Java keeps the two apart.
 */
public static void Wybuch(float X, float Y)
{
	AnimatedSprite E = new AnimatedSprite(X-50, Y-50, Eksplozja, Main.VertexBufferObjectManager);
	E.animate(100, false);
	Main.Scene.getChildByIndex(Main.GRA).attachChild(E);
	Wybuchy.add(E);
}

/**
 * Win screen for levels below 29. It stops updates, hides the arrow, moves taps to Tlo, and lists
 * the score, bomb bonus and time bonus above an underline. It then shows the stored high score and
 * the gold earned, and stores a new record when the total beats it.
 */
public void Podsumowanie()
{
	Aktywny=false;
	Strzaleczka.setVisible(false);
	OdlegloscText.setVisible(false);
	Main.Scene.unregisterTouchArea(Main.TloGry);
	Main.Scene.registerTouchArea(Tlo);
	Main.Scene.getChildByIndex(Main.GRA).attachChild(Tlo);
	Text Misja = new Text(20, 100, Czcionka, "Mission Complete!", Main.VertexBufferObjectManager);
	Misja.setScale(3f);
	Misja.setColor(1.0f, 1.0f, 1.0f);
	Misja.setX(Main.CAMERA_WIDTH/2-Misja.getWidth()/2);
	Tlo.attachChild(Misja);
	Text WynikObecny = new Text(175, 200, Czcionka, "Score: "+Math.round(Punkty.Punkty), Main.VertexBufferObjectManager);
	WynikObecny.setScale(1.5f);
	WynikObecny.setColor(0.9f, 0.9f, 0.0f);
	Tlo.attachChild(WynikObecny);
	Text Plus1 = new Text(240, 238, Czcionka, "+", Main.VertexBufferObjectManager);
	Plus1.setScale(1.5f);
	Tlo.attachChild(Plus1);
	// The bomb bonus is the share of bombs left times 100: 2 of 4 left gives 0.5 * 100 = 50.
	// Math.round returns an int only for a float argument, so this division is done in float.
	int BonusB=Math.round((Gracz.PozostaleBomby/Gracz.IloscBomb.length)*100);
	Text BombBonus = new Text(175, 275, Czcionka, "Bombs: "+BonusB, Main.VertexBufferObjectManager);
	BombBonus.setScale(1.5f);
	BombBonus.setColor(0.9f, 0.9f, 0.0f);
	Tlo.attachChild(BombBonus);
	Text Plus2 = new Text(240, 313, Czcionka, "+", Main.VertexBufferObjectManager);
	Plus2.setScale(1.5f);
	Tlo.attachChild(Plus2);
	Text TimeBonus = new Text(175, 350, Czcionka, "Time: "+Math.round(Czas), Main.VertexBufferObjectManager);
	TimeBonus.setScale(1.5f);
	TimeBonus.setColor(0.9f, 0.9f, 0.0f);
	Tlo.attachChild(TimeBonus);
	// An underscore scaled fivefold and drawn in red beside the three summed lines.
	Text Minus = new Text(500, 215, Czcionka, "_", Main.VertexBufferObjectManager);
	Minus.setScale(5);
	Minus.setColor(0.9f, 0.0f, 0.0f);
	Tlo.attachChild(Minus);
	// This reads the record before it is updated below, so it shows the previous best.
	Text WynikNajlepszy = new Text(0, 275, Czcionka, "High Score:\n"+Menu.KaflePoziomow[Poziom].Rekord, Main.VertexBufferObjectManager);
	WynikNajlepszy.setScale(2f);
	WynikNajlepszy.setColor(1.0f, 1.0f, 1.0f);
	WynikNajlepszy.setX(Main.CAMERA_WIDTH/4*3+50-WynikNajlepszy.getWidth()/2);
	Tlo.attachChild(WynikNajlepszy);
	// Gold is the amount by which the total beats the old record, and never less than 0. Score 300
	// + time 40.4 + bombs 50 = 390.4 against a record of 350 gives round(40.4) = 40; a total of
	// 340 would give 0.
	int Kasa=Math.round(Punkty.Punkty+Czas+BonusB-Menu.KaflePoziomow[Poziom].Rekord);
	if(Kasa<0)
		Kasa=0;
	Text Zarobek = new Text(25, 450, Czcionka, "You earn: "+Kasa, Main.VertexBufferObjectManager);
	Zarobek.setScale(2.5f);
	Zarobek.setColor(0.9f, 0.9f, 0.0f);
	Zarobek.setX(Main.CAMERA_WIDTH/2-Zarobek.getWidth()/2);
	Tlo.attachChild(Zarobek);
	// Only a new best stores the rounded total, refreshes the level tile and pays out Kasa. With a
	// total of 390.4, the record becomes 390 and 40 gold is added.
	if(Punkty.Punkty+Czas+BonusB>Menu.KaflePoziomow[Poziom].Rekord)
	{
		Menu.KaflePoziomow[Poziom].Rekord=Math.round(Punkty.Punkty+Czas+BonusB);
		Menu.KaflePoziomow[Poziom].Update(1.0f);
		Menu.AddZloto(Kasa);
	}
	Tlo.attachChild(Kontynuacja);
	// Raises Menu.WartoscPrzesuwania by 250 on every win below level 29, whether or not a record
	// was set.
	Menu.WartoscPrzesuwania+=250;
}

/**
 * Closing screen after the last level. It uses the same overlay setup as Podsumowanie but shows
 * three blocks of text and no score.
 */
public void NapisyKoncowe()
{
	Aktywny=false;
	Strzaleczka.setVisible(false);
	OdlegloscText.setVisible(false);
	Main.Scene.unregisterTouchArea(Main.TloGry);
	Main.Scene.registerTouchArea(Tlo);
	Main.Scene.getChildByIndex(Main.GRA).attachChild(Tlo);
	Text Misja = new Text(20, 25, Czcionka, "Game Complete!", Main.VertexBufferObjectManager);
	Misja.setScale(3f);
	Misja.setColor(1.0f, 1.0f, 1.0f);
	Misja.setX(Main.CAMERA_WIDTH/2-Misja.getWidth()/2);
	Tlo.attachChild(Misja);
	
	// Each text is created at x 240 and then moved with setX so that it is centred on its own
	// width.
	Text T1 = new Text(240, Main.CAMERA_HEIGHT/2-75-75, Czcionka, "Congratulations! You have finished this\narch-difficult mini game!", Main.VertexBufferObjectManager);
	T1.setScale(1.5f);
	Tlo.attachChild(T1);
	T1.setX(Main.CAMERA_WIDTH/2-T1.getWidth()/2);
	
	Text T2 = new Text(240, Main.CAMERA_HEIGHT/2-75, Czcionka, "You rock!", Main.VertexBufferObjectManager);
	T2.setScale(2f);
	T2.setColor(0.9f, 0.9f, 0.0f);
	Tlo.attachChild(T2);
	T2.setX(Main.CAMERA_WIDTH/2-T2.getWidth()/2);
	
	Text T3 = new Text(240, Main.CAMERA_HEIGHT/2+75-75, Czcionka, "f you liked this game, please write a\nw comment with your opinion or show it to your friends.\nWho knows, maybe thanks to that we will\ncreate next part!", Main.VertexBufferObjectManager);
	T3.setScale(1.5f);
	Tlo.attachChild(T3);
	T3.setX(Main.CAMERA_WIDTH/2-T3.getWidth()/2);
	
	Tlo.attachChild(Kontynuacja);
}

/**
 * Per-frame hit tests that compare centre distances with radii taken from sprite widths: lasers
 * against planets, bombs and the ship; bombs against planets, turrets, mines and the city; the
 * ship against planets and mines. Hit objects only get Zniszcz or ZniszczPoProstu here, and Update
 * later drops entries flagged Zniszczony. No loop stops after a hit, so one object can be hit by
 * several things in the same pass.
 */
private void Kolizje()
{
	int i,j;
	// A laser is destroyed within 45% of a planet's width, which for a planet 200 wide means
	// within 90 units of its centre.
	for(i=0;i<Lasery.size();i++)
	{
		for(j=0;j<Planety.size();j++)
			if(ZmierzOdleglosc(Planety.get(j).X, Planety.get(j).Y, Lasery.get(i).X, Lasery.get(i).Y)<Planety.get(j).Planeta.getWidth()*0.45)
				Lasery.get(i).Zniszcz();
		// A laser within half a bomb's width destroys both the laser and the bomb.
		for(j=0;j<Bomby.size();j++)
			if(ZmierzOdleglosc(Bomby.get(j).X, Bomby.get(j).Y, Lasery.get(i).X, Lasery.get(i).Y)<Bomby.get(j).Bomba.getWidth()/2)
			{
				Lasery.get(i).Zniszcz();
				Bomby.get(j).Zniszcz();
			}
		// A laser within half the ship's width destroys the ship as well.
		if(ZmierzOdleglosc(Gracz.X, Gracz.Y, Lasery.get(i).X, Lasery.get(i).Y)<Gracz.Stateczek.getWidth()/2)
		{
			Lasery.get(i).Zniszcz();
			Gracz.Zniszcz();
		}
	}
	for(i=0;i<Bomby.size();i++)
	{
		// Bombs use a smaller ratio of 40%, which is 80 units for a planet 200 wide, so they get
		// closer than lasers before bursting.
		for(j=0;j<Planety.size();j++)
			if(ZmierzOdleglosc(Planety.get(j).X, Planety.get(j).Y, Bomby.get(i).X, Bomby.get(i).Y)<Planety.get(j).Planeta.getWidth()*0.4)
				Bomby.get(i).Zniszcz();
		// Turrets, and mines below, are hit within half their width plus 10 units, which is 30 for
		// a sprite 40 wide.
		for(j=0;j<Wiezyczki.size();j++)
			if(ZmierzOdleglosc(Wiezyczki.get(j).X, Wiezyczki.get(j).Y, Bomby.get(i).X, Bomby.get(i).Y)<Wiezyczki.get(j).Wiezyczka.getWidth()/2+10)
			{
				Wiezyczki.get(j).Zniszcz();
				Bomby.get(i).Zniszcz();
			}
		for(j=0;j<Miny.size();j++)
			if(ZmierzOdleglosc(Miny.get(j).X, Miny.get(j).Y, Bomby.get(i).X, Bomby.get(i).Y)<Miny.get(j).Mina.getWidth()/2+10)
			{
				Miny.get(j).Zniszcz();
				Bomby.get(i).Zniszcz();
			}
		// The city is hit within its full width rather than half of it, so a city 60 wide is hit
		// within 60 units.
		if(ZmierzOdleglosc(Miasto.X, Miasto.Y, Bomby.get(i).X, Bomby.get(i).Y)<Miasto.Miasto.getWidth())
		{
			Miasto.Zniszcz();
			Bomby.get(i).Zniszcz();
		}
	}
	// The ship uses the same 45% of planet width as lasers.
	for(j=0;j<Planety.size();j++)		// gracz robi kuku do planet i min
		if(ZmierzOdleglosc(Planety.get(j).X, Planety.get(j).Y, Gracz.X, Gracz.Y)<Planety.get(j).Planeta.getWidth()*0.45)
			Gracz.Zniszcz();
	// A mine touching the ship destroys both; the mine is removed through ZniszczPoProstu.
	for(j=0;j<Miny.size();j++)
		if(ZmierzOdleglosc(Miny.get(j).X, Miny.get(j).Y, Gracz.X, Gracz.Y)<Gracz.Stateczek.getWidth()/2)
		{
			Gracz.Zniszcz();
			Miny.get(j).ZniszczPoProstu();
		}
}

/**
 * Removes hostile objects one at a time once LicznikSmierci holds a countdown. While the counter
 * is positive it falls by Delta. Once it is below zero, the first remaining turret is destroyed
 * and removed, or else the first mine, bomb or laser in that order, and the counter returns to
 * 0.3. When all four lists are empty, nothing more happens.
 */
public void Smierc(float Delta)
{
	if(LicznikSmierci!=-999)
	{
		if(LicznikSmierci>0)
			LicznikSmierci-=Delta;
		else
		{
			int i;
			// Each loop checks the counter before every element. The reset to 0.3 after the first
			// removal therefore makes the rest of this call skip all later elements and lists.
			for(i=0;i<Wiezyczki.size();i++)
				if(LicznikSmierci<0)
				{
					Wiezyczki.get(i).ZniszczPoProstu();
					Wiezyczki.remove(i);
					// With 2 turrets and 3 mines and the counter just below zero, there are five
					// removals: one on this frame, then one about every 0.3, the last about 1.2
					// after the first.
					LicznikSmierci=0.3f;
				}
			for(i=0;i<Miny.size();i++)
				if(LicznikSmierci<0)
				{
					Miny.get(i).ZniszczPoProstu();
					Miny.remove(i);
					LicznikSmierci=0.3f;
				}
			for(i=0;i<Bomby.size();i++)
				if(LicznikSmierci<0)
				{
					// Bombs and lasers are removed through Zniszcz, while turrets and mines use
					// ZniszczPoProstu.
					Bomby.get(i).Zniszcz();
					Bomby.remove(i);
					LicznikSmierci=0.3f;
				}
			for(i=0;i<Lasery.size();i++)
				if(LicznikSmierci<0)
				{
					Lasery.get(i).Zniszcz();
					Lasery.remove(i);
					LicznikSmierci=0.3f;
				}
		}
	}
}

/**
 * Called each frame with Delta. While Aktywny is set, it moves the level, removes destroyed
 * objects, runs Kolizje and places the off-screen arrow. The caption blinking, comets, Smierc and
 * the exit check run in every state, end screens included.
 */
public void Update(float Delta)
{
	int i;
	if(Aktywny==true)
	{
		Gracz.Update(Delta);
		// Czas becomes the time bonus in Podsumowanie, so it only drains while the level is
		// active.
		Czas-=Delta;
		for(i=0;i<Planety.size();i++)
		{
			Planety.get(i).Update(Delta);
		}

		// Entries flagged Zniszczony are removed here and not in Kolizje. Kolizje runs later in
		// this frame, so a hit object leaves its list on the next frame.
		for(i=0;i<Bomby.size();i++)
		{
			if(Bomby.get(i).Zniszczony==true)
			{
				Bomby.remove(i);
			}
			else
				Bomby.get(i).Update(Delta);
		}
		for(i=0;i<Wiezyczki.size();i++)
		{
			if(Wiezyczki.get(i).Zniszczony==true)
			{
				Wiezyczki.remove(i);
			}
			else
				Wiezyczki.get(i).Update(Delta);
		}
		
		for(i=0;i<Lasery.size();i++)
		{
			if(Lasery.get(i).Zniszczony==true)
			{
				Lasery.remove(i);
			}
			else
				Lasery.get(i).Update(Delta);
		}
		
		for(i=0;i<Miny.size();i++)
		{
			if(Miny.get(i).Zniszczony==true)
			{
				Miny.remove(i);
			}
			else
				Miny.get(i).Update(Delta);
		}
		
		// Explosions are detached from the scene once their non-looping animation has ended.
		for(i=0;i<Wybuchy.size();i++)
		{
			if(Wybuchy.get(i).isAnimationRunning()==false)
			{
				Wybuchy.get(i).detachSelf();
				Wybuchy.remove(i);
			}
		}
		Miasto.Update(Delta);
		Punkty.Update(Delta);
		// Collisions are checked after all movement of this frame.
		Kolizje();
		if(Miasto.Zniszczony==false && Gracz.PozostaleBomby==0 && Bomby.size()==0)		// zabezpieczenie gracza przed utknięciem
			Gracz.Zniszcz();								// bez bomb i bez szans na wygraną
	
		// The arrow takes the ship's coordinates, clamped to the screen: 50 in from the right and
		// bottom edges, 25 from the left and 5 from the top.
		if(Gracz.X>Main.CAMERA_WIDTH || Gracz.X<0 || Gracz.Y>Main.CAMERA_HEIGHT || Gracz.Y<0)
		{
			Strzaleczka.setVisible(true);
			OdlegloscText.setVisible(true);
			Strzaleczka.setX(Gracz.X);
			Strzaleczka.setY(Gracz.Y);
			if(Strzaleczka.getX()>Main.CAMERA_WIDTH)
				Strzaleczka.setX(Main.CAMERA_WIDTH-50);
			if(Strzaleczka.getY()>Main.CAMERA_HEIGHT)
				Strzaleczka.setY(Main.CAMERA_HEIGHT-50);
			if(Strzaleczka.getX()<0)
				Strzaleczka.setX(25);
			if(Strzaleczka.getY()<0)
				Strzaleczka.setY(5);
			// atan2 of the x gap and the upward y gap gives degrees clockwise from straight up.
			// The value is 0 when the ship is directly above the arrow and 90 when it is directly
			// to the right.
			Strzaleczka.setRotation((float) (Math.toDegrees(Math.atan2(Gracz.X - Strzaleczka.getX(), Strzaleczka.getY() - Gracz.Y))));
			// Distance from the arrow to the ship. With the ship 150 past the right edge at an
			// on-screen height, the arrow sits at CAMERA_WIDTH-50 and the label reads 200.
			Odleglosc=Math.sqrt((Gracz.X-Strzaleczka.getX())*(Gracz.X-Strzaleczka.getX())+(Gracz.Y-Strzaleczka.getY())*(Gracz.Y-Strzaleczka.getY()));
			OdlegloscText.setText(""+Math.round(Odleglosc));
			// The label is centred 12 units right of the arrow's x and placed 25 below it.
			OdlegloscText.setX(Strzaleczka.getX()+12-OdlegloscText.getWidth()/2);
			OdlegloscText.setY(Strzaleczka.getY()+25);
		}
		else
		{
			Strzaleczka.setVisible(false);
			OdlegloscText.setVisible(false);
		}
	}
		// Kontynuacja and Exit blink together. Only Kontynuacja's alpha decides when to turn
		// around, and both are then set to 0.1 or 1.0.
		Kontynuacja.setAlpha(Kontynuacja.getAlpha()+KierunekAlfy*Delta);
		Exit.setAlpha(Exit.getAlpha()+KierunekAlfy*Delta);
		if(Kontynuacja.getAlpha()<0.1f)
		{
			KierunekAlfy=KierunekAlfy*-1;
			Kontynuacja.setAlpha(0.1f);
			Exit.setAlpha(0.1f);
		}
		if(Kontynuacja.getAlpha()>1.0f)
		{
			KierunekAlfy=KierunekAlfy*-1;
			Kontynuacja.setAlpha(1.0f);
			Exit.setAlpha(1.0f);
		}
		// Comets keep moving on end screens too, and destroyed ones are removed from the list.
		for(i=0;i<Komety.size();i++)
		{
			if(Komety.get(i).Zniszczony==true)
				Komety.remove(i);
			else
				Komety.get(i).Update(Delta);
		}
		// One comet is added per frame until there are three.
		if(Komety.size()<3)
			Komety.add(new Kometa(Kometa));
		// Smierc runs even when Aktywny is false, so a removal countdown that started before the
		// level ended keeps going.
		Smierc(Delta);
		// The player wins by being outside the camera while Exit is visible. Wygrana only detaches
		// the caption, which leaves it visible, so it is hidden here to stop a second win on the
		// next frame.
		if(Exit.isVisible() && (Gracz.X<0 || Gracz.X>Main.CAMERA_WIDTH || Gracz.Y<0 || Gracz.Y>Main.CAMERA_HEIGHT))
		{
			Wygrana();
			Exit.setVisible(false);
		}
}
}
