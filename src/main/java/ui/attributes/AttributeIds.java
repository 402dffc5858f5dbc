/*
 * Holds fixed data for attribute lookup in two kinds of static members: int arrays of ids, each
 * listed in ascending order, and int constants holding zero-based positions. Reading
 * array[position] with one of these constants yields a single id, provided the position is below
 * that array's length; the class has no methods and does no lookup itself. Every caller shares the
 * same array objects, because the arrays are static and final fixes only each reference, not its
 * elements. The position constants are compile-time constants, so code compiled against them keeps
 * the numbers it saw at compile time until it is recompiled.
 */
package ui.attributes;

// Styleable attribute id arrays and the indices of attributes within them.
public final class AttributeIds {
   /**
    * Each styleIndex constant is a zero-based position, so 12 means the thirteenth element of
    * whichever array it is used with. Using a position equal to or greater than an array's length
    * throws ArrayIndexOutOfBoundsException. Because a constant initialized from a literal is
    * inlined, editing one here has no effect on already-compiled callers until they are rebuilt.
    */
   public static final int styleIndexA = 12;
   public static final int styleIndexA0 = 1;
   public static final int styleIndexA1 = 9;
   public static final int styleIndexA2 = 7;
   public static final int styleIndexA3 = 2;
   /**
    * The suffix-4 uppercase names form one unbroken run that climbs by one per letter, from A4 =
    * 16 through G4 = 22, I4 = 24 and on to Z4 = 41. That run carries on in the lowercase names at
    * styleIndexLowerA5 = 42.
    */
   public static final int styleIndexA4 = 16;
   public static final int styleIndexB = 13;
   public static final int styleIndexB0 = 2;
   public static final int styleIndexB1 = 10;
   public static final int styleIndexB2 = 8;
   public static final int styleIndexB3 = 3;
   public static final int styleIndexB4 = 17;
   public static final int styleIndexC = 14;
   public static final int styleIndexC0 = 3;
   public static final int styleIndexC1 = 11;
   public static final int styleIndexC2 = 9;
   public static final int styleIndexC3 = 4;
   public static final int styleIndexC4 = 18;
   public static final int styleIndexD = 15;
   public static final int styleIndexD0 = 4;
   public static final int styleIndexD1 = 12;
   public static final int styleIndexD3 = 5;
   public static final int styleIndexD4 = 19;
   public static final int styleIndexE = 16;
   public static final int styleIndexE0 = 5;
   public static final int styleIndexE1 = 15;
   /**
    * The suffix-2 uppercase names restart at 0 here and climb by one per letter: E2 0, F2 1, G2 2
    * and on to N2 9. They fall back to 0 at P2, and from V2 = 6 they jump to W2 = 10. So a suffix
    * alone does not fix a range of positions.
    */
   public static final int styleIndexE2 = 0;
   public static final int styleIndexE3 = 6;
   public static final int styleIndexE4 = 20;
   public static final int styleIndexF = 17;
   public static final int styleIndexF0 = 6;
   public static final int styleIndexF1 = 16;
   public static final int styleIndexF2 = 1;
   public static final int styleIndexF3 = 7;
   public static final int styleIndexF4 = 21;
   public static final int styleIndexG2 = 2;
   public static final int styleIndexG3 = 8;
   public static final int styleIndexG4 = 22;
   public static final int styleIndexH = 3;
   /**
    * H0 and H1 both hold 0, and so do several other names such as J, J1 and K0. Each has its own
    * literal, so changing one of them leaves the others at 0.
    */
   public static final int styleIndexH0 = 0;
   public static final int styleIndexH1 = 0;
   public static final int styleIndexH2 = 3;
   public static final int styleIndexH3 = 9;
   public static final int styleIndexH4 = 23;
   public static final int styleIndexI0 = 1;
   public static final int styleIndexI2 = 4;
   public static final int styleIndexI4 = 24;
   /**
    * The plain-letter names restart at 0 here and climb by one per letter: J 0, K 1, L 2, up to Z
    * 16. As a result styleIndexA and styleIndexV both equal 12, and styleIndexE and styleIndexZ
    * both equal 16, despite the earlier run A = 12 through F = 17.
    */
   public static final int styleIndexJ = 0;
   public static final int styleIndexJ1 = 0;
   public static final int styleIndexJ2 = 5;
   public static final int styleIndexJ3 = 0;
   public static final int styleIndexJ4 = 25;
   public static final int styleIndexK = 1;
   public static final int styleIndexK0 = 0;
   public static final int styleIndexK1 = 1;
   public static final int styleIndexK2 = 6;
   public static final int styleIndexK3 = 1;
   public static final int styleIndexK4 = 26;
   public static final int styleIndexL = 2;
   public static final int styleIndexL0 = 1;
   public static final int styleIndexL2 = 7;
   public static final int styleIndexL3 = 2;
   public static final int styleIndexL4 = 27;
   public static final int styleIndexM = 3;
   public static final int styleIndexM0 = 2;
   public static final int styleIndexM1 = 0;
   public static final int styleIndexM2 = 8;
   public static final int styleIndexM3 = 3;
   public static final int styleIndexM4 = 28;
   public static final int styleIndexN = 4;
   public static final int styleIndexN1 = 1;
   public static final int styleIndexN2 = 9;
   public static final int styleIndexN3 = 4;
   public static final int styleIndexN4 = 29;
   public static final int styleIndexO = 5;
   public static final int styleIndexO0 = 0;
   public static final int styleIndexO1 = 2;
   public static final int styleIndexO3 = 5;
   public static final int styleIndexO4 = 30;
   public static final int styleIndexP = 6;
   public static final int styleIndexP0 = 1;
   public static final int styleIndexP2 = 0;
   public static final int styleIndexP3 = 6;
   public static final int styleIndexP4 = 31;
   public static final int styleIndexQ = 7;
   public static final int styleIndexQ0 = 2;
   public static final int styleIndexQ1 = 0;
   public static final int styleIndexQ2 = 1;
   public static final int styleIndexQ3 = 7;
   public static final int styleIndexQ4 = 32;
   public static final int styleIndexR = 8;
   public static final int styleIndexR0 = 3;
   public static final int styleIndexR1 = 1;
   public static final int styleIndexR2 = 2;
   public static final int styleIndexR4 = 33;
   public static final int styleIndexS = 9;
   public static final int styleIndexS0 = 4;
   public static final int styleIndexS1 = 2;
   public static final int styleIndexS2 = 3;
   public static final int styleIndexS3 = 0;
   public static final int styleIndexS4 = 34;
   public static final int styleIndexT = 10;
   public static final int styleIndexT0 = 5;
   public static final int styleIndexT1 = 3;
   public static final int styleIndexT2 = 4;
   public static final int styleIndexT4 = 35;
   public static final int styleIndexU = 11;
   public static final int styleIndexU0 = 6;
   public static final int styleIndexU2 = 5;
   public static final int styleIndexU3 = 0;
   public static final int styleIndexU4 = 36;
   public static final int styleIndexV = 12;
   public static final int styleIndexV0 = 7;
   public static final int styleIndexV1 = 0;
   public static final int styleIndexV2 = 6;
   public static final int styleIndexV3 = 1;
   public static final int styleIndexV4 = 37;
   public static final int styleIndexW = 13;
   public static final int styleIndexW0 = 8;
   public static final int styleIndexW2 = 10;
   public static final int styleIndexW3 = 2;
   public static final int styleIndexW4 = 38;
   public static final int styleIndexX = 14;
   public static final int styleIndexX0 = 9;
   public static final int styleIndexX1 = 0;
   public static final int styleIndexX2 = 11;
   public static final int styleIndexX3 = 3;
   public static final int styleIndexX4 = 39;
   public static final int styleIndexY = 15;
   public static final int styleIndexY0 = 10;
   public static final int styleIndexY1 = 1;
   public static final int styleIndexY3 = 4;
   public static final int styleIndexY4 = 40;
   public static final int styleIndexZ = 16;
   public static final int styleIndexZ0 = 11;
   public static final int styleIndexZ1 = 2;
   public static final int styleIndexZ2 = 0;
   public static final int styleIndexZ3 = 5;
   public static final int styleIndexZ4 = 41;
   /**
    * The lowercase names follow the same pattern of runs that climb by one and fall back to 0. For
    * example, the suffix-0 lowercase names run from LowerA0 = 17 to LowerU0 = 37, then LowerV0 =
    * 39 to LowerX0 = 41, and LowerZ0 drops to 0.
    */
   public static final int styleIndexLowerA0 = 17;
   public static final int styleIndexLowerA1 = 12;
   public static final int styleIndexLowerA2 = 3;
   public static final int styleIndexLowerA3 = 1;
   public static final int styleIndexLowerA4 = 6;
   public static final int styleIndexLowerA5 = 42;
   public static final int styleIndexLowerB = 0;
   public static final int styleIndexLowerB0 = 18;
   public static final int styleIndexLowerB1 = 13;
   public static final int styleIndexLowerB2 = 4;
   public static final int styleIndexLowerB4 = 7;
   public static final int styleIndexLowerB5 = 43;
   public static final int styleIndexLowerC = 1;
   public static final int styleIndexLowerC0 = 19;
   public static final int styleIndexLowerC1 = 14;
   public static final int styleIndexLowerC2 = 5;
   public static final int styleIndexLowerC3 = 0;
   public static final int styleIndexLowerC4 = 8;
   public static final int styleIndexLowerC5 = 44;
   public static final int styleIndexLowerD = 2;
   public static final int styleIndexLowerD0 = 20;
   public static final int styleIndexLowerD1 = 15;
   public static final int styleIndexLowerD2 = 6;
   public static final int styleIndexLowerD3 = 1;
   public static final int styleIndexLowerD4 = 9;
   public static final int styleIndexLowerD5 = 45;
   public static final int styleIndexLowerE = 3;
   public static final int styleIndexLowerE0 = 21;
   public static final int styleIndexLowerE1 = 16;
   public static final int styleIndexLowerE2 = 7;
   public static final int styleIndexLowerE4 = 10;
   public static final int styleIndexLowerE5 = 46;
   public static final int styleIndexLowerF = 4;
   public static final int styleIndexLowerF0 = 22;
   public static final int styleIndexLowerF1 = 17;
   public static final int styleIndexLowerF2 = 8;
   public static final int styleIndexLowerF3 = 0;
   /**
    * LowerF4 = 12 follows LowerE4 = 10, and LowerG4 = 14 follows it, so the suffix-4 lowercase run
    * steps by two here instead of one.
    */
   public static final int styleIndexLowerF4 = 12;
   public static final int styleIndexLowerF5 = 47;
   public static final int styleIndexLowerG = 5;
   public static final int styleIndexLowerG0 = 23;
   public static final int styleIndexLowerG1 = 18;
   public static final int styleIndexLowerG2 = 9;
   public static final int styleIndexLowerG3 = 1;
   public static final int styleIndexLowerG4 = 14;
   public static final int styleIndexLowerG5 = 48;
   public static final int styleIndexLowerH = 6;
   public static final int styleIndexLowerH0 = 24;
   public static final int styleIndexLowerH1 = 19;
   public static final int styleIndexLowerH2 = 10;
   public static final int styleIndexLowerH5 = 49;
   public static final int styleIndexLowerI = 7;
   public static final int styleIndexLowerI0 = 25;
   public static final int styleIndexLowerI1 = 20;
   public static final int styleIndexLowerI2 = 11;
   public static final int styleIndexLowerI3 = 0;
   /**
    * LowerI4 restarts the suffix-4 lowercase run at 0. It then climbs without a gap through
    * LowerK4 = 0 (a second zero), LowerL4 = 1 and LowerZ4 = 15.
    */
   public static final int styleIndexLowerI4 = 0;
   public static final int styleIndexLowerI5 = 50;
   public static final int styleIndexLowerJ0 = 26;
   public static final int styleIndexLowerJ1 = 21;
   public static final int styleIndexLowerJ2 = 12;
   public static final int styleIndexLowerJ3 = 1;
   public static final int styleIndexLowerJ5 = 51;
   public static final int styleIndexLowerK = 0;
   public static final int styleIndexLowerK0 = 27;
   public static final int styleIndexLowerK2 = 13;
   public static final int styleIndexLowerK3 = 2;
   public static final int styleIndexLowerK4 = 0;
   public static final int styleIndexLowerK5 = 52;
   public static final int styleIndexLowerL = 1;
   public static final int styleIndexLowerL0 = 28;
   public static final int styleIndexLowerL1 = 0;
   public static final int styleIndexLowerL2 = 14;
   public static final int styleIndexLowerL4 = 1;
   public static final int styleIndexLowerL5 = 53;
   public static final int styleIndexLowerM = 2;
   public static final int styleIndexLowerM0 = 29;
   public static final int styleIndexLowerM1 = 1;
   public static final int styleIndexLowerM2 = 15;
   public static final int styleIndexLowerM3 = 0;
   public static final int styleIndexLowerM4 = 2;
   public static final int styleIndexLowerM5 = 54;
   public static final int styleIndexLowerN0 = 30;
   public static final int styleIndexLowerN2 = 16;
   public static final int styleIndexLowerN3 = 1;
   public static final int styleIndexLowerN4 = 3;
   /**
    * LowerN5 = 57 follows LowerM5 = 54, so the suffix-5 run skips two numbers here. After that it
    * climbs by one again up to LowerU5 = 64.
    */
   public static final int styleIndexLowerN5 = 57;
   public static final int styleIndexLowerO = 0;
   public static final int styleIndexLowerO0 = 31;
   public static final int styleIndexLowerO1 = 0;
   public static final int styleIndexLowerO2 = 19;
   public static final int styleIndexLowerO3 = 2;
   public static final int styleIndexLowerO4 = 4;
   public static final int styleIndexLowerO5 = 58;
   public static final int styleIndexLowerP = 1;
   public static final int styleIndexLowerP0 = 32;
   public static final int styleIndexLowerP1 = 1;
   public static final int styleIndexLowerP2 = 20;
   public static final int styleIndexLowerP4 = 5;
   public static final int styleIndexLowerP5 = 59;
   public static final int styleIndexLowerQ = 2;
   public static final int styleIndexLowerQ0 = 33;
   public static final int styleIndexLowerQ3 = 0;
   public static final int styleIndexLowerQ4 = 6;
   public static final int styleIndexLowerQ5 = 60;
   public static final int styleIndexLowerR = 3;
   public static final int styleIndexLowerR0 = 34;
   public static final int styleIndexLowerR1 = 0;
   public static final int styleIndexLowerR2 = 0;
   public static final int styleIndexLowerR3 = 1;
   public static final int styleIndexLowerR4 = 7;
   public static final int styleIndexLowerR5 = 61;
   public static final int styleIndexLowerS = 4;
   public static final int styleIndexLowerS0 = 35;
   public static final int styleIndexLowerS1 = 1;
   public static final int styleIndexLowerS2 = 1;
   public static final int styleIndexLowerS3 = 2;
   public static final int styleIndexLowerS4 = 8;
   public static final int styleIndexLowerS5 = 62;
   public static final int styleIndexLowerT = 5;
   public static final int styleIndexLowerT0 = 36;
   public static final int styleIndexLowerT1 = 2;
   public static final int styleIndexLowerT2 = 2;
   public static final int styleIndexLowerT4 = 9;
   public static final int styleIndexLowerT5 = 63;
   public static final int styleIndexLowerU = 6;
   public static final int styleIndexLowerU0 = 37;
   public static final int styleIndexLowerU1 = 3;
   public static final int styleIndexLowerU3 = 0;
   public static final int styleIndexLowerU4 = 10;
   /**
    * At 64 this is the largest position held by any constant in the class. Among the arrays below,
    * only resourceIdsLowerJ4, with 65 entries, has an element at position 64; indexing any other
    * array here with it throws.
    */
   public static final int styleIndexLowerU5 = 64;
   public static final int styleIndexLowerV = 7;
   public static final int styleIndexLowerV0 = 39;
   public static final int styleIndexLowerV1 = 4;
   public static final int styleIndexLowerV2 = 1;
   public static final int styleIndexLowerV4 = 11;
   public static final int styleIndexLowerW = 8;
   public static final int styleIndexLowerW0 = 40;
   public static final int styleIndexLowerW1 = 5;
   public static final int styleIndexLowerW2 = 2;
   public static final int styleIndexLowerW3 = 0;
   public static final int styleIndexLowerW4 = 12;
   /**
    * The suffix-5 run falls back to 0 at LowerW5, then continues with LowerX5 = 1 and LowerY5 = 2.
    */
   public static final int styleIndexLowerW5 = 0;
   public static final int styleIndexLowerX = 9;
   public static final int styleIndexLowerX0 = 41;
   public static final int styleIndexLowerX1 = 6;
   public static final int styleIndexLowerX2 = 3;
   public static final int styleIndexLowerX4 = 13;
   public static final int styleIndexLowerX5 = 1;
   public static final int styleIndexLowerY = 10;
   public static final int styleIndexLowerY1 = 7;
   public static final int styleIndexLowerY2 = 4;
   public static final int styleIndexLowerY3 = 0;
   public static final int styleIndexLowerY4 = 14;
   public static final int styleIndexLowerY5 = 2;
   public static final int styleIndexLowerZ = 11;
   public static final int styleIndexLowerZ0 = 0;
   public static final int styleIndexLowerZ1 = 8;
   public static final int styleIndexLowerZ2 = 6;
   public static final int styleIndexLowerZ3 = 1;
   public static final int styleIndexLowerZ4 = 15;
   /**
    * Every id array below is in ascending order, with values near 16.84 million first and values
    * above 2.13 billion after them; all of them fit in a positive int. Inserting a value anywhere
    * but the end moves every later value up one position, so any constant that pointed past it
    * would then read a different id. This array has eight entries, so only positions 0 to 7 are
    * valid.
    */
   public static final int[] resourceIdsLowerA = new int[]{
      16842964, 16843919, 16844096, 2130969030, 2130969058, 2130969391, 2130969392, 2130969718
   };
   /**
    * Worked lookup: this array has three entries, so position 0 reads 2130969386 and position 2
    * reads 2130969388. Position 3 throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] resourceIdsLowerJ = new int[]{2130969386, 2130969387, 2130969388};
   /**
    * Nineteen entries: three small values, then sixteen large ones. The value 2130969656 sits at
    * position 17 here but at position 0 of resourceIdsLowerE3, so a position only has meaning
    * together with the array it is applied to.
    */
   public static final int[] resourceIdsLowerN = new int[]{
      16843039,
      16843040,
      16843840,
      2130968658,
      2130968672,
      2130968673,
      2130968674,
      2130968675,
      2130968676,
      2130968678,
      2130968679,
      2130968680,
      2130969206,
      2130969555,
      2130969557,
      2130969558,
      2130969561,
      2130969656,
      2130969659
   };
   /**
    * Thirteen entries, valid positions 0 to 12: two small values followed by eleven large ones.
    */
   public static final int[] resourceIdsG = new int[]{
      16843071,
      16843072,
      2130968784,
      2130968785,
      2130968786,
      2130968788,
      2130968789,
      2130968790,
      2130968921,
      2130968922,
      2130968924,
      2130968925,
      2130968927
   };
   /**
    * Forty-two entries, valid positions 0 to 41, the second-longest array in the class. The value
    * 16843039 is at position 4 here, but at position 0 in resourceIdsLowerN and resourceIdsI3 and
    * at position 2 in resourceIdsLowerJ4.
    */
   public static final int[] resourceIdsI = new int[]{
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968807,
      2130968808,
      2130968811,
      2130968812,
      2130968814,
      2130968815,
      2130968816,
      2130968818,
      2130968819,
      2130968820,
      2130968821,
      2130968822,
      2130968823,
      2130968824,
      2130968829,
      2130968830,
      2130968831,
      2130968833,
      2130968847,
      2130968848,
      2130968849,
      2130968850,
      2130968851,
      2130968852,
      2130968853,
      2130969045,
      2130969218,
      2130969238,
      2130969243,
      2130969631,
      2130969656,
      2130969659,
      2130969671,
      2130969826,
      2130969841
   };
   /**
    * Seven entries, all in the large range. Its values 2130969650 and 2130969680 also appear in
    * resourceIdsLowerQ2, at positions 1 and 2 there instead of 4 and 6 here.
    */
   public static final int[] resourceIdsLowerY0 = new int[]{
      2130968806, 2130968825, 2130968826, 2130968827, 2130969650, 2130969678, 2130969680
   };
   /**
    * Two-entry arrays such as this one accept only positions 0 and 1.
    */
   public static final int[] resourceIdsG0 = new int[]{2130968843, 2130968846};
   public static final int[] resourceIdsJ0 = new int[]{2130968844, 2130969461, 2130969654};
   /**
    * Twenty-two entries, valid positions 0 to 21, every one in the large range.
    */
   public static final int[] resourceIdsN0 = new int[]{
      2130968858,
      2130968859,
      2130968860,
      2130968928,
      2130969060,
      2130969061,
      2130969062,
      2130969063,
      2130969064,
      2130969065,
      2130969066,
      2130969067,
      2130969073,
      2130969201,
      2130969477,
      2130969638,
      2130969640,
      2130969719,
      2130969901,
      2130969903,
      2130969904,
      2130969914
   };
   public static final int[] resourceIdsLowerK1 = new int[]{2130969316, 2130969317};
   /**
    * The first value here, 2130968670, is also the only entry of resourceIdsG1. Each `new int[]`
    * creates a separate array, so a write to one leaves the other unchanged.
    */
   public static final int[] resourceIdsLowerN1 = new int[]{2130968670, 2130968671};
   /**
    * Seventeen entries. Only the first, 16842766, is in the small range, and it is also the first
    * entry of resourceIdsLowerJ4.
    */
   public static final int[] resourceIdsLowerQ1 = new int[]{
      16842766,
      2130968658,
      2130968659,
      2130968687,
      2130969030,
      2130969045,
      2130969079,
      2130969080,
      2130969218,
      2130969229,
      2130969475,
      2130969606,
      2130969631,
      2130969656,
      2130969659,
      2130969671,
      2130969947
   };
   /**
    * A one-entry array, so position 0 is its only valid position. The same holds for
    * resourceIdsU1, resourceIdsLowerT3, resourceIdsLowerV3, resourceIdsR3 and resourceIdsLowerH4.
    */
   public static final int[] resourceIdsG1 = new int[]{2130968670};
   public static final int[] resourceIdsI1 = new int[]{2130969288, 2130969395};
   public static final int[] resourceIdsL1 = new int[]{16843017, 16843264, 2130969202};
   public static final int[] resourceIdsP1 = new int[]{2130968651, 2130968652, 2130968653, 2130968654};
   public static final int[] resourceIdsU1 = new int[]{16843296};
   /**
    * Twenty-one entries. The first six are small values; positions 1 to 4 hold 16843191 through
    * 16843194, which are also the first four entries of resourceIdsD2.
    */
   public static final int[] resourceIdsW1 = new int[]{
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968658,
      2130968659,
      2130968937,
      2130969030,
      2130969237,
      2130969239,
      2130969240,
      2130969241,
      2130969244,
      2130969245,
      2130969631,
      2130969656,
      2130969659,
      2130969720,
      2130969721
   };
   public static final int[] resourceIdsLowerQ2 = new int[]{2130968805, 2130969650, 2130969680};
   /**
    * Ten entries: one small value at position 0, then nine large ones.
    */
   public static final int[] resourceIdsLowerU2 = new int[]{
      16843277,
      2130968964,
      2130968965,
      2130968966,
      2130968967,
      2130969539,
      2130969617,
      2130969978,
      2130969979,
      2130969980
   };
   /**
    * Ten entries. Its first four values match positions 1 to 4 of resourceIdsW1, so the same id is
    * reached with position 0 here but position 1 there.
    */
   public static final int[] resourceIdsD2 = new int[]{
      16843191, 16843192, 16843193, 16843194, 2130969270, 2130969281, 2130969282, 2130969289, 2130969290, 2130969294
   };
   /**
    * Twelve entries, valid positions 0 to 11. Position 0 holds the one small value, 16843237,
    * which also appears in resourceIdsI and resourceIdsW1.
    */
   public static final int[] resourceIdsO2 = new int[]{
      16843237,
      2130968787,
      2130968807,
      2130968809,
      2130968810,
      2130968811,
      2130969631,
      2130969656,
      2130969659,
      2130969712,
      2130969720,
      2130969721
   };
   /**
    * This array and resourceIdsLowerB3 hold the same two values but are distinct objects.
    * java.util.Arrays.equals reports them equal, while == on the two references is false.
    */
   public static final int[] resourceIdsY2 = new int[]{2130968774, 2130969948};
   public static final int[] resourceIdsLowerB3 = new int[]{2130968774, 2130969948};
   /**
    * Its two entries equal positions 17 and 18 of resourceIdsLowerN.
    */
   public static final int[] resourceIdsLowerE3 = new int[]{2130969656, 2130969659};
   /**
    * This array and resourceIdsLowerL3 differ only at position 0 (16843958 here, 16842804 there).
    * Positions 1 and 2 hold the same two ids in both.
    */
   public static final int[] resourceIdsLowerH3 = new int[]{16843958, 16844159, 2130969394};
   public static final int[] resourceIdsLowerL3 = new int[]{16842804, 16844159, 2130969394};
   public static final int[] resourceIdsLowerP3 = new int[]{2130969532, 2130969727, 2130969902};
   public static final int[] resourceIdsLowerT3 = new int[]{2130969461};
   public static final int[] resourceIdsLowerV3 = new int[]{2130968677};
   /**
    * Ten entries, all in the large range and mostly consecutive numbers, valid positions 0 to 9.
    */
   public static final int[] resourceIdsLowerX3 = new int[]{
      2130968932,
      2130968933,
      2130968934,
      2130968935,
      2130968936,
      2130968938,
      2130968939,
      2130968940,
      2130968941,
      2130968942
   };
   /**
    * Eight entries, valid positions 0 to 7: one small value followed by seven large ones.
    */
   public static final int[] resourceIdsI3 = new int[]{
      16843039,
      2130968614,
      2130968633,
      2130968655,
      2130968658,
      2130968659,
      2130969030,
      2130969471
   };
   public static final int[] resourceIdsR3 = new int[]{2130969948};
   /**
    * Sixteen entries. The first twelve are small values and the last four are large, so valid
    * positions run from 0 to 15.
    */
   public static final int[] resourceIdsT3 = new int[]{
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969142,
      2130969199,
      2130969781,
      2130969836
   };
   public static final int[] resourceIdsLowerH4 = new int[]{2130969831};
   /**
    * Sixty-five entries, the longest array in the class, so valid positions run from 0 to 64. It
    * is the only array here that can be indexed with styleIndexLowerU5 without throwing.
    */
   public static final int[] resourceIdsLowerJ4 = new int[]{
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      2130968693,
      2130968694,
      2130968695,
      2130968696,
      2130968697,
      2130968698,
      2130968699,
      2130968700,
      2130968701,
      2130968702,
      2130968703,
      2130968943,
      2130968944,
      2130968945,
      2130968946,
      2130968947,
      2130968948,
      2130969037,
      2130969038,
      2130969039,
      2130969040,
      2130969041,
      2130969042,
      2130969049,
      2130969050,
      2130969051,
      2130969052,
      2130969053,
      2130969054,
      2130969055,
      2130969059,
      2130969213,
      2130969214,
      2130969215,
      2130969216,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969565,
      2130969566,
      2130969567,
      2130969568,
      2130969569,
      2130969579,
      2130969580,
      2130969581,
      2130969602,
      2130969603,
      2130969604,
      2130969656,
      2130969659,
      2130969704,
      2130969705,
      2130969706,
      2130969707,
      2130969708,
      2130969731,
      2130969732,
      2130969733
   };
   /**
    * Three entries. Unlike styleIndexLowerU5 and the other suffix-5 names, which are single int
    * positions, this name holds an array.
    */
   public static final int[] resourceIdsLowerV5 = new int[]{16842804, 2130969043, 2130969044};
}
