/*
 * Builds SpannableStrings that recolour or resize part of a text: one by locating the first number
 * in it, the others by explicit character offsets.
 */
package com.jallero.weidianhui.proto_util;

import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils
{
    /**
     * @param text   原文字
     * @param color  变化的色彩
     */
    public static SpannableString getNumberColorText(String text,@ColorInt int color){
        // Matches a digit, then any digits or dots, ending in a digit, so a match is at least two
        // characters long. In "共12.5元" the match is "12.5", while a lone "5" in "剩5件" does not
        // match and the text stays uncoloured.
        Pattern p = Pattern.compile("(\\d[.\\d]*\\d)");
        Matcher m = p.matcher(text);
        boolean result = m.find();
        SpannableString spannableString = new SpannableString(text);
        if(result){
            String find_result = m.group(1);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // The match's position comes from indexOf on the matched text, which equals the match
            // start because find() returns the leftmost match. With EXCLUSIVE_INCLUSIVE, text
            // later inserted at the end of the span is coloured too, but text inserted at its
            // start is not.
            spannableString.setSpan(foregroundColorSpan, text.indexOf(find_result), text.indexOf(find_result) + find_result.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;

    }
    /**
     * @param text   原文字
     * @param color  变化的色彩
     * @param start
     * @param end
     */
    public static SpannableString getColorText(String text,@ColorInt int color,int start,int end){
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan,start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
    /**
     * @param text 原文字
     * @param mProportion  改变的比值
     * @param start
     * @param end
     */
    public static SpannableString getRelativeSizeText(String text,float mProportion,int start,int end){
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(mProportion);
        spannableString.setSpan(relativeSizeSpan,start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}
