/*
 * libGDX asset loader that builds a ShaderProgram from a vertex file and a fragment file named
 * together in one asset name. loadAsync reads both sources into fields, and loadSync then compiles
 * them. The two calls must therefore run in that order for the same asset, since loadSync uses
 * only what loadAsync stored.
 */
package com.bralevo.nativecasino.common.shader.loader;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class ShaderProgramLoader extends AsynchronousAssetLoader<ShaderProgram, ShaderLoaderParameters>{

	private ShaderProgram shaderProgram;
	private String vertexSource;
	private String fragmentSource;
	
	public ShaderProgramLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public Array getDependencies(String fileName, FileHandle file,
			ShaderLoaderParameters parameter) {
		// The shader needs no other assets loaded first, so no dependency list is returned.
		return null;
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName,
			FileHandle file, ShaderLoaderParameters parameter) {
		// fileName has the form "<vertex file>+<fragment file>"
		String vert = fileName.substring(0,fileName.indexOf("+"));
		// With "a.vert+b.frag" the plus is at index 6, giving "a.vert" and "b.frag"; each part is
		// resolved through the loader's FileHandleResolver.
		String frag = fileName.substring(fileName.indexOf("+")+1,fileName.length());
		
		FileHandle vertFile = resolve(vert);
		FileHandle fragFile = resolve(frag);
		// Both files must exist. Otherwise loading of this asset fails.
		if(vertFile.exists() && fragFile.exists()){
			vertexSource = vertFile.readString();
			fragmentSource = fragFile.readString();
		} else {
			// Sources are cleared before throwing, so no text from an earlier asset stays in the
			// fields.
			vertexSource = null;
			fragmentSource = null;
			throw new GdxRuntimeException("Shader source not found: " + fileName);
		}
	}

	@Override
	public ShaderProgram loadSync(AssetManager manager, String fileName,
			FileHandle file, ShaderLoaderParameters parameter) {
		// Compiles from the two strings stored by loadAsync; ShaderProgram creates GL objects,
		// which is why this happens in the synchronous step.
		shaderProgram = new ShaderProgram(vertexSource,fragmentSource);
		return shaderProgram;
	}

}
