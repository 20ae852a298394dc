/*
 * Builds the title screen layer with a pulsing prompt, a credits block and a planet sprite, and
 * animates them from Update, which must run every frame.
 */
package albezo;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

@SuppressLint("NewApi")
public class Wstep
{
    private Text TapToStart;
    private Text Autorzy;
    private float Vektor;
    private Sprite Planeta;
    public static ArrayList<Kometa> Komety;
    public static ITextureRegion Kometa;

    public Wstep(Font Czcionka, ITextureRegion Textura)
    {
        TapToStart = new Text(Main.CAMERA_WIDTH/2, 200, Czcionka, "Tap to Start", Main.VertexBufferObjectManager);
        TapToStart.setScale(4);
        TapToStart.setX(Main.CAMERA_WIDTH/2 - TapToStart.getWidth()/2);

        Autorzy = new Text(25, 425, Czcionka, "Author: Starfall \n   Lead Designer:     Adam Nowicki \n   Programmer:      Marek Zielinski \n   Graphics:          Tomasz Wrona \n"+
                "   Music:             SoundFox [www.soundfox.example] \n   Language Support: Anna Mazur",
                Main.VertexBufferObjectManager);

        // Alpha starts falling at 2 per second, so a full fade from 1 to 0.1 takes 0.45 s.
        Vektor = -2;
        // Places the planet so a quarter of its width and height falls past the bottom-right
        // corner of the camera.
        Planeta = new Sprite(Main.CAMERA_WIDTH - (Textura.getWidth()*3/4), Main.CAMERA_HEIGHT - (Textura.getHeight()*3/4), Textura, Main.VertexBufferObjectManager);
        Main.Scene.getChildByIndex(Main.WSTEP).attachChild(TapToStart);
        Main.Scene.getChildByIndex(Main.WSTEP).attachChild(Autorzy);
        Main.Scene.getChildByIndex(Main.WSTEP).attachChild(Planeta);
    }

    public void Update(float Delta)
    {
        TapToStart.setAlpha(TapToStart.getAlpha()+ Vektor * Delta);

        // Reversing direction and clamping keeps alpha within 0.1 to 1, so the prompt never fully
        // vanishes.
        if(TapToStart.getAlpha()<0.1)
        {
            Vektor *= -1f;
            TapToStart.setAlpha(0.1f);
        }
        if(TapToStart.getAlpha()>1)
        {
            Vektor *= -1f;
            TapToStart.setAlpha(1);
        }

        // Turns the planet 2 degrees per second.
        Planeta.setRotation(Planeta.getRotation() + 2*Delta);

    }
}
