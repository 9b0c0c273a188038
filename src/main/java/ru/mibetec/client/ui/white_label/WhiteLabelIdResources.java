/*
 * Public static int fields, each starting at the number in its own name; since they are not final,
 * any code can reassign them and later readers see the changed value. The class is abstract and
 * has only static members, so it can't be instantiated directly and acts as a holder.
 */
package ru.mibetec.client.ui.white_label;

// View id resources of this module.
public abstract class WhiteLabelIdResources {
  public static int id2131361963 = 2131361963;
  public static int id2131362000 = 2131362000;
  public static int id2131362067 = 2131362067;
  public static int id2131362457 = 2131362457;
  public static int id2131362458 = 2131362458;
  public static int id2131362459 = 2131362459;
  public static int id2131362615 = 2131362615;
  public static int id2131362727 = 2131362727;
  public static int id2131362812 = 2131362812;
  public static int id2131362813 = 2131362813;
  public static int id2131362814 = 2131362814;
  public static int id2131362815 = 2131362815;
  public static int id2131362921 = 2131362921;
  public static int id2131363091 = 2131363091;
  public static int id2131363187 = 2131363187;
  public static int id2131363262 = 2131363262;
  public static int id2131363359 = 2131363359;
  public static int id2131363404 = 2131363404;
  public static int id2131363409 = 2131363409;
  public static int id2131363520 = 2131363520;
  public static int id2131363521 = 2131363521;
  public static int id2131363522 = 2131363522;
}
