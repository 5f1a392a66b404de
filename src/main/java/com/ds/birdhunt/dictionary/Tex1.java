/*
 * Numbers texture indices in a chain from zero, each constant one more than the one before it.
 * Inserting, removing or reordering an entry therefore shifts every index after it. BIRD_0_DIE_ID
 * is 0, BUSH_ID is 2, EFECT_BIRD_HIT_0_ID is 13, and DCS_GAME_AD_ID ends the chain at 25.
 */
package com.ds.birdhunt.dictionary;

public interface Tex1
{
	int BIRD_0_DIE_ID = 0;
	int BIRD_0_MOVE_ID = BIRD_0_DIE_ID + 1;
	int BUSH_ID = BIRD_0_MOVE_ID + 1;
	int CITY_ID = BUSH_ID + 1;
	int DOG_0_ID = CITY_ID + 1;
	int DOG_1_ID = DOG_0_ID + 1;
	int DOG_3_ID = DOG_1_ID + 1;
	int DOG_4_ID = DOG_3_ID + 1;
	int DOG_5_ID = DOG_4_ID + 1;
	int DOG_6_ID = DOG_5_ID + 1;
	int DOG_7A_ID = DOG_6_ID + 1;
	int DOG_7B_ID = DOG_7A_ID + 1;
	int DOG_8_ID = DOG_7B_ID + 1;
	int EFECT_BIRD_HIT_0_ID = DOG_8_ID + 1;
	int EFECT_BIRD_HIT_1_ID = EFECT_BIRD_HIT_0_ID + 1;
	int EFECT_BIRD_HIT_2_ID = EFECT_BIRD_HIT_1_ID + 1;
	int EFECT_SHOT_ID = EFECT_BIRD_HIT_2_ID + 1;
	int GRASS_ID = EFECT_SHOT_ID + 1;
	int GROUND_ID = GRASS_ID + 1;
	int HELP_ID = GROUND_ID + 1;
	int ICON_FB_ID = HELP_ID + 1;
	int ICON_GP_ID = ICON_FB_ID + 1;
	int TREE_ID = ICON_GP_ID + 1;
	int TRASH_ID = TREE_ID + 1;
	int OFFLINE_AD_ID = TRASH_ID + 1;
	int DCS_GAME_AD_ID = OFFLINE_AD_ID + 1;
}
