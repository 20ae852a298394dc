/* Stand-in for AndEngine (not served by any registry here): opens the stream that a texture is read from. */
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
	public InputStream open() throws IOException;
}
