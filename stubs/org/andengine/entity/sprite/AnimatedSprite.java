/* Stand-in for AndEngine (not served by any registry here): a sprite the size of one tile that steps through its tiles over time. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long mFrameDuration;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDuration = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mAnimationSeconds = 0;
		this.mAnimationRunning = true;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Keeps no current tile, unlike AndEngine, which changes the shown tile as time passes.
		if(this.mAnimationRunning && !this.mLoop) {
			this.mAnimationSeconds += pSecondsElapsed;
			// Stops once the last tile has had its time.
			if(this.mAnimationSeconds * 1000 >= this.mFrameDuration * this.mTileCount) {
				this.mAnimationRunning = false;
			}
		}
		super.onUpdate(pSecondsElapsed);
	}
}
