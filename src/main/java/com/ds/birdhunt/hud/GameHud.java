/*
 * In-game overlay with four text fields: wave, bird count, score and timer. start chooses which
 * fields are visible for the current game mode. update rewrites wave, birds and score from the
 * active map and kill count, and updateTime rewrites only the timer.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Helper;
import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class GameHud extends BasicHud
{
	public Text wave;
	public Text birds;
	public Text score;
	public Text time;
	private final float margin = 40;
	
	public GameHud(Main m)
	{
		super(m);
		
		// The 31 sets the character capacity for a text built empty; later setText calls are
		// limited to that many characters.
		this.wave = new Text(0,0,m.fm.f1Size_m_white,"", 31,m.getVertexBufferObjectManager());
		wave.setY(margin);
		this.attachChild(wave);
		
		this.birds = new Text(0,0,m.fm.f1Size_m_white,"", 31,m.getVertexBufferObjectManager());
		birds.setPosition(margin,margin);
		this.attachChild(birds);
		
		this.score = new Text(0,0,m.fm.f1Size_m_white,"", 31,m.getVertexBufferObjectManager());
		score.setY(margin);
		this.attachChild(score);
		
		this.time=new Text(0,0,m.fm.f1Size_m_white,"", 31,m.getVertexBufferObjectManager());
		time.setY(margin);
		this.attachChild(time);
	}
	
	
	@Override
	public void backKeyDown()
	{
		if (active == false) return;
		// The back key pauses the game instead of leaving it.
		m.am.pause();
	}
	
	public void start()
	{
		time.setVisible(false);
		wave.setVisible(false);
		birds.setVisible(false);
		
		// Score is never hidden here, and any mode not listed below leaves wave, birds and time
		// all hidden.
		if (m.gameMode == Main.GameMode.WAVES)
		{
			wave.setVisible(true);
			birds.setVisible(true);
		}
		else if (m.gameMode == Main.GameMode.BIRDS100)
		{
			time.setVisible(true);
		}
		else if (m.gameMode == Main.GameMode.TIME2MIN)
		{
			time.setVisible(true);
		}
		else if (m.gameMode == Main.GameMode.TIME30SEC)
		{
			time.setVisible(true);
		}
		else if (m.gameMode == Main.GameMode.DUCKHUNT)
		{
			wave.setVisible(true);
		}
			
	}
	
	public void update()
	{
		// Birds is rewritten in every mode, even when hidden, as for example "12 / 30".
		birds.setText(Integer.toString(m.actm.map.birdStarted)+" / "+Integer.toString(m.actm.map.birdCount));
		
		wave.setText(m.getString(R.string.hud_game_wave)+" "+Integer.toString(m.actm.map.wave));
		
		wave.setX(m.CAMERA_WIDTH/2-wave.getWidth()/2);
		
		if ((m.gameMode == Main.GameMode.WAVES)||(m.gameMode == Main.GameMode.DUCKHUNT))
		{
			score.setText(Integer.toString(m.killBird)+" / "+Integer.toString(m.actm.map.needToWin));
		}
		else
		{
			score.setText(Integer.toString(m.killBird));
		}
		
		score.setX(m.CAMERA_WIDTH-margin-score.getWidth());
		// Green once kills reach the map's target and red below it; the check runs in every mode,
		// including modes where the score shows only the kill count.
		if (m.killBird>=m.actm.map.needToWin)
		{
			score.setColor(Color.GREEN);
		}
		else
		{
			score.setColor(Color.RED);
		}

		
	}
	
	public void updateTime()
	{
		if ((m.gameMode == Main.GameMode.WAVES)||(m.gameMode == Main.GameMode.DUCKHUNT))
		{
			// wave modes show no timer
		}
		else
		{
			// The 30-second and 2-minute modes show time left through GetTimeString2; every other
			// mode that reaches the else branch shows elapsed time through GetTimeString.
			if ((m.gameMode == Main.GameMode.TIME30SEC)||(m.gameMode == Main.GameMode.TIME2MIN))
			{
				time.setText(Helper.GetTimeString2(m.timeLeft));
				time.setX(m.CAMERA_WIDTH/2-100);
			}
			else
			{
				time.setText(Helper.GetTimeString(m.time));
				time.setX(m.CAMERA_WIDTH/2-100);
			}
			
		}
	}

}
