/*
 * Checks the intro canvas pages: wrapping selection, the held-key scroll of the text pages, the
 * sound toggle and its effect on the music, the menu font and quitting. Each test boots afresh and
 * moves the selection with game actions or the digit keys 2, 8 and 5.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {
	@Test
	public void selectionWrapsAroundBothEnds() {
		NordicSkiJumping_M2 m=Harness.menu();
		// the six main menu items wrap, so UP from item 0 gives 5, and DOWN gives 0 again; 2 and 8
		// act the same.
		Harness.action(Canvas.UP);
		assertEquals(5,m.intro.mitem);
		Harness.action(Canvas.DOWN);
		assertEquals(0,m.intro.mitem);
		Harness.key(Canvas.KEY_NUM2);
		assertEquals(5,m.intro.mitem);
		Harness.key(Canvas.KEY_NUM8);
		assertEquals(0,m.intro.mitem);
	}

	@Test
	public void instructionsAndAboutScrollWhileHeldStopAtTheEndAndReturn() {
		NordicSkiJumping_M2 m=Harness.menu();
		Harness.key(Canvas.KEY_NUM8);
		Harness.key(Canvas.KEY_NUM5);
		assertEquals("instruction",m.intro.Menupage);
		Harness.press(Canvas.KEY_NUM8);
		Harness.frames(100);
		// a held 8 scrolls the text until it stops at -230.
		assertEquals(-230,m.intro.scrolly);
		Harness.release(Canvas.KEY_NUM8);
		Harness.press(Canvas.KEY_NUM2);
		Harness.frames(3);
		Harness.release(Canvas.KEY_NUM2);
		// once 2 is released, three more frames leave scrolly where it was.
		int y=m.intro.scrolly;
		Harness.frames(3);
		assertEquals(y,m.intro.scrolly);
		assertTrue(y>-230 && y<0);
		Harness.key(Canvas.KEY_POUND);
		assertEquals("menu",m.intro.Menupage);

		// three DOWNs reach item 3, the About page, which opens with scrolly back at 0.
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.FIRE);
		assertEquals("about",m.intro.Menupage);
		assertEquals(0,m.intro.scrolly);
		Harness.press(m.intro.getKeyCode(Canvas.DOWN));
		Harness.frames(100);
		assertEquals(-230,m.intro.scrolly);
		Harness.key(Canvas.KEY_POUND);
		assertEquals("menu",m.intro.Menupage);
	}

	@Test
	public void soundItemFlipsAndTheJumpPlaysMusicOnlyWithSoundOn() {
		NordicSkiJumping_M2 m=Harness.menu();
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.FIRE);
		// with sound off, starting a jump leaves the music prefetched and not started.
		assertEquals("Sound(off)",m.intro.mmenu[2]);
		assertFalse(m.game.sound);
		Harness.frames(1);
		Harness.action(Canvas.UP);
		Harness.action(Canvas.UP);
		Harness.jump();
		Harness.frames(5);
		assertEquals(Player.PREFETCHED,m.intros.getState());

		Harness.key(Canvas.KEY_STAR);
		// two UPs in the sub-menu and FIRE open the main menu, where item 2 flips sound back on.
		Harness.action(Canvas.UP);
		Harness.action(Canvas.UP);
		Harness.action(Canvas.FIRE);
		Harness.action(Canvas.DOWN);
		Harness.action(Canvas.DOWN);
		Harness.key(Canvas.KEY_NUM5);
		assertEquals("Sound(on)",m.intro.mmenu[2]);
		assertTrue(m.game.sound);
		Harness.frames(1);
		Harness.action(Canvas.UP);
		Harness.action(Canvas.UP);
		Harness.action(Canvas.FIRE);
		Harness.frames(1);
		assertEquals(Player.STARTED,m.intros.getState());
	}

	@Test
	public void menuFontDrawsTheRestOfAStringPastPunctuation() {
		Harness.boot();
		Image img=Image.createImage(50,8);
		// the text is drawn centred at x 24; the last A lands at x 38, so a match with the font
		// image shows that the punctuation does not stop the drawing.
		Harness.serial(() -> Fontclass.drawMenuString(img.getGraphics(),"A.+-?!A",24,0,Fontclass.FONT_ALIGN_CENTER,0,Fontclass.MenuFont));
		int[] drawn=new int[1],glyph=new int[1];
		img.getRGB(drawn,0,1,38,1,1,1);
		Fontclass.MenuFont.getRGB(glyph,0,1,1,1,1,1);
		assertEquals(glyph[0],drawn[0]);
	}

	@Test
	public void quitFromMainMenuAndFromInGameMenuEndsTheMidlet() {
		NordicSkiJumping_M2 m=Harness.menu();
		Harness.action(Canvas.UP);
		// UP from item 0 selects Quit, the last item, and a press without release ends the MIDlet.
		Harness.press(m.intro.getKeyCode(Canvas.FIRE));
		assertNotSame(m,MIDletBridge.getCurrentMIDlet());

		m=Harness.menu();
		Harness.jump();
		Harness.key(Canvas.KEY_STAR);
		// UP in the in-game sub-menu reaches its quit item.
		Harness.action(Canvas.UP);
		Harness.press(Canvas.KEY_NUM5);
		assertNotSame(m,MIDletBridge.getCurrentMIDlet());
	}
}
