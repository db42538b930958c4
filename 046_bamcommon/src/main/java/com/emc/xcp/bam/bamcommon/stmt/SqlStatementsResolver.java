package com.emc.xcp.bam.bamcommon.stmt;

/**
 * Resolves canonical statements and variables and parse them 
 */
public interface SqlStatementsResolver {

   /**
    * @param beanName bean name
    * @return all resolved statement and variables for that bean
    */
   BeanStatementsInfo getBeanStatementsInfo(String beanName) ;
}
