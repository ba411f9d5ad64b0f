/*
 * Draws a coloured pill with a money amount centred on the actor's position. draw has to end the
 * sprite batch, fill the shape with its own ShapeRenderer in the batch's coordinates, and restart
 * the batch before the label is drawn as a child. setValue widens the pill to fit the formatted
 * text, never below four radii. The renderer is disposed when the badge leaves its stage and
 * rebuilt on the next draw.
 */
package com.bralevo.nativecasino.game.slot.hotnumbers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

public class AmountBadge extends Group {

    private static final String[] PALETTE = new String[] { "ffde00", "7e00a6", "c46ca3", "ba70f4", "cf2fb0", "50d050", "ec7a49", "a9e828", "79de34", "8db51e", "f6b73a", "b30063", "960c08", "85ed7c", "e88846", "8580d7", "d54b3a", "e8d086", "9d20a6",
            "3838c3", "ab671d", "688916", "50f0cd", "d2b157", "85d4df" };

    private ShapeRenderer shapes = new ShapeRenderer();
    private int radius;
    private int baseWidth;
    private int width;
    private Label label;
    private Color color;


    public AmountBadge( String colorCode, BitmapFont font, int radius ) {
        this.radius = radius;
        // Minimum body width: radius 10 gives 40, so the whole pill is at least 60 wide with both
        // caps.
        baseWidth = radius * 4;
        width = baseWidth;

        label = new Label( "$100.00", new Label.LabelStyle( font, Color.WHITE ) );
        addActor( label );

        label.setWidth( width );
        // 1 = center
        label.setAlignment( Align.center, Align.center );
        // Puts the label's centre on the actor's origin, the same point the pill is drawn around.
        label.setPosition( -( width / 2 ), (int) ( -( label.getHeight() / 2 ) ) );
        color = Color.valueOf( colorCode );
    }

    @Override
    public void draw( Batch batch, float parentAlpha ) {
        // ShapeRenderer and Batch cannot draw at the same time, so the batch is ended here and
        // begun again after the fill.
        batch.end();

        // GL_LINE_SMOOTH, GL_POINT_SMOOTH
        Gdx.gl.glEnable( 2848 );
        Gdx.gl.glEnable( 2832 );
        // GL_POLYGON_SMOOTH_HINT, GL_POINT_SMOOTH_HINT -> GL_NICEST
        Gdx.gl.glHint( 3155, 4354 );
        Gdx.gl.glHint( 3153, 4354 );
        Gdx.gl.glLineWidth( 2f );

        if ( shapes == null ) shapes = new ShapeRenderer();
        shapes.setProjectionMatrix( batch.getProjectionMatrix() );
        shapes.setTransformMatrix( batch.getTransformMatrix() );
        // Shapes are drawn around the local origin, so the actor's position is added on top of the
        // batch's transform.
        shapes.translate( getX(), getY(), 0.0f );

        // pill shape: two half circles joined by a rectangle
        shapes.begin( ShapeType.Filled );
        shapes.setColor( color );
        shapes.arc( -( width / 2 ), 0, radius, 90, 180, 200 );
        // The rectangle overlaps each cap by one unit on its side.
        shapes.rect( -( width / 2 ) - 1, -( radius ), width + 2, radius * 2 );
        shapes.arc( width / 2, 0, radius, -90, 180, 200 );

        shapes.end();
        batch.begin();

        super.draw( batch, parentAlpha );
    }

    public void setValue( long value ) {
        label.setText( MoneyFormatter.getInstance().format( value ) );
        // The body width follows the laid-out text: 55-wide text gives 55, while 30-wide text
        // falls back to baseWidth.
        width = ( int ) label.getGlyphLayout().width;
        width = width < baseWidth ? baseWidth : width;
    }

    @Override
    protected void setStage( Stage stage ) {
        super.setStage( stage );
        // Releases the renderer when the badge is removed; draw creates a new one if the badge is
        // drawn again.
        if ( stage == null && shapes != null ) {
            shapes.dispose();
            shapes = null;
        }
    }
}
