/*
 * A spinning mine sprite on the game layer. Update turns it, and either destroy method removes it
 * with an explosion; only Zniszcz also scores 40 points at its position.
 */
package albezo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Mina {
	public float X, Y;
	public float Obrot;
	private int PredkoscObrotu;
	
	public Sprite Mina;
	public boolean Zniszczony;
	
	public Mina(float X, float Y, ITextureRegion Mina) {
		this.X = X;
		this.Y = Y;
		
		this.Mina = new Sprite(X - Mina.getWidth()/2, Y - Mina.getHeight()/2, Mina, Main.VertexBufferObjectManager);
		Zniszczony = false;
		
		Main.Scene.getChildByIndex(Main.GRA).attachChild(this.Mina);
		
		// Random start angle and spin speed, in degrees per second, from Gra.Losuj.
		Obrot = Gra.Losuj(0.0, 360.0);
		PredkoscObrotu = Gra.Losuj(5.0, 15.0);
	}
	
	public void Zniszcz() {
		Gra.Punkty.Dodaj(X, Y, 40);
		Gra.Wybuch.play();
		Mina.detachSelf();
		Gra.Wybuch(X, Y);
		
		Zniszczony = true;
	}

	/**
	 * Same as Zniszcz, but awards no points.
	 */
	public void ZniszczPoProstu() {
		Gra.Wybuch.play();
		Mina.detachSelf();
		Zniszczony = true;
		Gra.Wybuch(X, Y);
	}
	
	public void Update(float Delta) {
		Obrot+=PredkoscObrotu*Delta;
		// Wraps to 0 once past 360.
		if(Obrot>360) Obrot=0;
		Mina.setRotation(Obrot);
	}
}
