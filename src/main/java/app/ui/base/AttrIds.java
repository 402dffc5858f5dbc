/*
 * Holds four int constants, assigned once in the static initializer, that other code reads by
 * name.
 */
package app.ui.base;

public final class AttrIds {
    public final static int attrId2;
    public final static int attrId3;
    public final static int attrId4;
    public final static int attrId1;

    static{
        attrId1 = 2130969528;
        attrId2 = 2130969529;
        attrId3 = 2130969715;
        attrId4 = 2130969717;
    }

}
