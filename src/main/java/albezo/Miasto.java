/*
 * Keeps a city sprite standing on the rim of its parent planet while the planet spins, and lets it
 * be destroyed once. Update copies the planet's rotation onto the sprite and takes the city's base
 * point, then Obroc moves the base onto the rim according to the planet's angle. Zniszcz scores
 * 250 points, plays an explosion, marks the city destroyed and shows the exit control.
 */
package albezo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Miasto {
	private Planeta Matka;
	public Sprite Miasto;
	public boolean Zniszczony;
	public float X, Y;
	public double ObrotX, ObrotY;
	
	public Miasto(Planeta Matka, ITextureRegion Miasto) {
		this.Matka = Matka;
		X = Matka.X;
		// Starts at the top of the planet, which Planeta centres on (X, Y).
		Y = Matka.Y - Matka.Planeta.getHeight()/2;
		Zniszczony = false;
		this.Miasto = new Sprite(X - Miasto.getWidth()/2, Y - Miasto.getHeight(), Miasto, Main.VertexBufferObjectManager);
		// The city turns about the middle of its base, which stays on the rim.
		this.Miasto.setRotationCenter(Miasto.getWidth()/2, Miasto.getHeight());
		
		Main.Scene.getChildByIndex(Main.GRA).attachChild(this.Miasto);
	}
	
	public void Zniszcz() {
		if(!Zniszczony) {
			// The Zniszczony guard means points, sound and explosion happen only once.
			Gra.Punkty.Dodaj(X, Y, 250);
			Gra.Wybuch.play();
			Miasto.detachSelf();
			Zniszczony = true;
			Gra.Wybuch(X, Y);
			Gra.LicznikSmierci = 0.1f;
			Gra.Exit.setVisible(true);
		}
	}
	
	public void Update(float Delta) {
		Miasto.setRotation(Matka.Obrot);
		X = Miasto.getX() + Miasto.getWidth()/2;
		Y = Miasto.getY() + Miasto.getHeight();
		
		Obroc();
	}
	
	/**
	 * Folds the angle into 0..90, gets a direction from UstawKierunekObrotu, restores the signs
	 * for the quadrant, then scales to the planet's radius. E.g. Obrot 30 gives (30, -45) with
	 * length about 54.1, so a 100 px planet puts the base at about (27.7, -41.6) from its centre.
	 */
	private void Obroc() {
		if(Matka.Obrot <= 90) {
			UstawKierunekObrotu(Matka.Obrot);
		} else if(Matka.Obrot > 90 && Matka.Obrot <= 180) {
			UstawKierunekObrotu(180 - Matka.Obrot);
			ObrotY*=-1;
		} else if(Matka.Obrot > 180 && Matka.Obrot <= 270) {
			UstawKierunekObrotu(Matka.Obrot - 180);
			ObrotX*=-1;
			ObrotY*=-1;
		} else if(Matka.Obrot > 270 && Matka.Obrot < 360) {
			UstawKierunekObrotu(360 - Matka.Obrot);
			ObrotX*=-1;
		}
	
		double dlugosc = Math.sqrt(Math.pow((ObrotX),2) + Math.pow((ObrotY),2));
		ObrotX/=dlugosc;
		ObrotY/=dlugosc;
		
		ObrotX*=(Matka.Planeta.getWidth()/2);
		ObrotY*=(Matka.Planeta.getWidth()/2);
		
		Miasto.setX(Matka.X + (float)ObrotX - Miasto.getWidth()/2);
		Miasto.setY(Matka.Y + (float)ObrotY - Miasto.getHeight());
	}

	/**
	 * Maps 0..90 onto the edge of a square of side 45: x rises to 45 by 45 degrees, then y climbs
	 * from -45 to 0 by 90. Negative y points up the screen.
	 */
	private void UstawKierunekObrotu(float Obrot) {
		if(Obrot == 0) {
			ObrotX = 0;
			ObrotY = -45;
		} else if(Obrot > 0 && Obrot < 45) {
			ObrotX = Obrot;
			ObrotY = -45;
		} else if(Obrot == 45) {
			ObrotX = 45;
			ObrotY = -45;
		} else if(Obrot > 45 && Obrot < 90) {
			ObrotX = 45;
			ObrotY = -1*(90 - Obrot);
		} else if(Obrot == 90) {
			ObrotX = 45;
			ObrotY = 0;
		}
	}
}
