/*
 * Runs one round of a ski-jump game on a 176×204 canvas. Each call to paint advances one frame
 * using the counter gc, and keyPressed changes the same shared int fields. A round starts on an
 * instructions panel (map true). Then comes a run-up, where alternating left/4 and right/6 presses
 * fill the power bar w. The scenery pans until p_pan_x reaches -distance. In the air, num_generate
 * shows rows of digits from num, and matching key presses raise nos_cnt. Length and style scores
 * come from nos_cnt and its snapshot nos_cnt1, then FIRE/5 steps through stacked result screens to
 * a replay menu.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas implementing Const, whose FONT_ALIGN_CENTER is used when digits and menu text are drawn;
 * every piece of game state is a package-visible field read and written by both paint and
 * keyPressed.
 */
public class Game extends Canvas implements Const
{
/**
 * Gives access to the display, the intro screen's shared images (menu, joystick, selbutton,
 * arrows) and the intro sound player.
 */
NordicSkiJumping_M2 midlet;
boolean pause=false;
/**
 * score is set to 30 when the power bar fills and to length+style once scored; End compares it
 * with the stored top scores.
 */
int W,H,score=0,gameentered=0,gameend=0;
int sky_x,sky_y,mountain_x,mountain_y,triangle_x,triangle_y;
int tree1_x,tree1_y,tree1_x1,tree1_y1,tree2_x,tree2_y,tree2_x1,tree2_y1,pillar_x,pillar_y,pillar_x1,pillar_y1;
int pillar_x2,pillar_y2,pillar_x3,pillar_y3,snow1_x,snow1_y,snowspeed_x,snowspeed_y,snowspeed_x1,snowspeed_y1;
int snowspeed_x2,snowspeed_y2,snowspeed_x3,snowspeed_y3,man1_x,man1_y,man2_x,man2_y,man3_x,man3_y,man4_x,man4_y,textunit_x,textunit_y,text_bar_x,text_bar_y;
/**
 * p_pan_x/p_pan_y pan the pillars, snow strips and takeoff block, while t_pan_x/t_pan_y pan the
 * trees by smaller steps, so trees move slower than the slope.
 */
int cliptext_x,cliptext_y,coach_x,coach_y,p_pan_x,p_pan_y,i,t_pan_x,t_pan_y;
/**
 * w is the filled width of the power bar (0 up to power_w = 99); key holds the last of 4 or 6
 * pressed and flag enforces alternation; power_gain becomes 1 once w reaches power_w.
 */
int menu_x,menu_y,score_flag,power_x,power_y,power_w,power_h,w,key,flag,power_gain;
/**
 * jump_pan is the flight phase: 0 run-up, 1 rising, 2 gliding, 3 falling. jump_x/jump_y offset all
 * scenery while airborne. nos is the current digit row, nos_cnt counts correct keys and nos_cnt1
 * is the count frozen when gliding begins.
 */
int gc,cnt,distance,dis_y=0,jump_x,jump_y,jump_pan,jump,nos,nos_cnt,nos_cnt1;
/**
 * index is the position within the current digit row, clock counts airborne frames, clock1 counts
 * glide frames up to sec, w_num counts wrong keys and landing 0 means the jumper falls on landing.
 */
int index,blink,clock,clock1,clk_time,clk_l,fallcnt,powercnt,landing,w_num,w_flag,w_cnt,wobble_x,wobble_y,t_jump,sec;
/**
 * The d_ and cond fields record how the live jump went so a replay can repeat it: cond1 too little
 * power, cond3 fall in the air, cond4 fall on landing, cond5 clean landing. re_cnt counts replay
 * frames, and joy becomes 1 at re_cnt 200.
 */
int menu,m_judge,t_menu,total_menu,rp_menu,r_menu,replay,joy,d_jump_pan,d_landing=1,d_power_gain,re_flag,re_cnt,cond1,cond3,cond4,cond5;
/**
 * Five rows of ten digits; during flight the key pressed must equal num[nos][index] to count as
 * correct.
 */
int[][] num={{7,6,3,1,6,3,0,1,0,5},
{5,2,4,1,8,1,2,7,3,7},
{8,1,6,0,2,2,5,7,0,3},
{0,1,6,0,5,7,2,0,6,2},
{4,8,1,0,2,4,5,0,7,3}};
boolean sound=true,map=true;
int n1,n2,n3,n4,n5,rem,n_score,rnd_num,ds;
int length,style,total;
/**
 * map_x and inst_x slide the map and the instruction panel (which starts just off the right edge
 * at 176); press is 1 to scroll the text up and 2 to scroll it down, and scrolly is the resulting
 * offset, never above 0.
 */
int map_x,map_y,map_right,inst_x=176,inst_y,inst_end,count,press=0,introcnt=0;
int scrolly;
/**
 * Drawn one per line, 20 px apart, on the instruction panel.
 */
String inst[]=
{"To win, you must","execute the longest","possible jump.You","are also judged on",
 "the quality of","your jump.Scoring","for the Length of","the jump: A jump ",
"to the K-point is","worth 60 points. ","Each meter above or","below is multiplied",
"by 2 and then added","or detracted from 60.","Scoring for the Style","of the jump: Five",
"judges score each ","jump out of 20. The",
"highest and lowest","scores are discarded.","The final score is ",
"the addition of scores","for Length and Style."
};
Random rnd;
/**
 * Fifteen screen positions for the in-air fall animation, indexed by fallcnt from 0 to 14.
 */
int[] airfall_x={60,70,90,110,120,130,145,160,175,175,175,175,175,175,175};
int[] airfall_y={100,120,140,150,160,170,180,190,200,208,208,208,205,205,205}; 

/**
 * Nine positions for the fall after reaching takeoff with too little power, indexed by fallcnt up
 * to 8.
 */
int[] airfall_x1={100,100,120,130,140,150,160,170,180};
int[] airfall_y1={110,126,140,163,167,170,175,180,185};

/**
 * Nine positions for the fall on landing, indexed by fallcnt up to 8.
 */
int[] landfall_x={78,75,75,90,120,133,160,176,176};
int[] landfall_y={90,100,110,130,156,160,170,170,170};

/**
 * Index 0 of each sprite array is left empty; loaders and drawing use indexes from 1.
 */
Image sky,mountain,triangle,tree1,tree2,pillar,snowspeed,snow1,
              man[]=new Image[5],airfall[]=new Image[5],landfall[]=new Image[5], wobble[]=new Image[4],coach[]=new Image[4];
Image jump_text[]=new Image[6],judge[]=new Image[6],judgebldg,judgesnow,textunit,power_bar,text_bar,skijumpmap,nextarro,nextarro_f,cross;
/**
 * Sets the fixed screen size and the starting layout. Pillars sit 50 px apart horizontally and 30
 * px apart vertically, matching the slope. menu_y starts at -H so the score card slides in from
 * above.
 */
Game(NordicSkiJumping_M2 midlet)
	{
 		this.midlet=midlet;
 		W=176;
 		H=204;
 		rnd=new Random();
 		sky_x=0;sky_y=0;
 		mountain_x=0;mountain_y=56;
		triangle_x=0;triangle_y=65;
		tree1_x=-21;tree1_y=9;tree1_x1=99;tree1_y1=97;
		tree2_x=45;tree2_y=66;tree2_x1=165;tree2_y1=154;
		pillar_x=0;pillar_y=56;
		pillar_x1=50;pillar_y1=pillar_y+30;
		pillar_x2=100;pillar_y2=pillar_y+60;
		pillar_x3=150;pillar_y3=pillar_y+90;
		snow1_x=85;snow1_y=128;
		snowspeed_x=-8;snowspeed_y=73;
		snowspeed_x1=68;snowspeed_y1=snowspeed_y+50;
		snowspeed_x2=133;snowspeed_y2=snowspeed_y+93;
		snowspeed_x3=180;snowspeed_y3=snowspeed_y+122;
		man1_x=65;man1_y=86;
		man2_x=66;man2_y=100;
		man3_x=59;man3_y=78;
		man4_x=58;man4_y=100;
		wobble_x=59;wobble_y=78;
		textunit_x=0;textunit_y=0;
		text_bar_x=0;text_bar_y=-27;
		cliptext_x=6;cliptext_y=1;
		coach_x=W-60;coach_y=20;
		
		// The power fill is drawn at (power_x, power_y-4), giving a 99×5 bar at y 196 over the
		// power_bar image at y 193.
		power_x=48;power_y=200;
		power_w=99;power_h=5;
		distance=3000;
		jump_x= -10;jump_y=10;
		clk_time=400;
		
		landing=1;
		t_jump=1;
		sec=85;
		menu_x=0;menu_y=-H;
	
		// A failure while preparing Fontclass is only printed; the constructor still completes.
		try{Fontclass.initFontclass();}catch(Exception e){System.out.println("ImageLoaded");}
	}
	
	/**
	 * Loads sprites only where the field is null, so showing the canvas again reuses images
	 * already held. A single try wraps all loads, so the first failure skips every later image.
	 * Sky, mountain, trees, the judge building and the map are loaded lazily in paint and judges
	 * instead.
	 */
	public void showNotify()
	{
	try{
		if(triangle==null)triangle=Image.createImage("/triangle.png");
		if(pillar==null)pillar=Image.createImage("/pillar.png");
		if(snow1==null)snow1=Image.createImage("/snow1.png");
		if(snowspeed==null)snowspeed=Image.createImage("/snowspeed.png");
		for(int i=1;i<4;i++)
		{
		if(wobble[i]==null)wobble[i]=Image.createImage("/wobble"+i+".png");
		if(coach[i]==null)coach[i]=Image.createImage("/coach"+i+".png");
		}
		for(int i=1;i<5;i++)
		{
        if(man[i]==null)man[i]=Image.createImage("/man"+i+".png");
		if(airfall[i]==null)airfall[i]=Image.createImage("/airfall"+i+".png");
		if(landfall[i]==null)landfall[i]=Image.createImage("/landfall"+i+".png");
		}
		for(int i=1;i<6;i++)
		{
		if(jump_text[i]==null)jump_text[i]=Image.createImage("/jump"+i+".png");
		if(judge[i]==null)judge[i]=Image.createImage("/judge"+i+".png");
		}
		
		if(textunit==null)textunit=Image.createImage("/textunit.png");
		if(power_bar==null)power_bar=Image.createImage("/power-bar.png");
		if(text_bar==null)text_bar=Image.createImage("/text_bar.png");
		if(judgesnow==null)judgesnow=Image.createImage("/judgesnow.png");
		if(nextarro==null)nextarro=Image.createImage("/nextarro.png");
		if(nextarro_f==null)nextarro_f=Image.createImage("/nextarro_f.png");
		if(cross==null)cross=Image.createImage("/cross.png");
	
		}
		catch(Exception e){System.out.println("ImageLoaded");}
	
	}
	/**
	 * Drops image references when the canvas is hidden so they can be freed; showNotify and the
	 * lazy loads in paint bring them back when null.
	 */
	public void hideNotify()
	{
		sky=null;
		mountain=null;
		triangle=null;
		tree1=null;
		tree2=null;
		pillar=null;
		snow1=null;
		snowspeed=null;
		
		for(int i=1;i<4;i++)
		{
		wobble[i]=null;
		coach[i]=null;
		}
		for(int i=1;i<5;i++)
		{
        man[i]=null;
		airfall[i]=null;
		landfall[i]=null;
		}
		for(int i=1;i<6;i++)
		{
		jump_text[i]=null;
		judge[i]=null;
		}
		
		textunit=null;
		power_bar=null;
		text_bar=null;
		judgebldg=null;
		judgesnow=null;
		skijumpmap=null;
		nextarro=null;
		cross=null;
	
	}
	
  /**
   * Chooses one of three screens each frame: the running game (not paused and map false), the
   * instruction/map panel, or a "PAUSED" box. The game branch both advances state and draws it, so
   * draw order matters: scenery, jumper, banner, power bar, fall animations, then stacked result
   * screens.
   */
  public void paint(Graphics g)
  {
  		if(pause==false && map==false)
  		{
  		
  			// Start is requested on every frame until scoring, except during a replay.
  			if(sound==true && score_flag==0 && replay!=1)
 		 	{		
 		 		try{midlet.intros.start();}
				 catch(Exception e){System.out.println("Exception in Playing Intro Sound "+e);}
 		 	}
 		 	
  			g.setColor(255,255,255);
  			g.fillRect(0,0,W,H);
  			
  			// gc drives all timing: the coach shows from frame 21 to 89 and the run-up starts at
  			// frame 50.
  			gc++;
  			// run-up speed depends on how full the power bar is
  			if(power_gain==0)
  			{
  			// Pan speed rises with the power level. For example, w = 40 falls in the second tier,
  			// so the slope moves 9 px left and 6 px up per frame and the trees move 6 and 4. Every
  			// tier keeps a 3:2 ratio, so motion follows the slope.
  			if(gc>=50 && p_pan_x>=-distance && replay!=1)
  			{
  				if((w<=25))
  				{
  				p_pan_x-=6;
  				p_pan_y-=4;
  				t_pan_x-=3;
  				t_pan_y-=2;
  				}
  				else if((w>25) && (w<=50))
  				{
  				 p_pan_x-=9;
  				 p_pan_y-=6;
  				 t_pan_x-=6;
  				 t_pan_y-=4;
  				}
  				else if((w>50) && (w<=75))
  				{
  				 p_pan_x-=12;
  				 p_pan_y-=8;
  				 t_pan_x-=9;
  				 t_pan_y-=6;
  				}
  				else if((w>75) && (w<=99))
  				{
  				 p_pan_x-=15;
  				 p_pan_y-=10;
  				 t_pan_x-=12;
  				 t_pan_y-=8;
  				}
  			}
  			}
  			else if(power_gain==1 && jump_pan==0 && replay!=1)
  			{
  			p_pan_x-=15;
  			p_pan_y-=10;
  			t_pan_x-=12;  
  			t_pan_y-=8;
  			}
  			
  			// Picks the banner image from how far the slope has scrolled. For example, p_pan_x =
  			// -3000 gives t_jump 3. A value exactly on a threshold, such as -500, matches no
  			// branch and keeps the previous banner.
  			if ((gc>0)&& (p_pan_x>-500))
  			{
  					t_jump=1;
  			}
  			else if ((p_pan_x<-500)&& (p_pan_x>-2500))
  			{
  				t_jump=2;
  			}
   			else if ((p_pan_x<-2500)&& (p_pan_x>-4000))
  			{
  				t_jump=3;
  			}
   			else if ((p_pan_x<-4000)&& (p_pan_x>-7000))
  			{
  				t_jump=4;
  			}
   			else if(p_pan_x<-7000)
  			{
  				t_jump=5;
  			}
        	
         	// Recycles a tree once it passes the left edge. It subtracts the current pan so the
         	// tree reappears at screen (166,136). For example, with t_pan_x = -300 and tree1_x =
         	// 200, the screen x is -100 < -75, so tree1_x becomes 466 and is drawn at 166.
         	if(tree1_x+t_pan_x<-75)
  			{
  			tree1_x=166-t_pan_x;
  			tree1_y=136-t_pan_y;
  			}
  			if(tree1_x1+t_pan_x<-75)
  			{
  			tree1_x1=166-t_pan_x;
  			tree1_y1=136-t_pan_y;
  			}
  			if(tree2_x+t_pan_x<-75)
  			{
  			tree2_x=166-t_pan_x;
  			tree2_y=136-t_pan_y;
  			}
  			if(tree2_x1+t_pan_x<-75)
  			{
  			tree2_x1=166-t_pan_x;
  			tree2_y1=136-t_pan_y;
  			}
  			// Pillars wrap the same way at -24 back to screen x 176, and the snow strips below at
  			// -81, each to their own screen y.
  			if(pillar_x+p_pan_x<-24)
  			{
  				pillar_x=176-p_pan_x;
  				pillar_y=172-p_pan_y;
  			}
  			if(pillar_x1+p_pan_x<-24)
  			{
  				pillar_x1=176-p_pan_x;
  				pillar_y1=172-p_pan_y;
  			}
  			if(pillar_x2+p_pan_x<-24)
  			{
  				pillar_x2=176-p_pan_x;
  				pillar_y2=172-p_pan_y;
  			}
  			if(pillar_x3+p_pan_x<-24)
  			{
  				pillar_x3=176-p_pan_x;
  				pillar_y3=172-p_pan_y;
  			}  			 			
  			if(snowspeed_x+p_pan_x<-81)
  			{
  				snowspeed_x=176-p_pan_x;
  				snowspeed_y=200-p_pan_y;
  			}
  			if(snowspeed_x1+p_pan_x<-81)
  			{
  				snowspeed_x1=176-p_pan_x;
  				snowspeed_y1=200-p_pan_y;
  			} 
  			if(snowspeed_x2+p_pan_x<-81)
  			{
  				snowspeed_x2=176-p_pan_x;
  				snowspeed_y2=200-p_pan_y;
  			}  			
  			if(snowspeed_x3+p_pan_x<-81)
  			{
  				snowspeed_x3=176-p_pan_x;
  				snowspeed_y3=200-p_pan_y;
  			} 
  			// During the first 200 replay frames the scenery pans at the fixed mid speed. The
  			// airborne offset is replayed from d_jump_pan: rise in steps of 10, fall back by 5, or
  			// glide down 1 px per frame.
  			if((replay==1)&&(re_cnt<200))
  			{
  			 p_pan_x-=12;
  			 p_pan_y-=8;
  			 t_pan_x-=9;
  			 t_pan_y-=6;
  			 if(d_jump_pan==1)
  			 {
  			 	if((jump_y<60))
  			 	{
  			 		jump_x-=10;
  			 		jump_y+=10;
  			 	}
  			 
  			 }
  			 else if(d_jump_pan==3)
  			 {
  			 	if((jump_y>0))
  			 	{
  			 	    jump_x+=5;
  			 		jump_y-=5;
  			 	}
  			 
  			 }
  			 else if(d_jump_pan==2)
  			 {
  			     if((jump_y>0))
  			 	 {
  			 	  	jump_y--;	
  			 	 } 
  			 } 
  			}
  			else if(replay!=1)	
  			{
  			// Live flight. Rising lifts the scenery by 10 px per frame until jump_y reaches 60
  			// (six frames from 10 to 70 cap). Gliding eases it back 1 px per frame and falling 5
  			// px per frame. Panning stops once m_judge is set.
  			if((jump_pan==1) && (m_judge==0))
  			{
  			 p_pan_x-=12;
  			 p_pan_y-=8;
  			 t_pan_x-=9;
  			 t_pan_y-=6;
  			 
  			 if((jump_y<60))
  			 {
  			 	jump_x-=10;
  			 	jump_y+=10;
  			 }
  			}
  			else if((jump_pan==2) && (m_judge==0))
  			{
  			 p_pan_x-=12;
  			 p_pan_y-=8;
  			 t_pan_x-=9;
  			 t_pan_y-=6;
  			 		
  			 if((jump_y>0))
  			 {
  			 	jump_x++;
  			 	jump_y--;
  			 }
  			} 
  			else if((jump_pan==3) && (m_judge==0))
  			{  			 
  			 p_pan_x-=12;
  			 p_pan_y-=8;
  			 t_pan_x-=9;
  			 t_pan_y-=6;
  			 
  			 if((jump_y>0))
  			 {
  			 	jump_x+=5;
  			 	jump_y-=5;
  			 }
  			}  		
  			}
  			
  			
  			try{         	
            	// The map image is dropped as soon as the game screen is running; sky and mountain
            	// are loaded here only when missing.
            	skijumpmap=null;
  				
  				if(mountain==null)mountain=Image.createImage("/mountain.png");
  				if(sky==null)sky=Image.createImage("/sky.png");
  			
  			}catch(Exception e){}
  			
  			g.drawImage(sky,sky_x,sky_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(mountain,mountain_x,mountain_y,Graphics.TOP | Graphics.LEFT);
  			
  			
  			// Coach frames by gc: frame 1 up to 42, frame 2 for 43–45, frame 3 until 89.
  			if(gc>20 && gc<90)
  			{
  				if(gc<=42)
  				{
  					g.drawImage(coach[1],coach_x,coach_y,Graphics.TOP | Graphics.LEFT);
  				}
  				else if(gc<=45)
  				{
  					g.drawImage(coach[2],coach_x,coach_y,Graphics.TOP | Graphics.LEFT);
  				}
  				else
  				{
  					g.drawImage(coach[3],coach_x,coach_y,Graphics.TOP | Graphics.LEFT);  			
  				}
  			}	
  			   			
  			// While airborne (or replaying a recorded flight) all scenery is shifted by
  			// jump_x/jump_y. On the ground, the else branch also draws the takeoff block at
  			// p_pan_x+distance.
  			if((jump_pan!=0) && ((d_jump_pan!=0) || (replay!=1)))
  			{
  			if((jump_pan==1 || jump_pan==2 || jump_pan==3) || ((d_jump_pan==1 || d_jump_pan==2 || d_jump_pan==3) && (replay==1)) )
  			{
  				
  			try{
  				if(tree1==null)tree1=Image.createImage("/tree1.png");
  				if(tree2==null)tree2=Image.createImage("/tree2.png");
  				
  			}catch(Exception e){}
  			g.drawImage(tree2,tree2_x+t_pan_x+jump_x,tree2_y+t_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree2,tree2_x1+t_pan_x+jump_x,tree2_y1+t_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree1,tree1_x+t_pan_x+jump_x,tree1_y+t_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree1,tree1_x1+t_pan_x+jump_x,tree1_y1+t_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x+p_pan_x+jump_x,pillar_y+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x1+p_pan_x+jump_x,pillar_y1+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x2+p_pan_x+jump_x,pillar_y2+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x3+p_pan_x+jump_x,pillar_y3+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(triangle,triangle_x+jump_x,triangle_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x+p_pan_x+jump_x,snowspeed_y+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x1+p_pan_x+jump_x,snowspeed_y1+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x2+p_pan_x+jump_x,snowspeed_y2+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x3+p_pan_x+jump_x,snowspeed_y3+p_pan_y+jump_y,Graphics.TOP | Graphics.LEFT);
  			}
  			}
  			else
  			{
  			try{
  				if(tree1==null)tree1=Image.createImage("/tree1.png");
  				if(tree2==null)tree2=Image.createImage("/tree2.png");
  				
  			}catch(Exception e){}
  			g.drawImage(tree2,tree2_x+t_pan_x,tree2_y+t_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree2,tree2_x1+t_pan_x,tree2_y1+t_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree1,tree1_x+t_pan_x,tree1_y+t_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree1,tree1_x1+t_pan_x,tree1_y1+t_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x+p_pan_x,pillar_y+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x1+p_pan_x,pillar_y1+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x2+p_pan_x,pillar_y2+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(pillar,pillar_x3+p_pan_x,pillar_y3+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(triangle,triangle_x,triangle_y,Graphics.TOP | Graphics.LEFT);
  			g.setColor(255,255,255);
  			// While the takeoff point is still right of the screen, dis_y follows p_pan_y, so the
  			// block stays at y 248, below the 204-px screen. Once it scrolls into view, dis_y
  			// freezes and the block rises with the slope.
  			if((p_pan_x+distance>176) || ((replay==1) && (re_cnt>95)))
  			dis_y=p_pan_y;
  			
			g.fillRect ( p_pan_x+distance+70, p_pan_y-dis_y+198+50, 81, 109);  			
  			g.drawImage(snow1,p_pan_x+distance+85,p_pan_y-dis_y+198+50,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x+p_pan_x,snowspeed_y+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x1+p_pan_x,snowspeed_y1+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x2+p_pan_x,snowspeed_y2+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(snowspeed,snowspeed_x3+p_pan_x,snowspeed_y3+p_pan_y,Graphics.TOP | Graphics.LEFT);
  			
  			}
  			// Jumper sprite: standing before frame 50. After reaching takeoff (in a replay only
  			// past re_cnt 100) an airborne or landed pose is used. Otherwise the crouched run-up
  			// pose is shown.
  			if(gc<50)
  			g.drawImage(man[1],man1_x,man1_y,Graphics.TOP | Graphics.LEFT);
            else if((p_pan_x<=(-distance)) && ((re_cnt>100) || (replay!=1)))
  			{
  			// Reaching takeoff with a full bar starts the rise and sets jump, which lets number
  			// keys be checked against num.
  			if(((p_pan_x<=(-distance)) && (power_gain==1)) && ((jump_pan!=3) && (jump_pan!=2)) && replay!=1)
  			{
  			jump_pan=1;
  			jump=1;
  			// after four wrong keys the jumper wobbles for a few frames
  			if((w_num>=4) && (w_flag==0))
  			{
  			w_cnt++;
  			if(w_cnt<=2)
  			{
  				g.drawImage(wobble[1],wobble_x,wobble_y-1,Graphics.TOP | Graphics.LEFT);
  	  			
  			}
  			else if(w_cnt<=4)
  			{
  				g.drawImage(wobble[2],wobble_x,wobble_y-1,Graphics.TOP | Graphics.LEFT);
  			}
  			else if(w_cnt<=6)
  			{
  				g.drawImage(wobble[3],wobble_x,wobble_y-1,Graphics.TOP | Graphics.LEFT);
  			}
  			else if(w_cnt==7)
  			{
  			w_flag=1;
  			}  			  			 			
  			}
  			else
  			{
  				g.drawImage(man[3],man3_x-2,man3_y+4,Graphics.TOP | Graphics.LEFT);
  			}
  			}
   			
  			else if(((jump_pan==2) && (jump_y>0)) && (replay!=1) || (((cond5==5) || (cond4==4)) && (replay==1) && (re_cnt<160)))
  			g.drawImage(man[3],man3_x-2,man3_y+4,Graphics.TOP | Graphics.LEFT);
  			else if(((jump_pan==2) && (jump_y<1) && (landing==1)) && (replay!=1) || (((cond5==5) || (cond4==4)) && (replay==1) && (re_cnt>160)))
  			{
  			if(replay!=1)
  			g.drawImage(man[4],man4_x,man4_y,Graphics.TOP | Graphics.LEFT);
  			else if(replay==1)
  			{
  			   if(cond5==5)
  			   g.drawImage(man[4],man4_x,man4_y,Graphics.TOP | Graphics.LEFT);
  			   else if((cond4==4) && (re_cnt<180))
  			   g.drawImage(man[4],man4_x,man4_y,Graphics.TOP | Graphics.LEFT);
  			   else if((cond4==4) && (re_cnt==180))
  			   fallcnt=0;
  			}
  			}
  			}
  			else 
  			{
  			g.drawImage(man[2],man2_x,man2_y,Graphics.TOP | Graphics.LEFT);
  			}
  			// key is never both 4 and 6, so on every fifth frame one of the two tests holds and
  			// the bar always loses 3 px, working against the player's presses.
  			if(power_gain==0)
  			{
  			if(w>0 && p_pan_x>=-distance)
  			{
  				if((gc%5==0) && (key!=4))
  				w-=3;
  				else if((gc%5==0) && (key!=6))
  				w-=3;
  			}
  			// power grows only when keys 4 and 6 are pressed alternately
  			if((w<=power_w) && (gc>=50) && p_pan_x>=-distance)
            {
            	  // flag flips only on the expected key, so repeating the same key adds nothing.
            	  // For example, 4, 6, 4 adds 9. Reaching power_w locks in full power and gives a
            	  // provisional score of 30, which allows scoring later.
            	  if(key==4 && flag==0) 
            {
            	 w+=3;
            	 flag=1;
            }
              if(key==6 && flag==1)
              {
                 w+=3;
              	 flag=0;
              }
				  if(w>=power_w)
				   {
					  power_gain=1;
					  d_power_gain=1;
	   				  score=30;
				   }
				}
			}
  			else if(power_gain==1)
  			{
  			g.setColor(255,0,0);
  			if(cnt<75)
  			{
  		cnt++;	
  			}
  			
  			}
  			// After the slope passes -2500 with full power, the banner slides down 1 px per frame.
  			// text_bar_y goes from -26 to 0, textunit_y to 26 and cliptext_y to 27. In every other
  			// case all three snap back to their top positions.
  			if(p_pan_x>-2500)
  			{
  			textunit_y=0;
  			text_bar_y=-26;
  			cliptext_y=1;
  			}
  			else if(power_gain!=1)
  			{
  			textunit_y=0;
  			text_bar_y=-26;
  			cliptext_y=1;
  			}
  			else if((p_pan_x<-2500)&&(power_gain==1))
  			{
  			textunit_y+=1;
  			text_bar_y+=1;
  			cliptext_y+=1;
  			if (textunit_y>26)
  			{
  				textunit_y=26;
  			}
  			if (text_bar_y>0)
  			{
  				text_bar_y=0;
  			}
  			if (cliptext_y>27)
  			{
  				cliptext_y=27;
  			}
  			}
  			g.drawImage(text_bar,text_bar_x,text_bar_y,Graphics.TOP|Graphics.LEFT);
            g.drawImage(textunit,textunit_x,textunit_y,Graphics.TOP|Graphics.LEFT);
  			// The clip limits drawing to a 165×14 strip so only one banner line shows; the
  			// full-screen clip is restored after each draw.
  			if (t_jump==1)
  			{
  			g.setClip(cliptext_x,cliptext_y,165,14);
  			g.drawImage(jump_text[1],cliptext_x,cliptext_y,Graphics.TOP|Graphics.LEFT);
  			g.setClip(0,0,W,H);
  			}
  			else if (t_jump==2)
  			{
  			g.setClip(cliptext_x,cliptext_y,165,14);
  			g.drawImage(jump_text[2],cliptext_x,cliptext_y,Graphics.TOP|Graphics.LEFT);
  			g.setClip(0,0,W,H);
  			}
  			else if (t_jump==3)
  			{
  			g.setClip(cliptext_x,cliptext_y,165,14);
  			g.drawImage(jump_text[3],cliptext_x,cliptext_y,Graphics.TOP|Graphics.LEFT);
  			g.setClip(0,0,W,H);
  			}
  			else if (t_jump==4)
  			{ 
  			g.setClip(cliptext_x,cliptext_y,165,14);
  			g.drawImage(jump_text[4],cliptext_x,cliptext_y,Graphics.TOP|Graphics.LEFT);
  			g.setClip(0,0,W,H);
  			}
  			else if (t_jump==5)
  			{
  			g.setClip(cliptext_x,cliptext_y,165,14);
  			g.drawImage(jump_text[5],cliptext_x,cliptext_y,Graphics.TOP|Graphics.LEFT);
  			g.setClip(0,0,W,H);
  			}
  			// Because && binds tighter than ||, this runs for any live fall (jump_pan 3) or a
  			// replayed one. Images 1–4 play as fallcnt goes 0–3, then image 4 holds. Positions
  			// advance every second frame up to index 14, and reaching 14 triggers scoring.
  			if((jump_pan==3) && (power_gain==1)||
  			(jump_pan==3) && (power_gain==0) && (replay!=1) || (replay==1) && (d_jump_pan==3))
	    {
	    if(fallcnt<=3)
  		g.drawImage(airfall[fallcnt+1],airfall_x[fallcnt],airfall_y[fallcnt],Graphics.TOP | Graphics.LEFT);
  		else if(fallcnt>3)
  		g.drawImage(airfall[4],airfall_x[fallcnt],airfall_y[fallcnt],Graphics.TOP | Graphics.LEFT);

  			if(gc%2==0)
  			{
  			fallcnt++;
  			if(fallcnt>=14)
  			fallcnt=14;
  			}
  			if(fallcnt==14)
  			score_flag=1;
  			}
  			
  			g.drawImage(power_bar,0,193,Graphics.TOP|Graphics.LEFT);  			
  			g.setColor(255,0,0);
  			g.fillRect(power_x,power_y-4,w,power_h);
  			
  			// Reaching takeoff with w at most 69 (power_w-30) counts as too little power. For
  			// example, w = 60 lands here: the slope keeps panning at the slowest speed and the
  			// jumper falls along airfall_x1/y1 until fallcnt 8 triggers scoring. score stays 0, so
  			// no length or style is computed.
  			if((p_pan_x<=(-distance)) && (power_gain==0) && (w<=(power_w-30) )&& (m_judge==0) || ((replay==1) && (cond1==1) && (re_cnt>100)) ) 		
  			{
  			if(replay!=1)
  			{
  			p_pan_x-=6;
  			p_pan_y-=4;
  			t_pan_x-=3;
  			t_pan_y-=2;
  			}
  			if(replay!=1)
  			cond1=1;
  			if(fallcnt<=3)
  			g.drawImage(airfall[fallcnt+1],airfall_x1[fallcnt],airfall_y1[fallcnt],Graphics.TOP | Graphics.LEFT);
  			else
  			g.drawImage(airfall[4],airfall_x1[fallcnt],airfall_y1[fallcnt],Graphics.TOP | Graphics.LEFT);
  			if(gc%2==0)
  			{
  			fallcnt++;
  			if(fallcnt>=8)
  			fallcnt=8;
  			}
  			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			if(fallcnt==8)
  			score_flag=1;  			
  			} 
  			else if((p_pan_x<=(-distance)) && (power_gain==0) &&  ((w>(power_w-30))&&(w<power_w))&&(replay!=1) || (replay==1 && cond3==3 && re_cnt>100))  
  			{
  			if(replay!=1)
  			cond3=3;
  			powercnt++;
  			if(powercnt<50)
  			{
  			g.drawImage(man[3],man3_x-2,man3_y+4,Graphics.TOP | Graphics.LEFT);
  			jump_pan=1;
  			if(replay==1)
  			d_jump_pan=1;
  			// In a replay, fallcnt is cleared just before the switch to falling so the fall
  			// animation restarts from its first frame.
  			if((powercnt==49) && (replay==1))
  			fallcnt=0;
  			}
  			else 
  			{
  			jump_pan=3;
  			if(replay==1)
  			d_jump_pan=3;
  			}
  			}
  		
	// Fall on landing, chosen by num_generate setting landing to 0. It steps through landfall
	// every second frame, caps fallcnt at 8, and scores when it gets there.
	if(landing==0 && replay!=1 || (replay==1 && cond4==4 && re_cnt>180))
  		{
  		try{
  			if(fallcnt<=3)
  		g.drawImage(landfall[fallcnt+1],landfall_x[fallcnt],landfall_y[fallcnt],Graphics.TOP | Graphics.LEFT);
  		else if(fallcnt>3)
  		g.drawImage(landfall[4],landfall_x[fallcnt],landfall_y[fallcnt],Graphics.TOP | Graphics.LEFT);
  		if(gc%2==0)
  			{
  			fallcnt++;
  			if(fallcnt>8)
  			fallcnt=8;
  			}
  			}catch(Exception e){System.out.println("aa "+e);}
  			if(fallcnt==8)
  			score_flag=1;
  			}
  			
  			
  			// Once joy is set, the hint blinks on frames where re_cnt%5 is 0 or re_cnt%6 is 1.
  			if((joy==1) && ((re_cnt%5==0) || (re_cnt%6==1))) 
	  		g.drawImage(midlet.intro.joystick,W/2,H-30,Graphics.TOP | Graphics.HCENTER);
  			if(replay!=1)
  			{
  			// After scoring starts, sound stops and the score is worked out once, guarded by
  			// n_score, and only if full power gave score 30. Then the score card is drawn.
  			if(score_flag==1)
  			{
  				
  			     try{
				     midlet.intros.stop();
			     }catch(Exception e){System.out.println("Exception in Playing Intro Sound "+e);}
  			
  				if((n_score==0) && (score!=0))
  				{ 	
  				// Length is 60 plus 2 points per correct key before gliding; for example, nos_cnt1
  				// = 12 gives 84. Style comes from correct keys after the snapshot: 7, 8, 9 or 10
  				// give 45, 51, 57 or 60, fewer give 0, and counts above 10 match no case, so style
  				// keeps its prior value.
  				n_score=1;length=60+2*nos_cnt1;
  				if(nos_cnt-nos_cnt1<7)
  				style=0;
  				else if(nos_cnt-nos_cnt1==7)
  				style=45;
  				else if(nos_cnt-nos_cnt1==8)
  				style=51;
  				else if(nos_cnt-nos_cnt1==9)
  				style=57;
  				else if(nos_cnt-nos_cnt1==10)
  				style=60;
  				
				if(style==0)
  				n1=n2=n3=n4=n5=0;
  				else
  				{  			 
  				// three judges give style/3, two lower scores are discarded
  				rnd_num=Math.abs(rnd.nextInt() % 5);
  				if(rnd_num==0)
  				{
  				n4=n2=n1=(style)/3;
  				n3=n1-(Math.abs(rnd.nextInt() % 2)+1);
  				n5=n1-(Math.abs(rnd.nextInt() % 3)+1);
  				}
    			else if(rnd_num==1)
    			{
    			n4=n3=n1=(style)/3;
  				n2=n1-(Math.abs(rnd.nextInt() % 2)+1);
    			n5=n1-(Math.abs(rnd.nextInt() % 3)+1);
    			}
    			else if(rnd_num==2)
    			{
    			n5=n4=n2=(style)/3;
  				n1=n2-(Math.abs(rnd.nextInt() % 2)+1);
    			n3=n2-(Math.abs(rnd.nextInt() % 3)+1);
    			}
    			else if(rnd_num==3)
    			{
    			n4=n3=n2=(style)/3;
  				n1=n2-(Math.abs(rnd.nextInt() % 2)+1);
    			n5=n2-(Math.abs(rnd.nextInt() % 3)+1);
    			}
    			else if(rnd_num==4)
    			{
    			n5=n4=n3=(style)/3;
  				n1=n3-(Math.abs(rnd.nextInt() % 2)+1);
    			n2=n3-(Math.abs(rnd.nextInt() % 3)+1);
    			}
  				}
				// For example, length 84 plus style 57 stores 141 in both score and total.
				score=total=length+style;
  				}
  			
  				scorecard(g);
  			}
  			// The result screens stack: score_flag stays 1, so the score card is still drawn under
  			// the judges screen, and so on. t_menu, set here, lets the next FIRE/5 press raise
  			// total_menu, so each press advances exactly one screen.
  			if(m_judge==1)
  			{
  				
  				 try{
				 midlet.intros.stop();
			     }catch(Exception e){System.out.println("Exception in Playing Intro Sound "+e);}
  			
  				t_menu=1;
				judges(g);
			}
			
			if(total_menu==1)
			{
			
			r_menu=1;
			total(g);
			}
			
			if(rp_menu==1)
  			{
  				replay_menu(g);
			}
			
			}
			
			else if(replay==1 && re_flag==0)
			{
			re_flag=1;
			powercnt=0;
			d_jump_pan=0;
			if(cond3==3)
			{
					
			 jump_x= -10;
			 jump_y=10;
			}
			else if(d_landing==1 && cond5==5)
			{
			 re_cnt=105;
			 d_jump_pan=2;
			 jump_x= 0;
			 jump_y=60;
			}
			else if(d_landing==0 && cond4==4)
			{
			 re_cnt=105;
			 d_jump_pan=2;
			 jump_x= 0;
			 jump_y=60;
			}
			
			}
			
			// re_cnt counts replay frames. The label blinks on two of every four frames until joy
			// is set. At frame 100 a too-little-power fall restarts its animation, and at frame
			// 200 joy enables leaving through End with FIRE/5.
			if(replay==1)
			{
			re_cnt++;
			g.drawImage(midlet.intro.selbutton,30,42,Graphics.TOP | Graphics.LEFT);
			g.setColor(0,0,255);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			if(((gc%4==0)||(gc%4==1)) && (joy!=1))
			{
			    g.drawString(" REPLAY ",W/2,45,Graphics.TOP | Graphics.HCENTER);
			    g.setColor(255,0,0);
			    g.fillArc(W/2+30,48,10,10,0,360);
			}
			else if(joy==1)
			{
			g.setColor(0,0,255);
		    g.drawString(" REPLAY ",W/2,45,Graphics.TOP | Graphics.HCENTER);
			g.setColor(255,0,0);
			g.fillArc(W/2+30,48,10,10,0,360);
			}
			
			if((cond1==1) && (re_cnt==100))
			fallcnt=0;
			if(re_cnt==200)
			joy=1;
			
			}
  				
  			// clock counts airborne frames. While rising (up to clk_time frames) rows are drawn
  			// and nos_cnt1 follows nos_cnt, so the snapshot freezes when gliding starts. In the
  			// glide, clk_l rises every 15th gc frame; after it exceeds 2, clock1 counts up to sec
  			// while rows keep showing.
  			if(jump==1 && m_judge==0)
  			{
  				clock++;	
  				if(clock<=clk_time && (jump_pan!=2) && (jump_pan!=3))
  				{
  				num_generate(g);
  				nos_cnt1=nos_cnt;
				}
  				else if(jump_pan==2)
  				{
  					if(gc%15==0)
  					clk_l++;
  					if((clk_l>2) && clock1<sec)
  					{
  					clock1=clock1+1;
  					num_generate(g);
  					}
  				}
  				// After the fourth row, 30 or fewer correct keys out of the 40 shown forces a fall
  				// in the air, recorded as cond3.
  				if(nos_cnt<=30 && nos>3)
  				{
  					g.setColor(255,0,0);
  					index=0;
  					jump_pan=3;
  					cond3=3;
  					cond5=0;
  				}
			}
			// A clean landing ends once clock1 has reached sec; scoring waits for a frame where gc
			// is a multiple of 20.
			if((landing==1) && (clock1>=sec) && (gc%20==0))
		    score_flag=1;
		    g.setClip(0,0,W,H);
			}
			else if(map)
			{
				
				// Left/right keys set map_right, and each frame both panels slide 4 px in that
				// direction within their limits. FIRE/5 sets inst_end, which leaves this screen.
				if(map_right==1)
			   	{
			   		if(map_x>-176)
              	    map_x-=4;
              	    if(inst_x>=0)
              	    inst_x-=4;	   	
			   	}
			   	else if(map_right==2)
			   	{
			   		if(map_x<=0)
              	     map_x+=4;
              	    if(inst_x<=176)
              	    inst_x+=4;	
			   	}
			   	if(inst_end==1)
			   	map=false;
				
				try{
  				  if(midlet.intro.menu==null)midlet.intro.menu=Image.createImage("/menu.png");
  				   if(skijumpmap==null)skijumpmap=Image.createImage("/skijumpmap.png");
  			
  				}catch(Exception e){}
  			g.drawImage(skijumpmap,map_x,map_y,Graphics.TOP | Graphics.LEFT);
  			    g.drawImage(midlet.intro.menu,inst_x,inst_y,Graphics.TOP | Graphics.LEFT);
  				// 23 lines at 20 px from y 55 reach y 515, past H-topY = 149, so scrolling is on.
  				// Text is clipped to y 55–185. Each frame with a key held moves it 5 px: up until
  				// scrolly is 0, down until the last line's end passes 149, which stops at scrolly
  				// -370.
  				int topY = 55;
  				int spacing = 20;
  				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
  				g.setColor(0,0,0);
  				g.setClip(0,topY,W,130);
				for (int i = 0; i < inst.length; i++) 
				{  			
                  g.drawString(inst[i],inst_x+W/2, topY+ spacing*i+scrolly, Graphics.TOP|Graphics.HCENTER);
    			}
				if(topY + spacing*inst.length > H-topY)
				{
					if(press==1){ if(scrolly<0) scrolly+=5;}
					else if(press==2){ if((topY+spacing*(inst.length)+scrolly)>H-topY) scrolly-=5; }  		
		
				}  				
    			
			g.setClip(0,0,W,H); 
			// The scroll arrows are hidden every eighth frame, making them blink, and each shows
			// only while there is text left in its direction.
			introcnt++;
			if(topY + spacing*inst.length > H-topY)
			{
				if((scrolly<0)&&(introcnt%8!=0))
  						g.drawImage(midlet.intro.arrup,inst_x+W/2,topY-15,Graphics.TOP | Graphics.HCENTER);
  					if((topY+spacing*(inst.length)+scrolly)>H-topY&&(introcnt%8!=0))
  						g.drawImage(midlet.intro.arrdown,inst_x+W/2,200,Graphics.BOTTOM | Graphics.HCENTER);
			}
		  if(inst_x>0)
		  	{
		  		
		  		// count cycles through 0–10, and an arrow is drawn only when count%10 is 0.
		  		if(count%10==0)
		  		g.drawImage(nextarro,W-15,H-22,Graphics.TOP | Graphics.LEFT);
		  		count++;
		  		if(count>10)
		  		count=0;
		  	}
		  	if(inst_x<176)
		  	{
		  		
		  		if(count%10==0)
		  		g.drawImage(nextarro_f,15,H-22,Graphics.TOP | Graphics.LEFT);
		  		count++;
		  		if(count>10)
		  		count=0;
		  	}
			  			 				
			}
		else
  		{
  			// No background is cleared here; only the rounded box and text are drawn.
  			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
  			g.setColor(255,255,255);
  			g.fillRoundRect(5,H/2-10,W-10,21,10,10);
  	        g.setColor(0,0,0);
  	        g.drawString("PAUSED(Press #)",W/2,H/2-8,Graphics.TOP | Graphics.HCENTER);
  	        
  		}
  }		

	// Draws the current row of digits to key in; digits already entered use MenuFont.
	public void num_generate(Graphics g)
	{
 		// blink counts calls for the current row. On even counts below 10 the whole row flashes in
 		// MenuFont1. After 10 the digits before index use MenuFont, marking entered ones. Keys
 		// count only once blink passes 10.
 		blink++;
 		if((blink%2==0) && (blink<10))
  		{
  			int hh=0;
  			for(int i=0;i<10;i++,hh+=15)
  			{
  			if((blink%2==0) && (blink<10))
  			Fontclass.drawMenuString(g, ""+num[nos][i], hh+ 18, 10, FONT_ALIGN_CENTER, 0, Fontclass.MenuFont1);
  			}
  		}
  		else if(blink>10)
  		{	
  			int hh=0;
      		
  			for(int i=0;i<10;i++,hh+=15)
  			{
  			if(i<index)
  			Fontclass.drawMenuString(g, ""+num[nos][i], hh+ 18, 10, FONT_ALIGN_CENTER, 0, Fontclass.MenuFont);
  			else
  			Fontclass.drawMenuString(g, ""+num[nos][i], hh+ 18, 10, FONT_ALIGN_CENTER, 0, Fontclass.MenuFont1);
  			}
  		}
        
  		// Moves to the next row whenever clock is a multiple of sec (85). Because clock counts
  		// frames, each row lasts 85 frames, about 75 of them accepting input.
  		if(index>10 || clock%sec==0)
  		{
  			index=0;
  			nos++;
  			
  			blink=0; 			
  		}	
  		// More than 30 correct keys by the fifth row switches to the glide and restarts clock at
  		// 1, so rows keep changing every 85 frames.
  		if((nos_cnt>30) && (nos>3))
  		{
  			jump_pan=2;
  			clock=1;
  		}
  		// Re-evaluated on every call. When clock1 reaches sec during the glide, fewer than 7
  		// correct keys since the snapshot means a landing fall (cond4); otherwise a clean landing
  		// (cond5). No call follows that frame, so it is the final decision.
  		if((jump_pan==2) && (clock1>=sec) && ((nos_cnt-nos_cnt1)<7))
  		{
  			landing=0;
  			d_landing=0;
  			cond4=4;
  			cond5=0;
  		}
  		else 
  		{
  			landing=1;
  			d_landing=1;
  			cond5=5;
  			cond4=0;
  		}
}

 /**
  * Slides the card down 8 px per frame, clamped at 0. From -204 it arrives on the 26th frame: -4,
  * then 4, clamped to 0. Setting menu lets FIRE/5 move on to the judges screen.
  */
 public void scorecard(Graphics g)
 {
 	if(menu_y<0)
 		menu_y+=8;	
 	if(menu_y>0)
 		menu_y=0;
 	
 	menu=1;
 	g.setColor(0,0,255);
 	
 	try{
  				  if(midlet.intro.menu==null)midlet.intro.menu=Image.createImage("/menu.png");
  			
  				}catch(Exception e){}
  			g.drawImage(midlet.intro.menu,menu_x,menu_y,Graphics.TOP | Graphics.LEFT);
  			
 	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
 	g.drawString("Length of the Jump ",menu_x+20,menu_y+50, Graphics.TOP | Graphics.LEFT);
 	g.drawString("K point   =  60 points",menu_x+20,menu_y+80, Graphics.TOP | Graphics.LEFT);
 	g.drawString("Distance = "+nos_cnt1+" meters",menu_x+20,menu_y+100,Graphics.TOP | Graphics.LEFT);
 	g.drawString("Total      = K+Distance*2",menu_x+20,menu_y+120,Graphics.TOP | Graphics.LEFT);
 	g.drawString("             = 60+"+nos_cnt1+"* 2",menu_x+20,menu_y+140,Graphics.TOP | Graphics.LEFT);
 	g.drawString("             = "+length,menu_x+20,menu_y+160,Graphics.TOP | Graphics.LEFT);
  	// The continue hint appears only once the card is fully down, on every third frame.
  	if((menu_y==0)&&(gc%3==0))
  			g.drawImage(midlet.intro.joystick,menu_x+85,menu_y+H-25+8,Graphics.TOP | Graphics.HCENTER);
 	
 }
  /**
   * Redraws the whole judge scene over the score card, with the five marks n1–n5 beside the five
   * judges.
   */
  public void judges(Graphics g)
  {
  	try{
  				  if(mountain==null)mountain=Image.createImage("/mountain.png");
  				  if(judgebldg==null)judgebldg=Image.createImage("/judgebldg.png");
  				   if(sky==null)sky=Image.createImage("/sky.png");
  			
  				}catch(Exception e){}
  				g.drawImage(sky,sky_x,sky_y,Graphics.TOP | Graphics.LEFT);
  				g.drawImage(mountain,mountain_x,mountain_y,Graphics.TOP | Graphics.LEFT);
  	
  	try{
                   if(tree2==null)tree2=Image.createImage("/tree2.png");
  	 			
  			}catch(Exception e){}
  			g.drawImage(tree2,-41,9,Graphics.TOP | Graphics.LEFT);
  			g.drawImage(tree2,125,97,Graphics.TOP | Graphics.LEFT);
  	
  	g.drawImage(judgebldg,6,-14,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judgesnow,2,-21,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judgesnow,33,-1,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judgesnow,63,19,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judgesnow,94,38,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judgesnow,130,59,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judge[1],11,4,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judge[2],39,33,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judge[3],67,62,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judge[4],96,91,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(judge[5],124,120,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(triangle,-6,70,Graphics.TOP |Graphics.LEFT);
  	
  	g.setColor(255,255,255);
  	g.drawString(""+n1,25,37,Graphics.TOP |Graphics.HCENTER);
  	g.drawString(""+n2,53,66,Graphics.TOP |Graphics.HCENTER);
  	g.drawString(""+n3,81,95,Graphics.TOP |Graphics.HCENTER);
  	g.drawString(""+n4,110,124,Graphics.TOP |Graphics.HCENTER);
  	g.drawString(""+n5,140,152,Graphics.TOP |Graphics.HCENTER);
  	// cross out the two discarded judge scores
  	if(style!=0)
  	{
  	if(rnd_num==0)
  	{
  	g.drawImage(cross,71,93,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(cross,129,151,Graphics.TOP |Graphics.LEFT);
  	}
    else if(rnd_num==1)
    {
    g.drawImage(cross,44,65,Graphics.TOP |Graphics.LEFT);
  	g.drawImage(cross,129,151,Graphics.TOP |Graphics.LEFT);
    }
    else if(rnd_num==2)
    {
     g.drawImage(cross,15,35,Graphics.TOP |Graphics.LEFT);
  	 g.drawImage(cross,71,93,Graphics.TOP |Graphics.LEFT);
    }
    else if(rnd_num==3)
    {
     g.drawImage(cross,15,35,Graphics.TOP |Graphics.LEFT);
  	 g.drawImage(cross,129,151,Graphics.TOP |Graphics.LEFT);
    }
    else if(rnd_num==4)
    {
     g.drawImage(cross,15,35,Graphics.TOP |Graphics.LEFT);
  	 g.drawImage(cross,44,65,Graphics.TOP |Graphics.LEFT);
    }
    }
    g.setColor(0,0,255);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
  	g.drawString("Style of",10,H-81,Graphics.TOP |Graphics.LEFT);
  	g.drawString("the Jump",10,H-62,Graphics.TOP |Graphics.LEFT);
  	g.drawString("Total   : "+style+" points",10,H-33,Graphics.TOP |Graphics.LEFT);
  	
  	if(gc%3==0)
  	g.drawImage(midlet.intro.joystick,W/2,H-10,Graphics.TOP | Graphics.HCENTER);
  				
  }
  /**
   * Shows the length and style points and their sum; drawing it sets r_menu so the next FIRE/5
   * shows the replay menu.
   */
  public void total(Graphics g)
  { 
  	g.setColor(0,0,255);
  	try{
  				  if(midlet.intro.menu==null)midlet.intro.menu=Image.createImage("/menu.png");
  			
  				}catch(Exception e){}
  			g.drawImage(midlet.intro.menu,0,0,Graphics.TOP | Graphics.LEFT);
  			
  	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));		
  	g.drawString("Length    :  "+length+" pts",20,80,Graphics.TOP |Graphics.LEFT);
  	g.drawString("Style       :    "+style+" pts",20,100,Graphics.TOP |Graphics.LEFT);
  	g.drawString("--------------------",18,120,Graphics.TOP|Graphics.LEFT);
  	g.drawString("Total       :  "+total+" pts",20,140,Graphics.TOP|Graphics.LEFT);
  }
  /**
   * Key 0 starts the replay and key 1 calls Reset, as handled in keyPressed.
   */
  public void replay_menu(Graphics g)
  {
  	try{
  				  if(midlet.intro.menu==null)midlet.intro.menu=Image.createImage("/menu.png");
  			
  				}catch(Exception e){}
  			g.drawImage(midlet.intro.menu,0,0,Graphics.TOP | Graphics.LEFT);
  	g.drawImage(midlet.intro.selbutton,30,70,Graphics.TOP | Graphics.LEFT);
    g.drawImage(midlet.intro.selbutton,30,93,Graphics.TOP | Graphics.LEFT);
    g.setColor(0,0,255);
    Fontclass.drawMenuString(g, "Replay 0", 90, 76, FONT_ALIGN_CENTER, 0, Fontclass.MenuFont);
    Fontclass.drawMenuString(g, "Continue 1", 92, 99, FONT_ALIGN_CENTER, 0, Fontclass.MenuFont);
  }
  /**
   * Restores positions, counters, result flags and replay records for a new run-up from frame 0.
   * map, inst_x, scrolly, pause and sound are left as they are, so a new round skips the
   * instruction panel.
   */
  public void Reset()
	{
		tree1_x=-21;tree1_y=9;tree1_x1=99;tree1_y1=97;
		tree2_x=45;tree2_y=66;tree2_x1=165;tree2_y1=154;
		pillar_x=0;pillar_y=56;
		pillar_x1=50;pillar_y1=pillar_y+30;
		pillar_x2=100;pillar_y2=pillar_y+60;
		pillar_x3=150;pillar_y3=pillar_y+90;
		snow1_x=85;snow1_y=128;
		snowspeed_x=-8;snowspeed_y=73;
		snowspeed_x1=68;snowspeed_y1=snowspeed_y+50;
		snowspeed_x2=133;snowspeed_y2=snowspeed_y+93;
		snowspeed_x3=180;snowspeed_y3=snowspeed_y+122;
		man1_x=65;man1_y=86;
		man2_x=66;man2_y=100;
		man3_x=59;man3_y=78;
		man4_x=58;man4_y=100;
		w=0;
		
		distance=3000;
		jump_x= -10;jump_y=10;
		clk_time=400;
		p_pan_x=0;p_pan_y=0;t_pan_x=0;t_pan_y=0;
		textunit_x=0;textunit_y=0;
		text_bar_x=0;text_bar_y=-27;
		cliptext_x=6;cliptext_y=1;
		power_gain=0;jump_pan=0;gc=0;
		dis_y=0;
		jump=0;cnt=0;clock=0;blink=0;clk_l=0;index=0;nos=0;fallcnt=0;powercnt=0;nos_cnt=0;nos_cnt1=0;
		clock1=0;w_num=0;w_flag=0;w_cnt=0;sec=85;
		landing=1;
		t_jump=1;
		menu_x=0;menu_y=-H;
		score_flag=0;
		menu=0;
		rp_menu=0;
		m_judge=0;
		r_menu=0;
		t_menu=0;
		total_menu=0;
		replay=0;
		joy=0;
		n1=0;n2=0;n3=0;n4=0;n5=0;
		score=0;length=0;style=0;total=0;
		d_jump_pan=0;d_landing=1;d_power_gain=0;re_flag=0;re_cnt=0;
		cond1=0;cond3=0;cond4=0;cond5=0;
		n_score=0;
	
	
	}
 /**
  * RMS.readscore is called with RMS.names and RMS.scores before comparing. Beating any of the five
  * stored scores opens a new TopScore screen; otherwise the intro screen returns to its "menu"
  * page.
  */
 public void End()
{ 
	gameend=1;
	RMS.readscore(RMS.names,RMS.scores);
    if((score>RMS.scores[0])||(score>RMS.scores[1])||(score>RMS.scores[2])||(score>RMS.scores[3])||(score>RMS.scores[4]))
    { 
        midlet.topscore = new TopScore(midlet); 	 
  	    midlet.display.setCurrent(midlet.topscore);	
    } 
    else
    {
        midlet.intro.Menupage="menu";
  	    midlet.display.setCurrent(midlet.intro);  
    } 
  }
  

	public void keyReleased(int keyCode)
	{
		// Clearing press stops the instruction text scrolling as soon as the key is let go.
		press=0;
		
	}

  public void keyPressed(int keyCode)
  {
  	
  	// Every digit test works the same way and only while jump is 1, blink is past 10 and index is
  	// at most 9. A match advances index and nos_cnt. A miss raises w_num and restarts the wobble.
  	// Keys the device maps to a game action are handled by these cases and never reach the numeric
  	// branches under default.
  	switch(getGameAction(keyCode))
  	{
  		case Canvas.UP:
  			
  			if((jump==1) && (blink>10) && index<=9)
  			{
  				if(num[nos][index]==2)
  				{
  				index++;
  				nos_cnt++;  				
				}	
  				else 
  				{
  				w_num++;
  				w_flag=0;
  				w_cnt=0;
  				}			
  			}
  			if(map==true)
  			{
  				press=1;
  			}
  		break;
  		case Canvas.LEFT:
  		
  			// Sets the map slide direction and the run-up alternation key in one press, whichever
  			// screen is active.
  			map_right=2;
  			key=4;
  				
  			if((jump==1) && (blink>10) &&  index<=9)
  			{
  				if(num[nos][index]==4)
  				{
  				index++;
  				nos_cnt++;
				}	
  				else
  				{
  				w_num++;
  				w_flag=0;
  				w_cnt=0;
  				}			
  			}
  		break;
  		case Canvas.RIGHT:
  		       		
  			map_right=1;
  			key=6;
  			if((jump==1) && (blink>10) &&  index<=9)
  			{
  				if(num[nos][index]==6)
  				{
  				index++;
  				nos_cnt++;
				}	
  				else
  				{
  				w_num++;
  				w_flag=0;
  				w_cnt=0;
  				} 
  			}
  		break;
  		case Canvas.DOWN:
  		    
  			if((jump==1) && (blink>10) && index<=9)
  			{
  				if(num[nos][index]==8)
  				{
  				index++;
  				nos_cnt++;
				}	
  				else 
  				{
  				w_num++;
  				w_flag=0;
  				w_cnt=0;
  				}
  			}
  			if(map==true)
  			{
  				press=2;
  			}
  		break;
  		case Canvas.FIRE:
  		
  		    if((jump==1) && (blink>10) && index<=9)
  			{
  				if(num[nos][index]==5)
  				{
  				index++;
  				nos_cnt++;
				}	
  				else 
  				{
  				w_num++;
  				w_flag=0;
  				w_cnt=0;
  				}
  			}
  			// Each press moves the result screens on by one step, since t_menu and r_menu are only
  			// raised in paint after the previous screen draws. Any press also ends the instruction
  			// panel.
  			if(menu==1)
  			{
  				m_judge=1;
  			}
  			if(t_menu==1)
  			{
  				total_menu=1;
  			}
  			if(r_menu==1)
  			{
  				rp_menu=1;
  			}
  			if((replay==1) && (joy==1))
  			{
  				End();
  			}
  			inst_end=1;
  			
  		break;
			default:
  				
  				// Star (or codes ±21) returns to the intro screen's submenu; pound (or ±22)
  				// toggles pause.
  				if(keyCode==Canvas.KEY_STAR || keyCode==21 || keyCode==-21)
				{
					midlet.intro.mitem=0;
  					midlet.intro.Menupage="submenu";
  			  	    midlet.display.setCurrent(midlet.intro);  
  			  	    
				}
				else if(keyCode==Canvas.KEY_POUND || keyCode==22 || keyCode==-22)
				{
			  		if(pause==true)
			  		{
			  			pause=false;
		    		}
		    		else if(pause==false)
		    		{
		    			pause=true;
		    		}	   		
			  			  	    
				}	
				else if(keyCode==Canvas.KEY_NUM0)
				{
        			if((jump==1) && (blink>10) &&  index<=9)
  					{
  					if(num[nos][index]==0)
  					{
  					index++;
  					nos_cnt++;
  				
  					}	
  					else 
  					{
  					w_num++;
  					w_flag=0;
  					w_cnt=0;
  					}  					
  					}
  					// In the replay menu, 0 switches paint to its replay path by clearing
  					// score_flag and m_judge; the replay then plays from the current scroll
  					// position.
  					if(rp_menu==1)
  					{
  					replay=1;
  					score_flag=0;
  					m_judge=0;
  					rp_menu=0;
  					}
  					
				}
				else if(keyCode==Canvas.KEY_NUM1)
				{
       
				 	if((jump==1)&&(blink > 10) && (index <= 9) )
  					{
  						if(num[nos][index]==1)
  						{
  							index++;
  							nos_cnt++;
  					
  						}
  					  else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }
  					}
  					// In the replay menu, 1 resets everything for a fresh run-up.
  					if(rp_menu==1)
    				{
    					Reset();
    				}
  		       }
  		       else if(keyCode==Canvas.KEY_NUM2)
			   	 {
			   		if((jump==1) && (blink > 10) && (index <= 9))
  					{
  						if(num[nos][index]==2)
  						{
  							index++;
  							nos_cnt++;
			   		
			   			}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }	
  					}
  					if(map==true)
  					{
  					press=1;
  					}
  				  	
			   	 }
			   	 else if(keyCode==Canvas.KEY_NUM3)
  				{
  				    if((jump==1) && (blink > 10) && (index <= 9))
  				   	{
  				   		if(num[nos][index]==3)
  						{
					   		index++;
  							nos_cnt++;
					   	
  						}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }      					
			   		}
  				}
  				else if(keyCode==Canvas.KEY_NUM4)
				{
					// Same as LEFT: sets the slide direction and the key the power bar alternation
					// expects.
					map_right=2;
  					key=4;
  				     
			   		if((jump==1) && (blink > 10) && (index <= 9))
  					{
  						if(num[nos][index]==4)
  						{
  							index++;
  							nos_cnt++;
			   		
			   			}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }      					
			   		}
				}
  				else if(keyCode==Canvas.KEY_NUM5)
				{
					 if((jump==1) && (blink>10) && (index <= 9))
  					{
  						if(num[nos][index]==5)
  						{
  							index++;
  							nos_cnt++;
			   		
  						}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }
  					}
  					if(menu==1)
  					{
  						m_judge=1;
  					}
  					if(t_menu==1)
  					{
  						total_menu=1;
  					}
  					if(r_menu==1)
  					{
  						rp_menu=1;
  					}
  					if((replay==1) && (joy==1))
  					{
  						End();
  					}
  					inst_end=1;
				}
				else if(keyCode==Canvas.KEY_NUM6)
			   	 {
					map_right=1;
  					key=6;
  					
			   		if((jump==1) && (blink>10) && (index<=9))
  					{
  						if(num[nos][index]==6)
  						{
  							index++;
  							nos_cnt++;
			   		
  						}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }
  					}
  					
  				  	
			   	  }
			   	 else if(keyCode==Canvas.KEY_NUM7)
  				 {
  					if((jump==1) && (blink>10) && (index<=9))
  					{
  					if(num[nos][index]==7)
  						{
  							index++;
  							nos_cnt++;
			   	
  						}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }
  					}
  				  	
  				 }	
			   	 else if(keyCode==Canvas.KEY_NUM8)
  				{
					
  					        if((jump==1) && (blink>10) && (index<=9))
  							{
  								if(num[nos][index]==8)
  								{
  									index++;
  									nos_cnt++;
			   		
  								}
  							else 
  					  	    {
  					 		 w_num++;
  					  		w_flag=0;
  					  		w_cnt=0;
  					  		}
  							}	
			   				if(map==true)
  							{
  							press=2;
  							}			
			   	}
				  else if(keyCode==Canvas.KEY_NUM9)
				{
					if((jump==1) && (blink>10) && (index<=9))
  					{
  						if(num[nos][index]==9)
  						{
  							index++;
  							nos_cnt++;
			   		
  						}
  						else 
  					  {
  					  w_num++;
  					  w_flag=0;
  					  w_cnt=0;
  					  }
  					}
					
			   	 			     
				}


  		
  			break;
  	}

  }

}
