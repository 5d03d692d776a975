/*
 * Checks the stored table of six names and scores: its state on first run and that opening the Top
 * Score page reads back a table written just before.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class RMSTest {
	@Test
	public void firstRunHasEmptyRowsAndTheTopScorePageReadsTheSavedTable() {
		NordicSkiJumping_M2 m=Harness.menu();
		// on first run all six rows hold --- and a score of 0.
		assertArrayEquals(new String[]{"---","---","---","---","---","---"},RMS.names);
		assertArrayEquals(new int[6],RMS.scores);
		String[] names={"ANNA","BO","CY","DAN","EVA","FAY"};
		int[] scores={200,185,140,120,60,30};
		RMS.writescore(names,scores);
		// UP three times from item 0 wraps to item 3, the Top Score page.
		Harness.action(Canvas.UP);
		Harness.action(Canvas.UP);
		Harness.action(Canvas.UP);
		Harness.key(Canvas.KEY_NUM5);
		assertEquals("topscore",m.intro.Menupage);
		Harness.frames(1);
		assertArrayEquals(names,RMS.names);
		assertArrayEquals(scores,RMS.scores);
		Harness.key(Canvas.KEY_POUND);
		assertEquals("menu",m.intro.Menupage);
	}
}
