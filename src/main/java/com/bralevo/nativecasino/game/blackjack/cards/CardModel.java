/*
 * Wraps one card as a 3D model instance built on a single shared mesh, and tracks its face, pile
 * position and current animation. The instance is built lazily on the first getModelInstance call
 * from the static model set by loadModel, so loadModel must run first. The texture is re-read
 * whenever textureDirty is set. startAnimation and setCard attach an animation that
 * updateAnimation advances each frame, moving the state from CREATED through ANIMATING to
 * DORMANCY.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;
import com.bralevo.nativecasino.game.blackjack.animation.Animation2;
import com.bralevo.nativecasino.game.blackjack.animation.AnimationFactory;
import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

public class CardModel {
	private PTCCard card;
	private CardState state;
	private Texture texture;
	private Vector3 offset;
	private boolean faceDown;
	private int orderInPile;
	private Animation2 animation;
	private ModelInstance modelInstance;
	private boolean textureDirty;

	private static Model sharedModel;

	public CardModel(PTCCard card) {
		this.textureDirty = true;
		// Starting translation given to the model instance when it is first created.
		this.offset = new Vector3(-15f, 0f, -15f);
		// -1 marks a card not yet placed in its pile; startAnimation assigns the real position.
		this.orderInPile = -1;
		this.card = card;
		this.state = CardState.CREATED;
	}

	public static void loadModel(String relativePath) {
		sharedModel = new ObjLoader().loadModel(AssetResolver.resolveFile(relativePath));
	}

	public static void disposeModel() {
		if (sharedModel != null) {
			sharedModel.dispose();
			sharedModel = null;
		}
	}

	public CardModel(PTCCard card, boolean faceDown) {
		this(card);
		this.faceDown = faceDown;
	}

	/**
	 * A face-down card with no value, later revealed by setCard.
	 */
	public static CardModel createPlaceholder() {
		return new CardModel(null, true);
	}

	public PTCCard getCard() {
		return card;
	}

	public int getOrderInPile() {
		return orderInPile;
	}

	private void ensureModelInstance() {
		if (modelInstance == null) {
			modelInstance = new ModelInstance(sharedModel);
			applyCardTexture();
			modelInstance.transform.setToTranslation(offset);
		}
	}
	private void applyCardTexture() {
		// Only the first material's diffuse texture is replaced; the clear drops whatever
		// attributes that material held before.
		if (textureDirty) {
			texture = BlackjackAssetLoader.getInstance().getCardTexture(card);

			TextureAttribute t0 = new TextureAttribute(TextureAttribute.Diffuse, texture);

			modelInstance.materials.get(0).clear();

			modelInstance.materials.get(0).set(t0);

			textureDirty = false;
		}
	}

	public void setCard(PTCCard card) {
		this.card = card;
		this.state = CardState.ANIMATING;
		// Builds a FLIP animation on the existing instance and replaces any animation already
		// attached; textureDirty makes the next getModelInstance call show the new face.
		this.animation = AnimationFactory.create(AnimationType.FLIP, orderInPile, modelInstance);
		this.faceDown = false;
		this.textureDirty = true;
	}

	public ModelInstance getModelInstance() {
		ensureModelInstance();
		applyCardTexture();
		return modelInstance;
	}

	public void startAnimation(int orderInPile, AnimationType animationType) {
		this.orderInPile = orderInPile;
		// Before the card has been rendered there is no instance, so only orderInPile is recorded
		// and the state stays unchanged.
		if (this.modelInstance != null) {
			if (this.animation != null) {
				Gdx.app.log(toString(), "Can not start animation. Already animating");
				return;
			}
			Gdx.app.log(toString(), "startAnimation : orderInPile = " + orderInPile);
			Gdx.app.log(toString(), "startAnimation : animationType  = " + animationType);
			this.animation = AnimationFactory.create(animationType, orderInPile, modelInstance);
			this.state = CardState.ANIMATING;
		}
	}

	public AnimationType updateAnimation() {
		AnimationType type = null;
		if (this.animation != null) {
			// The type is read before update so that the caller still learns which animation ran
			// on the frame it ends.
			type = this.animation.getType();
			state = this.animation.update();
			if (state == CardState.DORMANCY) {
				this.animation = null;
			}
		}

		return type;
	}

	CardState getState() {
		return state;
	}

	public boolean isFaceDown() {
		return faceDown;
	}

	@Override
	public String toString() {
		return "CardModel [" + getCard() + "]";
	}

	public void shiftPosition(int pos) {
		int shift = pos - orderInPile;
		// Rotates about the Y axis by 4 degrees per position moved, e.g. going from position 1 to
		// 3 turns 8 degrees; the instance must already exist.
		modelInstance.transform.rotate( 0f, 1f, 0f, shift*4);
		orderInPile = pos;
	}
}
