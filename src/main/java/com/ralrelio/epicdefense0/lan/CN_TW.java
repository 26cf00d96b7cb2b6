/*
 * Holds the Chinese-language text for the game's menus, tutorial, towers, shop, purchases,
 * achievements and maps as public static fields, along with the character sets and cell sizes of
 * several number fonts. init() points Lan's matching static fields at these strings and arrays and
 * sets Lan.TYPE, so Lan carries this text only after that call. Several arrays are read in
 * parallel by index, such as the per-tower tables and the achievement ids, so their entry order
 * must stay aligned.
 */
package com.ralrelio.epicdefense0.lan;

public class CN_TW {
	public static String gold = "金";
	public static String stone = "宝石";
	public static String startstone0 = "初始宝石+ ";
	public static String startstone1 = "初始宝石+ 0";

	public static String skipTut = "跳过教学";
	/**
	 * Tutorial captions indexed by step; the empty strings at 2, 5 and 7 hold those positions,
	 * keeping the later captions at the indices marked beside them.
	 */
	public static String[] tut = {
		"拖拽塔的图标到地图上来建造一座基础防御塔",//0
		"拖拽不同属性的宝石到基础塔上可以增强它的能力",//1
		"",//2
		"镶嵌三个宝石可以使基础塔变身为高级塔",//3
		"拖拽锄头到防御塔上可以拆除防御塔，并收回部分的建造费用",//4
		"",//5
		"点击魔法书可查看各种塔的建造说明及一些提示",//6
		"",//7
		"每隔几波就会有带光环的敌人出现,",//8
		"我们需要用三种宝石合成混乱塔来对付他们"//9
	};

	public static String[] infofor9100 = {
			"确定",
			"在I9100等机型上开启声音可能引起程序崩溃",
			"知道了"
	};

	public static String autoContinue = "游戏已经从上个自动存档点恢复";

	public static String[] aboutInfos = {
			"史诗塔防 起源",
			"",
			"策划",
			"张文",
			"孙海",
			"",
			"美术设计",
			"林平",
			"吴松",
			"郑明",
			"",
			"程序",
			"Dev",
			"何立",
			"",
			"示例游戏工作室",
			"荣誉出品"
	};

	/**
	 * Difficulty labels run easy, medium, hard, the same order as FINISH_EASY to FINISH_HARD (0 to
	 * 2).
	 */
	public static String[] diffStr = {"简单", "中等", "困难"};
	public static String[] modeStr = {"普通", "无尽"};
	public static String[] modeBtn = {"升级", "开始", "返回"};
	public static String clearData = "清数据";
	public static String shop2 = "商店";

	/**
	 * Indices 0 to 9 name the ten towers in the order shared by propZi1, propZi2, TowerSpecial and
	 * towerDescription; 10 to 12 are the extra-life, extra-gem and auto-pickup upgrades, which
	 * have no slot in those ten-entry tower tables.
	 */
	public static String[] shopItemName = {"炎爆塔",//0
			"火球塔",//1
			"火箭塔",//2
			"电链塔",//3
			"雷神塔",//4
			"电球塔",//5
			"冰雾塔",//6
			"水球塔",//7
			"冰冻塔",//8
			"混乱塔",//9
			"额外生命",//10
			"额外宝石",//11
			"自动拾取"//12
	};
	/**
	 * propZi1 and propZi2 label each tower's two stats by tower index: entry 5, the electric-ball
	 * tower, reads stun instead of attack, 8 reads freeze, and 9 uses a multiplier, matching
	 * towerDescription[9], which multiplies damage against aura units.
	 */
	public static String[] propZi1 = {"攻击","攻击","攻击","攻击","攻击","击晕","攻击","攻击","冰冻","攻击"};
	public static String[] propZi2 = {"攻速","爆炸范围","范围","范围","范围","范围","范围","范围","范围","倍数"};
	public static String[] bigName = {"森林","熔岩","沙漠","沙漠","雪地"};
	public static String[] TowerSpecial = {
		"范围伤害","持续伤害","多体伤害","多体伤害","单体伤害","单体定身","范围减速","范围伤害","范围定身","对BOSS特效"
	};
	public static String[] towerDescription = {
			"快速聚集火焰元素形成爆炸, 对周围敌人造成伤害",
			"向目标发射火球,爆炸后灼烧 周围敌人,造成持续伤害",
			"向范围内最多五个目标发射 火箭",
			"闪电链可以攻击一连串的敌 人",
			"从空中召唤一道闪电击中敌 人, 造成巨大伤害",
			"向单一目标发射闪电球击中 敌人可能造成眩晕",
			"向周围散发寒气,攻击周围的 敌人并造成减速",
			"发射水球打击一个范围内的 多个敌人",
			"向目标发射冰块,有一定几率 冻结范围内的敌人",
			"对带光环的单位造成数倍的 伤害"
	};

	//特殊字符
	public static char[] chr4 = {'0','1','2','3','4','5','6','7','8','9','/',' ',};
	/**
	 * Width and height pair with chr4, as chr5Width and chr5Height do with chr5; in every chr
	 * array the digits fill indices 0 to 9, so a digit's value equals its position, and extra
	 * symbols follow from index 10.
	 */
	public static int chr4Width = 15;
	public static int chr4Height = 18;

	public static char[] chr5 = {'0','1','2','3','4','5','6','7','8','9',' '};
	public static int chr5Width = 10;
	public static int chr5Height = 12;

	public static char[] chr6 = {'0','1','2','3','4','5','6','7','8','9','+',' '};

	public static int chr0Width = 14;
	public static int chr0Height = 12;
	public static char[] chr0 = {
			'0','1','2','3','4','5','6','7','8','9','x',};
	public static char[] chr1 = {'0','1','2','3','4',
		'5','6','7','8','9','G',' ',};
	public static char[] chr2 = {'0','1','2','3','4','5','6','7','8','9','x',' '
		};

	public static char[] chr4_1 = {'0','1','2','3','4','5','6','7','8','9','-',' '
		};

	/**
	 * Achievement ids double as indices into achieveInfos0: KILL_5000 is 4, and achieveInfos0[4]
	 * reads "kill 5000 enemies". Adding or reordering an id means moving its string to match.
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
	public static String[] achieveInfos0={
			"完成一场简单的战斗",//0
			"完成一场中等难度的 战斗",//1
			"完成一场困难的战斗",//2
			"杀死1000个敌人",//3
			"杀死5000个敌人",//4
			"杀死10000个敌人",//5
			"获取5000000总分",//6
			"获取10000000总分",//7
			"获取20000000总分",//8
			"无尽模式防守100拨",//9
			"无尽模式防守200拨",//10
			"无尽模式防守300拨",//11
			"完成一场完美的战役",//12
			"仅剩1条命完成一场 战役",//13
			"在一关中建造所有 种类的塔",//14
			"积攒10个同色宝石",//15
			"积攒25个同色宝石",//16
			"积攒50个同色宝石",//17
			"完成所有关卡并获得 3星评价",//18
			"完成所有关卡并获得 4星评价",//19
			"完成所有关卡并获得 5星评价",//20

	};

	/**
	 * Two upgrade lines per tower, so tower t uses entries 2t and 2t+1: tower 3, the
	 * chain-lightning tower in shopItemName, maps to 6 and 7. Entries 20 to 22 are shopItemName 10
	 * to 12 shifted by ten.
	 */
	public static String[] shopInfos0={
			"火山的攻击力",
			"火山的喷发频率",
			"火焰的攻击力",
			"火焰的烧伤范围",
			"火焰箭的攻击力",
			"火焰箭的攻击范围",
			"闪电链的攻击力",
			"闪电链的攻击范围",
			"落雷的攻击力",
			"落雷的攻击范围",
			"闪电球的攻击力",
			"闪电球的攻击范围",
			"冲击波的攻击力",
			"冲击波的攻击范围",
			"奥术魔法的攻击力",
			"奥术魔法的攻击范围",
			"冰块的冰冻时间",
			"冰块的攻击范围",
			"圣光对符文怪的伤害倍乘",
			"圣光的攻击范围",
			"额外的生命",//20
			"额外的初始宝石",//21
			"自动拾取"//22

	};


	public static String[] mapNames = {"试炼林地",//0
			"遗忘沙漠",//1
			"银松森林",//2
			"北方冻土",//3
			"荒芜废墟",//4
			"极地冰原",//5
			"灼热山脉",//6
			"冰封雪山",//7
			"烈焰峡谷",//8
			"死亡森林",//9
			"埋骨之地",//10
			"熔火之心",//11
	};

	public static String getMorePoint="需要更多金币！可以通过玩游戏获取金币！";
	public static String version="版本 ";
	public static String[] menuStr = {"返回游戏","重新开始","声音","回主菜单"};
	public static String[] sndStr = {"开","关"};
	public static String help = "帮助";
	public static String achievement = "成就";
	public static String hiscore = "高分榜";
	public static String[] mainMenuStrs = {
			"评分",//0
			"开始游戏",//1
			"单位升级"//2
	};
	public static String[] modeMenu = {
			"通关评价",//0
			"最高得分",//1
			"游戏模式",//2
			"游戏难度"//3
	};
	public static String total="总分:";
	public static String shop = "单位升级";
	public static String Stun = "眩晕概率";
	public static String spell = "攻击倍数";
	public static String power = "攻击力";
	public static String freq = "攻击间隔";
	public static String frozen = "冰冻概率";
	public static String rangeStr = "攻击距离";
	public static String hurtRange = "伤害范围";
	public static String max = "满级";
	public static String lifeStr = "生命";
	public static String startLifeAdd = "初始生命 +";
	public static String autoPick = "自动拾取";
	public static String autopickget = "自动拾取(已经获得)";
	public static String got = "获取";
	public static String iap = "商店";
	/**
	 * Paired by index with iapPrice across six packs.
	 */
	public static String[] iapSum = {
		"3000金币", " 10000金币","20000金币","45000金币","72000金币","100000金币"
		};
	/**
	 * Each discount label compares against the first pack's rate of 2 yuan per 3000 gold: 10000
	 * gold would cost about 6.67 at that rate, so 6 yuan is marked 9折 (90%); 100000 would cost
	 * about 66.7, so 40 yuan is 6折 (60%).
	 */
	public static String[] iapPrice = {"2元","6元(9折)","10元(7.5折)","20元(6.7折)","30元(6.3折)","40元(6折)"};
	public static String credits = "开发人员";

	//packs
	public static String[] pack={"新手礼包","进阶礼包","专家礼包"};
	public static String[] packContext={"金币","额外宝石","额外生命","共计","元"};

	//main
	public static String[] mainZi={"成就分数","制作人员","问题反馈","免费金币","声音开关","游戏帮助"};

	public static String[] tishiZi={"提示","需要更多金币!","可以通过玩游戏获取金币!","返回","免费金币","购买"};


	/**
	 * Restart-confirmation dialog: title, question, then the back and confirm button labels.
	 */
	public static String[] tishiZi2={"提示","确定重新开始本关游戏?","返回","确认"};
	public static String[] shopTeachZi = {
			"在升级界面提升各项能力，点击按钮进入升级界面",//0
			"先点击左侧的闪电链塔",//1
			"然后点击升级按钮提升塔的能力",//2
			"点击这里还可以提升初始生命",//3
			"点击这里还可以提升初始宝石",//4
			"点击这里可以获得自动拾取的能力(永久)"//5
	};

	public static String[] aboutCN = {
		"",
		"客服QQ群:000000000",
		"客服电话:000-00000000",
	};

	/**
	 * Assigns references rather than copies, so afterwards Lan and this class share the same array
	 * objects and an element changed through one is seen through the other; calling it again
	 * repeats the same assignments.
	 */
	public static void init()
	{
		// TYPE is set to Lan.CN before the tables are copied, so it is in place when each string
		// reaches Lan.
		Lan.TYPE = Lan.CN;
		Lan.aboutInfos = aboutInfos;
		Lan.diffStr = diffStr;
		Lan.modeStr = modeStr;
		Lan.chr4 = chr4;
		Lan.chr4Width = chr4Width;
		Lan.chr4Height = chr4Height;
		Lan.chr5 = chr5;
		Lan.chr5Width = chr5Width;
		Lan.chr5Height = chr5Height;
		Lan.chr6 = chr6;
		Lan.achieveInfos0 = achieveInfos0;
		Lan.mapNames = mapNames;
		Lan.shopInfos0 = shopInfos0;
		Lan.getMorePoint = getMorePoint;
		Lan.autoContinue=autoContinue;
		Lan.version=version;
		Lan.shopItemName=shopItemName;
		Lan.menuStr=menuStr;
		Lan.sndStr=sndStr;
		Lan.help=help;
		Lan.achievement=achievement;
		Lan.hiscore=hiscore;
		Lan.mainMenuStrs=mainMenuStrs;
		Lan.modeMenu=modeMenu;
		Lan.total=total;
		Lan.shop=shop;
		Lan.Stun=Stun;
		Lan.spell=spell;
		Lan.power=power;
		Lan.freq=freq;
		Lan.rangeStr=rangeStr;
		Lan.max=max;
		Lan.lifeStr=lifeStr;
		Lan.startLifeAdd=startLifeAdd;
		Lan.autoPick=autoPick;
		Lan.autopickget=autopickget;
		Lan.got=got;
		Lan.iapPrice=iapPrice;
		Lan.iapSum=iapSum;
		Lan.iap=iap;
		Lan.credits=credits;
		Lan.towerDescription=towerDescription;
		Lan.skipTut=skipTut;
		Lan.tut=tut;
		Lan.infofor9100 = infofor9100;
		Lan.stone = stone;
		Lan.startstone0 = startstone0;
		Lan.startstone1 = startstone1;
		Lan.gold = gold;
		Lan.modeBtn = modeBtn;
		Lan.clearData = clearData;
		Lan.shop2 = shop2;

		Lan.propZi1 = propZi1; 
		Lan.propZi2 = propZi2; 
		Lan.bigName = bigName; 
		Lan.TowerSpecial = TowerSpecial; 
		Lan.hurtRange = hurtRange;

		Lan.pack = pack;
		Lan.packContext=packContext;

		Lan.mainZi = mainZi;

		Lan.tishiZi = tishiZi;		
		Lan.tishiZi2 = tishiZi2;
		Lan.shopTeachZi = shopTeachZi;
		Lan.aboutCN = aboutCN;
	}
}
