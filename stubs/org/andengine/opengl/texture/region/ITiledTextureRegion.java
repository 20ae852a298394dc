/* Stand-in for AndEngine (not served by any registry here): a part of a texture cut into equal tiles; its size is one tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
