/* Stand-in for AndEngine (not served by any registry here): fonts need no GPU upload, so it holds nothing. */
package org.andengine.opengl.font;

public class FontManager {
}
