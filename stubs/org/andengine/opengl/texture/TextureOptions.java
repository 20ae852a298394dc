/* Stand-in for AndEngine (not served by any registry here): texture filtering, which only a renderer would use. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
