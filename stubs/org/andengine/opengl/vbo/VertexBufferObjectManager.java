/* Stand-in for AndEngine (not served by any registry here): nothing is drawn, so there are no vertex buffers. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
