/*
 * Holds the Chinese-language text and digit glyph tables for the game's interface as public static
 * fields, and init() copies them into the matching static fields of Lan. Everything here is plain
 * data except init(), which must run before Lan's text fields hold Chinese strings. The string
 * arrays are laid out by index: each tower, achievement, shop row or price appears at a fixed
 * position. Code that reads them through Lan therefore depends on both the order and the length of
 * every array.
 */
package com.ralrelio.epicdefense0.lan;

public class CN {
	/**
	 * These constants run from 0 to 20 in the same order as the 21 entries of achieveInfos0, so
	 * FINISH_EASY lines up with entry 0 and FINISH_5 with entry 20.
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

	public static String gold = "金";
	public static String stone = "宝石";
	public static String startstone0 = "初始宝石+ ";
	public static String startstone1 = "初始宝石+ 0";
	public static String skipTut = "跳过教学";
	/**
	 * This array includes empty strings at indexes 2, 5 and 7. Those entries count toward its
	 * length and shift the index of every later line.
	 */
	public static String[] tut = {
			"拖拽塔的图标到地图上来建造一座基础防御塔",
			"拖拽不同属性的宝石到基础塔上可以增强它的能力",
			"",
			"镶嵌三个宝石可以使基础塔变身为高级塔",
			"拖拽锄头到防御塔上可以拆除防御塔，并收回部分的建造费用",
			"",
			"点击魔法书可查看各种塔的建造说明及一些提示",
			"",
			"每隔几波就会有带光环的敌人出现,",
			"我们需要用三种宝石合成混乱塔来对付他们"  };
	public static String[] infofor9100={"确定","在I9100等机型上开启声音可能引起程序崩溃","知道了"};
	public static String autoContinue="游戏已经从上个自动存档点恢复";
	public static String[] aboutInfos = { "史诗塔防 起源", "", "策划", "赵一", "钱二",
		"", "美术设计", "孙三", "李四", "吴六", "", "程序", "Dev", "郑七", "",
		"示例游戏工作室", "荣誉出品" };
	/**
	 * The three difficulty names follow the same easy, medium, hard order as FINISH_EASY,
	 * FINISH_MEDIUM and FINISH_HARD.
	 */
	public static String[] diffStr = { "简单", "中等", "困难" };
	public static String[] modeStr = { "普通", "无尽" };
	public static String[] modeBtn = { "升级", "开始" ,"返回"};
	public static String clearData="清数据";
	public static String shop2="商店";
	/**
	 * The first ten names are towers and line up index for index with propZi1, propZi2,
	 * TowerSpecial and towerDescription, which each have ten entries. The last three entries are
	 * extra life, extra stones and auto-pickup.
	 */
	public static String[] shopItemName = { "炎爆塔", "火球塔", "火箭塔", "电链塔", "雷神塔", "电球塔",
		"冰雾塔", "水球塔", "冰冻塔", "混乱塔", "额外生命", "额外宝石","自动拾取" };
	/**
	 * Each entry in propZi1 is paired with the propZi2 entry at the same index, giving the two
	 * stat labels for the tower at that index in shopItemName. For example, index 5 pairs 击晕 with
	 * 射程.
	 */
	public static String[] propZi1={
		"攻击","攻击","攻击","攻击","攻击","击晕",	"攻击","攻击","冰冻","攻击"
	};
	public static String[] propZi2={
		"间隔","爆炸范围","射程","射程","射程","射程","射程","射程","射程","倍数"
	};
	public static String[] bigName = { "森林", "熔岩", "沙漠", "沙漠", "雪地" };
	public static String [] TowerSpecial={
		"范围伤害",
		"持续伤害",
		"多体伤害",
		"多体伤害",
		"单体伤害",
		"单体定身",
		"范围减速",
		"范围伤害",
		"范围定身",
		"对BOSS特效"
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
		"对带光环的单位造成数倍的 伤害" };
	/**
	 * Each digit sits at the index equal to its value, so '7' is at index 7. The extra symbols
	 * come after index 9, here '/' at 10 and ' ' at 11. The chr5, chr6, chr0, chr1, chr2 and
	 * chr4_1 arrays follow the same layout with their own trailing symbols.
	 */
	public static char[] chr4 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', '/', ' ' };
	/**
	 * These sizes are copied to Lan together with chr4 in init(). The chr5 sizes are handled the
	 * same way.
	 */
	public static int chr4Width = 15;
	public static int chr4Height = 18;
	public static char[] chr5 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', ' ' };
	public static int chr5Width = 10;
	public static int chr5Height = 12;

	public static char[] chr6 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', '+', ' ' };

	public static int chr0Width = 14;
	public static int chr0Height = 12;
	public static char[] chr0 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', 'x' };
	public static char[] chr1 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', 'G', ' ' };
	public static char[] chr2 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', 'x', ' ' };

	public static char[] chr4_1 = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', '-', ' ' };


	public static String[] achieveInfos0 = { "完成一场简单的战斗", "完成一场中等难度的 战斗",
		"完成一场困难的战斗", "杀死1000个敌人", "杀死5000个敌人",
		"杀死10000个敌人", "获取5000000总分", "获取10000000总分", "获取20000000总分",
		"无尽模式防守100拨", "无尽模式防守200拨", "无尽模式防守300拨", "完成一场完美的战役",
		"仅剩1条命完成一场 战役", "在一关中建造所有 种类的塔", "积攒10个同色宝石",
		"积攒25个同色宝石", "积攒50个同色宝石", "完成所有关卡并获得 3星评价",
		"完成所有关卡并获得 4星评价", "完成所有关卡并获得 5星评价" };
	/**
	 * The first twenty entries come in pairs, so the lines for tower i sit at 2i and 2i+1. For
	 * example, the chain-lightning tower at shopItemName index 3 uses entries 6 and 7. The final
	 * three entries follow the same order as the last three names in shopItemName.
	 */
	public static String[] shopInfos0 = { "火山的攻击力", "火山的喷发频率",
		"火焰的攻击力", "火焰的烧伤范围", "火焰箭的攻击力", "火焰箭的攻击范围",
		"闪电链的攻击力", "闪电链的攻击范围", "落雷的攻击力", "落雷的攻击范围",
		"闪电球的攻击力", "闪电球的攻击范围", "冲击波的攻击力", "冲击波的攻击范围",
		"奥术魔法的攻击力", "奥术魔法的攻击范围", "冰块的冰冻时间", "冰块的攻击范围",
		"圣光对符文怪的伤害倍乘", "圣光的攻击范围", "额外的生命", "额外的初始宝石","自动拾取" };
	public static String[] mapNames = { "试炼林地", "遗忘沙漠", "银松森林", "北方冻土",
		"荒芜废墟", "极地冰原", "灼热山脉", "冰封雪山", "烈焰峡谷", "死亡森林", "埋骨之地",
	"熔火之心" };
	public static String getMorePoint = "需要更多金币！可以通过玩游戏获取金币！";
	public static String version="版本 ";
	public static String[] menuStr={"返回游戏","重新开始","声音","回主菜单"};
	public static String[] sndStr={"开","关"};
	public static String help="帮助";
	public static String achievement="成就";
	public static String hiscore="高分榜";
	public static String[] mainMenuStrs = { "评分", "开始游戏", "单位升级" };
	public static String[] modeMenu = { "通关评价", "最高得分", "游戏模式", "游戏难度" };
	public static String total = "总分:";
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
	public static String autopickget="自动拾取(已经获得)";
	public static String got="获取";
	public static String iap = "商店";
	/**
	 * This array is parallel to iapPrice. Both hold six entries, so the amount at index k goes
	 * with the price at the same index.
	 */
	public static String[] iapSum = { "3000金币", " 10000金币", "20000金币", "45000金币",
	"72000金币", "100000金币" };
	public static String[] iapPrice = { "2元", "6元(9折)", "10元(7.5折)",
	"20元(6.7折)", "30元(6.3折)", "40元(6折)" };
	public static String credits="开发人员";

	public static String[] pack={"新手礼包","进阶礼包","专家礼包"};
	public static String[] packContext={"金币","额外宝石","额外生命","共计","元"};
	public static String[] mainZi={"成就分数","制作人员","问题反馈","免费金币","声音开关","游戏帮助"};
	public static String[] tishiZi={"提示","需要更多金币!","可以通过玩游戏获取金币!","返回","免费金币","购买"};
	public static String[] tishiZi2={"提示","确定重新开始本关游戏?","返回","确认"};
	public static String[] shopTeachZi={
		"在升级界面提升各项能力，点击按钮进入升级界面",
		"先点击左侧的闪电链塔",
		"然后点击升级按钮提升塔的能力",
		"点击这里还可以提升初始生命",
		"点击这里还可以提升初始宝石",
		"点击这里可以获得自动拾取的能力(永久)"
	};
	public static String[] aboutCN = { "", "客服QQ群:100000000", "客服电话:000-00000000"};

	/**
	 * Copies each localized field into Lan by plain assignment. Because these are array
	 * references, Lan and CN end up sharing the same array objects, and an element changed through
	 * one is seen through the other. Calling init() again simply reassigns the same references.
	 * Calling another language's initializer afterwards replaces these assignments with its own.
	 */
	public static void init() {
		// Sets Lan.TYPE to Lan.CN for this language before any text is assigned.
		Lan.TYPE = Lan.CN;
		// These assignments are independent of one another, so their order below the TYPE
		// assignment does not affect the result.
		Lan.aboutInfos = aboutInfos;// 程序幕后
		Lan.diffStr = diffStr;// 简单 难度
		Lan.modeStr = modeStr;// 普通 模式
		Lan.chr4 = chr4;// 0123... /
		Lan.chr4Width = chr4Width;
		Lan.chr4Height = chr4Height;
		Lan.chr5 = chr5;// 0123...
		Lan.chr5Width = chr5Width;
		Lan.chr5Height = chr5Height;
		Lan.chr6 = chr6;// 0123... +
		Lan.achieveInfos0 = achieveInfos0;// 成就文字
		Lan.mapNames = mapNames;// 地图名字
		Lan.shopInfos0 = shopInfos0;// 升级描述
		Lan.getMorePoint = getMorePoint;// 需要更多点
		Lan.autoContinue=autoContinue;//游戏已经从上个自动存档点恢复
		
		Lan.version=version;
		Lan.shopItemName = shopItemName;// 塔 中文
		Lan.menuStr=menuStr;
		Lan.sndStr=sndStr;
		Lan.help=help;
		Lan.achievement=achievement;
		Lan.hiscore=hiscore;
		Lan.mainMenuStrs = mainMenuStrs;// 评分 开始游戏
		Lan.modeMenu = modeMenu;// 通关 最高得分 游戏模式
		Lan.total = total;// 总分
		Lan.shop = shop;// 单位升级
		Lan.Stun = Stun;// 眩晕概率
		Lan.spell = spell;// 攻击倍数
		Lan.power = power;// 攻击力
		Lan.freq = freq;// 攻击间隔
		Lan.rangeStr = rangeStr;
		Lan.max = max;// 满级
		Lan.lifeStr = lifeStr;// 生命
		Lan.startLifeAdd = startLifeAdd;// 初始生命加成
		Lan.autoPick = autoPick;// 自动拾取
		Lan.autopickget=autopickget;
		Lan.got=got;
		Lan.iapPrice = iapPrice;// 购买的价格
		Lan.iapSum = iapSum;// 购买数值
		Lan.iap = iap;// 商店文字 中文
		Lan.credits = credits;// 程序人员
		Lan.towerDescription = towerDescription;// 塔的描述
		Lan.skipTut=skipTut;// 跳过教学
		Lan.tut=tut;// 教学描述
		Lan.infofor9100=infofor9100;
		Lan.stone=stone;// 宝石
		Lan.startstone0=startstone0;
		Lan.startstone1=startstone1;
		Lan.gold=gold;//金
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
		Lan.mainZi=mainZi;
		Lan.tishiZi=tishiZi;
		Lan.tishiZi2=tishiZi2;
		Lan.shopTeachZi=shopTeachZi;
		Lan.aboutCN=aboutCN;
	}


}
