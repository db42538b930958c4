/*
 * Measures wall-clock time since construction or the last reset, reported in milliseconds or
 * seconds.
 */
package com.emc.xcp.ivf.util.dql;

public class StopWatch {
 
   long start;
 
   public StopWatch() {
      reset();
   }
 
   public void reset() {
      start = System.currentTimeMillis();
   }
 
   public long inMillis() {
      return System.currentTimeMillis() - start;
   }
 
   public double inSecs() {
      // Divides by 1000.0, so 1500 ms gives 1.5 seconds.
      return inMillis() / 1000.0;
   }
   
   public String toMillis(){
	   return inMillis() + " milliseconds";
   }
   
   public String toSecs(){
	   return inSecs() + " seconds";
   }
}
