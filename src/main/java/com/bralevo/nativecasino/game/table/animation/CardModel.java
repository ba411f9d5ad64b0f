/*
 * Wraps one instance of the card mesh whose diffuse texture shows the given card. AnimationQueue
 * creates and renders these, and animation steps move them through getModel.
 */
package com.bralevo.nativecasino.game.table.animation;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

/**
 * Модель для рендеринга, содержащая информацию об анимируемой трехмерной модели.
 */
public class CardModel {

    private PTCCard card;
    private final int slot;
    private final ModelInstance model;

    /**
     * scale becomes the starting x translation, slot times 0.1 the y, and z is fixed at -25.
     * Example: scale 60 and slot 0 give (60, 0, -25).
     */
    public CardModel(PTCCard card, float scale, int slot) {
        this.card = card;
        this.model = new ModelInstance(TableAssets.getInstance().getModel("common/cards/Card_04.obj"));
        this.slot = slot;

        setCard( this.card);

        model.transform.setTranslation(
                scale,
                this.slot * 0.1f, -25f);
    }

    public void render(final ModelBatch batch) {
        batch.render(model);
    }

    @Override
    public String toString() {
        return "CardModel [" + (card == null ? card : card.toString()) + "]";
    }

    public ModelInstance getModel() {
        return model;
    }

    /**
     * Only the first material's texture changes. The card field is updated, so getCard reflects
     * this call.
     */
    public void setCard(PTCCard card) {
        this.card = card;
        // Clears every attribute of the first material, not only its texture, before the new
        // diffuse texture is set.
        model.materials.get(0).clear();

        // AnimationQueue passes null here for dealer placeholders; the texture is whatever
        // TableAssets returns for that value.
        TextureAttribute textureAttribute = new TextureAttribute(TextureAttribute.Diffuse, TableAssets.getInstance().getCardTexture(card));
        model.materials.get(0).set(textureAttribute);
    }

    public PTCCard getCard() {
        return card;
    }
}
