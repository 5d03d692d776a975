/*
 * Full-screen canvas that runs the game's front end as a state machine keyed by the Menupage
 * string: "loading" shows a logo and progress bar, then "intro", "menu", "submenu", "instruction",
 * "topscore", "about" and "HOF" each get a branch in paint. keyPressed and keyReleased only change
 * shared fields (Menupage, mitem, press, scrolly), or hand the display to midlet.game. paint reads
 * those fields and, on the scrolling pages, moves scrolly while a key is held. count and introcnt
 * advance once per paint call, so animation speed follows the repaint rate.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Intro extends Canvas implements Runnable,Const{
	NordicSkiJumping_M2 midlet;
	/**
	 * Set to 176x204 in the constructor rather than read from getWidth/getHeight; every layout
	 * coordinate below, such as the progress bar at y 192, assumes that size.
	 */
	int W, H;
	/**
	 * Compared with equals in paint and in the key handlers, so a value that matches no branch
	 * leaves paint drawing only the white background.
	 */
	String Menupage="loading";
	/**
	 * Highlighted row, shared by the main menu and the submenu; each handler wraps it at the
	 * length of the list for the current page.
	 */
	int mitem=0;
	/**
	 * Progress in pixels on the loading page (0 to 100 in steps of 2), then reused as a blink
	 * counter on the intro and menu pages.
	 */
	int count=0;
	/**
	 * scrolly is the text offset on the instruction and about pages, 0 at the top and negative
	 * when scrolled; press is 0 for no key, 1 while up is held and 2 while down is held.
	 */
	int scrolly,press=0;
	/**
	 * Increases on every paint and is never reset here; the scroll arrows are hidden on frames
	 * where it is a multiple of 8, which makes them blink.
	 */
	int introcnt=0;
	Image arrup,arrdown;
	Image unselbutton,selbutton;
	Image menu,logo,intro;
	Image joystick,introlines;
	/**
	 * keyPressed maps actions to these indices; entries 0 and 2 are relabelled at runtime, and the
	 * sound toggle compares against the exact label text.
	 */
	String[] mmenu={"Start Game","Instructions","Sound(on)","Top Score","About","Quit"};
	String[] submenu={"Continue","New Game","Menu","Quit"};
	
	 public String about[]={"Nordic Ski Jumping","Mobile","","  www.snowpeak.example","(c) 2007 Snowpeak","All Rights Reserved.","","Snowpeak Presents","Nordic Ski Jumping","","In case of technical","problems, please","contact Snowpeak at","support@","snowpeak.example"};
	 public String objective[]={"awwaedaw edwew","wqewqewqewqewqe","wqewqewqewqewq","wqewqewqewqewq"
			 					,"wqewqewqewqewq","wqewqewqewqewq","wqewqewqewqewq","wqewqewqewqewq","wqewqewqewqewq"};
     public String instruction[]={"In-run speed - ","Press keys 4 and 6","alternatively to ",
    		 					  "gather maximum","speed During the  ","Flight-Press accurately","the set of numbers ",
    		 					  "displayed on the","screen to attain","maximum distance","Landing - Press ","accurately the set",
    		 					  "of numbers displayed","on the screen for a","perfect landing"};
	
   Intro(NordicSkiJumping_M2 midlet)
   {
	   this.midlet=midlet;
	   W=176;
	   H=204;
   }
	/**
	 * Each button image is loaded only on the first showing; any failure is ignored and the field
	 * stays null.
	 */
	public void showNotify() {
		try{
			if(unselbutton==null)unselbutton=Image.createImage("/btn1.png");
			if(selbutton==null)selbutton=Image.createImage("/btn2.png");
			}catch(Exception ex){}
		}
	public void hideNotify(){
			
		}
	/**
	 * Started by paint on the first loading frame, so the arrow and joystick images load on a
	 * separate thread while the progress bar fills.
	 */
	public void run(){
		  
		try{
			if(arrup==null)arrup=Image.createImage("/arrup.png");
			if(arrdown==null)arrdown=Image.createImage("/arrdown.png");
			if(joystick==null)joystick=Image.createImage("/joy.png");
			System.out.println("images loaded");
		}catch(Exception e){System.out.println("Exception caught "+e);}
}
	
		public void paint(Graphics g)
		{
			g.setColor(255,255,255);
			g.fillRect(0, 0, W, H);
			introcnt++;
			if(Menupage.equals("loading"))
			{
				g.setColor(0,0,0);
				g.fillRect(0, 0, W, H);
				if(count==0)
				{
					// count is 0 only on the first loading frame, because it then grows by 2 per
					// frame, so a single loader thread is started.
					new Thread(this).start();
				}
				try {
					if(logo==null)logo=Image.createImage("/logo.png");
					}catch(Exception e){System.out.println("logo exception"+e);}
				g.drawImage(logo,W/2,H/2,Graphics.VCENTER|Graphics.HCENTER);
				g.setColor(255,255,255);
				// The white track is 100 pixels wide and the blue fill is count pixels wide; frame
				// 1 draws 0, frame 50 draws 98 and sets count to 100, which switches to the intro
				// page.
				g.fillRect(39, 192, 100, 8);
				g.setColor(0,0,255);
				g.fillRect(39, 192, count, 8);
				count+=2;
				if(count>=100)
				{
					Menupage="intro";
					try{
						 // Starts the intro music player created by the midlet; any exception,
						 // including one from a player that was never created, is only logged.
						 midlet.intros.start();
					 
					}catch(Exception e) { System.out.println("exception caught");} 
				}
		}else if(Menupage.equals("intro"))
		{
			// count arrives here at 100. The first intro frame makes it 101, draws no lines, shows
			// the joystick and resets it to 0. After that it cycles through 1 to 51.
			logo=null;
			count++;
		
				try {
					if(intro==null)intro=Image.createImage("/intro.png");
					if(introlines==null)introlines=Image.createImage("/introlines.png");
					}catch(Exception e){}
					g.drawImage(intro, 0,0,Graphics.TOP|Graphics.LEFT);
					// The line overlay is visible on frames 1 to 3 and 6 to 8 of each cycle,
					// giving two short flashes.
					if((count>=1 && count<=3)|| (count>=6 && count<=8))
					g.drawImage(introlines, 6, 6,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					if(count%5!=0)
					g.drawImage(joystick, W/2, H-10,Graphics.TOP|Graphics.HCENTER);
					if(count>50)count=0;
		}else if(Menupage.equals("submenu"))
		{
			// Row i sits at y 50+20i. Every button is drawn before any label so that no label is
			// covered by a later button.
			int sp=20;
			int y=50;
			g.setColor(0,0,255);
			 try {
					if(menu==null)menu=Image.createImage("/menu.png");
					}catch(Exception e){}
					g.drawImage(menu, 0, 0,Graphics.TOP|Graphics.LEFT);
			 for(int i=0;i<submenu.length;i++)
	    		{
			    	// The clip excludes the leftmost 10 pixels while the buttons are drawn and is
			    	// restored to the full screen before the text.
			    	g.setClip(10,0,W-5,H);
			    	if(i==mitem)		    		
			    		g.drawImage(selbutton,W/2-40,y+i*sp-1,Graphics.TOP|Graphics.HCENTER);
			    	else
			    		g.drawImage(unselbutton,W/2-40,y+i*sp-1,Graphics.TOP|Graphics.HCENTER);
			    	g.setClip(0,0,W,H);
			    }
			 for(int i=0;i<submenu.length;i++)
	 			{
				 	Fontclass.drawMenuString(g, submenu[i], W/2-35, y+i*sp+6,Graphics.TOP|Graphics.LEFT, 0,Fontclass.MenuFont );
				 }
	    }else if(Menupage.equals("menu"))
		{
			// Intro images are released on entering the menu. The music player is stopped on every
			// menu frame, not just the first.
			intro=null;
			introlines=null;
			int sp=20;
			int y=60;
			try{ 
				 midlet.intros.stop();
				 }catch(Exception e){System.out.println("Exception in Playing Intro Sound "+e);}
			try {
				if(menu==null)menu=Image.createImage("/menu.png");
				}catch(Exception e){}
			count++;
			g.drawImage(menu, 0, 0,Graphics.TOP|Graphics.LEFT);
			g.setColor(0,0,255);
			// Entered and not ended gives "Continue", entered and ended gives "Play Again";
			// otherwise the label keeps its current text.
			if(midlet.game.gameentered==1&&midlet.game.gameend==0)
				{
					mmenu[0]="Continue";
				}else if(midlet.game.gameentered==1 && midlet.game.gameend==1)
				{
					mmenu[0]="Play Again";
				}
			for(int i=0;i<mmenu.length;i++)
    		{
		    	g.setClip(10,0,W-5,H);
		    	if(i==mitem)		    		
		    		g.drawImage(selbutton,W/2-40,y+i*sp-1,Graphics.TOP|Graphics.HCENTER);
		    	else
		    		g.drawImage(unselbutton,W/2-40,y+i*sp-1,Graphics.TOP|Graphics.HCENTER);
		    	g.setClip(0,0,W,H);
		    }
		 for(int i=0;i<mmenu.length;i++)
 			{
			 	Fontclass.drawMenuString(g, mmenu[i], W/2-35, y+i*sp+6,Graphics.TOP|Graphics.LEFT, 0,Fontclass.MenuFont );
			 }
			 // count runs 1 to 11 here before resetting, so the joystick is hidden on counts 5 and
			 // 10.
			 if(count%5!=0)
				g.drawImage(joystick, W/2, H-15,Graphics.TOP|Graphics.HCENTER);
			if(count>10)count=0;
	 }else if(Menupage.equals("instruction"))
	 {
		int y=65;
		int s=20;
		
		 try {
				if(menu==null)menu=Image.createImage("/menu.png");
				}catch(Exception e){}
				g.drawImage(menu, 0, 0,Graphics.TOP|Graphics.LEFT);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString("Instructions",W/2,32,Graphics.TOP|Graphics.HCENTER);
				// Text lines sit at y 70+20i+scrolly and are drawn only inside a 110-pixel window
				// starting at y 70.
				g.setClip(0,y+5,W,110);
				for(int i=0;i<instruction.length;i++)
					g.drawString(instruction[i],W/2, y+5+i*s+scrolly,Graphics.TOP|Graphics.HCENTER);
				// With 15 lines, 65+300=365 exceeds 204-65=139, so scrolling is on. Each held
				// frame moves 5 pixels: up stops at 0, and down continues while 365+scrolly>139,
				// ending at scrolly -230.
				if((y+instruction.length*s)>(H-y))
				{
					if(press==1)
					{
						if(scrolly<0)
							scrolly+=5;
					}else if(press==2)
					{
						if(((y+instruction.length*s)+scrolly)> (H-y))
							scrolly-=5;
					}
					
				} 
				g.setClip(0,0,W,H);
				if((y+instruction.length*s)>(H-y))
				{
					if(scrolly<0 && introcnt%8!=0)
					g.drawImage(arrup, W/2, y-10,Graphics.TOP|Graphics.HCENTER);
					if(((y+instruction.length*s)+scrolly)>(H-y)&& introcnt%8!=0)
					g.drawImage(arrdown, W/2, 195,Graphics.BOTTOM|Graphics.HCENTER);
				}
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.drawString("Back(#)", W-12, H,Graphics.BOTTOM|Graphics.RIGHT);
			
	  }else if(Menupage.equals("topscore"))
	  {
		  int sp=20;
			int y=80;
			 try {
					if(menu==null)menu=Image.createImage("/menu.png");
					}catch(Exception e){}
					g.drawImage(menu, 0, 0,Graphics.TOP|Graphics.LEFT);
					g.setColor(0,0,0);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.drawString("Top Score",W/2,50,Graphics.TOP|Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					// The score table is read on every frame; there are rows for all entries but
					// the last, and one rule per entry at y 75+20i, so 5 entries give 4 rows
					// between 5 lines.
					RMS.readscore(RMS.names,RMS.scores);
					for(int i=0;i<RMS.scores.length-1;i++)
					{
						g.drawString(""+RMS.names[i], 50, i*sp+y-3, Graphics.TOP|Graphics.HCENTER);
						g.drawString(""+RMS.scores[i],120 , i*sp+y-3, Graphics.TOP|Graphics.HCENTER);
					}
					g.setColor(0,0,0);
					for(int i=0;i<RMS.scores.length;i++)
					{
						g.drawLine(15, y-5+i*sp,(W-15), y-5+i*sp);	
					}
					g.drawLine(15, y-5, 15, 175);
					g.drawLine(W/2, y-5, W/2,175);
					g.drawLine(W-15, y-5,W-15,175);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.drawString("Back(#)", W-12, H,Graphics.BOTTOM|Graphics.RIGHT);
	  }else if(Menupage.equals("about"))
		{
			int y=65;
			int s=20;
			
			 try {
					if(menu==null)menu=Image.createImage("/menu.png");
					}catch(Exception e){}
					g.drawImage(menu, 0, 0,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.setColor(0,0,0);
					g.drawString("About",W/2,32,Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,y+5,W,110);
					for(int i=0;i<about.length;i++)
						g.drawString(about[i],W/2, y+5+i*s+scrolly,Graphics.TOP|Graphics.HCENTER);
					// Same scroll rule and numbers as the instruction page, since the about text
					// also has 15 lines.
					if((y+about.length*s)>(H-y))
					{
						if(press==1)
						{
							if(scrolly<0)
								scrolly+=5;
						}else if(press==2)
						{
							if(((y+about.length*s)+scrolly)> (H-y))
								scrolly-=5;
						}
						
					} 
					g.setClip(0,0,W,H);
					if((y+about.length*s)>(H-y))
					{
						if(scrolly<0 && introcnt%8!=0)
						g.drawImage(arrup, W/2, y-10,Graphics.TOP|Graphics.HCENTER);
						if(((y+about.length*s)+scrolly)>(H-y)&& introcnt%8!=0)
						g.drawImage(arrdown, W/2, 195,Graphics.BOTTOM|Graphics.HCENTER);
					}
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.drawString("Back(#)", W-12, H,Graphics.BOTTOM|Graphics.RIGHT);
		}else if(Menupage.equals("HOF"))
		{
			
			 try {
					if(menu==null)menu=Image.createImage("/menu.png");
					}catch(Exception e){}
					g.drawImage(menu, 0, 0,Graphics.TOP|Graphics.LEFT);
				
					g.setColor(0,0,0);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					g.drawString("Global Scorecard",W/2,65,Graphics.TOP|Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					g.drawString("List of top 10 players",W/2,90,Graphics.TOP|Graphics.HCENTER);
					g.drawString("and their score.",W/2,110,Graphics.TOP|Graphics.HCENTER);
					g.drawString("Downloading data may",W/2,130,Graphics.TOP|Graphics.HCENTER);
					g.drawString("take some time.",W/2,150,Graphics.TOP|Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.drawString("Back(#)", W-12, H-20,Graphics.TOP|Graphics.RIGHT);
					g.drawString("Continue(*)",10, H-20,Graphics.TOP|Graphics.LEFT);
		}
	}
		/**
		 * Game actions are checked first. The default branch repeats the same actions for
		 * KEY_NUM2, KEY_NUM8 and KEY_NUM5 when getGameAction does not map them to UP, DOWN or
		 * FIRE.
		 */
		public void keyPressed(int keyCode){
			switch(getGameAction(keyCode))
			{
			case DOWN:
				if(Menupage.equals("menu"))
				{
					mitem++;
					if(mitem>mmenu.length-1)
						{
							mitem=0;
						}
				}else if(Menupage.equals("submenu"))
				{
					mitem++;
					if(mitem>submenu.length-1)
						{
							mitem=0;
						}
				} else if(Menupage.equals("about")||Menupage.equals("instruction"))
				{
					press=2;
				}
				
				break;
			case UP:
				if(Menupage.equals("menu"))
				{
					mitem--;
					if(mitem<0)
					{
						mitem=mmenu.length-1;
					}
				}else if(Menupage.equals("submenu"))
				{
					mitem--;
					if(mitem<0)
					{
						mitem=submenu.length-1;
					}
				}else if(Menupage.equals("about")||Menupage.equals("instruction"))
				{
					press=1;
				}
				break;
			case LEFT: 
				break;
			case RIGHT:
				break;
							
			case FIRE:
				if(Menupage.equals("intro"))
				{
					Menupage="menu";
				}
				else if(Menupage.equals("menu")){
				if(mitem==0)
					{
						// When the game had ended, its map, instruction and counter fields are
						// reset and Reset is called before it is shown again.
						midlet.game.gameentered=1;
						if(midlet.game.gameend==1)
						{
							midlet.game.map=true;
							midlet.game.map_x=0;
							midlet.game.map_y=0;
							midlet.game.inst_x=176;
							midlet.game.inst_y=0;
							midlet.game.inst_end=0;
							midlet.game.map_right=0;
							midlet.game.count=0;
							midlet.game.press=0;
							midlet.game.introcnt=0;
							midlet.game.scrolly=0;
							midlet.game.Reset();
							midlet.game.gameend=0;
						}
						midlet.display.setCurrent(midlet.game);
					}
					else if(mitem==1)
					{
						
						scrolly=0;
						Menupage="instruction";
					}else if(mitem==2)		{
						// The label is the only record of the sound state here; the toggle flips
						// it and sets game.sound to match.
						if(mmenu[mitem].equals("Sound(on)"))
						{
							mmenu[mitem]="Sound(off)";
							midlet.game.sound=false;
						}else if(mmenu[mitem].equals("Sound(off)"))
						{
							mmenu[mitem]="Sound(on)";
							midlet.game.sound=true;
						}
						}else if(mitem==3){		
						Menupage="topscore";
					}
					else if(mitem==4){		
						scrolly=0;
						Menupage="about";
					}else if(mitem==5)
						{
							destroy();
						}
				}else if(Menupage.equals("submenu"))
				{
					if(mitem==0)
					{
						midlet.display.setCurrent(midlet.game);
					}
					else if(mitem==1)
					{
						// Only Reset and gameend are applied here; the map and instruction fields
						// set in the main-menu path are left as they are.
						midlet.game.Reset();
						midlet.game.gameend=0;
						midlet.display.setCurrent(midlet.game);
					}
					else if(mitem==2){	
						Menupage="menu";
						// The highlight is moved back to the first main-menu row.
						mitem=0;
					}
					else if(mitem==3){		
						destroy();
					}
				}
				break;
			default: 
				// KEY_NUM5 follows the same paths as FIRE, and KEY_NUM2 and KEY_NUM8 follow those
				// of UP and DOWN.
				if(keyCode==KEY_NUM5)
				{
					if(Menupage.equals("intro"))
					{
						Menupage="menu";
					}
					else if(Menupage.equals("menu")){
					if(mitem==0)
						{
							midlet.game.gameentered=1;
							if(midlet.game.gameend==1)
							{
								midlet.game.map=true;
								midlet.game.map_x=0;
								midlet.game.map_y=0;
								midlet.game.inst_x=176;
								midlet.game.inst_y=0;
								midlet.game.inst_end=0;
								midlet.game.map_right=0;
								midlet.game.count=0;
								midlet.game.press=0;
								midlet.game.introcnt=0;
								midlet.game.scrolly=0;
								midlet.game.Reset();
								midlet.game.gameend=0;
							}
							midlet.display.setCurrent(midlet.game);
						}
						else if(mitem==1)
						{
							scrolly=0;
							Menupage="instruction";
						}else if(mitem==2)		{
							if(mmenu[mitem].equals("Sound(on)"))
							{
								mmenu[mitem]="Sound(off)";
								midlet.game.sound=false;
							}else if(mmenu[mitem].equals("Sound(off)"))
							{
								mmenu[mitem]="Sound(on)";
								midlet.game.sound=true;
							}
							}else if(mitem==3){		
							Menupage="topscore";
						}
						else if(mitem==4){		
							scrolly=0;
							Menupage="about";
						}else if(mitem==5)
							{
								destroy();
							}
					}else if(Menupage.equals("submenu"))
					{
						if(mitem==0)
						{
							midlet.display.setCurrent(midlet.game);
						}
						else if(mitem==1)
						{
							midlet.game.Reset();
							midlet.game.gameend=0;
							midlet.display.setCurrent(midlet.game);
						}
						else if(mitem==2){	
							Menupage="menu";
							mitem=0;
						}
						else if(mitem==3){		
							destroy();
						}
					}
				}else if(keyCode==KEY_POUND||keyCode==22||keyCode==-22)
				{
					// '#' or the right soft key returns to the main menu
					Menupage="menu";
					
				}else if(keyCode==KEY_NUM2)
				{
					if(Menupage.equals("menu"))
					{
						mitem--;
						if(mitem<0)
						{
							mitem=mmenu.length-1;
						}
					}else if(Menupage.equals("submenu"))
					{
						mitem--;
						if(mitem<0)
						{
							mitem=submenu.length-1;
						}
					}else if(Menupage.equals("about")||Menupage.equals("instruction"))
					{
						press=1;
					}
				}else if(keyCode==KEY_NUM8)
				{
					if(Menupage.equals("menu"))
					{
						mitem++;
						if(mitem>mmenu.length-1)
							{
								mitem=0;
							}
					}else if(Menupage.equals("submenu"))
					{
						mitem++;
						if(mitem>submenu.length-1)
							{
								mitem=0;
							}
					} else if(Menupage.equals("about")||Menupage.equals("instruction"))
					{
						press=2;
					}
				}
				
			}
		}

		/**
		 * Releasing up or down, or 2 or 8, clears press so that paint stops scrolling; other pages
		 * ignore releases.
		 */
		public void keyReleased(int keyCode){
			switch(getGameAction(keyCode))
			{
			case UP:
				if(Menupage.equals("about")||Menupage.equals("instruction"))
				{
					press=0;
				}
				break;
			case DOWN:
				if(Menupage.equals("about")||Menupage.equals("instruction"))
				{
					press=0;
				}
				break;
				default : 
					if(keyCode==KEY_NUM2)
					{
					  if(Menupage.equals("about")||Menupage.equals("instruction"))
					  {
						press=0;
					  }
					}
					else if(keyCode==KEY_NUM8)
					{  if(Menupage.equals("about")||Menupage.equals("instruction"))
					   {
							press=0;
					   }
					}
			}
		}
		/**
		 * destroyApp runs first, then notifyDestroyed tells the platform the midlet has finished.
		 */
		void destroy()
		{
			midlet.destroyApp(false);
			midlet.notifyDestroyed();
		}
}
