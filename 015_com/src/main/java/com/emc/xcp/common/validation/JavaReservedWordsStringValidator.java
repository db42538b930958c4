package com.emc.xcp.common.validation;

import com.emc.xcp.builder.model.validator.ProhibitedWordsStringValidator;

import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Prohibits the Java reserved words, together with extra words given
 * by the "extraProhibitedWords" parameter (separated by commas or spaces).
 */
public class JavaReservedWordsStringValidator extends ProhibitedWordsStringValidator {
   /**
    * Built once per class load from ReservedKeywords and shared by all validator instances.
    */
   private static String[] JavaKeywords = ReservedKeywords.JAVA_KEYWORDS.toArray(new String[0]);

   @Override
   public void setInitializationData(IConfigurationElement config, String propertyName, Map<String, String> params) {
      super.setInitializationData(config, propertyName, params);
      // StringUtils.split returns null for a null parameter, so a missing "extraProhibitedWords"
      // leaves the parent's configured words untouched.
      String[] extraWords = StringUtils.split(params.get("extraProhibitedWords"), ", ");
      if (extraWords != null) {
         this.setProhibitedWords(extraWords);
      }
   }

   /**
    * Every call prepends the Java keywords, so the prohibited set always contains them; duplicates
    * in the extra words are passed on as given.
    */
   @Override
   public void setProhibitedWords(String[] words) {
      //Concat the default java reserved words with provided extra reserved words
      String[] concatenatedSet = (String[]) ArrayUtils.addAll(JavaKeywords, words);
      //Invoke super setProhibitedWords with the new concatenated set.
      super.setProhibitedWords(concatenatedSet);
   }
}
