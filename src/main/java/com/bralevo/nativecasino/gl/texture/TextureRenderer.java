/*
 * Composites SurfaceTexture-backed layers onto the current OpenGL ES 2 surface. createSurface
 * makes an external texture, wraps it in a TextureLayer kept in a list sorted by z-order, and
 * returns a Surface for a producer to draw into. drawAll or drawZOrder then blends each visible
 * layer with one shared shader program, drawing two triangles per rectangle. Layers are looked up
 * by name, and every keyed method acts on all layers with that name. The constructor,
 * createSurface, the draw methods, removeLayers and dispose issue GL calls, so they need the GL
 * context current. Every public method that reads or changes the layer list is synchronized.
 */
package com.bralevo.nativecasino.gl.texture;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.Surface;

import com.badlogic.gdx.Gdx;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Draws textures on screen with OpenGL ES 2
 */
public class TextureRenderer {
	
	private int program;
	private int vertexShader;
	private int fragmentShader;

	private FloatBuffer vertexBuffer;
	/**
	 * Two triangles, 0-1-2 and 0-2-3, over the corners in TextureLayer's order: top left, bottom
	 * left, bottom right, top right.
	 */
	private static short indices[] = { 0, 1, 2, 0, 2, 3 };
	private ShortBuffer indexBuffer;

	/**
	 * Holds TextureLayer objects and is sorted again after each add, so iteration runs in
	 * ascending zOrder.
	 */
	private LinkedList layers;
	/**
	 * Read as four vec4 values, one per corner, because the attribute size is 4: (0,1,0,1),
	 * (0,0,0,1), (1,0,0,1), (1,1,0,1). w is 1 so that the translation part of the 4x4
	 * SurfaceTexture matrix applies.
	 */
	private float[] texCoords = {
			0.0f, 1.0f,
			0.0f, 1.0f,
			0.0f, 0.0f,
			0.0f, 1.0f,

			1.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f,
			0.0f, 1.0f, };


	public TextureRenderer() {
		layers = new LinkedList();
		// The shaders are compiled here, so the renderer must be built on a thread with the GL
		// context current.
		initShaders();
		initBuffers();
	}
	
	/**
	 * Initializes OpenGL ES 2 shader programs
	 */
	private void initShaders() {
		// With the alpha flag set, colour is sampled from the left half of the frame and alpha
		// from the same point in the right half. Example: a transformed x of 0.4 reads colour at
		// 0.2 and alpha at 0.7.
		String vertexSource = 
		    "attribute vec4 vPosition;" +
		    "attribute vec4 vTexCoordinate;" +
		    "uniform highp int withAlphaChannel;" +
		    "uniform mat4 textureTransform;" +
		    "varying vec2 v_v2TexCoord;" +
		    "varying vec2 v_v2AlphaCoord;" +
        "void main() {" +
		    "   vec2 v_TexCoordinate = (textureTransform * vTexCoordinate).xy;" +
        "   if(withAlphaChannel == 0) {" +
		         "   v_v2TexCoord = v_TexCoordinate;" +
		         "   v_v2AlphaCoord = v_v2TexCoord;" +
        "} else {" +
		         "   v_v2TexCoord = v_TexCoordinate * vec2(0.5, 1.0);" +
             "   v_v2AlphaCoord = v_v2TexCoord + vec2(0.5, 0.0);" +
        "}" +
		    "   gl_Position = vPosition;" +
		    "}";
		vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
		GLES20.glShaderSource(vertexShader, vertexSource);
		GLES20.glCompileShader(vertexShader);
		// checkGlError only logs, and construction goes on after any error.
		checkGlError("Vertex shader compile");

		// samplerExternalOES needs the OES directive on its own line, which is why only it ends in
		// a newline. The alpha comes from the red channel of the right half.
		String fragmentSource = 
             "#extension GL_OES_EGL_image_external : require\n" +
             "precision mediump float;" +
		         "uniform samplerExternalOES texture;" +
		         "uniform highp int withAlphaChannel;" +
		         "varying vec2 v_v2TexCoord;" +
             "varying vec2 v_v2AlphaCoord;" +
             "void main () {" +
             "   vec4 color = texture2D(texture, v_v2TexCoord);" +
             "   if(withAlphaChannel != 0) {" +
                 "       color.a = texture2D(texture, v_v2AlphaCoord).r;" +
             "   }" +
             "    gl_FragColor = color;" +
             "}";
		fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
		GLES20.glShaderSource(fragmentShader, fragmentSource);
		GLES20.glCompileShader(fragmentShader);

		checkGlError("Pixel shader compile");

		program = GLES20.glCreateProgram();             
		GLES20.glAttachShader(program, vertexShader);   
		GLES20.glAttachShader(program, fragmentShader); 
		GLES20.glLinkProgram(program);                  

		checkGlError("Shader program compile");
		
	    int[] status = new int[1];
	    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
	    // A failed link is only logged, and later draws use the program anyway.
	    if (status[0] != GLES20.GL_TRUE) {
	        String error = GLES20.glGetProgramInfoLog(program);
	        Log.e("SurfaceTest", "Error while linking program:\n" + error);
	    }
	}
 
	/**
	 * Initializes vertex and texture buffers
	 */
	private void initBuffers() {
		// Each index takes 2 bytes. The buffer is native-ordered and rewound so that GL reads from
		// the start.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(indices.length * 2);
		byteBuffer.order(ByteOrder.nativeOrder());
		indexBuffer = byteBuffer.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);

		byteBuffer = ByteBuffer.allocateDirect(texCoords.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());

		vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(texCoords);
		vertexBuffer.position(0);
	}

	/**
	 * Draws all the textures existing at the moment
	 * 
	 * @return True if succeeded
	 */
	public synchronized boolean drawAll() {
		// Uses standard alpha-over blending, so higher layers cover lower ones wherever their
		// alpha is high.
		GLES20.glEnable(GLES20.GL_BLEND);
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// The list is sorted, so lower zOrder is drawn first and higher zOrder ends up on top.
		for (TextureLayer layer : (LinkedList<TextureLayer>)layers) {
			if (layer.isVisible()) {
				drawLayer(layer);
			}
		}
		return true;
	}


	/**
	 * Draws textures for some z-order
	 * 
	 * @param zOrder
	 *            The z-order
	 * @return True if succeeded
	 */
	public synchronized boolean drawZOrder(int zOrder) {
		GLES20.glEnable(GLES20.GL_BLEND);
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		for (TextureLayer layer : (LinkedList<TextureLayer>)layers) {
			// Draws only layers whose zOrder equals the argument exactly, so the caller can
			// interleave its own drawing between orders.
			if (layer.isVisible() && layer.getZOrder() == zOrder) {
				drawLayer(layer);
			}
		}
		
		return true;
	}

	/**
	 * Draws layer
	 * 
	 * @param layer
	 *            The layer to draw
	 */
	private void drawLayer(TextureLayer layer) {
		GLES20.glUseProgram(program);

		// Uniform and attribute locations are looked up again for every layer drawn.
		int uTextureHandle = GLES20.glGetUniformLocation(program, "texture");
		int vTextureHandle = GLES20.glGetAttribLocation(program, "vTexCoordinate");
		int alphaTextureHandle = GLES20.glGetUniformLocation(program, "withAlphaChannel");
		int vPositionHandle = GLES20.glGetAttribLocation(program, "vPosition");
		int textureTransformHandle = GLES20.glGetUniformLocation(program, "textureTransform");

		// Latches the newest frame first. A layer that has never received a frame draws nothing.
		layer.updateTexture();
		if(layer.isUpdated()) {
		for (FloatBuffer rectBuffer : layer.rectBuffers) {
			// Each rectangle reuses the same texture, uniforms and texture coordinates. Only the
			// position buffer changes, with a stride of 12 bytes, which is 3 floats per vertex.
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, layer.textureId);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glUniform1i(uTextureHandle, 0);

			GLES20.glUniform1i(alphaTextureHandle, layer.alphaChannel);
			
			GLES20.glEnableVertexAttribArray(vTextureHandle);
			GLES20.glVertexAttribPointer(vTextureHandle, 4, GLES20.GL_FLOAT, false, 0, vertexBuffer);

			GLES20.glUniformMatrix4fv(textureTransformHandle, 1, false, layer.transformMatrix, 0);

			GLES20.glEnableVertexAttribArray(vPositionHandle);
			GLES20.glVertexAttribPointer(vPositionHandle, 3, GLES20.GL_FLOAT, false, 12, rectBuffer);

			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

			GLES20.glDisableVertexAttribArray(vPositionHandle);
			GLES20.glDisableVertexAttribArray(vTextureHandle);
         }
		}
	}

	public void checkGlError(String op) {
		int error;
		// GL can hold several error flags, so it keeps reading until GL_NO_ERROR and logs each
		// one.
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {

			Log.e("SurfaceTest", op + ": glError " + GLUtils.getEGLErrorString(error));
		}
	}


	/**
	 * Adds a layer to draw on screen
	 * 
	 * @param key
	 *            The layer key
	 * @param zOrder
	 *            The layer z-order
	 * @param alphaChannel  If should be alpha channel
	 * @param rect
	 *            The layer rectangle appearance boundaries
	 * @return The surface to draw texture
	 */
	public synchronized Surface createSurface(String key, int zOrder, boolean alphaChannel, Rect... rect) {
       return createSurface(key, zOrder, alphaChannel, null, rect);
    }
	

   public synchronized Surface createSurface(String key, int zOrder, int width, int height, boolean alphaChannel, Rect... rect) {
      return createSurface(key, zOrder, width, height, alphaChannel, null, rect);
   }

   public synchronized Surface createSurface(String key, int zOrder, boolean alphaChannel, TextureCallback callback, Rect... rect) {
      // Without an explicit size, the current libGDX screen size in pixels is the space that
      // rectToVertices divides by.
      return createSurface(key, zOrder, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), alphaChannel, callback, rect);
   }
   
   public synchronized Surface createSurface(String key, int zOrder, int width, int height, boolean alphaChannel, TextureCallback callback, Rect... rect) {
      // Texture unit 0 is made active before the texture is generated and bound, matching the unit
      // that drawLayer samples.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

      int[] textures = new int[1];
      GLES20.glGenTextures(1, textures, 0);
      checkGlError("Texture generate");

      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
      checkGlError("Texture bind");

      SurfaceTexture surfaceTexture = new SurfaceTexture(textures[0]);
      TextureLayer layer = new TextureLayer(key, rect, width, height, surfaceTexture, textures[0], zOrder, alphaChannel, callback);	
			// The layer itself listens for frames, so new frames only set its flag until the next
			// draw latches them.
			surfaceTexture.setOnFrameAvailableListener(layer);


			layers.add(layer);
			// Collections.sort is stable, so layers with equal zOrder keep the order they were
			// added in.
			Collections.sort(layers);
			
			// Each call returns a new Surface, and the renderer keeps no reference to it.
			return new Surface(surfaceTexture);
	}
	
	/**
	 * Deletes the layers' textures and the shader program; needs the GL context current.
	 */
	public synchronized void dispose() {
		// Deletes every layer's texture before the list is cleared, then deletes the program and
		// both shaders.
		for (TextureLayer layer : (LinkedList<TextureLayer>)layers) {
			GLES20.glDeleteTextures(1, new int[] { layer.textureId }, 0);
		}
		layers.clear();
		GLES20.glDeleteProgram(program);
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
	}

	/**
	 * Removes layer from screen
	 * 
	 * @param key
	 *            The layer key
	 */
	public synchronized void removeLayers(String key) {
      // The iterator's remove is used so that matching entries can be dropped during the loop.
      // Every layer with this key loses its texture and its entry.
      for (Iterator< TextureLayer > iterator = layers.iterator(); iterator.hasNext();) {
         TextureLayer layer = iterator.next();
         if (layer.layerName.equals(key)) {
            int[] textures = { layer.textureId };
            GLES20.glDeleteTextures(1, textures, 0);
            
            iterator.remove();
         }
		}
	}

	/**
	 * Removes a rectangle from layer
	 * 
	 * @param key
	 *            The layer key
	 * @param rectIndex
	 *            The rectangle index
	 */
	public synchronized void removeRect(String key, int rectIndex) {
		// Removes the rectangle at rectIndex from every layer with the key. An index outside a
		// layer's array throws.
		for (TextureLayer layer : (LinkedList<TextureLayer>)layers) {
			if (layer.layerName.equals(key)) {
				layer.removeRect(rectIndex);
			}
		}
	}

	/**
	 * Sets a rectangle for layer
	 * 
	 * @param key
	 *            The layer key
	 * @param rectIndex
	 *            The rectangle index
	 * @param rect
	 *            The rectangle appearance on screen
	 */
	public synchronized void setRect(String key, int rectIndex, Rect rect) {
		for (TextureLayer layer : (LinkedList<TextureLayer>)layers) {
			if (layer.layerName.equals(key)) {
				layer.setRect(rectIndex, rect);
			}
		}
	}

	/**
	 * Sets layer visibility. Invisible layer would not be draw on screen
	 * 
	 * @param key
	 *            The layer key
	 * @param visible
	 *            If layer should be visible
	 */
	public synchronized void setVisible(String key,boolean visible) {
		// Only sets the flag. drawAll and drawZOrder skip hidden layers, so their frames are not
		// latched meanwhile.
		for (TextureLayer layer : (LinkedList<TextureLayer>)layers) {
			if (layer.layerName.equals(key)) {
				layer.setVisible(visible);
			}
		}
	}
 

}
