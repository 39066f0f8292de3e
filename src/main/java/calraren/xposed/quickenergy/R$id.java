/*
 * Maps view identifier names to int constants with no gaps between them, starting at 0x7f050000,
 * so each value's low bits equal the field's position counted from zero. Fields follow ASCII order
 * of their names, which puts uppercase letters before the underscore and the underscore before
 * lowercase letters. The fields are compile-time constants, so javac inlines them into classes
 * that read them, and they can serve as switch case labels. A changed value reaches those classes
 * only when they are recompiled.
 */
package calraren.xposed.quickenergy;

public final class R$id {
  /**
   * backup has index zero. backupDialog (1) and backupSave (2) come before backup_help (3) because
   * 'D' and 'S' sort before '_' in ASCII.
   */
  public static final int backup = 0x7f050000;

  public static final int backupDialog = 0x7f050001;

  public static final int backupSave = 0x7f050002;

  public static final int backup_help = 0x7f050003;

  public static final int backup_setting = 0x7f050004;

  public static final int backup_sync = 0x7f050005;

  public static final int backup_upload = 0x7f050006;

  public static final int backup_url = 0x7f050007;

  public static final int bottom_line = 0x7f050008;

  /**
   * The btn_ names run from here (0x09) to btn_xedgeprodata (0x58), which makes 80 entries.
   * btn_InviteOpenList and btn_SendBackList head the group because uppercase letters sort before
   * lowercase ones.
   */
  public static final int btn_InviteOpenList = 0x7f050009;

  public static final int btn_SendBackList = 0x7f05000a;

  public static final int btn_addBig = 0x7f05000b;

  public static final int btn_addFriendTime = 0x7f05000c;

  public static final int btn_addGroupFriendList = 0x7f05000d;

  public static final int btn_addLimit = 0x7f05000e;

  public static final int btn_advanceTime = 0x7f05000f;

  public static final int btn_antstallTime = 0x7f050010;

  public static final int btn_buyMember = 0x7f050011;

  public static final int btn_canProtectBubbleList = 0x7f050012;

  public static final int btn_change = 0x7f050013;

  public static final int btn_checkInterval = 0x7f050014;

  public static final int btn_collectInterval = 0x7f050015;

  public static final int btn_collectTimeout = 0x7f050016;

  public static final int btn_contact_list = 0x7f050017;

  public static final int btn_cooperateWaterList = 0x7f050018;

  public static final int btn_donation_developer = 0x7f050019;

  public static final int btn_donation_me = 0x7f05001a;

  public static final int btn_dontCollectList = 0x7f05001b;

  public static final int btn_dontHelpCollectList = 0x7f05001c;

  public static final int btn_dontNotifyFriendList = 0x7f05001d;

  public static final int btn_dontSendFriendList = 0x7f05001e;

  public static final int btn_endTime = 0x7f05001f;

  public static final int btn_farm_log = 0x7f050020;

  public static final int btn_feedFriendAnimalList = 0x7f050021;

  public static final int btn_find_last = 0x7f050022;

  public static final int btn_find_next = 0x7f050023;

  public static final int btn_forest_log = 0x7f050024;

  public static final int btn_friendWatch = 0x7f050025;

  public static final int btn_friend_log = 0x7f050026;

  public static final int btn_gender = 0x7f050027;

  public static final int btn_grantFriendList = 0x7f050028;

  public static final int btn_help = 0x7f050029;

  public static final int btn_helpCleanType = 0x7f05002a;

  public static final int btn_helpcleanList = 0x7f05002b;

  public static final int btn_hireList = 0x7f05002c;

  public static final int btn_import = 0x7f05002d;

  public static final int btn_importance = 0x7f05002e;

  public static final int btn_joinus = 0x7f05002f;

  public static final int btn_latestExchangeTime = 0x7f050030;

  public static final int btn_latestPlayGameTime = 0x7f050031;

  public static final int btn_level = 0x7f050032;

  /**
   * btn_limitCount (0x33) comes just before btn_limitCountByDay (0x34), because a name that is a
   * prefix of another sorts first.
   */
  public static final int btn_limitCount = 0x7f050033;

  public static final int btn_limitCountByDay = 0x7f050034;

  public static final int btn_message = 0x7f050035;

  public static final int btn_minExchangeCount = 0x7f050036;

  public static final int btn_name_del = 0x7f050037;

  public static final int btn_name_limit = 0x7f050038;

  public static final int btn_noOpenList = 0x7f050039;

  public static final int btn_noSendBackList = 0x7f05003a;

  public static final int btn_openList = 0x7f05003b;

  public static final int btn_other_log = 0x7f05003c;

  public static final int btn_protectType = 0x7f05003d;

  public static final int btn_recallAnimalType = 0x7f05003e;

  public static final int btn_redWaterIndex = 0x7f05003f;

  public static final int btn_restartType = 0x7f050040;

  public static final int btn_restart_data = 0x7f050041;

  /**
   * The four btn_returnWater fields sit at 0x42 to 0x45. Their suffixes are ordered as text, which
   * matches numeric order here only because every suffix has exactly two digits.
   */
  public static final int btn_returnWater10 = 0x7f050042;

  public static final int btn_returnWater20 = 0x7f050043;

  public static final int btn_returnWater30 = 0x7f050044;

  public static final int btn_returnWater66 = 0x7f050045;

  public static final int btn_saveModeCheckInterval = 0x7f050046;

  public static final int btn_sendBackStartTime = 0x7f050047;

  public static final int btn_sendBackTime = 0x7f050048;

  public static final int btn_sendType = 0x7f050049;

  public static final int btn_startTime = 0x7f05004a;

  public static final int btn_startalipay = 0x7f05004b;

  public static final int btn_stepCount = 0x7f05004c;

  public static final int btn_stepTime = 0x7f05004d;

  public static final int btn_taskFail = 0x7f05004e;

  public static final int btn_threadCount = 0x7f05004f;

  public static final int btn_timeoutType = 0x7f050050;

  public static final int btn_traintime = 0x7f050051;

  public static final int btn_useConsumeProp = 0x7f050052;

  public static final int btn_user = 0x7f050053;

  public static final int btn_userGrade = 0x7f050054;

  public static final int btn_visitList = 0x7f050055;

  public static final int btn_waterFriendList = 0x7f050056;

  public static final int btn_waterIndex = 0x7f050057;

  /**
   * btn_xedgeprodata at 0x58 closes the btn_ run, and the next value, 0x59, starts the cb_ names.
   */
  public static final int btn_xedgeprodata = 0x7f050058;

  /**
   * The cb_ names span 0x59 to 0x95, which makes 61 entries. Many share a suffix with an sb_
   * field, but not all: cb_autoRestart, cb_edge and cb_list have no sb_ counterpart in this class.
   */
  public static final int cb_acceptGift = 0x7f050059;

  public static final int cb_addContactFriend = 0x7f05005a;

  public static final int cb_addFriendFast = 0x7f05005b;

  public static final int cb_addGroupFriend = 0x7f05005c;

  public static final int cb_addnoimg = 0x7f05005d;

  public static final int cb_addnorealname = 0x7f05005e;

  public static final int cb_answerQuestion = 0x7f05005f;

  public static final int cb_autoDelay = 0x7f050060;

  public static final int cb_autoHelpReward = 0x7f050061;

  public static final int cb_autoRestart = 0x7f050062;

  public static final int cb_autoReward = 0x7f050063;

  public static final int cb_autoVisit = 0x7f050064;

  public static final int cb_autoWater = 0x7f050065;

  public static final int cb_baobeijin = 0x7f050066;

  public static final int cb_collectEnergy = 0x7f050067;

  public static final int cb_collectGold = 0x7f050068;

  public static final int cb_collectManurePot = 0x7f050069;

  public static final int cb_cooperateWater = 0x7f05006a;

  public static final int cb_delayHelpCollect = 0x7f05006b;

  public static final int cb_deleteSingleFriend = 0x7f05006c;

  public static final int cb_donateCharityCoin = 0x7f05006d;

  public static final int cb_donation = 0x7f05006e;

  public static final int cb_dontAddFriend = 0x7f05006f;

  public static final int cb_edge = 0x7f050070;

  public static final int cb_enableFarm = 0x7f050071;

  public static final int cb_feedAnimal = 0x7f050072;

  public static final int cb_goldbill = 0x7f050073;

  public static final int cb_harvestProduce = 0x7f050074;

  public static final int cb_helpFriendCollect = 0x7f050075;

  public static final int cb_helpReward = 0x7f050076;

  public static final int cb_hireAnimal = 0x7f050077;

  public static final int cb_immediateEffect = 0x7f050078;

  public static final int cb_insscenebff = 0x7f050079;

  public static final int cb_insxhbbff = 0x7f05007a;

  public static final int cb_kbSignIn = 0x7f05007b;

  public static final int cb_kmdk = 0x7f05007c;

  public static final int cb_list = 0x7f05007d;

  public static final int cb_noCollect = 0x7f05007e;

  public static final int cb_noKmdk = 0x7f05007f;

  public static final int cb_notifyFriend = 0x7f050080;

  public static final int cb_onlyEnergy = 0x7f050081;

  public static final int cb_openTreasureBox = 0x7f050082;

  public static final int cb_orchardSignin = 0x7f050083;

  public static final int cb_orchardSpreadManure = 0x7f050084;

  public static final int cb_playGame = 0x7f050085;

  public static final int cb_playGameTime = 0x7f050086;

  public static final int cb_promoscenebffunit = 0x7f050087;

  public static final int cb_receiveFarmTaskAward = 0x7f050088;

  public static final int cb_receiveFarmToolReward = 0x7f050089;

  public static final int cb_receiveForestTaskAward = 0x7f05008a;

  public static final int cb_receivePoint = 0x7f05008b;

  public static final int cb_recordLog = 0x7f05008c;

  public static final int cb_redPacket = 0x7f05008d;

  public static final int cb_rewardFriend = 0x7f05008e;

  public static final int cb_sendBackAnimal = 0x7f05008f;

  public static final int cb_showToast = 0x7f050090;

  public static final int cb_stayAwake = 0x7f050091;

  public static final int cb_useAccelerateTool = 0x7f050092;

  public static final int cb_useNewEggTool = 0x7f050093;

  public static final int cb_zdn = 0x7f050094;

  public static final int cb_zhimali = 0x7f050095;

  /**
   * change_view at 0x96 follows cb_zhimali because the second letter 'h' sorts after 'b'.
   */
  public static final int change_view = 0x7f050096;

  public static final int close = 0x7f050097;

  public static final int edt_find = 0x7f050098;

  public static final int github = 0x7f050099;

  /**
   * This left_icon (0x7f05009a) and R$attr.left_icon (0x7f020000) have the same simple name, so
   * static imports of both would make an unqualified use ambiguous and stop compilation.
   */
  public static final int left_icon = 0x7f05009a;

  public static final int left_title = 0x7f05009b;

  public static final int log = 0x7f05009c;

  public static final int lv_list = 0x7f05009d;

  /**
   * mwv_webview (0x9e), pgb_webview (0xa2) and title_webview (0x11e) share a suffix but lie far
   * apart, because ordering compares whole names from their first character.
   */
  public static final int mwv_webview = 0x7f05009e;

  public static final int nickName = 0x7f05009f;

  public static final int note = 0x7f0500a0;

  public static final int pass = 0x7f0500a1;

  public static final int pgb_webview = 0x7f0500a2;

  public static final int phone = 0x7f0500a3;

  public static final int right_arrow = 0x7f0500a4;

  public static final int right_desc = 0x7f0500a5;

  public static final int root_item = 0x7f0500a6;

  /**
   * saveMode at 0xa7 comes before the sb_ group, since 'a' sorts before 'b' in the second
   * position.
   */
  public static final int saveMode = 0x7f0500a7;

  /**
   * The sb_ names span 0xa8 to 0x116, which makes 111 entries, the largest prefix group in the
   * class. sb_addstop and sb_aiCollect are among those with no cb_ counterpart.
   */
  public static final int sb_acceptGift = 0x7f0500a8;

  public static final int sb_addContactFriend = 0x7f0500a9;

  public static final int sb_addFriendFast = 0x7f0500aa;

  public static final int sb_addGroupFriend = 0x7f0500ab;

  public static final int sb_addnoimg = 0x7f0500ac;

  public static final int sb_addnorealname = 0x7f0500ad;

  public static final int sb_addstop = 0x7f0500ae;

  public static final int sb_aiCollect = 0x7f0500af;

  public static final int sb_answerQuestion = 0x7f0500b0;

  public static final int sb_antstall = 0x7f0500b1;

  public static final int sb_antstall_answer = 0x7f0500b2;

  public static final int sb_autoDelay = 0x7f0500b3;

  public static final int sb_autoHelpReward = 0x7f0500b4;

  public static final int sb_autoReward = 0x7f0500b5;

  public static final int sb_autoVisit = 0x7f0500b6;

  public static final int sb_autoWater = 0x7f0500b7;

  public static final int sb_baobeijin = 0x7f0500b8;

  public static final int sb_buyBig = 0x7f0500b9;

  public static final int sb_collectEnergy = 0x7f0500ba;

  public static final int sb_collectGold = 0x7f0500bb;

  public static final int sb_collectManurePot = 0x7f0500bc;

  public static final int sb_consumeProp = 0x7f0500bd;

  public static final int sb_consumePropAnimal = 0x7f0500be;

  public static final int sb_cooperateWater = 0x7f0500bf;

  /**
   * sb_delBill (0xc0) and sb_delSetRemark (0xc1) come before sb_delayAnswerQuestion (0xc2),
   * because 'B' and 'S' sort before 'a'.
   */
  public static final int sb_delBill = 0x7f0500c0;

  public static final int sb_delSetRemark = 0x7f0500c1;

  public static final int sb_delayAnswerQuestion = 0x7f0500c2;

  public static final int sb_delayHelpCollect = 0x7f0500c3;

  public static final int sb_delaySendBackAnimal = 0x7f0500c4;

  public static final int sb_deleteSingleFriend = 0x7f0500c5;

  public static final int sb_deleteUserDynamic = 0x7f0500c6;

  public static final int sb_donateCharityCoin = 0x7f0500c7;

  public static final int sb_donation = 0x7f0500c8;

  public static final int sb_donation_antstall = 0x7f0500c9;

  public static final int sb_donation_byday = 0x7f0500ca;

  public static final int sb_dontAddFriend = 0x7f0500cb;

  public static final int sb_enableFarm = 0x7f0500cc;

  public static final int sb_energyRainSettlement = 0x7f0500cd;

  public static final int sb_familyPoint = 0x7f0500ce;

  public static final int sb_farmExchange = 0x7f0500cf;

  public static final int sb_farmsign = 0x7f0500d0;

  public static final int sb_feedAnimal = 0x7f0500d1;

  public static final int sb_forestExchange = 0x7f0500d2;

  public static final int sb_forestExchangeJiasu = 0x7f0500d3;

  public static final int sb_giftBox = 0x7f0500d4;

  public static final int sb_giveProp = 0x7f0500d5;

  public static final int sb_goforawalk = 0x7f0500d6;

  public static final int sb_goldbill = 0x7f0500d7;

  public static final int sb_harvestProduce = 0x7f0500d8;

  public static final int sb_helpEnergyRainSettlement = 0x7f0500d9;

  public static final int sb_helpFriendCollect = 0x7f0500da;

  public static final int sb_helpReward = 0x7f0500db;

  public static final int sb_hide = 0x7f0500dc;

  public static final int sb_hireAnimal = 0x7f0500dd;

  public static final int sb_immediateEffect = 0x7f0500de;

  public static final int sb_insscenebff = 0x7f0500df;

  public static final int sb_insxhbbff = 0x7f0500e0;

  public static final int sb_invatezdn = 0x7f0500e1;

  /**
   * sb_jzhimali (0xe2) and sb_zhimali (0x116) differ only by a leading letter, which places them
   * 52 entries apart.
   */
  public static final int sb_jzhimali = 0x7f0500e2;

  public static final int sb_kbSignIn = 0x7f0500e3;

  public static final int sb_kmdk = 0x7f0500e4;

  public static final int sb_limitCollect = 0x7f0500e5;

  public static final int sb_noAntstallAnswer = 0x7f0500e6;

  public static final int sb_noAntstallInviteOpen = 0x7f0500e7;

  public static final int sb_noBuyAnyone = 0x7f0500e8;

  public static final int sb_noCollect = 0x7f0500e9;

  public static final int sb_noConsumePropAnimal = 0x7f0500ea;

  public static final int sb_noDonationByDay = 0x7f0500eb;

  public static final int sb_noFeedAnimal = 0x7f0500ec;

  public static final int sb_noKmdk = 0x7f0500ed;

  public static final int sb_noOpenTreasureBox = 0x7f0500ee;

  public static final int sb_noProtect = 0x7f0500ef;

  public static final int sb_noSpreadManure = 0x7f0500f0;

  public static final int sb_noUnlockRoom = 0x7f0500f1;

  /**
   * sb_nodonationanstall (0xf2) and sb_nooceanupgrade (0xf3) come after every sb_no name that
   * continues with an uppercase letter, including sb_noUnlockRoom at 0xf1.
   */
  public static final int sb_nodonationanstall = 0x7f0500f2;

  public static final int sb_nooceanupgrade = 0x7f0500f3;

  public static final int sb_notifyFriend = 0x7f0500f4;

  public static final int sb_ocean = 0x7f0500f5;

  public static final int sb_oceanUpgradeCultivation = 0x7f0500f6;

  public static final int sb_onlyEnergy = 0x7f0500f7;

  public static final int sb_openFriendTreasureBox = 0x7f0500f8;

  public static final int sb_openMode = 0x7f0500f9;

  public static final int sb_openTreasureBox = 0x7f0500fa;

  public static final int sb_orchardSignin = 0x7f0500fb;

  public static final int sb_orchardSpreadManure = 0x7f0500fc;

  public static final int sb_patrolGo = 0x7f0500fd;

  public static final int sb_playGame = 0x7f0500fe;

  public static final int sb_playGameTime = 0x7f0500ff;

  public static final int sb_promoscenebffunit = 0x7f050100;

  public static final int sb_randomstep = 0x7f050101;

  public static final int sb_receiveFarmTaskAward = 0x7f050102;

  public static final int sb_receiveFarmToolReward = 0x7f050103;

  public static final int sb_receiveForestTaskAward = 0x7f050104;

  public static final int sb_receivePoint = 0x7f050105;

  /**
   * Matching names in the two groups do not differ by a fixed offset. sb_acceptGift minus
   * cb_acceptGift is 0xa8 − 0x59 = 79, but sb_recordLog minus cb_recordLog is 0x106 − 0x8c = 122.
   * So one ID cannot be computed from the other.
   */
  public static final int sb_recordLog = 0x7f050106;

  public static final int sb_redPacket = 0x7f050107;

  public static final int sb_rewardFriend = 0x7f050108;

  public static final int sb_sendBackAnimal = 0x7f050109;

  public static final int sb_setRemark = 0x7f05010a;

  public static final int sb_shareP2P = 0x7f05010b;

  public static final int sb_showToast = 0x7f05010c;

  public static final int sb_songDn = 0x7f05010d;

  public static final int sb_stayAwake = 0x7f05010e;

  public static final int sb_timeHelpCollect = 0x7f05010f;

  public static final int sb_trainMember = 0x7f050110;

  public static final int sb_unlockRoom = 0x7f050111;

  public static final int sb_useAccelerateTool = 0x7f050112;

  public static final int sb_useNewEggTool = 0x7f050113;

  public static final int sb_welfareForestWater = 0x7f050114;

  public static final int sb_zdn = 0x7f050115;

  public static final int sb_zhimali = 0x7f050116;

  /**
   * setBackupPwd (0x117), setBackupUsername (0x118) and settings (0x119) follow the sb_ group
   * because "se" sorts after "sb". Within them, 'P' precedes 'U', and 'B' precedes 't'.
   */
  public static final int setBackupPwd = 0x7f050117;

  public static final int setBackupUsername = 0x7f050118;

  public static final int settings = 0x7f050119;

  public static final int sex = 0x7f05011a;

  public static final int share_log = 0x7f05011b;

  public static final int signName = 0x7f05011c;

  /**
   * title (0x11d) sits directly before title_webview (0x11e), by the same prefix-first rule as the
   * limitCount pair.
   */
  public static final int title = 0x7f05011d;

  public static final int title_webview = 0x7f05011e;

  /**
   * The three tv_ fields occupy 0x11f to 0x121 and are the last prefixed group before version and
   * wechat_img.
   */
  public static final int tv_idn = 0x7f05011f;

  public static final int tv_statistics = 0x7f050120;

  public static final int tv_unactive = 0x7f050121;

  public static final int version = 0x7f050122;

  /**
   * wechat_img is the last field. Its low value 0x123 is 291, so the class holds 292 constants, at
   * indexes 0 through 291.
   */
  public static final int wechat_img = 0x7f050123;

  /**
   * This is the only constructor and it is private, so the class cannot be instantiated from
   * outside. Every field is accessed statically.
   */
  private R$id() {}
}
