/*
 * Each test plays the game through Harness: it boots the MIDlet and opens the main menu, starts a
 * jump, then keys digits or game actions between painted frames and asserts on the Game fields
 * those frames leave. Every wait goes through Harness.until with a frame limit, so a state that is
 * never reached fails the test rather than hanging it. Harness keeps the MIDlet in static fields,
 * so each test boots again through Harness.menu before anything else.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest {
	@Test
	public void rulesMapSlidesScrollsAndFireStartsTheJump() {
		NordicSkiJumping_M2 m=Harness.menu();
		// the first FIRE picks Start Game, the first main menu item, which shows the rules map
		// rather than the run-up.
		Harness.action(Canvas.FIRE);
		Game g=m.game;
		assertEquals(g,m.display.getCurrent());
		assertTrue(g.map);
		Harness.key(Canvas.KEY_NUM6);
		// 176 is the width of the test screen, so the map slides one full screen left while the
		// rules slide in from the right.
		Harness.until(() -> g.map_x<=-176 && g.inst_x<=0,60);
		Harness.press(Canvas.KEY_NUM8);
		Harness.frames(3);
		Harness.release(Canvas.KEY_NUM8);
		// the scroll moves only while 8 is held, so three held frames must leave scrolly below
		// zero.
		assertTrue(g.scrolly<0);
		Harness.action(Canvas.LEFT);
		Harness.until(() -> g.map_x>0 && g.inst_x>176,60);
		// KEY_NUM5 clears map on the next frame, and only the frame after that starts counting gc.
		Harness.key(Canvas.KEY_NUM5);
		Harness.frames(1);
		assertFalse(g.map);
		Harness.frames(1);
		assertTrue(g.gc>0);
	}

	@Test
	public void everyDigitKeyedScores140Plus60Is200ThroughScorecardJudgesAndTotal() {
		Harness.menu();
		Game g=Harness.jump();
		// the run-up alone is worth 30 before any flight digit is keyed.
		Harness.runup();
		assertEquals(30,g.score);
		// keying all ten landing digits gives length 140 and style 60, so the total is 140+60=200.
		Harness.fly(10);
		assertEquals(40,g.nos_cnt1);
		assertEquals(1,g.menu);
		assertEquals(140,g.length);
		Harness.action(Canvas.FIRE);
		Harness.frames(1);
		assertEquals(1,g.m_judge);
		assertEquals(60,g.style);
		// once sorted, the three highest of the five judges' marks are 20 and the second lowest is
		// below 20.
		int[] marks={g.n1,g.n2,g.n3,g.n4,g.n5};
		Arrays.sort(marks);
		assertArrayEquals(new int[]{20,20,20},Arrays.copyOfRange(marks,2,5));
		assertTrue(marks[1]<20);
		// KEY_NUM5 steps from the judges' page to the total page.
		Harness.key(Canvas.KEY_NUM5);
		Harness.frames(1);
		assertEquals(1,g.total_menu);
		assertEquals(200,g.total);
		assertEquals(200,g.score);
		Harness.action(Canvas.FIRE);
		Harness.frames(1);
		assertEquals(1,g.rp_menu);
	}

	@Test
	public void landingRowDecidesStyleOrFall() {
		Harness.menu();
		Game g=Harness.jump();
		Harness.runup();
		// with seven landing digits the jumper lands, for 140+45=185.
		Harness.fly(7);
		assertEquals(1,g.landing);
		assertEquals(45,g.style);
		assertEquals(185,g.score);

		Harness.menu();
		g=Harness.jump();
		Harness.runup();
		// with six landing digits the jumper falls: the fall counter reads 8, style is 0 and the
		// score stays at the length, 140.
		Harness.fly(6);
		assertEquals(0,g.landing);
		assertEquals(8,g.fallcnt);
		assertEquals(0,g.style);
		assertEquals(140,g.score);
	}

	@Test
	public void wrongDigitCountsNoMeterAndTheFourthMakesTheJumperWobble() {
		Harness.menu();
		Game g=Harness.jump();
		Harness.runup();
		Harness.until(() -> g.jump==1 && g.blink>10,300);
		for(int i=1;i<=4;i++) {
			// keys the digit one above the shown one, so a shown 9 gives 0; each wrong key adds to
			// w_num and nothing to nos_cnt, and only the fourth sets w_cnt.
			Harness.serial(() -> g.keyPressed(Canvas.KEY_NUM0+(g.num[g.nos][g.index]+1)%10));
			Harness.frames(2);
			assertEquals(i,g.w_num);
			assertEquals(0,g.nos_cnt);
			assertEquals(i==4,g.w_cnt>0);
		}
		Harness.frames(6);
		assertEquals(1,g.w_flag);
	}

	@Test
	public void runUpWithoutKeysFallsWithScore0() {
		Harness.menu();
		Game g=Harness.jump();
		// with no keys at all the scorecard comes within 700 frames, with cond1 set and a score of
		// 0.
		Harness.until(() -> g.score_flag==1,700);
		Harness.frames(1);
		assertEquals(1,g.cond1);
		assertEquals(0,g.score);
		assertEquals(1,g.menu);
	}

	@Test
	public void fullRunUpWithoutDigitsFallsScored60Style0() {
		Harness.menu();
		Game g=Harness.jump();
		Harness.runup();
		// a full run-up with no flight digits keyed ends with jump_pan 3 and a score of 60, twice
		// what the run-up alone gives.
		Harness.until(() -> g.score_flag==1,1000);
		Harness.frames(1);
		assertEquals(0,g.nos_cnt);
		assertEquals(3,g.jump_pan);
		assertEquals(60,g.score);
		assertEquals(0,g.style);
	}

	@Test
	public void oneStartsAFreshJumpAndZeroReplaysThenEndsTheGame() {
		NordicSkiJumping_M2 m=Harness.menu();
		Game g=Harness.jump();
		Harness.runup();
		Harness.fly(6);
		// three FIREs step through the scorecard pages to the page where 1 and 0 are read.
		for(int i=0;i<3;i++) {
			Harness.action(Canvas.FIRE);
			Harness.frames(1);
		}
		Harness.key(Canvas.KEY_NUM1);
		// nothing of the last jump is left for the next replay, its landing fall included
		assertEquals(0,g.cond4);
		assertEquals(0,g.w);
		assertEquals(0,g.nos_cnt1);
		assertEquals(0,g.score);
		assertEquals(0,g.gc);
		assertEquals(g,m.display.getCurrent());

		// this jump gets no keys, so it falls and reaches the scorecard again.
		Harness.until(() -> g.score_flag==1,700);
		for(int i=0;i<3;i++) {
			Harness.action(Canvas.FIRE);
			Harness.frames(1);
		}
		Harness.key(Canvas.KEY_NUM0);
		assertEquals(1,g.replay);
		Harness.frames(1);
		int[] label=new int[1],button=new int[1];
		// the pixel at (31,43) must match the selection button image, so the replay draws that
		// button there.
		Harness.screen.getRGB(label,0,1,31,43,1,1);
		m.intro.selbutton.getRGB(button,0,1,1,1,1,1);
		assertEquals(button[0],label[0]);
		// only once joy is 1 does FIRE end the game and show the main menu.
		Harness.until(() -> g.joy==1,300);
		Harness.action(Canvas.FIRE);
		assertEquals(1,g.gameend);
		assertEquals(m.intro,m.display.getCurrent());
		assertEquals("menu",m.intro.Menupage);
		Harness.frames(1);
		assertEquals("Play Again",m.intro.mmenu[0]);
	}

	// keeps the power bar at about 84, short of full, until the take-off
	static void weakRunup(Game g) {
		Harness.until(() -> g.gc>=50,60);
		// the loop ends when p_pan_x passes -distance, and 400 turns without that fail the test.
		for(int i=0;g.p_pan_x>-g.distance;i++) {
			if(i==400) throw new AssertionError("no take-off");
			if(g.w<84) {
				Harness.key(Canvas.KEY_NUM4);
				Harness.frames(1);
				Harness.key(Canvas.KEY_NUM6);
			}
			Harness.frames(1);
		}
	}

	@Test
	public void weakTakeOffLiftsOffAgainAfterContinue() {
		Harness.menu();
		Game g=Harness.jump();
		weakRunup(g);
		// a weak take-off ends with cond3 3 and jump_pan 1; the second run-up checks that this
		// state does not carry into the next jump.
		assertEquals(3,g.cond3);
		assertEquals(1,g.jump_pan);
		Harness.until(() -> g.score_flag==1,300);
		for(int i=0;i<3;i++) {
			Harness.action(Canvas.FIRE);
			Harness.frames(1);
		}
		Harness.key(Canvas.KEY_NUM1);
		weakRunup(g);
		assertEquals(1,g.jump_pan);
	}

	@Test
	public void poundPausesAndResumes() {
		NordicSkiJumping_M2 m=Harness.menu();
		Game g=Harness.jump();
		Harness.frames(5);
		Harness.key(Canvas.KEY_POUND);
		assertTrue(g.pause);
		// while paused, ten frames must leave gc where it was.
		int gc=g.gc;
		Harness.frames(10);
		assertEquals(gc,g.gc);
		Harness.key(Canvas.KEY_POUND);
		Harness.frames(1);
		assertTrue(g.gc>gc);
	}

	@Test
	public void inGameMenuContinuesStartsNewGameOrOpensMainMenu() {
		NordicSkiJumping_M2 m=Harness.menu();
		Game g=Harness.jump();
		Harness.runup();
		// star opens the in-game sub-menu on the intro canvas, and FIRE on its first item resumes
		// with the power bar as it was.
		Harness.key(Canvas.KEY_STAR);
		assertEquals(m.intro,m.display.getCurrent());
		assertEquals("submenu",m.intro.Menupage);
		Harness.frames(1);
		int w=g.w;
		Harness.action(Canvas.FIRE);
		assertEquals(g,m.display.getCurrent());
		assertEquals(w,g.w);

		Harness.key(Canvas.KEY_STAR);
		// the second sub-menu item starts the jump over, clearing the bar and power_gain.
		Harness.key(Canvas.KEY_NUM8);
		Harness.action(Canvas.FIRE);
		assertEquals(g,m.display.getCurrent());
		assertEquals(0,g.w);
		assertEquals(0,g.power_gain);

		Harness.key(Canvas.KEY_STAR);
		// two DOWNs reach the main-menu item, and the first main menu item then reads Continue.
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.DOWN);
		Harness.key(Canvas.KEY_NUM5);
		assertEquals("menu",m.intro.Menupage);
		Harness.frames(1);
		assertEquals("Continue",m.intro.mmenu[0]);
	}
}
