/*
 * Checks start-up: boot shows the loading page, once count reaches 100 the next frame shows the
 * intro with its music started, and FIRE opens the main menu.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

public class StartTest {
	@Test
	public void loadingBarFillsThenIntroThenFireOpensMenu() {
		NordicSkiJumping_M2 m=Harness.boot();
		assertEquals(m.intro,m.display.getCurrent());
		assertEquals("loading",m.intro.Menupage);
		Harness.until(() -> m.intro.count>=100,60);
		Harness.frames(1);
		assertEquals("intro",m.intro.Menupage);
		assertEquals(Player.STARTED,m.intros.getState());
		Harness.action(Canvas.FIRE);
		Harness.frames(1);
		assertEquals("menu",m.intro.Menupage);
	}
}
