/*
 * A rotating planet sprite centred on (X, Y). The first constructor makes a game planet with a
 * mass on the game layer. The second makes a massless planet attached under a given entity, as the
 * menu tiles use, and spins faster. Update advances the angle, which Miasto reads through Obrot.
 */
package albezo;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Planeta {
	/**
	 * Planet texture sizes in pixels, one per size class; Main rasterises the planets at these.
	 */
	public static final int MALA = 50;
	public static final int SREDNIA = 100;
	public static final int DUZA = 200;
	public static final int OGROMNA = 300;
	
	/**
	 * Centre point; the sprite is offset by half its size so that it sits centred here.
	 */
	public int X, Y;
	public float Obrot;
	public float masa;
	private int PredkoscObrotu;
	
	public Sprite Planeta;
	
	public Planeta(int X, int Y, float masa, ITextureRegion Planeta) {
		this.X = X;
		this.Y = Y;
		this.masa = masa;
		
		this.Planeta = new Sprite(X - Planeta.getWidth()/2, Y - Planeta.getHeight()/2, Planeta, Main.VertexBufferObjectManager);
		Main.Scene.getChildByIndex(Main.GRA).attachChild(this.Planeta);
		
		Obrot = Gra.Losuj(0.0, 360.0);
		PredkoscObrotu = Gra.Losuj(1.0, 5.0);
	}
	
	public Planeta(int X, int Y, ITextureRegion Planeta, Entity E) {
		this.X = X;
		this.Y = Y;
		this.masa = 0;
		
		this.Planeta = new Sprite(X - Planeta.getWidth()/2, Y - Planeta.getHeight()/2, Planeta, Main.VertexBufferObjectManager);
		E.attachChild(this.Planeta);
		
		Obrot = Gra.Losuj(0.0, 360.0);
		PredkoscObrotu = Gra.Losuj(3.0, 8.0);
	}
	
	/**
	 * Creates a turret bound to this planet and adds it to Gra.Wiezyczki.
	 */
	public void DodajWiezyczke(ITextureRegion WiezyczkaPodstawa, ITextureRegion Laser) {
		Gra.Wiezyczki.add(new Wiezyczka(this, WiezyczkaPodstawa, Laser));
	}
	
	public void Update(float Delta) {
		Obrot+=PredkoscObrotu*Delta;
		// Wraps to 0 once past 360, which keeps Obrot in the 0..360 range that Miasto's quadrant
		// checks cover.
		if(Obrot>360) Obrot=0;
		Planeta.setRotation(Obrot);
	}
}
