/*
 * Background comet that starts 100 px beyond a random screen edge and, after a random delay, flies
 * across while its heading drifts sideways. Update counts waiting time, then Odchyl bends and
 * renormalises the unit direction. The position advances by direction times predkosc times Delta,
 * and SprawdzPolozenie destroys the comet once it is more than 101 px past any edge.
 */
package albezo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Kometa {
	//KIERUNEK LOTRUI KOMETY
	public int kierunekLotu;
	public static int gora=0;
	public static int dol=1;
	public static int prawo=2;
	public static int lewo=3;
	
	//DEFINIOWANIE ZMIENNYCH
			//PÓŁOŻENIE KOMETY
			public float X;
			public float Y;
			
			//INNE
			public boolean Zniszczony;
			public float nowyX;
			public float nowyY;
			public int zniesienie;
			public float predkosc;
			public int opoznienie;
			public float oczekiwanie;
			public float staryX;
			public float staryY;
	
	//DEFINICJA SPRITE'Ó
			private Sprite Kometa;
			

	//KONSTRUKTOR
			public Kometa(ITextureRegion Kometa){
				UstawCel();
				this.Kometa = new Sprite(X,Y,Kometa,Main.VertexBufferObjectManager);	
				this.zniesienie = Gra.Losuj(-30,30);
				this.predkosc = Gra.Losuj(200,800);
				this.oczekiwanie=0;
				this.opoznienie=Gra.Losuj(100,1000);
				
				Main.Scene.getChildByIndex(Main.GRA).getChildByIndex(Gra.TLO).attachChild(this.Kometa);
			}
	
	public void Zniszcz(){
				this.Kometa.detachSelf();
				Zniszczony=true;
			}
	
	public void Update(float Delta){
				// Waiting grows by 100 per unit of Delta, so opoznienie 500 is passed once Delta
				// has summed to more than 5.
				oczekiwanie+=100f*Delta;
				
				if(oczekiwanie>opoznienie){
				
				Odchyl();
				
				X+=(nowyX*Delta*predkosc);
				Y+=(nowyY*Delta*predkosc);
				this.Kometa.setX(X);
				this.Kometa.setY(Y);
				
				SprawdzPolozenie();
				}
			}
	
	private void SprawdzPolozenie() {
			if(Y<(-100.0f-1)||Y>Main.CAMERA_HEIGHT+100+1||X>Main.CAMERA_WIDTH+100+1||X<(-100.0f-1)){
				Zniszcz();
			}
		}
	
	private void Obroc(float X, float Y){
			Kometa.setRotation((float)Math.toDegrees(Math.atan2((X-this.X), (this.Y-Y))));
		}
	
	private void Odchyl(){
			float NowyNowyX=0;
			float NowyNowyY=0;
			// The drift zniesienie is added to the component across the travel direction, against
			// the direction scaled by 3000. Moving up (0,-1) with zniesienie 30 gives (30,-3000),
			// which normalises to about (0.01,-1.0), and repeating this each frame keeps bending
			// the path.
			if(kierunekLotu==gora||kierunekLotu==dol){
				NowyNowyX=zniesienie+(nowyX*3000);
				NowyNowyY=(nowyY*3000);
			}else{
				NowyNowyX=(nowyX*3000);
				NowyNowyY=zniesienie+(nowyY*3000);	
			}
			
			staryX=X;
			staryY=Y;
			
			this.nowyX=NowyNowyX/(float) Math.sqrt(Math.pow(NowyNowyX, 2)+Math.pow(NowyNowyY, 2));
			this.nowyY=NowyNowyY/(float) Math.sqrt(Math.pow(NowyNowyX, 2)+Math.pow(NowyNowyY, 2));
			
			Obroc(nowyX*10000, nowyY*10000);
		}
	
	private void UstawCel(){
		//WYBOR POCZATKOWEGO KIERUNKU LOTU
		this.kierunekLotu=Gra.Losuj(0,3);
		
		//WYBOR ODCHYLENIA STARTOWEGO
		int odchylenie=Gra.Losuj(-250,250); //USTAWIENIE ODCHYLENIA STARTOWEGO
		
		//KOD ZEZWALAJACY OKRESLIC ZAROWNO STARTOWE BRZEGOWE POLOZENIE KOMETY JAK I KIERUNEK JEJ LOTU
		if(kierunekLotu==gora){ //w gore
			// The random offset between -250 and 250 moves the start along the edge around its
			// centre, and side starts are also shifted up by 160.
			X=Main.CAMERA_WIDTH/2+odchylenie; //ustawianie X
			Y=Main.CAMERA_HEIGHT+100; //ustawianie Y
			
			this.staryX=X;
			this.staryY=Y;
			
			//USTAWIANIE WEKTORA KIERUNKU
			this.nowyX=0;
			this.nowyY=-1;	
		}else if(kierunekLotu==dol){ //w dol
			X=Main.CAMERA_WIDTH/2+odchylenie;
			Y=-100; 
			
			this.staryX=X;
			this.staryY=Y;
			
			this.nowyX=0;
			this.nowyY=1;
		}else if(kierunekLotu==prawo){ //w prawo
			X=-100; 
			Y=Main.CAMERA_HEIGHT/2+odchylenie-160; 
			
			this.staryX=X;
			this.staryY=Y;
			
			this.nowyX=1;
			this.nowyY=0;
		}else if(kierunekLotu==lewo){
			X=Main.CAMERA_WIDTH+100; 
			Y=Main.CAMERA_HEIGHT/2+odchylenie-160; 
			
			this.staryX=X;
			this.staryY=Y;
			
			this.nowyX=-1;
			this.nowyY=0;
		}
	}
}
