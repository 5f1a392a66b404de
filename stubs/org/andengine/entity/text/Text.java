package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text (the engine is not served here): keeps its text within its
 * capacity. With no renderer to measure glyphs, a character advances 0.6 of the font's size and a
 * line is the font's size tall.
 */
public class Text extends RectangularShape {
    private static final float CHARACTER_ADVANCE = 0.6f;

    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
                final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
                final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.mCharactersMaximum = pCharactersMaximum;
        this.setText(pText);
    }

    public CharSequence getText() {
        return this.mText;
    }

    public void setText(final CharSequence pText) throws IllegalArgumentException {
        if (pText.length() > this.mCharactersMaximum) {
            throw new IllegalArgumentException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + pText.length() + "'.");
        }
        this.mText = pText;
        final String[] lines = pText.toString().split("\n", -1);
        int longestLine = 0;
        for (final String line : lines) {
            longestLine = Math.max(longestLine, line.length());
        }
        this.mWidth = longestLine * CHARACTER_ADVANCE * this.mFont.getLineHeight();
        this.mHeight = lines.length * this.mFont.getLineHeight();
    }
}
