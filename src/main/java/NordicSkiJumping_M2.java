/*
 * Midlet that builds the Intro and Game canvases in full-screen mode, plus a GT, in its
 * constructor. On its first startApp it creates the intro MIDI player, calls RMS.getLevel and
 * gt.start, and shows the intro. startflag stops this from repeating when the midlet is resumed.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class NordicSkiJumping_M2 extends MIDlet{
	Display display;
	Intro intro;
	GT gt;
	Game game;
	TopScore topscore;
	String name;
	String email;
	String country;
	Player intros;
	boolean startflag=false;
	
	public NordicSkiJumping_M2(){
		display=Display.getDisplay(this);
		intro= new Intro(this);
		intro.setFullScreenMode(true);
		gt=new GT(this); 
		game =new Game(this);
		game.setFullScreenMode(true);
	}
	
	public void startApp(){
		if(startflag==false)
		{
		    
		    try{
			      intros=Manager.createPlayer(getClass().getResourceAsStream("/intro.mid"),"audio/midi");			
			      // The player is prefetched, which implies the realized state, so the following
			      // realize call makes no change.
			      intros.prefetch();
			      intros.realize();
		    } 
		    catch(IOException e) { System.out.println("not created"+e); }
		    catch(MediaException e) { System.out.println("not created"+e); }
			catch(Exception e) { System.out.println("created"+e);}
			
			RMS.getLevel();
			gt.start();
			display.setCurrent(intro);
			startflag=true;
		}
	}
		
	public void pauseApp(){}
			
	public void destroyApp(boolean unconditional){}
}
