/**
 * Shared text and layout constants: four screen texts (gameplay help, top-ten list, about, score
 * submission) built from concatenated literals with '^' markers inside, plus one alignment value
 * and two sizes. Interface fields are implicitly static and final, so classes such as Fontclass
 * implement it to use them unqualified.
 */
public interface Const {
	public final String strG2P= 
	"Shoot down the Riderz ^gang before they reach ^the armoured truck. Use ^Left/4 -Right/6 -Up/2 -^ "+
	"Down/8 keys for ^surveillance and locking ^on target Fire/5:To ^"+
	"shoot. Beware of the ^flashing gang members ^are shooting at you.Shoot ^" +
	"them first to survive ^the gun fight.";
	
	public final String strHOF=
	"List of top 10 players ^and their score. ^Downloading data may ^" +
	"take some time. This functionality is ^" +
	"available only with ^compatible handsets and ^" +
	"operator networks.";
	
	public final String strABT=
	"Did you know that Fugu ^is a fatal delicacy? ^Now experience the same ^" +
	"heart pounding but yet ^deliciously prepared ^" +
	"menu of games ^@" +
	"www.gamestudio.example. ^" +
	"What r u waiting for? ^Get Hooked!";
	
	public final String strSUB=
	"Wanna compete with ^"+
	"other gamers? Submit ^" + 
	"your score now ^(Note: This function is ^" + 
	"available  only with ^" + 
	"compatible handsets & ^" + 
	"operator networks.)";
	
	
	/**
	 * Equals Graphics.TOP | Graphics.LEFT (16 + 4), so when it is passed on as a drawImage anchor,
	 * images are placed by their top-left corner.
	 */
	public final  int FONT_ALIGN_CENTER=20;
	public final  int w=176;
	public final  int h=208;
	
}
