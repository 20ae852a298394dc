/*
 * Keeps a running score shown as text that pulses large and green on a gain or small and red on a
 * loss, plus a bubble that shows a gain at a screen point, rises and fades; one Update overload
 * must run each frame to restore the pulse.
 */
package albezo;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class Punkty
{
    private float Skala = 1;
    public float Punkty;
    public Text Tekst;
    public Text Dymek;

    public Punkty(int X, int Y, Font Czcionka, int punkty)
    {
        Punkty = punkty;

        // Starting with six extra characters reserves text capacity for longer scores before
        // setText shows the real value.
        Tekst = new Text(X, Y, Czcionka, "000000" + punkty, new TextOptions(HorizontalAlign.LEFT), Main.VertexBufferObjectManager);
        Tekst.setText( punkty + "");
        Tekst.setColor(1, 1, 1);
        Dymek = new Text(X, Y, Czcionka, "000000", new TextOptions(HorizontalAlign.LEFT), Main.VertexBufferObjectManager);
        Dymek.setColor(1,1,1);
        Dymek.setVisible(false);

    }

    public void Dodaj(float Wartosc)
    {
        if (Wartosc > 0)
        {
            Skala = 2;
            Tekst.setColor(0, 1, 0);
        }
        if (Wartosc < 0)
        {
            Skala = 0.5f;
            Tekst.setColor(1, 0, 0);
        }

        Punkty += Wartosc;
        Tekst.setText(Math.round(Punkty)+"");
    }

    public void Dodaj(float X, float Y, float Wartosc)
    {
        Dymek.setText("+" + Math.round(Wartosc));
        Dymek.setAlpha(1);
        Dymek.setX(X - Dymek.getWidth()/2);
        Dymek.setY(Y);
        Dymek.setVisible(true);
        Dodaj(Wartosc);
    }

    public void Update(float Delta)
    {

        // Scale returns toward 1 at Delta per second from above and at half that from below; with
        // Delta 0.016 a gain snaps back after about 57 frames, a loss after 50.
        if(Skala > 1) Skala -= Delta;
        if(Skala < 1) Skala += (Delta/2);
        if(Skala > 0.9f && Skala < 1.1f)
        {
            Skala = 1;
            Tekst.setColor(1,1,1);
        }

        Tekst.setScale(Skala);

        if (Dymek.isVisible())
        {
            if (Dymek.getAlpha() > 0)
            {
                // The bubble fades by Delta per update and hides below 0.1 alpha, roughly 0.9 s,
                // while rising 2 units per update whatever the frame time.
                Dymek.setAlpha(Dymek.getAlpha() - Delta);
                if (Dymek.getAlpha() < 0.1f)
                {
                    Dymek.setAlpha(0);
                    Dymek.setVisible(false);
                }
            }
            Dymek.setY(Dymek.getY()-2);

        }
    }
    public void Update(boolean t,float Delta)
    {
        try
        {
            if(Skala > 1) Skala -= Delta;
            if(Skala < 1) Skala += (Delta/2);
            if(Skala > 0.9f && Skala < 1.1f)
            {
                Skala = 1;
                Tekst.setColor(1,1,1);
            }

            Tekst.setText(Math.round(Punkty)+"");
            Tekst.setScale(Skala);

        }
        catch(IndexOutOfBoundsException e)
        {

        }
    }
}
