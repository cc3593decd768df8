/*
 * Declares 135 named int constants with no methods or state. They use the same letter, case and
 * suffix naming as ResourceIdsJ, but every value lies between 2131951618 and 2131952970, above
 * everything in that class. The groups again rise in the order lowercase, uppercase, lowercase 0,
 * uppercase 0, lowercase 1, uppercase 1, so all values are distinct. Because each field is a
 * static final int with a literal initializer, reading classes keep their own copy of the number
 * and must be recompiled to see a change. Unlike ResourceIdsJ, the uppercase 1 form exists for A
 * through E.
 */
package app.res2;

/** Utility class for encapsulating resource ID. */
public final class ResourceIdsK {
  /**
   * Starts the uppercase group 31 above idLowerZ (2131951929), so the lowercase and uppercase
   * ranges stay apart.
   */
  public static final int idUpperA = 2131951960;
  /**
   * Here A0 - A = 2131952477 - 2131951960 = 517, against 142 for the same pair in ResourceIdsJ.
   * Same-named fields in the two classes share neither values nor offsets.
   */
  public static final int idUpperA0 = 2131952477;
  /**
   * The uppercase 1 group begins here, 2 above idLowerZ1 (2131952912).
   */
  public static final int idUpperA1 = 2131952914;
  public static final int idUpperB = 2131951961;
  public static final int idUpperB0 = 2131952482;
  public static final int idUpperB1 = 2131952928;
  public static final int idUpperC = 2131951976;
  public static final int idUpperC0 = 2131952485;
  public static final int idUpperC1 = 2131952964;
  public static final int idUpperD = 2131951982;
  public static final int idUpperD0 = 2131952489;
  public static final int idUpperD1 = 2131952968;
  public static final int idUpperE = 2131951988;
  public static final int idUpperE0 = 2131952491;
  /**
   * Largest value in the class; E is the last letter with an uppercase 1 form, so idUpperF1 and
   * later do not exist.
   */
  public static final int idUpperE1 = 2131952970;
  public static final int idUpperF = 2131952007;
  public static final int idUpperF0 = 2131952520;
  public static final int idUpperG = 2131952014;
  public static final int idUpperG0 = 2131952532;
  public static final int idUpperH = 2131952046;
  public static final int idUpperH0 = 2131952553;
  public static final int idUpperI = 2131952047;
  public static final int idUpperI0 = 2131952566;
  public static final int idUpperJ = 2131952052;
  public static final int idUpperJ0 = 2131952567;
  public static final int idUpperK = 2131952054;
  public static final int idUpperK0 = 2131952573;
  public static final int idUpperL = 2131952081;
  public static final int idUpperL0 = 2131952576;
  /**
   * This steps 36 up from idUpperL (2131952081), so the gaps between letters vary widely.
   */
  public static final int idUpperM = 2131952117;
  public static final int idUpperM0 = 2131952578;
  public static final int idUpperN = 2131952140;
  public static final int idUpperN0 = 2131952587;
  public static final int idUpperO = 2131952145;
  public static final int idUpperO0 = 2131952599;
  public static final int idUpperP = 2131952148;
  public static final int idUpperP0 = 2131952607;
  public static final int idUpperQ = 2131952167;
  public static final int idUpperQ0 = 2131952616;
  public static final int idUpperR = 2131952172;
  public static final int idUpperR0 = 2131952618;
  public static final int idUpperS = 2131952173;
  public static final int idUpperS0 = 2131952645;
  public static final int idUpperT = 2131952174;
  public static final int idUpperT0 = 2131952654;
  public static final int idUpperU = 2131952227;
  public static final int idUpperU0 = 2131952656;
  public static final int idUpperV = 2131952241;
  public static final int idUpperV0 = 2131952670;
  public static final int idUpperW = 2131952242;
  public static final int idUpperW0 = 2131952688;
  public static final int idUpperX = 2131952245;
  public static final int idUpperX0 = 2131952706;
  public static final int idUpperY = 2131952259;
  public static final int idUpperY0 = 2131952725;
  public static final int idUpperZ = 2131952266;
  /**
   * Ends the uppercase 0 group, one below idLowerA1 (2131952743).
   */
  public static final int idUpperZ0 = 2131952742;
  /**
   * Smallest value in the class, although these fields are declared after all the uppercase ones.
   */
  public static final int idLowerA = 2131951618;
  /**
   * The lowercase 0 group starts one above idUpperZ (2131952266), with no gap between the two
   * groups.
   */
  public static final int idLowerA0 = 2131952267;
  public static final int idLowerA1 = 2131952743;
  public static final int idLowerB = 2131951621;
  public static final int idLowerB0 = 2131952268;
  public static final int idLowerB1 = 2131952754;
  public static final int idLowerC = 2131951663;
  public static final int idLowerC0 = 2131952269;
  public static final int idLowerC1 = 2131952762;
  public static final int idLowerD = 2131951666;
  public static final int idLowerD0 = 2131952273;
  public static final int idLowerD1 = 2131952787;
  public static final int idLowerE = 2131951668;
  public static final int idLowerE0 = 2131952276;
  public static final int idLowerE1 = 2131952788;
  public static final int idLowerF = 2131951683;
  public static final int idLowerF0 = 2131952280;
  public static final int idLowerF1 = 2131952799;
  public static final int idLowerG = 2131951684;
  public static final int idLowerG0 = 2131952286;
  public static final int idLowerG1 = 2131952801;
  public static final int idLowerH = 2131951686;
  public static final int idLowerH0 = 2131952287;
  public static final int idLowerH1 = 2131952803;
  public static final int idLowerI = 2131951687;
  public static final int idLowerI0 = 2131952289;
  public static final int idLowerI1 = 2131952804;
  public static final int idLowerJ = 2131951693;
  public static final int idLowerJ0 = 2131952290;
  public static final int idLowerJ1 = 2131952806;
  public static final int idLowerK = 2131951694;
  public static final int idLowerK0 = 2131952291;
  public static final int idLowerK1 = 2131952812;
  /**
   * This steps 52 up from idLowerK (2131951694); no field here holds the values in between.
   */
  public static final int idLowerL = 2131951746;
  public static final int idLowerL0 = 2131952293;
  public static final int idLowerL1 = 2131952815;
  public static final int idLowerM = 2131951750;
  public static final int idLowerM0 = 2131952349;
  public static final int idLowerM1 = 2131952816;
  public static final int idLowerN = 2131951758;
  public static final int idLowerN0 = 2131952351;
  public static final int idLowerN1 = 2131952818;
  public static final int idLowerO = 2131951759;
  public static final int idLowerO0 = 2131952352;
  public static final int idLowerO1 = 2131952820;
  public static final int idLowerP = 2131951761;
  public static final int idLowerP0 = 2131952355;
  public static final int idLowerP1 = 2131952823;
  public static final int idLowerQ = 2131951797;
  public static final int idLowerQ0 = 2131952362;
  public static final int idLowerQ1 = 2131952825;
  public static final int idLowerR = 2131951798;
  public static final int idLowerR0 = 2131952424;
  public static final int idLowerR1 = 2131952837;
  public static final int idLowerS = 2131951823;
  public static final int idLowerS0 = 2131952441;
  public static final int idLowerS1 = 2131952865;
  public static final int idLowerT = 2131951824;
  public static final int idLowerT0 = 2131952444;
  public static final int idLowerT1 = 2131952866;
  public static final int idLowerU = 2131951834;
  public static final int idLowerU0 = 2131952450;
  public static final int idLowerU1 = 2131952878;
  public static final int idLowerV = 2131951848;
  public static final int idLowerV0 = 2131952455;
  public static final int idLowerV1 = 2131952885;
  public static final int idLowerW = 2131951851;
  public static final int idLowerW0 = 2131952457;
  public static final int idLowerW1 = 2131952886;
  public static final int idLowerX = 2131951855;
  public static final int idLowerX0 = 2131952462;
  public static final int idLowerX1 = 2131952889;
  /**
   * This steps 70 up from idLowerX (2131951855), the widest jump inside the lowercase group.
   */
  public static final int idLowerY = 2131951925;
  public static final int idLowerY0 = 2131952464;
  public static final int idLowerY1 = 2131952908;
  public static final int idLowerZ = 2131951929;
  public static final int idLowerZ0 = 2131952471;
  /**
   * Last lowercase 1 value; the uppercase 1 group resumes 2 higher, at 2131952914.
   */
  public static final int idLowerZ1 = 2131952912;
}
