/*
 * Splits a text into two parallel lists: the plain text before each {...} and the text inside the
 * braces. toString joins them back into text. replaceStringInBrackets renames every occurrence of
 * one bracket value, and the token getters return the non-empty bracket values. Index i of both
 * lists always describes the same segment, so every change must keep their sizes and order
 * aligned.
 */
package com.seldevia.bpm.utils;

import com.seldevia.bps.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.Assert;

/**
 * Use for tokenize strings that contain variable names
 * <p>
 * Example:
 * <pre>
 * Approve Account {_TASKTEXT_EXPEDITE} - {Account.SubscriberData[0].Name}.
 * |-------------|    |------------------||----------------------------====
 * Plain string      Plain String        variable name for processing
 * </pre>
 */
public class TaskNameTokenizer {
    /**
     * Lazy groups: group 1 is the text up to the next '{', group 2 runs up to the first '}' after
     * it. So "{a{b}}" gives group 2 "a{b" and leaves "}" as trailing text.
     */
    private static Pattern pattern = Pattern.compile("(.*?)\\{(.*?)\\}");

    /**
     * An empty string here marks a segment with no braces, used for text with no braces at all and
     * for text after the last '}'.
     */
    private List<String> strOutsideBrackets = new ArrayList<String>();
    private List<String> strWithInBrackets = new ArrayList<String>();

    public TaskNameTokenizer(String text) {

        Matcher matcher = pattern.matcher(text);
        // Stays -1 when the pattern never matched; otherwise it is the index just past the last
        // '}'.
        int end = -1;

        while (matcher.find()) {
            strOutsideBrackets.add(matcher.group(1));
            strWithInBrackets.add(matcher.group(2));
            end = matcher.end();
        }
        // With no braces the whole text is one plain segment, so "nospecialtext" prints back
        // unchanged.
        if (end == -1) {
            strOutsideBrackets.add(text);//put the text
            strWithInBrackets.add("");
        } else if (end < text.length()) {
            strOutsideBrackets.add(text.substring(end));//put the text
            strWithInBrackets.add("");
        }
    }

    /**
     * Replaces the first matching entry, then calls itself until none remain, so every occurrence
     * is renamed. Each call scans a fresh copy of the list. Without the equality check, replacing
     * a value with itself would recurse without end. Null replaceableStr throws.
     */
    public void replaceStringInBrackets(String replaceableStr, String newValue) {
        if (replaceableStr.equals(newValue)) {
            return;
        }
        boolean replaceMore = false;
        if (strWithInBrackets.contains(replaceableStr)) {
            String[] copyList = strWithInBrackets.toArray(new String[]{});
            for (int i = 0; i < copyList.length; i++) {
                if (copyList[i].equals(replaceableStr)) {
                    // Removing and inserting at the same index keeps the entry aligned with its
                    // plain-text segment.
                    strWithInBrackets.remove(i);
                    strWithInBrackets.add(i, newValue);
                    replaceMore = true;
                    break;
                }
            }
        }
        if (replaceMore) {
            replaceStringInBrackets(replaceableStr, newValue);
        }
    }

    /**
     * Skips empty entries: the placeholders for plain trailing text and any empty "{}". Duplicates
     * are kept, so text with five brace pairs, two of them the same, still yields five tokens.
     */
    public List<String> getAllTokensInParathesis() {
        List<String> nonNullTokens = new ArrayList<String>();
        for (String token : strWithInBrackets) {
            if (!StringUtils.isEmpty(token)) {
                nonNullTokens.add(token);
            }
        }
        return nonNullTokens;
    }

    /**
     * The same tokens with duplicates removed; HashSet keeps no order.
     */
    public Set<String> getAllUniqueTokensInParathesis() {
        Set<String> uniqueTokens = new HashSet<String>();
        for (String token : getAllTokensInParathesis()) {
            if (!uniqueTokens.contains(token)) {
                uniqueTokens.add(token);
            }
        }
        return uniqueTokens;
    }

    /**
     * Self-check with JUnit assertions covering text without braces, braces at the start, middle
     * and end, empty text, and repeated tokens.
     */
    public static void main(String[] args) {

        TaskNameTokenizer mytoken = new TaskNameTokenizer("nospecialtext");
        Assert.assertEquals("size", 0, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "nospecialtext", mytoken.toString());

        mytoken = new TaskNameTokenizer("specialtext{dmi_package.r_object_id}");
        mytoken.replaceStringInBrackets("dmi_package.r_object_id", "qqq");
        Assert.assertEquals("size", 1, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "specialtext{qqq}", mytoken.toString());
        
        mytoken = new TaskNameTokenizer("{dmi_package.r_object_id}");
        mytoken.replaceStringInBrackets("dmi_package.r_object_id", "qqq");
        Assert.assertEquals("size", 1, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "{qqq}", mytoken.toString());

        mytoken = new TaskNameTokenizer("{dmi_package.r_object_id}specialtext");
        mytoken.replaceStringInBrackets("dmi_package.r_object_id", "qqq");
        Assert.assertEquals("size", 1, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "{qqq}specialtext", mytoken.toString());
        
        mytoken = new TaskNameTokenizer("{dmi_package.r_object_id}");
        mytoken.replaceStringInBrackets("dmi_package.r_object_id", "qqq");
        Assert.assertEquals("size", 1, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "{qqq}", mytoken.toString());

        mytoken = new TaskNameTokenizer("");
        Assert.assertEquals("size", 0, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "", mytoken.toString());

        mytoken = new TaskNameTokenizer("jhgasjd gds jfhg jhgdsjh g{dm_workflow.r_act_errorno} vmnvmvnbm {dmi_package.i_package_order} vbmvnmvbn {dmi_package.i_package_order} ccfgjh {Var0} vbmnvbmn cvn {BAM.Department}.");
        mytoken.replaceStringInBrackets("dm_workflow.r_act_errorno", "aaa");
        mytoken.replaceStringInBrackets("dmi_package.i_package_order", "bbb");
        mytoken.replaceStringInBrackets("Var0", "ccc");
        mytoken.replaceStringInBrackets("BAM.Department", "ddd");

        Assert.assertEquals("size", 5, mytoken.getAllTokensInParathesis().size());
        Assert.assertEquals("value", "jhgasjd gds jfhg jhgdsjh g{aaa} vmnvmvnbm {bbb} vbmvnmvbn {bbb} ccfgjh {ccc} vbmnvbmn cvn {ddd}.", mytoken.toString());
    }

    @Override
    public String toString() {
        StringBuilder rtn = new StringBuilder();
        for (int i = 0; i < strOutsideBrackets.size(); i++) {
            rtn.append(strOutsideBrackets.get(i));
            // Empty bracket values print without braces, so "a{}b" comes back as "ab".
            if (!StringUtils.isEmpty(strWithInBrackets.get(i))) {
                rtn
                .append("{")
                .append(strWithInBrackets.get(i))
                .append("}");
            }
        }
        return rtn.toString();
    }
}
