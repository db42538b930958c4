/*
 * Splits a string on a delimiter, treating a trailing backslash as an escape: the parent tokenizer
 * splits first, then tokenize rejoins pieces that ended in a backslash, putting the ignored string
 * in place of each backslash. Both ignored setters throw.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

public class StrTokenizerKeepIgnored extends StrTokenizer {
    /**
     * Text substituted for each backslash when escaped pieces are rejoined.
     */
    private String ignored;


    public StrTokenizerKeepIgnored(String target, String delimiter, String ignored) {
        super(target, delimiter);
        this.ignored = ignored;
    }

    @Override
    protected List tokenize(char[] chars, int offset, int count) {
        List<String> list = super.tokenize(chars,offset,count) ;
        List<String> finalList = new ArrayList<String>() ;
        for(int i = 0 ; i < list.size() ; i++) {

            String token = list.get(i) ;
            // With delimiter "," and ignored ",", "a\,b" splits into "a\" and "b", which rejoin as
            // "a,b".
            if(StringUtils.endsWith(token,"\\")) {
                //replace escape char
                String tokenWithIgnoreMatch = StringUtils.replace(token, "\\", ignored) ;
                String nextToken = "" ;
                if(list.size() > i +1) {
                    nextToken = list.get(i + 1);
                }
                // Chains further backslash-ended pieces, so "a\,b\,c" becomes "a,b,c"; past the
                // last piece nextToken is "" and the loop stops.
                while(StringUtils.endsWith(nextToken,"\\")) {
                    tokenWithIgnoreMatch += StringUtils.replace(nextToken, "\\", ignored) ;
                    i++ ;
                    nextToken = list.size() > i + 1 ? list.get(i + 1) : "" ;
                }

                finalList.add(tokenWithIgnoreMatch + nextToken) ;
                // skip the next token, already merged into this one
                i++ ;
            }
            else {
                // Any other backslash is deleted.
                if(StringUtils.contains(token,"\\" + ignored) || StringUtils.contains(token,"\\") ){
                    token = StringUtils.replace(token,"\\","") ;
                }
                finalList.add(token);
            }

        }

        return finalList ;
    }


    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public StrTokenizer setIgnoredMatcher(StrMatcher ignoredMatcher) {
        throw new UnsupportedOperationException() ;
    }

    public StrTokenizer setIgnoredChar(char ignored) {
        throw new UnsupportedOperationException() ;
    }

}
