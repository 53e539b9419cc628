/*
 * Hard-coded build flags: isMSken returns true, while isKonzum, isZebra and isSkenZaTren return
 * false.
 */
package com.daltevan.smartshop.base.utils;

public class BuildConfigUtils {
    public static boolean isKonzum() {
        return false; }

    public static boolean isMSken() {
        return true; }

    public static boolean isZebra() {
        return false; }

    public static boolean isSkenZaTren() {
        return false;
    }
}
