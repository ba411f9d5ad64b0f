/*
 * Parameter type with no fields, used so ShaderProgramLoader can take a typed parameter for
 * ShaderProgram assets.
 */
package com.bralevo.nativecasino.common.shader.loader;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class ShaderLoaderParameters extends AssetLoaderParameters<ShaderProgram> {

}
