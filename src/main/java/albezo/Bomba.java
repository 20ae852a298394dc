/*
 * Moves a fired bomb each frame: Update pulls its velocity toward every planet in Gra.Planety,
 * turns the sprite along the velocity, then advances the centre point X,Y by velocity times Delta
 * and places the sprite around it. Zniszcz plays the explosion sound, removes the sprite, sets
 * Zniszczony and triggers the explosion at the bomb's position.
 */
package albezo;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Bomba {
	//DEFINIOWANIE ZMIENNYCH
			//PÓŁOŻENIE BOMBY
			public float X;
			public float Y;
			
			//INNE
			public boolean Zniszczony;
			public float nowyX;
			public float nowyY;
			public float stalaGrawitacji;
	
	//DEFINICJA SPRITE'Ó
			public AnimatedSprite Bomba;

	//KONSTRUKTOR
			public Bomba(float X, float Y, ITiledTextureRegion Bomba, float nowyX, float nowyY, float kierunek){
				this.Bomba = new AnimatedSprite(X,Y,Bomba,Main.VertexBufferObjectManager);
				this.Bomba.animate(200);
				this.X=X;
				 this.Y=Y;
				Zniszczony=false;
				
				this.nowyX=nowyX;
				this.nowyY=nowyY;
				stalaGrawitacji=3f;
				
				Main.Scene.getChildByIndex(Main.GRA).attachChild(this.Bomba);
				this.Bomba.setRotation(kierunek);		
			}
	
	public void SetXY(float X, float Y){
				Bomba.setX(X);
				Bomba.setY(Y);
			}
	
	public void Zniszcz(){
				Gra.Wybuch.play();

				Bomba.detachSelf();
				Zniszczony=true;
				Gra.Wybuch(X,Y);
			}
	
	public void Update(float Delta){
				PodzialajGrawitacja();
				
				X+=(nowyX*Delta);
				Y+=(nowyY*Delta);
				
				// X,Y is the centre, so subtracting half the size gives the sprite's top-left
				// corner.
				SetXY(X-(Bomba.getWidth()/2),Y-(Bomba.getHeight()/2));
			}
	
	private void Obroc(float X, float Y){
				Bomba.setRotation((float)Math.toDegrees(Math.atan2((X-this.X), (this.Y-Y))));
			}
	
	public void PodzialajGrawitacja(){
				for(int i = 0; i < Gra.Planety.size();i++){
					float xPlanety = Gra.Planety.get(i).X;
					float yPlanety = Gra.Planety.get(i).Y;
					
					float odleglosc = Gra.ZmierzOdleglosc(xPlanety,yPlanety, X, Y);
					odleglosc = (float)Math.pow(odleglosc, 2);
					
					// Dividing the offset by the squared distance makes the pull equal to planet
					// mass times 3 over the distance; for example, offset 10 on x with masa 5
					// gives 3*(10/100)*5 = 1.5.
					float xGrawitacji = stalaGrawitacji*((xPlanety-X)/odleglosc)*Gra.Planety.get(i).masa;
					float yGrawitacji = stalaGrawitacji*((yPlanety-Y)/odleglosc)*Gra.Planety.get(i).masa;
					
					// Gravity only changes the velocity of a moving bomb.
					if(this.nowyX!=0 || this.nowyY!=0){
						nowyX+=xGrawitacji;
						nowyY+=yGrawitacji;
					}	
				}
				// Obroc treats its arguments as a target point, and scaling the velocity by 1000
				// makes it dominate the position so the angle follows the velocity direction.
				Obroc(nowyX*1000, nowyY*1000);
			}
}
