/* Stand-in for AndEngine (not served by any registry here): text alignment. */
package org.andengine.util;

public enum HorizontalAlign {
	LEFT
}
