/*
 * Loads the game's images from two TexturePacker atlases under gfx/ and exposes each region as a
 * public field for other code to read. The constructor loads tex_0.xml at once, so the loading
 * icon exists first. Load() must be called afterwards to fill the fields it assigns from
 * tex_1.xml, and those fields stay null until it runs. Animated images come from the atlas as
 * single strips and are rebuilt here as tiled regions with a frame count fixed per image.
 */
package com.ds.birdhunt.manager;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.dictionary.Tex0;
import com.ds.birdhunt.dictionary.Tex1;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public class TexturesManager extends Manager
{

	public TexturesManager(Main main)
	{
		super(main);
		LoadLoadingTextures();
	}

	/**
	 * Region libraries keyed by the integer ids in Tex0 and Tex1, each taken from its pack after
	 * that pack's texture is loaded.
	 */
	private TexturePackTextureRegionLibrary tpl_0, tpl_1;
	private TexturePack tp_0, tp_1;
	
	public void LoadLoadingTextures() 
	{
		// loading icon
		try	{	
			// The loader resolves image files named in the XML relative to gfx/, and loadTexture
			// makes the texture load so that regions cut from it can be drawn.
			tp_0 = new TexturePackLoader(m.getTextureManager(), "gfx/").loadFromAsset(m.getAssets(), "tex_0.xml");	
			tp_0.loadTexture();
			tpl_0 = tp_0.getTexturePackTextureRegionLibrary();	
		} 	catch (final TexturePackParseException e) {
			// Debug.e only logs the parse error and does not rethrow, so the lookup after the
			// block still runs.
			Debug.e(e);
		}
		loading = tpl_0.get(Tex0.LOADING_ID);
	}
	
	/**
	 * Every region is picked by its id in Tex1, which follows the order of tex_1.xml, so repacking
	 * or reordering the atlas changes which image each field receives.
	 */
	public void Load()
	{
		try	{	
			tp_1 = new TexturePackLoader(m.getTextureManager(), "gfx/").loadFromAsset(m.getAssets(), "tex_1.xml");
			tp_1.loadTexture();
			tpl_1 = tp_1.getTexturePackTextureRegionLibrary();
			
		} 	catch (final TexturePackParseException e) {
			Debug.e(e);
		}
		
		bush = tpl_1.get(Tex1.BUSH_ID); // 31 x 34
		city = tpl_1.get(Tex1.CITY_ID); // 73 x 56 
		grass = tpl_1.get(Tex1.GRASS_ID); // 127 x 34
		ground = tpl_1.get(Tex1.GROUND_ID);
		tree = tpl_1.get(Tex1.TREE_ID); // 69 x 123
		
		TexturePackerTextureRegion pom_dog_0 = tpl_1.get(Tex1.DOG_0_ID);
		// When the packer stored the strip rotated, width and height are swapped and so is the
		// frame grid: three frames are 3 columns by 1 row normally, or 1 column by 3 rows when
		// rotated.
		dog_0 = TiledTextureRegion.create(pom_dog_0.getTexture(), (int) pom_dog_0.getTextureX(),
				(int) pom_dog_0.getTextureY(), (int) (pom_dog_0.isRotated() ? pom_dog_0.getHeight() : pom_dog_0.getWidth()),
				(int) (pom_dog_0.isRotated() ? pom_dog_0.getWidth() : pom_dog_0.getHeight()), pom_dog_0.isRotated() ? 1 : 3, 
				pom_dog_0.isRotated() ? 3 : 1, pom_dog_0.isRotated());
		
		TexturePackerTextureRegion pom_dog_1 = tpl_1.get(Tex1.DOG_1_ID);
		// Same construction as dog_0, but with two frames.
		dog_1 = TiledTextureRegion.create(pom_dog_1.getTexture(), (int) pom_dog_1.getTextureX(),
				(int) pom_dog_1.getTextureY(), (int) (pom_dog_1.isRotated() ? pom_dog_1.getHeight() : pom_dog_1.getWidth()),
				(int) (pom_dog_1.isRotated() ? pom_dog_1.getWidth() : pom_dog_1.getHeight()), pom_dog_1.isRotated() ? 1 : 2, 
				pom_dog_1.isRotated() ? 2 : 1, pom_dog_1.isRotated());
		
		TexturePackerTextureRegion pom_dog_3 = tpl_1.get(Tex1.DOG_3_ID);
		// Two frames, built like dog_1.
		dog_3 = TiledTextureRegion.create(pom_dog_3.getTexture(), (int) pom_dog_3.getTextureX(),
				(int) pom_dog_3.getTextureY(), (int) (pom_dog_3.isRotated() ? pom_dog_3.getHeight() : pom_dog_3.getWidth()),
				(int) (pom_dog_3.isRotated() ? pom_dog_3.getWidth() : pom_dog_3.getHeight()), pom_dog_3.isRotated() ? 1 : 2, 
				pom_dog_3.isRotated() ? 2 : 1, pom_dog_3.isRotated());
		
				// Single-frame dog poses stay plain regions.
				dog_4 = tpl_1.get(Tex1.DOG_4_ID);
				dog_5 = tpl_1.get(Tex1.DOG_5_ID);
				dog_6 = tpl_1.get(Tex1.DOG_6_ID);
				
				dog_7a = tpl_1.get(Tex1.DOG_7A_ID);
				dog_7b = tpl_1.get(Tex1.DOG_7B_ID);
				dog_8 = tpl_1.get(Tex1.DOG_8_ID);
				
				TexturePackerTextureRegion pom_bird_0_move = tpl_1.get(Tex1.BIRD_0_MOVE_ID);
				// Four-frame flight strip, 4 columns by 1 row, or 1 by 4 when rotated.
				bird_0_move = TiledTextureRegion.create(pom_bird_0_move.getTexture(), (int) pom_bird_0_move.getTextureX(),
						(int) pom_bird_0_move.getTextureY(), (int) (pom_bird_0_move.isRotated() ? pom_bird_0_move.getHeight() : pom_bird_0_move.getWidth()),
						(int) (pom_bird_0_move.isRotated() ? pom_bird_0_move.getWidth() : pom_bird_0_move.getHeight()), pom_bird_0_move.isRotated() ? 1 : 4, 
						pom_bird_0_move.isRotated() ? 4 : 1, pom_bird_0_move.isRotated());
				bird_0_die = tpl_1.get(Tex1.BIRD_0_DIE_ID);
				
				efect_bird_hit_0 = tpl_1.get(Tex1.EFECT_BIRD_HIT_0_ID);
				efect_bird_hit_1 = tpl_1.get(Tex1.EFECT_BIRD_HIT_1_ID);
				efect_bird_hit_2 = tpl_1.get(Tex1.EFECT_BIRD_HIT_2_ID);
				efect_shot = tpl_1.get(Tex1.EFECT_SHOT_ID);
				help = tpl_1.get(Tex1.HELP_ID);
				
				iconGP = tpl_1.get(Tex1.ICON_GP_ID);
				iconFB = tpl_1.get(Tex1.ICON_FB_ID);
				iconTrash = tpl_1.get(Tex1.TRASH_ID);
				
				offlineAd = tpl_1.get(Tex1.OFFLINE_AD_ID);
				dcsGameAd1 = tpl_1.get(Tex1.DCS_GAME_AD_ID);
	}
	
	public ITextureRegion bush;
	public ITextureRegion city;
	public ITextureRegion grass;
	public ITextureRegion ground;
	public ITextureRegion tree;
	
	/**
	 * Tiled regions are split into animation frames; the other regions are whole images.
	 */
	public ITiledTextureRegion dog_0;
	public ITiledTextureRegion dog_1;
	public ITiledTextureRegion dog_3;
	public ITextureRegion dog_4;
	public ITextureRegion dog_5;
	public ITextureRegion dog_6;
	public ITextureRegion dog_7a;
	public ITextureRegion dog_7b;
	public ITextureRegion dog_8;
	
	public ITiledTextureRegion bird_0_move;
	public ITextureRegion bird_0_die;
	
	public ITextureRegion efect_bird_hit_0;
	public ITextureRegion efect_bird_hit_1;
	public ITextureRegion efect_bird_hit_2;
	public ITextureRegion efect_shot;
	public ITextureRegion help;
	
	public ITextureRegion iconGP;
	public ITextureRegion iconFB;
	public ITextureRegion iconTrash;
	
	public ITiledTextureRegion bird_1_move;
	public ITextureRegion bird_1_die;
	public ITiledTextureRegion bird_2_move;
	public ITextureRegion bird_2_die;
	
	public ITextureRegion offlineAd;
	public ITextureRegion dcsGameAd1;

	/**
	 * Set by the constructor, so it can be used before Load runs.
	 */
	public ITextureRegion loading;
}
