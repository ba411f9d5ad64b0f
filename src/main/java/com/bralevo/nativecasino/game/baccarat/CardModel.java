/*
 * Pairs a BaccaratCard with a 3D instance of the shared card mesh, textured with that card's face
 * and ready to draw with a ModelBatch.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

public class CardModel {

	private int index = -1;

    private BaccaratCard card;
    private ModelInstance modelInstance;

    private Texture texture;

    /**
     * shift sets x and index raises each card by 0.1 in y, so index 3 sits at y 0.3; z comes from
     * the screen dimensions. The mesh and the card's face texture must already be loaded in
     * BaccaratAssets.
     */
    public CardModel(BaccaratCard card, float shift, int index) {
        this.card = card;

        modelInstance = new ModelInstance(BaccaratAssets.getInstance().get("common/cards/Card_04.obj", Model.class));
        loadTexture();
        modelInstance.transform.setTranslation(shift, 0.1f * index, Services.getScreenAssets().cardsZPosition);

        this.index = index;
    }

    public PTCCard getCard() {
        return card;
    }
    
    public ModelInstance getModelInstance() {
		return modelInstance;
	}

    private void loadTexture() {
        texture = BaccaratAssets.getInstance().getCardTexture(card);

        TextureAttribute texAttribute = new TextureAttribute(TextureAttribute.Diffuse, texture);

        // Material 0's attributes are cleared before the diffuse texture is set, so only the face
        // texture remains on it.
        modelInstance.materials.get(0).clear();
        modelInstance.materials.get(0).set(texAttribute);
    }

    @Override
    public String toString() {
        return "CardModel [" + getCard() + "]";
    }

    public void render(ModelBatch modelBatch) {
        modelBatch.render(modelInstance);
    }
}
