/*
 * Holds non-final static int ids named for views of the discount screen: header, list, footer,
 * button and progress, then title, subtitle and tooltip, nine step entries and an icon.
 */
package ru.mibetec.ui.volume_discount;

public abstract class ViewResourceIds {
    public static int discountHeader = 2131362164;
    public static int discountList = 2131362165;
    public static int discountFooter = 2131362166;
    public static int discountButton = 2131362167;
    public static int discountProgress = 2131362168;

    public static int discountTitle = 2131362193;
    public static int discountSubtitle = 2131362331;
    public static int discountTooltip = 2131362593;

    /**
     * The nine step ids are separate fields rather than an array, so code that picks a step by
     * index must map each index to its field by hand.
     */
    public static int discountStepOne = 2131362609;
    public static int discountStepTwo = 2131362610;
    public static int discountStepThree = 2131363008;
    public static int discountStepFour = 2131363009;
    public static int discountStepFive = 2131363010;
    public static int discountStepSix = 2131363011;
    public static int discountStepSeven = 2131363012;
    public static int discountStepEight = 2131363013;
    public static int discountStepNine = 2131363014;

    public static int discountIcon = 2131363412;
}
