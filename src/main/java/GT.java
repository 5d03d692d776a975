/**
 * Background loop that about every 50 ms repaints whichever of the midlet's intro or game screens
 * is current. It never ends, and exceptions are printed before the loop continues.
 */
class GT extends Thread
{
	NordicSkiJumping_M2 midlet;
	GT(NordicSkiJumping_M2 midlet)
	{
	
		this.midlet=midlet;
	}
	
	public void run()
	{
		while(true)
		{
			try
			{
				if(midlet.display.getCurrent()==midlet.intro)
				{
				
					midlet.intro.repaint();
						
					
				}
				else if(midlet.display.getCurrent()==midlet.game)
				{
					
							
					midlet.game.repaint();
											
				}
				sleep(50);
			}
			catch(Exception e)
			{
				System.out.println("Exception caught "+e);
			}
		
		}	
	
	}
		

}//Class Closed...
