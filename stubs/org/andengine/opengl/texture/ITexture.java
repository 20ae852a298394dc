/* Stand-in for AndEngine (not served by any registry here): a texture; only its size is kept, nothing is uploaded. */
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public void load();
}
