/*
 * Chip actor that draws its texture through the stage batch, then draws its value label in a
 * second pass with its own sprite batch and perspective camera, so the text appears on a tilted
 * plane. The label is formatted once, from the chip's value at construction. Clicks go to the
 * holder through ChipClickListener.
 */
package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

public class ChipActor extends Group implements Comparable{
	private String label;
	private BitmapFont font;
	private float lineOffset;
	private float lastX;
	private float lastY;
	private PerspectiveCamera camera;
	private SpriteBatch spriteBatch;
	private float textOffsetX;
	private float textHeight;
	private Vector3 screenPoint;
	private Plane plane;
	final private Chip chip;
	private Vector3 tmpVector;
	ChipHolder holder;
	public ChipActor(Chip chip, BitmapFont font, Texture texture, SpriteBatch spriteBatch, float distY, float rotX, float lineOffset, float widthRatio, boolean flaped) {
		this.chip = chip;
		this.font = font;
		this.lineOffset = lineOffset;
		label = MoneyFormatter.getInstance().formatCompactActive(chip.getValue());
		GlyphLayout bounds = new GlyphLayout(font, label);
		lastY = Float.POSITIVE_INFINITY;
		lastX = Float.POSITIVE_INFINITY;
		// Shifts the label by the unused share of its width: text 40 wide with widthRatio 0.5
		// gives 10.
		textOffsetX = bounds.width * (1 - widthRatio) / 2.0f;
		textHeight = bounds.height;
		this.spriteBatch = spriteBatch;
		this.camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The factor converts degrees to radians; at this distance a plane facing the camera spans
		// the screen height in pixels.
		float distZ = (float) (Gdx.graphics.getHeight() / 2) / (float) Math.tan(0.017453292f* camera.fieldOfView* .5f);
		camera.position.set(0, distY, distZ);
		camera.lookAt(0, 0, 1);
		camera.near = 1.0f;
		camera.far = 10000f;
		camera.rotate(rotX, 0, 0, 1);
		camera.update();
		this.screenPoint = new Vector3(0, 0, 0);
		// Plane z = camera.near, given by three of its points; labels are placed where pick rays
		// cross it.
		this.plane = new Plane(new Vector3(0, 0, camera.near), new Vector3(1, 0, camera.near), new Vector3(0, 1, camera.near));
		spriteBatch.setProjectionMatrix(camera.combined);
		setSize(texture.getWidth(), texture.getHeight());
		TextureRegion region = new TextureRegion(texture);
		if (flaped)
			region.flip(true, false);
		Image image = new Image(region);
		addActor(image);
		addListener(new ChipClickListener(this));
		tmpVector = new Vector3(0, 0, 0);
	}
	/**
	 * Stores in screenPoint the point under the actor's center plus the text offsets, found by
	 * casting a pick ray (y flipped, since getPickRay counts from the top of the screen) onto the
	 * plane.
	 */
	private void updateScreenPosition(Vector3 position) {
		// position actor in the middle, shift font to center of ring
		float x = position.x + getWidth() / 2f + textOffsetX;
		float y = position.y + getHeight() / 2f + lineOffset * textHeight;
		// get touchpoint on 3D plane
		Ray ray = camera.getPickRay(x, Gdx.graphics.getHeight() - y);
		Intersector.intersectRayPlane(ray, plane, screenPoint);
	}

	@Override
	public void draw(Batch batch, float alpha) {
		super.draw(batch, alpha);
		tmpVector.set(getX(), getY(), 0);
		lastX = getX();
		lastY = getY();
		// The batch transform moves the position out of local coordinates.
		tmpVector.mul(batch.getTransformMatrix());
		updateScreenPosition(tmpVector);
		// Ending the stage batch flushes the chip image so the label draws over it; the batch is
		// begun again afterwards because the caller expects it open.
		batch.end();
		// run with 3D matrix
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		font.draw(spriteBatch, label, screenPoint.x, screenPoint.y, 0, Align.center, false);
		spriteBatch.end();
		batch.begin();
	}

	public Chip getChip() {
		return chip;
	}

	/**
	 * Orders by current chip value, smallest first, which is how stackChips sorts; arguments of
	 * any other type throw.
	 */
	@Override
	public int compareTo(Object o) {
		if (!(o instanceof ChipActor))
			throw new IllegalArgumentException("Can not compare");
		ChipActor chip = (ChipActor) o;
		return getChip().getValue() > chip.getChip().getValue() ? 1 : (getChip().getValue() < chip.getChip().getValue() ? -1 : 0);
	}
	public void setHolder(ChipHolder holder) {
		this.holder = holder;
	}
}
