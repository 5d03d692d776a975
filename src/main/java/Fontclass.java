/*
 * Draws text from bitmap font strips. Each glyph is drawn by clipping to one character cell at the
 * pen position and drawing the whole strip shifted left and up, so only that glyph shows through.
 * initFontclass must run first: it sets the shared width, height and spacing and loads the three
 * strip images. Until then iHeight is 0, so menu text draws nothing, and a null HelpFont makes
 * help text throw, which is caught and printed. getLength measures menu text so drawMenuString can
 * centre it. Each drawing method leaves the clip on the last glyph cell and does not restore it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Fontclass implements Const {
		static final int FONT_ALIGN_RIGHT = 0;
		static final int HELPFONT_CHAR_WIDTH = 6;
		static final int HELPFONT_HEIGHT_0_9 = 5;
		static final int HELPFONT_HEIGHT_SPL_CHAR = 5;
		
		static final int MENUFONT_CHAR_WIDTH = 6;
		static final int MENUFONT_CHAR_HEIGHT = 7;
		
		static final int MENUFONT_CHAR_HEIGHT_1 = 8;
		static final int MENUFONT_CHAR_HEIGHT_2 = 12;

		static final int MENU_CHAR_SPACING = 3; 
		static final int SPACING          = 2;
		static final int HELPFONT_CHAR_HEIGHT = 5;
		

		/**
		 * Shared pen metrics set by initFontclass: the fallback advance for unmapped characters,
		 * the cell height and the gap added after each menu glyph.
		 */
		static int iWidth; 
		static int iHeight; 
		static int iSpacing;

		public static Image HelpFont;
		public static Image MenuFont1;
		public static Image MenuFont;
		
		/**
		 * Pixel widths of menu glyphs. Indices 0-25 are A-Z, 26-35 are the digits, and 36-42 are
		 * the punctuation used by drawMenuString. The array is parallel to MenuFontX.
		 */
		static final int[] MenuFontW =
		{
			6,6,6,6,6,6,6,6,5,3,5,5,7,5,6,6,6,6,6,5,
			6,6,7,7,7,7,5,1,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5

		};
	
		/**
		 * Left edge of each glyph inside the strip, indexed like MenuFontW. Within the letter row,
		 * each entry is the previous one plus that glyph's width: J is at 48 + 5 = 53. The second
		 * row restarts at 0 for '0'.
		 */
		static final int[] MenuFontX =
	{
		0,6,12,18,24,30,36,42,48,53,56,61,66,73,78,84,90,96,102,108,113,119,125,132,139,146,
		0,5,6,11,16,21,26,31,36,41,84,78,46,51,56,61,66
		
	};

	
	
		/**
		 * Spacing comes out as 2 - 1 = 1 pixel between menu glyphs. If any image fails to load,
		 * the exception is only printed, and the images not yet created stay null.
		 */
		static void initFontclass()
		{
			iWidth = MENUFONT_CHAR_WIDTH;
			iHeight = MENUFONT_CHAR_HEIGHT;
			 iSpacing = SPACING-1;

			try
			{
					MenuFont = Image.createImage("/text/pinkcaps.png");
					MenuFont1 = Image.createImage("/text/greencaps.png");
					HelpFont = Image.createImage("/text/gametext.png");
	
					System.out.println("Image of Fontclass created");
			}
			catch(Exception _ex) { System.out.println("Exception while loading font images...");}
	
		}

	
		// font: vertical offset of the glyph row inside imgFont
		static void drawMenuString(Graphics g, String str, int x, int y,int anchor , int font, Image imgFont)	
		{
			try
			{

				// Centring shifts the start left by half the measured width: "AB" measures 6 + 6 +
				// 1 = 13, so x moves left by 6.
				if(anchor == FONT_ALIGN_CENTER)
				{
					x-= getLength(str)/2;
				}
			int index;
			// Cell height, local to the method. It hides the interface constant h.
			int h = iHeight;
			str = str.toUpperCase();
			char ch_i = ' ';
			
			for(int i = 0; i < str.length(); i++)	
			{
				 ch_i = str.charAt(i);
				 if((ch_i >= 'A') && (ch_i <= 'Z'))
				 {
						// For 'J', index 9: the clip is 3 wide at x, the strip is drawn at x - 53
						// so column 53 falls at x, and the pen advances 3 + 1 = 4.
						index = ch_i - 65;
						g.setClip(x,y,MenuFontW[index],h);
						try{
								g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
								
						}catch(Exception e){System.out.println("11"+e);}
						x += MenuFontW[index] + iSpacing; 
					
				 }
				 else if(ch_i > '/' && ch_i < ':')
				 {
					 // Maps '0'..'9' (48..57) to indices 26..35. The glyph is read from the strip
					 // row 8 pixels down.
					 index =ch_i - 22;
					   font =8;
					   g.setClip(x,y,MenuFontW[index],h);
						try{
					    	g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						}catch(Exception e){System.out.println("12"+e);}
					   x += MenuFontW[index] + iSpacing; 
					   font=0;  
					   
				 }
				 else if(ch_i == '%')
				 {
						// Punctuation uses fixed indices into the second half of the width/offset
						// tables.
						index = 36;
				 		g.setClip(x,y,MenuFontW[index],h);
						g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						x += MenuFontW[index] + iSpacing;
				 }
				 else if(ch_i == '.')
				 {
						index = 38;
				 		g.setClip(x,y,MenuFontW[index],h);
						g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						x += MenuFontW[index] + iSpacing;
				 }

				 
				 else if(ch_i == '+')
				 {
						index =39;
				 		g.setClip(x,y,MenuFontW[index],h);
						g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						x += MenuFontW[index] + iSpacing;
				 }
				 else if(ch_i == '-')
				 {
						index = 40;
				 		g.setClip(x,y,MenuFontW[index],h);
						g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						x += MenuFontW[index] + iSpacing;
				 }
				 else if(ch_i == '?')
				 {
						index = 41;
				 		g.setClip(x,y,MenuFontW[index],h);
						g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						x += MenuFontW[index] + iSpacing;
				 }
				 else if(ch_i == '!')
				 {
				  		index = 42;
				 		g.setClip(x,y,MenuFontW[index],h);
						g.drawImage(imgFont, x -MenuFontX[index],y-font,anchor);
						x += MenuFontW[index] + iSpacing;
				 }
				 
				 else
				 {
					 // Characters with no glyph, such as spaces, draw nothing and advance by the
					 // default cell width plus spacing.
					 x += iWidth + iSpacing;
				 }
			 }
			}
			catch(Exception e){System.out.println("1"+e); }
		}

		
		/**
		 * Sums the MenuFontW widths of letters and iWidth for every other character, then adds
		 * iSpacing between neighbours. Digits are counted as iWidth even though drawMenuString
		 * advances them by their own widths. An empty string gives -1.
		 */
		static int getLength(String str)
		{
			int len = 0;
			int index1 = 0;
			str = str.toUpperCase();
			

    		for ( int i = 0; i < str.length(); i++ )
			{
				char ch_i = str.charAt(i);
				if((ch_i >= 'A') && (ch_i <= 'Z'))
				{
					index1 = str.charAt(i)  - 65;
					
					len += MenuFontW[index1];
					
				}
				else
				{
					len += iWidth;
				}
		     }
			 len += (str.length() - 1) * iSpacing;
 			return len;
		}
	
			
	
		
	
	/**
	 * Draws help text from HelpFont in fixed 6-pixel cells. Letters come from the strip row at
	 * offset 0, digits from offset 5 and punctuation from offset 10; the glyph's column is index
	 * times 6. Any exception ends drawing of the remaining characters.
	 */
	static void drawHelpString(Graphics g, String str, int x, int y,int anchor )
	{
		try{
		
			int w = HELPFONT_CHAR_WIDTH;
			int h = HELPFONT_CHAR_HEIGHT; 	
		
			str = str.toUpperCase();

		if(anchor == FONT_ALIGN_CENTER)
		{
				// Centres on a fixed 6 pixels per character, even though '.', the apostrophe and
				// unmapped characters advance by less.
				x -= (str.length() * w) / 2;
		}

		for ( int i = 0; i < str.length(); i++ )
		{
			int index1 = 0;
			int index2 = 0;
			g.setClip(10,10,w * 26,104);
			char ch_i = str.charAt(i);
			if((ch_i >= 'A') && (ch_i <= 'Z'))
				{					
					index1 = str.charAt(i) - 65;
					g.setClip(x,y,w,h );
					g.drawImage(HelpFont,x - (index1 * w) ,y,FONT_ALIGN_RIGHT);
					x += w;
				}
			else
			{
			 if((ch_i > 47) && (ch_i < 58))
			 {
					index1 = ch_i - 48;
					g.setClip(x,y,w,h);
					// For '7': index 7, so the strip is drawn at x - 42 and y - 5, exposing column
					// 42 of the digit row.
					g.drawImage(HelpFont,x - (index1 * w) ,y-5,FONT_ALIGN_RIGHT);
					x += w; 
			}
			else
			{
				// '_' and '-' share glyph 7 of the punctuation row.
				switch(ch_i)
				{
						case '/' :
						{
							index2 =13;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);				 
							x += w; 						
									 
						}
						break;
						case '!':
						{
							index2 = 3;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);			
							x += w;						
						}
						break;
						case '@':
						{
							index2 = 4;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);					
							x += w;
					
						}
						break;
						case '_' :
						{
							index2 = 7;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);					
							x += w;
						}
						break;
						case '-':
						{ 
							index2 = 7;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);							
							x += w;
				
						}
						break;
						case '=':
						{        
							index2 = 19;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);		
							x += w;   					 
						}
						break;
						case '&':
						{
							 index2 =23;
							 g.setClip(x,y,w,h);
							 g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);					
							 x += w;
						}
						break;
						case '(':
						{
							g.setClip(x,y,w,h);
							// The brackets use literal strip offsets (53 and 58) instead of an
							// index times the cell width.
							g.drawImage(HelpFont,x - 53 ,y-10,FONT_ALIGN_RIGHT);					
							x += w;
						}
						break;
						case ')':
						{
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x - 58 ,y-10,FONT_ALIGN_RIGHT);					
							x += w;
						}
						break;
						case ':' :
						{
							index2 =11;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);				
							x += w;
						}
						break;
						case ',':
						{
							index2 =1;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);					
							x += w;
						}
						break;
						case '.':
						{
							// The dot is the first glyph of the punctuation row, so the strip is
							// not shifted horizontally. It advances only 2 pixels, as the
							// apostrophe does.
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x ,y-10,FONT_ALIGN_RIGHT);					
							x += SPACING;						
						}
						break;
						case '%':
						{
						  index2 =14;
						  g.setClip(x,y,w,h);
						  g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);							
						  x += w;
						}
						break;
						case '\'':
						{
							index2 =6;
							g.setClip(x,y,w,h);
							g.drawImage(HelpFont,x -  (index2 * w) ,y-10,FONT_ALIGN_RIGHT);							
							x += SPACING;
						}
						break;
						
						// Spaces, '^' and any other unmapped character advance 5 pixels without
						// drawing.
						default:
						x += 5;       
						break;
				
					}//switch close
				
				
			
					 
			}
			}	
					
		}//for
	}
	catch(Exception e){System.out.println("1.."+e);} 
	}//method
}//class
