/*
 * Ends a game with a score between two stored ones, types a name into TopScore and confirms it,
 * then reads the saved table back to check the new row's place.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TopScoreTest {
	@Test
	public void scoreBetweenTwoStoredOnesGoesInAtItsRankWithTheName() {
		NordicSkiJumping_M2 m=Harness.menu();
		// 160 lies between 170 and 150, so it goes in third, the rows below move down one, and 90
		// drops off the end.
		RMS.writescore(new String[]{"A","B","C","D","E","F"},new int[]{190,170,150,130,110,90});
		m.game.score=160;
		Harness.serial(() -> m.game.End());
		assertTrue(m.display.getCurrent() instanceof TopScore);
		TopScore t=m.topscore;
		t.namefield.setString("ANNA");
		Harness.serial(() -> t.commandAction(t.ok,t));
		assertEquals("ANNA",m.name);
		String[] names=new String[6];
		int[] scores=new int[6];
		RMS.readscore(names,scores);
		assertArrayEquals(new String[]{"A","B","ANNA","C","D","E"},names);
		assertArrayEquals(new int[]{190,170,160,150,130,110},scores);
		assertEquals(m.intro,m.display.getCurrent());
		assertEquals("topscore",m.intro.Menupage);
		Harness.frames(1);
	}
}
