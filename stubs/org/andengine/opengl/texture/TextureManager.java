/* Stand-in for AndEngine (not served by any registry here): nothing is uploaded to a GPU, so it holds nothing. */
package org.andengine.opengl.texture;

public class TextureManager {
}
