/*
 * Defines the game analytics events a game reports: level start, failure and finish, player level
 * and info, item purchase and use, payments and bonuses. The integer constants 1 to 8 identify the
 * payment channel and are passed as the source argument of both pay methods. UMGameAgentLayer
 * implements this interface by forwarding each call.
 */
package com.ralrelio.epicdefense0;

public interface UMGameHandler {
	 /** 应用商店 */
    public static final int APP_STORE = 1;
    /** 支付宝 */
    public static final int ZHI_FU_BAO = 2;
    /** 网银在线 */
    public static final int WANG_YIN = 3;
    /** 财付通 */
    public static final int CAI_FU_TONG = 4;
    /** 移动梦网 */
    public static final int YI_DONG = 5;
    /** 联通沃商店 */
    public static final int LIAN_TONG = 6;
    /** 电信 */
    public static final int DIAN_XIN = 7;
    /** 贝宝 */
    public static final int PAYPAL = 8;


    /** 关卡开始的时候调用这个方法 */
    public void startLevel(String level);

    /** 关卡失败的时候调用这个方法 */
    public void failLevel(String level);

    /** 关卡成功的时候调用这个方法 */
    public void finishLevel(String level);

    /** 设置玩家等级 */
    public void setPlayerLevel(String level);

    /** 设置玩家信息 */
    public void setPlayerInfo(String playerId, int age, int gender,
            String source);

    /**
     * 购买道具时调用，道具id：item，数量：number，单价：price
     **/
    public void buy(String item, int number, double price);

    /**
     * 消耗道具时调用，道具id：item，数量：number，单价：price
     **/
    public void use(String item, int number, double price);

    /**
     * 充值时调用，money 实际支付金额，coin 得到的虚拟币金额，source 充值渠道
     **/
    public void pay(double money, double coin, int source);

    /**
     * 充值并直接购买道具时调用，money 实际支付金额，item 道具id，number 数量，price 单价，source 充值渠道
     **/
    public void pay(double money, String item, int number, double price,
            int source);

    /** 玩家获得赠送的虚拟币时调用，trigger 为触发方式 **/
    public void bonus(double coin, int trigger);

    /**
     * 玩家获得道具时调用，道具id：item，数量：number，单价：price，trigger 为触发方式
     **/
    public void bonus(String item, int number, double price, int trigger);

    
}
