/*
 * Creates the game's fonts on the engine's font and texture managers and wraps text to a given
 * width. The constructor loads only the size-100 font from FONT_2, so some text can be drawn
 * early. loadFonts() must run before the other font fields are used, because they stay null until
 * then. Each font uses its own 512x512 texture.
 */
package com.ds.birdhunt.manager;

import android.graphics.Typeface;

import com.ds.birdhunt.Main;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public class FontManager extends Manager {

	public FontManager(Main m) {
		super(m);
		loadLoadingFonts();
	}

	/* fonts */
	public Font f1Size_s;
	public Font f1Size_m_white;

	public Font f1Size_l;
	public StrokeFont f1Size_m;

	public final String FONT_1 = "font/EncodeSansNarrow-800-ExtraBold.ttf";
	public final String FONT_2 = "font/duckhunt.ttf";

	private BitmapTextureAtlas f1Size_mTexture;

	public Font f2Size_l;

	private void loadLoadingFonts() {

		f2Size_l = FontFactory.createFromAsset(m.getEngine()
				.getFontManager(), m.getEngine().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, m.getAssets(), FONT_2, 100f, true,
				android.graphics.Color.BLACK);
		f2Size_l.load();
	}

	public void loadFonts() {
		f1Size_s = FontFactory.createFromAsset(m.getEngine()
				.getFontManager(), m.getEngine().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, m.getAssets(), FONT_1, 34, true,
				android.graphics.Color.BLACK);
		f1Size_s.load();

		f1Size_l = FontFactory.createFromAsset(m.getEngine()
				.getFontManager(), m.getEngine().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, m.getAssets(), FONT_1, 74f, true,
				android.graphics.Color.BLACK);
		f1Size_l.load();

		f1Size_m_white = FontFactory.createFromAsset(m.getEngine()
				.getFontManager(), m.getEngine().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, m.getAssets(), FONT_1, 54f, true,
				android.graphics.Color.WHITE);
		f1Size_m_white.load();

		// The stroke font gets its own atlas with premultiplied-alpha filtering; the FontFactory
		// fonts above use plain bilinear options.
		f1Size_mTexture = new BitmapTextureAtlas(m.getTextureManager(), 512,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Setup the StrokeFont:
		if (m.isTablet) {
			f1Size_m = new StrokeFont(m.getEngine().getFontManager(),
					f1Size_mTexture, Typeface.create(Typeface.DEFAULT,
							Typeface.BOLD), 54, true, Color.WHITE, 2,
							Color.BLACK);
		} else {
			f1Size_m = new StrokeFont(m.getEngine().getFontManager(),
					f1Size_mTexture, Typeface.create(Typeface.DEFAULT,
							Typeface.BOLD), 54, true, Color.WHITE, 0,
							Color.BLACK);

		}

		f1Size_m.load();

	}

	/**
	 * Wraps greedily: each word is measured as an AndEngine Text after the current line, and when
	 * that width exceeds textWidth the line ends with a newline first. For example, "aa bb cc"
	 * where the whole string is too wide gives "aa bb \ncc ". Text with no space is returned
	 * unchanged. Every word keeps a trailing space, and that space is part of the next
	 * measurement.
	 */
	public String getNormalisedText(Font font, String ptext, float textWidth) {
		String normalisedText = "";

		if (ptext.contains(" ")) {
			String[] words = ptext.split(" ");

			String line = "";

			for (int i = 0; i < words.length; i++) {
				Text tx = new Text(0, 0, font, line + words[i],
						m.getVertexBufferObjectManager());

				// If the new line with this next word is larger then the
				// textWidth
				if (tx.getWidth() > textWidth) {
					// Finish the line by starting a new line
					normalisedText += line + "\n";
					// Put the next word on a fresh new line
					line = "";
				}

				line += words[i] + " ";

				// If this is the last word
				if (i == words.length - 1) {
					normalisedText += line;
				}
			}
			ptext = normalisedText;
		}
		return ptext;
	}

}
