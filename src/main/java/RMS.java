/*
 * Keeps the table in static arrays and persists it as one record of the "topscore" store. getLevel
 * seeds every row with "---" and 0 when the store is empty, then loads it. Rows are written and
 * read in the same order: each name by writeUTF, then its score by writeInt.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// The top-score table: six rows (five shown, a sixth for a new entry), kept in one record.
public class RMS {
	static String[] names=new String[6];
	static int[] scores=new int[6];

	static void getLevel()
	{
		try{
			RecordStore rs=RecordStore.openRecordStore("topscore",true);
			int n=rs.getNumRecords();
			rs.closeRecordStore();
			// Writing defaults first makes sure record 1 exists before readscore fetches it.
			if(n==0)
			{
				for(int i=0;i<names.length;i++)
				{
					names[i]="---";
					scores[i]=0;
				}
				writescore(names,scores);
			}
			readscore(names,scores);
		}catch(Exception e){System.out.println("RMS getLevel "+e);}
	}

	static void readscore(String[] names,int[] scores)
	{
		try{
			RecordStore rs=RecordStore.openRecordStore("topscore",true);
			DataInputStream in=new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			for(int i=0;i<names.length;i++)
			{
				names[i]=in.readUTF();
				scores[i]=in.readInt();
			}
			rs.closeRecordStore();
		}catch(Exception e){System.out.println("RMS readscore "+e);}
	}

	static void writescore(String[] names,int[] scores)
	{
		try{
			ByteArrayOutputStream bout=new ByteArrayOutputStream();
			DataOutputStream out=new DataOutputStream(bout);
			for(int i=0;i<names.length;i++)
			{
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			byte[] b=bout.toByteArray();
			RecordStore rs=RecordStore.openRecordStore("topscore",true);
			// The first write adds record 1; later writes overwrite it, so the store keeps a
			// single record.
			if(rs.getNumRecords()==0)
				rs.addRecord(b,0,b.length);
			else
				rs.setRecord(1,b,0,b.length);
			rs.closeRecordStore();
		}catch(Exception e){System.out.println("RMS writescore "+e);}
	}
}
