/*
 * Holds named id entries as public static int fields. Most carry literal values listed in string
 * order of their names, and the values rise in that same order. The last few read R.id from the
 * client app at class initialisation, each under the same name as its R entry. No field is final,
 * so an assignment changes the value for every reader, and callers never inline the values as
 * constants.
 */
package app.ui.resources;

public abstract class IdResources {

  /**
   * Literal values: they do not track the resource table, so changing an id there leaves this
   * field as written.
   */
  public static int addPhotoBtn = 2131361887;
  public static int address = 2131361899;
  public static int btnCall = 2131361938;
  public static int btnSetDeliveredByPhoto = 2131361953;
  public static int btnSetDeliveredByProxyFailed = 2131361969;
  public static int cancelBtn = 2131361975;
  public static int chooseBtn = 2131361994;
  public static int closeBtn = 2131361995;
  public static int codeInput = 2131361996;
  /**
   * confirmViewPager and viewPager further down are separate entries with different values.
   */
  public static int confirmViewPager = 2131362008;
  public static int containerView = 2131362063;
  public static int description = 2131362069;
  public static int deviceId = 2131362122;
  public static int doNotDisturbWarning = 2131362176;
  public static int etOrderId = 2131362177;
  public static int extendBtn = 2131362178;
  public static int favorites = 2131362246;
  public static int from = 2131362247;
  public static int fromDo = 2131362266;
  public static int fromPlan = 2131362267;
  public static int historyContent = 2131362268;
  public static int historyController = 2131362269;
  public static int historyGroup = 2131362270;
  public static int listRouter = 2131362271;
  public static int myOrders = 2131362272;
  public static int newDeliveryQ = 2131362273;
  public static int orderChange = 2131362274;
  public static int orderCommit = 2131362275;
  public static int orderCommitFull = 2131362331;
  public static int orderDelivery = 2131362343;
  public static int orderForm = 2131362361;
  public static int orderMode = 2131362362;
  public static int orderPending = 2131362369;
  public static int orderReturn = 2131362370;
  public static int orderScheduled = 2131362371;
  public static int orderView = 2131362372;
  public static int otherId = 2131362403;
  public static int phone = 2131362413;
  public static int phoneWarning = 2131362414;
  public static int points = 2131362415;
  public static int rejectBtn = 2131362416;
  public static int rootContainer = 2131362417;
  /**
   * The svc entries match the order entries above by suffix (Change, Commit, Return, Scheduled)
   * but hold their own values.
   */
  public static int svcChange = 2131362535;
  public static int svcCommit = 2131362536;
  public static int svcReturn = 2131362537;
  public static int svcReturnChild = 2131362538;
  public static int svcScheduled = 2131362640;
  public static int svcScheduledChild = 2131362651;
  public static int targetView = 2131362841;
  public static int tvCheckPhoto = 2131362842;
  public static int tvCustomerCost = 2131362843;
  public static int tvOrderId = 2131362897;
  public static int tvOrderPrice = 2131362898;
  public static int tvServices = 2131362899;
  public static int tvTimeMinute = 2131362900;
  public static int typeBar = 2131362911;
  public static int typeBtn = 2131362918;
  public static int userDataContainer = 2131362981;
  public static int userId = 2131363062;
  public static int viewPager = 2131363071;
  public static int walletCard = 2131363091;
  public static int warningText = 2131363118;
  /**
   * The week entries are separate fields with no array over them, so code that picks a day by
   * index must map that index to a field itself.
   */
  public static int week1 = 2131363122;
  public static int week2 = 2131363123;
  public static int week3 = 2131363136;
  public static int week4 = 2131363138;
  public static int week5 = 2131363146;
  public static int week6 = 2131363160;
  public static int week7 = 2131363169;
  public static int weekContainer = 2131363200;
  /**
   * The order follows the strings, not the numbers in the names, so weight40 sits between
   * weight3000 and weight4000, and weight10 comes before weight100.
   */
  public static int weight = 2131363204;
  public static int weight1 = 2131363205;
  public static int weight10 = 2131363217;
  public static int weight100 = 2131363218;
  public static int weight1000 = 2131363219;
  public static int weight2000 = 2131363220;
  public static int weight3000 = 2131363237;
  public static int weight40 = 2131363300;
  public static int weight4000 = 2131363335;
  public static int weight5000 = 2131363369;
  public static int weight6000 = 2131363404;
  public static int weight7000 = 2131363412;
  public static int weight8000 = 2131363489;
  /**
   * weightContainer sorts after every weightN entry because its suffix starts with a letter.
   */
  public static int weightContainer = 2131363499;

  // Orders tab: named ids of this part.
  public static int ordersListFlowContainer = com.zenberel.delivery.client.R.id.ordersListFlowContainer;

  // Survey: the host of the questions.
  public static int surveyContainer = com.zenberel.delivery.client.R.id.surveyContainer;

  // Orders list: the loading row and the tab caption.
  public static int progressBar = com.zenberel.delivery.client.R.id.progressBar;
  /**
   * Read from R.id like the entries just above, under the same name as its R entry.
   */
  public static int captionText = com.zenberel.delivery.client.R.id.captionText;
}
