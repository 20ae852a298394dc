/*
 * Models a turret riding the rim of a planet: each frame it turns with the planet plus its own
 * random offset, reloads for 2 seconds, and fires a laser at the player when within range. Its
 * position comes from Obroc, which maps the angle to a point on the planet's edge, and X and Y are
 * read back from the sprite centre for shooting, range checks and explosions. Zniszcz destroys it
 * with a score award, ZniszczPoProstu without one.
 */
package albezo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Wiezyczka
{
    private Planeta Matka;
    public Sprite Wiezyczka;
    private ITextureRegion Laser;

    public float X;
    public float Y;
    public double ObrotX;
    public double ObrotY;

    public boolean Zniszczony;

    public float czasLadowania;
    public float czasOdWystrzalu;

    public float obrotWiezyczki;



    public Wiezyczka(Planeta Matka, ITextureRegion textura, ITextureRegion Laser)
    {
        this.Matka = Matka;

        X = Matka.X;
        // Starts at the top edge of the planet, which is the angle-0 position.
        Y = Matka.Y - Matka.Planeta.getHeight()/2;

        Zniszczony = false;

        Wiezyczka = new Sprite(X - textura.getWidth()/2,Y - textura.getHeight()/2, textura, Main.VertexBufferObjectManager);
        this.Laser = Laser;
        czasLadowania = 2.0f;
        czasOdWystrzalu = 0.0f;
        Main.Scene.getChildByIndex(Main.GRA).attachChild(Wiezyczka);



        obrotWiezyczki = Gra.Losuj(0,360);



    }

    public void Zniszcz()
    {
        Gra.Wybuch.play();
        Gra.Punkty.Dodaj(X, Y, 10*12);
        Wiezyczka.detachSelf();
        Gra.Wybuch(X, Y);
        Zniszczony = true;
    }

    public void ZniszczPoProstu()
    {
        Gra.Wybuch.play();
        Wiezyczka.detachSelf();
        Gra.Wybuch(X, Y);
        Zniszczony = true;
    }

    private void WystarzelLaser()
    {
        if(!Gracz.Zniszczony)
        {
            Gra.Lasery.add(new Laser(X, Y, Laser));
            Gra.Laser.play();
        }
    }

    public void Update(float Delta)
    {
        // Once reloaded, the timer stops counting and the range check repeats every frame until
        // the player comes within range.
        if(czasOdWystrzalu>czasLadowania)
        {
            if(IdentyfikujCel())
            {
                WystarzelLaser();
                czasOdWystrzalu = 0;
            }
        }
        else
        {
            czasOdWystrzalu += Delta;
        }

        Wiezyczka.setRotation((Matka.Obrot + obrotWiezyczki) % 360);
        // The centre is read before Obroc moves the sprite, so X and Y trail the drawn position by
        // one frame.
        X = Wiezyczka.getX() + Wiezyczka.getWidth()/2;
        Y = Wiezyczka.getY() + Wiezyczka.getHeight()/2;
        Obroc();
    }

    private void Obroc()
    {
        float obrot = (Matka.Obrot + obrotWiezyczki) % 360;

        // Folds the angle into 0 to 90 and flips signs per quadrant, with angle 0 pointing up
        // (negative Y); e.g. 120 gives 60, vector (45,-30), flipped to (45,30), down-right.
        if(obrot <= 90) UstawKierunekObrotu(obrot);
        else if(obrot <= 180 && obrot > 90)
        {
            UstawKierunekObrotu(180 - obrot);
            ObrotY *= -1;
        }
        else if(obrot <= 270 && obrot > 180)
        {
            UstawKierunekObrotu(obrot - 180);
            ObrotX *= -1;
            ObrotY *= -1;
        }

        else if(obrot < 360 && obrot > 270)
        {
            UstawKierunekObrotu(360 - obrot);
            ObrotX *= -1;
        }


        //Normalizacja
        double dlugosc = Math.sqrt(Math.pow(ObrotX, 2) + Math.pow(ObrotY, 2));
        // E.g. at 30 degrees the vector (30,-45) has length about 54.1 and becomes about
        // (0.55,-0.83) before scaling to the planet radius.
        ObrotX /= dlugosc;
        ObrotY /= dlugosc;

        //Przemnożenie przez połowę szerokości planety
        ObrotX *=Matka.Planeta.getWidth()/2;
        ObrotY *=Matka.Planeta.getWidth()/2;

        Wiezyczka.setX(Matka.X + (float)ObrotX - Wiezyczka.getWidth()/2);
        Wiezyczka.setY(Matka.Y + (float)ObrotY - Wiezyczka.getHeight()/2);

    }

    private void UstawKierunekObrotu(float Obrot)
    {
        if(Obrot==0)
        {
            ObrotX = 0;
            ObrotY = -45;
        }
        else if(Obrot>0 && Obrot <45)
        {
            ObrotX = Obrot;
            ObrotY = -45;
        }
        else if(Obrot == 45)
        {
            ObrotX = 45;
            ObrotY = -45;
        }
        else if(Obrot>45&&Obrot<90)
        {
            ObrotX = 45;
            ObrotY = -1*(90-Obrot);
        }
        else if(Obrot == 90)
        {
            ObrotX = 45;
            ObrotY = 0;
        }
    }

    /**
     * Range is measured from the turret sprite's centre to the player, with a threshold of 400
     * units.
     */
    private boolean IdentyfikujCel()
    {
        float odleglosc = (float) (Math.sqrt(Math.pow(X - Gracz.X,2) + Math.pow(Y - Gracz.Y, 2)));
        return odleglosc < 400;
    }


}
