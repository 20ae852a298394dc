/*
 * Enemy shot that, when created, takes a unit direction from its centre toward the player's
 * current static position. It then flies straight along that direction at 175 px per unit of
 * Delta, with the sprite centred on X,Y.
 */
package albezo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Laser {
	//DEFINIOWANIE ZMIENNYCH
				//PÓŁOŻENIE LASERA
				public float X;
				public float Y;
				
				//INNE
				public boolean Zniszczony;
				public float celX;
				public float celY;
				public float predkosc;
		
		//DEFINICJA SPRITE'Ó
				private Sprite Laser;

		//KONSTRUKTOR
				public Laser(float X, float Y, ITextureRegion Laser){
					// The sprite is centred on (X,Y), at creation and by SetXY in Update.
					this.Laser = new Sprite((X-(Laser.getWidth()/2)), (Y-(Laser.getHeight()/2)),Laser,Main.VertexBufferObjectManager);
					
					Main.Scene.getChildByIndex(Main.GRA).attachChild(this.Laser);
					
					predkosc=175;
					this.X=X;
					this.Y=Y;
					Zniszczony=false;
					
					UstawCel();
				}
		
		public void Zniszcz(){
					
					Laser.detachSelf();
					Zniszczony=true;
				}
		
		public void Update(float Delta){
					this.X+=(celX*predkosc*Delta);
					this.Y+=(celY*predkosc*Delta);
					
					SetXY(X,Y);
				}
		
		private void Obroc(float X, float Y){
					Laser.setRotation((float)Math.toDegrees(Math.atan2((X-this.X), (this.Y-Y))));
				}
		
		public void SetXY(float X, float Y){
					Laser.setX(X-(Laser.getWidth()/2));
					Laser.setY(Y-(Laser.getHeight()/2));
		}
		
		private void UstawCel(){
			System.out.println("Poczatek: "+X+" , "+Y);
			// Dividing by the length gives a unit vector; for example, a player 30 px right and 40
			// px below gives length 50 and direction (0.6,0.8).
			float dlugosc = (float)Math.sqrt(Math.pow(X-Gracz.X, 2)+Math.pow(Y-Gracz.Y, 2));
			
			celX=(Gracz.X-X)/dlugosc;
			celY=(Gracz.Y-Y)/dlugosc;
			
			// Obroc takes the player point itself, so the sprite faces the target.
			Obroc(Gracz.X,Gracz.Y);
			
			System.out.println("cel: "+celX+" , "+celY);
		}
}
