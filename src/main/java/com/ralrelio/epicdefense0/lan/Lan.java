/*
 * Holds the game's active text and character tables as public static fields, which other classes
 * read and write through the class name. Each field starts with a built-in default, and a
 * language's init, such as EN.init, replaces most of them and sets TYPE. Several arrays start
 * empty or null and hold usable values only after that replacement.
 */
package com.ralrelio.epicdefense0.lan;

public class Lan {
	
	/**
	 * As an int field, TYPE starts at 0, which equals EN even before any init runs.
	 */
	static public int TYPE;
	
	static public final int EN=0,CN=1;
	static public String gold="G",stone="Stone",
			 startstone0="Start stones +",startstone1="Start stones +0",skipTut,
					 autoContinue="Game auto continued from the last crash.";
			
	
	/**
	 * Zero-length arrays: a loop over them does nothing, and any index throws
	 * ArrayIndexOutOfBoundsException until init replaces them.
	 */
	static public String[] aboutInfos=new String[0];
	static public String[] diffStr=new String[]{"easy"," medium","hard"};
	static public String[] modeStr={"normal"," endless"};
	static public String[] modeBtn={"UPGRADE","START","BACK"};  
	static public String clearData="Reset",shop2="SHOP";
	static public char[] chr4=new char[]{'0','1','2','3','4','5','6','7','8','9','/',' '};
	static public int chr4Width=15,chr4Height=18,chr5Width=10,chr5Height=12,chr0Width=14,chr0Height=12;
	static public char[] chr5=new char[]{'0','1','2','3','4','5','6','7','8','9',' '},chr6=new char[]{'0','1','2','3','4','5','6','7','8','9','+',' '},chr0=new char[]{'0','1','2','3','4','5','6','7','8','9','x','/',' '},chr1=new char[]{'0','1','2','3','4','5','6','7','8','9','G',' '},chr2=new char[]{'0','1','2','3','4','5','6','7','8','9','+',' '},chr4_1=new char[]{'0','1','2','3','4','5','6','7','8','9','-',' '};
	static public String achieveInfos0[]=new String[0];
		static public	String shopInfos0[]=new String[0];
		
				
static public String mapNames[]=new String[0];
	    static public String getMorePoint="Need more points! You will get 10 points by every 10k scores you get in game.";
	    static public String version="V ";
	    static public String shopItemName[]=new String[0];
		static public String menuStr[]={
		"back to game","restart","sound","main menu"
		};
		static public String sndStr[]={
		"on","off"
		};
		static public String help="help",achievement="achievements",hiscore="hi-scores",mainMenuStrs		[]={"rate me","start","upgrade"};
		static public String modeMenu[]={
		"rates","hi-score","modes","difficulty"
		};
		static public 	String total="total:";
	    static public String shop="Shop",Stun="Stun",spell="Spell";
	    static public String power="Power",freq="Freq",frozen="Frozen",rangeStr="Range",max="Max";
	    static public String hurtRange="";
	    static public String lifeStr="Life";
	    static public String startLifeAdd="Start life +",autoPick="Auto pick",autopickget="Auto pick(Already got)";
	    static public String got = "Got";
	  
		static public String iap="Buy Gold";
	    static public String iapSum[]={"3000 Coins"," 10000 Coins",
		"20000 Coins","45000 Coins","72000 Coins",
		"100000 Coins"};
		static public String iapPrice[]={"$0.99","$2.99",
			"$4.99","$9.99","$14.99",
			"$19.99"};
		static public String pack[]=new String[]{"","",""};
		static public String packContext[]={"Gold","Gem","Life","Total","$"};
		static public String credits="credits";
		static public String[] infofor9100={
				"Comfirm",
				"The app may crashes if you enable sound in some phones like GT-I9100.",
				"I Know"
		};
		static public String[] towerDescription=new String[0];
		/**
		 * tut, like skipTut, tishiZi, tishiZi2, mainZi, shopTeachZi and aboutCN, is null until a
		 * language's init assigns it.
		 */
		static public String[] tut;

		static public String tishiZi[],
				tishiZi2[],mainZi[];
		static public String shopTeachZi[];
		/**
		 * These ten-entry defaults follow the same tower order as EN's; after EN.init the last
		 * propZi2 entry becomes "Multiples".
		 */
		static public String propZi1[]= {"Power","Power","Power","Power","Power","Stun","Power","Power","Frozen","Power"},
		propZi2[]= {"Freq","Range","Range","Range","Range","Range","Range","Range","Range","Spell"},
		bigName[]= {"Forest","Cave","Desert","Desert","Ice"},
				TowerSpecial[]=new String[] {
				"Area damage",
				"Damage over time",
				"Many body damage",
				"Scope control",
				"Scope deceleration",
				"Area damage",
				"Monomer damage",
				"Many body damage",
				"Single control",
				"Special for BOSS"
			
				 
				} ,
		aboutCN[];
}
