/*
 * Sets up and draws a 3D pull lever. The constructor loads the model, replaces its materials, aims
 * a camera, and places the model where a given screen point maps onto the z = 0 plane. It then
 * adds point lights and a cube-map environment around that spot. A HandleSpinner turns the model,
 * driven by a HandleGestureDetector that the caller installs through getInputProcessor. A 2D stage
 * draws a cover image over the lever. Each frame, the caller calls update with a vertical pixel
 * offset, which moves the camera and the cover together and then renders.
 */
package com.bralevo.nativecasino.game.handle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Cubemap;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.CubemapAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

public class HandleScene {
  /**
   * Every renderable drawn by this batch gets the lever's custom shader program.
   */
  private DefaultShaderProvider shaderProvider = new HandleShaderProvider(this, new Config());
  private ModelBatch modelBatch = new ModelBatch(shaderProvider);

  private Environment environment;
  private ModelInstance handleInstance;
  private PerspectiveCamera camera;
  final HandleDragBase spinner;

  private final Image overImage;
  private final float worldPerPixel;
  private final float baseY;

  private InputProcessor inputProcessor;
  private Stage stage;

  public InputProcessor getInputProcessor() {
    return inputProcessor;
  }

  public Vector3 getHandleTarget() {
    // The cast holds because the constructor always assigns a HandleSpinner. The result is the
    // sphere's screen position at rest.
    return ((HandleSpinner) spinner).getCloseVector();
  }

  public HandleScene(HandleCallback listener, float screenX, float screenY, float z, float scale) {
    Model model = GameAssets.getInstance().getModel("bc3d/handle.g3db");
    // Materials are renamed before applyMaterials because applyMaterials looks them up by the new
    // ids.
    assignMaterialNames(model);
    applyMaterials(model);

    camera = new PerspectiveCamera(30, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    camera.position.set(0, 0, z);
    camera.direction.set(-0.2f, 0, -1);
    camera.near = 0.1f;
    camera.far = 300;
    camera.update();

    Vector3 location = new Vector3(screenX, screenY, 0.0f);

    // Casts a ray through the requested screen point. It takes the point at distance z along the
    // ray, then forces z to 0, since a slanted ray of that length does not end exactly on the
    // plane.
    Ray ray = camera.getPickRay(location.x, location.y);
    Vector3 intersection = new Vector3();
    ray.getEndPoint(intersection, camera.position.z);
    intersection.z = 0;

    handleInstance = new ModelInstance(model, intersection);

    this.environment = new Environment();
    environment.set(//
        new ColorAttribute(ColorAttribute.AmbientLight, //
            0.3f, 0.3f, 0.3f, 0f));
    // Each light is offset from the handle's position, so the lighting stays the same wherever the
    // handle is placed.
    environment.add(new PointLight().set(//
        1f, 1f, 1f, //
        new Vector3(5, 10, 5).add(intersection), 30.0f));
    environment.add(new PointLight().set(//
        1f, 1f, 1f, //
        new Vector3(4, 25, 15).add(intersection), 40.0f));
    environment.add(new PointLight().set(//
        1f, 1f, 1f, //
        new Vector3(4, 30, 15).add(intersection), 30.0f));
    environment.add(new PointLight().set(//
        1f, 1f, 1f, //
        new Vector3(10, 35, 10).add(intersection), 100.0f));

    Pixmap env =
        GameAssets.getInstance().get("bc3d/environment.png", Pixmap.class);
    // The same image fills all six cube faces as the environment map.
    Cubemap cube = new Cubemap(env, env, env, env, env, env);

    environment.set(new CubemapAttribute(CubemapAttribute.EnvironmentMap, cube));

    spinner = new HandleSpinner(handleInstance, camera, listener);

    // A longPressSeconds of 0 and a 2-pixel tap square make almost any movement count as a pan.
    inputProcessor =
        new HandleGestureDetector(this, //
            2, // halfTapSquareSize
            0.4f, // tapCountInterval
            0.0f, // longPressSeconds
            0.15f, // maxFlingDelay
            spinner);

    baseY = Services.getButtonAssets().bgHandCoverY;
    stage = new Stage();
    overImage = new Image(//
        GameAssets.getInstance().getTexture("bc3d/hand_over.png"));
    // Places the cover image at the horizontal screen centre plus scale, at the configured cover
    // height.
    overImage.setPosition(Gdx.graphics.getWidth() / 2 + scale, baseY);
    stage.addActor(overImage);

    // world units per screen pixel at the handle's depth
    worldPerPixel =
        (float) (camera.position.z * 2 * Math.tan(Math.toRadians(camera.fieldOfView / 2.0f))
            / (float) Gdx.graphics.getHeight());
  }

  public void render() {
    modelBatch.begin(camera);
    modelBatch.render(handleInstance, environment);
    modelBatch.end();

    // The spinner animates after drawing, so its rotation shows on the next frame. The stage is
    // drawn last, so the cover sits over the 3D model.
    spinner.animate();

    stage.draw();
  }

  public void update(float deltaY) {
    // Converts the pixel offset to world units and moves the camera the opposite way, so the model
    // shifts on screen by deltaY pixels. The camera matrices are only rebuilt when the position
    // changes.
    float pixels = -deltaY * worldPerPixel;
    if (camera.position.y != pixels) {
      camera.position.y = pixels;
      camera.update();
    }

    // The cover image moves by the same deltaY, so it stays lined up with the model.
    overImage.setPosition(overImage.getX(), baseY + (deltaY));

    render();
  }

  void assignMaterialNames(Model model) {
    model.getMaterial("Material #25").id = "root";
    model.getMaterial("Material #26").id = "sphere";
    model.getMaterial("_111wire_085028177").id = "line";
  }

  void applyMaterials(Model model) {
    Material sphere = model.getMaterial("sphere");
    // clear drops the attributes loaded with the model, so only the values set below apply.
    sphere.clear();

    Texture noiseTex = GameAssets.getInstance().getTexture("bc3d/noise.png");
    // Repeat wrapping lets the noise texture tile. This single TextureAttribute is shared by the
    // line and root materials.
    noiseTex.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);

    TextureAttribute tex = new TextureAttribute(TextureAttribute.Diffuse, noiseTex);

    sphere.set(ColorAttribute.createAmbient(0.25f, 0.25f, 0.25f, 0), //
        ColorAttribute.createDiffuse(0.588f, 0.071f, 0.071f, 0), //
        ColorAttribute.createSpecular(0.774597f, 0.774597f, 0.774597f, 0.0f), //
        FloatAttribute.createShininess(95.8f), //
        new TextureAttribute(TextureAttribute.Diffuse, //
            GameAssets.getInstance().getTexture("bc3d/sphere.jpg"))//
    );

    Material line = model.getMaterial("line");
    line.clear();

    line.set(ColorAttribute.createAmbient(0.25f, 0.25f, 0.25f, 0), //
        ColorAttribute.createDiffuse(0.350f, 0.350f, 0.350f, 0), //
        ColorAttribute.createSpecular(0.774597f, 0.774597f, 0.774597f, 0.0f), //
        FloatAttribute.createShininess(83.8f), //
        tex);

    Material root = model.getMaterial("root");
    root.clear();

    root.set(ColorAttribute.createAmbient(0.25f, 0.25f, 0.25f, 0), //
        ColorAttribute.createDiffuse(0.350f, 0.350f, 0.350f, 0), //
        ColorAttribute.createSpecular(0.774597f, 0.774597f, 0.774597f, 0.0f), //
        FloatAttribute.createShininess(76.8f), //
        tex);
  }

  public void setEnabled(boolean enabled) {
    spinner.setEnabled(enabled);
  }
}
