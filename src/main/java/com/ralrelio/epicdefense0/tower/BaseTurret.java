/*
 * Base class for map turrets. It binds a turret to its TurretDef row, picks its animation tracks,
 * finds and faces targets, paces its shots, and saves and restores its state. In the shown
 * subclass, each tick asks canAtt() for a shot permit, spends it with att(), and then chains to
 * extraMove, which advances the atkEfc counter read by drawBody_DifTime. inSight() walks the map's
 * role list, keeps the nearest eligible enemy in target and sets degree through getAngle().
 * rotate() then turns angle toward degree one step per call.
 */
package com.ralrelio.epicdefense0.tower;

import com.badlogic.gdx.graphics.GL20;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.def.TurretDef;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BaseTurret extends Role {

	/**
	 * Added to bean.att and bean.sight by getAtt and getMaxSight, and the sum is truncated to int
	 * there. For example, att 30 with powerAdd 2.5 gives 32.
	 */
	public float powerAdd;
	public float rangeAdd;

	/**
	 * Counts up by one in each extraMove call. drawBody_DifTime draws the overlay only while this
	 * is below MAX_ATKEFCTIME, so the start value keeps the overlay hidden until the counter is
	 * set below that limit.
	 */
	public int atkEfc = 5000; // 攻击特效
	public static final int MAX_ATKEFCTIME = 30;

	public TurretDef.TowerBean bean;
	/**
	 * initAni matches its type argument against column 0. Columns 1 and 2 give the actions for
	 * aniSprite0 and aniSprite1, and column 3 is the frame id at which drawBody_DifTime ends the
	 * overlay.
	 */
	public static final int[][] duiyingAni = {
			// 前面的静态，后面的动态
			{ 1001, 2, 3, 100 },
			{ 1002, 4, 5, 100 },
			{ 1003, 6, 7, 100 },
			{ 1004, 16, 17, 100 },
			{ 1005, 18, 19, 5 },
			{ 1006, 8, 9, 100 },
			{ 1007, 10, 11, 100 },
			{ 1008, 14, 15, 100 },
			{ 1009, 12, 22, 3 },
			{ 1010, 20, 21, 100 }, { 1011, 0, 1, 100 }
	};

	public int ani0;
	public int ani1;
	public int ani1lastFrameID;

	public Playerr aniSprite0;
	public Playerr aniSprite1;

	public int towerId;

	public BaseEnemy target;
	public boolean needRoate = false;
	public boolean light;

	public int level;
	public static final int MAX_LEVEL = 3;

	/**
	 * Current facing, kept in 0..359 by rotate(). degree is the facing wanted for the current
	 * target, as set by getAngle().
	 */
	public int angle = 0;
	protected int degree = 0;
	/**
	 * getAngle takes the index of the first entry larger than the direction ratio. The entries
	 * rise through the first run to a very large value and then restart from a negative one, so
	 * any smaller ratio stops at an index within 0..179.
	 */
	public static final double[] tanTable = new double[] { -57.28996163075955D, -28.636253282915796D,
			-19.081136687728208D, -14.30066625671192D, -11.430052302761336D, -9.514364454222598D, -8.144346427974602D,
			-7.115369722384225D, -6.313751514675037D, -5.671281819617711D, -5.144554015970311D, -4.704630109478459D,
			-4.331475874284159D, -4.010780933535847D, -3.7320508075688763D, -3.48741444384091D, -3.270852618484142D,
			-3.077683537175254D, -2.9042108776758253D, -2.7474774194546225D, -2.6050890646938014D, -2.4750868534162955D,
			-2.355852365823754D, -2.246036773904217D, -2.1445069205095595D, -2.0503038415792956D, -1.962610505505151D,
			-1.8807264653463334D, -1.804047755271424D, -1.7320508075688783D, -1.6642794823505178D, -1.6003345290410511D,
			-1.5398649638145827D, -1.4825609685127408D, -1.4281480067421155D, -1.3763819204711738D, -1.3270448216204096D,
			-1.279941632193079D, -1.234897156535052D, -1.19175359259421D, -1.15036840722101D, -1.1106125148291937D,
			-1.0723687100246828D, -1.0355303137905694D, -1.0000000000000002D, -0.9656887748070746D, -0.9325150861376618D,
			-0.9004040442978396D, -0.8692867378162267D, -0.8390996311772804D, -0.809784033195007D, -0.7812856265067176D,
			-0.7535540501027946D, -0.726542528005361D, -0.7002075382097095D, -0.6745085168424267D, -0.649407593197511D,
			-0.6248693519093275D, -0.6008606190275607D, -0.5773502691896257D, -0.5543090514527691D, -0.5317094316614787D,
			-0.5095254494944289D, -0.48773258856586177D, -0.46630765815499864D, -0.44522868530853593D,
			-0.42447481620960476D, -0.40402622583515707D, -0.3838640350354163D, -0.36397023426620256D,
			-0.34432761328966516D, -0.32491969623290645D, -0.30573068145866067D, -0.286745385758808D, -0.267949192431123D,
			-0.2493280028431807D, -0.23086819112556334D, -0.2125565616700221D, -0.19438030913771864D,
			-0.17632698070846534D, -0.1583844403245364D, -0.14054083470239132D, -0.12278456090290465D,
			-0.10510423526567673D, -0.08748866352592402D, -0.06992681194351064D, -0.05240777928304162D,
			-0.034920769491747904D, -0.01745506492821751D, -1.2246467991473532E-16D, 0.017455064928217266D,
			0.034920769491747654D, 0.05240777928304093D, 0.06992681194350994D, 0.08748866352592378D,
			0.10510423526567649D, 0.12278456090290486D, 0.1405408347023915D, 0.15838444032453616D, 0.1763269807084651D,
			0.1943803091377184D, 0.21255656167002185D, 0.2308681911255631D, 0.24932800284318044D, 0.26794919243112225D,
			0.28674538575880726D, 0.30573068145866045D, 0.3249196962329067D, 0.3443276132896654D, 0.3639702342662023D,
			0.383864035035416D, 0.4040262258351568D, 0.4244748162096045D, 0.44522868530853565D, 0.46630765815499836D,
			0.48773258856586094D, 0.5095254494944281D, 0.5317094316614783D, 0.5543090514527694D, 0.577350269189626D,
			0.6008606190275604D, 0.6248693519093271D, 0.6494075931975105D, 0.6745085168424263D, 0.7002075382097092D,
			0.7265425280053607D, 0.7535540501027936D, 0.7812856265067165D, 0.8097840331950067D, 0.8390996311772799D,
			0.869286737816227D, 0.9004040442978399D, 0.9325150861376613D, 0.9656887748070742D, 0.9999999999999997D,
			1.0355303137905687D, 1.0723687100246824D, 1.110612514829192D, 1.1503684072210083D, 1.1917535925942093D,
			1.2348971565350526D, 1.2799416321930794D, 1.32704482162041D, 1.3763819204711731D, 1.4281480067421135D,
			1.4825609685127386D, 1.5398649638145834D, 1.6003345290410502D, 1.664279482350517D, 1.7320508075688754D,
			1.8040477552714211D, 1.8807264653463323D, 1.9626105055051497D, 2.0503038415792942D, 2.1445069205095604D,
			2.246036773904217D, 2.3558523658237522D, 2.4750868534162938D, 2.605089064693798D, 2.7474774194546168D,
			2.904210877675823D, 3.077683537175252D, 3.2708526184841364D, 3.4874144438409127D, 3.732050807568879D,
			4.010780933535844D, 4.33147587428415D, 4.704630109478443D, 5.144554015970316D, 5.67128181961771D,
			6.313751514675036D, 7.115369722384189D, 8.144346427974556D, 9.514364454222514D, 11.430052302761332D,
			14.300666256711871D, 19.08113668772836D, 28.636253282915778D, 57.28996163075947D, 5.443746451065123E15D,
			-57.28996163076068D, -28.63625328291608D, -19.081136687728495D, -14.300666256711946D, -11.43005230276138D,
			-9.514364454222548D, -8.14434642797458D, -7.115369722384209D, -6.313751514675051D, -5.671281819617723D,
			-5.144554015970326D, -4.704630109478452D, -4.331475874284157D, -4.01078093353585D, -3.7320508075688847D,
			-3.4874144438409176D, -3.270852618484141D, -3.0776835371752553D, -2.9042108776758266D, -2.74747741945462D,
			-2.605089064693801D, -2.4750868534162964D, -2.355852365823755D, -2.246036773904219D, -2.1445069205095626D,
			-2.050303841579296D, -1.9626105055051515D, -1.8807264653463338D, -1.8040477552714227D, -1.732050807568877D,
			-1.6642794823505183D, -1.6003345290410513D, -1.5398649638145845D, -1.4825609685127397D,
			-1.4281480067421146D, -1.3763819204711742D, -1.3270448216204112D, -1.2799416321930803D, -1.2348971565350535D,
			-1.1917535925942102D, -1.1503684072210103D, -1.110612514829192D, -1.0723687100246821D, -1.0355303137905696D,
			-1.0000000000000004D, -0.9656887748070748D, -0.9325150861376629D, -0.9004040442978414D, -0.8692867378162269D,
			-0.8390996311772805D, -0.8097840331950066D, -0.7812856265067172D, -0.7535540501027942D, -0.7265425280053612D,
			-0.7002075382097104D, -0.6745085168424275D, -0.6494075931975105D, -0.6248693519093277D, -0.6008606190275608D,
			-0.5773502691896264D, -0.5543090514527699D, -0.5317094316614788D, -0.5095254494944291D,
			-0.48773258856586194D, -0.46630765815499825D, -0.4452286853085361D, -0.4244748162096049D,
			-0.4040262258351572D, -0.3838640350354164D, -0.3639702342662032D, -0.34432761328966527D,
			-0.32491969623290656D, -0.30573068145866084D, -0.28674538575880765D, -0.26794919243112264D,
			-0.24932800284318082D, -0.23086819112556348D, -0.21255656167002268D, -0.1943803091377183D,
			-0.176326980708465D, -0.15838444032453655D, -0.1405408347023919D, -0.12278456090290524D,
			-0.1051042352656773D, -0.08748866352592415D, -0.06992681194351076D, -0.052407779283040856D,
			-0.03492076949174758D, -0.017455064928217634D, 0.0D, 0.017455064928217585D, 0.03492076949174773D,
			0.052407779283041196D, 0.06992681194351041D, 0.08748866352592401D, 0.10510423526567646D, 0.1227845609029046D,
			0.14054083470239145D, 0.15838444032453627D, 0.17632698070846498D, 0.19438030913771848D, 0.2125565616700221D,
			0.2308681911255631D, 0.24932800284318068D, 0.2679491924311227D, 0.2867453857588079D, 0.30573068145866034D,
			0.3249196962329063D, 0.34432761328966527D, 0.36397023426620234D, 0.3838640350354158D, 0.4040262258351568D,
			0.4244748162096047D, 0.4452286853085361D, 0.4663076581549986D, 0.4877325885658614D, 0.5095254494944288D,
			0.5317094316614788D, 0.554309051452769D, 0.5773502691896257D, 0.6008606190275604D, 0.6248693519093275D,
			0.6494075931975104D, 0.6745085168424265D, 0.7002075382097097D, 0.7265425280053609D, 0.7535540501027942D,
			0.7812856265067174D, 0.8097840331950072D, 0.8390996311772799D, 0.8692867378162267D, 0.9004040442978399D,
			0.9325150861376618D, 0.9656887748070739D, 0.9999999999999999D, 1.0355303137905694D, 1.0723687100246826D,
			1.1106125148291928D, 1.1503684072210092D, 1.19175359259421D, 1.234897156535051D, 1.2799416321930785D,
			1.3270448216204098D, 1.3763819204711734D, 1.4281480067421144D, 1.4825609685127403D, 1.5398649638145825D,
			1.6003345290410504D, 1.6642794823505174D, 1.7320508075688767D, 1.8040477552714236D, 1.8807264653463318D,
			1.9626105055051504D, 2.050303841579296D, 2.1445069205095586D, 2.246036773904215D, 2.355852365823753D,
			2.4750868534162946D, 2.6050890646938023D, 2.7474774194546216D, 2.904210877675822D, 3.0776835371752527D,
			3.2708526184841404D, 3.4874144438409087D, 3.7320508075688776D, 4.0107809335358455D, 4.331475874284153D,
			4.704630109478456D, 5.144554015970307D, 5.671281819617707D, 6.313751514675041D, 7.115369722384207D,
			8.144346427974593D, 9.514364454222587D, 11.43005230276132D, 14.300666256711942D, 19.08113668772816D,
			28.636253282915515D, 57.289961630759144D, 1.633123935319537E16D };

	/**
	 * Degrees turned per rotate() call. angleStep is the remaining gap below which rotate()
	 * reports the turret as facing its target. aniSum is computed once from angleStep at
	 * construction, giving 24 for a step of 15.
	 */
	public int angleRotateStep = 15;
	public int angleStep = 15;
	public int aniSum = 360 / angleStep;

	public int multi = 1;

	public int attDelayStep;

	public int attSum = 1;
	public int attSumStep;

	/**
	 * Calls between shots inside one burst. For example, with attSum 3 and singleDelay 5, canAtt()
	 * grants permits 5 calls apart.
	 */
	public int singleDelay = 5;
	public int singleDelayStep;

	public static final int BULLET_GROUND = 0;
	public static final int BULLET_SKY = 1;
	public static final int BULLET_BOTH = 2;

	public boolean canAtt = false;
	public boolean attking = false;
	/**
	 * Rebuilt on each inSight() call and sorted by ascending distance. An enemy at the same
	 * distance as one already listed goes after it, so ties keep scan order.
	 */
	public ArrayList<BaseEnemy> inSight = new ArrayList<BaseEnemy>();

	public BaseTurret(int towerId, Entity entity, PMap map) {

		this.entity = entity;
		this.map = map;
		id = -1;
		this.towerId = towerId;
		setBaseLoc(x, y);
		setCollidable(true);
		init();
	}

	/**
	 * Leaves towerId and bean unset, so towerId must be filled and init() called before getDelay,
	 * getMaxSight or any other reader of bean runs.
	 */
	public BaseTurret(Entity entity, PMap map) {

		this.entity = entity;
		this.map = map;
		id = -1;
	}

	/**
	 * Both players use the same Towermod sprite. If no row matches type, ani0, ani1 and
	 * ani1lastFrameID keep their earlier values and no action is set.
	 */
	public void initAni(int type) {
		aniSprite0 = new Playerr(Sys.spriteRoot + "Towermod", true, true);
		aniSprite1 = new Playerr(Sys.spriteRoot + "Towermod", true, true);
		for (int i = 0; i < duiyingAni.length; i++) {
			if (type == duiyingAni[i][0]) {
				ani0 = duiyingAni[i][1];
				ani1 = duiyingAni[i][2];
				aniSprite0.setAction(ani0, -1);
				aniSprite1.setAction(ani1, -1);
				ani1lastFrameID = duiyingAni[i][3];
			}
		}
	}

	public void initUpgrade() {

	}

	public void init() {
		bean = TurretDef.datas[towerId];
		name = bean.name;

	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Shifts both coordinates by half of PMap.tileWH, using integer division. With a tile size of
	 * 40, the point (80, 120) becomes (100, 140).
	 */
	public void setLocation(float x, float y) {

		super.setLocation(PMap.tileWH / 2 + x, PMap.tileWH / 2 + y);
	}

	public void setTrueLocation(float x, float y) {

		super.setLocation(x, y);
	}

	public void drawBody(Graphics g, float offx, float offy) {

	}

	// 同时播
	public void drawBody_SameTime(Graphics g, float offx, float offy) {

		// The overlay action is advanced and painted with filtering on every call. When light is
		// set, the base frame is painted again with additive blending (source alpha, one), and
		// normal alpha blending is restored so later draws are unaffected.
		aniSprite0.paint(g, x + offx, y + offy);
		aniSprite1.playAction(ani1, 1);
		g.setFilter(true);
		aniSprite1.paint(g, x + offx, y + offy);
		g.setFilter(false);
		if (light) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			aniSprite0.paint(g, x + offx, y + offy);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	// 非同时播
	public void drawBody_DifTime(Graphics g, float offx, float offy) {

		// Same layering as drawBody_SameTime, but the overlay is drawn only while atkEfc is below
		// the limit. It stops at ani1lastFrameID or once extraMove has pushed the counter past the
		// limit, whichever comes first.
		aniSprite0.paint(g, x + offx, y + offy);
		if (atkEfc < MAX_ATKEFCTIME) {
			aniSprite1.playAction(ani1, 1);
			g.setFilter(true);
			aniSprite1.paint(g, x + offx, y + offy);
			g.setFilter(false);
			if (aniSprite1.currentFrameID == ani1lastFrameID)
				atkEfc = MAX_ATKEFCTIME;
		}
		if (light) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			aniSprite0.paint(g, x + offx, y + offy);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public void drawArea(Graphics g, float offx, float offy) {

		int sight = getMaxSight(level);
		g.setColor2D(0x8800ff00);
		g.fillArc(x + offx - sight, y + offy - sight, sight * 2, sight * 2, 0, 360);
	}

	public void setNeedRotate(boolean needRoate) {

		this.needRoate = needRoate;
	}

	protected boolean extraMove(PMap map) {
		atkEfc++;

		return true;
	}

	public void att() {

		canAtt = false;
		attking = true;
	}

	/**
	 * Example with delay 20 and the defaults attSum 1 and singleDelay 5: call 1 grants a shot and
	 * sets attDelayStep to 1. The next 19 calls, each after att(), carry it up to 19 and then wrap
	 * it to 0, and call 21 grants again, so there is one shot per 20 calls. A delay of 0 or 1
	 * keeps attDelayStep at 0. A granted shot not spent by att() is held, and the counters stop
	 * until it is spent.
	 */
	public boolean canAtt() {

		if (!canAtt) {

			// The snapshot is taken before any counter moves, so restoreState() undoes exactly
			// this call's step.
			saveState();
			if (attDelayStep == 0) {

				if (attSumStep < attSum) {

					if (singleDelayStep == 0) {
						attSumStep++;
						canAtt = true;
					}
					singleDelayStep = singleDelay == 0 ? 0 : (singleDelayStep + 1) % singleDelay;
				}

				// Once the burst is finished, its counters are reset and the cooldown is moved off
				// 0, so the next burst waits a full delay.
				if (attSumStep >= attSum) {
					attSumStep = 0;
					singleDelayStep = 0;
					attDelayStep = getDelay() == 0 ? 0 : (attDelayStep + 1) % getDelay();
				}

			} else {

				attDelayStep = getDelay() == 0 ? 0 : (attDelayStep + 1) % getDelay();
			}

		}

		return canAtt;
	}

	public int getDelay() {

		return bean.delay;
	}

	private int st_attDelayStep;
	private int st_attSumStep;
	private int st_singleDelayStep;
	private boolean st_canAtt;

	public void saveState() {

		st_canAtt = canAtt;
		st_attDelayStep = attDelayStep;
		st_attSumStep = attSumStep;
		st_singleDelayStep = singleDelayStep;
	}

	public void restoreState() {

		canAtt = st_canAtt;
		attDelayStep = st_attDelayStep;
		attSumStep = st_attSumStep;
		singleDelayStep = st_singleDelayStep;
	}

	/**
	 * tempDistance is stored on the enemy itself, truncated to int, so each scan by any turret
	 * overwrites it. Enemies that are dead, not strictly inside range, or whose walkType differs
	 * from bulletType are skipped. degree is updated only when a target is found; otherwise target
	 * is null and degree keeps its old value.
	 */
	public boolean inSight() {

		inSight.clear();
		target = null;
		Role r = map.roleList.start;
		while (r != null) {
			if (r instanceof BaseEnemy) {
				BaseEnemy e = (BaseEnemy) r;
				e.tempDistance = (int) e.getDistance(this);
				if (e.hp > 0 && e.tempDistance < getMaxSight(level) && (e.bean.walkType == bean.bulletType || bean.bulletType == BULLET_BOTH)) {
					boolean insert = false;
					for (int i = 0; i < inSight.size(); i++) {
						if (inSight.get(i).tempDistance > e.tempDistance) {
							inSight.add(i, e);
							insert = true;
							break;
						}
					}
					if (!insert)
						inSight.add(e);
				}
			}
			r = r.next;
		}
		if (inSight.size() > 0)
			target = inSight.get(0);

		if (target != null) {
			getAngle();
			return true;
		}
		return false;
	}

	public int getAtt(int level) {

		return (int)(bean.att + powerAdd);
	}

	public int getMaxSight(int level) {

		return (int)(bean.sight + rangeAdd);
	}

	public float getSlowEff(int level) {

		return bean.slowEff == 1 ? 0.9999999f : bean.slowEff;
	}

	public float getSlowPercent(int level) {

		return bean.slowPercent;
	}

	public int getSlowTime(int level) {

		return bean.slowTime;
	}

	/**
	 * Traced results: a target straight to the right gives ratio 0 and degree 90, and straight to
	 * the left gives 90 + 180 = 270. With the same x, a larger target y gives -infinity, index 0
	 * and then 180, while a smaller y gives 0. dx = dy = 10 gives ratio 1, and the first larger
	 * entry, 1.0355..., is at index 135. A target on the turret's own point makes both speed parts
	 * NaN, so no entry matches and degree stays unchanged.
	 */
	protected void getAngle() {

		float[] speed = calcSpeed(x, y, target.x, target.y, 10);
		// The ratio is dy/dx of the direction; speed[0] is 0 when the target is straight above or
		// below, and the ratio is then taken as minus infinity so that entry 0 matches.
		float TempTan = speed[0] == 0 ? Float.NEGATIVE_INFINITY : speed[1] / speed[0];
		for (int k = 0; k < tanTable.length; k++) {
			if (TempTan < tanTable[k]) {
				degree = k;
				if ((target.x - x < 0) || ((target.x == x) && (target.y > y))) {
					degree += 180;
				}
				break;
			}
		}
	}

	/**
	 * Turns the short way round. From 350 toward 10 the gap is 340, so angle steps +15 to 365,
	 * which is normalised to 5; the next call sees a gap of 5, below angleStep, and returns true.
	 * Returns false while still turning, and true at once when needRoate is off.
	 */
	public boolean rotate() {

		if (needRoate && Math.abs(degree - angle) >= angleStep) {
			if (Math.abs(angle - degree) < 180)
				angle += angle > degree ? -angleRotateStep : angleRotateStep;
			else
				angle -= angle > degree ? -angleRotateStep : angleRotateStep;
			angle = (angle + 360) % 360;
			return false;
		}
		return true;
	}

	/**
	 * Each pass draws the segment once shifted left and once shifted right by i. Offsets from
	 * -(width-1) to width-1 give a band 2 * width - 1 lines wide, and width 0 draws nothing.
	 */
	public void drawLine(Graphics g, int x, int y, int tox, int toy, int width) {

		for (int i = 0; i < width; i++) {
			g.drawLine(x - i, y, tox - i, toy);
			g.drawLine(x + i, y, tox + i, toy);
		}
	}

	/**
	 * Splits linerSpeed between the axes in proportion to |dx| + |dy|, so |vx| + |vy| equals
	 * linerSpeed. For example, dx 30, dy -10 and speed 10 give 7.5 and -2.5. Equal points make the
	 * divisor 0, so both parts become NaN.
	 */
	public float[] calcSpeed(float x, float y, float tox, float toy, int linerSpeed) { // 计算速度

		float[] speed = new float[2];
		float xdis = tox - x;
		float ydis = toy - y;
		float tdis = Math.abs(xdis) + Math.abs(ydis);
		speed[0] = xdis / tdis * linerSpeed;
		speed[1] = ydis / tdis * linerSpeed;

		return speed;

	}


	protected void playAniState(PMap map) {

	}

	/**
	 * towerId is written first, but load() starts reading at x, so the caller must read towerId
	 * itself. The remaining fields must stay in the order load() reads them.
	 */
	public void save(DataBase dataBase) {

		dataBase.putShort(towerId);
		dataBase.putFloat(x);
		dataBase.putFloat(y);
		dataBase.putShort(level);
		dataBase.putShort(angle);
		dataBase.putShort(attDelayStep);
		dataBase.putShort(attSumStep);
		dataBase.putShort(singleDelayStep);
	}

	/**
	 * The coordinates go through setTrueLocation because save() wrote them after the half-tile
	 * shift had already been applied.
	 */
	public void load(DataInputStream din) throws IOException {

		this.x = din.readFloat();
		this.y = din.readFloat();
		this.level = din.readShort();
		setLevel(level);
		this.angle = din.readShort();
		this.attDelayStep = din.readShort();
		this.attSumStep = din.readShort();
		this.singleDelayStep = din.readShort();

		setTrueLocation(x, y);
		setCollidable(true);

	}
}
