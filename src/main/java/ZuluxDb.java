/*
 * Saves and loads small integer values, such as score, level and sound, as text records in MIDP
 * record stores. The constructor opens or creates four stores. Each kind has an INSERT that
 * appends a record, a READ that parses every record in turn and keeps the last, and an Updat that
 * overwrites record id 1. Every RMS failure is swallowed, so callers learn nothing when a store
 * did not open.
 */
import javax.microedition.rms.RecordStore;

public class ZuluxDb {
	
	private int mScore;
	private int mStar;
	public int score1;
	public int sound1;
	short s;
	public  RecordStore rsStar = null;
	static final String ZuluxStar = "ZuluxStar";
	
	public  RecordStore rsLEVEL = null;
	static final String LEVEL = "LEVEL";
	
	public  RecordStore rsScore = null;
	static final String Score = "Score";
	
	public  RecordStore rsSound = null;
	static final String Sound = "Sound";
	
	public RecordStore rsdb=null;
	static final String Zuluxdb = "ChristmasRainbow";
	
	/**
	 * Each Open call leaves its field null on failure. A later INSERT, READ or Updat on that store
	 * then fails inside its own try and does nothing.
	 */
	public ZuluxDb() {
		Open_db();
		Open_LEVEL();
		Open_Score();
		Open_SOUND();
	}
	public void Open_db()
	{
		 try
	     {
			 rsdb = RecordStore.openRecordStore(Zuluxdb, true );
	     }
	     catch (Exception e){}
		 
	}
	/**
	 * Appends rather than replaces, so repeated calls add records, and READ_db then returns the
	 * value of the last one.
	 */
	public synchronized void INSERT_db( String string)
	{
	     byte[] rec = string.getBytes();
		   try {
			   rsdb.addRecord(rec, 0, rec.length);
		   } catch (Exception e){}
	}
	/**
	 * RMS record ids start at 1, and the loop reads ids 1 to getNumRecords in order, so the last
	 * record that parses wins. The 5-byte buffer grows only when a record is larger. For example a
	 * 6-byte "123456" gets a new byte[6]. A missing id or unparsable text throws, ends the loop
	 * and returns whatever score1 held before.
	 */
	public int READ_db()
	{
		  try
		   {
		     byte[] recData = new byte[5];
		         int len;
		         for (int i = 1; i <= rsdb.getNumRecords(); i++)
		         {
		             if (rsdb.getRecordSize(i) > recData.length) recData =
		               new byte[rsdb.getRecordSize(i)];
		             len = rsdb.getRecord(i, recData, 0);
		             score1=Integer.parseInt(new String(recData, 0, len));
		         }
		   } catch (Exception e)
		   {
		     
		   }
		   return score1;
	}
	
	public void Open_SOUND()
	{
		 try
	     {
			 rsSound = RecordStore.openRecordStore(Sound, true );
	     }
	     catch (Exception e){}
		 
	}
	public synchronized void INSERT_SOUND( String string)
	{
	     byte[] rec = string.getBytes();
		   try {
			   rsSound.addRecord(rec, 0, rec.length);
		   } catch (Exception e){}
	}
	/**
	 * Works like READ_db but stores into sound1, so the value survives separately from score1.
	 */
	public int READ_SOUND()
	{
		  try
		   {
		     byte[] recData = new byte[5];
		         int len;
		         for (int i = 1; i <= rsSound.getNumRecords(); i++)
		         {
		             if (rsSound.getRecordSize(i) > recData.length) recData =
		               new byte[rsSound.getRecordSize(i)];
		             len = rsSound.getRecord(i, recData, 0);
		             sound1=Integer.parseInt(new String(recData, 0, len));
		         }
		   } catch (Exception e)
		   {
		     
		   }
		   return sound1;
	}
	/**
	 * setRecord needs record 1 to exist already, so on an empty store this fails silently until
	 * INSERT_SOUND has added one.
	 */
	public void Updat_SOUND( String score)
	{
	      byte [] rec = score.getBytes();
	      try
	      {
	          rsSound.setRecord(1,rec,0,rec.length);
	      }
	      catch( Exception  e)
	      {
	          
	      }
	     
	}
	public void Open_LEVEL()
	{
		 try
	     {
			 rsLEVEL = RecordStore.openRecordStore(LEVEL, true );
	     }
	     catch (Exception e){}
		 
	}
	public synchronized void INSERT_LEVEL( String string)
	{
	     byte[] rec = string.getBytes();
		   try {
			   rsLEVEL.addRecord(rec, 0, rec.length);
		   } catch (Exception e){}
	}
	/**
	 * Shares score1 with READ_db and READ_Score, so a failed level read can return a score read
	 * earlier.
	 */
	public int READ_LEVEL()
	{
		  try
		   {
		     byte[] recData = new byte[5];
		         int len;
		         for (int i = 1; i <= rsLEVEL.getNumRecords(); i++)
		         {
		             if (rsLEVEL.getRecordSize(i) > recData.length) recData =
		               new byte[rsLEVEL.getRecordSize(i)];
		             len = rsLEVEL.getRecord(i, recData, 0);
		             score1=Integer.parseInt(new String(recData, 0, len));
		         }
		   } catch (Exception e)
		   {
		     
		   }
		   return score1;
	}
	/**
	 * As with sound, a level must be inserted once before this overwrite can take effect.
	 */
	public void Updat_Level( String score)
	{
	      byte [] rec = score.getBytes();
	      try
	      {
	          rsLEVEL.setRecord(1,rec,0,rec.length);
	      }
	      catch( Exception  e)
	      {
	          
	      }
	     
	}
	public void Open_Score()
	{
		 try
	     {
			 rsScore = RecordStore.openRecordStore(Score, true );
	     }
	     catch (Exception e){}
		 
	}
	public synchronized void INSERT_Score( String string)
	{
	     byte[] rec = string.getBytes();
		   try {
			   rsScore.addRecord(rec, 0, rec.length);
		   } catch (Exception e){}
	}
	/**
	 * Returns the last parsed record, so after a single insert followed by updates it yields the
	 * value in record 1.
	 */
	public int READ_Score()
	{
		  try
		   {
		     byte[] recData = new byte[5];
		         int len;
		         for (int i = 1; i <= rsScore.getNumRecords(); i++)
		         {
		             if (rsScore.getRecordSize(i) > recData.length) recData =
		               new byte[rsScore.getRecordSize(i)];
		             len = rsScore.getRecord(i, recData, 0);
		             score1=Integer.parseInt(new String(recData, 0, len));
		         }
		   } catch (Exception e)
		   {
		     
		   }
		   return score1;
	}
	/**
	 * Overwrites only record 1; any records appended later still outrank it in READ_Score.
	 */
	public void Updat_Score( String score)
	{
	      byte [] rec = score.getBytes();
	      try
	      {
	          rsScore.setRecord(1,rec,0,rec.length);
	      }
	      catch( Exception  e)
	      {
	          
	      }
	     
	}

	
}
