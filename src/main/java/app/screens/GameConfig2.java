/*
 * Holds the player's settings and progress and stores them in a text file of key:value lines.
 * save() writes every field except subtitlesEnabled under a short key. load() reads the file back
 * line by line into a fresh instance, and setSensitivity() checks one value and saves at once. A
 * key missing from the file leaves its field at the initializer, and both save() and load() report
 * failures as RuntimeException.
 */
package app.screens;

import java.io.BufferedReader;
import java.io.Writer;

/**
 * Settings persisted as one "key:value" line per field in GameConfig.configFileName. Each field's
 * key code must agree between save and load, e.g. "m" carries sensitivity and "l" carries multiColorLightning.
 */
public final class GameConfig2
{
	public boolean soundEnabled = true;
	public boolean musicEnabled = true;
	public boolean gestureHintsEnabled = true;
	public boolean subtitlesEnabled = false;
	/**
	 * subtitlesEnabled is never written; load() sets it from socialEnabled (key "i").
	 */
	public boolean socialEnabled = false;
	public int pageCount = 0;
	public int unlockLevel = 0;
	public int retryCount = 0;
	public int bestScore = 0;
	public int killCount = 0;
	public int coinCount = 0;
	public int healthLimit = 0;
	public int timeLimit = 0;
	public int waveCount = 0;
	/**
	 * Read from GameConfig.instance when the object is built, so that config must be set up before
	 * load() or the constructor runs.
	 */
	public float sensitivity = GameConfig.instance.defaultSensitivity;
	public boolean multiColorLightning = false;
	public boolean eulaAccepted = false;
	public boolean robot2Unlocked = false;
	public boolean robot3Unlocked = false;
	public boolean robot4Unlocked = false;
	public boolean robot5Unlocked = false;
	/**
	 * The only robot flag that defaults to true, so a file without an r6 line keeps it unlocked.
	 */
	public boolean robot6Unlocked = true;
	public int esrbAge = 60;
	public int esrbContent = -1;
	public int esrbSex = -1;
	public int esrbViolence = -1;
	public int esrbLanguage = -1;
	public int esrbGambling = -1;
	public int esrrRating1 = 0;
	public int esrrRating2 = -1;
	public int esrrRating3 = -1;
	public int esrrRating4 = -1;
	public int esrrRating5 = -1;
	public int esrrRating6 = -1;
	public int esrhqRating1 = 0;
	public int esrhqRating2 = -1;
	public int esrhqRating3 = -1;
	
	/**
	 * Package-private, so code outside app.screens cannot construct one directly.
	 */
	GameConfig2() {}
	
	/**
	 * Static and takes the instance to write; each call writes all fields, whichever one changed.
	 */
	public static void save(GameConfig2 instance)
	{
		Writer writer = null;
		try 
		{
			// Each line is the key, a colon and the value's string form; for example, sensitivity
			// 0.75 becomes m:0.75.
			writer = Platform.ParcelHelper.files.open(GameConfig.configFileName).writer(false);
			writer.write("o:"+instance.soundEnabled+"\n");
			writer.write("s:"+instance.musicEnabled+"\n");
			writer.write("g:"+instance.gestureHintsEnabled+"\n");
			writer.write("i:"+instance.socialEnabled+"\n");
			writer.write("p:"+instance.pageCount+"\n");
			writer.write("u:"+instance.unlockLevel+"\n");
			writer.write("r:"+instance.retryCount+"\n");
			writer.write("b:"+instance.bestScore+"\n");
			writer.write("k:"+instance.killCount+"\n");
			writer.write("c:"+instance.coinCount+"\n");
			writer.write("h:"+instance.healthLimit+"\n");
			writer.write("t:"+instance.timeLimit+"\n");
			writer.write("w:"+instance.waveCount+"\n");
			writer.write("m:"+instance.sensitivity+"\n");
			writer.write("l:"+instance.multiColorLightning+"\n");
			writer.write("e:"+instance.eulaAccepted+"\n");
			writer.write("r2:"+instance.robot2Unlocked+"\n");
			writer.write("r3:"+instance.robot3Unlocked+"\n");
			writer.write("r4:"+instance.robot4Unlocked+"\n");
			writer.write("r5:"+instance.robot5Unlocked+"\n");
			writer.write("r6:"+instance.robot6Unlocked+"\n");
			writer.write("esrb1:"+instance.esrbAge+"\n");
			writer.write("esrb2:"+instance.esrbContent+"\n");
			writer.write("esrb3:"+instance.esrbSex+"\n");
			writer.write("esrb4:"+instance.esrbViolence+"\n");
			writer.write("esrb5:"+instance.esrbLanguage+"\n");
			writer.write("esrb6:"+instance.esrbGambling+"\n");
			writer.write("esrr1:"+instance.esrrRating1+"\n");
			writer.write("esrr2:"+instance.esrrRating2+"\n");
			writer.write("esrr3:"+instance.esrrRating3+"\n");
			writer.write("esrr4:"+instance.esrrRating4+"\n");
			writer.write("esrr5:"+instance.esrrRating5+"\n");
			writer.write("esrr6:"+instance.esrrRating6+"\n");
			writer.write("esrhq1:"+instance.esrhqRating1+"\n");
			writer.write("esrhq2:"+instance.esrhqRating2+"\n");
			writer.write("esrhq3:"+instance.esrhqRating3+"\n");
			
		}
		catch (Throwable ex)
		{
			// Runtime exceptions pass through unchanged, and checked ones such as IOException are
			// wrapped, so callers need no throws clause.
			if(ex instanceof RuntimeException)
			{
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		finally
		{
			if(writer != null)
			{
				try
				{
					// A failure while closing is dropped, so it never replaces an exception
					// already leaving the try block.
					writer.close();
				}
				catch (Throwable ex)
				{
					;
				}
			}
		}
	}
	
	static GameConfig2 load()
	{
		GameConfig2 instance = new GameConfig2();
		// Each pattern is a regex with one character class per letter, so [r][2] matches the text
		// r2 and nothing else.
		String patternB = "[o]";
		String patternS = "[s]";
		String patternG = "[g]";
		String patternP = "[p]";
		String patternU = "[u]";
		String patternR = "[r]";
		String patternB2 = "[b]";
		String patternK = "[k]";
		String patternC = "[c]";
		String patternH = "[h]";
		String patternT = "[t]";
		String patternI = "[i]";
		String patternW = "[w]";
		String patternM = "[m]";
		String patternD = "[l]";
		String patternE = "[e]";
		String patternR2 = "[r][2]";
		String patternR3 = "[r][3]";
		String patternR4 = "[r][4]";
		String patternR5 = "[r][5]";
		String patternR6 = "[r][6]";
		String patternEsrb1 = "[e][s][r][b][1]";
		String patternEsrb2 = "[e][s][r][b][2]";
		String patternEsrb3 = "[e][s][r][b][3]";
		String patternEsrb4 = "[e][s][r][b][4]";
		String patternEsrb5 = "[e][s][r][b][5]";
		String patternEsrb6 = "[e][s][r][b][6]";
		String patternEsrr1 = "[e][s][r][r][1]";
		String patternEsrr2 = "[e][s][r][r][2]";
		String patternEsrr3 = "[e][s][r][r][3]";
		String patternEsrr4 = "[e][s][r][r][4]";
		String patternEsrr5 = "[e][s][r][r][5]";
		String patternEsrr6 = "[e][s][r][r][6]";
		String patternEsrhq1 = "[e][s][r][h][q][1]";
		String patternEsrhq2 = "[e][s][r][h][q][2]";
		String patternEsrhq3 = "[e][s][r][h][q][3]";
		String ln = null;
		String[] tokens = null;
		BufferedReader reader = null;
		StoredFile preferences = null;
		try 
		{
			preferences = Platform.ParcelHelper.files.open(GameConfig.configFileName);
			// A missing file is not an error: the defaults are returned and no file is created.
			if(preferences.exists() == false){return instance;}
			reader = preferences.reader(64);
			// Reads until readLine returns null at end of file; the check below skips that null,
			// so the loop ends right after it.
			do
			{
				ln = reader.readLine();
				if(ln != null)
				{
					// Splits on the colon, so m:0.75 gives [m, 0.75]. An empty line gives one
					// empty token, which matches no key and is ignored.
					tokens = ln.split("[:]");
					// String.matches must cover the whole token, so [r] does not match r2 and [e]
					// does not match esrb1; the order of these tests therefore does not decide
					// which field a key reaches.
					if(tokens[0].matches(patternB))
					{
						// Boolean.valueOf yields true only for the text true in any letter case;
						// any other text gives false rather than an error.
						instance.soundEnabled = Boolean.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternS))
					{
						instance.musicEnabled = Boolean.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternG))
					{
						instance.gestureHintsEnabled = Boolean.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternP))
					{
						// Integer.valueOf throws on text that is not a whole number. A known key
						// with no value, even o: with a bare colon, splits to one token, so
						// reading tokens[1] throws, and either case ends the whole load.
						instance.pageCount = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternU))
					{
						instance.unlockLevel = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternR))
					{
						instance.retryCount = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternB2))
					{
						instance.bestScore = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternK))
					{
						instance.killCount = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternC))
					{
						instance.coinCount = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternH))
					{
						instance.healthLimit = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternT))
					{
						instance.timeLimit = Integer.valueOf(tokens[1]);
					}
					else if(tokens[0].matches(patternI))
					{
						instance.socialEnabled = Boolean.valueOf(tokens[1]);
						instance.subtitlesEnabled = instance.socialEnabled;
					}
					else if(tokens[0].matches(patternE))
					{
						instance.eulaAccepted = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternW))
					{
						instance.waveCount = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternM))
					{
						// Reads back with Float.valueOf what save() wrote; this path skips the
						// minimum and maximum check in setSensitivity.
						instance.sensitivity = Float.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternD))
					{
						instance.multiColorLightning = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternR2))
					{
						instance.robot2Unlocked = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternR3))
					{
						instance.robot3Unlocked = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternR4))
					{
						instance.robot4Unlocked = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternR5))
					{
						instance.robot5Unlocked = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternR6))
					{
						instance.robot6Unlocked = Boolean.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrb1))
					{
						instance.esrbAge = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrb2))
					{
						instance.esrbContent = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrb3))
					{
						instance.esrbSex = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrb4))
					{
						instance.esrbViolence = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrb5))
					{
						instance.esrbLanguage = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrb6))
					{
						instance.esrbGambling = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrr1))
					{
						instance.esrrRating1 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrr2))
					{
						instance.esrrRating2 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrr3))
					{
						instance.esrrRating3 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrr4))
					{
						instance.esrrRating4 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrr5))
					{
						instance.esrrRating5 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrr6))
					{
						instance.esrrRating6 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrhq1))
					{
						instance.esrhqRating1 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrhq2))
					{
						instance.esrhqRating2 = Integer.valueOf(tokens[1]);	
					}
					else if(tokens[0].matches(patternEsrhq3))
					{
						instance.esrhqRating3 = Integer.valueOf(tokens[1]);	
					}
				}
			} while(ln != null);
		}
		catch (Throwable ex)
		{
			// Any failure, even one bad line, discards the whole instance, and the fields read
			// before that line are not returned.
			throw new RuntimeException("Exception thrown while trying to access GameConfig: ", ex);
		}
		finally
		{
			if(reader != null)
			{
				try
				{
					reader.close();
				}
				catch (Throwable ex) {;}
			}
		}
		return instance;
	}
	
	/**
	 * Values outside [minSensitivity, maxSensitivity] are ignored without error, and both bounds are
	 * inclusive. Each accepted change is written to disk at once.
	 */
	public final void setSensitivity(final float sensitivity)
	{
		if(sensitivity < GameConfig.instance.minSensitivity){return;}
		if(sensitivity > GameConfig.instance.maxSensitivity){return;}
		// The field is set before save(), so if saving throws, the new value stays in memory but
		// not on disk.
		this.sensitivity = sensitivity;
		save(this);
	}
}
