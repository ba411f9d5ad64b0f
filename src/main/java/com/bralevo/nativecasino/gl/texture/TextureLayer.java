/*
 * Holds one external OES texture, fed by a SurfaceTexture and drawn into one or more screen
 * rectangles. The frame listener only sets a flag. updateTexture, which TextureRenderer.drawLayer
 * calls on the GL thread, latches the frame, copies its transform matrix and calls the callback on
 * the first frame only. Rectangles are kept as direct float buffers of clip-space vertices,
 * computed from pixel coordinates and the layer size. compareTo sorts layers by ascending zOrder.
 */
package com.bralevo.nativecasino.gl.texture;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureLayer implements SurfaceTexture.OnFrameAvailableListener, Comparable {
    
	private final int zOrder;
	
	final String layerName;
	int textureId;
	public int alphaChannel;
	private SurfaceTexture surfaceTexture;
	private boolean frameAvailable = false;
	FloatBuffer[] rectBuffers;
	private TextureCallback callback;
	private final float width;
	private final float height;
	/**
	 * Filled by getTransformMatrix on each latched frame and sent by the renderer as the
	 * textureTransform uniform.
	 */
	float[] transformMatrix = new float[16];
	private boolean visible = true;
	// if texture is inited
	private boolean textureUpdated = false;

	@Override
	public int compareTo(Object another) {
		return compareZOrder((TextureLayer) another);
	}
	public TextureLayer(String name, Rect[] rect, int width, int height, SurfaceTexture surfaceTexture, int textureId, int zOrder, boolean withAlphaChannel, TextureCallback callback) {

		this.textureId = textureId;
		this.surfaceTexture = surfaceTexture;
		this.zOrder = zOrder;
		this.layerName = name;
		// Stored as 1 or 0 because the renderer passes it straight to glUniform1i.
		this.alphaChannel = withAlphaChannel ? 1 : 0;
		this.callback = callback;
		this.width = width;
		this.height = height;

		rectBuffers = new FloatBuffer[rect.length];
		for (int i = 0; i < rect.length; i++) {
			float[] vertexCoords = rectToVertices(rect[i]);
			// Each float takes 4 bytes, and native byte order is needed for GL to read the direct
			// buffer.
			ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4);
			byteBuffer.order(ByteOrder.nativeOrder());
			rectBuffers[i] = byteBuffer.asFloatBuffer();
			rectBuffers[i].put(vertexCoords);
			rectBuffers[i].position(0);
		}
	}



	/**
	 * Updates texture if it was changed by {@link #onFrameAvailable(SurfaceTexture)}
	 */
	void updateTexture() {
		// Locks against onFrameAvailable, which can run on another thread. The flag is cleared
		// only after the frame has been latched.
		synchronized (this) {
			if (frameAvailable) {
				surfaceTexture.updateTexImage();
				surfaceTexture.getTransformMatrix(transformMatrix);
				frameAvailable = false;
                // textureUpdated never goes back to false, so the callback fires once per layer.
                // Until then the renderer skips drawing this layer.
                if (!textureUpdated && callback != null) {
                    callback.onTextureUpdated(layerName);
                }
                textureUpdated = true;
			}
		}
	}


	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		synchronized (this) {
			this.frameAvailable = true;
		}
	}

	/**
	 * Sets the rectangle for texture to fit into
	 * 
	 * @param index
	 *            The rectangle index
	 * @param rect
	 *            The rectangle to set
	 */
	void setRect(int index, Rect rect) {
		// Replaces the buffer at index. An index outside the current array throws.
		float[] vertexCoords = rectToVertices(rect);
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		rectBuffers[index] = byteBuffer.asFloatBuffer();
		rectBuffers[index].put(vertexCoords);
		rectBuffers[index].position(0);
	}

	/**
	 * Removes the rectangle
	 * 
	 * @param index
	 *            The rectangle index
	 */
	void removeRect(int index) {
		synchronized (this) {
			// Shifts the later buffers left over index, then copies into an array one shorter.
			// Example: [b0, b1, b2] with index 0 becomes [b1, b2].
			System.arraycopy(rectBuffers, index + 1, rectBuffers, index, rectBuffers.length - 1 - index);
			FloatBuffer[] destRectBuffers = new FloatBuffer[rectBuffers.length - 1];
			System.arraycopy(rectBuffers, 0, destRectBuffers, 0, destRectBuffers.length);
			rectBuffers = destRectBuffers;
		}
	}

	/**
	 * Transforms the rectangle to the vertex coordinates
	 * 
	 * @param rect
	 *            The rectangle to transform
	 * @return The vertex coordinates
	 */
	private float[] rectToVertices(Rect rect) {
		// Maps pixels to clip space as -1 + 2 * p / size. Example: width 1000 maps left 250 to
		// -0.5 and right 1000 to 1.0. y uses the same formula, so top 0 maps to -1.
		float rectVertexCoords[] = {
				// top left
				-1.0F + rect.left * 2 / width, -1.0f + rect.top * 2 / height, 0.0f,
				// bottom left
				-1.0F + rect.left * 2 / width, -1.0f + rect.bottom * 2 / height, 0.0f,
				// bottom right
				-1.0F + rect.right * 2 / width, -1.0f + rect.bottom * 2 / height, 0.0f,
				// top right
				-1.0F + rect.right * 2 / width, -1.0f + rect.top * 2 / height, 0.0f, };
		return rectVertexCoords;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getZOrder() {
		return zOrder;
	}
	
	public int compareZOrder(TextureLayer another) {
		// A negative result sorts this layer first, so lower zOrder values are drawn earlier.
		return this.zOrder - another.zOrder;
	}
	public boolean isUpdated() {
	    return textureUpdated;
	}
}
