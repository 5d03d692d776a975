import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

// Asks the name for a new top score and puts it into the table at its rank.
public class TopScore extends Form implements CommandListener{
	NordicSkiJumping_M2 midlet;
	TextField namefield;
	Command ok;

	TopScore(NordicSkiJumping_M2 midlet)
	{
		super("Top Score");
		this.midlet=midlet;
		append("Score: "+midlet.game.score);
		namefield=new TextField("Name","",10,TextField.ANY);
		append(namefield);
		ok=new Command("OK",Command.OK,1);
		addCommand(ok);
		setCommandListener(this);
	}

	public void commandAction(Command c,Displayable d)
	{
		if(c==ok)
		{
			midlet.name=namefield.getString();
			RMS.names[5]=midlet.name;
			RMS.scores[5]=midlet.game.score;
			// the new entry rises from the sixth slot to its rank
			for(int i=5;i>0 && RMS.scores[i]>RMS.scores[i-1];i--)
			{
				String n=RMS.names[i];RMS.names[i]=RMS.names[i-1];RMS.names[i-1]=n;
				int s=RMS.scores[i];RMS.scores[i]=RMS.scores[i-1];RMS.scores[i-1]=s;
			}
			RMS.writescore(RMS.names,RMS.scores);
			midlet.intro.Menupage="topscore";
			midlet.display.setCurrent(midlet.intro);
		}
	}
}
