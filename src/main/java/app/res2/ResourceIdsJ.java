/*
 * Holds 134 named int constants for other code to read directly. There are no methods and no
 * state. The names form groups by letter, by case, and by an optional 0 or 1 suffix. In value
 * order the groups run lowercase, uppercase, lowercase 0, uppercase 0, lowercase 1, uppercase 1,
 * and the values rise strictly inside each group, so no two fields are equal and any two can sit
 * together as case labels in one switch. Each initializer is a literal, so javac inlines the
 * number into every class that reads the field, and changing a value here takes effect there only
 * after those classes are recompiled.
 */
package app.res2;

/** Utility class for encapsulating resource ID. */
public final class ResourceIdsJ {
  /**
   * The uppercase group starts 7 above the end of the lowercase group (idLowerZ is 2131558535,
   * this is 2131558542), so the two groups do not overlap.
   */
  public static final int idUpperA = 2131558542;
  /**
   * The 0 variant is not a fixed offset from the plain field: for A it is 2131558684 - 2131558542
   * = 142, but for Z it is 2131558801 - 2131558618 = 183, so neither can be computed from the
   * other.
   */
  public static final int idUpperA0 = 2131558684;
  /**
   * The uppercase 1 group starts here, one above idLowerZ1 (2131558890), and is the last group in
   * value order.
   */
  public static final int idUpperA1 = 2131558891;
  public static final int idUpperB = 2131558543;
  public static final int idUpperB0 = 2131558688;
  public static final int idUpperB1 = 2131558892;
  public static final int idUpperC = 2131558544;
  public static final int idUpperC0 = 2131558689;
  public static final int idUpperC1 = 2131558894;
  public static final int idUpperD = 2131558545;
  public static final int idUpperD0 = 2131558690;
  /**
   * Largest value in the class, 20 above idUpperC1 (2131558894), so the uppercase 1 values are not
   * consecutive either.
   */
  public static final int idUpperD1 = 2131558914;
  public static final int idUpperE = 2131558546;
  /**
   * From E onward, uppercase letters have only a plain and a 0 form, so a reference to idUpperE1
   * or later would not compile.
   */
  public static final int idUpperE0 = 2131558691;
  public static final int idUpperF = 2131558547;
  public static final int idUpperF0 = 2131558694;
  /**
   * F is 2131558547 and G is 2131558550, a step of 3, so neighbouring letters are not neighbouring
   * numbers and adding 1 to one field does not yield the next.
   */
  public static final int idUpperG = 2131558550;
  public static final int idUpperG0 = 2131558695;
  public static final int idUpperH = 2131558554;
  public static final int idUpperH0 = 2131558700;
  public static final int idUpperI = 2131558555;
  public static final int idUpperI0 = 2131558701;
  public static final int idUpperJ = 2131558556;
  public static final int idUpperJ0 = 2131558718;
  public static final int idUpperK = 2131558563;
  public static final int idUpperK0 = 2131558720;
  public static final int idUpperL = 2131558564;
  public static final int idUpperL0 = 2131558721;
  public static final int idUpperM = 2131558565;
  public static final int idUpperM0 = 2131558722;
  public static final int idUpperN = 2131558568;
  public static final int idUpperN0 = 2131558723;
  public static final int idUpperO = 2131558570;
  public static final int idUpperO0 = 2131558724;
  public static final int idUpperP = 2131558587;
  public static final int idUpperP0 = 2131558725;
  public static final int idUpperQ = 2131558589;
  public static final int idUpperQ0 = 2131558726;
  public static final int idUpperR = 2131558591;
  public static final int idUpperR0 = 2131558728;
  public static final int idUpperS = 2131558592;
  public static final int idUpperS0 = 2131558729;
  public static final int idUpperT = 2131558598;
  public static final int idUpperT0 = 2131558762;
  public static final int idUpperU = 2131558600;
  public static final int idUpperU0 = 2131558767;
  public static final int idUpperV = 2131558601;
  public static final int idUpperV0 = 2131558791;
  public static final int idUpperW = 2131558613;
  public static final int idUpperW0 = 2131558793;
  public static final int idUpperX = 2131558616;
  public static final int idUpperX0 = 2131558798;
  public static final int idUpperY = 2131558617;
  public static final int idUpperY0 = 2131558799;
  public static final int idUpperZ = 2131558618;
  public static final int idUpperZ0 = 2131558801;
  /**
   * Smallest value in the class. The lowercase fields come first in value order even though they
   * are declared after the uppercase ones, so declaration order does not match numeric order.
   */
  public static final int idLowerA = 2131558438;
  /**
   * The lowercase 0 group begins one above idUpperZ (2131558618), so the value ranges of these two
   * groups touch with no gap.
   */
  public static final int idLowerA0 = 2131558619;
  /**
   * The lowercase 1 group begins one above idUpperZ0 (2131558801), again with no gap between the
   * groups.
   */
  public static final int idLowerA1 = 2131558802;
  public static final int idLowerB = 2131558440;
  public static final int idLowerB0 = 2131558620;
  public static final int idLowerB1 = 2131558804;
  public static final int idLowerC = 2131558452;
  public static final int idLowerC0 = 2131558622;
  public static final int idLowerC1 = 2131558807;
  public static final int idLowerD = 2131558454;
  public static final int idLowerD0 = 2131558623;
  public static final int idLowerD1 = 2131558808;
  public static final int idLowerE = 2131558455;
  public static final int idLowerE0 = 2131558625;
  public static final int idLowerE1 = 2131558809;
  public static final int idLowerF = 2131558460;
  public static final int idLowerF0 = 2131558626;
  public static final int idLowerF1 = 2131558825;
  public static final int idLowerG = 2131558461;
  public static final int idLowerG0 = 2131558627;
  public static final int idLowerG1 = 2131558828;
  public static final int idLowerH = 2131558462;
  public static final int idLowerH0 = 2131558628;
  public static final int idLowerH1 = 2131558829;
  public static final int idLowerI = 2131558463;
  public static final int idLowerI0 = 2131558630;
  public static final int idLowerI1 = 2131558833;
  public static final int idLowerJ = 2131558473;
  public static final int idLowerJ0 = 2131558633;
  public static final int idLowerJ1 = 2131558835;
  public static final int idLowerK = 2131558475;
  public static final int idLowerK0 = 2131558637;
  public static final int idLowerK1 = 2131558836;
  /**
   * This jumps 21 from idLowerK (2131558475), one of the wider gaps inside the lowercase group, so
   * the values in between belong to no field here.
   */
  public static final int idLowerL = 2131558496;
  public static final int idLowerL0 = 2131558652;
  public static final int idLowerL1 = 2131558837;
  public static final int idLowerM = 2131558502;
  public static final int idLowerM0 = 2131558657;
  public static final int idLowerM1 = 2131558841;
  public static final int idLowerN = 2131558503;
  public static final int idLowerN0 = 2131558658;
  public static final int idLowerN1 = 2131558845;
  public static final int idLowerO = 2131558508;
  public static final int idLowerO0 = 2131558661;
  public static final int idLowerO1 = 2131558850;
  public static final int idLowerP = 2131558509;
  public static final int idLowerP0 = 2131558662;
  public static final int idLowerP1 = 2131558851;
  public static final int idLowerQ = 2131558510;
  public static final int idLowerQ0 = 2131558664;
  public static final int idLowerQ1 = 2131558853;
  public static final int idLowerR = 2131558511;
  public static final int idLowerR0 = 2131558665;
  public static final int idLowerR1 = 2131558854;
  public static final int idLowerS = 2131558512;
  public static final int idLowerS0 = 2131558666;
  public static final int idLowerS1 = 2131558855;
  public static final int idLowerT = 2131558513;
  public static final int idLowerT0 = 2131558667;
  public static final int idLowerT1 = 2131558856;
  public static final int idLowerU = 2131558514;
  public static final int idLowerU0 = 2131558668;
  public static final int idLowerU1 = 2131558871;
  public static final int idLowerV = 2131558515;
  public static final int idLowerV0 = 2131558669;
  public static final int idLowerV1 = 2131558873;
  public static final int idLowerW = 2131558517;
  public static final int idLowerW0 = 2131558670;
  public static final int idLowerW1 = 2131558881;
  public static final int idLowerX = 2131558518;
  public static final int idLowerX0 = 2131558671;
  public static final int idLowerX1 = 2131558886;
  public static final int idLowerY = 2131558532;
  public static final int idLowerY0 = 2131558675;
  public static final int idLowerY1 = 2131558889;
  public static final int idLowerZ = 2131558535;
  public static final int idLowerZ0 = 2131558682;
  /**
   * Ends the lowercase 1 group and sits one below idUpperA1 (2131558891).
   */
  public static final int idLowerZ1 = 2131558890;
}
