/*
 * Player ship: touch input from SetXY records the finger point and whether it is held, and each
 * Update turns that into thrust toward the finger, adds planetary gravity, then moves the centre
 * X,Y by velocity times Delta and recentres the sprite. X, Y and Zniszczony are static, so they
 * are shared by all instances and read elsewhere, for instance by Laser to aim. The constructor
 * builds a row of bomb icons whose count mirrors PozostaleBomby, and WystarzelBombe removes the
 * last icon and launches a Bomba with the ship's velocity and rotation. Zniszcz ends the game
 * once.
 */
package albezo;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Gracz {
	//DEFINIOWANIE ZMIENNYCH
		//STAN GRACZA
		public static boolean Zniszczony; 
		
		//PÓŁOŻENIE GRACZA
		public static float X;
		public static float Y;
		
		//INNE
		public boolean wcisnietyPalec;
		public float przyspieszenie;
		public float PozostaleBomby;
		private ITiledTextureRegion Bomba;
		public float nowyX;
		public float nowyY;
		public float stalaGrawitacji;
		public float kolejkaX; //ZMIENNE PRZECHOWUJACE KOORDYNATY KTORE BEDA WYKORZYSTANE W UPDATE
		public float kolejkaY;
		
	//DEFINICJA SPRITE'ÓW
		public AnimatedSprite Stateczek;
		public Sprite[] IloscBomb;
		
	//KONSTRUKTOR
		public Gracz(int X, int Y, int szybkosc, int Bomby, ITiledTextureRegion bomba)
			{
				// Runs before X and Y are assigned, so the sprite is created at the previous
				// static position until the first Update recentres it.
				SetStateczek(Menu.Wybrany);
				Gracz.X = X;
				Gracz.Y = Y;
				Zniszczony=false;
				
				IloscBomb=new Sprite[Bomby];
				PozostaleBomby=Bomby;	
				for(int i=0;i<IloscBomb.length;i++){
					// Icons are scaled by 2, so each step is twice the width plus a 5 px gap; with
					// width 10 the sprite x values are 25, 50 and 75, placed just above the bottom
					// edge.
					IloscBomb[i]=new Sprite((25+(5+2*bomba.getWidth())*i),(Main.CAMERA_HEIGHT)-5-2*bomba.getHeight(),bomba,Main.VertexBufferObjectManager);
					IloscBomb[i].setScale(2);
					IloscBomb[i].setRotation(45);
					Main.Scene.getChildByIndex(Main.GRA).attachChild(IloscBomb[i]);
				}
									
				this.Bomba = bomba;
				this.nowyX=0;
				this.nowyY=0;
				// The integer division happens before conversion to float, so szybkosc 25 gives
				// 2.0.
				this.przyspieszenie=szybkosc/10;
				this.wcisnietyPalec=false;
				this.stalaGrawitacji = 1;
			}
		
		/**
		 * Values other than 1, 2 and 3 leave the position unchanged, and the sprite follows at the
		 * next Update.
		 */
		public void Pozycja(int Pozycja){
		    //POZYCJA STARTOWA GRACZA
			    if(Pozycja==1){
			    	Gracz.X=50; Gracz.Y=Main.CAMERA_HEIGHT/2;
			    }
			    if(Pozycja==2){
			    	Gracz.X=50; Gracz.Y=Main.CAMERA_HEIGHT-50;
			    }
			    if(Pozycja==3){
			    	Gracz.X=Main.CAMERA_WIDTH/2; Gracz.Y=Main.CAMERA_HEIGHT-50;
			    }
		}
		
		/**
		 * Only stores the target and the held state; thrust is applied later by UstawKierunek
		 * inside Update.
		 */
		public void SetXY(float X, float Y, TouchEvent event){ //ZAPAMIETANIE POLOZENIA PALCA I STANU DOTYKU
			if(!Zniszczony){
					if(event.isActionDown()){
						Gra.Silnik.play();
						wcisnietyPalec=true;
					}
						
					if(event.isActionUp()){
						Gra.Silnik.pause();
						wcisnietyPalec=false;
					}
					
					kolejkaX=X;
					kolejkaY=Y;
			}
		}
		
		public void SetStateczek(int Wybrany){		
			ITiledTextureRegion Statek=null;
			if(Wybrany==0){
				Statek=Gra.Stateczek1;
			}
			if(Wybrany==1){
				Statek=Gra.Stateczek2;
			}
			if(Wybrany==2){
				Statek=Gra.Stateczek3;
			}
			if(Wybrany==3){
				Statek=Gra.Stateczek4;
			}
			
			if(this.Stateczek!=null){
				this.Stateczek.detachSelf();
			}
			
			this.Stateczek = new AnimatedSprite(X,Y,Statek,Main.VertexBufferObjectManager);
	        this.Stateczek.animate(100);
	        Main.Scene.getChildByIndex(Main.GRA).attachChild(this.Stateczek); 	
		}
		
		private void Obroc(float X, float Y){
			Stateczek.setRotation((float)Math.toDegrees(Math.atan2((X-Gracz.X), (Gracz.Y-Y))));
		}
		
		public void WystarzelBombe(){
			if(PozostaleBomby>0&&!Zniszczony){
				Gra.Wystrzal.play();
				// The last remaining icon sits at index PozostaleBomby-1, so with 3 bombs left
				// icon 2 is removed.
				IloscBomb[(int) (PozostaleBomby-1)].detachSelf();
				IloscBomb[(int) (PozostaleBomby-1)]=null;
				PozostaleBomby--;
				Gra.Bomby.add(new Bomba(X,Y,Bomba,nowyX,nowyY,Stateczek.getRotation()));
			}
		}
		
		public void Zniszcz(){ //NISZCZENIE GRACZA KONCZY GRE PRZEGRANA
			if(!Zniszczony){
				Gra.Wybuch.play();				
				Gra.Silnik.pause();		
				Gra.Exit.setVisible(false);
				Stateczek.detachSelf();
				Zniszczony=true;
				Gra.Wybuch(X,Y);
				
				Gra.Przegrana();
			}
		}
		
		public void Update(float Delta){
			// After destruction the ship no longer moves or reacts to gravity.
			if(this.Stateczek!=null&&!Zniszczony){
				UstawKierunek();
				PodzialajGrawitacja();
				
				this.X+=(nowyX*Delta);
				this.Y+=(nowyY*Delta);
				
				this.Stateczek.setX(X-(this.Stateczek.getWidth()/2));
				this.Stateczek.setY(Y-(this.Stateczek.getHeight()/2));			
			}
		}
		
		public void UstawKierunek(){
				// The offset is divided by the distance to get a unit vector, so a finger exactly
				// on the ship gives no thrust.
				if(wcisnietyPalec && (kolejkaX != X || kolejkaY != Y)){			
					float jednostkowyX = ((kolejkaX - X)/Gra.ZmierzOdleglosc(kolejkaX,kolejkaY, X, Y));
					float jednostkowyY = ((kolejkaY - Y)/Gra.ZmierzOdleglosc(kolejkaX,kolejkaY, X, Y));
					
					nowyX+=przyspieszenie*jednostkowyX;
					nowyY+=przyspieszenie*jednostkowyY;
					
					Obroc((kolejkaX - X)*1000, (kolejkaY - Y)*1000);
				}
		}
		
		public void PodzialajGrawitacja(){
			for(int i = 0; i < Gra.Planety.size();i++){
				float xPlanety = Gra.Planety.get(i).X;
				float yPlanety = Gra.Planety.get(i).Y;
				
				float odleglosc = Gra.ZmierzOdleglosc(xPlanety,yPlanety, X, Y);
				odleglosc = (float)Math.pow(odleglosc, 2);
				
				// This is the same pull as for bombs but with constant 1, that is, planet mass
				// over distance.
				float xGrawitacji = stalaGrawitacji*((xPlanety-X)/odleglosc)*Gra.Planety.get(i).masa;
				float yGrawitacji = stalaGrawitacji*((yPlanety-Y)/odleglosc)*Gra.Planety.get(i).masa;
				
				// A ship at rest is not pulled by planets until it moves.
				if(this.nowyX!=0 || this.nowyY!=0){
					nowyX+=xGrawitacji;
					nowyY+=yGrawitacji;
				}	
			}
		}
}
