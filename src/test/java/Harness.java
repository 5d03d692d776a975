import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Boots the MIDlet in MicroEmulator without a window and drives it on the emulator's event thread,
// so that the frames and keys a test gives never run beside the frames GT asks for.
class Harness {
	static NordicSkiJumping_M2 m;
	static Image screen;

	static NordicSkiJumping_M2 boot() {
		// Loads the MIDlet through the system class loader so the cast below and static fields
		// such as RMS.names are the same classes the tests use.
		Headless.main(new String[]{"--appclassloader","system","NordicSkiJumping_M2"});
		m=(NordicSkiJumping_M2)MIDletBridge.getCurrentMIDlet();
		// An off-screen image the size of the 176×220 display, painted by frames().
		screen=Image.createImage(176,220);
		// callSerially runs in order, so this waits until what startup queued has run.
		serial(() -> {});
		// the first loading frame starts the thread that loads the joystick; GT's 50 ms frames leave it that time
		frames(1);
		// Waits up to 500×10 ms, which is 5 s.
		for(int i=0;m.intro.joystick==null;i++) {
			if(i==500) throw new AssertionError("joystick not loaded");
			try { Thread.sleep(10); } catch(InterruptedException e) { throw new RuntimeException(e); }
		}
		return m;
	}

	static void serial(Runnable r) {
		CountDownLatch done=new CountDownLatch(1);
		Throwable[] thrown=new Throwable[1];
		m.display.callSerially(() -> {
			try { r.run(); } catch(Throwable t) { thrown[0]=t; }
			// after what r queued, such as a new current screen; at once where r ended the MIDlet
			if(MIDletBridge.getCurrentMIDlet()==m) m.display.callSerially(done::countDown);
			else done.countDown();
		});
		try {
			if(!done.await(20,TimeUnit.SECONDS)) throw new AssertionError("the event thread did not run it");
		} catch(InterruptedException e) { throw new RuntimeException(e); }
		// Rethrown so that an assertion failing on the event thread fails the test.
		if(thrown[0]!=null) throw new AssertionError("on the event thread: "+thrown[0], thrown[0]);
	}

	// paints n frames of the current screen, as GT's repaints do
	static void frames(int n) {
		serial(() -> {
			for(int i=0;i<n;i++) {
				Displayable d=m.display.getCurrent();
				// Only the intro and game canvases are painted; any other screen gets no frames.
				if(d==m.intro) m.intro.paint(screen.getGraphics());
				else if(d==m.game) m.game.paint(screen.getGraphics());
			}
		});
	}

	// paints frames until cond holds, failing after max frames
	static void until(BooleanSupplier cond, int max) {
		for(int i=0;!cond.getAsBoolean();i++) {
			if(i==max) throw new AssertionError("not reached in "+max+" frames");
			frames(1);
		}
	}

	static void press(int code) {
		serial(() -> { if(m.display.getCurrent()==m.intro) m.intro.keyPressed(code); else m.game.keyPressed(code); });
	}

	static void release(int code) {
		serial(() -> { if(m.display.getCurrent()==m.intro) m.intro.keyReleased(code); else m.game.keyReleased(code); });
	}

	static void key(int code) {
		press(code);
		release(code);
	}

	static void action(int gameAction) {
		key(m.intro.getKeyCode(gameAction));
	}

	// boots and opens the main menu from the intro page
	static NordicSkiJumping_M2 menu() {
		boot();
		// Waits up to 60 frames for the loading page to reach the intro.
		until(() -> m.intro.Menupage.equals("intro"), 60);
		action(Canvas.FIRE);
		return m;
	}

	// from the main menu: Start Game, then FIRE past the rules map
	static Game jump() {
		action(Canvas.FIRE);
		action(Canvas.FIRE);
		frames(1);
		return m.game;
	}

	// alternates 4 and 6 until the power bar is full
	static void runup() {
		Game g=m.game;
		until(() -> g.gc>=50, 60);
		// power_gain turns nonzero once the bar is full; the loop gives up after 200 pairs of
		// keys.
		for(int i=0;g.power_gain==0;i++) {
			if(i==200) throw new AssertionError("power bar not full: "+g.w);
			key(Canvas.KEY_NUM4);
			frames(1);
			key(Canvas.KEY_NUM6);
			frames(1);
		}
	}

	// keys every digit of the flight rows as it shows, and the first n of the landing row, until the scorecard
	static void fly(int n) {
		Game g=m.game;
		for(int i=0;g.score_flag==0;i++) {
			if(i==1500) throw new AssertionError("no scorecard");
			serial(() -> {
				// blink>10 waits until the row shows; index<=9 allows ten digits per row, and rows
				// below 4 are keyed in full.
				if(g.jump==1 && g.blink>10 && g.index<=9 && (g.nos<4 || g.index<n))
					g.keyPressed(Canvas.KEY_NUM0+g.num[g.nos][g.index]);
			});
			frames(1);
		}
		// One more frame so the scorecard is painted.
		frames(1);
	}
}
