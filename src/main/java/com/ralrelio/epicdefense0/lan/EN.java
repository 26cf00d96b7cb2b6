/*
 * Holds the English text for the game's menus, shop, tutorials, towers, maps and achievements as
 * static fields, along with character tables and achievement index constants. Calling init copies
 * these values into the matching static fields of Lan, which holds the active language, and sets
 * Lan.TYPE to Lan.EN. Arrays are assigned by reference, so after init Lan and EN share the same
 * array objects, and changing an element through either class changes both. Any field that init
 * does not assign keeps the value Lan already holds.
 */
package com.ralrelio.epicdefense0.lan;

public class EN {

	/**
	 * Some tutorial sentences in tut are split across two entries that follow each other: entries
	 * 1 and 2, 4 and 5, and 6 and 7 each make one sentence, while 0, 3, 8 and 9 stand alone.
	 */
	static public String gold="G",stone="Stone",
			 startstone0="Start stones +",startstone1="Start stones +0",skipTut="Skip Tutorial",
			 tut[]={
			 		"Drag and drop the icon of a tower to the map to build a basic defense tower" ,
			 		"Drag and drop gems with different" ,"properties to a basic tower to reinforce its ability",
			 		"Mounting three gems can upgrade a basic tower into an advanced tower",
			 		"Drag the pickaxe to the tower","to demolition it and get half the white stones",
			 		"Click on the spell book to check the",
			 		"construction instructions and tips of the various towers",
			 		"We need Chaos Tower to eliminate the rune enemies.",
			 		"Drag each of the three gems to a guard-tower to summon it!"},
			 infofor9100[]={
					 "Comfirm",
					 	"The app may crashes if you enable sound in some phones like GT-I9100.",
					 	"I Know"
			 		},
			 autoContinue="Game auto continued from the last chcek point."
			 ;
			
	
	/**
	 * Role headings alternate with the names under them, and the empty strings split the list into
	 * groups.
	 */
	static public String aboutInfos[]={
			 "Epic Defense - Origins",""
			,"Game Design"
			,"Sam Rivers"
			,"Lee Harper"
			,""
			,"Art design"
			,"Kim Fowler"
			,"Pat Quinn"
			,"Jo Marsh"
			,""
			,"Program"
			,"Rowan"
			,"Ash Bell"
			,""
			,"Produced by"
			,"Example Games"
			};
	/**
	 * Three difficulty labels and two mode labels; " medium" and " endless" keep a leading space,
	 * and Lan's defaults store them the same way.
	 */
	static public String diffStr[]={"easy"," medium","hard"};
	static public String modeStr[]={"normal"," endless"};
	/**
	 * init replaces Lan's upper-case defaults ("UPGRADE", "START", "BACK") with these labels.
	 */
	static public String modeBtn[]={"upgrade","start","back"};  
	static public String clearData="Reset",shop2="SHOP";
	/**
	 * Thirteen entries: ten towers, in three groups of three plus Chaos Tower, then three account
	 * upgrades; the ten tower names match the ten-entry arrays propZi1, propZi2, TowerSpecial and
	 * towerDescription in count and order.
	 */
	static public String shopItemName[]={
			  "Explosive Tower","Fireball Tower","Fire Arrow Tower",		  
			 "Lightning Chain Tower","Thunder Tower","Electric Ball Tower",		  	  		 
			  "Icy Fog Tower","Water Balloon Tower","Freezing Tower",
			  "Chaos Tower",
			  	"Extra Lives","Extra Gems","Auto Pickup"
		};
	/**
	 * Each tower has one label in each array, in shopItemName order: index 5 (Electric Ball Tower)
	 * pairs "Stun" with "Range", and index 8 (Freezing Tower) pairs "Frozen" with "Range".
	 */
	static public String propZi1[]={"ATT","ATT","ATT","ATT","ATT","Stun","ATT","ATT","Frozen","ATT"},
	 propZi2[]={"Interval","HurtRange","Range","Range","Range","Range","Range","Range","Range","Multiples"};   
	/**
	 * TowerSpecial follows the same ten-tower order, so index 9 ("Multi-Fold to Aura") matches
	 * Chaos Tower's description.
	 */
	static public String bigName[]={"Forest","Lava","Desert","Desert","Snowfield"},
	
			 TowerSpecial[]={
			"AOE Damage",
			"DOT",
			"Multiple Targets",
			"Multiple Targets",
			"Single Target",
			"Stun",
			"AOE Slow",
			"AOE Damage",
			"AOE Frozen",
					 "Multi-Fold to Aura",

			 },
			 hurtRange="Sdght";
	/**
	 * Three package names, and packContext labels for coins, gems, lives, a total and the "$"
	 * sign.
	 */
	static public String pack[]={"Novice Package","Senior Package","Master Package"};
	static public String packContext[]={"Coins","Gems","Lives","Total","$"};
	static public String mainZi[]={"Achievements","  Credits","Feedback","Free coins","Volume","Spell book",};
	static public String tishiZi[]={"Prompt","Need more Coins!","Get Coins with play game!","Back","Free Coins","Buy coins"};
	static public String tishiZi2[]={"Prompt","Are you sure you want to restart?","back","ok",};
	/**
	 * Steps of the upgrade-panel walkthrough: three steps for opening and upgrading the
	 * Chain-Lightning tower, then one line each for extra lives, extra gems and auto-pickup.
	 */
	static public String shopTeachZi[]={
		"You could enhance many abilities on the upgrade panel. Click this button to start.",
		"Click the Chain-Lightning tower on the left side.",
		"Then click the button on the right bottom to upgrade it.",
		"Upgrade this item to get more initial lives.",
				"Upgrade this item to get more initial gems.",
				"Unlock this item to get the function of auto-pickup permanently"
	};
	/**
	 * Three empty strings rather than null, so Lan.aboutCN has three entries once init has run.
	 */
	static public String aboutCN[]={"","",""};
	/**
	 * Ten descriptions in the same tower order as shopItemName.
	 */
	public static String towerDescription[]={
			"Gather flaming elements quickly to generate explosion and injure the surrounding enemies",

		    "Launch fireballs to the target and generate continuous injury to the surrounding enemies with explosion",

		    "Launch fire arrows to a maximum of 5 targets within the attacking range. ",
		    
		     "The lightning chain can attack multiple enemies in a line",
		    
		    "Summon lightning from air to hit enemies and cause massive injury",
		    
		    "Launch lightning balls to a single target. A chance to stun enemies.",

		    "Emit freezing air to injure the surrounding enemies and slow down their movement",

		    "Launch water balloons to injure multiple enemies within the attacking range",

		    "Launch ice cubes to the targets. There is a certain chance to freeze the enemies within the attacking range",

		     "Generate multi-fold injury to enemy units with Aura.",
			 
	};
	
	
	/**
	 * A character's position in a table is its index: in chr4, '/' is 10 and ' ' is 11, while in
	 * chr6 '+' is 10. Each table lists the digits 0 to 9 first.
	 */
	static public char[] chr4=new char[]{'0','1','2','3','4','5','6','7','8','9','/',' '},chr5=new char[]{'0','1','2','3','4','5','6','7','8','9',' '},chr6=new char[]{'0','1','2','3','4','5','6','7','8','9','+',' '};
	/**
	 * Width and height pairs for the chr4, chr5 and chr0 tables; init copies only the chr4 and
	 * chr5 sizes into Lan.
	 */
	static public int chr4Width=15,chr4Height=18,chr5Width=10,chr5Height=12,chr0Width=14,chr0Height=12;
	static public char[] chr0=new char[]{'0','1','2','3','4','5','6','7','8','9','x','/',' '};
	static public char[] chr1=new char[]{'0','1','2','3','4','5','6','7','8','9','G',' '};
	static public char[] chr2=new char[]{'0','1','2','3','4','5','6','7','8','9','x',' '};
	static public char[] chr4_1=new char[]{'0','1','2','3','4','5','6','7','8','9','-',' '};
	/**
	 * Twenty-one entries, positioned to match the constants FINISH_EASY (0) through FINISH_5 (20)
	 * below.
	 */
	static public String achieveInfos0[]={
		"Complete a simple-level battle",
		"Complete a medium-level battle",
		"Complete a hard-level battle",
		"Kill 1000 enemies in total.",
		"Kill 5000 enemies in total.",
		"Kill 10000 enemies in total.",
		"total score reach 5000000.",
		"total score reach 10000000.",
		"total score reach 20000000.",
		"Defeat 100 waves in an endless mode battle.",
		"Defeat 200 waves in an endless mode battle.",
		"Defeat 300 waves in an endless mode battle.",
		"Finish a battle with none of enemies escape.",
		"Finish a game with 1 health remaining.",
		"Build all type of towers in one level.",

		"save 10 red stones with the same color.",

		"save 25 blue stones with the same color.",

		"save 50 yellow stones with the same color.",
		
		"Finish all levels and get 3 stars at least.",

		"Finish all levels and get 4 stars at least.",

		"Finish all levels and get 5 stars at least.",
	
	};
	/**
	 * Twenty-three entries: two upgrade lines for each of the ten towers, so 10 × 2 = 20, then the
	 * same three extras that end shopItemName.
	 */
	static public	String shopInfos0[]={
		"attack power of volcano",
		"combat freq of volcano",
		"attack power of flame",
		"flame sphere",
		"attack power of fire arrows",
		"combat range of guard tower",
		"attack power of chain lightning",
		"combat range of chain lightning",
		 "attack power of thunder",
		"combat range of thunder",
		"attack power of ball lightning",
		 "combat range of ball lightning",
		"attack power of steam blaster",
		"combat range of steam blaster",
		"attack power of arcane tower",
		"combat range of arcane tower",
		"frost time",
		"combat range of iceberg",
		"multiple the attack power of holy light",
		"combat range of holy light tower",
		"extra lives","extra stones","auto pick stones"
	};
	
	/**
	 * Twelve map names.
	 */
	static public String mapNames[]={
		"Trial Woodland",
	 "Forgotten Desert",
	 "Silverpine Forest",
	 "North Permafrost",
	 "Deserted Ruins",
	 "Polar Ice Field",
	 
	 "Burning Mountain",
	 "Snow Mountain",
	 "Fire Canyon",
	 
	 "Dead Forest",
	 "Buried Land",
	 "Heart Of Lava"

	 };
	    static public String getMorePoint="Need more coins! You will get coins by playing the game.";
	    static public String version="V ";
		static public String menuStr[]={
		"Back to game","Restart","Sound","Main menu"
		};
		static public String sndStr[]={
		"On","Off"
		};
		static public String help="Help",achievement="Achievements",hiscore="Ranking chart",mainMenuStrs		[]={"Rate me","Start game","Upgrade"};
		static public String modeMenu[]={
		"Rates","Hi-score","Modes","Difficulty"
		};
		static public 	String total="Total:";
	    static public String shop="Upgrade units",Stun="Stun",spell="Spell";
	    static public String power="ATT",freq="Interval",frozen="Frozen",rangeStr="Range",max="Max";
	    static public String lifeStr="Life";
	    static public String startLifeAdd="Start life +";
	    static public String autoPick="Auto pick",autopickget="Auto pick(Already got)";
	    static public String got = "Buy";
	  
		static public String iap="Shop";
		/**
		 * iapSum and iapPrice pair by index. Taking 3000 coins for $0.99 as the base rate, 10000
		 * coins would cost $3.30, and $2.99 is about 10% less, which matches its label.
		 */
		static public String iapSum[]={"3000 Coins"," 10000 Coins",
		"20000 Coins","45000 Coins","72000 Coins",
		"100000 Coins"};
		static public String iapPrice[]={"$0.99","$2.99(10% off)",
			"$4.99(25% off)","$9.99(33% off)","$14.99(37% off)",
			"$19.99(40% off)"};
		static public String credits="Credits";
		
		
		/**
		 * Each constant equals the index of its text in achieveInfos0; for example, SAVE_25_BLUE =
		 * 16 selects "save 25 blue stones with the same color."
		 */
		public static final int FINISH_EASY = 0;
		public static final int FINISH_MEDIUM = 1;
		public static final int FINISH_HARD = 2;

		public static final int KILL_1000 = 3;
		public static final int KILL_5000 = 4;
		public static final int KILL_10000 = 5;

		public static final int SCORE_5M = 6;
		public static final int SCORE_10M = 7;
		public static final int SCORE_20M = 8;

		public static final int DEF_100 = 9;
		public static final int DEF_200 = 10;
		public static final int DEF_300 = 11;

		public static final int PERFECT = 12;
		public static final int ONE_LIFE = 13;

		public static final int ALL_TOWER = 14;

		public static final int SAVE_10_RED = 15;
		public static final int SAVE_25_BLUE = 16;
		public static final int SAVE_50_YELLOW = 17;

		public static final int FINISH_3 = 18;
		public static final int FINISH_4 = 19;
		public static final int FINISH_5 = 20;		

	// Makes the English texts the active ones in Lan.
	static public  void init()
	{
 // Each assignment here stands alone, so their order does not matter. Lan keeps its own values for
 // the fields not listed, such as frozen, chr0, chr1, chr2, chr4_1, chr0Width and chr0Height.
 Lan.TYPE=Lan.EN;
Lan.aboutInfos=aboutInfos;
Lan.diffStr=diffStr;
Lan.modeStr=modeStr;
Lan.chr4=chr4;
Lan.chr4Width=chr4Width;Lan.chr4Height=chr4Height;
 Lan.chr5=chr5;Lan.chr5Width=chr5Width;Lan.chr5Height=chr5Height;
 Lan.chr6=chr6;
Lan.achieveInfos0=achieveInfos0;
Lan.mapNames=mapNames;
Lan.shopInfos0=shopInfos0;
Lan.getMorePoint=getMorePoint;
Lan.autoContinue=autoContinue;
 Lan.version=version;
 Lan.shopItemName=shopItemName;
 Lan.menuStr=menuStr;
 Lan.sndStr=sndStr;
 Lan.help=help;Lan.achievement=achievement;Lan.hiscore=hiscore;Lan.mainMenuStrs=mainMenuStrs;
 Lan.modeMenu=modeMenu;
 Lan.total=total;Lan.shop=shop;Lan.Stun=Stun;Lan.spell=spell;Lan.power=power;Lan.freq=freq;Lan.rangeStr=rangeStr;
Lan.max=max;
 Lan.lifeStr=lifeStr;
Lan.startLifeAdd=startLifeAdd;
 Lan.autoPick=autoPick;
Lan.autopickget=autopickget;
 Lan.got=got;
 Lan.iapPrice=iapPrice;Lan.iapSum=iapSum;
 Lan.iap=iap;Lan.credits=credits;
 Lan.towerDescription=towerDescription;
 // tut and skipTut start as null in Lan, so tutorial text is only available after this line has
 // run.
 Lan.skipTut=skipTut;Lan.tut=tut;
Lan.infofor9100=infofor9100;
 Lan.stone=stone; 
 Lan.startstone0=startstone0; 
 Lan.startstone1=startstone1; 
 Lan.gold=gold; 
 Lan.modeBtn=modeBtn;
 Lan.clearData=clearData;
 Lan.shop2=shop2;
Lan.propZi1=propZi1;
 Lan.propZi2=propZi2;
 Lan.bigName=bigName;
 Lan.TowerSpecial=TowerSpecial;
 Lan.hurtRange=hurtRange;
 Lan.pack=pack;
 Lan.packContext=packContext;
 // tishiZi, tishiZi2, mainZi, shopTeachZi and aboutCN are also null in Lan until they are assigned
 // here.
 Lan.mainZi=mainZi;Lan.tishiZi=tishiZi;
Lan.tishiZi2=tishiZi2;
Lan.shopTeachZi=shopTeachZi;
Lan.aboutCN=aboutCN;
	}
}
